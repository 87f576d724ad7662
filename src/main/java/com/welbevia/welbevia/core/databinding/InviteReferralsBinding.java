/*
 * An abstract data binding for an invite referrals screen. It has a bindable item adapter and six
 * view references: the no-internet view, the list, the progress bar, the scratch card, the toolbar
 * and the title. Every static inflate overload reaches ViewDataBinding.inflateInternal with the
 * activity_invite_referrals_layout resource. The two non-deprecated overloads fill in
 * DataBindingUtil's default component, and the two deprecated ones take an explicit component. The
 * constructor stores each view as given.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.referral.invite_referral.InviteReferralItemAdapter;
import com.welbevia.welbevia.widgetstore.NoInternetView;
import com.welbevia.welbevia.widgetstore.ScratchCardView;
import com.welbevia.welbevia.widgetstore.UcProgressBar;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class InviteReferralsBinding extends ViewDataBinding {
  /**
   * The adapter is exposed as a bindable variable and stays null until assigned.
   */
  @Bindable
  public InviteReferralItemAdapter mAdapter;

  @NonNull
  public final NoInternetView noInternetView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UcProgressBar progressBar;

  @NonNull
  public final ScratchCardView scratchCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UCTextView titleText;

  public InviteReferralsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoInternetView noInternetView, RecyclerView recyclerView, UcProgressBar progressBar,
      ScratchCardView scratchCard, Toolbar toolbar, UCTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetView = noInternetView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.scratchCard = scratchCard;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * The one-argument form inflates with no parent and no attachment, through the component
   * overload below.
   */
  @NonNull
  public static InviteReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InviteReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library and returns the binding
    // created for it, typed as this class. The component may be null.
    return ViewDataBinding.<InviteReferralsBinding>inflateInternal(inflater, LayoutRes2.activity_invite_referrals_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InviteReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InviteReferralsBinding>inflateInternal(inflater, LayoutRes2.activity_invite_referrals_layout, null, false, component);
  }
}

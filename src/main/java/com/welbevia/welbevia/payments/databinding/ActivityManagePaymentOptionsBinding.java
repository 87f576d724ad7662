/*
 * Declares the data-binding class for the manage-payment-options screen layout. It holds final
 * references to the layout's recycler, no-internet view, frame, toolbar and toolbar title, plus a
 * bindable adapter. Its inflate methods build an instance from the layout resource through
 * ViewDataBinding. The concrete subclass pushes the adapter into the recycler when bindings
 * execute.
 */
package com.welbevia.welbevia.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.payments.LayoutIds;
import com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionsItemsAdapter;
import com.welbevia.welbevia.widgetstore.NoInternetView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class ActivityManagePaymentOptionsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setAdapter and null until then; executeBindings hands whatever it
   * holds, null included, to the recycler.
   */
  @Bindable
  public ManagePaymentOptionsItemsAdapter mAdapter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoInternetView noInternetView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UCTextView toolbarTitle;

  public ActivityManagePaymentOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, NoInternetView noInternetView,
      FrameLayout frameLayout, Toolbar toolbar, UCTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.noInternetView = noInternetView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityManagePaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagePaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching (null, false), so the caller must add the
    // returned root view to its hierarchy.
    return (ActivityManagePaymentOptionsBinding)ViewDataBinding.<ActivityManagePaymentOptionsBinding>inflateInternal(inflater, LayoutIds.activity_manage_payment_options, null, false, component);
  }
}

package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.referral.basemodels.ContactSharingSectionItem;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.widgetstore.CachedImageView;

/**
 * Abstract base for the referral layout: one image view plus the section item and the action
 * listener as bindable inputs for a subclass.
 */
public abstract class ReferralBindingBase extends ViewDataBinding {
  @NonNull
  public final CachedImageView referralImage;

  @Bindable
  public ContactSharingSectionItem referralModel;

  @Bindable
  public ReferralActionListener inviteViewModel;

  public ReferralBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CachedImageView referralImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referralImage = referralImage;
  }
}

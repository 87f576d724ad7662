/*
 * Base data-binding class for a referral info section: it exposes the bound section item, the
 * action listener and the one image view received from the inflated layout.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.referral.basemodels.InfoSectionItem;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.widgetstore.CachedImageView;

public abstract class AbstractReferralBinding extends ViewDataBinding {
  @Bindable
  public InfoSectionItem referralItem;

  @Bindable
  public ReferralActionListener inviteReferral;

  @NonNull
  public final CachedImageView imageView;

  public AbstractReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CachedImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}

/*
 * Abstract data-binding holder for a referral card. It exposes two text views, a CachedImageView
 * and two IconTextViews. It also holds two bindable variables, the HelpReferralItem shown and the
 * ReferralActionListener for its actions, as public fields with no setters here. The constructor
 * forwards component, root and observed-field count to ViewDataBinding and keeps the five view
 * references.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.referral.basemodels.HelpReferralItem;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class ReferralCardBinding extends ViewDataBinding {
  @Bindable
  public HelpReferralItem mInviteData;

  @Bindable
  public ReferralActionListener mInviteHandler;

  @NonNull
  public final UCTextView title;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final IconTextView actionIcon;

  public ReferralCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UCTextView title, CachedImageView image, IconTextView iconText, UCTextView subtitle,
      IconTextView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.image = image;
    this.iconText = iconText;
    this.subtitle = subtitle;
    this.actionIcon = actionIcon;
  }
}

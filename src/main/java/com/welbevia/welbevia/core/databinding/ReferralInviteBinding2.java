/*
 * Abstract data-binding base for the referral invite layout. It holds three app slots, each a
 * container with an icon and a name, plus two separators, a contact-share text, three images and
 * title, subtitle and share texts. It also declares bindable referral data and an action listener.
 * ReferralShareAppsBinding extends it. There, the three images and the title and subtitle are
 * filled from the referral data, while the app slots, separators and remaining texts are only
 * located.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.referral.basemodels.SingleReferralItemModel;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class ReferralInviteBinding2 extends ViewDataBinding {

  @NonNull
  public final CachedImageView appIcon1;

  @NonNull
  public final CachedImageView appIcon2;

  @NonNull
  public final CachedImageView appIcon3;

  @NonNull
  public final UCTextView appName1;

  @NonNull
  public final UCTextView appName2;

  @NonNull
  public final UCTextView appName3;

  @NonNull
  public final LinearLayout appView1;

  @NonNull
  public final LinearLayout appView2;

  @NonNull
  public final LinearLayout appView3;

  @NonNull
  public final UCTextView contactShare;

  /**
   * In ReferralShareAppsBinding this view comes from the ID dottex_seperator_to1, and separatorTop
   * comes from dottex_seperator_top.
   */
  @NonNull
  public final View separatorTo;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final CachedImageView brandImage;

  @NonNull
  public final CachedImageView bannerImage;

  /**
   * ReferralShareAppsBinding fills this view from the model's item image, brandImage from its
   * background image and bannerImage from its header-top image string.
   */
  @NonNull
  public final CachedImageView heroImage;

  @NonNull
  public final UCTextView subtitleText;

  @NonNull
  public final UCTextView titleText;

  @NonNull
  public final UCTextView shareText;

  /**
   * ReferralShareAppsBinding sets this through setVariable under BR.item and reads it in
   * executeBindings.
   */
  @Bindable
  public SingleReferralItemModel referralInfo;

  /**
   * ReferralShareAppsBinding sets this under BR.listener, but its binding pass never reads it.
   */
  @Bindable
  public ReferralActionListener inviteReferral;

  public ReferralInviteBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CachedImageView appIcon1, CachedImageView appIcon2, CachedImageView appIcon3,
      UCTextView appName1, UCTextView appName2, UCTextView appName3,
      LinearLayout appView1, LinearLayout appView2, LinearLayout appView3,
      UCTextView contactShare, View separatorTo, View separatorTop, CachedImageView brandImage,
      CachedImageView bannerImage, CachedImageView heroImage, UCTextView subtitleText,
      UCTextView titleText, UCTextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon1 = appIcon1;
    this.appIcon2 = appIcon2;
    this.appIcon3 = appIcon3;
    this.appName1 = appName1;
    this.appName2 = appName2;
    this.appName3 = appName3;
    this.appView1 = appView1;
    this.appView2 = appView2;
    this.appView3 = appView3;
    this.contactShare = contactShare;
    this.separatorTo = separatorTo;
    this.separatorTop = separatorTop;
    this.brandImage = brandImage;
    this.bannerImage = bannerImage;
    this.heroImage = heroImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.shareText = shareText;
  }
}

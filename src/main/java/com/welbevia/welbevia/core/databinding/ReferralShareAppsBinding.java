/*
 * Concrete data binding for the referral share layout. Construction maps nineteen view slots from
 * the root, passes eighteen of them to ReferralInviteBinding2, keeps slot 0 as the root
 * ConstraintLayout and marks everything dirty. Setting the referral data raises a dirty bit and
 * requests a rebind. executeBindings then copies the model's three images, title and subtitle onto
 * five views. The dirty flags are read and written only while holding the binding's own monitor.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.referral.basemodels.SingleReferralItemModel;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.payments.manage_payment_options.CardBindingAdapters;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;

public class ReferralShareAppsBinding extends ReferralInviteBinding2  {

  @Nullable
  public static final IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  /**
   * Bit 0x1 marks referralInfo as changed and bit 0x4 forces a full rebind. The initial all-ones
   * value is replaced by 0x4 in the constructor.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    includes = null;
    // Maps each view ID to its slot in the bindings array, covering slots 6 to 18. Slots 0 to 5
    // are not listed here. They are the root and the five views whose tags the constructor clears.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.dottex_seperator_top, 6);
    viewsWithIds.put(ViewIds.dottex_seperator_to1, 7);
    viewsWithIds.put(ViewIds.app_view_1, 8);
    viewsWithIds.put(ViewIds.app_icon_1, 9);
    viewsWithIds.put(ViewIds.app_name_1, 10);
    viewsWithIds.put(ViewIds.app_view_2, 11);
    viewsWithIds.put(ViewIds.app_icon_2, 12);
    viewsWithIds.put(ViewIds.app_name_2, 13);
    viewsWithIds.put(ViewIds.app_view_3, 14);
    viewsWithIds.put(ViewIds.app_icon_3, 15);
    viewsWithIds.put(ViewIds.app_name_3, 16);
    viewsWithIds.put(ViewIds.refer_via_text, 17);
    viewsWithIds.put(ViewIds.contact_share, 18);
  }

  public ReferralShareAppsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the slot count, one more than 18, the highest slot listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
  }

  public void setReferralInfo(@Nullable SingleReferralItemModel referralInfo) {
    this.referralInfo = referralInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the change under BR.item, the same ID that setVariable uses for this value.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  /**
   * Only stores the listener. No dirty bit is set, and executeBindings does not read it.
   */
  public void setInviteReferral(@Nullable ReferralActionListener inviteReferral) {
    this.inviteReferral = inviteReferral;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared in one locked step. A change made while the views are being
    // updated therefore sets a fresh bit and leads to another pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SingleReferralItemModel referralInfo = this.referralInfo;
    PictureObject referralInfoItemImage = null;
    PictureObject referralInfoBgImage = null;
    String referralInfoHeaderTopImage = null;
    String referralInfoTitle = null;
    String referralInfoSubtitle = null;

    // The mask 0x5 covers the referralInfo bit and the full-rebind bit. Example: right after
    // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so all five views are updated.
    if ((dirtyFlags & 0x5L) != 0) {

        // With no referral data, every local stays null, and the five views are then set to null
        // values.
        if (referralInfo != null) {
          // read referralInfo.itemImage
          referralInfoItemImage = referralInfo.getItemImage();
          // read referralInfo.headerTopImage
          referralInfoHeaderTopImage = referralInfo.getHeaderTopImage();
          // read referralInfo.title
          referralInfoTitle = referralInfo.getTitle();
          // read referralInfo.subtitle
          referralInfoSubtitle = referralInfo.getSubtitle();
          // read referralInfo.bgImage
          referralInfoBgImage = referralInfo.getBgImage();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // bgImage feeds brandImage and itemImage feeds heroImage through the shared picture adapter.
      // headerTopImage, a plain string, goes to bannerImage through the card adapter.
      UcSharedBindingAdaptersKt.setImageWithUrl(this.brandImage, referralInfoBgImage);
      CardBindingAdapters.setImageUrl(this.bannerImage, referralInfoHeaderTopImage);
      UcSharedBindingAdaptersKt.setImageWithUrl(this.heroImage, referralInfoItemImage);
      TextViewBindingAdapter.setText(this.subtitleText, referralInfoSubtitle);
      TextViewBindingAdapter.setText(this.titleText, referralInfoTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {

    // No observable fields are tracked here; the local field count passed to the superclass is 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
      // Values of the wrong type fail with a ClassCastException at the casts below. Unknown IDs
      // return false.
      if (BR.item == variableId) {
        setReferralInfo((com.welbevia.welbevia.core.referral.basemodels.SingleReferralItemModel) value);
      }
      else if (BR.listener == variableId) {
        setInviteReferral((com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener) value);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public ReferralShareAppsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 9, 12 and 15 are the icons; 10, 13 and 16 the names; 8, 11 and 14 the app
    // containers; 18 the contact share; 7 and 6 the two separators; 1, 2 and 3 the brand, banner
    // and hero images; 5 the subtitle, 4 the title and 17 the share text.
    super(bindingComponent, root, 0
        , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[9]
        , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[12]
        , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[15]
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[10]
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[13]
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[16]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[14]
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[18]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[6]
        , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[1]
        , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[2]
        , (com.welbevia.welbevia.widgetstore.CachedImageView) bindings[3]
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[5]
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[4]
        , (com.welbevia.welbevia.widgetstore.uc_font.UCTextView) bindings[17]
        );
    // Each bound view's tag is cleared once the view has been mapped.
    this.brandImage.setTag(null);
    this.bannerImage.setTag(null);
    this.heroImage.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    // rootLayout is declared in this class, so it can only be assigned after the superclass
    // constructor has run.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first binding pass fills all five views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

}

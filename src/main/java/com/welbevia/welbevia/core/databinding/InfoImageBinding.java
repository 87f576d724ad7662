/*
 * Binds a referral info row that holds one cached image inside a LinearLayout root. mapBindings
 * fills a two-slot array, with the root at 0 and the image at 1, and the image goes to the
 * AbstractReferralBinding base. setVariable routes the item variable to setReferralInfo and the
 * listener variable to setInviteInfo. Those store the values in the base's referralItem and
 * inviteReferral fields. executeBindings only clears the dirty flags.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.R;
import com.welbevia.welbevia.core.referral.basemodels.InfoSectionItem;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.widgetstore.CachedImageView;

public class InfoImageBinding extends AbstractReferralBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image is mapped by ID; the root always takes slot 0.
    sViewsWithIds.put(R.id.info_image, 1);
  }

  // views
  @NonNull
  public final LinearLayout infoLayout;

  // state
  public long mDirtyFlags = -1L;

  public InfoImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public InfoImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CachedImageView) bindings[1]);

    this.infoLayout = (LinearLayout) bindings[0];
    this.infoLayout.setTag(null);
    setRootTag(root);

    // Sets bit 0x4 and schedules a rebind, so a fresh binding reports pending bindings until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.item is checked first, then BR.listener. An unknown id returns false and leaves both
    // fields unchanged. A null value casts without error and is stored as null.
    if (BR.item == variableId) {
      setReferralInfo((InfoSectionItem) variable);
    } else if (BR.listener == variableId) {
      setInviteInfo((ReferralActionListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setReferralInfo(@Nullable InfoSectionItem ReferralInfo) {
    // A plain assignment; no dirty bit is set and no rebind is requested by this call.
    this.referralItem = ReferralInfo;
  }

  public void setInviteInfo(@Nullable ReferralActionListener InviteInfo) {
    this.inviteReferral = InviteInfo;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

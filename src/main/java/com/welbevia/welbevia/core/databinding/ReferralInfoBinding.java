/*
 * Binds a referral header layout to a referral HeaderItem. The constructor maps three views,
 * passing the title text view to ReferralInviteBinding3 and keeping the root LinearLayout and body
 * text view itself. setReferralInfo stores the item in the inherited mReferralData, marks dirty
 * bit 0x1 and requests a rebind. executeBindings then puts the item's header text into text, and
 * its sub-header text and text colour into title. setHandler stores the listener in the inherited
 * mInviteModel without scheduling any rebind.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.referral.basemodels.HeaderItem;
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener;
import com.welbevia.welbevia.core.referral.models.HeaderTextModel;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class ReferralInfoBinding extends ReferralInviteBinding3 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is found by id; all three slots come from the layout's binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UCTextView text;

  public ReferralInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 the body text view, and 2 the title passed to the
    // parent.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ReferralInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UCTextView) bindings[2]
        );
    this.title.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.text = (UCTextView) bindings[1];
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x4, which the executeBindings mask 0x5 covers, so a full invalidate rereads
        // every string.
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
      // BR.data and BR.listener map to the two setters; any other id returns false.
      if (BR.data == variableId) {
        setReferralInfo((HeaderItem) variable);
      }
      else if (BR.listener == variableId) {
        setHandler((ReferralActionListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setReferralInfo(@Nullable HeaderItem ReferralInfo) {
    this.mReferralData = ReferralInfo;
    synchronized(this) {
        // The OR preserves a pending 0x4, so a pass queued by invalidateAll still runs in full.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  public void setHandler(@Nullable ReferralActionListener Handler) {
    // Only stores the listener; no bit is set and no rebind is requested.
    this.mInviteModel = Handler;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and clears the bits under the lock, so changes made during the pass schedule a new
        // one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String textHeaderText = null;
    String titleHeaderText = null;
    String titleTextColor = null;
    HeaderItem referralData = this.mReferralData;
    HeaderTextModel textHeader = null;
    HeaderTextModel titleHeader = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // A null item leaves both models null. The header feeds the body text view, while the
        // sub-header feeds the title.
        if (referralData != null) {
          // read referralData.header
          textHeader = referralData.getHeader();
          // read referralData.subHeader
          titleHeader = referralData.getSubHeader();
        }


        if (textHeader != null) {
          // read referralData.header.text
          textHeaderText = textHeader.getText();
        }
        // Example: a sub-header with text and a colour string sets both on title. A null
        // sub-header leaves colour and text null, and those nulls are still passed on.
        if (titleHeader != null) {
          // read referralData.subHeader.textColor
          titleTextColor = titleHeader.getTextColor();
          // read referralData.subHeader.text
          titleHeaderText = titleHeader.getText();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The colour is applied through the shared binding adapter before the title text is set.
      UcSharedBindingAdaptersKt.setTextColor(this.title, titleTextColor);
      TextViewBindingAdapter.setText(this.title, titleHeaderText);
      TextViewBindingAdapter.setText(this.text, textHeaderText);
    }
  }
}

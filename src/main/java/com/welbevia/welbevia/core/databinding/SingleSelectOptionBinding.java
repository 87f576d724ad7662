/*
 * Binds one row of a single-select option list: a radio button, a title, a subtitle, an info list
 * and optional start and end date sections. Two variables drive it. The option item uses dirty bit
 * 0x1 and the click-handling activity uses 0x2. Bit 0x4 marks the full refresh that invalidateAll
 * requests. executeBindings takes a copy of the flags and clears them. It works out visibility
 * from whether the item is selected, has a selection key and has date info, then pushes text,
 * checked state and visibility to the views. Three PositionClickListener instances send taps to
 * onClicked, which passes the current item to the activity when one is set.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.R;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.scheduled_bookings.DateInfo;
import com.welbevia.welbevia.core.scheduled_bookings.SingleSelectOptionActivity;
import com.welbevia.welbevia.core.scheduled_bookings.SingleSelectOptionItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.models.TextModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCRadioButton;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

public class SingleSelectOptionBinding extends SingleSelectOptionBinding2 implements PositionClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only these two IDs are mapped here; mapBindings fills the other slots of the thirteen-entry
    // array, with the root at 0.
    sViewsWithIds.put(R.id.UCTextView3, 11);
    sViewsWithIds.put(R.id.UCTextView5, 12);
  }

  // views
  @NonNull
  public final ConstraintLayout container2;

  // listeners
  @Nullable
  public final View.OnClickListener startDateClickListener;
  @Nullable
  public final View.OnClickListener endDateClickListener;
  @Nullable
  public final View.OnClickListener itemClickListener;

  // state
  public long mDirtyFlags = -1L;

  public SingleSelectOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0 and twelve bound views at 1 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public SingleSelectOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example, slot 6
    // becomes the field named root (the end-date section) and slot 4 becomes startDateText2.
    super(bindingComponent, root, 0, (UCTextView) bindings[3]
        , (UCTextView) bindings[2]
        , (UCTextView) bindings[11]
        , (UCTextView) bindings[12]
        , (UCTextView) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (View) bindings[8]
        , (View) bindings[10]
        , (LinearLayout) bindings[9]
        , (UCRadioButton) bindings[1]
        , (UCTextView) bindings[5]
        , (ConstraintLayout) bindings[4]
        );
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    // Here root is the inherited field, which holds the end-date section, not the constructor's
    // root view.
    this.root.setTag(null);
    this.container2 = (ConstraintLayout) bindings[0];
    this.container2.setTag(null);
    this.topDivider.setTag(null);
    this.bottomDivider.setTag(null);
    this.mboundView1.setTag(null);
    this.radioButton.setTag(null);
    this.startDateText.setTag(null);
    this.startDateText2.setTag(null);
    // Tags the real root view with this binding after the child tags have been cleared.
    setRootTag(root);
    // listeners
    this.startDateClickListener = new PositionClickListener(this, 2);
    this.endDateClickListener = new PositionClickListener(this, 3);
    this.itemClickListener = new PositionClickListener(this, 1);
    // Bit 0x4 falls inside both the 0x5 item mask and the listener check. So the first
    // executeBindings binds the views from the current item, null if none is set, and attaches the
    // click listeners.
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
    // BR.item stores the option and BR.baseItemClickHandler stores the activity. A value of the
    // wrong type throws ClassCastException, and any other id returns false.
    if (BR.item == variableId) {
      setItem((SingleSelectOptionItem) variable);
    } else if (BR.baseItemClickHandler == variableId) {
      setActivity((SingleSelectOptionActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable SingleSelectOptionItem Item) {
    this.mItem = Item;
    // The flag is OR-ed in under the same lock that executeBindings uses to copy and clear the
    // flags. A set that lands during a rebind therefore stays marked for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of the change first; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setActivity(@Nullable SingleSelectOptionActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Bit 0x2 lies outside both masks that executeBindings tests, so a new activity changes no
      // view; onClicked reads mActivity when the tap happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.baseItemClickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing under the lock lets setters that run in the meantime mark work for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SingleSelectOptionItem item = mItem;
    String dateBackGroundColor = null;
    // 0x5 covers the item bit 0x1 and the full-refresh bit 0x4, so either one rebinds the item
    // views.
    long itemDirtyFlags = dirtyFlags & 0x5L;
    ArrayList<String> infoList;
    TextModel subtitleModel;
    String btnText;
    boolean isChecked;
    boolean hasBackgroundColor;
    boolean hasDateItem;
    String startDate;
    boolean noDateItem;
    String titleString;
    String endDate;
    if (itemDirtyFlags != 0) {
      DateInfo dateItem;
      if (item != null) {
        dateBackGroundColor = item.getSelectionKey();
        infoList = item.getInfoList();
        subtitleModel = item.getTitle();
        btnText = item.getSelectionLabel();
        isChecked = item.getSelected();
        dateItem = item.getDateInfo();
        titleString = item.getSubTitle();
      } else {
        // With no item every value is cleared and isChecked is false. The row then shows
        // unchecked, with the date views, info list and top divider hidden and the bottom divider
        // shown.
        titleString = null;
        dateBackGroundColor = null;
        infoList = null;
        subtitleModel = null;
        btnText = null;
        dateItem = null;
        isChecked = false;
      }
      // noDateItem is always the inverse of hasDateItem here and controls the bottom divider.
      noDateItem = true;
      hasBackgroundColor = dateBackGroundColor != null;
      hasDateItem = dateItem != null;
      if (dateItem != null) {
        noDateItem = false;
      }
      if (itemDirtyFlags != 0) {
        dirtyFlags |= hasBackgroundColor ? 0x40L : 0x20L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= hasDateItem ? 0x10L : 0x8L;
      }
      if (dateItem != null) {
        endDate = dateItem.getEndDateText();
        startDate = dateItem.getStartDateText();
      } else {
        startDate = null;
        endDate = null;
      }
    } else {
      endDate = null;
      titleString = null;
      infoList = null;
      startDate = null;
      subtitleModel = null;
      btnText = null;
      noDateItem = false;
      isChecked = false;
      hasBackgroundColor = false;
      hasDateItem = false;
    }
    long bindDirtyFlags = 0x5L & dirtyFlags;
    // date views and the info list are only shown for a checked item
    boolean showDateViews;
    boolean showInfo;
    if (bindDirtyFlags != 0) {
      // Example: a selected item with date info gives showDateViews true. The same item
      // unselected, or selected without date info, gives false.
      if (hasDateItem) {
        showDateViews = isChecked;
      } else {
        showDateViews = false;
      }
      // Besides a checked item, the info list needs a non-null selection key. A key that is
      // present on an unchecked item still hides the info list and the top divider.
      showInfo = hasBackgroundColor ? isChecked : false;
    } else {
      showDateViews = false;
      showInfo = false;
    }
    if (bindDirtyFlags != 0) {
      UcSharedBindingAdaptersKt.setSpannifyText(this.titleText, titleString);
      UcSharedBindingAdaptersKt.setCustomText(this.subtitleText, subtitleModel);
      // detailText shows the end-date text and startDateText the start-date text; both are null
      // when there is no date info.
      TextViewBindingAdapter.setText(this.detailText, endDate);
      // The end-date section (root) and the start-date section (startDateText2) are shown and
      // hidden together by showDateViews.
      UcSharedBindingAdaptersKt.setVisibility(this.root, showDateViews);
      UcSharedBindingAdaptersKt.setVisibility(this.topDivider, showInfo);
      UcSharedBindingAdaptersKt.setVisibility(this.bottomDivider, noDateItem);
      UcSharedBindingAdaptersKt.setVisibility(this.mboundView1, showInfo);
      // The info list gets the items, the label and the selection key together; its visibility
      // comes from showInfo on the line above.
      UcSharedBindingAdaptersKt.setInfoList(this.mboundView1, infoList, btnText, dateBackGroundColor);
      CompoundButtonBindingAdapter.setChecked(this.radioButton, isChecked);
      TextViewBindingAdapter.setText(this.startDateText, startDate);
      UcSharedBindingAdaptersKt.setVisibility(this.startDateText2, showDateViews);
    }
    // Listeners are attached only when the full-refresh bit is set, so this happens once per
    // invalidateAll and not on every item change.
    if ((dirtyFlags & 0x4L) != 0) {
      this.root.setOnClickListener(endDateClickListener);
      this.container2.setOnClickListener(itemClickListener);
      this.startDateText2.setOnClickListener(startDateClickListener);
    }
  }

  @Override
  public final void onClicked(int sourceId, View view) {
    // Each case reads mItem and mActivity when the tap happens, so the latest values set are used.
    // The item is passed on even when null. With no activity the tap does nothing.
    switch(sourceId) {
      case 1: {
        // item
        SingleSelectOptionItem item = mItem;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        SingleSelectOptionActivity activity = mActivity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          activity.onItemSelected(item);
        }
        break;
      }
      // Source 3 comes from the end-date section held in the field named root.
      case 3: {
        // item
        SingleSelectOptionItem item = mItem;
        // activity
        SingleSelectOptionActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          activity.onEndDateSelected(item);
        }
        break;
      }
      // Source 2 comes from the start-date section held in startDateText2.
      case 2: {
        // item
        SingleSelectOptionItem item = mItem;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        SingleSelectOptionActivity activity = mActivity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          activity.onStartDateSelected(item);
        }
        break;
      }
    }
  }
}

/**
 * Base of SingleSelectOptionBinding (layout single_select_options_list_item): the option row's views
 * in the order its subclass passes them, and its two variables. Written from that subclass (stood nowhere).
 */
abstract class SingleSelectOptionBinding2 extends ViewDataBinding {
  @NonNull public final UCTextView titleText;
  @NonNull public final UCTextView subtitleText;
  @NonNull public final UCTextView uCTextView3;
  @NonNull public final UCTextView uCTextView5;
  @NonNull public final UCTextView detailText;
  /**
   * Holds the constructor's endDateView argument, not the binding's root view.
   */
  @NonNull public final ConstraintLayout root;
  @NonNull public final View topDivider;
  @NonNull public final View bottomDivider;
  @NonNull public final LinearLayout mboundView1;
  @NonNull public final UCRadioButton radioButton;
  @NonNull public final UCTextView startDateText;
  /**
   * A ConstraintLayout section; it is shown by showDateViews and takes the start-date click
   * listener.
   */
  @NonNull public final ConstraintLayout startDateText2;

  /**
   * Both start null; the subclass setters assign them and mark their dirty bits.
   */
  @Bindable @Nullable public SingleSelectOptionItem mItem;
  @Bindable @Nullable public SingleSelectOptionActivity mActivity;

  public SingleSelectOptionBinding2(Object bindingComponent, View root, int localFieldCount,
      UCTextView titleText, UCTextView subtitleText, UCTextView uCTextView3, UCTextView uCTextView5,
      UCTextView detailText, ConstraintLayout endDateView, View topDivider, View bottomDivider,
      LinearLayout mboundView1, UCRadioButton radioButton, UCTextView startDateText,
      ConstraintLayout startDateText2) {
    // Inside this constructor root is the parameter, so ViewDataBinding receives the real root
    // view while the field named root is given endDateView.
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.uCTextView3 = uCTextView3;
    this.uCTextView5 = uCTextView5;
    this.detailText = detailText;
    this.root = endDateView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.mboundView1 = mboundView1;
    this.radioButton = radioButton;
    this.startDateText = startDateText;
    this.startDateText2 = startDateText2;
  }
}

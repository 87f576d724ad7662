/*
 * Binds a discovery image card to an ImageItem. The setters store the item, the two position
 * values and the listener, then mark dirty bits. executeBindings reads the item's body data and
 * pushes text, aspect ratio, image, tag visibility and tap animation into the views. A position
 * click listener on the image forwards taps to the HomeScreenItemListener. All methods share the
 * dirtyFlags bitmask, guarded by synchronizing on this: setters OR bits in and request a rebind,
 * while executeBindings takes and clears the bits in one step. Only the item bit and the
 * full-rebind bit change views; index, position and listener are read at click time instead.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener;
import com.welbevia.welbevia.core.generated.callback.PositionClickListener.ClickCallback;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ImageItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.ucshared.extras.TapAction;
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration;
import com.welbevia.welbevia.ucshared.models.ProgressInfoDataModel;
import com.welbevia.welbevia.ucshared.models.ProgressInfoModel;
import com.welbevia.welbevia.ucshared.models.TagModel;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public
class DiscoveryImageItemBinding
  extends HomeCardBinding2
  implements ClickCallback
{
  @Nullable public static final ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Maps the IDs of views that have no binding expressions to their slots in the array that
   * mapBindings fills. Slots 0 to 3 hold the tagged views and slots 4 to 6 come from these IDs,
   * seven in total.
   */
  @Nullable public static final SparseIntArray viewIds;
  /**
   * Created once in the constructor with callback id 1, and attached to the image only on a full
   * rebind.
   */
  @Nullable public final View.OnClickListener clickListener;
  /**
   * Bitmask of pending changes: 0x1 item, 0x2 itemPosition, 0x4 listener, 0x8 itemIndex, 0x10 full
   * invalidation. It is -1 until the constructor's invalidateAll narrows it to 0x10.
   */
  public long dirtyFlags = -1L;
  @NonNull public final UcFrameLayout frameLayout;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIds = localSparseIntArray;
    localSparseIntArray.put(ViewIds.homescreen_image_item_overlay_text, 4);
    viewIds.put(ViewIds.discovery_image_item_progress_info_container, 5);
    viewIds.put(ViewIds.discovery_image_item_progress_info_value, 6);
  }
  
  public DiscoveryImageItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, includes, viewIds));
  }
  
  public DiscoveryImageItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots are passed in the superclass's parameter order, not in slot order: 5 progress
    // container, 3 title text, 6 progress value, 1 image, 2 content layout, 4 overlay text.
    super(paramDataBindingComponent, paramView, 0, (LinearLayout)paramArrayOfObject[5], (UCTextView)paramArrayOfObject[3], (ProgressBar)paramArrayOfObject[6], (CachedImageView)paramArrayOfObject[1], (UcRelativeLayout)paramArrayOfObject[2], (UCTextView)paramArrayOfObject[4]);
    // Clearing the tags removes the binding markers the layout placed on the bound views, once
    // mapBindings has used them.
    this.titleText.setTag(null);
    this.imageView.setTag(null);
    this.contentLayout.setTag(null);
    this.frameLayout = ((UcFrameLayout)paramArrayOfObject[0]);
    this.frameLayout.setTag(null);
    setRootTag(paramView);
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void onClicked(int paramInt, View paramView)
  {
    // Values are read at click time, so a change to position, index or listener needs no rebind to
    // take effect. The callback id is ignored because this class creates only one click listener.
    // The listener receives mItemPosition (set by setItemIndex) before mItemCount (set by
    // setItemPosition); with no listener the tap is dropped.
    ImageItem imageItem = this.mItem;
    int i = this.mItemCount;
    int j = this.mItemPosition;
    HomeScreenItemListener listener = this.mHandler;
    if (listener != null) {
      listener.onImageItemClick(paramView, imageItem, j, i);
    }
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ImageItem imageItem = this.mItem;
    boolean hasTag = false;
    TapAction tapAction;
    Number aspectRatio;
    PictureObject picture;
    BodyItemDecoration decoration;
    String text;
    // 0x1 marks a changed item, 0x10 a full rebind
    if ((l & 17L) != 0L)
    {
      BodyDataItem bodyDataItem;
      // Each null link in the chain (item, body data, progress info, progress data) yields nulls
      // downstream instead of throwing, so a null item sends nulls and false to the adapters.
      if (imageItem != null) {
        bodyDataItem = imageItem.getBodyDataItem();
      } else {
        bodyDataItem = null;
      }
      TagModel tagModel;
      ProgressInfoModel progressInfo;
      if (bodyDataItem != null)
      {
        tapAction = bodyDataItem.getTapAction();
        aspectRatio = bodyDataItem.getImageAspectRatio();
        picture = bodyDataItem.getImage();
        decoration = bodyDataItem.getBodyItemDecoration();
        tagModel = bodyDataItem.getTag();
        progressInfo = bodyDataItem.getProgressInfo();
      }
      else
      {
        progressInfo = null;
        tapAction = null;
        aspectRatio = null;
        picture = null;
        decoration = null;
        tagModel = null;
      }
      // The tag's content is not bound; only whether a tag exists drives contentLayout's
      // visibility.
      if (tagModel != null) {
        hasTag = true;
      }
      ProgressInfoDataModel progressData;
      if (progressInfo != null) {
        progressData = progressInfo.getData();
      } else {
        progressData = null;
      }
      if (progressData != null) {
        // The title view shows the text of the progress data.
        text = progressData.getText();
      } else {
        text = null;
      }
    }
    else
    {
      // These assignments only satisfy definite assignment, since the view updates below use the
      // same mask and never run on this path.
      text = null;
      tapAction = null;
      aspectRatio = null;
      picture = null;
      decoration = null;
    }
    if ((l & 17L) != 0L)
    {
      UcSharedBindingAdaptersKt.setSpannifyText(this.titleText, text);
      UcSharedBindingAdaptersKt.setAspectRatio(this.imageView, aspectRatio);
      UcSharedBindingAdaptersKt.setCustomImage(this.imageView, picture, null, decoration);
      UcSharedBindingAdaptersKt.setVisibility(this.contentLayout, hasTag);
      UcSharedBindingAdaptersKt.setEnableOnTapAnimation(this.frameLayout, tapAction);
    }
    // The click listener is set only on a full invalidation because the same instance is reused
    // for the binding's whole life.
    if ((l & 0x10) != 0L) {
      this.imageView.setOnClickListener(this.clickListener);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Reports true while any bit is set, including bits from setters that change no views.
      if (this.dirtyFlags == 0L) {
        return false;
      }
      return true;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces rather than ORs the mask, so earlier pending bits are dropped; the 0x10 bit alone
      // still triggers every view update.
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields are registered, so changes inside observed objects never cause
    // rebinding.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Unknown variable ids return false so callers can tell the variable does not belong to this
    // layout. itemPosition and itemIndex are unboxed, so a null Integer for either throws
    // NullPointerException.
    if (BR.item == paramInt) {
      setItem((ImageItem)paramObject);
    } else if (BR.itemPosition == paramInt) {
      setItemPosition((Integer)paramObject);
    } else if (BR.listener == paramInt) {
      setListener((HomeScreenItemListener)paramObject);
    } else {
      if (BR.itemIndex != paramInt) {
        return false;
      }
      setItemIndex((Integer)paramObject);
    }
    return true;
  }
  
  @Override
  public void setItem(@Nullable ImageItem paramImageItem)
  {
    this.mItem = paramImageItem;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  
  public void setItemIndex(int paramInt)
  {
    // setItemIndex stores into mItemPosition, which onClicked passes as the position argument.
    this.mItemPosition = paramInt;
    synchronized (this)
    {
      this.dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(BR.itemIndex);
    super.requestRebind();
  }
  
  public void setItemPosition(int paramInt)
  {
    // setItemPosition stores into mItemCount, which onClicked passes as the last argument.
    this.mItemCount = paramInt;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(BR.itemPosition);
    super.requestRebind();
  }
  
  public void setListener(@Nullable HomeScreenItemListener paramHomeScreenItemListener)
  {
    this.mHandler = paramHomeScreenItemListener;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
}

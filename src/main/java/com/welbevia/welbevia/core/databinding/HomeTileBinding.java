/*
 * Abstract data-binding base for a home-screen tile. It holds an icon image, a frame layout and
 * title and subtitle text views. It declares bindable variables for the tile's category data, an
 * item listener, the item's position and the total count. Binding logic lives in subclasses.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryCollectionItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HomeTileBinding extends ViewDataBinding {

  @NonNull
  public final CachedImageView iconImage;

  @NonNull
  public final UcFrameLayout frameLayout;

  @NonNull
  public final UCTextView titleText;

  @NonNull
  public final UCTextView subtitleText;

  @Bindable
  public CategoryCollectionItem tileData;

  @Bindable
  public HomeScreenItemListener homeItem;

  @Bindable
  public int itemPosition;

  @Bindable
  public int itemCount;

  /**
   * The subclass passes in the four views after the superclass constructor has set up the binding
   * on the root.
   */
  public HomeTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CachedImageView iconImage, UcFrameLayout frameLayout, UCTextView titleText,
      UCTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

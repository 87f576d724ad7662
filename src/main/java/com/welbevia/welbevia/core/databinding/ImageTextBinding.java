/*
 * Abstract base for a binding that holds one icon image and one title text. It also holds four
 * @Bindable variables: a listener, an info-strip model, a position and a count. A subclass passes
 * in the found views through the constructor and fills the variables through its setters.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.InfoStripItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final CachedImageView iconImage;

  @NonNull
  public final UCTextView titleText;

  @Bindable
  public HomeScreenItemListener homeScreenActions;

  @Bindable
  public InfoStripItem imageTextModel;

  @Bindable
  public int itemPosition;

  /**
   * itemPosition and itemCount are both ints that default to 0 until set.
   */
  @Bindable
  public int itemCount;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CachedImageView iconImage, UCTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}

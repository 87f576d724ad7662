/*
 * An abstract data binding for a home screen category tile. It pairs one bindable grid item with
 * six view references: the background gradient, the cover image and its container, the exposed
 * item list, the subtitle and the title. The constructor forwards the framework arguments to
 * ViewDataBinding and stores each view in a final field. HomeScreenCategoryBinding supplies the
 * views and fills the image, title and subtitle from the item.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryExposedGridItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HomeScreenCategoryBaseBinding extends ViewDataBinding {
  /**
   * Read by HomeScreenCategoryBinding.executeBindings. Null is allowed there; the image, title and
   * subtitle setters then receive null values.
   */
  @Bindable
  public CategoryExposedGridItem mC;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final FrameLayout coverImageContainer;

  @NonNull
  public final RecyclerView homeScreenCategoryExposedItemList;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final UCTextView title;

  public HomeScreenCategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgGradient, CachedImageView image, FrameLayout coverImageContainer,
      RecyclerView homeScreenCategoryExposedItemList, UCTextView subtitle, UCTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGradient = bgGradient;
    this.image = image;
    this.coverImageContainer = coverImageContainer;
    this.homeScreenCategoryExposedItemList = homeScreenCategoryExposedItemList;
    this.subtitle = subtitle;
    this.title = title;
  }
}

/*
 * Abstract base for a home-screen card item binding. It holds nine view references and four
 * @Bindable variables. A subclass constructor passes in views it has already found, and they are
 * stored once in final fields. The variables are plain public fields that the subclass setters
 * fill.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.ServiceListItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.autoWidthView.AutoWidthView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HomeCardItemBindingBase extends ViewDataBinding {
  @NonNull
  public final AutoWidthView autoWidthContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final View spacerView;

  @NonNull
  public final IconTextView iconView;

  @NonNull
  public final CachedImageView logoImage;

  @NonNull
  public final UCTextView titleText;

  @NonNull
  public final CachedImageView badgeImage;

  @NonNull
  public final UCTextView subtitleText;

  @Bindable
  public HomeScreenItemListener homeScreenActions;

  @Bindable
  public ServiceListItem homeSection;

  /**
   * The two ints default to 0 until a setter runs.
   */
  @Bindable
  public int sectionIndex;

  @Bindable
  public int itemPosition;

  public HomeCardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AutoWidthView autoWidthContainer, View dividerView, Barrier endBarrier, View spacerView,
      IconTextView iconView, CachedImageView logoImage, UCTextView titleText,
      CachedImageView badgeImage, UCTextView subtitleText) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoWidthContainer = autoWidthContainer;
    this.dividerView = dividerView;
    this.endBarrier = endBarrier;
    this.spacerView = spacerView;
    this.iconView = iconView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
  }
}

/*
 * Holds five views for a story header: a carousel, its bar page indicator, a back button, and
 * title and subtitle text. It declares no bindable variables. Anything shown in these views has to
 * be set on them directly or by a subclass.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.carousel_view.BarPageIndicator;
import com.welbevia.welbevia.widgetstore.carousel_view.UcCarouselView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class AbstractHeaderStoryBinding extends ViewDataBinding {
  @NonNull
  public final BarPageIndicator barPageIndicator;

  @NonNull
  public final UcCarouselView carouselView;

  @NonNull
  public final IconTextView backButton;

  @NonNull
  public final UCTextView titleView;

  @NonNull
  public final UCTextView subtitleView;

  public AbstractHeaderStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarPageIndicator barPageIndicator, UcCarouselView carouselView, IconTextView backButton,
      UCTextView titleView, UCTextView subtitleView) {
    // The superclass is built before any field is stored, as a Java constructor requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.barPageIndicator = barPageIndicator;
    this.carouselView = carouselView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}

/*
 * Binds a ConstraintLayout header that contains a UcCarouselView, a BarPageIndicator and a
 * CachedImageView named volumeController. inflate produces the view tree and delegates to bind.
 * bind resolves the three children in the order indicator, carousel, volume controller. Any absent
 * child aborts with a NullPointerException that names its resource id, so a returned binding never
 * holds a null field.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.carousel_view.BarPageIndicator;
import com.welbevia.welbevia.widgetstore.carousel_view.UcCarouselView;

public final class PackageItemDetailsHeaderStoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarPageIndicator barPageIndicator;

  @NonNull
  public final UcCarouselView headerStoryCarousel;

  @NonNull
  public final CachedImageView volumeController;

  public PackageItemDetailsHeaderStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarPageIndicator barPageIndicator,
      @NonNull UcCarouselView headerStoryCarousel, @NonNull CachedImageView volumeController) {
    this.rootView = rootView;
    this.barPageIndicator = barPageIndicator;
    this.headerStoryCarousel = headerStoryCarousel;
    this.volumeController = volumeController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsHeaderStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; the parent, when given, only shapes the
    // LayoutParams, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_header_stories_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsHeaderStoriesBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    // Each lookup casts to its widget class, so a view found under the id but of another class
    // throws ClassCastException at that cast and never reaches the named error below.
    missingId: {
      id = ViewIds.bar_page_indicator;
      BarPageIndicator barPageIndicator = (BarPageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (barPageIndicator == null) {
        break missingId;
      }

      id = ViewIds.header_story_carousel;
      UcCarouselView headerStoryCarousel = (UcCarouselView) ViewBindings.findChildViewById(rootView, id);
      if (headerStoryCarousel == null) {
        break missingId;
      }

      id = ViewIds.volume_controller;
      CachedImageView volumeController = (CachedImageView) ViewBindings.findChildViewById(rootView, id);
      if (volumeController == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point; the root cast throws if the
      // layout's root is not a ConstraintLayout.
      return new PackageItemDetailsHeaderStoriesBinding((ConstraintLayout) rootView,
          barPageIndicator, headerStoryCarousel, volumeController);
    }
    // For example, with the indicator and carousel present but no volume_controller, id still
    // holds ViewIds.volume_controller here, so that is the name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the dynamic-pricing cart layout, whose NestedScrollView root
 * contains a video area (play button, container, title, thumbnail) and a RecyclerView of pricing
 * sections. inflate builds the tree from ServiceSelectionLayouts.dynamic_pricing_cart_layout and
 * passes it to bind, which checks five required children by id and either constructs the binding
 * or throws with the first missing id. Unlike the bindings with a bottom CTA, every field here is
 * a plain view with no nested binding.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class DynamicPricingCartBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final IconTextView playButton;

  @NonNull
  public final UcRelativeLayout rlVideoContainer;

  @NonNull
  public final RecyclerView rvDynamicPricingSectionList;

  @NonNull
  public final UCTextView tvVideoTitle;

  @NonNull
  public final CachedImageView videoThumbnail;

  public DynamicPricingCartBinding(@NonNull NestedScrollView rootView,
      @NonNull IconTextView playButton, @NonNull UcRelativeLayout rlVideoContainer,
      @NonNull RecyclerView rvDynamicPricingSectionList, @NonNull UCTextView tvVideoTitle,
      @NonNull CachedImageView videoThumbnail) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.rlVideoContainer = rlVideoContainer;
    this.rvDynamicPricingSectionList = rvDynamicPricingSectionList;
    this.tvVideoTitle = tvVideoTitle;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPricingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the root is added separately when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(ServiceSelectionLayouts.dynamic_pricing_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPricingCartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.play_button;
      // findChildViewById is generic, so a child with this id but another class fails with a
      // ClassCastException here instead of taking the missing-id path.
      IconTextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ViewIds.rl_video_container;
      UcRelativeLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = ViewIds.rv_dynamic_pricing_section_list;
      RecyclerView rvDynamicPricingSectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicPricingSectionList == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      UCTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = ViewIds.video_thumbnail;
      CachedImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // Only reached after all five lookups return non-null; the root must be a NestedScrollView
      // for the cast to succeed.
      return new DynamicPricingCartBinding((NestedScrollView) rootView, playButton,
          rlVideoContainer, rvDynamicPricingSectionList, tvVideoTitle, videoThumbnail);
    }
    // Example: with play_button, rl_video_container and the section list present but
    // tv_video_title absent, the fourth lookup breaks out and the message names tv_video_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

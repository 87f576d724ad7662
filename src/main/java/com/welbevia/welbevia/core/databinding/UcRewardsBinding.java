/*
 * View binding for the rewards section. bind looks up five required children under a
 * ConstraintLayout root, in the order container, description, image, recycler view, title. It
 * stops at the first missing one with a NullPointerException naming its id. The container is
 * wrapped by RewardsV2ItemBinding.bind instead of being kept as a plain view, so rewardsContainer
 * gives typed access to that nested layout.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class UcRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding built from the container child, not the child view itself.
   */
  @NonNull
  public final RewardsV2ItemBinding rewardsContainer;

  @NonNull
  public final UCTextView descriptionView;

  @NonNull
  public final CachedImageView imageView;

  @NonNull
  public final RecyclerView rewardsRecyclerView;

  @NonNull
  public final UCTextView titleView;

  public UcRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RewardsV2ItemBinding rewardsContainer, @NonNull UCTextView descriptionView,
      @NonNull CachedImageView imageView, @NonNull RecyclerView rewardsRecyclerView,
      @NonNull UCTextView titleView) {
    this.rootView = rootView;
    this.rewardsContainer = rewardsContainer;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.rewardsRecyclerView = rewardsRecyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static UcRewardsBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the exception below can name the view that was
    // missing.
    int id;
    missingId: {
      id = ViewIds.uc_rewards_container_2;
      View rewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind propagates
      // uncaught even when a later view of this layout is also missing.
      RewardsV2ItemBinding bindingRewardsContainer = RewardsV2ItemBinding.bind(rewardsContainer);

      id = ViewIds.uc_rewards_description;
      UCTextView descriptionView = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ViewIds.uc_rewards_image;
      CachedImageView imageView = (CachedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.uc_rewards_recycler_view;
      RecyclerView rewardsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.uc_rewards_title;
      UCTextView titleView = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new UcRewardsBinding((ConstraintLayout) rootView, bindingRewardsContainer,
          descriptionView, imageView, rewardsRecyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

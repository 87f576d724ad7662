/*
 * Holds direct references to the views of the uc_multiple_category_accept_invite layout. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by ID and either
 * constructs the binding or throws, naming the first child it could not find. The root
 * LinearLayout is exposed both as rootLayout and as containerLayout.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class MultipleCategoryAcceptInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout acceptInviteLayout;

  @NonNull
  public final FrameLayout categoriesContainer;

  /**
   * The same view object as rootLayout: bind casts the root itself to fill this field.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final IconTextView iconText;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references rather than
   * containing them.
   */
  @NonNull
  public final Group multiCategoryContainer;

  @NonNull
  public final UCTextView rewardAmount;

  @NonNull
  public final UCTextView rewardDescription;

  @NonNull
  public final CachedImageView rewardIcon;

  @NonNull
  public final CachedImageView rewardImage;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Found in the layout under the ID seperator.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout singleCategoryContainer;

  @NonNull
  public final UCTextView singleCategoryText;

  @NonNull
  public final CachedImageView tvImage;

  @NonNull
  public final UCTextView tvTitle;

  @NonNull
  public final CachedImageView tvTitleImage;

  /**
   * Parameters follow the order in which bind passes the views, not the field order. Adding a view
   * means changing the field, this signature and the bind call together.
   */
  public MultipleCategoryAcceptInviteBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout containerLayout, @NonNull FrameLayout categoriesContainer,
      @NonNull IconTextView iconText, @NonNull Group multiCategoryContainer,
      @NonNull UCTextView rewardAmount, @NonNull UCTextView rewardDescription,
      @NonNull CachedImageView rewardIcon, @NonNull View separator,
      @NonNull LinearLayout singleCategoryContainer, @NonNull UCTextView singleCategoryText,
      @NonNull CachedImageView tvImage, @NonNull UCTextView tvTitle,
      @NonNull CachedImageView tvTitleImage, @NonNull ConstraintLayout acceptInviteLayout,
      @NonNull CachedImageView rewardImage) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.categoriesContainer = categoriesContainer;
    this.iconText = iconText;
    this.multiCategoryContainer = multiCategoryContainer;
    this.rewardAmount = rewardAmount;
    this.rewardDescription = rewardDescription;
    this.rewardIcon = rewardIcon;
    this.separator = separator;
    this.singleCategoryContainer = singleCategoryContainer;
    this.singleCategoryText = singleCategoryText;
    this.tvImage = tvImage;
    this.tvTitle = tvTitle;
    this.tvTitleImage = tvTitleImage;
    this.acceptInviteLayout = acceptInviteLayout;
    this.rewardImage = rewardImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // rootLayout is the view that inflate created; callers attach or show this view.
    return rootLayout;
  }

  @NonNull
  public static MultipleCategoryAcceptInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleCategoryAcceptInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds LayoutParams for the
    // root from its XML. Attaching is done separately below, only when requested.
    View root = inflater.inflate(LayoutRes2.uc_multiple_category_accept_invite, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleCategoryAcceptInviteBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before searching. When a lookup fails and breaks out of the
    // missingId block, id still names the absent view.
    int id;
    missingId: {
      // The root is cast without a lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error below.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = ViewIds.categories_container;
      // findChildViewById searches the root's descendants; a null result means no view with that
      // ID exists there.
      FrameLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = ViewIds.iconTextView6;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ViewIds.multi_category_container;
      Group multiCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiCategoryContainer == null) {
        break missingId;
      }

      id = ViewIds.reward_amount;
      UCTextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = ViewIds.reward_description;
      UCTextView rewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = ViewIds.reward_icon;
      CachedImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = ViewIds.seperator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.single_category_container;
      LinearLayout singleCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleCategoryContainer == null) {
        break missingId;
      }

      id = ViewIds.single_category_text;
      UCTextView singleCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (singleCategoryText == null) {
        break missingId;
      }

      id = ViewIds.tv_image;
      CachedImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      UCTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title_image;
      CachedImageView tvTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleImage == null) {
        break missingId;
      }

      id = ViewIds.uc_multiple_category_accept_invite;
      ConstraintLayout acceptInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptInviteLayout == null) {
        break missingId;
      }

      id = ViewIds.uc_rewards_single_category_image;
      CachedImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the arguments keep the constructor's
      // positional order.
      return new MultipleCategoryAcceptInviteBinding((LinearLayout) rootView, containerLayout,
          categoriesContainer, iconText, multiCategoryContainer, rewardAmount, rewardDescription,
          rewardIcon, separator, singleCategoryContainer, singleCategoryText, tvImage, tvTitle,
          tvTitleImage, acceptInviteLayout, rewardImage);
    }
    // Example: if reward_icon is absent, the block breaks with id = ViewIds.reward_icon and the
    // message becomes "Missing required view with ID: " followed by that resource's full name.
    // Later lookups never run, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

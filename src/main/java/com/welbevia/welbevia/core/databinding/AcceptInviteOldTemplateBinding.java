/*
 * Binds the accept-invite layout, whose root ConstraintLayout holds a call-to-action text, two
 * cached images and four text views. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * required child by id and builds an instance that keeps direct references, so callers need no
 * further lookups. If any required child is absent, construction stops with an exception that
 * names the missing id.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * View binding for layout_accept_invite_old_template.
 */
public final class AcceptInviteOldTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final UCTextView ctaBookNow;

  @NonNull
  public final CachedImageView headerImage;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final UCTextView overlayAmount;

  @NonNull
  public final UCTextView overlayService;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final UCTextView title;

  public AcceptInviteOldTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull UCTextView ctaBookNow,
      @NonNull CachedImageView headerImage, @NonNull CachedImageView image,
      @NonNull UCTextView overlayAmount, @NonNull UCTextView overlayService,
      @NonNull UCTextView subtitle, @NonNull UCTextView title) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ctaBookNow = ctaBookNow;
    this.headerImage = headerImage;
    this.image = image;
    this.overlayAmount = overlayAmount;
    this.overlayService = overlayService;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptInviteOldTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptInviteOldTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params and the view is
    // added by hand below; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(LayoutRes2.layout_accept_invite_old_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptInviteOldTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block can name the missing view; a full run returns from inside the
    // block and never reaches the throw.
    missingId: {
      // The root itself serves as the container, so this cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewIds.cta_book_now;
      UCTextView ctaBookNow = ViewBindings.findChildViewById(rootView, id);
      if (ctaBookNow == null) {
        break missingId;
      }

      id = ViewIds.cv_header_image;
      CachedImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.cv_image;
      CachedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.cv_overlay_amount;
      UCTextView overlayAmount = ViewBindings.findChildViewById(rootView, id);
      if (overlayAmount == null) {
        break missingId;
      }

      id = ViewIds.cv_overlay_service;
      UCTextView overlayService = ViewBindings.findChildViewById(rootView, id);
      if (overlayService == null) {
        break missingId;
      }

      id = ViewIds.cv_subtitle;
      UCTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.cv_title;
      UCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every child was checked non-null above, which matches the NonNull contract on the fields.
      return new AcceptInviteOldTemplateBinding((ConstraintLayout) rootView, containerLayout,
          ctaBookNow, headerImage, image, overlayAmount, overlayService, subtitle, title);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

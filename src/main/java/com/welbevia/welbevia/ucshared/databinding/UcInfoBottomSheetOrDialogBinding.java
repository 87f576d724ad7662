/*
 * Binds the info bottom sheet or dialog layout to typed fields for its texts, buttons, progress
 * bar and a constraint Group. inflate builds the view tree and passes it to bind, which looks up
 * eight children by id under the root. The binding is constructed only when all eight are present;
 * otherwise a NullPointerException names the first missing id. The root fills two fields, rootView
 * and bodyLayout, so both refer to one ConstraintLayout.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.LayoutIds;
import com.welbevia.welbevia.ucshared.ResourceIds;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.UcProgressBar;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class UcInfoBottomSheetOrDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root here, so changing bodyLayout's padding or
   * visibility changes rootView as well.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * toggling it affects several children at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final IconTextView closeButton;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final UCTextView primaryCta;

  @NonNull
  public final UcProgressBar progressBar;

  @NonNull
  public final UCTextView secondaryCta;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final UCTextView title;

  public UcInfoBottomSheetOrDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull Group group,
      @NonNull IconTextView closeButton, @NonNull LinearLayout ctaContainer,
      @NonNull UCTextView primaryCta, @NonNull UcProgressBar progressBar,
      @NonNull UCTextView secondaryCta, @NonNull UCTextView subtitle,
      @NonNull UCTextView title) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.group = group;
    this.closeButton = closeButton;
    this.ctaContainer = ctaContainer;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.secondaryCta = secondaryCta;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, which leaves placing the root up to the caller.
   */
  @NonNull
  public static UcInfoBottomSheetOrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent itself only when attachToParent is true.
   */
  @NonNull
  public static UcInfoBottomSheetOrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.uc_info_bottom_sheet_or_dialog_ui_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bodyLayout comes from casting the root before any lookup. A root that is not a
   * ConstraintLayout therefore fails with ClassCastException before any id is checked, rather than
   * with the missing-view message.
   */
  @NonNull
  public static UcInfoBottomSheetOrDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be named in the exception.
    int id;
    missingId: {
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      // The Group is checked first, so if it is missing, the message names its id even when other
      // children are also absent.
      id = ResourceIds.c;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.uc_info_bottom_sheet_or_dialog_close_button;
      IconTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.uc_info_bottom_sheet_or_dialog_cta_container;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = ResourceIds.uc_info_bottom_sheet_or_dialog_primary_cta;
      UCTextView primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = ResourceIds.uc_info_bottom_sheet_or_dialog_progress_bar;
      UcProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.uc_info_bottom_sheet_or_dialog_secondary_cta;
      UCTextView secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = ResourceIds.uc_info_bottom_sheet_or_dialog_subtitle;
      UCTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.uc_info_bottom_sheet_or_dialog_title;
      UCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, through bodyLayout, as the
      // body, giving two fields for the same object.
      return new UcInfoBottomSheetOrDialogBinding((ConstraintLayout) rootView, bodyLayout, group,
          closeButton, ctaContainer, primaryCta, progressBar, secondaryCta, subtitle, title);
    }
    // id still holds the last id tried, which is exactly the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

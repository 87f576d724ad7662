/*
 * Holds typed references to the views of the bottom sheet layout so callers don't have to look
 * them up again. inflate builds the view tree from the layout and hands it to bind. bind finds
 * seven required children by id under the root and passes them, with the root cast to
 * ConstraintLayout, to the constructor. If any lookup returns null, bind stops at the first
 * missing child and throws with that id's resource name, so a binding is never built with only
 * some of its views.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.LayoutIds;
import com.welbevia.welbevia.ucshared.ResourceIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * Each public field is a child of rootView found by id in bind. Adding a view means adding a
 * field, a constructor parameter and a lookup in bind together.
 */
public final class UcBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CachedImageView anchorImage;

  @NonNull
  public final IconTextView closeBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout sheetFrame;

  @NonNull
  public final UCTextView topDivider;

  /**
   * Only stores what it is given and does no lookup or null check of its own, so a direct caller
   * must pass views from the same tree.
   */
  public UcBottomSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CachedImageView anchorImage, @NonNull IconTextView closeBtn,
      @NonNull LinearLayout container, @NonNull LinearLayout contentLayout,
      @NonNull Guideline guideline, @NonNull FrameLayout sheetFrame,
      @NonNull UCTextView topDivider) {
    this.rootView = rootView;
    this.anchorImage = anchorImage;
    this.closeBtn = closeBtn;
    this.container = container;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.sheetFrame = sheetFrame;
    this.topDivider = topDivider;
  }

  /**
   * Meets the ViewBinding contract by returning the same top-level view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the inflater only uses parent for layout params, then
   * adds the root to parent itself when asked; the root is never added twice.
   */
  @NonNull
  public static UcBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.uc_bottom_sheet_dialog_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order: anchor image, close button, container, content layout,
   * guideline, sheet frame, top divider. Any failed lookup leaves the labelled block and jumps to
   * the throw; reaching the return means all seven were found.
   */
  @NonNull
  public static UcBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be named in the exception.
    int id;
    missingId: {
      id = ResourceIds.anchor_image;
      CachedImageView anchorImage = ViewBindings.findChildViewById(rootView, id);
      if (anchorImage == null) {
        break missingId;
      }

      id = ResourceIds.close_btn;
      IconTextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ResourceIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.sheetFrame;
      FrameLayout sheetFrame = ViewBindings.findChildViewById(rootView, id);
      if (sheetFrame == null) {
        break missingId;
      }

      id = ResourceIds.top_divider;
      UCTextView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new UcBottomSheetDialogFragmentBinding((ConstraintLayout) rootView, anchorImage,
          closeBtn, container, contentLayout, guideline, sheetFrame, topDivider);
    }
    // getResourceName turns the numeric id into a package:type/name string, so a missing close
    // button is reported with a name ending in id/close_btn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

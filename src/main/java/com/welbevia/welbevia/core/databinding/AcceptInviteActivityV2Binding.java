/*
 * Holds typed references to the views of the accept-invite screen so callers do not look them up
 * repeatedly. inflate creates the layout detached from any parent, adds it to the parent if asked,
 * and hands the root to bind. bind looks up eight required child views by ID in a fixed order. It
 * stops at the first lookup that returns null and throws a NullPointerException naming that ID.
 * Otherwise it builds a holder whose fields are final and set once in the constructor.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.R;
import com.welbevia.welbevia.widgetstore.UcProgressBar;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class AcceptInviteActivityV2Binding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a RelativeLayout or
   * bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout root;

  @androidx.annotation.NonNull
  public final FrameLayout bottomSheetsFrameGroup;

  @androidx.annotation.NonNull
  public final UCTextView infoSectionHeader;

  @androidx.annotation.NonNull
  public final LinearLayout infoSectionImage;

  /**
   * Looked up under R.id.info_seperator, whose spelling differs from this field's name; the ID in
   * the layout must match that spelling for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final View infoSeparator;

  @androidx.annotation.NonNull
  public final FrameLayout loginSignupFrame;

  @androidx.annotation.NonNull
  public final FrameLayout otpFrame;

  @androidx.annotation.NonNull
  public final UcProgressBar progressBar;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  public AcceptInviteActivityV2Binding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull FrameLayout bottomSheetsFrameGroup,
      @androidx.annotation.NonNull UCTextView infoSectionHeader,
      @androidx.annotation.NonNull LinearLayout infoSectionImage,
      @androidx.annotation.NonNull View infoSeparator,
      @androidx.annotation.NonNull FrameLayout loginSignupFrame,
      @androidx.annotation.NonNull FrameLayout otpFrame,
      @androidx.annotation.NonNull UcProgressBar progressBar,
      @androidx.annotation.NonNull Toolbar toolbar) {
    this.root = root;
    this.bottomSheetsFrameGroup = bottomSheetsFrameGroup;
    this.infoSectionHeader = infoSectionHeader;
    this.infoSectionImage = infoSectionImage;
    this.infoSeparator = infoSeparator;
    this.loginSignupFrame = loginSignupFrame;
    this.otpFrame = otpFrame;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AcceptInviteActivityV2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AcceptInviteActivityV2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so the returned view is the
    // layout root rather than the parent; passing parent still lets the inflater build layout
    // params for it.
    View root = inflater.inflate(R.layout.layout_accept_invite_activity_v2, parent, false);
    // Passing true with a null parent throws NullPointerException here, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AcceptInviteActivityV2Binding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.bottom_sheets_frame_group;
      FrameLayout bottomSheetsFrameGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetsFrameGroup == null) {
        break missingId;
      }

      id = R.id.info_section_header;
      UCTextView infoSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionHeader == null) {
        break missingId;
      }

      id = R.id.info_section_image;
      LinearLayout infoSectionImage = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionImage == null) {
        break missingId;
      }

      id = R.id.info_seperator;
      View infoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (infoSeparator == null) {
        break missingId;
      }

      id = R.id.login_signup_framelayout;
      FrameLayout loginSignupFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginSignupFrame == null) {
        break missingId;
      }

      id = R.id.otp_framelayout;
      FrameLayout otpFrame = ViewBindings.findChildViewById(rootView, id);
      if (otpFrame == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      UcProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new AcceptInviteActivityV2Binding((RelativeLayout) rootView, bottomSheetsFrameGroup,
          infoSectionHeader, infoSectionImage, infoSeparator, loginSignupFrame, otpFrame,
          progressBar, toolbar);
    }
    // getResourceName gives the package:type/name form of the failing ID; for example, a missing
    // toolbar yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

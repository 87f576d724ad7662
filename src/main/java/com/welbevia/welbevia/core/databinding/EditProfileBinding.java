/*
 * View binding for the edit-profile screen. inflate loads the layout and hands its root to bind.
 * bind looks up nineteen child views by ID and passes them, with the root, to the constructor. The
 * root must be a LinearLayout, and it is stored twice, as rootView and as rootContainer. If any
 * lookup fails, bind stops at the first missing view and throws a NullPointerException naming that
 * view's resource. Every field can be final and non-null because the constructor is reached only
 * after all lookups have succeeded.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.TitleWidget;
import com.welbevia.welbevia.widgetstore.UcProgressBar;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * A view binding class for the layout: {@code R.layout.activity_edit_profile}
 */
public final class EditProfileBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout emailContainer;

  @NonNull
  public final UCEditText emailText;

  @NonNull
  public final UCEditText nameText;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final UCTextView isdCodeText;

  @NonNull
  public final UCEditText phoneText;

  @NonNull
  public final UCTextView updateButton;

  @NonNull
  public final UCTextView emailTitle;

  @NonNull
  public final View emailUnderline;

  @NonNull
  public final CachedImageView countryFlag;

  @NonNull
  public final LinearLayoutCompat phoneNumberLayout;

  @NonNull
  public final UcProgressBar progressBar;

  @NonNull
  public final UCTextView phoneTitle;

  @NonNull
  public final View phoneUnderline;

  @NonNull
  public final RelativeLayout updateButtonContainer;

  /**
   * This is the same object as rootView, because bind fills both from the one root cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UCTextView nameIndicator;

  @NonNull
  public final TitleWidget nameTitle;

  /**
   * Stores the views as given, without checks. bind is the path that ensures each of them was
   * found.
   */
  public EditProfileBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout emailContainer, @NonNull UCEditText emailText,
      @NonNull UCEditText nameText, @NonNull RelativeLayout phoneContainer,
      @NonNull UCTextView isdCodeText, @NonNull UCEditText phoneText,
      @NonNull UCTextView updateButton, @NonNull UCTextView emailTitle,
      @NonNull View emailUnderline, @NonNull CachedImageView countryFlag,
      @NonNull LinearLayoutCompat phoneNumberLayout, @NonNull UcProgressBar progressBar,
      @NonNull UCTextView phoneTitle, @NonNull View phoneUnderline,
      @NonNull RelativeLayout updateButtonContainer, @NonNull LinearLayout rootContainer,
      @NonNull Toolbar toolbar, @NonNull UCTextView nameIndicator,
      @NonNull TitleWidget nameTitle) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.emailContainer = emailContainer;
    this.emailText = emailText;
    this.nameText = nameText;
    this.phoneContainer = phoneContainer;
    this.isdCodeText = isdCodeText;
    this.phoneText = phoneText;
    this.updateButton = updateButton;
    this.emailTitle = emailTitle;
    this.emailUnderline = emailUnderline;
    this.countryFlag = countryFlag;
    this.phoneNumberLayout = phoneNumberLayout;
    this.progressBar = progressBar;
    this.phoneTitle = phoneTitle;
    this.phoneUnderline = phoneUnderline;
    this.updateButtonContainer = updateButtonContainer;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.nameIndicator = nameIndicator;
    this.nameTitle = nameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater gives the root no
   * layout params derived from a container.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the returned view is the layout root
    // itself and not the parent. Attaching is then done by hand below.
    View root = inflater.inflate(com.welbevia.welbevia.core.R.layout.activity_edit_profile, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the inflated root whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each step sets id before its lookup and leaves the labelled block on null. Falling out of
    // the block therefore always means the current id was not found.
    missingId: {
      id = ViewIds.edit_profile_container;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this ID fails with a ClassCastException on assignment rather than with the
      // missing-ID error.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_email_container;
      RelativeLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_email_text;
      UCEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_name_text;
      UCEditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_phone_container;
      RelativeLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_phone_isd_code_text;
      UCTextView isdCodeText = ViewBindings.findChildViewById(rootView, id);
      if (isdCodeText == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_phone_text;
      UCEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_update_button;
      UCTextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Example: if this lookup returns null, id still equals ViewIds.email_title when control
      // leaves the block, and the thrown message names that ID's resource.
      id = ViewIds.email_title;
      UCTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = ViewIds.email_underline;
      View emailUnderline = ViewBindings.findChildViewById(rootView, id);
      if (emailUnderline == null) {
        break missingId;
      }

      id = ViewIds.iv_country_flag;
      CachedImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = ViewIds.linear_phone_number;
      LinearLayoutCompat phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = ViewIds.pb_edit_profile;
      UcProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.phone_title;
      UCTextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = ViewIds.phone_underline;
      View phoneUnderline = ViewBindings.findChildViewById(rootView, id);
      if (phoneUnderline == null) {
        break missingId;
      }

      id = ViewIds.rl_update_button_container;
      RelativeLayout updateButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonContainer == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself is the container. A root that is not a
      // LinearLayout fails at this cast with a ClassCastException instead of the missing-ID error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_name_indicator;
      UCTextView nameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (nameIndicator == null) {
        break missingId;
      }

      id = ViewIds.tw_name_title;
      TitleWidget nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded. The root is passed twice, once as
      // rootView and once as rootContainer.
      return new EditProfileBinding((LinearLayout) rootView, scrollView, emailContainer, emailText,
          nameText, phoneContainer, isdCodeText, phoneText, updateButton, emailTitle,
          emailUnderline, countryFlag, phoneNumberLayout, progressBar, phoneTitle, phoneUnderline,
          updateButtonContainer, rootContainer, toolbar, nameIndicator, nameTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

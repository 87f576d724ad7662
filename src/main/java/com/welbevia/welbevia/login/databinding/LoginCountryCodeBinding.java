/*
 * Binds the country-code and mobile-number input layout: bind looks up five required child views
 * by ID, in field order, and wraps them with the LinearLayout root. A missing view stops the
 * lookup and throws NullPointerException naming the first absent ID. LoginSignupBottomSheetBinding
 * calls bind on its included copy of this layout, so it works on any view whose children carry
 * these IDs.
 */
package com.welbevia.welbevia.login.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class LoginCountryCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView itvCountryDropdown;

  @NonNull
  public final CachedImageView ivCountryFlag;

  @NonNull
  public final LinearLayout llCountryCodeContainer;

  /**
   * Same object as rootView; bind does not look it up separately.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final UCEditText mobileNumberText;

  @NonNull
  public final UCTextView tvCountryCallingCode;

  public LoginCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvCountryDropdown, @NonNull CachedImageView ivCountryFlag,
      @NonNull LinearLayout llCountryCodeContainer, @NonNull LinearLayout mainContainer,
      @NonNull UCEditText mobileNumberText, @NonNull UCTextView tvCountryCallingCode) {
    this.rootView = rootView;
    this.itvCountryDropdown = itvCountryDropdown;
    this.ivCountryFlag = ivCountryFlag;
    this.llCountryCodeContainer = llCountryCodeContainer;
    this.mainContainer = mainContainer;
    this.mobileNumberText = mobileNumberText;
    this.tvCountryCallingCode = tvCountryCallingCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCountryCodeBinding bind(@NonNull View rootView) {

    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = com.welbevia.welbevia.login.ViewIds.itv_country_dropdown;
      IconTextView itvCountryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (itvCountryDropdown == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.login.ViewIds.iv_country_flag;
      CachedImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.login.ViewIds.ll_country_code_container;
      LinearLayout llCountryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCodeContainer == null) {
        break missingId;
      }

      // Taken from the root itself rather than by ID, so no break can happen here, and rootView
      // must be a LinearLayout or the cast throws ClassCastException.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = com.welbevia.welbevia.login.ViewIds.mobile_number_text;
      UCEditText mobileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberText == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.login.ViewIds.tv_country_calling_code;
      UCTextView tvCountryCallingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCallingCode == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root view.
      return new LoginCountryCodeBinding((LinearLayout) rootView, itvCountryDropdown, ivCountryFlag,
          llCountryCodeContainer, mainContainer, mobileNumberText, tvCountryCallingCode);
    }
    // Reached only through a break; getResourceName turns the failing numeric ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

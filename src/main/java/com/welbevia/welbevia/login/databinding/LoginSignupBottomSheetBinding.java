/*
 * Binds the login/signup bottom sheet, whose root is a UcFrameLayout. Besides plain views it holds
 * three nested bindings for included layouts: the mobile number input, the login button and the
 * opt-in switch item. bind finds each child by ID in field order, binds each included layout with
 * its own bind as soon as it is found, and throws NullPointerException naming the first missing
 * ID.
 */
package com.welbevia.welbevia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.login.LoginLayouts;
import com.welbevia.welbevia.ucshared.databinding.SwitchItemBinding;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class LoginSignupBottomSheetBinding implements ViewBinding {
  @NonNull
  public final UcFrameLayout rootView;

  /**
   * A nested binding, not a view; its root is the included view found by the
   * login_bottom_sheet_mobile_input ID.
   */
  @NonNull
  public final LoginCountryCodeBinding loginBottomSheetMobileInput;

  @NonNull
  public final UCTextView loginSignupBsHeader;

  @NonNull
  public final LoginButtonBinding loginSignupButton;

  @NonNull
  public final LinearLayout loginSignupContainer;

  @NonNull
  public final UCTextView loginSignupInfoText;

  @NonNull
  public final SwitchItemBinding whatsappOptinContainer;

  public LoginSignupBottomSheetBinding(@NonNull UcFrameLayout rootView,
      @NonNull LoginCountryCodeBinding loginBottomSheetMobileInput,
      @NonNull UCTextView loginSignupBsHeader, @NonNull LoginButtonBinding loginSignupButton,
      @NonNull LinearLayout loginSignupContainer, @NonNull UCTextView loginSignupInfoText,
      @NonNull SwitchItemBinding whatsappOptinContainer) {
    this.rootView = rootView;
    this.loginBottomSheetMobileInput = loginBottomSheetMobileInput;
    this.loginSignupBsHeader = loginSignupBsHeader;
    this.loginSignupButton = loginSignupButton;
    this.loginSignupContainer = loginSignupContainer;
    this.loginSignupInfoText = loginSignupInfoText;
    this.whatsappOptinContainer = whatsappOptinContainer;
  }

  @Override
  @NonNull
  public UcFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSignupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's own root; when attaching is
    // requested the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(LoginLayouts.login_signup_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSignupBottomSheetBinding bind(@NonNull View rootView) {

    // Set before each lookup; after a break it is the ID that was not found.
    int id;
    missingId: {
      id = com.welbevia.welbevia.login.ViewIds.login_bottom_sheet_mobile_input;
      // Looked up as a plain View because the typed fields come from the nested binding below.
      View loginBottomSheetMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomSheetMobileInput == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, this nested bind throws its own
      // NullPointerException naming that inner ID, before any later outer ID is checked.
      LoginCountryCodeBinding binding_loginBottomSheetMobileInput = LoginCountryCodeBinding.bind(loginBottomSheetMobileInput);

      id = com.welbevia.welbevia.login.ViewIds.login_signup_bs_header;
      UCTextView loginSignupBsHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginSignupBsHeader == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.login.ViewIds.login_signup_button;
      View loginSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSignupButton == null) {
        break missingId;
      }
      // Same pattern as the mobile input: a missing inner text view fails here with the inner ID.
      LoginButtonBinding binding_loginSignupButton = LoginButtonBinding.bind(loginSignupButton);

      id = com.welbevia.welbevia.login.ViewIds.login_signup_container;
      LinearLayout loginSignupContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginSignupContainer == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.login.ViewIds.login_signup_info_text;
      UCTextView loginSignupInfoText = ViewBindings.findChildViewById(rootView, id);
      if (loginSignupInfoText == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.login.ViewIds.whatsapp_optin_container;
      View whatsappOptinContainer = ViewBindings.findChildViewById(rootView, id);
      if (whatsappOptinContainer == null) {
        break missingId;
      }
      // The opt-in container is kept as its own binding type rather than stored as a view.
      SwitchItemBinding binding_whatsappOptinContainer = SwitchItemBinding.bind(whatsappOptinContainer);

      // Reached only when all six children were found; rootView must be a UcFrameLayout or this
      // cast throws ClassCastException.
      return new LoginSignupBottomSheetBinding((UcFrameLayout) rootView,
          binding_loginBottomSheetMobileInput, loginSignupBsHeader, binding_loginSignupButton,
          loginSignupContainer, loginSignupInfoText, binding_whatsappOptinContainer);
    }
    // Failures inside LoginCountryCodeBinding.bind and LoginButtonBinding.bind throw from those
    // methods and never reach here; only outer IDs are reported at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

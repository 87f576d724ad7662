/*
 * Binds the web view screen layout to typed fields: a WebView, its toolbar and title, two progress
 * bars and two frame containers. inflate creates the layout from activity_web_view, and bind
 * resolves each required child by id. bind returns a binding only when all six are found;
 * otherwise it throws with the first missing id's resource name. The root is exposed twice, as
 * rootView and as root.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.R;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loginSignupFrame;

  /**
   * Same object as rootView; bind takes it from the cast root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout otpFrame;

  @NonNull
  public final UCTextView toolbarTitle;

  @NonNull
  public final WebView webview;

  /**
   * Two separate progress bars are bound, found under webview_progress and
   * webview_progress_circular; showing or hiding either is up to callers.
   */
  @NonNull
  public final ProgressBar webviewProgress;

  @NonNull
  public final ProgressBar webviewProgressCircular;

  @NonNull
  public final Toolbar webviewToolbar;

  public WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loginSignupFrame, @NonNull ConstraintLayout root,
      @NonNull FrameLayout otpFrame, @NonNull UCTextView toolbarTitle, @NonNull WebView webview,
      @NonNull ProgressBar webviewProgress, @NonNull ProgressBar webviewProgressCircular,
      @NonNull Toolbar webviewToolbar) {
    this.rootView = rootView;
    this.loginSignupFrame = loginSignupFrame;
    this.root = root;
    this.otpFrame = otpFrame;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
    this.webviewProgress = webviewProgress;
    this.webviewProgressCircular = webviewProgressCircular;
    this.webviewToolbar = webviewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root, so the returned view is the layout root and the
    // addView below is the only attachment path.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_signup_framelayout;
      FrameLayout loginSignupFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginSignupFrame == null) {
        break missingId;
      }

      // Needs no lookup, so it cannot break to the error path, but the cast throws
      // ClassCastException if the root is not a ConstraintLayout. It runs after the first lookup,
      // so a missing login_signup_framelayout is reported before any cast failure.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.otp_framelayout;
      FrameLayout otpFrame = ViewBindings.findChildViewById(rootView, id);
      if (otpFrame == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      UCTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      id = R.id.webview_progress_circular;
      ProgressBar webviewProgressCircular = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressCircular == null) {
        break missingId;
      }

      id = R.id.webview_toolbar;
      Toolbar webviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewToolbar == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, loginSignupFrame, root, otpFrame,
          toolbarTitle, webview, webviewProgress, webviewProgressCircular, webviewToolbar);
    }
    // id holds the last id tried, which is the missing one, because every successful lookup is
    // followed by a reassignment before the next search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the home container layout: a FrameLayout root holding the fragment container,
 * an included toolbar, and a login container with its text. inflate builds the view tree and
 * passes it to bind, which finds each child in a fixed order, wraps the toolbar in its own
 * ToolbarHeaderBinding, and throws with the first missing id's name.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class HomeContainerFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ToolbarHeaderBinding toolbar;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final UCTextView loginText;

  public HomeContainerFragmentBinding(@NonNull FrameLayout root,
      @NonNull RelativeLayout fragmentContainer, @NonNull ToolbarHeaderBinding toolbar,
      @NonNull LinearLayout loginContainer, @NonNull UCTextView loginText) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.loginContainer = loginContainer;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutRes2.home_container_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContainerFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name below.
    int id;
    missingId: {
      id = ViewIds.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.home_container_toolbar;
      // Found as a plain View because it is bound as a nested ToolbarHeaderBinding rather than
      // used directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from this call before the login views are
      // looked up.
      ToolbarHeaderBinding binding_toolbar = ToolbarHeaderBinding.bind(toolbar);

      id = ViewIds.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_login;
      UCTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails with ClassCastException only after
      // all four lookups succeed.
      return new HomeContainerFragmentBinding((FrameLayout) rootView, fragmentContainer,
          binding_toolbar, loginContainer, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

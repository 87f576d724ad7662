/*
 * Holds the views of the reward fragment layout. inflate inflates the layout and attaches it to
 * the parent only when asked, then hands the result to bind. bind finds seven required child views
 * by id in a fixed order, and binds the toolbar as its own nested binding. When any of them is
 * absent, bind throws an exception that names the resource of the first missing id. On success it
 * returns a holder whose view fields are final.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.NoInternetView;
import com.welbevia.welbevia.widgetstore.UcProgressBar;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class RewardFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final UcProgressBar progressBar;

  @NonNull
  public final NoInternetView noInternetView;

  @NonNull
  public final ToolbarHeaderBinding toolbarBinding;

  @NonNull
  public final UCTextView tvLogin;

  public RewardFragmentBinding(@NonNull FrameLayout root,
      @NonNull RelativeLayout fragmentContainer, @NonNull ImageView imageView,
      @NonNull LinearLayout loginContainer, @NonNull UcProgressBar progressBar,
      @NonNull NoInternetView noInternetView, @NonNull ToolbarHeaderBinding toolbarBinding,
      @NonNull UCTextView tvLogin) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
    this.loginContainer = loginContainer;
    this.progressBar = progressBar;
    this.noInternetView = noInternetView;
    this.toolbarBinding = toolbarBinding;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attaching it is left to addView. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(
        LayoutRes2.layout_bottom_navigation_reward_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error after the block names the view that was not
    // found.
    int id;
    // Every break leaves this labeled block and goes to the throw. Only a full pass returns.
    missingId: {
      id = ViewIds.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.imageView3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      UcProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.reward_no_network_view;
      NoInternetView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = ViewIds.rewards_fragment_toolbar;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, whose bind may throw for its own missing
      // children.
      ToolbarHeaderBinding binding_toolbarBinding = ToolbarHeaderBinding.bind(toolbarBinding);

      id = ViewIds.tv_login;
      UCTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A root of any other type throws ClassCastException.
      return new RewardFragmentBinding((FrameLayout) rootView, fragmentContainer, imageView,
          loginContainer, progressBar, noInternetView, binding_toolbarBinding, tvLogin);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

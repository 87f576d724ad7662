package com.braderia.tabLayout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.braderia.tabLayout.TabLayoutLayouts;
import com.braderia.tabLayout.ViewIds;
import com.braderia.tabLayout.views.BarView;
import com.braderia.tabLayout.views.PageView;

/**
 * Binds the tab layout screen's inflated view tree to typed, final fields that are set once in the
 * constructor. inflate builds the tree from activity_tab_layout and hands the root to bind. bind
 * looks up five required child views by id under that root. It returns a binding only when every
 * child is found, and otherwise throws naming the first id it could not find. The root view itself
 * must be a ConstraintLayout.
 */
public final class ActivityTabLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LottieAnimationView loaderAnimation;

  @NonNull
  public final ConstraintLayout loaderContainer;

  @NonNull
  public final PageView pageView;

  public ActivityTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull BarView barView,
      @NonNull FrameLayout fragmentContainer, @NonNull LottieAnimationView loaderAnimation,
      @NonNull ConstraintLayout loaderContainer, @NonNull PageView pageView) {
    this.rootView = rootView;
    this.barView = barView;
    this.fragmentContainer = fragmentContainer;
    this.loaderAnimation = loaderAnimation;
    this.loaderContainer = loaderContainer;
    this.pageView = pageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes get no parent
    // layout params, and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the parent only supplies layout params; with true, LayoutInflater would
    // return the parent instead of the layout root. Attaching is done explicitly below.
    View root = inflater.inflate(TabLayoutLayouts.activity_tab_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view, and the remaining lookups are skipped. The order barView, fragment_container,
    // loaderAnimation, loaderContainer, pageView decides which id is reported when several are
    // absent.
    missingId: {
      id = ViewIds.barView;
      BarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.loaderAnimation;
      LottieAnimationView loaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnimation == null) {
        break missingId;
      }

      id = ViewIds.loaderContainer;
      ConstraintLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = ViewIds.pageView;
      PageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      // The cast runs only after all five children were found, and it throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityTabLayoutBinding((ConstraintLayout) rootView, barView, fragmentContainer,
          loaderAnimation, loaderContainer, pageView);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name for the message, and it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

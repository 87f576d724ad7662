package com.braderia.tabLayout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.braderia.tabLayout.TabLayoutLayouts;
import com.braderia.tabLayout.ViewIds;

/**
 * Binds one animated tab item's view tree to typed final fields: counter text, a dot view, a
 * Lottie animation view, a label and the root. inflate builds the tree from lottie_tab_item and
 * passes it to bind. bind resolves each child by id and returns a binding, or throws
 * NullPointerException naming the first id not found. It has the same counter, dot and label ids
 * as the default item, with tab_lottie in place of tab_icon.
 */
public final class LottieTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final View icDot;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final LottieAnimationView tabLottie;

  @NonNull
  public final TextView tabText;

  public LottieTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counterText,
      @NonNull View icDot, @NonNull ConstraintLayout tabContainer,
      @NonNull LottieAnimationView tabLottie, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.counterText = counterText;
    this.icDot = icDot;
    this.tabContainer = tabContainer;
    this.tabLottie = tabLottie;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only provides layout params, then attaches
    // explicitly if asked. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(TabLayoutLayouts.lottie_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is counter_text, ic_dot, tab_lottie, tab_text; id always holds the id being
    // searched when a break leaves the block.
    missingId: {
      id = ViewIds.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ViewIds.ic_dot;
      View icDot = ViewBindings.findChildViewById(rootView, id);
      if (icDot == null) {
        break missingId;
      }

      // There is no lookup for tabContainer, because the root cast to ConstraintLayout is reused.
      // tabContainer and rootView are one object, and the cast fails before tab_lottie is searched
      // if the root has another type.
      ConstraintLayout tabContainer = (ConstraintLayout) rootView;

      id = ViewIds.tab_lottie;
      LottieAnimationView tabLottie = ViewBindings.findChildViewById(rootView, id);
      if (tabLottie == null) {
        break missingId;
      }

      id = ViewIds.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Reached only when all four id lookups succeeded.
      return new LottieTabItemBinding((ConstraintLayout) rootView, counterText, icDot, tabContainer,
          tabLottie, tabText);
    }
    // Reached through a break; the message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

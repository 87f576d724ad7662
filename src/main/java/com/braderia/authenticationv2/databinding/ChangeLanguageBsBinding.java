/*
 * Gives typed, final references to the root LinearLayout and four child views of the
 * fragment_change_language_b_s layout. Both inflate overloads end in bind, which looks up content,
 * cta, subTitle and title in that order. It builds the object only when all four exist, and
 * otherwise throws a NullPointerException naming the first id it did not find. Each instance holds
 * only view references and shares no state with any other.
 */
package com.braderia.authenticationv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.LayoutIds;
import com.braderia.authenticationv2.ViewIds;
import com.braderia.uicomponents.UCPrimaryButton;
import com.braderia.uicomponents.UCTextView;

public final class ChangeLanguageBsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCTextView content;

  @NonNull
  public final UCPrimaryButton cta;

  @NonNull
  public final UCTextView subTitle;

  @NonNull
  public final UCTextView title;

  public ChangeLanguageBsBinding(@NonNull LinearLayout rootView, @NonNull UCTextView content,
      @NonNull UCPrimaryButton cta, @NonNull UCTextView subTitle, @NonNull UCTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.cta = cta;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageBsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes have no
    // parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguageBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's own root rather than parent, and parent
    // only supplies layout parameters. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.fragment_change_language_b_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageBsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.content;
      UCTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.cta;
      UCPrimaryButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = ViewIds.sub_title;
      UCTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      UCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind must be
      // given this layout's root.
      return new ChangeLanguageBsBinding((LinearLayout) rootView, content, cta, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

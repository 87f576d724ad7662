/*
 * Creates or wraps the recover-account bottom-sheet layout and exposes its call-to-action button
 * and a nested header binding. Both inflate overloads create the view from
 * fragment_recover_account_b_s and pass it to bind. bind looks up content, then cta, and throws a
 * NullPointerException naming the first absent one. The content child is wrapped in
 * TitleHeaderBinding, so header views are reached through content.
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

public final class RecoverAccountBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleHeaderBinding content;

  @NonNull
  public final UCPrimaryButton cta;

  public RecoverAccountBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TitleHeaderBinding content, @NonNull UCPrimaryButton cta) {
    this.rootView = rootView;
    this.content = content;
    this.cta = cta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverAccountBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoverAccountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root rather than the parent.
    // Attachment is done by hand afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_recover_account_b_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverAccountBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Only failed lookups break out of this labeled block; success returns inside it.
    missingId: {
      View content = ViewBindings.findChildViewById(rootView, ViewIds.content);
      if (content == null) {
        id = ViewIds.content;
        break missingId;
      }
      // The header is bound before cta is checked, so a missing header child is reported ahead of
      // a missing cta.
      TitleHeaderBinding contentBinding = TitleHeaderBinding.bind(content);

      UCPrimaryButton cta = ViewBindings.findChildViewById(rootView, ViewIds.cta);
      if (cta == null) {
        id = ViewIds.cta;
        break missingId;
      }

      // The root is cast to LinearLayout here; another root type fails with ClassCastException.
      return new RecoverAccountBottomSheetBinding((LinearLayout) rootView, contentBinding, cta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

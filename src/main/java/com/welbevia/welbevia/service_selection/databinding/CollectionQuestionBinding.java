/*
 * Wraps an inflated collection-question section in typed, non-null view references: a
 * ConstraintLayout root, a nested bottom-CTA binding, two dividers, a RelativeLayout container, a
 * RecyclerView list and a heading text view. inflate builds the tree from
 * ServiceSelectionLayouts.collection_question_layout, optionally attaches it, then hands it to
 * bind. bind resolves each child by id in field order and either returns a fully populated binding
 * or throws naming the first id it could not find.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class CollectionQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DynamicPricingSheetCtaBinding bottomCta;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final UCTextView tvHeading;

  /**
   * Stores the references as given, with no lookup or check; bind is the path that guarantees each
   * view was found under the root.
   */
  public CollectionQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicPricingSheetCtaBinding bottomCta, @NonNull View divider1,
      @NonNull View divider2, @NonNull RelativeLayout fragmentContainer,
      @NonNull RecyclerView questionList, @NonNull UCTextView tvHeading) {
    this.rootView = rootView;
    this.bottomCta = bottomCta;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.fragmentContainer = fragmentContainer;
    this.questionList = questionList;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it, so attaching is left to the flag below.
    View root = inflater.inflate(ServiceSelectionLayouts.collection_question_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it; with
      // false, a null parent is accepted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.bottom_cta;
      View bottomCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomCta == null) {
        break missingId;
      }
      // bottom_cta is an included layout, so the found view is wrapped in its own
      // DynamicPricingSheetCtaBinding before the remaining lookups run.
      DynamicPricingSheetCtaBinding binding_bottomCta = DynamicPricingSheetCtaBinding.bind(bottomCta);

      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.question_list;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = ViewIds.tv_heading;
      UCTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new CollectionQuestionBinding((ConstraintLayout) rootView, binding_bottomCta, divider1,
          divider2, fragmentContainer, questionList, tvHeading);
    }
    // id still holds the failed lookup's id, so if only divider2 were absent, the message would
    // name the divider2 resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the FAQ list item layout under a ConstraintLayout root.
 * inflate builds the tree from LayoutIds.faq_list_item and hands it to bind, which resolves five
 * required children by id and either returns a binding holding them all or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.LayoutIds;
import com.welbevia.welbevia.ucshared.ResourceIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class FaqListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCTextView answerText;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final View divider;

  @NonNull
  public final CachedImageView expandButton;

  @NonNull
  public final UCTextView questionText;

  public FaqListItemBinding(@NonNull ConstraintLayout rootView, @NonNull UCTextView answerText,
      @NonNull View bottomPadding, @NonNull View divider, @NonNull CachedImageView expandButton,
      @NonNull UCTextView questionText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.bottomPadding = bottomPadding;
    this.divider = divider;
    this.expandButton = expandButton;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it without adding
    // the view; the addView below is the only attach step and needs parent non-null.
    View root = inflater.inflate(LayoutIds.faq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed one; a layout
    // lacking the divider throws at the third lookup, after answer_text and bottom_padding
    // succeed.
    missingId: {
      id = ResourceIds.answer_text;
      UCTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = ResourceIds.bottom_padding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.expand_button;
      CachedImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = ResourceIds.question_text;
      UCTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast means a root of another type fails with a ClassCastException even when all five
      // children exist.
      return new FaqListItemBinding((ConstraintLayout) rootView, answerText, bottomPadding, divider,
          expandButton, questionText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

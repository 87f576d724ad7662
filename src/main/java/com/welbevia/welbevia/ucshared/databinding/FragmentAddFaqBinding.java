/*
 * Gives typed access to the add-FAQ fragment layout, a LinearLayout root with nine required
 * children. inflate creates the tree from LayoutIds.fragment_add_faq, optionally attaches it, and
 * passes it to bind; bind resolves the children by id in a fixed order, so it yields either a
 * binding whose every field is a found view or an exception.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welbevia.welbevia.ucshared.LayoutIds;
import com.welbevia.welbevia.ucshared.ResourceIds;
import com.welbevia.welbevia.widgetstore.UcSignatureButton;
import com.welbevia.welbevia.widgetstore.circle_loader.CircleLoadingView;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class FragmentAddFaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleLoadingView buttonProgress;

  @NonNull
  public final UCTextView buttonText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final UCTextView characterCount;

  @NonNull
  public final UCTextView description;

  @NonNull
  public final UcSignatureButton doneButton;

  @NonNull
  public final UCEditText questionInput;

  @NonNull
  public final UCTextView title;

  @NonNull
  public final UCTextView topDivider;

  /**
   * Stores the views as given without checking them; bind is the path that verifies they exist, so
   * a direct caller must supply the matching views itself.
   */
  public FragmentAddFaqBinding(@NonNull LinearLayout rootView,
      @NonNull CircleLoadingView buttonProgress, @NonNull UCTextView buttonText,
      @NonNull MaterialCardView card, @NonNull UCTextView characterCount,
      @NonNull UCTextView description, @NonNull UcSignatureButton doneButton,
      @NonNull UCEditText questionInput, @NonNull UCTextView title,
      @NonNull UCTextView topDivider) {
    this.rootView = rootView;
    this.buttonProgress = buttonProgress;
    this.buttonText = buttonText;
    this.card = card;
    this.characterCount = characterCount;
    this.description = description;
    this.doneButton = doneButton;
    this.questionInput = questionInput;
    this.title = title;
    this.topDivider = topDivider;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; when attachToParent is
    // true the parent must be non-null, as addView below is called on it.
    View root = inflater.inflate(LayoutIds.fragment_add_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFaqBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // With nine lookups, a layout missing only question_input fails on the seventh after six
    // successes, and the exception names question_input.
    missingId: {
      id = ResourceIds.button_progress;
      // findChildViewById is generic, so a child with the right id but another class fails at this
      // assignment with a ClassCastException rather than reaching the missing-id path.
      CircleLoadingView buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      id = ResourceIds.button_text;
      UCTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ResourceIds.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.character_count;
      UCTextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = ResourceIds.description;
      UCTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.done_button;
      UcSignatureButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ResourceIds.question_input;
      UCEditText questionInput = ViewBindings.findChildViewById(rootView, id);
      if (questionInput == null) {
        break missingId;
      }

      id = ResourceIds.title;
      UCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.top_divider;
      UCTextView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last check; a root of any other class throws here
      // after every child was found.
      return new FragmentAddFaqBinding((LinearLayout) rootView, buttonProgress, buttonText, card,
          characterCount, description, doneButton, questionInput, title, topDivider);
    }
    // Reached only through a break, so id is always the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

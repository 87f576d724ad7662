/*
 * Binds a layout whose LinearLayout root holds an AddButton2 and two UCTextViews bound from the
 * ids description and name. inflate builds the tree and hands its root to bind. bind looks up
 * add_button, description and name in that order and returns a binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.R;
import com.welbevia.welbevia.widgetstore.add_button_2.AddButton2;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * A view binding for the xml layout file.
 */
public final class VariantsSelectionBottomSheetTemplateTypeDefaultLayoutBinding implements ViewBinding {

  /**
   * Declared as LinearLayout so getRoot returns that type; the cast in bind enforces it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AddButton2 addButton;

  @NonNull
  public final UCTextView description;

  @NonNull
  public final UCTextView name;

  public VariantsSelectionBottomSheetTemplateTypeDefaultLayoutBinding(
      @NonNull LinearLayout rootView, @NonNull AddButton2 addButton,
      @NonNull UCTextView description, @NonNull UCTextView name) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantsSelectionBottomSheetTemplateTypeDefaultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; any attaching is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.variants_selection_bottom_sheet_template_type_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariantsSelectionBottomSheetTemplateTypeDefaultLayoutBinding bind(
      @NonNull View rootView) {
    // Example: if name is absent, add_button and description are found, the third check breaks out
    // with id equal to R.id.name, and the exception message names that resource; the two views
    // already found are dropped.
    int id;
    missingId: {
      id = R.id.add_button;
      AddButton2 addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.description;
      UCTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      UCTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new VariantsSelectionBottomSheetTemplateTypeDefaultLayoutBinding(
          (LinearLayout) rootView, addButton, description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

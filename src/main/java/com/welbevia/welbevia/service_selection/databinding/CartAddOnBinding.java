/*
 * Connects the cart add-on layout to nine typed children plus the ConstraintLayout root. inflate
 * creates the view tree and passes it to bind, which looks the children up one by one in field
 * order. The binding is built only when all nine exist; the first missing one stops bind with a
 * NullPointerException naming its id. The fields are final, so a binding keeps the same views for
 * its whole life.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.IdResources;
import com.welbevia.welbevia.service_selection.LayoutResources;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class CartAddOnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCTextView addOnCta;

  @NonNull
  public final View ctaDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final View infoDivider;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies visibility and elevation to the
   * views it references, so hiding it hides every view listed in it.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final UCTextView infoText;

  /**
   * This list is looked up by the id rv_addons, so the field name and the id differ. Keep both
   * sides in mind when renaming.
   */
  @NonNull
  public final RecyclerView addOnList;

  @NonNull
  public final UCTextView heading;

  @NonNull
  public final UCTextView sectionDescription;

  public CartAddOnBinding(@NonNull ConstraintLayout rootView, @NonNull UCTextView addOnCta,
      @NonNull View ctaDivider, @NonNull View divider, @NonNull View infoDivider,
      @NonNull Group infoGroup, @NonNull UCTextView infoText, @NonNull RecyclerView addOnList,
      @NonNull UCTextView heading, @NonNull UCTextView sectionDescription) {
    this.rootView = rootView;
    this.addOnCta = addOnCta;
    this.ctaDivider = ctaDivider;
    this.divider = divider;
    this.infoDivider = infoDivider;
    this.infoGroup = infoGroup;
    this.infoText = infoText;
    this.addOnList = addOnList;
    this.heading = heading;
    this.sectionDescription = sectionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root, not the parent. addView then attaches it
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutResources.cart_add_on_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartAddOnBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names exactly the view that
    // came back null. For example, if add_on_cta and cta_divider are found but divider is missing,
    // the message names divider.
    missingId: {
      id = IdResources.add_on_cta;
      UCTextView addOnCta = ViewBindings.findChildViewById(rootView, id);
      if (addOnCta == null) {
        break missingId;
      }

      id = IdResources.cta_divider;
      // The three dividers are bound as plain View, so a view of any type with these ids satisfies
      // the lookup.
      View ctaDivider = ViewBindings.findChildViewById(rootView, id);
      if (ctaDivider == null) {
        break missingId;
      }

      id = IdResources.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdResources.info_divider;
      View infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
        break missingId;
      }

      id = IdResources.info_group;
      // findChildViewById casts its result to the declared type at this assignment. A view with
      // this id that is not a Group therefore throws ClassCastException rather than taking the
      // missing-id path.
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = IdResources.info_text;
      UCTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = IdResources.rv_addons;
      RecyclerView addOnList = ViewBindings.findChildViewById(rootView, id);
      if (addOnList == null) {
        break missingId;
      }

      id = IdResources.tv_heading;
      UCTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = IdResources.tv_section_description;
      UCTextView sectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescription == null) {
        break missingId;
      }

      // Arguments go in constructor order, which matches the lookup order above. Swapping two
      // arguments of the same type, such as heading and sectionDescription, would still compile.
      return new CartAddOnBinding((ConstraintLayout) rootView, addOnCta, ctaDivider, divider,
          infoDivider, infoGroup, infoText, addOnList, heading, sectionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

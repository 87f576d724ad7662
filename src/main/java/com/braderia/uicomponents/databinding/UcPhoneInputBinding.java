/*
 * Wraps a LinearLayout root and five children found by id: a country code text, a dropdown icon, a
 * left container, a separator view and a UCEditText for the number. Only bind is offered, so the
 * view must already exist. The root is exposed twice, as rootView and as inputField, and bind
 * looks up the other five in order, throwing a NullPointerException that names the first id
 * absent.
 */
package com.braderia.uicomponents.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.uicomponents.UCEditText;
import com.braderia.uicomponents.UCIconView;
import com.braderia.uicomponents.UCTextView;
import com.braderia.uicomponents.ViewIds;

public final class UcPhoneInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCTextView countryCode;

  @NonNull
  public final UCIconView dropdown;

  @NonNull
  public final LinearLayout inputField;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final UCEditText phoneNumber;

  @NonNull
  public final View separator;

  /**
   * Parameters arrive in a different order from the field declarations; assignment is by name so
   * field order does not matter, but callers must follow this parameter order, where leftContainer
   * and inputField are both LinearLayout and would still compile if swapped.
   */
  public UcPhoneInputBinding(@NonNull LinearLayout rootView, @NonNull UCTextView countryCode,
      @NonNull UCIconView dropdown, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout inputField, @NonNull View separator,
      @NonNull UCEditText phoneNumber) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.dropdown = dropdown;
    this.inputField = inputField;
    this.leftContainer = leftContainer;
    this.phoneNumber = phoneNumber;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcPhoneInputBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.country_code;
      UCTextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      // The dropdown field is filled from ViewIds.input_field_dropdown; for four of the five
      // lookups the field name differs from its id.
      id = ViewIds.input_field_dropdown;
      UCIconView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = ViewIds.input_field_left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      // inputField is the root itself rather than a looked-up child, so this step cannot break out
      // and id is not reassigned; a root that is not a LinearLayout throws ClassCastException here
      // before the later lookups run.
      LinearLayout inputField = (LinearLayout) rootView;

      id = ViewIds.input_field_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.input_phone_number;
      UCEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // inputField is passed both as rootView and as inputField, so getRoot() and the inputField
      // field return the same object.
      return new UcPhoneInputBinding(inputField, countryCode, dropdown, leftContainer,
          inputField, separator, phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

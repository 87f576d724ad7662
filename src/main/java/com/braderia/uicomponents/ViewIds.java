/*
 * Re-exports the view ids used in this module's layouts as public constants, each equal to the
 * R.id field of the same name, so views can be found by id through this one class.
 */
package com.braderia.uicomponents;

/**
 * View ids of this module's layouts.
 */
public final class ViewIds {
  public static final int button_loader_view = R.id.button_loader_view;
  public static final int button_text = R.id.button_text;
  public static final int country_code = R.id.country_code;
  public static final int cta_shimmer = R.id.cta_shimmer;
  public static final int icon = R.id.icon;
  public static final int input_field_dropdown = R.id.input_field_dropdown;
  public static final int input_field_left_container = R.id.input_field_left_container;
  public static final int input_field_separator = R.id.input_field_separator;
  public static final int input_phone_number = R.id.input_phone_number;
  public static final int item_name = R.id.item_name;
  public static final int left_icon = R.id.left_icon;
  public static final int otp_input_view = R.id.otp_input_view;
  /**
   * An id name maps to a single value within a module, so every layout here that uses parent, or
   * text, resolves to the same constant.
   */
  public static final int parent = R.id.parent;
  public static final int primary_button_text = R.id.primary_button_text;
  public static final int radio_button = R.id.radio_button;
  public static final int right_icon = R.id.right_icon;
  public static final int shimmer = R.id.shimmer;
  public static final int text = R.id.text;
}

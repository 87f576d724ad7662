/*
 * Holds a table of named int constants, one per animation name, for code that refers to these
 * animations by name; the class is final and has only public static final fields. Each value is a
 * compile-time constant, so the compiler copies it into every class that reads it, and a changed
 * value reaches those classes only once they are rebuilt.
 */
package com.welbevia.welbevia.ucshared;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance carries
 * no state and all use goes through the static fields.
 */
public final class AnimationIds {
  /**
   * From here through bottom_up_fade_in the values climb by exactly one, from 2130771968 to
   * 2130771981, and no two constants in the class share a value.
   */
  public static final int abc_fade_in = 2130771968;
  public static final int abc_fade_out = 2130771969;
  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;
  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;
  public static final int abc_slide_in_top = 2130771975;
  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;
  public static final int abc_tooltip_enter = 2130771978;
  public static final int abc_tooltip_exit = 2130771979;
  public static final int bottom_down_fade_out = 2130771980;

  public static final int bottom_up_fade_in = 2130771981;
  /**
   * The checkbox and radio names below continue the run without a break, from 2130771982 through
   * 2130771993.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation =
      2130771982;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation =
      2130771983;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771984;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation =
      2130771985;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation =
      2130771986;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771987;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771988;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771989;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation =
      2130771990;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771991;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771992;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771993;
  /**
   * The catalyst_, design_ and first enter/exit names still step by one, from 2130771994 up to
   * exit_from_bottom at 2130772007.
   */
  public static final int catalyst_fade_in = 2130771994;
  public static final int catalyst_fade_out = 2130771995;
  public static final int catalyst_push_up_in = 2130771996;
  public static final int catalyst_push_up_out = 2130771997;
  public static final int catalyst_slide_down = 2130771998;
  public static final int catalyst_slide_up = 2130771999;
  public static final int design_bottom_sheet_slide_in = 2130772000;
  public static final int design_bottom_sheet_slide_out = 2130772001;
  public static final int design_snackbar_in = 2130772002;

  public static final int design_snackbar_out = 2130772003;
  public static final int enter_from_bottom = 2130772004;
  public static final int enter_from_left = 2130772005;

  public static final int enter_from_right = 2130772006;
  public static final int exit_from_bottom = 2130772007;
  /**
   * The run skips a value here: exit_from_bottom is 2130772007 and exit_to_left is 2130772009, so
   * no name in this class holds 2130772008.
   */
  public static final int exit_to_left = 2130772009;

  public static final int exit_to_right = 2130772010;
  /**
   * Another jump: exit_to_right is 2130772010 and this is 2130772013, leaving two values without a
   * name; from here the step is one again up to pulse at 2130772034.
   */
  public static final int fragment_enter_from_left = 2130772013;
  public static final int fragment_enter_from_right = 2130772014;
  public static final int fragment_exit_to_left = 2130772015;
  public static final int fragment_exit_to_right = 2130772016;
  public static final int fragment_fast_out_extra_slow_in = 2130772017;
  public static final int invalid_tip_shake_animation = 2130772018;
  public static final int linear_indeterminate_line1_head_interpolator = 2130772019;

  public static final int linear_indeterminate_line1_tail_interpolator =
      2130772020;

  public static final int linear_indeterminate_line2_head_interpolator =
      2130772021;

  public static final int linear_indeterminate_line2_tail_interpolator =
      2130772022;

  public static final int m3_bottom_sheet_slide_in = 2130772023;

  public static final int m3_bottom_sheet_slide_out = 2130772024;
  public static final int m3_motion_fade_enter = 2130772025;
  public static final int m3_motion_fade_exit = 2130772026;
  public static final int m3_side_sheet_enter_from_left = 2130772027;

  public static final int m3_side_sheet_enter_from_right = 2130772028;
  public static final int m3_side_sheet_exit_to_left = 2130772029;
  public static final int m3_side_sheet_exit_to_right = 2130772030;
  public static final int mtrl_bottom_sheet_slide_in = 2130772031;
  public static final int mtrl_bottom_sheet_slide_out = 2130772032;
  public static final int mtrl_card_lowers_interpolator = 2130772033;
  public static final int pulse = 2130772034;
  /**
   * 2130772035 is skipped here, and 2130772038 is skipped before slide_in_right.
   */
  public static final int slide_in_from_left = 2130772036;

  public static final int slide_in_from_right = 2130772037;

  public static final int slide_in_right = 2130772039;
  public static final int slide_out_left = 2130772040;

  public static final int slide_out_right = 2130772041;

  /**
   * The widest jump: slide_out_right is 2130772041 and this is 2130772045, so the three values
   * between have no name here; the last three names then follow one by one up to 2130772048.
   */
  public static final int ucrop_loader_circle_path = 2130772045;
  public static final int ucrop_loader_circle_scale = 2130772046;
  public static final int wobble = 2130772047;
  public static final int zoom_in = 2130772048;
}

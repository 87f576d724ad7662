/*
 * Holds a table of named int constants with literal values, and nothing is computed at run time.
 * Each field is static final with a constant initializer, so Java treats it as a compile-time
 * constant and copies the number into any class that reads it; a changed value reaches those
 * readers only once they are recompiled. The class has no methods, so it acts purely as a
 * namespace for these numbers. Values rise strictly down the list, which follows name order, in
 * runs of consecutive numbers broken by gaps.
 */
package com.braderia.uicomponents;

/**
 * Declared final so it cannot be subclassed; with no explicit constructor Java still supplies a
 * public no-argument one, though an instance holds no state.
 */
public final class DrawableIds {
  /**
   * The abc_ entries form one unbroken run of 86 names, from 2131230792 here to 2131230877 at
   * abc_vector_test, each exactly one above the last, so no unused number lies inside this run.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230792;

  public static final int abc_action_bar_item_background_material = 2131230793;

  public static final int abc_btn_borderless_material = 2131230794;

  public static final int abc_btn_check_material = 2131230795;

  public static final int abc_btn_check_material_anim = 2131230796;

  /**
   * The _000 and _015 suffixes only tell the names apart; the values 2131230797 and 2131230798
   * differ by one, like every neighbour in this run.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230797;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230798;

  public static final int abc_btn_colored_material = 2131230799;

  public static final int abc_btn_default_mtrl_shape = 2131230800;

  public static final int abc_btn_radio_material = 2131230801;

  public static final int abc_btn_radio_material_anim = 2131230802;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230803;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230804;

  /**
   * The suffixes _00001 and _00012 do not carry over into the numbers: these two values,
   * 2131230805 and 2131230806, are simply adjacent.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230805;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230806;

  public static final int abc_cab_background_internal_bg = 2131230807;

  public static final int abc_cab_background_top_material = 2131230808;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230809;

  public static final int abc_control_background_material = 2131230810;

  public static final int abc_dialog_material_background = 2131230811;

  public static final int abc_edit_text_material = 2131230812;

  public static final int abc_ic_ab_back_material = 2131230813;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230814;

  public static final int abc_ic_clear_material = 2131230815;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230816;

  public static final int abc_ic_go_search_api_material = 2131230817;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230818;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230819;

  public static final int abc_ic_menu_overflow_material = 2131230820;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230821;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230822;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230823;

  public static final int abc_ic_search_api_material = 2131230824;

  /**
   * The 16dp, 36dp and 48dp names take the consecutive values 2131230825, 2131230826 and
   * 2131230827; the size in a name has no bearing on its number.
   */
  public static final int abc_ic_star_black_16dp = 2131230825;

  public static final int abc_ic_star_black_36dp = 2131230826;

  public static final int abc_ic_star_black_48dp = 2131230827;

  public static final int abc_ic_star_half_black_16dp = 2131230828;

  public static final int abc_ic_star_half_black_36dp = 2131230829;

  public static final int abc_ic_star_half_black_48dp = 2131230830;

  public static final int abc_ic_voice_search_api_material = 2131230831;

  public static final int abc_item_background_holo_dark = 2131230832;

  public static final int abc_item_background_holo_light = 2131230833;

  public static final int abc_list_divider_material = 2131230834;

  public static final int abc_list_divider_mtrl_alpha = 2131230835;

  public static final int abc_list_focused_holo = 2131230836;

  public static final int abc_list_longpressed_holo = 2131230837;

  public static final int abc_list_pressed_holo_dark = 2131230838;

  public static final int abc_list_pressed_holo_light = 2131230839;

  /**
   * Long names cost nothing at run time, since readers see only the inlined int.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230840;

  public static final int abc_list_selector_background_transition_holo_light = 2131230841;

  public static final int abc_list_selector_disabled_holo_dark = 2131230842;

  public static final int abc_list_selector_disabled_holo_light = 2131230843;

  public static final int abc_list_selector_holo_dark = 2131230844;

  public static final int abc_list_selector_holo_light = 2131230845;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230846;

  public static final int abc_popup_background_mtrl_mult = 2131230847;

  public static final int abc_ratingbar_indicator_material = 2131230848;

  public static final int abc_ratingbar_material = 2131230849;

  public static final int abc_ratingbar_small_material = 2131230850;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230851;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230852;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230853;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230854;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230855;

  public static final int abc_seekbar_thumb_material = 2131230856;

  public static final int abc_seekbar_tick_mark_material = 2131230857;

  public static final int abc_seekbar_track_material = 2131230858;

  public static final int abc_spinner_mtrl_am_alpha = 2131230859;

  public static final int abc_spinner_textfield_background_material = 2131230860;

  public static final int abc_switch_thumb_material = 2131230861;

  public static final int abc_switch_track_mtrl_alpha = 2131230862;

  public static final int abc_tab_indicator_material = 2131230863;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230864;

  public static final int abc_text_cursor_material = 2131230865;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230866;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230867;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230868;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230869;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230870;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230871;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230872;

  public static final int abc_textfield_default_mtrl_alpha = 2131230873;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230874;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230875;

  public static final int abc_textfield_search_material = 2131230876;

  /**
   * This entry closes the abc_ run at 2131230877.
   */
  public static final int abc_vector_test = 2131230877;

  /**
   * The run breaks here: 2131230904 is 27 above abc_vector_test, so the numbers in between have no
   * name in this class.
   */
  public static final int avd_hide_password = 2131230904;

  public static final int avd_show_password = 2131230905;

  /**
   * The btn_ entries hold eight consecutive values, 2131231001 through 2131231008, starting 96
   * above avd_show_password.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231001;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231002;

  public static final int btn_checkbox_unchecked_mtrl = 2131231003;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231004;

  public static final int btn_radio_off_mtrl = 2131231005;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231006;

  public static final int btn_radio_on_mtrl = 2131231007;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231008;

  /**
   * The five design_ entries run from 2131231146 to 2131231150 with no gaps.
   */
  public static final int design_fab_background = 2131231146;

  public static final int design_ic_visibility = 2131231147;

  public static final int design_ic_visibility_off = 2131231148;

  public static final int design_password_eye = 2131231149;

  public static final int design_snackbar_background = 2131231150;

  /**
   * This value stands alone: the next entry, ic_call, is 2131231523, which is 216 higher.
   */
  public static final int ic_arrow_back_black_24 = 2131231307;

  /**
   * The seven ic_call names take 2131231523 through 2131231529 in order.
   */
  public static final int ic_call = 2131231523;

  public static final int ic_call_answer = 2131231524;

  public static final int ic_call_answer_low = 2131231525;

  public static final int ic_call_answer_video = 2131231526;

  public static final int ic_call_answer_video_low = 2131231527;

  public static final int ic_call_decline = 2131231528;

  public static final int ic_call_decline_low = 2131231529;

  /**
   * ic_clear_black_24 and ic_clock_black_24dp are adjacent at 2131231567 and 2131231568, and
   * ic_device then jumps 26 to 2131231594.
   */
  public static final int ic_clear_black_24 = 2131231567;

  public static final int ic_clock_black_24dp = 2131231568;

  public static final int ic_device = 2131231594;

  public static final int ic_keyboard_black_24dp = 2131231721;

  public static final int ic_language = 2131231724;

  /**
   * ic_m3_chip_check, ic_m3_chip_checked_circle and ic_m3_chip_close hold 2131231741 to
   * 2131231743; the four ic_mtrl_ names that follow hold 2131231775 to 2131231778.
   */
  public static final int ic_m3_chip_check = 2131231741;

  public static final int ic_m3_chip_checked_circle = 2131231742;

  public static final int ic_m3_chip_close = 2131231743;

  public static final int ic_mtrl_checked_circle = 2131231775;

  public static final int ic_mtrl_chip_checked_black = 2131231776;

  public static final int ic_mtrl_chip_checked_circle = 2131231777;

  public static final int ic_mtrl_chip_close_circle = 2131231778;

  /**
   * These three are spread out: ic_search_black_24 is 29 above ic_refresh, and ic_shield_off is 17
   * above that.
   */
  public static final int ic_refresh = 2131231907;

  public static final int ic_search_black_24 = 2131231936;

  public static final int ic_shield_off = 2131231953;

  /**
   * icon_ sorts after ic_shield_off because the underscore comes before the letter o in character
   * order, which keeps names and values rising together. This entry and the next two are spaced
   * four apart: 2131232098, 2131232102 and 2131232106.
   */
  public static final int icon_text_button_border = 2131232098;

  public static final int indeterminate_static = 2131232102;

  public static final int input_phone_border = 2131232106;

  /**
   * The eleven m3_ entries fill 2131232313 through 2131232323. m3_avd_hide_password is its own
   * constant with its own value, separate from avd_hide_password at 2131230904.
   */
  public static final int m3_avd_hide_password = 2131232313;

  public static final int m3_avd_show_password = 2131232314;

  public static final int m3_bottom_sheet_drag_handle = 2131232315;

  public static final int m3_password_eye = 2131232316;

  public static final int m3_popupmenu_background_overlay = 2131232317;

  public static final int m3_radiobutton_ripple = 2131232318;

  public static final int m3_selection_control_ripple = 2131232319;

  public static final int m3_tabs_background = 2131232320;

  public static final int m3_tabs_line_indicator = 2131232321;

  public static final int m3_tabs_rounded_line_indicator = 2131232322;

  public static final int m3_tabs_transparent_background = 2131232323;

  /**
   * The ten material_ entries run from 2131232330 to 2131232339 without a gap.
   */
  public static final int material_cursor_drawable = 2131232330;

  public static final int material_ic_calendar_black_24dp = 2131232331;

  public static final int material_ic_clear_black_24dp = 2131232332;

  public static final int material_ic_edit_black_24dp = 2131232333;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232334;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232335;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232336;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232337;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131232338;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131232339;

  /**
   * The mtrl_ entries form a run of 37 names, from 2131232358 here to 2131232394 at
   * mtrl_tabs_default_indicator, each one above the last.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131232358;

  public static final int mtrl_checkbox_button = 2131232359;

  /**
   * Each checkbox name that lists two or three states is a separate constant; the names follow
   * text order, not the order of the states.
   */
  public static final int mtrl_checkbox_button_checked_unchecked = 2131232360;

  public static final int mtrl_checkbox_button_icon = 2131232361;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232362;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232363;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232364;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232365;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232366;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232367;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131232368;

  public static final int mtrl_dialog_background = 2131232369;

  public static final int mtrl_dropdown_arrow = 2131232370;

  public static final int mtrl_ic_arrow_drop_down = 2131232371;

  public static final int mtrl_ic_arrow_drop_up = 2131232372;

  public static final int mtrl_ic_cancel = 2131232373;

  public static final int mtrl_ic_check_mark = 2131232374;

  public static final int mtrl_ic_checkbox_checked = 2131232375;

  public static final int mtrl_ic_checkbox_unchecked = 2131232376;

  public static final int mtrl_ic_error = 2131232377;

  public static final int mtrl_ic_indeterminate = 2131232378;

  public static final int mtrl_navigation_bar_item_background = 2131232379;

  public static final int mtrl_popupmenu_background = 2131232380;

  public static final int mtrl_popupmenu_background_overlay = 2131232381;

  /**
   * The ten mtrl_switch_thumb names, with their pressed, checked and unchecked suffixes, take
   * 2131232382 through 2131232391.
   */
  public static final int mtrl_switch_thumb = 2131232382;

  public static final int mtrl_switch_thumb_checked = 2131232383;

  public static final int mtrl_switch_thumb_checked_pressed = 2131232384;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131232385;

  public static final int mtrl_switch_thumb_pressed = 2131232386;

  public static final int mtrl_switch_thumb_pressed_checked = 2131232387;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232388;

  public static final int mtrl_switch_thumb_unchecked = 2131232389;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131232390;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232391;

  /**
   * mtrl_switch_track at 2131232392 directly follows the last thumb name, so the thumb and track
   * entries share one run.
   */
  public static final int mtrl_switch_track = 2131232392;

  public static final int mtrl_switch_track_decoration = 2131232393;

  public static final int mtrl_tabs_default_indicator = 2131232394;

  /**
   * This value is 3 past mtrl_tabs_default_indicator, which leaves two numbers between them
   * unnamed.
   */
  public static final int navigation_empty_icon = 2131232397;

  /**
   * The twelve notification_ names and notify_panel_notification_icon_bg form a run of 13, from
   * 2131232407 to 2131232419.
   */
  public static final int notification_action_background = 2131232407;

  public static final int notification_bg = 2131232408;

  public static final int notification_bg_low = 2131232409;

  public static final int notification_bg_low_normal = 2131232410;

  public static final int notification_bg_low_pressed = 2131232411;

  public static final int notification_bg_normal = 2131232412;

  public static final int notification_bg_normal_pressed = 2131232413;

  public static final int notification_icon_background = 2131232414;

  public static final int notification_oversize_large_icon_bg = 2131232415;

  public static final int notification_template_icon_bg = 2131232416;

  public static final int notification_template_icon_low_bg = 2131232417;

  public static final int notification_tile_bg = 2131232418;

  public static final int notify_panel_notification_icon_bg = 2131232419;

  /**
   * otp_input_drawable sits 11 above the notification run; the two primary_button_ names then jump
   * to 2131232461 and 2131232462.
   */
  public static final int otp_input_drawable = 2131232430;

  public static final int primary_button_active = 2131232461;

  public static final int primary_button_in_active = 2131232462;

  /**
   * rounded_bottom_sheet stands alone at 2131232513, 51 above primary_button_in_active.
   */
  public static final int rounded_bottom_sheet = 2131232513;

  /**
   * The two tooltip_ entries close the table at 2131232581 and 2131232582, the largest values here
   * and still well below Integer.MAX_VALUE, 2147483647.
   */
  public static final int tooltip_frame_dark = 2131232581;

  public static final int tooltip_frame_light = 2131232582;
}

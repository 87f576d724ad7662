/*
 * Gives a set of named entries one public static final int each, so other code can use a field
 * name instead of a bare number. The class has no methods and no mutable state; callers only read
 * its fields. Every field but one is a constant variable, so javac copies its number into each
 * class that reads it. The exception is ic_baseline_phone_in_talk_24, which is declared blank,
 * assigned in the static initializer at the end, and read from this class at run time.
 * Declarations, including that late assignment, run in strictly ascending numeric order, so no two
 * fields share a value.
 */
package com.braderia.orion;

/**
 * Being final, the class cannot be subclassed, so every entry has to be declared here. It groups
 * static fields only and no shown code needs an instance of it.
 */
public final class DrawableResources {
  /**
   * From here to abc_vector_test the values form one unbroken run of 86 fields, 2131230792 through
   * 2131230877, each exactly 1 above the one before (877 - 792 + 1 = 86). That run is the longest
   * in the class. Each initializer is a constant expression, so a class compiled against this one
   * keeps its own copy of the number. Changing a value here therefore has no effect on that class
   * until it is recompiled as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230792;

  public static final int abc_action_bar_item_background_material = 2131230793;

  public static final int abc_btn_borderless_material = 2131230794;

  public static final int abc_btn_check_material = 2131230795;

  public static final int abc_btn_check_material_anim = 2131230796;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230797;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230798;

  public static final int abc_btn_colored_material = 2131230799;

  public static final int abc_btn_default_mtrl_shape = 2131230800;

  public static final int abc_btn_radio_material = 2131230801;

  public static final int abc_btn_radio_material_anim = 2131230802;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230803;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230804;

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

  public static final int abc_vector_test = 2131230877;

  /**
   * Numbering steps from 2131230877 to 2131230879, so no field in this class holds 2131230878. The
   * next entry jumps again, 23 ahead, to 2131230902.
   */
  public static final int active_button_with_border = 2131230879;

  public static final int autofill_inline_suggestion_chip_background = 2131230902;

  /**
   * The two avd_ entries are adjacent values, 2131230904 and 2131230905. 2131230903, between them
   * and the autofill_ entry, is held by no field here.
   */
  public static final int avd_hide_password = 2131230904;

  public static final int avd_show_password = 2131230905;

  /**
   * After a gap of 95 numbers (2131230906 to 2131231000), the eight btn_ entries fill 2131231001
   * through 2131231008 with no holes. Each entry naming a plain state is followed by one whose
   * name ends in _animation.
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
   * The com_facebook_ entries are an unbroken run of 28 values, 2131231069 through 2131231096.
   * They start 61 numbers after the last btn_ value, leaving 60 numbers with no field.
   */
  public static final int com_facebook_auth_dialog_background = 2131231069;

  public static final int com_facebook_auth_dialog_cancel_background = 2131231070;

  public static final int com_facebook_auth_dialog_header_background = 2131231071;

  public static final int com_facebook_button_background = 2131231072;

  public static final int com_facebook_button_icon = 2131231073;

  public static final int com_facebook_button_icon_blue = 2131231074;

  public static final int com_facebook_button_icon_white = 2131231075;

  public static final int com_facebook_button_like_background = 2131231076;

  public static final int com_facebook_button_like_icon_selected = 2131231077;

  public static final int com_facebook_button_login_background = 2131231078;

  public static final int com_facebook_button_login_logo = 2131231079;

  public static final int com_facebook_button_login_silver_background = 2131231080;

  public static final int com_facebook_button_send_background = 2131231081;

  public static final int com_facebook_button_send_icon_blue = 2131231082;

  public static final int com_facebook_button_send_icon_white = 2131231083;

  public static final int com_facebook_close = 2131231084;

  public static final int com_facebook_favicon_blue = 2131231085;

  public static final int com_facebook_profile_picture_blank_portrait = 2131231086;

  public static final int com_facebook_profile_picture_blank_square = 2131231087;

  public static final int com_facebook_send_button_icon = 2131231088;

  public static final int com_facebook_tooltip_black_background = 2131231089;

  public static final int com_facebook_tooltip_black_bottomnub = 2131231090;

  public static final int com_facebook_tooltip_black_topnub = 2131231091;

  public static final int com_facebook_tooltip_black_xout = 2131231092;

  public static final int com_facebook_tooltip_blue_background = 2131231093;

  public static final int com_facebook_tooltip_blue_bottomnub = 2131231094;

  public static final int com_facebook_tooltip_blue_topnub = 2131231095;

  public static final int com_facebook_tooltip_blue_xout = 2131231096;

  /**
   * The nineteen common_ entries run without gaps from 2131231098 to 2131231116. Only 2131231097
   * separates them from com_facebook_tooltip_blue_xout.
   */
  public static final int common_full_open_on_phone = 2131231098;

  public static final int common_google_signin_btn_icon_dark = 2131231099;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231100;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231101;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231102;

  public static final int common_google_signin_btn_icon_disabled = 2131231103;

  public static final int common_google_signin_btn_icon_light = 2131231104;

  public static final int common_google_signin_btn_icon_light_focused = 2131231105;

  public static final int common_google_signin_btn_icon_light_normal = 2131231106;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231107;

  public static final int common_google_signin_btn_text_dark = 2131231108;

  public static final int common_google_signin_btn_text_dark_focused = 2131231109;

  public static final int common_google_signin_btn_text_dark_normal = 2131231110;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231111;

  public static final int common_google_signin_btn_text_disabled = 2131231112;

  public static final int common_google_signin_btn_text_light = 2131231113;

  public static final int common_google_signin_btn_text_light_focused = 2131231114;

  public static final int common_google_signin_btn_text_light_normal = 2131231115;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231116;

  /**
   * current_location stands alone. The 16 numbers before it (2131231117 to 2131231132) and the 12
   * after it (2131231134 to 2131231145) belong to no field here.
   */
  public static final int current_location = 2131231133;

  /**
   * The six entries from design_fab_background to dialog_material_background are consecutive,
   * 2131231146 through 2131231151.
   */
  public static final int design_fab_background = 2131231146;

  public static final int design_ic_visibility = 2131231147;

  public static final int design_ic_visibility_off = 2131231148;

  public static final int design_password_eye = 2131231149;

  public static final int design_snackbar_background = 2131231150;

  public static final int dialog_material_background = 2131231151;

  /**
   * 2131231152 and 2131231153 have no field, so this value is three above
   * dialog_material_background rather than one.
   */
  public static final int disabled_button_with_border = 2131231154;

  /**
   * The exo_ entries form the second longest unbroken run, after the abc_ run: 80 values from
   * 2131231169 to 2131231248 (1248 - 1169 + 1 = 80). Their order follows the alphabetical order of
   * the full names, from exo_controls_fastforward to exo_styled_controls_vr.
   */
  public static final int exo_controls_fastforward = 2131231169;

  public static final int exo_controls_fullscreen_enter = 2131231170;

  public static final int exo_controls_fullscreen_exit = 2131231171;

  public static final int exo_controls_next = 2131231172;

  public static final int exo_controls_pause = 2131231173;

  public static final int exo_controls_play = 2131231174;

  public static final int exo_controls_previous = 2131231175;

  public static final int exo_controls_repeat_all = 2131231176;

  public static final int exo_controls_repeat_off = 2131231177;

  public static final int exo_controls_repeat_one = 2131231178;

  public static final int exo_controls_rewind = 2131231179;

  public static final int exo_controls_shuffle_off = 2131231180;

  public static final int exo_controls_shuffle_on = 2131231181;

  public static final int exo_controls_vr = 2131231182;

  public static final int exo_edit_mode_logo = 2131231183;

  public static final int exo_ic_audiotrack = 2131231184;

  public static final int exo_ic_check = 2131231185;

  public static final int exo_ic_chevron_left = 2131231186;

  public static final int exo_ic_chevron_right = 2131231187;

  public static final int exo_ic_default_album_image = 2131231188;

  public static final int exo_ic_forward = 2131231189;

  public static final int exo_ic_fullscreen_enter = 2131231190;

  public static final int exo_ic_fullscreen_exit = 2131231191;

  public static final int exo_ic_pause_circle_filled = 2131231192;

  public static final int exo_ic_play_circle_filled = 2131231193;

  public static final int exo_ic_rewind = 2131231194;

  public static final int exo_ic_settings = 2131231195;

  public static final int exo_ic_skip_next = 2131231196;

  public static final int exo_ic_skip_previous = 2131231197;

  public static final int exo_ic_speed = 2131231198;

  public static final int exo_ic_subtitle_off = 2131231199;

  public static final int exo_ic_subtitle_on = 2131231200;

  public static final int exo_icon_circular_play = 2131231201;

  public static final int exo_icon_fastforward = 2131231202;

  public static final int exo_icon_fullscreen_enter = 2131231203;

  public static final int exo_icon_fullscreen_exit = 2131231204;

  public static final int exo_icon_next = 2131231205;

  public static final int exo_icon_pause = 2131231206;

  public static final int exo_icon_play = 2131231207;

  public static final int exo_icon_previous = 2131231208;

  public static final int exo_icon_repeat_all = 2131231209;

  public static final int exo_icon_repeat_off = 2131231210;

  public static final int exo_icon_repeat_one = 2131231211;

  public static final int exo_icon_rewind = 2131231212;

  public static final int exo_icon_shuffle_off = 2131231213;

  public static final int exo_icon_shuffle_on = 2131231214;

  public static final int exo_icon_stop = 2131231215;

  public static final int exo_icon_vr = 2131231216;

  public static final int exo_notification_fastforward = 2131231217;

  public static final int exo_notification_next = 2131231218;

  public static final int exo_notification_pause = 2131231219;

  public static final int exo_notification_play = 2131231220;

  public static final int exo_notification_previous = 2131231221;

  public static final int exo_notification_rewind = 2131231222;

  public static final int exo_notification_small_icon = 2131231223;

  public static final int exo_notification_stop = 2131231224;

  public static final int exo_player_controller_bg = 2131231225;

  public static final int exo_rounded_rectangle = 2131231226;

  public static final int exo_styled_controls_audiotrack = 2131231227;

  public static final int exo_styled_controls_check = 2131231228;

  public static final int exo_styled_controls_fastforward = 2131231229;

  public static final int exo_styled_controls_fullscreen_enter = 2131231230;

  public static final int exo_styled_controls_fullscreen_exit = 2131231231;

  public static final int exo_styled_controls_next = 2131231232;

  public static final int exo_styled_controls_overflow_hide = 2131231233;

  public static final int exo_styled_controls_overflow_show = 2131231234;

  public static final int exo_styled_controls_pause = 2131231235;

  public static final int exo_styled_controls_play = 2131231236;

  public static final int exo_styled_controls_previous = 2131231237;

  public static final int exo_styled_controls_repeat_all = 2131231238;

  public static final int exo_styled_controls_repeat_off = 2131231239;

  public static final int exo_styled_controls_repeat_one = 2131231240;

  public static final int exo_styled_controls_rewind = 2131231241;

  public static final int exo_styled_controls_settings = 2131231242;

  public static final int exo_styled_controls_shuffle_off = 2131231243;

  public static final int exo_styled_controls_shuffle_on = 2131231244;

  public static final int exo_styled_controls_speed = 2131231245;

  public static final int exo_styled_controls_subtitle_off = 2131231246;

  public static final int exo_styled_controls_subtitle_on = 2131231247;

  public static final int exo_styled_controls_vr = 2131231248;

  /**
   * The two googleg_ values follow a gap of 18 numbers after exo_styled_controls_vr and are
   * adjacent to each other.
   */
  public static final int googleg_disabled_color_18 = 2131231267;

  public static final int googleg_standard_color_18 = 2131231268;

  /**
   * ic_arrow_arc_left_2 and ic_arrow_back_black_24 differ by 2, so 2131231306 is held by no field
   * here.
   */
  public static final int ic_arrow_arc_left_2 = 2131231305;

  public static final int ic_arrow_back_black_24 = 2131231307;

  /**
   * A static final field may have no initializer only if a static initializer assigns it exactly
   * once, as the block at the end does. Because it has no initializer, it is not a constant
   * variable. Classes that read it load the number from this class at run time instead of copying
   * it, and that read forces this class to initialize. It also cannot serve as a switch case label
   * or an annotation value. Its number, 2131231493, still keeps the ascending order, falling
   * between ic_arrow_back_black_24 and ic_call_answer.
   */
  public static final int ic_baseline_phone_in_talk_24;

  /**
   * The six ic_call_ entries are consecutive, 2131231524 through 2131231529. They start 31 above
   * the value the static block gives ic_baseline_phone_in_talk_24.
   */
  public static final int ic_call_answer = 2131231524;

  public static final int ic_call_answer_low = 2131231525;

  public static final int ic_call_answer_video = 2131231526;

  public static final int ic_call_answer_video_low = 2131231527;

  public static final int ic_call_decline = 2131231528;

  public static final int ic_call_decline_low = 2131231529;

  /**
   * From here to ic_volume_unmute the ic_ values climb in small, uneven steps with gaps between
   * them. For example, ic_video_pause is 2131232061 and ic_video_play is 2131232063, so 2131232062
   * belongs to no field here.
   */
  public static final int ic_clear_black_24 = 2131231567;

  public static final int ic_clock_black_24dp = 2131231568;

  public static final int ic_close = 2131231569;

  public static final int ic_delete_orion = 2131231590;

  public static final int ic_edit_orion = 2131231602;

  public static final int ic_file_orion = 2131231624;

  public static final int ic_full_screen = 2131231642;

  public static final int ic_home_marker_new_orion = 2131231678;

  public static final int ic_home_marker_orion = 2131231679;

  public static final int ic_keyboard_black_24dp = 2131231721;

  public static final int ic_launcher_background = 2131231726;

  public static final int ic_launcher_foreground = 2131231727;

  /**
   * The three ic_m3_chip_ values are consecutive, and so are the four ic_mtrl_ values that follow
   * from 2131231775.
   */
  public static final int ic_m3_chip_check = 2131231741;

  public static final int ic_m3_chip_checked_circle = 2131231742;

  public static final int ic_m3_chip_close = 2131231743;

  public static final int ic_mtrl_checked_circle = 2131231775;

  public static final int ic_mtrl_chip_checked_black = 2131231776;

  public static final int ic_mtrl_chip_checked_circle = 2131231777;

  public static final int ic_mtrl_chip_close_circle = 2131231778;

  public static final int ic_music_orion = 2131231780;

  public static final int ic_overlay_test = 2131231815;

  public static final int ic_search_black_24 = 2131231936;

  public static final int ic_uc_marker_orion = 2131232025;

  public static final int ic_video_pause = 2131232061;

  public static final int ic_video_play = 2131232063;

  public static final int ic_volume_mute = 2131232066;

  public static final int ic_volume_unmute = 2131232068;

  public static final int indeterminate_static = 2131232102;

  /**
   * The dortarix_ entries break the alphabetical order of names, coming after
   * indeterminate_static. They keep the ascending order of values: 2131232286 is 184 above
   * 2131232102. The two dortarix_ values differ by 4.
   */
  public static final int dortarix_icon = 2131232286;

  public static final int dortarix_safe = 2131232290;

  /**
   * The eleven m3_ entries are consecutive, 2131232313 through 2131232323.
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

  public static final int map_pointer = 2131232325;

  /**
   * The ten material_ entries run without a gap from 2131232330 to 2131232339.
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

  public static final int media_tile_background = 2131232342;

  public static final int media_tile_progress_ring = 2131232343;

  /**
   * The nine messenger_ entries are consecutive, 2131232346 through 2131232354.
   */
  public static final int messenger_bubble_large_blue = 2131232346;

  public static final int messenger_bubble_large_white = 2131232347;

  public static final int messenger_bubble_small_blue = 2131232348;

  public static final int messenger_bubble_small_white = 2131232349;

  public static final int messenger_button_blue_bg_round = 2131232350;

  public static final int messenger_button_blue_bg_selector = 2131232351;

  public static final int messenger_button_send_round_shadow = 2131232352;

  public static final int messenger_button_white_bg_round = 2131232353;

  public static final int messenger_button_white_bg_selector = 2131232354;

  /**
   * The mtrl_ entries form a run of 37 values, 2131232358 through 2131232394, with no holes. It
   * includes ten mtrl_checkbox_button_ names and ten mtrl_switch_thumb_ names.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131232358;

  public static final int mtrl_checkbox_button = 2131232359;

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

  public static final int mtrl_switch_track = 2131232392;

  public static final int mtrl_switch_track_decoration = 2131232393;

  public static final int mtrl_tabs_default_indicator = 2131232394;

  public static final int navigation_empty_icon = 2131232397;

  /**
   * The notification_ entries and notify_panel_notification_icon_bg form 13 consecutive values,
   * 2131232407 through 2131232419.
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
   * The places_ pair and the powered_by_ pair are each adjacent values, with 7 numbers unassigned
   * between the pairs.
   */
  public static final int places_ic_clear = 2131232449;

  public static final int places_ic_search = 2131232450;

  public static final int powered_by_google_dark = 2131232458;

  public static final int powered_by_google_light = 2131232459;

  public static final int progress_style_white = 2131232466;

  public static final int redbox_top_border_background = 2131232475;

  public static final int round_corner_white_radius_4 = 2131232503;

  /**
   * scratch_card and scratched_card are adjacent, 2131232543 and 2131232544.
   */
  public static final int scratch_card = 2131232543;

  public static final int scratched_card = 2131232544;

  public static final int tooltip_drawable_grey = 2131232579;

  public static final int tooltip_drawable_grey_no_radius = 2131232580;

  public static final int tooltip_frame_dark = 2131232581;

  public static final int tooltip_frame_light = 2131232582;

  public static final int transparent_background = 2131232586;

  /**
   * The step from transparent_background (2131232586) to uc_new (2131232867) is 281. It is the
   * widest gap between neighbouring values in the class.
   */
  public static final int uc_new = 2131232867;

  /**
   * uccrop_ic_shimmer sorts before the ucrop_ names and has the lower value, 2131232876.
   * 2131232877 is held by no field here.
   */
  public static final int uccrop_ic_shimmer = 2131232876;

  /**
   * The nineteen ucrop_ entries are consecutive, 2131232878 through 2131232896.
   */
  public static final int ucrop_crop = 2131232878;

  public static final int ucrop_ic_angle = 2131232879;

  public static final int ucrop_ic_crop = 2131232880;

  public static final int ucrop_ic_crop_unselected = 2131232881;

  public static final int ucrop_ic_cross = 2131232882;

  public static final int ucrop_ic_done = 2131232883;

  public static final int ucrop_ic_next = 2131232884;

  public static final int ucrop_ic_reset = 2131232885;

  public static final int ucrop_ic_rotate = 2131232886;

  public static final int ucrop_ic_rotate_unselected = 2131232887;

  public static final int ucrop_ic_scale = 2131232888;

  public static final int ucrop_ic_scale_unselected = 2131232889;

  public static final int ucrop_rotate = 2131232890;

  public static final int ucrop_scale = 2131232891;

  public static final int ucrop_shadow_upside = 2131232892;

  public static final int ucrop_vector_ic_crop = 2131232893;

  public static final int ucrop_vector_loader = 2131232894;

  public static final int ucrop_vector_loader_animated = 2131232895;

  public static final int ucrop_wrapper_controls_shape = 2131232896;

  /**
   * white_circular, 2131232921, is the largest value in the class. It is still 16250726 below the
   * int maximum of 2147483647, so it fits without overflow.
   */
  public static final int white_circular = 2131232921;

  static {
    // This is the only write to ic_baseline_phone_in_talk_24, and it runs once, during class
    // initialization. A blank static final must be definitely assigned exactly once. Removing this
    // line, or adding a second assignment, would stop the class from compiling.
    ic_baseline_phone_in_talk_24 = 2131231493;
  }
}

/*
 * Holds a flat table of named int constants, one public static final field per name, with no
 * methods and no mutable state. Most fields take their value from an inline hex literal, which
 * makes them constant variables whose values the Java language copies into any class that reads
 * them when that class is compiled. Nineteen fields are blank finals that the static block at the
 * end assigns once, so reading one of them first initializes this class and runs that block, and
 * other code reads their values at run time. Every value shares the upper half 0x7f08, and the
 * lower halves rise strictly in declaration order, so no two fields share a value. There are gaps
 * where no field takes a value.
 */
package com.welbevia.welbevia.ucshared;

/**
 * Final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would hold nothing because every field is static. Callers read
 * a field through the class name; for example, DrawableResources.ic_close_orion yields 0x7f080354,
 * which is 2131231572 in decimal (2131230720 for the shared 0x7f080000 part plus 852).
 */
public final class DrawableResources {
	/**
	 * This is the smallest value in the table: 0x7f080048, or 2131230792 in decimal. The 86 fields
	 * from here through abc_vector_test take every value from 0x7f080048 to 0x7f08009d, with none
	 * skipped. That count follows from 0x9d minus 0x48 being 85, plus one for the first value.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080048;

	public static final int abc_action_bar_item_background_material = 0x7f080049;

	public static final int abc_btn_borderless_material = 0x7f08004a;

	public static final int abc_btn_check_material = 0x7f08004b;

	public static final int abc_btn_check_material_anim = 0x7f08004c;

	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08004d;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004e;

	public static final int abc_btn_colored_material = 0x7f08004f;

	public static final int abc_btn_default_mtrl_shape = 0x7f080050;

	public static final int abc_btn_radio_material = 0x7f080051;

	public static final int abc_btn_radio_material_anim = 0x7f080052;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080053;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080054;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080055;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080056;

	public static final int abc_cab_background_internal_bg = 0x7f080057;

	public static final int abc_cab_background_top_material = 0x7f080058;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080059;

	public static final int abc_control_background_material = 0x7f08005a;

	public static final int abc_dialog_material_background = 0x7f08005b;

	public static final int abc_edit_text_material = 0x7f08005c;

	public static final int abc_ic_ab_back_material = 0x7f08005d;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005e;

	public static final int abc_ic_clear_material = 0x7f08005f;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080060;

	public static final int abc_ic_go_search_api_material = 0x7f080061;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080062;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080063;

	public static final int abc_ic_menu_overflow_material = 0x7f080064;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080065;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080066;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080067;

	public static final int abc_ic_search_api_material = 0x7f080068;

	public static final int abc_ic_star_black_16dp = 0x7f080069;

	public static final int abc_ic_star_black_36dp = 0x7f08006a;

	public static final int abc_ic_star_black_48dp = 0x7f08006b;

	public static final int abc_ic_star_half_black_16dp = 0x7f08006c;

	public static final int abc_ic_star_half_black_36dp = 0x7f08006d;

	public static final int abc_ic_star_half_black_48dp = 0x7f08006e;

	public static final int abc_ic_voice_search_api_material = 0x7f08006f;

	public static final int abc_item_background_holo_dark = 0x7f080070;

	public static final int abc_item_background_holo_light = 0x7f080071;

	public static final int abc_list_divider_material = 0x7f080072;

	public static final int abc_list_divider_mtrl_alpha = 0x7f080073;

	public static final int abc_list_focused_holo = 0x7f080074;

	public static final int abc_list_longpressed_holo = 0x7f080075;

	public static final int abc_list_pressed_holo_dark = 0x7f080076;

	public static final int abc_list_pressed_holo_light = 0x7f080077;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080078;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f080079;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f08007a;

	public static final int abc_list_selector_disabled_holo_light = 0x7f08007b;

	public static final int abc_list_selector_holo_dark = 0x7f08007c;

	public static final int abc_list_selector_holo_light = 0x7f08007d;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08007e;

	public static final int abc_popup_background_mtrl_mult = 0x7f08007f;

	public static final int abc_ratingbar_indicator_material = 0x7f080080;

	public static final int abc_ratingbar_material = 0x7f080081;

	public static final int abc_ratingbar_small_material = 0x7f080082;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080083;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080084;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080085;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080086;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080087;

	public static final int abc_seekbar_thumb_material = 0x7f080088;

	public static final int abc_seekbar_tick_mark_material = 0x7f080089;

	public static final int abc_seekbar_track_material = 0x7f08008a;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f08008b;

	public static final int abc_spinner_textfield_background_material = 0x7f08008c;

	public static final int abc_switch_thumb_material = 0x7f08008d;

	public static final int abc_switch_track_mtrl_alpha = 0x7f08008e;

	public static final int abc_tab_indicator_material = 0x7f08008f;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f080090;

	public static final int abc_text_cursor_material = 0x7f080091;

	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080092;

	public static final int abc_text_select_handle_left_mtrl_light = 0x7f080093;

	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080094;

	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080095;

	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080096;

	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080097;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080098;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f080099;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009a;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009b;

	public static final int abc_textfield_search_material = 0x7f08009c;

	public static final int abc_vector_test = 0x7f08009d;

	/**
	 * This field and the next one continue the unbroken run at 0x7f08009e and 0x7f08009f. After
	 * them, the next value jumps by nine to the blank final below, so 0x7f0800a0 through
	 * 0x7f0800a7 belong to no field in this class.
	 */
	public static final int abstract_left = 0x7f08009e;

	public static final int active_button_with_border = 0x7f08009f;

	/**
	 * Blank final with no initializer; the static block gives it 0x7f0800a8 (2131230888). That
	 * value falls between active_button_with_border at 0x7f08009f and app_icon at 0x7f0800a9, so
	 * its position still matches its value. Because it is not a constant variable, it cannot be a
	 * switch case label or an annotation element value. Readers elsewhere fetch it at run time, so
	 * a change to its assignment reaches them without recompiling them.
	 */
	public static final int amex;

	/**
	 * Is exactly one above the statically assigned 0x7f0800a8. app_icon_background follows at
	 * 0x7f0800aa, but app_icon_foreground jumps to 0x7f0800ad, leaving 0x7f0800ab and 0x7f0800ac
	 * unheld by any field here.
	 */
	public static final int app_icon = 0x7f0800a9;

	public static final int app_icon_background = 0x7f0800aa;

	public static final int app_icon_foreground = 0x7f0800ad;

	public static final int artboard = 0x7f0800b0;

	public static final int autofill_inline_suggestion_chip_background = 0x7f0800b6;

	public static final int autopay = 0x7f0800b7;

	public static final int avd_hide_password = 0x7f0800b8;

	public static final int avd_show_password = 0x7f0800b9;

	public static final int back = 0x7f0800bb;

	public static final int background_black1e_cornered_4 = 0x7f0800be;

	public static final int background_black_4 = 0x7f0800bf;

	public static final int background_black_42_4 = 0x7f0800c0;

	public static final int background_black_alpha_80_4 = 0x7f0800c1;

	public static final int background_black_cornered_4 = 0x7f0800c2;

	public static final int background_black_gradient = 0x7f0800c3;

	public static final int background_black_gradient_top = 0x7f0800c4;

	public static final int background_blue_3a_cornered_4 = 0x7f0800c5;

	public static final int background_blue_4179ea_cornered_4 = 0x7f0800c6;

	public static final int background_blue_stroke_drop_down = 0x7f0800c7;

	public static final int background_border_grey_4 = 0x7f0800c8;

	public static final int background_border_transparent_grey_4 = 0x7f0800c9;

	public static final int background_bottom_line = 0x7f0800ca;

	public static final int background_circle_back_button = 0x7f0800cb;

	public static final int background_circle_map_icon = 0x7f0800cc;

	public static final int background_coral5 = 0x7f0800cd;

	public static final int background_corner_4_border_black_white_solid = 0x7f0800ce;

	public static final int background_cornered_4_black = 0x7f0800cf;

	public static final int background_cornered_4_solid_green_no_stroke = 0x7f0800d1;

	public static final int background_cornered_4_solid_grey = 0x7f0800d2;

	public static final int background_cornered_4_solid_grey_border = 0x7f0800d3;

	public static final int background_cornered_4_solid_grey_stroke_dark_grey = 0x7f0800d4;

	public static final int background_cornered_4_solid_grey_stroke_red = 0x7f0800d5;

	public static final int background_cornered_4_solid_light_green_stroke_dark_green = 0x7f0800d7;

	public static final int background_cornered_transparent_4 = 0x7f0800d8;

	public static final int background_cornered_white = 0x7f0800d9;

	public static final int background_gradient_blue_to_white = 0x7f0800da;

	public static final int background_green = 0x7f0800db;

	public static final int background_orange_4 = 0x7f0800dc;

	public static final int background_orange_border_4 = 0x7f0800dd;

	public static final int background_oval_grey = 0x7f0800de;

	public static final int background_red_cornered_2 = 0x7f0800df;

	public static final int background_solid_white_edge_black_corner_4 = 0x7f0800e0;

	public static final int background_top_cornered_4_solid_grey = 0x7f0800e1;

	public static final int background_tree_green_corner_4 = 0x7f0800e2;

	public static final int background_whastapp_green_corner_4 = 0x7f0800e3;

	/**
	 * Blank final set in the static block to 0x7f0800e4, which exactly fills the single gap
	 * between background_whastapp_green_corner_4 at 0x7f0800e3 and background_white_oval at
	 * 0x7f0800e5. Java's definite-assignment rule means this declaration and its one assignment in
	 * the static block must stay paired. Deleting either one, or assigning it twice, stops the
	 * class from compiling.
	 */
	public static final int background_white_4;

	public static final int background_white_oval = 0x7f0800e5;

	public static final int background_whitish_blue_solid_corner_3 = 0x7f0800e6;

	/**
	 * The values jump here from 0x7f0800e6 to 0x7f0800ee, so the seven values 0x7f0800e7 through
	 * 0x7f0800ed belong to no field. Code that compares against these constants will never match
	 * one of those values through this class.
	 */
	public static final int border_black_54_2 = 0x7f0800ee;

	public static final int border_blue_bold_4 = 0x7f0800ef;

	public static final int border_grey_4 = 0x7f0800f2;

	public static final int border_grey_bd_2 = 0x7f0800f3;

	public static final int border_grey_bd_4 = 0x7f0800f4;

	public static final int border_grey_d4_4 = 0x7f0800f5;

	public static final int border_grey_d4_8 = 0x7f0800f6;

	public static final int border_grey_e2 = 0x7f0800f7;

	public static final int border_grey_e2_4 = 0x7f0800f8;

	public static final int border_grey_e2_circular = 0x7f0800f9;

	public static final int border_grey_light = 0x7f0800fa;

	public static final int border_interaction_50_light = 0x7f0800fb;

	public static final int border_primary = 0x7f0800fd;

	public static final int border_primary_green = 0x7f0800fe;

	public static final int border_rounded_black = 0x7f0800ff;

	public static final int border_rounded_grey = 0x7f080100;

	public static final int border_white_e2_circular = 0x7f080101;

	public static final int bottom = 0x7f080102;

	public static final int bottom_navigation_counter = 0x7f080106;

	public static final int bottom_navigation_dot = 0x7f080107;

	public static final int bottomsheet_fragment_with_top_border_radius = 0x7f080116;

	public static final int btn_checkbox_checked_mtrl = 0x7f080119;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08011a;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f08011b;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011c;

	public static final int btn_radio_off_mtrl = 0x7f08011d;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08011e;

	public static final int btn_radio_on_mtrl = 0x7f08011f;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080120;

	/**
	 * Blank final whose value, 0x7f08012c, is assigned in the static block. It lies twelve above
	 * btn_radio_on_to_off_mtrl_animation at 0x7f080120 and two below card_online at 0x7f08012e. No
	 * field here holds 0x7f080121 through 0x7f08012b or 0x7f08012d. The first read of this field
	 * starts class initialization if it has not already run, whereas reading card_online alone
	 * would not.
	 */
	public static final int card;

	public static final int card_online = 0x7f08012e;

	public static final int change_language = 0x7f080144;

	public static final int chucker_ic_share_white_24dp = 0x7f080149;

	public static final int circle_background = 0x7f08014a;

	public static final int circle_background_blue = 0x7f08014b;

	public static final int circle_black = 0x7f08014c;

	public static final int circle_blue_filled = 0x7f08014d;

	public static final int circle_blue_light_25 = 0x7f08014e;

	public static final int circle_grey_dot = 0x7f08014f;

	public static final int circle_grey_f0 = 0x7f080150;

	public static final int circle_orange = 0x7f080151;

	public static final int circle_royal_blue = 0x7f080152;

	public static final int circle_royal_blue_30 = 0x7f080153;

	public static final int circle_white = 0x7f080154;

	public static final int circula_view_red = 0x7f080155;

	public static final int circular_outline_grey = 0x7f080156;

	/**
	 * The 28 fields starting here take every value from 0x7f08015d to 0x7f080178 in order, since
	 * 0x178 minus 0x15d is 27. commas at 0x7f080179 and common_full_open_on_phone at 0x7f08017a
	 * extend the unbroken run by two more.
	 */
	public static final int com_facebook_auth_dialog_background = 0x7f08015d;

	public static final int com_facebook_auth_dialog_cancel_background = 0x7f08015e;

	public static final int com_facebook_auth_dialog_header_background = 0x7f08015f;

	public static final int com_facebook_button_background = 0x7f080160;

	public static final int com_facebook_button_icon = 0x7f080161;

	public static final int com_facebook_button_icon_blue = 0x7f080162;

	public static final int com_facebook_button_icon_white = 0x7f080163;

	public static final int com_facebook_button_like_background = 0x7f080164;

	public static final int com_facebook_button_like_icon_selected = 0x7f080165;

	public static final int com_facebook_button_login_background = 0x7f080166;

	public static final int com_facebook_button_login_logo = 0x7f080167;

	public static final int com_facebook_button_login_silver_background = 0x7f080168;

	public static final int com_facebook_button_send_background = 0x7f080169;

	public static final int com_facebook_button_send_icon_blue = 0x7f08016a;

	public static final int com_facebook_button_send_icon_white = 0x7f08016b;

	public static final int com_facebook_close = 0x7f08016c;

	public static final int com_facebook_favicon_blue = 0x7f08016d;

	public static final int com_facebook_profile_picture_blank_portrait = 0x7f08016e;

	public static final int com_facebook_profile_picture_blank_square = 0x7f08016f;

	public static final int com_facebook_send_button_icon = 0x7f080170;

	public static final int com_facebook_tooltip_black_background = 0x7f080171;

	public static final int com_facebook_tooltip_black_bottomnub = 0x7f080172;

	public static final int com_facebook_tooltip_black_topnub = 0x7f080173;

	public static final int com_facebook_tooltip_black_xout = 0x7f080174;

	public static final int com_facebook_tooltip_blue_background = 0x7f080175;

	public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080176;

	public static final int com_facebook_tooltip_blue_topnub = 0x7f080177;

	public static final int com_facebook_tooltip_blue_xout = 0x7f080178;

	public static final int commas = 0x7f080179;

	public static final int common_full_open_on_phone = 0x7f08017a;

	/**
	 * The 18 fields starting here run without a gap from 0x7f08017b to 0x7f08018c. Inserting a
	 * field with a literal inside this run would need a value not already taken, and every value
	 * in the range is taken.
	 */
	public static final int common_google_signin_btn_icon_dark = 0x7f08017b;

	public static final int common_google_signin_btn_icon_dark_focused = 0x7f08017c;

	public static final int common_google_signin_btn_icon_dark_normal = 0x7f08017d;

	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08017e;

	public static final int common_google_signin_btn_icon_disabled = 0x7f08017f;

	public static final int common_google_signin_btn_icon_light = 0x7f080180;

	public static final int common_google_signin_btn_icon_light_focused = 0x7f080181;

	public static final int common_google_signin_btn_icon_light_normal = 0x7f080182;

	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080183;

	public static final int common_google_signin_btn_text_dark = 0x7f080184;

	public static final int common_google_signin_btn_text_dark_focused = 0x7f080185;

	public static final int common_google_signin_btn_text_dark_normal = 0x7f080186;

	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080187;

	public static final int common_google_signin_btn_text_disabled = 0x7f080188;

	public static final int common_google_signin_btn_text_light = 0x7f080189;

	public static final int common_google_signin_btn_text_light_focused = 0x7f08018a;

	public static final int common_google_signin_btn_text_light_normal = 0x7f08018b;

	public static final int common_google_signin_btn_text_light_normal_background = 0x7f08018c;

	public static final int cross_round_button = 0x7f080191;

	public static final int current_location = 0x7f08019d;

	public static final int custom_switch_thumb = 0x7f0801a1;

	public static final int custom_switch_track = 0x7f0801a2;

	public static final int dashed_grey_underline = 0x7f0801a7;

	public static final int default_offer = 0x7f0801a9;

	public static final int design_fab_background = 0x7f0801aa;

	public static final int design_ic_visibility = 0x7f0801ab;

	public static final int design_ic_visibility_off = 0x7f0801ac;

	public static final int design_password_eye = 0x7f0801ad;

	public static final int design_snackbar_background = 0x7f0801ae;

	public static final int dialog_material_background = 0x7f0801af;

	public static final int dialog_style_plain_illustration = 0x7f0801b0;

	/**
	 * Blank final assigned 0x7f0801b1 in the static block. That value sits between
	 * dialog_style_plain_illustration at 0x7f0801b0 and disabled_button_with_border at 0x7f0801b2.
	 * Like the other blank finals, it cannot appear after case in a switch statement, because the
	 * switch needs a constant expression and this field is not one.
	 */
	public static final int diner;

	public static final int disabled_button_with_border = 0x7f0801b2;

	/**
	 * Blank final assigned 0x7f0801b3, between disabled_button_with_border at 0x7f0801b2 and
	 * divider_horizontal at 0x7f0801b4. Together with the blank final two fields above, it makes
	 * 0x7f0801b0 through 0x7f0801b4 a run of five consecutive values, two of which come from the
	 * static block instead of a literal.
	 */
	public static final int discover;

	public static final int divider_horizontal = 0x7f0801b4;

	public static final int dotted_line = 0x7f0801b5;

	public static final int dotted_line_purple = 0x7f0801b9;

	public static final int drawable_signature_button = 0x7f0801bb;

	public static final int ellipse_45 = 0x7f0801bc;

	public static final int empty_cart_checkout = 0x7f0801be;

	public static final int error = 0x7f0801c0;

	/**
	 * The 80 fields starting here run without a gap from 0x7f0801c1 to 0x7f080210, since 0x210
	 * minus 0x1c1 is 79. Each prefix group (controls, ic, icon, notification, styled_controls)
	 * sits in its own contiguous slice of that range.
	 */
	public static final int exo_controls_fastforward = 0x7f0801c1;

	public static final int exo_controls_fullscreen_enter = 0x7f0801c2;

	public static final int exo_controls_fullscreen_exit = 0x7f0801c3;

	public static final int exo_controls_next = 0x7f0801c4;

	public static final int exo_controls_pause = 0x7f0801c5;

	public static final int exo_controls_play = 0x7f0801c6;

	public static final int exo_controls_previous = 0x7f0801c7;

	public static final int exo_controls_repeat_all = 0x7f0801c8;

	public static final int exo_controls_repeat_off = 0x7f0801c9;

	public static final int exo_controls_repeat_one = 0x7f0801ca;

	public static final int exo_controls_rewind = 0x7f0801cb;

	public static final int exo_controls_shuffle_off = 0x7f0801cc;

	public static final int exo_controls_shuffle_on = 0x7f0801cd;

	public static final int exo_controls_vr = 0x7f0801ce;

	public static final int exo_edit_mode_logo = 0x7f0801cf;

	public static final int exo_ic_audiotrack = 0x7f0801d0;

	public static final int exo_ic_check = 0x7f0801d1;

	public static final int exo_ic_chevron_left = 0x7f0801d2;

	public static final int exo_ic_chevron_right = 0x7f0801d3;

	public static final int exo_ic_default_album_image = 0x7f0801d4;

	public static final int exo_ic_forward = 0x7f0801d5;

	public static final int exo_ic_fullscreen_enter = 0x7f0801d6;

	public static final int exo_ic_fullscreen_exit = 0x7f0801d7;

	public static final int exo_ic_pause_circle_filled = 0x7f0801d8;

	public static final int exo_ic_play_circle_filled = 0x7f0801d9;

	public static final int exo_ic_rewind = 0x7f0801da;

	public static final int exo_ic_settings = 0x7f0801db;

	public static final int exo_ic_skip_next = 0x7f0801dc;

	public static final int exo_ic_skip_previous = 0x7f0801dd;

	public static final int exo_ic_speed = 0x7f0801de;

	public static final int exo_ic_subtitle_off = 0x7f0801df;

	public static final int exo_ic_subtitle_on = 0x7f0801e0;

	public static final int exo_icon_circular_play = 0x7f0801e1;

	public static final int exo_icon_fastforward = 0x7f0801e2;

	public static final int exo_icon_fullscreen_enter = 0x7f0801e3;

	public static final int exo_icon_fullscreen_exit = 0x7f0801e4;

	public static final int exo_icon_next = 0x7f0801e5;

	public static final int exo_icon_pause = 0x7f0801e6;

	public static final int exo_icon_play = 0x7f0801e7;

	public static final int exo_icon_previous = 0x7f0801e8;

	public static final int exo_icon_repeat_all = 0x7f0801e9;

	public static final int exo_icon_repeat_off = 0x7f0801ea;

	public static final int exo_icon_repeat_one = 0x7f0801eb;

	public static final int exo_icon_rewind = 0x7f0801ec;

	public static final int exo_icon_shuffle_off = 0x7f0801ed;

	public static final int exo_icon_shuffle_on = 0x7f0801ee;

	public static final int exo_icon_stop = 0x7f0801ef;

	public static final int exo_icon_vr = 0x7f0801f0;

	public static final int exo_notification_fastforward = 0x7f0801f1;

	public static final int exo_notification_next = 0x7f0801f2;

	public static final int exo_notification_pause = 0x7f0801f3;

	public static final int exo_notification_play = 0x7f0801f4;

	public static final int exo_notification_previous = 0x7f0801f5;

	public static final int exo_notification_rewind = 0x7f0801f6;

	public static final int exo_notification_small_icon = 0x7f0801f7;

	public static final int exo_notification_stop = 0x7f0801f8;

	public static final int exo_player_controller_bg = 0x7f0801f9;

	public static final int exo_rounded_rectangle = 0x7f0801fa;

	public static final int exo_styled_controls_audiotrack = 0x7f0801fb;

	public static final int exo_styled_controls_check = 0x7f0801fc;

	public static final int exo_styled_controls_fastforward = 0x7f0801fd;

	public static final int exo_styled_controls_fullscreen_enter = 0x7f0801fe;

	public static final int exo_styled_controls_fullscreen_exit = 0x7f0801ff;

	public static final int exo_styled_controls_next = 0x7f080200;

	public static final int exo_styled_controls_overflow_hide = 0x7f080201;

	public static final int exo_styled_controls_overflow_show = 0x7f080202;

	public static final int exo_styled_controls_pause = 0x7f080203;

	public static final int exo_styled_controls_play = 0x7f080204;

	public static final int exo_styled_controls_previous = 0x7f080205;

	public static final int exo_styled_controls_repeat_all = 0x7f080206;

	public static final int exo_styled_controls_repeat_off = 0x7f080207;

	public static final int exo_styled_controls_repeat_one = 0x7f080208;

	public static final int exo_styled_controls_rewind = 0x7f080209;

	public static final int exo_styled_controls_settings = 0x7f08020a;

	public static final int exo_styled_controls_shuffle_off = 0x7f08020b;

	public static final int exo_styled_controls_shuffle_on = 0x7f08020c;

	public static final int exo_styled_controls_speed = 0x7f08020d;

	public static final int exo_styled_controls_subtitle_off = 0x7f08020e;

	public static final int exo_styled_controls_subtitle_on = 0x7f08020f;

	public static final int exo_styled_controls_vr = 0x7f080210;

	public static final int feedback_bounded_button = 0x7f080217;

	public static final int googleg_disabled_color_18 = 0x7f080223;

	public static final int googleg_standard_color_18 = 0x7f080224;

	public static final int gradient_fade = 0x7f080225;

	public static final int gradient_fade_black = 0x7f080226;

	public static final int gradient_white_blue_radius_corner_4 = 0x7f080227;

	public static final int gradient_white_bottom_corner_5 = 0x7f080228;

	public static final int guarantee_loader = 0x7f08022c;

	/**
	 * Blank final assigned 0x7f08022e in the static block. It follows guarantee_loader at
	 * 0x7f08022c and precedes human_placeholder at 0x7f080237, so no field here holds 0x7f08022d
	 * or 0x7f08022f through 0x7f080236. Its value only exists once this class has been
	 * initialized, and any read of it forces that initialization.
	 */
	public static final int happy_hour;

	public static final int human_placeholder = 0x7f080237;

	public static final int i_blue = 0x7f080239;

	public static final int ic_active_issue_orion = 0x7f08023c;

	public static final int ic_add_circle_black_24 = 0x7f08023d;

	public static final int ic_alert_bell_orion = 0x7f080241;

	public static final int ic_amc_bundle_orion = 0x7f080243;

	public static final int ic_anchor_orion = 0x7f080245;

	public static final int ic_appliance_filled = 0x7f080246;

	public static final int ic_appliance_protection_orion = 0x7f080247;

	public static final int ic_appliance_unfilled = 0x7f080248;

	public static final int ic_arrow_arc_left_2 = 0x7f080249;

	public static final int ic_arrow_back = 0x7f08024a;

	public static final int ic_arrow_back_black_24 = 0x7f08024b;

	public static final int ic_arrow_circle_down_orion = 0x7f08024c;

	public static final int ic_arrow_circle_left_orion = 0x7f08024d;

	public static final int ic_arrow_circle_right_orion = 0x7f08024e;

	public static final int ic_arrow_circle_up_orion = 0x7f08024f;

	public static final int ic_arrow_down_orion = 0x7f080250;

	public static final int ic_arrow_icon_orion = 0x7f080252;

	public static final int ic_arrow_left_orion = 0x7f080253;

	public static final int ic_arrow_orion = 0x7f080254;

	public static final int ic_arrow_right_orion = 0x7f080255;

	public static final int ic_arrow_up_orion = 0x7f080256;

	public static final int ic_attach_orion = 0x7f080259;

	public static final int ic_award_orion = 0x7f08025a;

	public static final int ic_bag_orion = 0x7f08025c;

	/**
	 * The values leap here from ic_bag_orion at 0x7f08025c to 0x7f080305, skipping the 168 values
	 * 0x7f08025d through 0x7f080304. This is one of the widest gaps in the table.
	 */
	public static final int ic_baseline_phone_in_talk_24 = 0x7f080305;

	public static final int ic_battery_critical_orion = 0x7f080306;

	public static final int ic_battery_full_orion = 0x7f080307;

	public static final int ic_battery_low_orion = 0x7f080308;

	public static final int ic_battery_medium_orion = 0x7f080309;

	public static final int ic_batterylow_orion = 0x7f08030a;

	public static final int ic_bill_orion = 0x7f08030c;

	public static final int ic_bluetooth_orion = 0x7f08030e;

	public static final int ic_bolt_orion = 0x7f08030f;

	public static final int ic_booking_cancelled_orion = 0x7f080310;

	public static final int ic_booking_filled_orion = 0x7f080311;

	public static final int ic_booking_orion = 0x7f080312;

	public static final int ic_booking_tick_orion = 0x7f080313;

	public static final int ic_bookings_2 = 0x7f080314;

	public static final int ic_bookings_2_orion = 0x7f080315;

	public static final int ic_bookings_active_orion = 0x7f080316;

	public static final int ic_bookings_filled_orion = 0x7f080318;

	public static final int ic_bookings_old = 0x7f080319;

	public static final int ic_bookings_orion = 0x7f08031a;

	public static final int ic_briefcase_filled_orion = 0x7f08031b;

	public static final int ic_briefcase_orion = 0x7f08031c;

	public static final int ic_building_orion = 0x7f08031d;

	public static final int ic_bulb_orion = 0x7f08031e;

	public static final int ic_bullet_orion = 0x7f08031f;

	public static final int ic_calendar_empty_orion = 0x7f080320;

	public static final int ic_calendar_orion = 0x7f080321;

	public static final int ic_calender_tick_orion = 0x7f080322;

	public static final int ic_call = 0x7f080323;

	public static final int ic_call_answer = 0x7f080324;

	public static final int ic_call_answer_low = 0x7f080325;

	public static final int ic_call_answer_video = 0x7f080326;

	public static final int ic_call_answer_video_low = 0x7f080327;

	public static final int ic_call_decline = 0x7f080328;

	public static final int ic_call_decline_low = 0x7f080329;

	public static final int ic_call_downwards_orion = 0x7f08032a;

	public static final int ic_call_filled_orion = 0x7f08032b;

	public static final int ic_call_orion = 0x7f08032c;

	public static final int ic_call_solid_orion = 0x7f08032d;

	public static final int ic_callback_phone_orion = 0x7f08032e;

	public static final int ic_camera_off_orion = 0x7f08032f;

	public static final int ic_camera_on_orion = 0x7f080330;

	public static final int ic_camera_orion = 0x7f080331;

	public static final int ic_camera_toggle_orion = 0x7f080332;

	public static final int ic_cart_orion = 0x7f080336;

	public static final int ic_cart_selected = 0x7f080337;

	public static final int ic_cart_selected_orion = 0x7f080338;

	public static final int ic_cart_unselected = 0x7f080339;

	public static final int ic_cart_unselected_orion = 0x7f08033a;

	public static final int ic_check = 0x7f08033c;

	public static final int ic_check_circle_black_orion = 0x7f08033d;

	public static final int ic_check_circle_filled_orion = 0x7f08033e;

	public static final int ic_check_cricle_orion = 0x7f08033f;

	public static final int ic_checkbox_selected_orion = 0x7f080340;

	public static final int ic_checkout_home_orion = 0x7f080341;

	public static final int ic_checkout_location_other_orion = 0x7f080342;

	public static final int ic_checkout_pro_orion = 0x7f080343;

	public static final int ic_checkout_saving_strip_tag_orion = 0x7f080344;

	public static final int ic_checkout_time_orion = 0x7f080345;

	public static final int ic_checkup_in_progress_orion = 0x7f080346;

	public static final int ic_checkup_progress_orion = 0x7f080347;

	public static final int ic_chevron_down_orion = 0x7f080348;

	public static final int ic_chevron_left_orion = 0x7f080349;

	public static final int ic_chevron_orion = 0x7f08034a;

	public static final int ic_chevron_purple_orion = 0x7f08034b;

	public static final int ic_chevron_right_orion = 0x7f08034c;

	public static final int ic_chevron_up_orion = 0x7f08034d;

	public static final int ic_circle_tick = 0x7f08034e;

	public static final int ic_clear_black_24 = 0x7f08034f;

	public static final int ic_clock_black_24dp = 0x7f080350;

	public static final int ic_close = 0x7f080351;

	public static final int ic_close_circle_filled_orion = 0x7f080352;

	public static final int ic_close_circle_orion = 0x7f080353;

	public static final int ic_close_orion = 0x7f080354;

	public static final int ic_comment_info_orion = 0x7f080356;

	public static final int ic_copy_orion = 0x7f080358;

	public static final int ic_covid_shield_orion = 0x7f08035a;

	public static final int ic_credit_card_orion = 0x7f08035d;

	public static final int ic_credits_orion = 0x7f08035e;

	public static final int ic_cross_filled = 0x7f080360;

	public static final int ic_cross_white_bg = 0x7f080362;

	public static final int ic_customer_nps_orion = 0x7f080363;

	public static final int ic_day_orion = 0x7f080364;

	public static final int ic_delete_orion = 0x7f080366;

	public static final int ic_delivery_proof_orion = 0x7f080367;

	public static final int ic_delivery_truck_orion = 0x7f080368;

	public static final int ic_detail_chevron_right_orion = 0x7f080369;

	public static final int ic_device = 0x7f08036a;

	public static final int ic_direction_orion = 0x7f08036b;

	public static final int ic_directions_orion = 0x7f08036c;

	public static final int ic_dooropen_orion = 0x7f08036e;

	public static final int ic_double_tick_orion = 0x7f08036f;

	public static final int ic_earnings_filled_orion = 0x7f080370;

	public static final int ic_earnings_orion = 0x7f080371;

	public static final int ic_edit_orion = 0x7f080372;

	public static final int ic_emotion_happy_orion = 0x7f080375;

	public static final int ic_emotion_meh_orion = 0x7f080376;

	public static final int ic_emotion_sad_orion = 0x7f080377;

	public static final int ic_emotion_smile_orion = 0x7f080378;

	public static final int ic_emotion_squint_orion = 0x7f080379;

	public static final int ic_error_circle_orion = 0x7f08037b;

	public static final int ic_estimate_orion = 0x7f08037d;

	public static final int ic_exclamation_circle_orion = 0x7f08037e;

	public static final int ic_exclamation_octagon_orion = 0x7f08037f;

	public static final int ic_exclamation_orion = 0x7f080380;

	public static final int ic_expand_orion = 0x7f080381;

	public static final int ic_express_clock_orion = 0x7f080382;

	public static final int ic_express_orion = 0x7f080383;

	public static final int ic_express_percent_orion = 0x7f080384;

	public static final int ic_face_scan_orion = 0x7f080385;

	public static final int ic_feedback_orion = 0x7f080386;

	public static final int ic_file_orion = 0x7f080388;

	public static final int ic_finalize_shade_orion = 0x7f08038a;

	public static final int ic_finding_a_plus_pro_female_orion = 0x7f08038b;

	public static final int ic_finding_a_plus_pro_male_orion = 0x7f08038c;

	public static final int ic_finding_a_pro_female_orion = 0x7f08038d;

	public static final int ic_finding_a_pro_male_orion = 0x7f08038e;

	public static final int ic_fingerprint_orion = 0x7f08038f;

	public static final int ic_fire_department_orion = 0x7f080390;

	public static final int ic_flag_orion = 0x7f080391;

	public static final int ic_flash = 0x7f080392;

	public static final int ic_flashlight_off_black_orion = 0x7f080393;

	public static final int ic_flashlight_on_black_orion = 0x7f080394;

	public static final int ic_four_active_orion = 0x7f080396;

	public static final int ic_four_disabled_orion = 0x7f080397;

	public static final int ic_frame_orion = 0x7f080398;

	public static final int ic_full_screen = 0x7f08039a;

	public static final int ic_full_screen_orion = 0x7f08039b;

	public static final int ic_gas_orion = 0x7f08039c;

	public static final int ic_gauge_orion = 0x7f08039d;

	public static final int ic_gearsix_orion = 0x7f08039e;

	public static final int ic_genuine_products_orion = 0x7f08039f;

	public static final int ic_gift_orion = 0x7f0803a0;

	public static final int ic_glass_orion = 0x7f0803a2;

	public static final int ic_glowing_bulb_orion = 0x7f0803a3;

	public static final int ic_goals_filled_orion = 0x7f0803a5;

	public static final int ic_goals_orion = 0x7f0803a6;

	/**
	 * Blank final assigned 0x7f0803a7, directly after ic_goals_orion at 0x7f0803a6. The next
	 * field, ic_heart_filled_blue_orion, jumps to 0x7f0803af, leaving the seven values 0x7f0803a8
	 * through 0x7f0803ae unused here. A class reading this field does not keep its own copy of the
	 * number, because no compile-time constant is involved.
	 */
	public static final int ic_gold_logo;

	public static final int ic_heart_filled_blue_orion = 0x7f0803af;

	public static final int ic_heart_filled_orion = 0x7f0803b0;

	public static final int ic_heart_filled_red_orion = 0x7f0803b1;

	public static final int ic_heart_orion = 0x7f0803b2;

	public static final int ic_help_circle_orion = 0x7f0803b5;

	public static final int ic_help_green_orion = 0x7f0803b6;

	public static final int ic_help_orion = 0x7f0803b7;

	public static final int ic_hide_orion = 0x7f0803b8;

	public static final int ic_highly_trained_orion = 0x7f0803b9;

	public static final int ic_home_active_orion = 0x7f0803ba;

	public static final int ic_home_copy_orion = 0x7f0803bb;

	public static final int ic_home_filled_orion = 0x7f0803bc;

	public static final int ic_home_greyed_orion = 0x7f0803bd;

	public static final int ic_home_marker_new_orion = 0x7f0803be;

	public static final int ic_home_marker_orion = 0x7f0803bf;

	public static final int ic_home_orion = 0x7f0803c0;

	public static final int ic_home_store_orion = 0x7f0803c1;

	/**
	 * Blank final assigned 0x7f0803c2 in the static block. It fills the one-value slot between
	 * ic_home_store_orion at 0x7f0803c1 and ic_hourglass_orion at 0x7f0803c3. Moving its
	 * assignment into the declaration as a literal would turn it into a constant variable that
	 * callers copy at compile time.
	 */
	public static final int ic_homecare_logo;

	public static final int ic_hourglass_orion = 0x7f0803c3;

	public static final int ic_how_it_works_orion = 0x7f0803c4;

	public static final int ic_hs_uc_orion = 0x7f0803cf;

	public static final int ic_hygiene_safety_orion = 0x7f0803d0;

	public static final int ic_image_broken_orion = 0x7f0803d6;

	public static final int ic_image_orion = 0x7f0803d7;

	public static final int ic_image_tick_orion = 0x7f0803d8;

	public static final int ic_info_circle_filled_orion = 0x7f0803da;

	public static final int ic_info_circle_orion = 0x7f0803db;

	public static final int ic_info_orion = 0x7f0803dc;

	public static final int ic_instant_booking_filled_orion = 0x7f0803dd;

	public static final int ic_instant_booking_orion = 0x7f0803de;

	public static final int ic_invoice_generated_orion = 0x7f0803df;

	public static final int ic_job_acceptance_orion = 0x7f0803e1;

	public static final int ic_job_add_orion = 0x7f0803e2;

	public static final int ic_job_edit_orion = 0x7f0803e3;

	public static final int ic_job_revisit_orion = 0x7f0803e4;

	public static final int ic_jobs_exclusive_orion = 0x7f0803e5;

	public static final int ic_join_video_call_orion = 0x7f0803e6;

	public static final int ic_key_orion = 0x7f0803e8;

	public static final int ic_keyboard_black_24dp = 0x7f0803e9;

	public static final int ic_language = 0x7f0803ec;

	public static final int ic_launcher = 0x7f0803ed;

	public static final int ic_launcher_background = 0x7f0803ee;

	public static final int ic_launcher_foreground = 0x7f0803ef;

	public static final int ic_lightning_orion = 0x7f0803f1;

	public static final int ic_list_orion = 0x7f0803f2;

	public static final int ic_loader_placeholder_orion = 0x7f0803f3;

	public static final int ic_loader_staggered_orion = 0x7f0803f4;

	public static final int ic_location_cross_orion = 0x7f0803f5;

	public static final int ic_location_pin_greyed_orion = 0x7f0803f6;

	public static final int ic_location_pin_line_orion = 0x7f0803f7;

	public static final int ic_location_pin_orion = 0x7f0803f8;

	public static final int ic_location_pin_solid_orion = 0x7f0803f9;

	public static final int ic_location_tick_orion = 0x7f0803fa;

	public static final int ic_lock_orion = 0x7f0803fc;

	public static final int ic_m3_chip_check = 0x7f0803fd;

	public static final int ic_m3_chip_checked_circle = 0x7f0803fe;

	public static final int ic_m3_chip_close = 0x7f0803ff;

	public static final int ic_mail_sent = 0x7f080400;

	public static final int ic_mail_sent_orion = 0x7f080401;

	public static final int ic_manager_icon_orion = 0x7f080402;

	public static final int ic_map_current_location = 0x7f080403;

	public static final int ic_map_orion = 0x7f080405;

	public static final int ic_medal_icon_orion = 0x7f080406;

	public static final int ic_medical_heart_orion = 0x7f080407;

	public static final int ic_medical_orion = 0x7f080408;

	public static final int ic_medium_wifi_signal_orion = 0x7f080409;

	public static final int ic_member_profile_orion = 0x7f08040a;

	public static final int ic_menu_orion = 0x7f08040b;

	public static final int ic_message_orion = 0x7f08040c;

	public static final int ic_message_received_orion = 0x7f08040d;

	public static final int ic_message_round_orion = 0x7f08040e;

	public static final int ic_message_solid_orion = 0x7f08040f;

	public static final int ic_mic_off_orion = 0x7f080410;

	public static final int ic_mic_on_dark_orion = 0x7f080411;

	public static final int ic_mic_on_orion = 0x7f080412;

	public static final int ic_minus_circle_orion = 0x7f080413;

	public static final int ic_minus_orion = 0x7f080414;

	public static final int ic_missed_call_incoming_orion = 0x7f080415;

	public static final int ic_missed_call_outgoing_orion = 0x7f080416;

	public static final int ic_mtrl_checked_circle = 0x7f08041f;

	public static final int ic_mtrl_chip_checked_black = 0x7f080420;

	public static final int ic_mtrl_chip_checked_circle = 0x7f080421;

	public static final int ic_mtrl_chip_close_circle = 0x7f080422;

	public static final int ic_multi_booking_orion = 0x7f080423;

	public static final int ic_music_orion = 0x7f080424;

	public static final int ic_native_devices_orion = 0x7f080425;

	public static final int ic_native_lock_orion = 0x7f080426;

	public static final int ic_native_ro_orion = 0x7f080427;

	public static final int ic_navigate = 0x7f080428;

	public static final int ic_navigation_orion = 0x7f080429;

	public static final int ic_new_job_filled_orion = 0x7f08042a;

	public static final int ic_new_job_orion = 0x7f08042b;

	public static final int ic_new_message_orion = 0x7f08042c;

	public static final int ic_night_orion = 0x7f08042f;

	public static final int ic_no_parking_orion = 0x7f080430;

	public static final int ic_no_pet_orion = 0x7f080431;

	public static final int ic_no_wifi_internet_orion = 0x7f080432;

	public static final int ic_notification_bell_off_orion = 0x7f080433;

	public static final int ic_notification_bell_orion = 0x7f080434;

	public static final int ic_offer_orion = 0x7f080439;

	public static final int ic_offer_tag_orion = 0x7f08043a;

	public static final int ic_offering_orion = 0x7f08043b;

	public static final int ic_on_your_way_orion = 0x7f08043d;

	public static final int ic_one_active_orion = 0x7f08043e;

	public static final int ic_one_disabled_orion = 0x7f080440;

	public static final int ic_options_orion = 0x7f080441;

	public static final int ic_order_orion = 0x7f080442;

	public static final int ic_ordering_material_orion = 0x7f080443;

	public static final int ic_overflow_horizontal_orion = 0x7f080445;

	public static final int ic_overflow_vertical_orion = 0x7f080446;

	public static final int ic_overlay_test = 0x7f080447;

	public static final int ic_package_sku_orion = 0x7f08044a;

	public static final int ic_paid_orion = 0x7f08044b;

	public static final int ic_paintbrush_orion = 0x7f08044c;

	public static final int ic_painting_quotation_orion = 0x7f08044d;

	public static final int ic_painting_quote_gtk_orion = 0x7f08044e;

	public static final int ic_painting_quote_ntk_orion = 0x7f08044f;

	public static final int ic_panels = 0x7f080450;

	public static final int ic_panels_filled = 0x7f080451;

	public static final int ic_paper_orion = 0x7f080452;

	public static final int ic_parking_orion = 0x7f080453;

	public static final int ic_pause_circle_orion = 0x7f080454;

	public static final int ic_pay_now_orion = 0x7f080455;

	public static final int ic_pay_to_confirm_orion = 0x7f080456;

	public static final int ic_payout_orion = 0x7f080459;

	public static final int ic_percent_orion = 0x7f080460;

	public static final int ic_performance_orion = 0x7f080461;

	public static final int ic_pet_orion = 0x7f080462;

	public static final int ic_phone_chat_filled_orion = 0x7f080463;

	public static final int ic_phone_chat_orion = 0x7f080464;

	public static final int ic_phone_orion = 0x7f080465;

	public static final int ic_phonebook_orion = 0x7f080466;

	public static final int ic_pin_orion = 0x7f080468;

	public static final int ic_placeholder_orion = 0x7f080469;

	public static final int ic_plan_orion = 0x7f08046a;

	public static final int ic_play_circle_orion = 0x7f08046b;

	public static final int ic_play_filled_orion = 0x7f08046c;

	public static final int ic_play_orion = 0x7f08046d;

	public static final int ic_plus_circle_orion = 0x7f08046e;

	public static final int ic_plus_orion = 0x7f080471;

	public static final int ic_police_orion = 0x7f080476;

	public static final int ic_prescription_orion = 0x7f080478;

	public static final int ic_prescription_shared_orion = 0x7f080479;

	public static final int ic_presentation_orion = 0x7f08047a;

	public static final int ic_price_modification_orion = 0x7f08047b;

	/**
	 * Blank final assigned 0x7f08047c. It fits exactly between ic_price_modification_orion at
	 * 0x7f08047b and ic_pro_female at 0x7f08047d. It cannot be used where Java demands a constant
	 * expression, such as a case label or an annotation attribute, even though its value never
	 * changes after initialization.
	 */
	public static final int ic_privileges_logo;

	public static final int ic_pro_female = 0x7f08047d;

	public static final int ic_pro_female_orion = 0x7f08047e;

	public static final int ic_pro_male_orion = 0x7f08047f;

	public static final int ic_pro_not_found_orion = 0x7f080480;

	public static final int ic_product_spot_illustration_orion = 0x7f080481;

	public static final int ic_profile = 0x7f080482;

	public static final int ic_profile_active_orion = 0x7f080483;

	public static final int ic_profile_block_orion = 0x7f080484;

	public static final int ic_profile_copy_orion = 0x7f080485;

	public static final int ic_profile_filled = 0x7f080486;

	public static final int ic_profile_filled_orion = 0x7f080487;

	public static final int ic_profile_issue_orion = 0x7f080488;

	public static final int ic_profile_orion = 0x7f08048a;

	public static final int ic_profile_progress_filled_orion = 0x7f08048b;

	public static final int ic_profile_progress_orion = 0x7f08048c;

	public static final int ic_prompt_orion = 0x7f08048d;

	public static final int ic_qrcode_orion = 0x7f08048e;

	public static final int ic_quality_verified_orion = 0x7f08048f;

	public static final int ic_query_orion = 0x7f080490;

	public static final int ic_quote_verification_in_progress_orion = 0x7f080493;

	public static final int ic_rate_card_gtk_orion = 0x7f080494;

	public static final int ic_rate_card_orion = 0x7f080495;

	public static final int ic_rate_job_orion = 0x7f080496;

	public static final int ic_rating_empty_star_orion = 0x7f080497;

	public static final int ic_rating_full_star_orion = 0x7f080498;

	public static final int ic_rating_half_star_orion = 0x7f080499;

	public static final int ic_rating_low_orion = 0x7f08049a;

	public static final int ic_reading_book_orion = 0x7f08049b;

	public static final int ic_receipt_icon_orion = 0x7f08049c;

	public static final int ic_receipt_orion = 0x7f08049d;

	public static final int ic_recent_greyed_orion = 0x7f08049e;

	public static final int ic_recent_not_selected_orion = 0x7f08049f;

	public static final int ic_recent_orion = 0x7f0804a0;

	public static final int ic_redo_orion = 0x7f0804a1;

	public static final int ic_ref_id_card_orion = 0x7f0804a2;

	public static final int ic_refresh = 0x7f0804a3;

	public static final int ic_refresh_orion = 0x7f0804a4;

	public static final int ic_refund_completed_orion = 0x7f0804a5;

	public static final int ic_refund_done_orion = 0x7f0804a6;

	public static final int ic_refund_initiated_orion = 0x7f0804a7;

	public static final int ic_refund_orion = 0x7f0804a8;

	public static final int ic_repair_in_progress_orion = 0x7f0804a9;

	public static final int ic_repair_proof_orion = 0x7f0804aa;

	public static final int ic_repair_quote_orion = 0x7f0804ab;

	public static final int ic_repeat_orion = 0x7f0804ac;

	public static final int ic_reschedule_orion = 0x7f0804ad;

	public static final int ic_resolved_issue_orion = 0x7f0804ae;

	public static final int ic_return_orion = 0x7f0804af;

	public static final int ic_revisit_request_orion = 0x7f0804b0;

	public static final int ic_rewards_active_orion = 0x7f0804b1;

	public static final int ic_rewards_filled_orion = 0x7f0804b2;

	public static final int ic_rewards_orion = 0x7f0804b3;

	public static final int ic_rupee_orion = 0x7f0804b4;

	public static final int ic_rupee_sign_orion = 0x7f0804b5;

	public static final int ic_safe_2_orion = 0x7f0804b7;

	public static final int ic_safe_orion = 0x7f0804b8;

	public static final int ic_safety_guidelines_orion = 0x7f0804b9;

	public static final int ic_sandglass_orion = 0x7f0804ba;

	public static final int ic_schedule_off_orion = 0x7f0804bc;

	public static final int ic_schedule_on_orion = 0x7f0804bd;

	public static final int ic_scheduled_bookings_orion = 0x7f0804be;

	public static final int ic_search_black_24 = 0x7f0804c0;

	public static final int ic_search_circle_filled_orion = 0x7f0804c2;

	public static final int ic_search_old = 0x7f0804c4;

	public static final int ic_search_orion = 0x7f0804c5;

	public static final int ic_send_message_orion = 0x7f0804c7;

	public static final int ic_send_orion = 0x7f0804c8;

	public static final int ic_service_delivery_orion = 0x7f0804c9;

	public static final int ic_service_end_orion = 0x7f0804ca;

	public static final int ic_settings_orion = 0x7f0804cb;

	public static final int ic_shade_card_icon_orion = 0x7f0804cc;

	public static final int ic_shade_card_orion = 0x7f0804cd;

	public static final int ic_share_orion = 0x7f0804ce;

	public static final int ic_share_otp_orion = 0x7f0804cf;

	public static final int ic_shield_off = 0x7f0804d1;

	public static final int ic_shieldcheck_orion = 0x7f0804d3;

	public static final int ic_show_orion = 0x7f0804d5;

	public static final int ic_sit_and_relax_orion = 0x7f0804d7;

	public static final int ic_sku_arrow_blue_orion = 0x7f0804d9;

	public static final int ic_slot_expired_orion = 0x7f0804db;

	public static final int ic_slots_calender_orion = 0x7f0804dc;

	public static final int ic_sop_orion = 0x7f0804e0;

	public static final int ic_sos_orion = 0x7f0804e1;

	public static final int ic_speaker_orion = 0x7f0804e2;

	public static final int ic_sprout_booking_orion = 0x7f0804e3;

	public static final int ic_sprout_one_time_orion = 0x7f0804e4;

	public static final int ic_sprout_orion = 0x7f0804e5;

	public static final int ic_star_filled_orion = 0x7f0804e6;

	public static final int ic_star_orion = 0x7f0804e7;

	public static final int ic_star_outline_orion = 0x7f0804e8;

	public static final int ic_state_sending_orion = 0x7f0804ea;

	public static final int ic_stop_solid_orion = 0x7f0804eb;

	public static final int ic_store_filled_with_dot_orion = 0x7f0804ef;

	public static final int ic_store_unfilled_orion = 0x7f0804f0;

	public static final int ic_store_with_dot_orion = 0x7f0804f1;

	public static final int ic_strong_wifi_signal_orion = 0x7f0804f2;

	public static final int ic_support_orion = 0x7f0804f3;

	public static final int ic_surge_1x_orion = 0x7f0804f4;

	public static final int ic_surge_2x_orion = 0x7f0804f5;

	public static final int ic_sync_orion = 0x7f0804f6;

	public static final int ic_tag_orion = 0x7f0804fa;

	public static final int ic_tag_solid_orion = 0x7f0804fb;

	/**
	 * This field and the next one have names that differ by a single letter, and their values
	 * differ by one: 0x7f0804fd here and 0x7f0804fe below. A caller that picks one name by mistake
	 * gets a different int with no compile error.
	 */
	public static final int ic_themometer_filled_orion = 0x7f0804fd;

	public static final int ic_thermometer_filled_orion = 0x7f0804fe;

	public static final int ic_thermometer_orion = 0x7f0804ff;

	public static final int ic_three_active_orion = 0x7f080500;

	public static final int ic_three_disabled_orion = 0x7f080501;

	public static final int ic_thumbs_down_orion = 0x7f080502;

	public static final int ic_thumbs_up_orion = 0x7f080503;

	public static final int ic_tick_badge_orion = 0x7f080504;

	public static final int ic_tick_circle_filled_orion = 0x7f080505;

	public static final int ic_tick_circle_orion = 0x7f080506;

	public static final int ic_tick_orion = 0x7f080507;

	public static final int ic_tick_success = 0x7f080508;

	public static final int ic_time_orion = 0x7f080509;

	public static final int ic_time_solid_orion = 0x7f08050a;

	public static final int ic_toilet_seat_orion = 0x7f08050b;

	public static final int ic_trained_icon_orion = 0x7f08050d;

	public static final int ic_training_orion = 0x7f08050e;

	public static final int ic_translate_english_hindi_orion = 0x7f08050f;

	public static final int ic_translate_orion = 0x7f080510;

	public static final int ic_trend_down_orion = 0x7f080512;

	public static final int ic_trend_up_orion = 0x7f080513;

	public static final int ic_truck_orion = 0x7f080515;

	public static final int ic_two_active_orion = 0x7f080516;

	public static final int ic_two_disabled_orion = 0x7f080517;

	public static final int ic_uc_insurance_orion = 0x7f080518;

	public static final int ic_uc_marker_orion = 0x7f080519;

	public static final int ic_uc_plus_full_orion = 0x7f08051a;

	public static final int ic_uc_plus_no_fill_orion = 0x7f08051b;

	public static final int ic_uc_plus_orion = 0x7f08051c;

	public static final int ic_uc_safe_filled_orion = 0x7f08051d;

	public static final int ic_uc_safe_orion = 0x7f08051e;

	public static final int ic_uc_safety_orion = 0x7f08051f;

	public static final int ic_uc_subscription_orion = 0x7f080520;

	public static final int ic_uc_warranty_badge_orion = 0x7f080521;

	public static final int ic_uc_warranty_orion = 0x7f080522;

	/**
	 * Blank final assigned 0x7f080524 in the static block, between ic_uc_warranty_orion at
	 * 0x7f080522 and ic_unable_orion at 0x7f080526. That leaves 0x7f080523 and 0x7f080525 with no
	 * field here. Its value reaches callers only through a run-time field read, which also
	 * triggers class initialization on first use.
	 */
	public static final int ic_ucplus_logo;

	public static final int ic_unable_orion = 0x7f080526;

	public static final int ic_union_orion = 0x7f080527;

	public static final int ic_university_orion = 0x7f080528;

	public static final int ic_unlock_orion = 0x7f080529;

	public static final int ic_unlocked_orion = 0x7f08052a;

	public static final int ic_upcoming_booking_orion = 0x7f08052c;

	public static final int ic_upcoming_job_filled_orion = 0x7f08052d;

	public static final int ic_upcoming_job_orion = 0x7f08052e;

	public static final int ic_urban_care_bpr_orion = 0x7f080530;

	public static final int ic_user_add_orion = 0x7f080531;

	public static final int ic_user_circle_orion = 0x7f080532;

	public static final int ic_user_female_plus_orion = 0x7f080533;

	public static final int ic_user_male_plus_orion = 0x7f080534;

	public static final int ic_user_square_orion = 0x7f080535;

	public static final int ic_vaccinated_badge_mini_orion = 0x7f080536;

	public static final int ic_vaccinated_badge_orion = 0x7f080537;

	public static final int ic_vaccine_orion = 0x7f080538;

	public static final int ic_verified_quote_orion = 0x7f08053a;

	public static final int ic_video_consultation_orion = 0x7f08053b;

	public static final int ic_video_orion = 0x7f08053c;

	public static final int ic_video_pause = 0x7f08053d;

	public static final int ic_video_pause_orion = 0x7f08053e;

	public static final int ic_video_play = 0x7f08053f;

	public static final int ic_video_play_orion = 0x7f080540;

	public static final int ic_volume_down_orion = 0x7f080541;

	public static final int ic_volume_mute = 0x7f080542;

	public static final int ic_volume_mute_orion = 0x7f080543;

	public static final int ic_volume_unmute = 0x7f080544;

	public static final int ic_volume_up_orion = 0x7f080545;

	public static final int ic_wallet_orion = 0x7f080548;

	public static final int ic_warning_circle_copy_orion = 0x7f08054a;

	public static final int ic_warning_circle_filled_orion = 0x7f08054b;

	public static final int ic_warning_circle_orion = 0x7f08054c;

	public static final int ic_warning_orion = 0x7f08054f;

	public static final int ic_warranty_expired_orion = 0x7f080550;

	public static final int ic_warranty_orion = 0x7f080551;

	public static final int ic_weak_signal_strength_orion = 0x7f080552;

	/**
	 * Blank final assigned 0x7f080554, between ic_weak_signal_strength_orion at 0x7f080552 and
	 * ic_whatsapp_logo_orion at 0x7f080555. Only 0x7f080553 is skipped on its lower side. Its
	 * single assignment in the static block is the only place its value can be set.
	 */
	public static final int ic_wellness_logo;

	public static final int ic_whatsapp_logo_orion = 0x7f080555;

	public static final int ic_whatsapp_orion = 0x7f080556;

	public static final int ic_wrench_icon_orion = 0x7f080558;

	public static final int ic_youtube_filled_orion = 0x7f08055a;

	public static final int ic_zoom_in_orion = 0x7f08055d;

	public static final int ic_zoom_out_orion = 0x7f08055e;

	public static final int icon_faq_question = 0x7f08055f;

	public static final int icon_horizontal_arrow_circle = 0x7f080560;

	public static final int icon_notify = 0x7f080561;

	public static final int icon_text_button_border = 0x7f080562;

	public static final int indeterminate_static = 0x7f080566;

	public static final int info_i = 0x7f080567;

	public static final int input_phone_border = 0x7f08056a;

	public static final int iot_devices_selected = 0x7f08057e;

	public static final int iot_devices_selected_orion = 0x7f08057f;

	public static final int iot_devices_unselected = 0x7f080580;

	/**
	 * Blank final assigned 0x7f080581, one above iot_devices_unselected at 0x7f080580. The field
	 * after it starts at 0x7f08061e, so the 156 values 0x7f080582 through 0x7f08061d belong to no
	 * field here. Since this is not a constant variable, its number is read at run time wherever
	 * it is used.
	 */
	public static final int jcb;

	/**
	 * This field and the next take 0x7f08061e and 0x7f080622, which fall between the blank final
	 * above at 0x7f080581 and language_select_icon at 0x7f080627. Position in this table tracks
	 * value, so these two sit here by value.
	 */
	public static final int dortarix_icon = 0x7f08061e;

	public static final int dortarix_safe = 0x7f080622;

	public static final int language_select_icon = 0x7f080627;

	/**
	 * Blank final assigned 0x7f080628, directly after language_select_icon at 0x7f080627. The next
	 * field, layout_package_tweak_dotted_line, is at 0x7f08062b, so 0x7f080629 and 0x7f08062a are
	 * unused here. Adding a second assignment to it in the static block would fail compilation,
	 * because a blank final may be assigned only once.
	 */
	public static final int laser;

	public static final int layout_package_tweak_dotted_line = 0x7f08062b;

	/**
	 * The 11 fields starting here take every value from 0x7f080639 to 0x7f080643. The blank final
	 * two fields down continues the run at 0x7f080644, and map_pointer follows at 0x7f080645.
	 */
	public static final int m3_avd_hide_password = 0x7f080639;

	public static final int m3_avd_show_password = 0x7f08063a;

	public static final int m3_bottom_sheet_drag_handle = 0x7f08063b;

	public static final int m3_password_eye = 0x7f08063c;

	public static final int m3_popupmenu_background_overlay = 0x7f08063d;

	public static final int m3_radiobutton_ripple = 0x7f08063e;

	public static final int m3_selection_control_ripple = 0x7f08063f;

	public static final int m3_tabs_background = 0x7f080640;

	public static final int m3_tabs_line_indicator = 0x7f080641;

	public static final int m3_tabs_rounded_line_indicator = 0x7f080642;

	public static final int m3_tabs_transparent_background = 0x7f080643;

	/**
	 * Blank final assigned 0x7f080644 in the static block. It sits between
	 * m3_tabs_transparent_background at 0x7f080643 and map_pointer at 0x7f080645, with no value
	 * skipped on either side. As with the other static-block fields, reading it forces class
	 * initialization if that has not yet happened.
	 */
	public static final int maestro;

	public static final int map_pointer = 0x7f080645;

	public static final int marker_pulse_circle_light_grey = 0x7f080646;

	public static final int marker_pulse_circle_transparent = 0x7f080647;

	/**
	 * Blank final assigned 0x7f080649. It follows marker_pulse_circle_transparent at 0x7f080647
	 * and precedes material_cursor_drawable at 0x7f08064a, so only 0x7f080648 goes unused here. It
	 * cannot be a switch case label, so code branching on it needs if comparisons instead.
	 */
	public static final int master;

	/**
	 * The 10 fields starting here run from 0x7f08064a to 0x7f080653 with no gap. The blank final
	 * just above, at 0x7f080649, directly precedes the run.
	 */
	public static final int material_cursor_drawable = 0x7f08064a;

	public static final int material_ic_calendar_black_24dp = 0x7f08064b;

	public static final int material_ic_clear_black_24dp = 0x7f08064c;

	public static final int material_ic_edit_black_24dp = 0x7f08064d;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08064e;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08064f;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080650;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080651;

	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080652;

	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080653;

	public static final int media_tile_background = 0x7f080656;

	public static final int media_tile_progress_ring = 0x7f080657;

	/**
	 * The 10 fields starting here run from 0x7f080659 to 0x7f080662 with no gap. minimum_order_fee
	 * then extends the run by one value to 0x7f080663.
	 */
	public static final int messenger = 0x7f080659;

	public static final int messenger_bubble_large_blue = 0x7f08065a;

	public static final int messenger_bubble_large_white = 0x7f08065b;

	public static final int messenger_bubble_small_blue = 0x7f08065c;

	public static final int messenger_bubble_small_white = 0x7f08065d;

	public static final int messenger_button_blue_bg_round = 0x7f08065e;

	public static final int messenger_button_blue_bg_selector = 0x7f08065f;

	public static final int messenger_button_send_round_shadow = 0x7f080660;

	public static final int messenger_button_white_bg_round = 0x7f080661;

	public static final int messenger_button_white_bg_selector = 0x7f080662;

	public static final int minimum_order_fee = 0x7f080663;

	/**
	 * The 37 fields starting here take every value from 0x7f080666 to 0x7f08068a, since 0x68a
	 * minus 0x666 is 36. The blank final after the run continues it at 0x7f08068b.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 0x7f080666;

	public static final int mtrl_checkbox_button = 0x7f080667;

	public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080668;

	public static final int mtrl_checkbox_button_icon = 0x7f080669;

	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08066a;

	public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08066b;

	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08066c;

	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08066d;

	public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08066e;

	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08066f;

	public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080670;

	public static final int mtrl_dialog_background = 0x7f080671;

	public static final int mtrl_dropdown_arrow = 0x7f080672;

	public static final int mtrl_ic_arrow_drop_down = 0x7f080673;

	public static final int mtrl_ic_arrow_drop_up = 0x7f080674;

	public static final int mtrl_ic_cancel = 0x7f080675;

	public static final int mtrl_ic_check_mark = 0x7f080676;

	public static final int mtrl_ic_checkbox_checked = 0x7f080677;

	public static final int mtrl_ic_checkbox_unchecked = 0x7f080678;

	public static final int mtrl_ic_error = 0x7f080679;

	public static final int mtrl_ic_indeterminate = 0x7f08067a;

	public static final int mtrl_navigation_bar_item_background = 0x7f08067b;

	public static final int mtrl_popupmenu_background = 0x7f08067c;

	public static final int mtrl_popupmenu_background_overlay = 0x7f08067d;

	public static final int mtrl_switch_thumb = 0x7f08067e;

	public static final int mtrl_switch_thumb_checked = 0x7f08067f;

	public static final int mtrl_switch_thumb_checked_pressed = 0x7f080680;

	public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080681;

	public static final int mtrl_switch_thumb_pressed = 0x7f080682;

	public static final int mtrl_switch_thumb_pressed_checked = 0x7f080683;

	public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080684;

	public static final int mtrl_switch_thumb_unchecked = 0x7f080685;

	public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080686;

	public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080687;

	public static final int mtrl_switch_track = 0x7f080688;

	public static final int mtrl_switch_track_decoration = 0x7f080689;

	public static final int mtrl_tabs_default_indicator = 0x7f08068a;

	/**
	 * Blank final assigned 0x7f08068b, right after mtrl_tabs_default_indicator at 0x7f08068a.
	 * navigation_empty_icon is at 0x7f08068d, so 0x7f08068c is unused here. A caller comparing an
	 * int against this field compares against whatever the static block stored, which is fixed
	 * once initialization finishes.
	 */
	public static final int mute;

	public static final int navigation_empty_icon = 0x7f08068d;

	public static final int no_coupon = 0x7f080692;

	public static final int no_slots_available = 0x7f080693;

	public static final int noti_logo = 0x7f080696;

	/**
	 * The 13 fields starting here run from 0x7f080697 to 0x7f0806a3 with no gap, since 0x6a3 minus
	 * 0x697 is 12.
	 */
	public static final int notification_action_background = 0x7f080697;

	public static final int notification_bg = 0x7f080698;

	public static final int notification_bg_low = 0x7f080699;

	public static final int notification_bg_low_normal = 0x7f08069a;

	public static final int notification_bg_low_pressed = 0x7f08069b;

	public static final int notification_bg_normal = 0x7f08069c;

	public static final int notification_bg_normal_pressed = 0x7f08069d;

	public static final int notification_icon_background = 0x7f08069e;

	public static final int notification_oversize_large_icon_bg = 0x7f08069f;

	public static final int notification_template_icon_bg = 0x7f0806a0;

	public static final int notification_template_icon_low_bg = 0x7f0806a1;

	public static final int notification_tile_bg = 0x7f0806a2;

	public static final int notify_panel_notification_icon_bg = 0x7f0806a3;

	public static final int offer = 0x7f0806a5;

	public static final int offer_not_available = 0x7f0806a8;

	public static final int offer_ribbon_background = 0x7f0806a9;

	public static final int offer_success = 0x7f0806aa;

	public static final int order_could_not_be_placed = 0x7f0806ad;

	public static final int otp_input_drawable = 0x7f0806ae;

	public static final int pause = 0x7f0806b5;

	public static final int pill_light_blue = 0x7f0806bb;

	public static final int pin = 0x7f0806bc;

	public static final int placeholder_drawable = 0x7f0806be;

	public static final int placeholder_marketing = 0x7f0806bf;

	public static final int placeholder_orion = 0x7f0806c0;

	public static final int places_ic_clear = 0x7f0806c1;

	public static final int places_ic_search = 0x7f0806c2;

	public static final int play_icon = 0x7f0806c4;

	public static final int plus_background = 0x7f0806c5;

	public static final int pointer = 0x7f0806c6;

	public static final int powered_by_google_dark = 0x7f0806ca;

	public static final int powered_by_google_light = 0x7f0806cb;

	public static final int primary_button_active = 0x7f0806cd;

	public static final int primary_button_in_active = 0x7f0806ce;

	public static final int profile_pic_placeholder = 0x7f0806cf;

	public static final int progress_style = 0x7f0806d0;

	public static final int progress_style_round = 0x7f0806d1;

	public static final int progress_style_white = 0x7f0806d2;

	public static final int quantity_toggle_and_stepper_background = 0x7f0806d5;

	public static final int rating_badge_background = 0x7f0806d8;

	public static final int rectangle_background_blue_2 = 0x7f0806da;

	public static final int redbox_top_border_background = 0x7f0806db;

	/**
	 * The round_corner fields starting here span 0x7f0806e0 to 0x7f0806f9. That range holds 26
	 * values but only 25 fields, because one value inside it is skipped.
	 */
	public static final int round_corner_4_background_white_stroke_e4 = 0x7f0806e0;

	public static final int round_corner_active_slots = 0x7f0806e1;

	public static final int round_corner_black_2 = 0x7f0806e2;

	public static final int round_corner_black_4 = 0x7f0806e3;

	public static final int round_corner_black_5 = 0x7f0806e4;

	public static final int round_corner_blue_cta_selector_4 = 0x7f0806e5;

	public static final int round_corner_bottom_sheet_16 = 0x7f0806e6;

	public static final int round_corner_dark_green_aplha_1e_corner_2 = 0x7f0806e7;

	public static final int round_corner_grey_d4_4 = 0x7f0806e8;

	public static final int round_corner_grey_ea = 0x7f0806e9;

	public static final int round_corner_grey_grey = 0x7f0806ea;

	public static final int round_corner_grey_inside_grey = 0x7f0806eb;

	public static final int round_corner_primary_green = 0x7f0806ec;

	public static final int round_corner_purple_4 = 0x7f0806ed;

	public static final int round_corner_red = 0x7f0806ee;

	public static final int round_corner_royal_blue_4 = 0x7f0806ef;

	/**
	 * The skipped value is here: round_corner_royal_blue_4 above is 0x7f0806ef and this field is
	 * 0x7f0806f1, so no field holds 0x7f0806f0.
	 */
	public static final int round_corner_solid_white4 = 0x7f0806f1;

	public static final int round_corner_solid_white_border_grey_radius_4 = 0x7f0806f2;

	public static final int round_corner_solid_white_border_greybd_radius_4 = 0x7f0806f3;

	public static final int round_corner_solid_white_gery_border_4 = 0x7f0806f4;

	public static final int round_corner_white_16_bottomsheet = 0x7f0806f5;

	public static final int round_corner_white_8 = 0x7f0806f6;

	public static final int round_corner_white_radius_4 = 0x7f0806f7;

	public static final int round_corner_white_white = 0x7f0806f8;

	public static final int round_corners = 0x7f0806f9;

	public static final int roundcorner_alpha_brown_corner_4 = 0x7f0806fa;

	public static final int rounded_blue_filled = 0x7f0806fb;

	public static final int rounded_blue_pressed_primary_border = 0x7f0806fc;

	public static final int rounded_bottom_blue_4 = 0x7f0806fe;

	public static final int rounded_bottom_green_4 = 0x7f0806ff;

	public static final int rounded_bottom_red_4 = 0x7f080700;

	public static final int rounded_bottom_sheet = 0x7f080701;

	public static final int rounded_bottom_white_grey_border_4 = 0x7f080702;

	public static final int rounded_corner_blue_16 = 0x7f080703;

	public static final int rounded_corner_blue_f9_4 = 0x7f080704;

	public static final int rounded_corner_bottom_sheet_16_shadow = 0x7f080705;

	public static final int rounded_corner_dark_green_4 = 0x7f080706;

	public static final int rounded_corner_grey_16 = 0x7f080707;

	public static final int rounded_corner_grey_8 = 0x7f080709;

	public static final int rounded_corner_grey_hollow = 0x7f08070a;

	public static final int rounded_corner_toolbar_border = 0x7f08070c;

	public static final int rounded_corner_toolbar_border_white = 0x7f08070d;

	public static final int rounded_corner_white_gradient_top_rounded_16 = 0x7f08070e;

	public static final int rounded_corner_white_gradient_top_rounded_24 = 0x7f08070f;

	public static final int rounded_corners_rectangle = 0x7f080710;

	public static final int rounded_corners_white_8 = 0x7f080711;

	public static final int rounded_filled_white_4 = 0x7f080712;

	public static final int rounded_light_blue_rectangle = 0x7f080713;

	public static final int rounded_primary_border = 0x7f080714;

	public static final int rounded_top_light_blue_rectangle = 0x7f080715;

	public static final int rounded_top_white_grey_border_4 = 0x7f080716;

	public static final int rounded_white_1000_grey_border = 0x7f080717;

	public static final int rounded_white_100_grey_border = 0x7f080718;

	public static final int rounded_white_black21_border = 0x7f080719;

	public static final int rounded_white_grey_border_4 = 0x7f08071a;

	public static final int roundedcorner_white = 0x7f08071b;

	/**
	 * Blank final assigned 0x7f08071c in the static block. It fills the one-value slot between
	 * roundedcorner_white at 0x7f08071b and safety_fee at 0x7f08071d. Its value is not copied into
	 * other classes at compile time, so callers always see whatever the static block assigns.
	 */
	public static final int rupay;

	public static final int safety_fee = 0x7f08071d;

	public static final int scratch_card = 0x7f08071f;

	public static final int scratched_card = 0x7f080720;

	public static final int searchbar_background = 0x7f080722;

	public static final int selected_addon_drawable = 0x7f080723;

	public static final int selected_day_background = 0x7f080724;

	public static final int selector_color_grey_61_white = 0x7f080725;

	public static final int selector_grey_border_black_background = 0x7f080726;

	public static final int skip_button_grey_border = 0x7f08072c;

	public static final int slider_knob_royal_blue = 0x7f08072d;

	public static final int something_went_wrong = 0x7f08072e;

	public static final int splash_screen = 0x7f080730;

	public static final int star_big_outline = 0x7f080731;

	public static final int star_big_selected = 0x7f080732;

	public static final int star_filled_3 = 0x7f080733;

	public static final int three_dot = 0x7f08073b;

	public static final int toast_background = 0x7f08073e;

	public static final int tooltip_drawable_grey = 0x7f080743;

	public static final int tooltip_drawable_grey_no_radius = 0x7f080744;

	public static final int tooltip_frame_dark = 0x7f080745;

	public static final int tooltip_frame_light = 0x7f080746;

	public static final int top = 0x7f080747;

	public static final int transparent_background = 0x7f08074a;

	public static final int triangle_2 = 0x7f08074b;

	public static final int triangle_3 = 0x7f08074c;

	public static final int triangle_white = 0x7f08074d;

	/**
	 * The values jump here from triangle_white at 0x7f08074d to 0x7f08085c, skipping the 270
	 * values 0x7f08074e through 0x7f08085b. This is the widest gap in the table.
	 */
	public static final int uc_animated_loader = 0x7f08085c;

	public static final int uc_back_button = 0x7f08085d;

	public static final int uc_button_background_white_black_border = 0x7f08085e;

	public static final int uc_logo_01 = 0x7f080861;

	public static final int uc_logo_noti = 0x7f080862;

	public static final int uc_new = 0x7f080863;

	public static final int uc_plus = 0x7f080865;

	public static final int uc_plus_image = 0x7f080866;

	public static final int uc_rewards = 0x7f080867;

	public static final int uc_seek_bar_track = 0x7f08086a;

	public static final int uc_small_noti = 0x7f08086b;

	public static final int uccrop_ic_shimmer = 0x7f08086c;

	public static final int ucplus_new = 0x7f08086d;

	/**
	 * The 19 fields starting here run from 0x7f08086e to 0x7f080880 with no gap. The blank final
	 * after them continues the run at 0x7f080881.
	 */
	public static final int ucrop_crop = 0x7f08086e;

	public static final int ucrop_ic_angle = 0x7f08086f;

	public static final int ucrop_ic_crop = 0x7f080870;

	public static final int ucrop_ic_crop_unselected = 0x7f080871;

	public static final int ucrop_ic_cross = 0x7f080872;

	public static final int ucrop_ic_done = 0x7f080873;

	public static final int ucrop_ic_next = 0x7f080874;

	public static final int ucrop_ic_reset = 0x7f080875;

	public static final int ucrop_ic_rotate = 0x7f080876;

	public static final int ucrop_ic_rotate_unselected = 0x7f080877;

	public static final int ucrop_ic_scale = 0x7f080878;

	public static final int ucrop_ic_scale_unselected = 0x7f080879;

	public static final int ucrop_rotate = 0x7f08087a;

	public static final int ucrop_scale = 0x7f08087b;

	public static final int ucrop_shadow_upside = 0x7f08087c;

	public static final int ucrop_vector_ic_crop = 0x7f08087d;

	public static final int ucrop_vector_loader = 0x7f08087e;

	public static final int ucrop_vector_loader_animated = 0x7f08087f;

	public static final int ucrop_wrapper_controls_shape = 0x7f080880;

	/**
	 * Blank final assigned 0x7f080881, directly after ucrop_wrapper_controls_shape at 0x7f080880.
	 * The next field is at 0x7f080884, so 0x7f080882 and 0x7f080883 are unused here. Its one
	 * assignment sits in the static block, and reading it before any other static-block field
	 * still triggers the whole block.
	 */
	public static final int unmute;

	public static final int urban_company_new_logo = 0x7f080884;

	public static final int user = 0x7f080885;

	public static final int video_play = 0x7f08088a;

	public static final int view_details_icon = 0x7f08088b;

	/**
	 * Blank final assigned 0x7f08088c, one above view_details_icon at 0x7f08088b. wallet follows
	 * at 0x7f080893, leaving the six values 0x7f08088d through 0x7f080892 unused here. It is the
	 * last blank final declared and the last one the static block assigns.
	 */
	public static final int visa;

	public static final int wallet = 0x7f080893;

	public static final int wallet_icon = 0x7f080894;

	public static final int whatsapp1 = 0x7f080896;

	public static final int whatsapp_icon = 0x7f080897;

	public static final int white_circular = 0x7f080899;

	public static final int white_tick_green_background = 0x7f08089a;

	public static final int widget_add_button_background = 0x7f08089b;

	/**
	 * This holds the largest value in the table: 0x7f08089c, or 2131232924 in decimal. That is
	 * 16250723 below Integer.MAX_VALUE (2147483647), so every value here fits in an int as a
	 * positive number, and arithmetic comparisons between them behave without sign surprises.
	 */
	public static final int yammak_new_logo = 0x7f08089c;

	static {
		// The static block runs once, when the class is first initialized. That happens on the
		// first read of any of the nineteen blank finals, because reading a literal-initialized
		// field alone does not start initialization. The assignments follow the fields'
		// declaration order, and their values ascend from 0x7f0800a8 to 0x7f08088c. Java's
		// definite-assignment rules require this block to set each blank final exactly once. A new
		// blank final therefore needs a line here, and a missing or repeated line is a compile
		// error.
		amex = 0x7f0800a8;
		background_white_4 = 0x7f0800e4;
		card = 0x7f08012c;
		diner = 0x7f0801b1;
		discover = 0x7f0801b3;
		happy_hour = 0x7f08022e;
		ic_gold_logo = 0x7f0803a7;
		ic_homecare_logo = 0x7f0803c2;
		ic_privileges_logo = 0x7f08047c;
		ic_ucplus_logo = 0x7f080524;
		ic_wellness_logo = 0x7f080554;
		jcb = 0x7f080581;
		laser = 0x7f080628;
		maestro = 0x7f080644;
		master = 0x7f080649;
		mute = 0x7f08068b;
		rupay = 0x7f08071c;
		unmute = 0x7f080881;
		// This is the last assignment. When it completes, class initialization ends and every
		// field in the table holds its final value. No code can change any field after that,
		// because every field is final.
		visa = 0x7f08088c;
	}
}

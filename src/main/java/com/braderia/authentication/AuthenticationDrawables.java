/*
 * Holds integer drawable identifiers, one public static final int field per name, for other code
 * to read wherever a drawable ID is expected. The class has no methods and no instance state, and
 * because every field is final, callers can only read it. Most fields are compile-time constants
 * whose numbers javac copies into each class that reads them. Four are blank finals that receive
 * their numbers in the static initializer at the end, so reading one of those four starts
 * initialization of this class at run time. Across the whole list, values are distinct and rise in
 * declaration order, with gaps where no name is declared.
 */
package com.braderia.authentication;

// Drawable resource IDs
public final class AuthenticationDrawables {
        /**
         * Opens a run of 86 fields sharing the abc_ prefix whose values follow one another without
         * a gap, from 0x7f080048 to 0x7f08009d: 0x9d minus 0x48 is 0x55, or 85, and adding the
         * first value gives 86. Because each initializer is a constant expression, javac inlines
         * the number into every class that reads the field. A class compiled against an older
         * value therefore keeps that old number until it is recompiled itself.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080048;
        public static final int abc_action_bar_item_background_material = 0x7f080049;
        public static final int abc_btn_borderless_material = 0x7f08004a;
        public static final int abc_btn_check_material = 0x7f08004b;
        /**
         * abc_btn_check_material and abc_btn_check_material_anim are separate names with adjacent
         * values, 0x7f08004b and 0x7f08004c. Nothing here links them, so code that wants both must
         * read each field by name.
         */
        public static final int abc_btn_check_material_anim = 0x7f08004c;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08004d;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004e;
        public static final int abc_btn_colored_material = 0x7f08004f;
        public static final int abc_btn_default_mtrl_shape = 0x7f080050;
        public static final int abc_btn_radio_material = 0x7f080051;
        public static final int abc_btn_radio_material_anim = 0x7f080052;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080053;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080054;
        /**
         * The two abc_btn_switch_to_on_mtrl names carry different numeric suffixes but hold
         * adjacent values, 0x7f080055 and 0x7f080056. Their suffix digits do not track the ID.
         */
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
        /**
         * abc_vector_test ends the contiguous abc_ run. The next value declared, 0x7f08009f,
         * belongs to active_button_with_border and is set in the static block, so 0x7f08009e is
         * assigned to no name here. A count that assumed consecutive IDs across the two groups
         * would be off by one.
         */
        public static final int abc_vector_test = 0x7f08009d;
        /**
         * No initializer, so this is a blank final that the static block must assign exactly once;
         * omitting that assignment or adding a second is a compile error. Since it is not a
         * constant variable, it cannot serve as a switch case label. Callers also read its value
         * from this class at run time, instead of holding a copied number.
         */
        public static final int active_button_with_border;
        /**
         * Jumps from 0x7f08009f to 0x7f0800b6, 23 values on (0xb6 minus 0x9f is 0x17). No code in
         * this class depends on IDs being consecutive, only on each name mapping to one distinct
         * number.
         */
        public static final int autofill_inline_suggestion_chip_background = 0x7f0800b6;
        /**
         * avd_hide_password and avd_show_password sit at adjacent values, 0x7f0800b8 and
         * 0x7f0800b9. Stepping from one to the other by adding one would rely on an adjacency that
         * the gaps elsewhere in this list show is not kept in general.
         */
        public static final int avd_hide_password = 0x7f0800b8;
        public static final int avd_show_password = 0x7f0800b9;
        /**
         * Another blank final; its number, 0x7f0800fa, appears only in the static block. That is
         * one below border_interaction_50_light's 0x7f0800fb, so the rising order still holds even
         * though the value is not on this line. Check the static block before inserting a value
         * nearby.
         */
        public static final int border_grey_light;
        public static final int border_interaction_50_light = 0x7f0800fb;
        /**
         * Blank final set to 0x7f0800fd in the static block, leaving 0x7f0800fc between it and
         * border_interaction_50_light unassigned here. Reading this field, like any of the four
         * blank finals, triggers initialization of this class if it has not run yet. Reading a
         * constant field such as bottom does not, because the caller already holds the number.
         */
        public static final int border_primary;
        /**
         * bottom here and top further down are short generic names with unrelated values,
         * 0x7f080102 and 0x7f080747. Their numbers are not next to each other or ordered in any
         * pair-wise way.
         */
        public static final int bottom = 0x7f080102;
        public static final int bottomsheet_fragment_with_top_border_radius = 0x7f080116;
        /**
         * Eight btn_ fields with consecutive values from 0x7f080119 to 0x7f080120: 0x120 minus
         * 0x119 is 7, plus one gives 8. Checked, unchecked and animation variants are each a
         * distinct ID.
         */
        public static final int btn_checkbox_checked_mtrl = 0x7f080119;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08011a;
        public static final int btn_checkbox_unchecked_mtrl = 0x7f08011b;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08011c;
        public static final int btn_radio_off_mtrl = 0x7f08011d;
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08011e;
        public static final int btn_radio_on_mtrl = 0x7f08011f;
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080120;
        public static final int circle_background = 0x7f08014a;
        /**
         * Opens a contiguous run of 28 com_facebook_ fields, 0x7f08015d through 0x7f080178; 0x178
         * minus 0x15d is 0x1b, or 27, plus one. The run leaves no unused value inside it.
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
        /**
         * Nineteen common_ fields follow, 0x7f08017a to 0x7f08018c with no gap inside. 0x7f080179,
         * between this run and the previous one, is not assigned to any name here.
         */
        public static final int common_full_open_on_phone = 0x7f08017a;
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
        /**
         * Five design_ fields hold consecutive values 0x7f0801aa through 0x7f0801ae.
         * dialog_material_background continues directly at 0x7f0801af.
         */
        public static final int design_fab_background = 0x7f0801aa;
        public static final int design_ic_visibility = 0x7f0801ab;
        public static final int design_ic_visibility_off = 0x7f0801ac;
        public static final int design_password_eye = 0x7f0801ad;
        public static final int design_snackbar_background = 0x7f0801ae;
        public static final int dialog_material_background = 0x7f0801af;
        /**
         * Blank final assigned 0x7f0801b2 in the static block, which places it between
         * dialog_material_background at 0x7f0801af and exo_controls_fastforward at 0x7f0801c1.
         * Like the other three blank finals, it cannot be used where Java requires a constant
         * expression, such as a case label or an annotation element.
         */
        public static final int disabled_button_with_border;
        /**
         * Begins the longest run here: 80 exo_ fields with consecutive values from 0x7f0801c1 to
         * 0x7f080210 (0x210 minus 0x1c1 is 0x4f, or 79, plus one). Inside it, the controls, ic,
         * icon, notification and styled_controls sub-prefixes each hold their own block of IDs.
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
        /**
         * The exo_icon_ block starts here at 0x7f0801e1. It has names parallel to exo_controls_
         * and exo_ic_, such as play and pause, but distinct numbers, so a caller holding one ID
         * does not hold the others.
         */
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
        /**
         * exo_styled_controls_ adds overflow, settings and speed names beside the parallel play,
         * pause and repeat names. It closes the exo_ run at 0x7f080210.
         */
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
        /**
         * After the exo_ run, values jump to 0x7f080223; 18 numbers in between, from 0x7f080211 to
         * 0x7f080222, are assigned to no field here.
         */
        public static final int googleg_disabled_color_18 = 0x7f080223;
        public static final int googleg_standard_color_18 = 0x7f080224;
        /**
         * The ic_ names are not contiguous. For example, ic_arrow_back_black_24 is 0x7f08024b and
         * the next field, ic_baseline_phone_in_talk_24, is 0x7f080305. Only distinctness and
         * rising order hold within this group.
         */
        public static final int ic_arrow_arc_left_2 = 0x7f080249;
        public static final int ic_arrow_back_black_24 = 0x7f08024b;
        public static final int ic_baseline_phone_in_talk_24 = 0x7f080305;
        /**
         * Six ic_call_ fields run consecutively, 0x7f080324 to 0x7f080329. The _low and _video
         * variants of answer and decline are each their own ID.
         */
        public static final int ic_call_answer = 0x7f080324;
        public static final int ic_call_answer_low = 0x7f080325;
        public static final int ic_call_answer_video = 0x7f080326;
        public static final int ic_call_answer_video_low = 0x7f080327;
        public static final int ic_call_decline = 0x7f080328;
        public static final int ic_call_decline_low = 0x7f080329;
        public static final int ic_clear_black_24 = 0x7f08034f;
        public static final int ic_clock_black_24dp = 0x7f080350;
        public static final int ic_close = 0x7f080351;
        public static final int ic_delete_orion = 0x7f080366;
        public static final int ic_edit_orion = 0x7f080372;
        public static final int ic_file_orion = 0x7f080388;
        public static final int ic_full_screen = 0x7f08039a;
        public static final int ic_home_marker_new_orion = 0x7f0803be;
        public static final int ic_home_marker_orion = 0x7f0803bf;
        public static final int ic_keyboard_black_24dp = 0x7f0803e9;
        public static final int ic_launcher_background = 0x7f0803ee;
        public static final int ic_launcher_foreground = 0x7f0803ef;
        public static final int ic_m3_chip_check = 0x7f0803fd;
        public static final int ic_m3_chip_checked_circle = 0x7f0803fe;
        public static final int ic_m3_chip_close = 0x7f0803ff;
        public static final int ic_mtrl_checked_circle = 0x7f08041f;
        public static final int ic_mtrl_chip_checked_black = 0x7f080420;
        public static final int ic_mtrl_chip_checked_circle = 0x7f080421;
        public static final int ic_mtrl_chip_close_circle = 0x7f080422;
        public static final int ic_music_orion = 0x7f080424;
        public static final int ic_overlay_test = 0x7f080447;
        public static final int ic_search_black_24 = 0x7f0804c0;
        public static final int ic_uc_marker_orion = 0x7f080519;
        public static final int ic_video_pause = 0x7f08053d;
        public static final int ic_video_play = 0x7f08053f;
        public static final int ic_volume_mute = 0x7f080542;
        public static final int ic_volume_unmute = 0x7f080544;
        public static final int indeterminate_static = 0x7f080566;
        /**
         * dortarix_icon comes after indeterminate_static in the listing, although its name sorts
         * earlier. Its value, 0x7f08061e, still lies between 0x7f080566 and language_select_icon's
         * 0x7f080627, so the list follows value order here, not name order. Sorting these lines by
         * name would break the rising order of values.
         */
        public static final int dortarix_icon = 0x7f08061e;
        public static final int dortarix_safe = 0x7f080622;
        public static final int language_select_icon = 0x7f080627;
        /**
         * Eleven m3_ fields, 0x7f080639 through 0x7f080643, with no gap inside.
         * m3_avd_hide_password and m3_avd_show_password are distinct from the unprefixed avd_ pair
         * earlier in the list.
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
        public static final int map_pointer = 0x7f080645;
        /**
         * Ten material_ fields hold consecutive values 0x7f08064a to 0x7f080653. Their direction
         * and arrow variants each have their own ID.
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
         * Nine messenger_ fields run without a gap from 0x7f08065a to 0x7f080662. Their round,
         * selector, large and small variants are separate names.
         */
        public static final int messenger_bubble_large_blue = 0x7f08065a;
        public static final int messenger_bubble_large_white = 0x7f08065b;
        public static final int messenger_bubble_small_blue = 0x7f08065c;
        public static final int messenger_bubble_small_white = 0x7f08065d;
        public static final int messenger_button_blue_bg_round = 0x7f08065e;
        public static final int messenger_button_blue_bg_selector = 0x7f08065f;
        public static final int messenger_button_send_round_shadow = 0x7f080660;
        public static final int messenger_button_white_bg_round = 0x7f080661;
        public static final int messenger_button_white_bg_selector = 0x7f080662;
        /**
         * A contiguous run of 37 mtrl_ fields from 0x7f080666 to 0x7f08068a (0x24, or 36, plus
         * one). Checkbox and switch-thumb names list their from-to states in the name, and each
         * combination is a separate ID.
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
        public static final int navigation_empty_icon = 0x7f08068d;
        /**
         * Thirteen consecutive values, 0x7f080697 to 0x7f0806a3, cover the notification_ names and
         * end with notify_panel_notification_icon_bg.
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
        public static final int places_ic_clear = 0x7f0806c1;
        public static final int places_ic_search = 0x7f0806c2;
        public static final int powered_by_google_dark = 0x7f0806ca;
        public static final int powered_by_google_light = 0x7f0806cb;
        public static final int progress_style_white = 0x7f0806d2;
        public static final int redbox_top_border_background = 0x7f0806db;
        public static final int round_corner_white_radius_4 = 0x7f0806f7;
        public static final int rounded_corner_white_gradient_top_rounded_16 = 0x7f08070e;
        public static final int rounded_white_100_grey_border = 0x7f080718;
        public static final int rounded_white_grey_border_4 = 0x7f08071a;
        /**
         * scratch_card and scratched_card differ by one letter in name and by one in value,
         * 0x7f08071f and 0x7f080720. A misspelled reference would still compile and silently
         * select the other drawable.
         */
        public static final int scratch_card = 0x7f08071f;
        public static final int scratched_card = 0x7f080720;
        public static final int skip_button_grey_border = 0x7f08072c;
        public static final int tooltip_drawable_grey = 0x7f080743;
        public static final int tooltip_drawable_grey_no_radius = 0x7f080744;
        public static final int tooltip_frame_dark = 0x7f080745;
        public static final int tooltip_frame_light = 0x7f080746;
        /**
         * top holds 0x7f080747 and has no numeric tie to bottom earlier in the list.
         */
        public static final int top = 0x7f080747;
        public static final int transparent_background = 0x7f08074a;
        /**
         * uc_new jumps to 0x7f080863 from transparent_background at 0x7f08074a. No field here uses
         * the numbers between them.
         */
        public static final int uc_new = 0x7f080863;
        /**
         * uccrop_ic_shimmer is spelled with a double c, so a search for the ucrop_ prefix will not
         * find it, although its value, 0x7f08086c, sits just before that run.
         */
        public static final int uccrop_ic_shimmer = 0x7f08086c;
        /**
         * Nineteen ucrop_ fields, 0x7f08086e to 0x7f080880, follow one another without a gap.
         * 0x7f08086d, between this run and uccrop_ic_shimmer, is not assigned here.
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
        public static final int urban_company_new_logo = 0x7f080884;
        public static final int white_circular = 0x7f080899;
        /**
         * Last and largest value in the list, 0x7f08089c, or 2131232924 in decimal. That is below
         * Integer.MAX_VALUE, 2147483647, so every hex literal here is a positive int. A literal
         * with the top bit set would still compile as an int but read as negative.
         */
        public static final int yammak_new_logo = 0x7f08089c;

        // Assigned at class initialization, so these are not compile-time constants
        static {
                // The static block runs once, when the class is initialized, and is the only place
                // the four blank finals receive values. active_button_with_border gets 0x7f08009f,
                // between abc_vector_test at 0x7f08009d and
                // autofill_inline_suggestion_chip_background at 0x7f0800b6. None of the four
                // assignments reads another field, so their order among themselves does not affect
                // the results.
                active_button_with_border = 0x7f08009f;
                border_grey_light = 0x7f0800fa;
                border_primary = 0x7f0800fd;
                // disabled_button_with_border becomes 0x7f0801b2. Until this block has run, code
                // reaching the field during a circular class initialization could see the default
                // 0, which matches no value in this list.
                disabled_button_with_border = 0x7f0801b2;
        }
}

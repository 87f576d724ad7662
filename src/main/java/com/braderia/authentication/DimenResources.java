/*
 * Holds named int identifiers for dimension entries as public static final fields of a final class
 * with no methods, so other code can refer to an entry by a name here instead of a raw number.
 * Every field except margin_2 is a compile-time constant with an inline initializer; margin_2 is
 * assigned once in the static initializer at the end of the class, which runs when the class is
 * initialized. In declaration order the values rise strictly from 2131165186 to 2131166319, so no
 * two fields share a value, and some integers inside that range belong to no field. Every field is
 * final and there are no methods, so the class has no changing state and no call order to respect.
 */
package com.braderia.authentication;

/**
 * Dimension resource identifiers of the application.
 */
public final class DimenResources {

    /**
     * The first and smallest value in the class; each later declaration holds a larger number, up
     * to 2131166319 on the last field, so the whole table spans 2131166319 - 2131165186 = 1133.
     * The int stored is only an identifier, never a measurement: no field's number matches the
     * size its name suggests. Any code that does arithmetic on it, or compares it with a size,
     * gets unrelated results.
     */
    public static final int abc_action_bar_content_inset_material = 2131165186;
    /**
     * Inline-initialized constants like this one are copied as literals into every class that
     * reads them when that class is compiled. A change to the number here does not reach
     * already-compiled callers until they are rebuilt too. Only margin_2 is read from this class
     * at run time.
     */
    public static final int abc_action_bar_content_inset_with_nav = 2131165187;
    public static final int abc_action_bar_default_height_material = 2131165188;
    public static final int abc_action_bar_default_padding_end_material = 2131165189;
    public static final int abc_action_bar_default_padding_start_material = 2131165190;
    public static final int abc_action_bar_elevation_material = 2131165191;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165192;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165193;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165194;
    public static final int abc_action_bar_stacked_max_height = 2131165195;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165196;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;
    /**
     * Declaration order follows the names compared character by character, so abc_action_button_*
     * sorts after abc_action_bar_* because 'u' comes after 'a' at the first differing position.
     * The values keep rising in that same order: 2131165198 on the line before, 2131165199 here.
     */
    public static final int abc_action_button_min_height_material = 2131165199;
    public static final int abc_action_button_min_width_material = 2131165200;
    public static final int abc_action_button_min_width_overflow_material = 2131165201;
    public static final int abc_alert_dialog_button_bar_height = 2131165202;
    public static final int abc_alert_dialog_button_dimen = 2131165203;
    public static final int abc_button_inset_horizontal_material = 2131165204;
    public static final int abc_button_inset_vertical_material = 2131165205;
    public static final int abc_button_padding_horizontal_material = 2131165206;
    public static final int abc_button_padding_vertical_material = 2131165207;
    public static final int abc_cascading_menus_min_smallest_width = 2131165208;
    public static final int abc_config_prefDialogWidth = 2131165209;
    public static final int abc_control_corner_material = 2131165210;
    public static final int abc_control_inset_material = 2131165211;
    public static final int abc_control_padding_material = 2131165212;
    public static final int abc_dialog_corner_radius_material = 2131165213;
    public static final int abc_dialog_fixed_height_major = 2131165214;
    public static final int abc_dialog_fixed_height_minor = 2131165215;
    public static final int abc_dialog_fixed_width_major = 2131165216;
    public static final int abc_dialog_fixed_width_minor = 2131165217;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218;
    public static final int abc_dialog_list_padding_top_no_title = 2131165219;
    public static final int abc_dialog_min_width_major = 2131165220;
    public static final int abc_dialog_min_width_minor = 2131165221;
    public static final int abc_dialog_padding_material = 2131165222;
    public static final int abc_dialog_padding_top_material = 2131165223;
    public static final int abc_dialog_title_divider_material = 2131165224;
    /**
     * Because every field holds a different value, any group of these constants can appear
     * together as case labels in one switch without a duplicate-label compile error; margin_2 is
     * the only field that cannot be a case label, since a label needs a constant expression.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165225;
    public static final int abc_disabled_alpha_material_light = 2131165226;
    public static final int abc_dropdownitem_icon_width = 2131165227;
    public static final int abc_dropdownitem_text_padding_left = 2131165228;
    public static final int abc_dropdownitem_text_padding_right = 2131165229;
    public static final int abc_edit_text_inset_bottom_material = 2131165230;
    public static final int abc_edit_text_inset_horizontal_material = 2131165231;
    public static final int abc_edit_text_inset_top_material = 2131165232;
    public static final int abc_floating_window_z = 2131165233;
    public static final int abc_list_item_height_large_material = 2131165234;
    public static final int abc_list_item_height_material = 2131165235;
    public static final int abc_list_item_height_small_material = 2131165236;
    public static final int abc_list_item_padding_horizontal_material = 2131165237;
    public static final int abc_panel_menu_list_width = 2131165238;
    public static final int abc_progress_bar_height_material = 2131165239;
    public static final int abc_search_view_preferred_height = 2131165240;
    public static final int abc_search_view_preferred_width = 2131165241;
    public static final int abc_seekbar_track_background_height_material = 2131165242;
    public static final int abc_seekbar_track_progress_height_material = 2131165243;
    public static final int abc_select_dialog_padding_start_material = 2131165244;
    public static final int abc_switch_padding = 2131165245;
    public static final int abc_text_size_body_1_material = 2131165246;
    public static final int abc_text_size_body_2_material = 2131165247;
    public static final int abc_text_size_button_material = 2131165248;
    public static final int abc_text_size_caption_material = 2131165249;
    public static final int abc_text_size_display_1_material = 2131165250;
    public static final int abc_text_size_display_2_material = 2131165251;
    public static final int abc_text_size_display_3_material = 2131165252;
    public static final int abc_text_size_display_4_material = 2131165253;
    public static final int abc_text_size_headline_material = 2131165254;
    public static final int abc_text_size_large_material = 2131165255;
    public static final int abc_text_size_medium_material = 2131165256;
    public static final int abc_text_size_menu_header_material = 2131165257;
    public static final int abc_text_size_menu_material = 2131165258;
    public static final int abc_text_size_small_material = 2131165259;
    public static final int abc_text_size_subhead_material = 2131165260;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165261;
    /**
     * A name that is a prefix of another sorts first, so abc_text_size_title_material (2131165262)
     * is declared before abc_text_size_title_material_toolbar (2131165263), and each gets the next
     * value up.
     */
    public static final int abc_text_size_title_material = 2131165262;
    public static final int abc_text_size_title_material_toolbar = 2131165263;
    /**
     * This group still continues the run of consecutive values: 2131165263 on the line above,
     * 2131165264 here, 2131165265 on the next line.
     */
    public static final int activity_horizontal_margin = 2131165264;
    public static final int activity_vertical_margin = 2131165265;
    /**
     * The value jumps from 2131165265 to 2131165280 here, so no field in this class holds any of
     * the 14 integers 2131165266 through 2131165279. A reverse lookup from number to field name
     * built over this class finds no entry for them.
     */
    public static final int appcompat_dialog_background_inset = 2131165280;
    /**
     * Values 2131165281 and 2131165282 are skipped between the line above and this one. Code that
     * assumes the identifiers are contiguous, and steps by one from a known field, would land on
     * numbers no field here names.
     */
    public static final int autofill_inline_suggestion_icon_size = 2131165283;
    public static final int bottom_navigation_height = 2131165284;
    public static final int browser_actions_context_menu_max_width = 2131165285;
    public static final int browser_actions_context_menu_min_padding = 2131165286;
    /**
     * Values 2131165287 and 2131165288 belong to no field in this class; the numbering resumes at
     * 2131165289.
     */
    public static final int cardview_compat_inset_shadow = 2131165289;
    public static final int cardview_default_elevation = 2131165290;
    public static final int cardview_default_radius = 2131165291;
    public static final int clock_face_margin_start = 2131165292;
    /**
     * This group begins after a gap of five unused values, 2131165293 through 2131165297. From
     * here the numbers run without a break through 2131165323 on the custom_page_indicator_width
     * line.
     */
    public static final int com_facebook_auth_dialog_corner_radius = 2131165298;
    public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131165299;
    public static final int com_facebook_button_corner_radius = 2131165300;
    public static final int com_facebook_button_login_corner_radius = 2131165301;
    public static final int com_facebook_likeboxcountview_border_radius = 2131165302;
    public static final int com_facebook_likeboxcountview_border_width = 2131165303;
    public static final int com_facebook_likeboxcountview_caret_height = 2131165304;
    public static final int com_facebook_likeboxcountview_caret_width = 2131165305;
    public static final int com_facebook_likeboxcountview_text_padding = 2131165306;
    public static final int com_facebook_likeboxcountview_text_size = 2131165307;
    public static final int com_facebook_likeview_edge_padding = 2131165308;
    public static final int com_facebook_likeview_internal_padding = 2131165309;
    public static final int com_facebook_likeview_text_size = 2131165310;
    public static final int com_facebook_profilepictureview_preset_size_large = 2131165311;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131165312;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131165313;
    /**
     * The compat_ entries continue the same unbroken run, 2131165313 above and 2131165314 here.
     * Their place after the com_ group follows the character order of the names, since "comp"
     * sorts after "com_".
     */
    public static final int compat_button_inset_horizontal_material = 2131165314;
    public static final int compat_button_inset_vertical_material = 2131165315;
    public static final int compat_button_padding_horizontal_material = 2131165316;
    public static final int compat_button_padding_vertical_material = 2131165317;
    public static final int compat_control_corner_material = 2131165318;
    public static final int compat_notification_large_icon_max_height = 2131165319;
    public static final int compat_notification_large_icon_max_width = 2131165320;
    public static final int corner_radius = 2131165321;
    public static final int custom_page_indicator_height = 2131165322;
    public static final int custom_page_indicator_width = 2131165323;
    /**
     * The numbering jumps from 2131165323 to 2131165334, leaving the ten values 2131165324 through
     * 2131165333 without a field here.
     */
    public static final int def_drawer_elevation = 2131165334;
    /**
     * Single values are skipped around here as well: 2131165335 has no field, and the next two
     * lines skip 2131165337 and 2131165338.
     */
    public static final int default_card_margin = 2131165336;
    public static final int default_divider_dimension = 2131165339;
    public static final int default_horizontal_margin = 2131165340;
    /**
     * 2131165341 and 2131165342 are unused by this class; the values then run unbroken from
     * 2131165343 through 2131165393 on the dialog_radius line.
     */
    public static final int default_list_item_height = 2131165343;
    public static final int default_rectangular_round_radius = 2131165344;
    /**
     * The design_ fields follow default_ in name order, since "des" sorts after "def". They take
     * consecutive values, 2131165345 here up to 2131165392 on the
     * design_textinput_caption_translate_y line.
     */
    public static final int design_appbar_elevation = 2131165345;
    public static final int design_bottom_navigation_active_item_max_width = 2131165346;
    public static final int design_bottom_navigation_active_item_min_width = 2131165347;
    public static final int design_bottom_navigation_active_text_size = 2131165348;
    public static final int design_bottom_navigation_elevation = 2131165349;
    public static final int design_bottom_navigation_height = 2131165350;
    public static final int design_bottom_navigation_icon_size = 2131165351;
    public static final int design_bottom_navigation_item_max_width = 2131165352;
    public static final int design_bottom_navigation_item_min_width = 2131165353;
    public static final int design_bottom_navigation_label_padding = 2131165354;
    public static final int design_bottom_navigation_margin = 2131165355;
    public static final int design_bottom_navigation_shadow_height = 2131165356;
    public static final int design_bottom_navigation_text_size = 2131165357;
    public static final int design_bottom_sheet_elevation = 2131165358;
    public static final int design_bottom_sheet_modal_elevation = 2131165359;
    public static final int design_bottom_sheet_peek_height_min = 2131165360;
    public static final int design_fab_border_width = 2131165361;
    public static final int design_fab_elevation = 2131165362;
    public static final int design_fab_image_size = 2131165363;
    public static final int design_fab_size_mini = 2131165364;
    public static final int design_fab_size_normal = 2131165365;
    public static final int design_fab_translation_z_hovered_focused = 2131165366;
    public static final int design_fab_translation_z_pressed = 2131165367;
    public static final int design_navigation_elevation = 2131165368;
    public static final int design_navigation_icon_padding = 2131165369;
    public static final int design_navigation_icon_size = 2131165370;
    public static final int design_navigation_item_horizontal_padding = 2131165371;
    public static final int design_navigation_item_icon_padding = 2131165372;
    public static final int design_navigation_item_vertical_padding = 2131165373;
    public static final int design_navigation_max_width = 2131165374;
    public static final int design_navigation_padding_bottom = 2131165375;
    public static final int design_navigation_separator_vertical_padding = 2131165376;
    public static final int design_snackbar_action_inline_max_width = 2131165377;
    public static final int design_snackbar_action_text_color_alpha = 2131165378;
    public static final int design_snackbar_background_corner_radius = 2131165379;
    public static final int design_snackbar_elevation = 2131165380;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165381;
    public static final int design_snackbar_max_width = 2131165382;
    public static final int design_snackbar_min_width = 2131165383;
    public static final int design_snackbar_padding_horizontal = 2131165384;
    public static final int design_snackbar_padding_vertical = 2131165385;
    public static final int design_snackbar_padding_vertical_2lines = 2131165386;
    public static final int design_snackbar_text_size = 2131165387;
    public static final int design_tab_max_width = 2131165388;
    public static final int design_tab_scrollable_min_width = 2131165389;
    public static final int design_tab_text_size = 2131165390;
    public static final int design_tab_text_size_2line = 2131165391;
    public static final int design_textinput_caption_translate_y = 2131165392;
    public static final int dialog_radius = 2131165393;
    /**
     * A gap of six unused values, 2131165394 through 2131165399, sits between dialog_radius and
     * this line. From here the numbers run unbroken through 2131165436.
     */
    public static final int disabled_alpha_material_dark = 2131165400;
    public static final int disabled_alpha_material_light = 2131165401;
    /**
     * The exo_ group takes 2131165402 through 2131165436 with no holes, 35 consecutive values.
     * That is why this group has exactly one field for each number in that range.
     */
    public static final int exo_error_message_height = 2131165402;
    public static final int exo_error_message_margin_bottom = 2131165403;
    public static final int exo_error_message_text_padding_horizontal = 2131165404;
    public static final int exo_error_message_text_padding_vertical = 2131165405;
    public static final int exo_error_message_text_size = 2131165406;
    public static final int exo_icon_horizontal_margin = 2131165407;
    public static final int exo_icon_padding = 2131165408;
    public static final int exo_icon_padding_bottom = 2131165409;
    public static final int exo_icon_size = 2131165410;
    public static final int exo_icon_text_size = 2131165411;
    public static final int exo_media_button_height = 2131165412;
    public static final int exo_media_button_width = 2131165413;
    public static final int exo_setting_width = 2131165414;
    public static final int exo_settings_height = 2131165415;
    public static final int exo_settings_icon_size = 2131165416;
    public static final int exo_settings_main_text_size = 2131165417;
    public static final int exo_settings_offset = 2131165418;
    public static final int exo_settings_sub_text_size = 2131165419;
    public static final int exo_settings_text_height = 2131165420;
    public static final int exo_small_icon_height = 2131165421;
    public static final int exo_small_icon_horizontal_margin = 2131165422;
    public static final int exo_small_icon_padding_horizontal = 2131165423;
    public static final int exo_small_icon_padding_vertical = 2131165424;
    public static final int exo_small_icon_width = 2131165425;
    public static final int exo_styled_bottom_bar_height = 2131165426;
    public static final int exo_styled_bottom_bar_margin_top = 2131165427;
    public static final int exo_styled_bottom_bar_time_padding = 2131165428;
    public static final int exo_styled_controls_padding = 2131165429;
    public static final int exo_styled_minimal_controls_margin_bottom = 2131165430;
    public static final int exo_styled_progress_bar_height = 2131165431;
    public static final int exo_styled_progress_dragged_thumb_size = 2131165432;
    public static final int exo_styled_progress_enabled_thumb_size = 2131165433;
    public static final int exo_styled_progress_layout_height = 2131165434;
    public static final int exo_styled_progress_margin_bottom = 2131165435;
    public static final int exo_styled_progress_touch_target_height = 2131165436;
    /**
     * 2131165437 and 2131165438 are skipped before this line, so a range check such as "between
     * exo_error_message_height and fastscroll_minimum_range" also takes in numbers that match no
     * field.
     */
    public static final int fastscroll_default_thickness = 2131165439;
    public static final int fastscroll_margin = 2131165440;
    public static final int fastscroll_minimum_range = 2131165441;
    /**
     * The next seven values in sequence, 2131165442 through 2131165447, have no field here; the
     * count restarts at 2131165448.
     */
    public static final int highlight_alpha_material_colored = 2131165448;
    public static final int highlight_alpha_material_dark = 2131165449;
    public static final int highlight_alpha_material_light = 2131165450;
    public static final int hint_alpha_material_dark = 2131165451;
    public static final int hint_alpha_material_light = 2131165452;
    public static final int hint_pressed_alpha_material_dark = 2131165453;
    public static final int hint_pressed_alpha_material_light = 2131165454;
    /**
     * 2131165455 and 2131165456 are skipped just before this entry, which is the only home_screen_
     * field.
     */
    public static final int home_screen_horizontal_list_item_width = 2131165457;
    /**
     * This line follows the gap of fifteen unused values, 2131165458 through 2131165472, the
     * second-largest hole in the table.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165473;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165474;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165475;
    /**
     * Its value, 2131165476, falls between item_touch_helper_swipe_escape_velocity (2131165475)
     * and list_item_button_right_margin (2131165479). The declarations here follow the numbers, so
     * this field sits between those two even though its name does not sort there.
     */
    public static final int dortarix_content_area_height = 2131165476;
    /**
     * 2131165477 and 2131165478 have no field in this class; the next line jumps again, past
     * 2131165480 through 2131165491.
     */
    public static final int list_item_button_right_margin = 2131165479;
    /**
     * The m3_ fields begin after a twelve-value gap and then take consecutive numbers from
     * 2131165492 up to 2131165879 on the m3_toolbar_text_size_title line. That run of 388 has no
     * holes.
     */
    public static final int m3_alert_dialog_action_bottom_padding = 2131165492;
    public static final int m3_alert_dialog_action_top_padding = 2131165493;
    public static final int m3_alert_dialog_corner_size = 2131165494;
    public static final int m3_alert_dialog_elevation = 2131165495;
    public static final int m3_alert_dialog_icon_margin = 2131165496;
    public static final int m3_alert_dialog_icon_size = 2131165497;
    public static final int m3_alert_dialog_title_bottom_margin = 2131165498;
    public static final int m3_appbar_expanded_title_margin_bottom = 2131165499;
    public static final int m3_appbar_expanded_title_margin_horizontal = 2131165500;
    public static final int m3_appbar_scrim_height_trigger = 2131165501;
    public static final int m3_appbar_scrim_height_trigger_large = 2131165502;
    public static final int m3_appbar_scrim_height_trigger_medium = 2131165503;
    public static final int m3_appbar_size_compact = 2131165504;
    public static final int m3_appbar_size_large = 2131165505;
    public static final int m3_appbar_size_medium = 2131165506;
    public static final int m3_back_progress_bottom_container_max_scale_x_distance = 2131165507;
    public static final int m3_back_progress_bottom_container_max_scale_y_distance = 2131165508;
    public static final int m3_back_progress_main_container_max_translation_y = 2131165509;
    public static final int m3_back_progress_main_container_min_edge_gap = 2131165510;
    public static final int m3_back_progress_side_container_max_scale_x_distance_grow = 2131165511;
    public static final int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131165512;
    public static final int m3_back_progress_side_container_max_scale_y_distance = 2131165513;
    /**
     * Within this run a field's value can be found from any neighbor by counting lines:
     * m3_badge_horizontal_offset is 2131165514, and m3_badge_vertical_offset three declarations
     * later is 2131165517. This holds only inside a gap-free run like this one.
     */
    public static final int m3_badge_horizontal_offset = 2131165514;
    public static final int m3_badge_offset = 2131165515;
    public static final int m3_badge_size = 2131165516;
    public static final int m3_badge_vertical_offset = 2131165517;
    public static final int m3_badge_with_text_horizontal_offset = 2131165518;
    public static final int m3_badge_with_text_offset = 2131165519;
    public static final int m3_badge_with_text_size = 2131165520;
    public static final int m3_badge_with_text_vertical_offset = 2131165521;
    public static final int m3_badge_with_text_vertical_padding = 2131165522;
    public static final int m3_bottom_nav_item_active_indicator_height = 2131165523;
    public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165524;
    public static final int m3_bottom_nav_item_active_indicator_width = 2131165525;
    public static final int m3_bottom_nav_item_padding_bottom = 2131165526;
    public static final int m3_bottom_nav_item_padding_top = 2131165527;
    public static final int m3_bottom_nav_min_height = 2131165528;
    public static final int m3_bottom_sheet_drag_handle_bottom_padding = 2131165529;
    public static final int m3_bottom_sheet_elevation = 2131165530;
    public static final int m3_bottom_sheet_modal_elevation = 2131165531;
    public static final int m3_bottomappbar_fab_cradle_margin = 2131165532;
    public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165533;
    public static final int m3_bottomappbar_fab_cradle_vertical_offset = 2131165534;
    public static final int m3_bottomappbar_fab_end_margin = 2131165535;
    public static final int m3_bottomappbar_height = 2131165536;
    public static final int m3_bottomappbar_horizontal_padding = 2131165537;
    public static final int m3_btn_dialog_btn_min_width = 2131165538;
    public static final int m3_btn_dialog_btn_spacing = 2131165539;
    public static final int m3_btn_disabled_elevation = 2131165540;
    public static final int m3_btn_disabled_translation_z = 2131165541;
    public static final int m3_btn_elevated_btn_elevation = 2131165542;
    public static final int m3_btn_elevation = 2131165543;
    public static final int m3_btn_icon_btn_padding_left = 2131165544;
    public static final int m3_btn_icon_btn_padding_right = 2131165545;
    public static final int m3_btn_icon_only_default_padding = 2131165546;
    public static final int m3_btn_icon_only_default_size = 2131165547;
    public static final int m3_btn_icon_only_icon_padding = 2131165548;
    public static final int m3_btn_icon_only_min_width = 2131165549;
    public static final int m3_btn_inset = 2131165550;
    public static final int m3_btn_max_width = 2131165551;
    public static final int m3_btn_padding_bottom = 2131165552;
    public static final int m3_btn_padding_left = 2131165553;
    public static final int m3_btn_padding_right = 2131165554;
    public static final int m3_btn_padding_top = 2131165555;
    public static final int m3_btn_stroke_size = 2131165556;
    public static final int m3_btn_text_btn_icon_padding_left = 2131165557;
    public static final int m3_btn_text_btn_icon_padding_right = 2131165558;
    public static final int m3_btn_text_btn_padding_left = 2131165559;
    public static final int m3_btn_text_btn_padding_right = 2131165560;
    public static final int m3_btn_translation_z_base = 2131165561;
    public static final int m3_btn_translation_z_hovered = 2131165562;
    public static final int m3_card_disabled_z = 2131165563;
    public static final int m3_card_dragged_z = 2131165564;
    public static final int m3_card_elevated_disabled_z = 2131165565;
    public static final int m3_card_elevated_dragged_z = 2131165566;
    public static final int m3_card_elevated_elevation = 2131165567;
    public static final int m3_card_elevated_hovered_z = 2131165568;
    public static final int m3_card_elevation = 2131165569;
    public static final int m3_card_hovered_z = 2131165570;
    public static final int m3_card_stroke_width = 2131165571;
    public static final int m3_carousel_debug_keyline_width = 2131165572;
    public static final int m3_carousel_extra_small_item_size = 2131165573;
    public static final int m3_carousel_gone_size = 2131165574;
    public static final int m3_carousel_small_item_default_corner_size = 2131165575;
    public static final int m3_carousel_small_item_size_max = 2131165576;
    public static final int m3_carousel_small_item_size_min = 2131165577;
    public static final int m3_chip_checked_hovered_translation_z = 2131165578;
    public static final int m3_chip_corner_size = 2131165579;
    public static final int m3_chip_disabled_translation_z = 2131165580;
    public static final int m3_chip_dragged_translation_z = 2131165581;
    public static final int m3_chip_elevated_elevation = 2131165582;
    public static final int m3_chip_hovered_translation_z = 2131165583;
    public static final int m3_chip_icon_size = 2131165584;
    /**
     * The m3_comp_ entries sort after m3_chip_ because 'o' follows 'h' at the first differing
     * character. The run stays unbroken: 2131165584 above, 2131165585 here.
     */
    public static final int m3_comp_assist_chip_container_height = 2131165585;
    public static final int m3_comp_assist_chip_elevated_container_elevation = 2131165586;
    public static final int m3_comp_assist_chip_flat_container_elevation = 2131165587;
    public static final int m3_comp_assist_chip_flat_outline_width = 2131165588;
    public static final int m3_comp_assist_chip_with_icon_icon_size = 2131165589;
    public static final int m3_comp_badge_large_size = 2131165590;
    public static final int m3_comp_badge_size = 2131165591;
    public static final int m3_comp_bottom_app_bar_container_elevation = 2131165592;
    public static final int m3_comp_bottom_app_bar_container_height = 2131165593;
    public static final int m3_comp_checkbox_selected_disabled_container_opacity = 2131165594;
    public static final int m3_comp_date_picker_modal_date_today_container_outline_width = 2131165595;
    public static final int m3_comp_date_picker_modal_header_container_height = 2131165596;
    public static final int m3_comp_date_picker_modal_range_selection_header_container_height = 2131165597;
    public static final int m3_comp_divider_thickness = 2131165598;
    public static final int m3_comp_elevated_button_container_elevation = 2131165599;
    public static final int m3_comp_elevated_button_disabled_container_elevation = 2131165600;
    public static final int m3_comp_elevated_card_container_elevation = 2131165601;
    public static final int m3_comp_elevated_card_icon_size = 2131165602;
    public static final int m3_comp_extended_fab_primary_container_elevation = 2131165603;
    public static final int m3_comp_extended_fab_primary_container_height = 2131165604;
    public static final int m3_comp_extended_fab_primary_focus_container_elevation = 2131165605;
    public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 2131165606;
    public static final int m3_comp_extended_fab_primary_hover_container_elevation = 2131165607;
    public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 2131165608;
    public static final int m3_comp_extended_fab_primary_icon_size = 2131165609;
    public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 2131165610;
    public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 2131165611;
    public static final int m3_comp_fab_primary_container_elevation = 2131165612;
    public static final int m3_comp_fab_primary_container_height = 2131165613;
    public static final int m3_comp_fab_primary_focus_state_layer_opacity = 2131165614;
    public static final int m3_comp_fab_primary_hover_container_elevation = 2131165615;
    public static final int m3_comp_fab_primary_hover_state_layer_opacity = 2131165616;
    public static final int m3_comp_fab_primary_icon_size = 2131165617;
    public static final int m3_comp_fab_primary_large_container_height = 2131165618;
    public static final int m3_comp_fab_primary_large_icon_size = 2131165619;
    public static final int m3_comp_fab_primary_pressed_container_elevation = 2131165620;
    public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 2131165621;
    public static final int m3_comp_fab_primary_small_container_height = 2131165622;
    public static final int m3_comp_fab_primary_small_icon_size = 2131165623;
    public static final int m3_comp_filled_autocomplete_menu_container_elevation = 2131165624;
    public static final int m3_comp_filled_button_container_elevation = 2131165625;
    public static final int m3_comp_filled_button_with_icon_icon_size = 2131165626;
    public static final int m3_comp_filled_card_container_elevation = 2131165627;
    public static final int m3_comp_filled_card_dragged_state_layer_opacity = 2131165628;
    public static final int m3_comp_filled_card_focus_state_layer_opacity = 2131165629;
    public static final int m3_comp_filled_card_hover_state_layer_opacity = 2131165630;
    public static final int m3_comp_filled_card_icon_size = 2131165631;
    public static final int m3_comp_filled_card_pressed_state_layer_opacity = 2131165632;
    public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165633;
    public static final int m3_comp_filter_chip_container_height = 2131165634;
    public static final int m3_comp_filter_chip_elevated_container_elevation = 2131165635;
    public static final int m3_comp_filter_chip_flat_container_elevation = 2131165636;
    public static final int m3_comp_filter_chip_flat_unselected_outline_width = 2131165637;
    public static final int m3_comp_filter_chip_with_icon_icon_size = 2131165638;
    public static final int m3_comp_input_chip_container_elevation = 2131165639;
    public static final int m3_comp_input_chip_container_height = 2131165640;
    public static final int m3_comp_input_chip_unselected_outline_width = 2131165641;
    public static final int m3_comp_input_chip_with_avatar_avatar_size = 2131165642;
    public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165643;
    public static final int m3_comp_menu_container_elevation = 2131165644;
    public static final int m3_comp_navigation_bar_active_indicator_height = 2131165645;
    public static final int m3_comp_navigation_bar_active_indicator_width = 2131165646;
    public static final int m3_comp_navigation_bar_container_elevation = 2131165647;
    public static final int m3_comp_navigation_bar_container_height = 2131165648;
    public static final int m3_comp_navigation_bar_focus_state_layer_opacity = 2131165649;
    public static final int m3_comp_navigation_bar_hover_state_layer_opacity = 2131165650;
    public static final int m3_comp_navigation_bar_icon_size = 2131165651;
    public static final int m3_comp_navigation_bar_pressed_state_layer_opacity = 2131165652;
    public static final int m3_comp_navigation_drawer_container_width = 2131165653;
    public static final int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131165654;
    public static final int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131165655;
    public static final int m3_comp_navigation_drawer_icon_size = 2131165656;
    public static final int m3_comp_navigation_drawer_modal_container_elevation = 2131165657;
    public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131165658;
    public static final int m3_comp_navigation_drawer_standard_container_elevation = 2131165659;
    public static final int m3_comp_navigation_rail_active_indicator_height = 2131165660;
    public static final int m3_comp_navigation_rail_active_indicator_width = 2131165661;
    public static final int m3_comp_navigation_rail_container_elevation = 2131165662;
    public static final int m3_comp_navigation_rail_container_width = 2131165663;
    public static final int m3_comp_navigation_rail_focus_state_layer_opacity = 2131165664;
    public static final int m3_comp_navigation_rail_hover_state_layer_opacity = 2131165665;
    public static final int m3_comp_navigation_rail_icon_size = 2131165666;
    public static final int m3_comp_navigation_rail_pressed_state_layer_opacity = 2131165667;
    public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165668;
    public static final int m3_comp_outlined_button_disabled_outline_opacity = 2131165669;
    public static final int m3_comp_outlined_button_outline_width = 2131165670;
    public static final int m3_comp_outlined_card_container_elevation = 2131165671;
    public static final int m3_comp_outlined_card_disabled_outline_opacity = 2131165672;
    public static final int m3_comp_outlined_card_icon_size = 2131165673;
    public static final int m3_comp_outlined_card_outline_width = 2131165674;
    public static final int m3_comp_outlined_icon_button_unselected_outline_width = 2131165675;
    public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165676;
    public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165677;
    public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165678;
    public static final int m3_comp_outlined_text_field_focus_outline_width = 2131165679;
    public static final int m3_comp_outlined_text_field_outline_width = 2131165680;
    public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165681;
    public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165682;
    public static final int m3_comp_primary_navigation_tab_active_indicator_height = 2131165683;
    public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165684;
    public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165685;
    public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165686;
    public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165687;
    public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165688;
    public static final int m3_comp_progress_indicator_active_indicator_track_space = 2131165689;
    public static final int m3_comp_progress_indicator_stop_indicator_size = 2131165690;
    public static final int m3_comp_progress_indicator_track_thickness = 2131165691;
    public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 2131165692;
    public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131165693;
    public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131165694;
    public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131165695;
    public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131165696;
    public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131165697;
    public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131165698;
    public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131165699;
    public static final int m3_comp_scrim_container_opacity = 2131165700;
    public static final int m3_comp_search_bar_avatar_size = 2131165701;
    public static final int m3_comp_search_bar_container_elevation = 2131165702;
    public static final int m3_comp_search_bar_container_height = 2131165703;
    public static final int m3_comp_search_bar_hover_state_layer_opacity = 2131165704;
    public static final int m3_comp_search_bar_pressed_state_layer_opacity = 2131165705;
    public static final int m3_comp_search_view_container_elevation = 2131165706;
    public static final int m3_comp_search_view_docked_header_container_height = 2131165707;
    public static final int m3_comp_search_view_full_screen_header_container_height = 2131165708;
    public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165709;
    public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165710;
    public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165711;
    public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165712;
    public static final int m3_comp_sheet_bottom_docked_drag_handle_height = 2131165713;
    public static final int m3_comp_sheet_bottom_docked_drag_handle_width = 2131165714;
    public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165715;
    public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165716;
    public static final int m3_comp_sheet_side_docked_container_width = 2131165717;
    public static final int m3_comp_sheet_side_docked_modal_container_elevation = 2131165718;
    public static final int m3_comp_sheet_side_docked_standard_container_elevation = 2131165719;
    public static final int m3_comp_slider_active_handle_height = 2131165720;
    public static final int m3_comp_slider_active_handle_leading_space = 2131165721;
    public static final int m3_comp_slider_active_handle_width = 2131165722;
    public static final int m3_comp_slider_disabled_active_track_opacity = 2131165723;
    public static final int m3_comp_slider_disabled_handle_opacity = 2131165724;
    public static final int m3_comp_slider_disabled_inactive_track_opacity = 2131165725;
    public static final int m3_comp_slider_inactive_track_height = 2131165726;
    public static final int m3_comp_slider_stop_indicator_size = 2131165727;
    public static final int m3_comp_snackbar_container_elevation = 2131165728;
    public static final int m3_comp_suggestion_chip_container_height = 2131165729;
    public static final int m3_comp_suggestion_chip_elevated_container_elevation = 2131165730;
    public static final int m3_comp_suggestion_chip_flat_container_elevation = 2131165731;
    public static final int m3_comp_suggestion_chip_flat_outline_width = 2131165732;
    public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165733;
    public static final int m3_comp_switch_disabled_selected_handle_opacity = 2131165734;
    public static final int m3_comp_switch_disabled_selected_icon_opacity = 2131165735;
    public static final int m3_comp_switch_disabled_track_opacity = 2131165736;
    public static final int m3_comp_switch_disabled_unselected_handle_opacity = 2131165737;
    public static final int m3_comp_switch_disabled_unselected_icon_opacity = 2131165738;
    public static final int m3_comp_switch_selected_focus_state_layer_opacity = 2131165739;
    public static final int m3_comp_switch_selected_hover_state_layer_opacity = 2131165740;
    public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165741;
    public static final int m3_comp_switch_track_height = 2131165742;
    public static final int m3_comp_switch_track_width = 2131165743;
    public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 2131165744;
    public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 2131165745;
    public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131165746;
    public static final int m3_comp_text_button_focus_state_layer_opacity = 2131165747;
    public static final int m3_comp_text_button_hover_state_layer_opacity = 2131165748;
    public static final int m3_comp_text_button_pressed_state_layer_opacity = 2131165749;
    public static final int m3_comp_time_input_time_input_field_focus_outline_width = 2131165750;
    public static final int m3_comp_time_picker_container_elevation = 2131165751;
    public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131165752;
    public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131165753;
    public static final int m3_comp_time_picker_period_selector_outline_width = 2131165754;
    public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131165755;
    public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131165756;
    public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131165757;
    public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131165758;
    public static final int m3_comp_top_app_bar_large_container_height = 2131165759;
    public static final int m3_comp_top_app_bar_medium_container_height = 2131165760;
    public static final int m3_comp_top_app_bar_small_container_elevation = 2131165761;
    public static final int m3_comp_top_app_bar_small_container_height = 2131165762;
    public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 2131165763;
    /**
     * After the m3_comp_ entries the names return to m3_d..., and the values keep the same single
     * steps: 2131165763 above, 2131165764 here.
     */
    public static final int m3_datepicker_elevation = 2131165764;
    public static final int m3_divider_heavy_thickness = 2131165765;
    public static final int m3_extended_fab_bottom_padding = 2131165766;
    public static final int m3_extended_fab_end_padding = 2131165767;
    public static final int m3_extended_fab_icon_padding = 2131165768;
    public static final int m3_extended_fab_min_height = 2131165769;
    public static final int m3_extended_fab_start_padding = 2131165770;
    public static final int m3_extended_fab_top_padding = 2131165771;
    public static final int m3_fab_border_width = 2131165772;
    public static final int m3_fab_corner_size = 2131165773;
    public static final int m3_fab_translation_z_hovered_focused = 2131165774;
    public static final int m3_fab_translation_z_pressed = 2131165775;
    public static final int m3_large_fab_max_image_size = 2131165776;
    public static final int m3_large_fab_size = 2131165777;
    public static final int m3_large_text_vertical_offset_adjustment = 2131165778;
    public static final int m3_menu_elevation = 2131165779;
    public static final int m3_nav_badge_with_text_vertical_offset = 2131165780;
    public static final int m3_navigation_drawer_layout_corner_size = 2131165781;
    public static final int m3_navigation_item_active_indicator_label_padding = 2131165782;
    public static final int m3_navigation_item_horizontal_padding = 2131165783;
    public static final int m3_navigation_item_icon_padding = 2131165784;
    public static final int m3_navigation_item_shape_inset_bottom = 2131165785;
    public static final int m3_navigation_item_shape_inset_end = 2131165786;
    public static final int m3_navigation_item_shape_inset_start = 2131165787;
    public static final int m3_navigation_item_shape_inset_top = 2131165788;
    public static final int m3_navigation_item_vertical_padding = 2131165789;
    public static final int m3_navigation_menu_divider_horizontal_padding = 2131165790;
    public static final int m3_navigation_menu_headline_horizontal_padding = 2131165791;
    public static final int m3_navigation_rail_default_width = 2131165792;
    public static final int m3_navigation_rail_elevation = 2131165793;
    public static final int m3_navigation_rail_icon_size = 2131165794;
    public static final int m3_navigation_rail_item_active_indicator_height = 2131165795;
    public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131165796;
    public static final int m3_navigation_rail_item_active_indicator_width = 2131165797;
    public static final int m3_navigation_rail_item_min_height = 2131165798;
    public static final int m3_navigation_rail_item_padding_bottom = 2131165799;
    public static final int m3_navigation_rail_item_padding_bottom_with_large_font = 2131165800;
    public static final int m3_navigation_rail_item_padding_top = 2131165801;
    public static final int m3_navigation_rail_item_padding_top_with_large_font = 2131165802;
    public static final int m3_navigation_rail_label_padding_horizontal = 2131165803;
    public static final int m3_ripple_default_alpha = 2131165804;
    public static final int m3_ripple_focused_alpha = 2131165805;
    public static final int m3_ripple_hovered_alpha = 2131165806;
    public static final int m3_ripple_pressed_alpha = 2131165807;
    public static final int m3_ripple_selectable_pressed_alpha = 2131165808;
    public static final int m3_searchbar_elevation = 2131165809;
    public static final int m3_searchbar_height = 2131165810;
    public static final int m3_searchbar_margin_horizontal = 2131165811;
    public static final int m3_searchbar_margin_vertical = 2131165812;
    public static final int m3_searchbar_outlined_stroke_width = 2131165813;
    public static final int m3_searchbar_padding_start = 2131165814;
    public static final int m3_searchbar_text_margin_start_no_navigation_icon = 2131165815;
    public static final int m3_searchbar_text_size = 2131165816;
    public static final int m3_searchview_divider_size = 2131165817;
    public static final int m3_searchview_elevation = 2131165818;
    public static final int m3_searchview_height = 2131165819;
    public static final int m3_side_sheet_margin_detached = 2131165820;
    public static final int m3_side_sheet_modal_elevation = 2131165821;
    public static final int m3_side_sheet_standard_elevation = 2131165822;
    public static final int m3_side_sheet_width = 2131165823;
    public static final int m3_simple_item_color_hovered_alpha = 2131165824;
    public static final int m3_simple_item_color_selected_alpha = 2131165825;
    public static final int m3_slider_thumb_elevation = 2131165826;
    public static final int m3_small_fab_max_image_size = 2131165827;
    public static final int m3_small_fab_size = 2131165828;
    public static final int m3_snackbar_action_text_color_alpha = 2131165829;
    public static final int m3_snackbar_margin = 2131165830;
    /**
     * The six m3_sys_elevation_level fields take 2131165831 through 2131165836. The digit in each
     * name does not show up in its value; the value is only the next number in sequence.
     */
    public static final int m3_sys_elevation_level0 = 2131165831;
    public static final int m3_sys_elevation_level1 = 2131165832;
    public static final int m3_sys_elevation_level2 = 2131165833;
    public static final int m3_sys_elevation_level3 = 2131165834;
    public static final int m3_sys_elevation_level4 = 2131165835;
    public static final int m3_sys_elevation_level5 = 2131165836;
    /**
     * These motion fields hold identifiers like every other field here. Although the names end in
     * x1, x2, y1, y2, each value is just the next integer, from 2131165837 on this line to
     * 2131165872 on the last of them.
     */
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131165837;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131165838;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131165839;
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131165840;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131165841;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131165842;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131165843;
    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131165844;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131165845;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131165846;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131165847;
    public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131165848;
    public static final int m3_sys_motion_easing_legacy_control_x1 = 2131165849;
    public static final int m3_sys_motion_easing_legacy_control_x2 = 2131165850;
    public static final int m3_sys_motion_easing_legacy_control_y1 = 2131165851;
    public static final int m3_sys_motion_easing_legacy_control_y2 = 2131165852;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131165853;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131165854;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131165855;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131165856;
    public static final int m3_sys_motion_easing_linear_control_x1 = 2131165857;
    public static final int m3_sys_motion_easing_linear_control_x2 = 2131165858;
    public static final int m3_sys_motion_easing_linear_control_y1 = 2131165859;
    public static final int m3_sys_motion_easing_linear_control_y2 = 2131165860;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131165861;
    public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131165862;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131165863;
    public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131165864;
    public static final int m3_sys_motion_easing_standard_control_x1 = 2131165865;
    public static final int m3_sys_motion_easing_standard_control_x2 = 2131165866;
    public static final int m3_sys_motion_easing_standard_control_y1 = 2131165867;
    public static final int m3_sys_motion_easing_standard_control_y2 = 2131165868;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131165869;
    public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131165870;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131165871;
    public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131165872;
    public static final int m3_sys_state_dragged_state_layer_opacity = 2131165873;
    public static final int m3_sys_state_focus_state_layer_opacity = 2131165874;
    public static final int m3_sys_state_hover_state_layer_opacity = 2131165875;
    public static final int m3_sys_state_pressed_state_layer_opacity = 2131165876;
    public static final int m3_timepicker_display_stroke_width = 2131165877;
    public static final int m3_timepicker_window_elevation = 2131165878;
    public static final int m3_toolbar_text_size_title = 2131165879;
    /**
     * The margin_ group starts right after the m3_ run, since '3' sorts before 'a'. Its fields are
     * ordered by name text, not by the number inside the name: margin_0, margin_1, margin_10,
     * margin_100, margin_11. So margin_10 holds 2131165882, which is smaller than margin_2's
     * 2131165903.
     */
    public static final int margin_0 = 2131165880;
    public static final int margin_1 = 2131165881;
    public static final int margin_10 = 2131165882;
    /**
     * margin_100 comes right after margin_10 because the names are compared character by
     * character, and "margin_10" is a prefix of "margin_100". That gives it 2131165883, one above
     * margin_10.
     */
    public static final int margin_100 = 2131165883;
    public static final int margin_11 = 2131165884;
    /**
     * 2131165885 is skipped before this field, so margin_11 (2131165884) and margin_112
     * (2131165886) are two apart.
     */
    public static final int margin_112 = 2131165886;
    public static final int margin_12 = 2131165887;
    public static final int margin_120 = 2131165888;
    public static final int margin_13 = 2131165889;
    public static final int margin_14 = 2131165890;
    public static final int margin_140 = 2131165891;
    public static final int margin_145 = 2131165892;
    public static final int margin_15 = 2131165893;
    public static final int margin_150 = 2131165894;
    /**
     * Another single skipped value, 2131165895, falls between margin_150 and margin_155.
     */
    public static final int margin_155 = 2131165896;
    public static final int margin_16 = 2131165897;
    public static final int margin_160 = 2131165898;
    public static final int margin_17 = 2131165899;
    public static final int margin_18 = 2131165900;
    public static final int margin_180 = 2131165901;
    /**
     * The value right after this one, 2131165903, belongs to margin_2, which is declared on the
     * next line without an initializer and gets its number in the static initializer. A reader
     * scanning only the inline values sees a jump from 2131165902 to 2131165904.
     */
    public static final int margin_19 = 2131165902;
    // Assigned in the static initializer, so it is not a compile-time constant.
    public static final int margin_2;
    /**
     * Back to inline constants: 2131165904, one above margin_2's 2131165903. The sequence
     * margin_19, margin_2, margin_20 therefore holds three consecutive values, matching the
     * character order of the names.
     */
    public static final int margin_20 = 2131165904;
    public static final int margin_202 = 2131165905;
    public static final int margin_21 = 2131165906;
    public static final int margin_22 = 2131165907;
    public static final int margin_24 = 2131165908;
    public static final int margin_240 = 2131165909;
    public static final int margin_25 = 2131165910;
    public static final int margin_26 = 2131165911;
    public static final int margin_27 = 2131165912;
    public static final int margin_28 = 2131165913;
    /**
     * margin_3 follows margin_28 because '2' sorts before '3'. It gets 2131165914, continuing the
     * single-step count that runs unbroken from 2131165896 through 2131165947.
     */
    public static final int margin_3 = 2131165914;
    public static final int margin_30 = 2131165915;
    public static final int margin_32 = 2131165916;
    public static final int margin_34 = 2131165917;
    public static final int margin_35 = 2131165918;
    public static final int margin_36 = 2131165919;
    public static final int margin_38 = 2131165920;
    public static final int margin_4 = 2131165921;
    public static final int margin_40 = 2131165922;
    public static final int margin_42 = 2131165923;
    public static final int margin_46 = 2131165924;
    public static final int margin_48 = 2131165925;
    public static final int margin_5 = 2131165926;
    public static final int margin_50 = 2131165927;
    public static final int margin_52 = 2131165928;
    public static final int margin_54 = 2131165929;
    public static final int margin_56 = 2131165930;
    public static final int margin_58 = 2131165931;
    public static final int margin_6 = 2131165932;
    public static final int margin_60 = 2131165933;
    public static final int margin_64 = 2131165934;
    public static final int margin_66 = 2131165935;
    public static final int margin_68 = 2131165936;
    public static final int margin_7 = 2131165937;
    public static final int margin_70 = 2131165938;
    public static final int margin_72 = 2131165939;
    public static final int margin_76 = 2131165940;
    public static final int margin_8 = 2131165941;
    public static final int margin_80 = 2131165942;
    public static final int margin_84 = 2131165943;
    public static final int margin_85 = 2131165944;
    public static final int margin_9 = 2131165945;
    public static final int margin_90 = 2131165946;
    public static final int margin_96 = 2131165947;
    /**
     * 2131165948 has no field here; the material_ group starts at 2131165949 and runs unbroken to
     * 2131165985.
     */
    public static final int material_bottom_sheet_max_width = 2131165949;
    public static final int material_clock_display_height = 2131165950;
    public static final int material_clock_display_padding = 2131165951;
    public static final int material_clock_display_width = 2131165952;
    public static final int material_clock_face_margin_bottom = 2131165953;
    public static final int material_clock_face_margin_top = 2131165954;
    public static final int material_clock_hand_center_dot_radius = 2131165955;
    public static final int material_clock_hand_padding = 2131165956;
    public static final int material_clock_hand_stroke_width = 2131165957;
    public static final int material_clock_number_text_size = 2131165958;
    public static final int material_clock_period_toggle_height = 2131165959;
    public static final int material_clock_period_toggle_horizontal_gap = 2131165960;
    public static final int material_clock_period_toggle_vertical_gap = 2131165961;
    public static final int material_clock_period_toggle_width = 2131165962;
    public static final int material_clock_size = 2131165963;
    public static final int material_cursor_inset = 2131165964;
    public static final int material_cursor_width = 2131165965;
    public static final int material_divider_thickness = 2131165966;
    public static final int material_emphasis_disabled = 2131165967;
    public static final int material_emphasis_disabled_background = 2131165968;
    public static final int material_emphasis_high_type = 2131165969;
    public static final int material_emphasis_medium = 2131165970;
    /**
     * The digits in names like font_1_3 and font_2_0 only affect sort order: 1_3 comes before 2_0,
     * so the values run 2131165971, 2131165972, then 2131165973, 2131165974.
     */
    public static final int material_filled_edittext_font_1_3_padding_bottom = 2131165971;
    public static final int material_filled_edittext_font_1_3_padding_top = 2131165972;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 2131165973;
    public static final int material_filled_edittext_font_2_0_padding_top = 2131165974;
    public static final int material_font_1_3_box_collapsed_padding_top = 2131165975;
    public static final int material_font_2_0_box_collapsed_padding_top = 2131165976;
    public static final int material_helper_text_default_padding_top = 2131165977;
    public static final int material_helper_text_font_1_3_padding_horizontal = 2131165978;
    public static final int material_helper_text_font_1_3_padding_top = 2131165979;
    public static final int material_input_text_to_prefix_suffix_padding = 2131165980;
    public static final int material_textinput_default_width = 2131165981;
    public static final int material_textinput_max_width = 2131165982;
    public static final int material_textinput_min_width = 2131165983;
    public static final int material_time_picker_minimum_screen_height = 2131165984;
    public static final int material_time_picker_minimum_screen_width = 2131165985;
    /**
     * The mtrl_ group starts after one unused value, 2131165986. It then runs without a gap from
     * 2131165987 to 2131166184, the mtrl_transition_shared_axis_slide_distance line.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165987;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165988;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165989;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165990;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165991;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165992;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165993;
    public static final int mtrl_badge_size = 2131165994;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165995;
    public static final int mtrl_badge_text_size = 2131165996;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165997;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165998;
    public static final int mtrl_badge_with_text_size = 2131165999;
    /**
     * Uppercase letters sort before the underscore, so mtrl_bottomappbar_fabOffsetEndMode
     * (2131166000) is declared ahead of mtrl_bottomappbar_fab_bottom_margin (2131166001). The
     * compare is 'O' against '_' at the first difference.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166000;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166001;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166002;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166003;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166004;
    public static final int mtrl_bottomappbar_height = 2131166005;
    public static final int mtrl_btn_corner_radius = 2131166006;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166007;
    public static final int mtrl_btn_disabled_elevation = 2131166008;
    public static final int mtrl_btn_disabled_z = 2131166009;
    public static final int mtrl_btn_elevation = 2131166010;
    public static final int mtrl_btn_focused_z = 2131166011;
    public static final int mtrl_btn_hovered_z = 2131166012;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166013;
    public static final int mtrl_btn_icon_padding = 2131166014;
    public static final int mtrl_btn_inset = 2131166015;
    public static final int mtrl_btn_letter_spacing = 2131166016;
    public static final int mtrl_btn_max_width = 2131166017;
    public static final int mtrl_btn_padding_bottom = 2131166018;
    public static final int mtrl_btn_padding_left = 2131166019;
    public static final int mtrl_btn_padding_right = 2131166020;
    public static final int mtrl_btn_padding_top = 2131166021;
    public static final int mtrl_btn_pressed_z = 2131166022;
    public static final int mtrl_btn_snackbar_margin_horizontal = 2131166023;
    public static final int mtrl_btn_stroke_size = 2131166024;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166025;
    public static final int mtrl_btn_text_btn_padding_left = 2131166026;
    public static final int mtrl_btn_text_btn_padding_right = 2131166027;
    public static final int mtrl_btn_text_size = 2131166028;
    public static final int mtrl_btn_z = 2131166029;
    public static final int mtrl_calendar_action_confirm_button_min_width = 2131166030;
    public static final int mtrl_calendar_action_height = 2131166031;
    public static final int mtrl_calendar_action_padding = 2131166032;
    public static final int mtrl_calendar_bottom_padding = 2131166033;
    public static final int mtrl_calendar_content_padding = 2131166034;
    public static final int mtrl_calendar_day_corner = 2131166035;
    public static final int mtrl_calendar_day_height = 2131166036;
    public static final int mtrl_calendar_day_horizontal_padding = 2131166037;
    public static final int mtrl_calendar_day_today_stroke = 2131166038;
    public static final int mtrl_calendar_day_vertical_padding = 2131166039;
    public static final int mtrl_calendar_day_width = 2131166040;
    public static final int mtrl_calendar_days_of_week_height = 2131166041;
    public static final int mtrl_calendar_dialog_background_inset = 2131166042;
    public static final int mtrl_calendar_header_content_padding = 2131166043;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166044;
    public static final int mtrl_calendar_header_divider_thickness = 2131166045;
    public static final int mtrl_calendar_header_height = 2131166046;
    public static final int mtrl_calendar_header_height_fullscreen = 2131166047;
    public static final int mtrl_calendar_header_selection_line_height = 2131166048;
    public static final int mtrl_calendar_header_text_padding = 2131166049;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166050;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131166051;
    public static final int mtrl_calendar_landscape_header_width = 2131166052;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166053;
    public static final int mtrl_calendar_month_horizontal_padding = 2131166054;
    public static final int mtrl_calendar_month_vertical_padding = 2131166055;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131166056;
    public static final int mtrl_calendar_navigation_height = 2131166057;
    public static final int mtrl_calendar_navigation_top_padding = 2131166058;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166059;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166060;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166061;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166062;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166063;
    public static final int mtrl_calendar_text_input_padding_top = 2131166064;
    public static final int mtrl_calendar_title_baseline_to_top = 2131166065;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166066;
    public static final int mtrl_calendar_year_corner = 2131166067;
    public static final int mtrl_calendar_year_height = 2131166068;
    public static final int mtrl_calendar_year_horizontal_padding = 2131166069;
    public static final int mtrl_calendar_year_vertical_padding = 2131166070;
    public static final int mtrl_calendar_year_width = 2131166071;
    public static final int mtrl_card_checked_icon_margin = 2131166072;
    public static final int mtrl_card_checked_icon_size = 2131166073;
    public static final int mtrl_card_corner_radius = 2131166074;
    public static final int mtrl_card_dragged_z = 2131166075;
    public static final int mtrl_card_elevation = 2131166076;
    public static final int mtrl_card_spacing = 2131166077;
    public static final int mtrl_chip_pressed_translation_z = 2131166078;
    public static final int mtrl_chip_text_size = 2131166079;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166080;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166081;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166082;
    public static final int mtrl_extended_fab_bottom_padding = 2131166083;
    public static final int mtrl_extended_fab_disabled_elevation = 2131166084;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131166085;
    public static final int mtrl_extended_fab_elevation = 2131166086;
    public static final int mtrl_extended_fab_end_padding = 2131166087;
    public static final int mtrl_extended_fab_end_padding_icon = 2131166088;
    public static final int mtrl_extended_fab_icon_size = 2131166089;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131166090;
    public static final int mtrl_extended_fab_min_height = 2131166091;
    public static final int mtrl_extended_fab_min_width = 2131166092;
    public static final int mtrl_extended_fab_start_padding = 2131166093;
    public static final int mtrl_extended_fab_start_padding_icon = 2131166094;
    public static final int mtrl_extended_fab_top_padding = 2131166095;
    public static final int mtrl_extended_fab_translation_z_base = 2131166096;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166097;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131166098;
    public static final int mtrl_fab_elevation = 2131166099;
    public static final int mtrl_fab_min_touch_target = 2131166100;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166101;
    public static final int mtrl_fab_translation_z_pressed = 2131166102;
    /**
     * The high_ and low_ ripple fields each take a single step, 2131166103 through 2131166110. The
     * words default, focused, hovered and pressed sort in that order, which sets each field's
     * place.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131166103;
    public static final int mtrl_high_ripple_focused_alpha = 2131166104;
    public static final int mtrl_high_ripple_hovered_alpha = 2131166105;
    public static final int mtrl_high_ripple_pressed_alpha = 2131166106;
    public static final int mtrl_low_ripple_default_alpha = 2131166107;
    public static final int mtrl_low_ripple_focused_alpha = 2131166108;
    public static final int mtrl_low_ripple_hovered_alpha = 2131166109;
    public static final int mtrl_low_ripple_pressed_alpha = 2131166110;
    public static final int mtrl_min_touch_target_size = 2131166111;
    public static final int mtrl_navigation_bar_item_default_icon_size = 2131166112;
    public static final int mtrl_navigation_bar_item_default_margin = 2131166113;
    public static final int mtrl_navigation_elevation = 2131166114;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166115;
    public static final int mtrl_navigation_item_icon_padding = 2131166116;
    public static final int mtrl_navigation_item_icon_size = 2131166117;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166118;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131166119;
    public static final int mtrl_navigation_rail_active_text_size = 2131166120;
    public static final int mtrl_navigation_rail_compact_width = 2131166121;
    public static final int mtrl_navigation_rail_default_width = 2131166122;
    public static final int mtrl_navigation_rail_elevation = 2131166123;
    public static final int mtrl_navigation_rail_icon_margin = 2131166124;
    public static final int mtrl_navigation_rail_icon_size = 2131166125;
    public static final int mtrl_navigation_rail_margin = 2131166126;
    public static final int mtrl_navigation_rail_text_bottom_margin = 2131166127;
    public static final int mtrl_navigation_rail_text_size = 2131166128;
    public static final int mtrl_progress_circular_inset = 2131166129;
    public static final int mtrl_progress_circular_inset_extra_small = 2131166130;
    public static final int mtrl_progress_circular_inset_medium = 2131166131;
    public static final int mtrl_progress_circular_inset_small = 2131166132;
    public static final int mtrl_progress_circular_radius = 2131166133;
    public static final int mtrl_progress_circular_size = 2131166134;
    public static final int mtrl_progress_circular_size_extra_small = 2131166135;
    public static final int mtrl_progress_circular_size_medium = 2131166136;
    public static final int mtrl_progress_circular_size_small = 2131166137;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 2131166138;
    public static final int mtrl_progress_circular_track_thickness_medium = 2131166139;
    public static final int mtrl_progress_circular_track_thickness_small = 2131166140;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131166141;
    public static final int mtrl_progress_track_thickness = 2131166142;
    public static final int mtrl_shape_corner_size_large_component = 2131166143;
    public static final int mtrl_shape_corner_size_medium_component = 2131166144;
    public static final int mtrl_shape_corner_size_small_component = 2131166145;
    public static final int mtrl_slider_halo_radius = 2131166146;
    public static final int mtrl_slider_label_padding = 2131166147;
    public static final int mtrl_slider_label_radius = 2131166148;
    public static final int mtrl_slider_label_square_side = 2131166149;
    public static final int mtrl_slider_thumb_elevation = 2131166150;
    public static final int mtrl_slider_thumb_radius = 2131166151;
    public static final int mtrl_slider_tick_min_spacing = 2131166152;
    public static final int mtrl_slider_tick_radius = 2131166153;
    public static final int mtrl_slider_track_height = 2131166154;
    public static final int mtrl_slider_track_side_padding = 2131166155;
    public static final int mtrl_slider_widget_height = 2131166156;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131166157;
    public static final int mtrl_snackbar_background_corner_radius = 2131166158;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166159;
    public static final int mtrl_snackbar_margin = 2131166160;
    public static final int mtrl_snackbar_message_margin_horizontal = 2131166161;
    public static final int mtrl_snackbar_padding_horizontal = 2131166162;
    public static final int mtrl_switch_text_padding = 2131166163;
    public static final int mtrl_switch_thumb_elevation = 2131166164;
    public static final int mtrl_switch_thumb_icon_size = 2131166165;
    public static final int mtrl_switch_thumb_size = 2131166166;
    public static final int mtrl_switch_track_height = 2131166167;
    public static final int mtrl_switch_track_width = 2131166168;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166169;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166170;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166171;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166172;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166173;
    public static final int mtrl_textinput_counter_margin_start = 2131166174;
    public static final int mtrl_textinput_end_icon_margin_start = 2131166175;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166176;
    public static final int mtrl_textinput_start_icon_margin_end = 2131166177;
    public static final int mtrl_toolbar_default_height = 2131166178;
    public static final int mtrl_tooltip_arrowSize = 2131166179;
    public static final int mtrl_tooltip_cornerSize = 2131166180;
    public static final int mtrl_tooltip_minHeight = 2131166181;
    public static final int mtrl_tooltip_minWidth = 2131166182;
    public static final int mtrl_tooltip_padding = 2131166183;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131166184;
    /**
     * The notification_ fields continue straight on from mtrl_, 2131166184 above and 2131166185
     * here, and end at 2131166199.
     */
    public static final int notification_action_icon_size = 2131166185;
    public static final int notification_action_text_size = 2131166186;
    public static final int notification_big_circle_margin = 2131166187;
    public static final int notification_content_margin_start = 2131166188;
    public static final int notification_large_icon_height = 2131166189;
    public static final int notification_large_icon_width = 2131166190;
    public static final int notification_main_column_padding_top = 2131166191;
    public static final int notification_media_narrow_margin = 2131166192;
    public static final int notification_right_icon_size = 2131166193;
    public static final int notification_right_side_padding_top = 2131166194;
    public static final int notification_small_icon_background_padding = 2131166195;
    public static final int notification_small_icon_size_as_large = 2131166196;
    public static final int notification_subtext_size = 2131166197;
    public static final int notification_top_pad = 2131166198;
    public static final int notification_top_pad_large_text = 2131166199;
    /**
     * The values 2131166200 and 2131166202 through 2131166205 are not held by any field here, so
     * osd_collapsed_height stands alone between two gaps.
     */
    public static final int osd_collapsed_height = 2131166201;
    /**
     * The place_autocomplete_ fields take the ten consecutive values 2131166206 through
     * 2131166215.
     */
    public static final int place_autocomplete_button_padding = 2131166206;
    public static final int place_autocomplete_powered_by_google_height = 2131166207;
    public static final int place_autocomplete_powered_by_google_start = 2131166208;
    public static final int place_autocomplete_prediction_height = 2131166209;
    public static final int place_autocomplete_prediction_horizontal_margin = 2131166210;
    public static final int place_autocomplete_prediction_primary_text = 2131166211;
    public static final int place_autocomplete_prediction_secondary_text = 2131166212;
    public static final int place_autocomplete_progress_horizontal_margin = 2131166213;
    public static final int place_autocomplete_progress_size = 2131166214;
    public static final int place_autocomplete_separator_start = 2131166215;
    /**
     * This follows the largest hole in the table, thirty unused values from 2131166216 through
     * 2131166245. A lookup that assumes every number between the first and last field has a name
     * fails for all of them.
     */
    public static final int sort_item_base_dimension = 2131166246;
    public static final int sort_item_snippet_dimension = 2131166247;
    /**
     * 2131166248 is skipped before this line, and 2131166251 and 2131166252 are skipped two lines
     * below, so stroke_width, stroke_width_value and tab_height are not all one apart.
     */
    public static final int stroke_width = 2131166249;
    public static final int stroke_width_value = 2131166250;
    public static final int tab_height = 2131166253;
    public static final int text_field_boxes_corner_radius = 2131166254;
    public static final int text_field_boxes_margin_top = 2131166255;
    public static final int text_margin = 2131166256;
    /**
     * The text_size_ fields are ordered by name text, not by the number in the name: 10sp through
     * 48sp come first, and 4sp, 6sp, 7sp, 8sp and 9sp follow. So text_size_4sp holds 2131166275,
     * larger than text_size_48sp's 2131166274.
     */
    public static final int text_size_10sp = 2131166257;
    public static final int text_size_11sp = 2131166258;
    public static final int text_size_12sp = 2131166259;
    public static final int text_size_13sp = 2131166260;
    public static final int text_size_14sp = 2131166261;
    public static final int text_size_15sp = 2131166262;
    public static final int text_size_16sp = 2131166263;
    public static final int text_size_18sp = 2131166264;
    public static final int text_size_20sp = 2131166265;
    public static final int text_size_22sp = 2131166266;
    public static final int text_size_24sp = 2131166267;
    public static final int text_size_26sp = 2131166268;
    public static final int text_size_28sp = 2131166269;
    public static final int text_size_30sp = 2131166270;
    public static final int text_size_32sp = 2131166271;
    public static final int text_size_34sp = 2131166272;
    public static final int text_size_40sp = 2131166273;
    public static final int text_size_48sp = 2131166274;
    /**
     * This field sits after text_size_48sp because '8' sorts before 's' at the first differing
     * character. Its value is one higher, 2131166275.
     */
    public static final int text_size_4sp = 2131166275;
    public static final int text_size_6sp = 2131166276;
    public static final int text_size_7sp = 2131166277;
    public static final int text_size_8sp = 2131166278;
    public static final int text_size_9sp = 2131166279;
    /**
     * Letters sort after digits, so text_size_large and text_size_medium come after all the
     * numbered text_size_ fields, with 2131166280 and 2131166281.
     */
    public static final int text_size_large = 2131166280;
    public static final int text_size_medium = 2131166281;
    /**
     * 2131166282 and 2131166283 have no field here; the tooltip_ fields then take eight
     * consecutive values, 2131166284 through 2131166291.
     */
    public static final int tooltip_corner_radius = 2131166284;
    public static final int tooltip_horizontal_padding = 2131166285;
    public static final int tooltip_margin = 2131166286;
    public static final int tooltip_precise_anchor_extra_offset = 2131166287;
    public static final int tooltip_precise_anchor_threshold = 2131166288;
    public static final int tooltip_vertical_padding = 2131166289;
    public static final int tooltip_y_offset_non_touch = 2131166290;
    public static final int tooltip_y_offset_touch = 2131166291;
    /**
     * Six values, 2131166292 through 2131166297, are skipped before the ucrop_ group. The group
     * then runs unbroken from 2131166298 to the last field.
     */
    public static final int ucrop_default_crop_frame_stoke_width = 2131166298;
    public static final int ucrop_default_crop_grid_stoke_width = 2131166299;
    public static final int ucrop_default_crop_logo_size = 2131166300;
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131166301;
    public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131166302;
    public static final int ucrop_default_crop_rect_min_size = 2131166303;
    public static final int ucrop_height_crop_aspect_ratio_text = 2131166304;
    public static final int ucrop_height_divider_shadow = 2131166305;
    public static final int ucrop_height_horizontal_wheel_progress_line = 2131166306;
    public static final int ucrop_height_wrapper_controls = 2131166307;
    public static final int ucrop_height_wrapper_states = 2131166308;
    public static final int ucrop_margin_horizontal_wheel_progress_line = 2131166309;
    public static final int ucrop_margin_top_controls_text = 2131166310;
    public static final int ucrop_margin_top_widget_text = 2131166311;
    public static final int ucrop_padding_crop_frame = 2131166312;
    public static final int ucrop_progress_size = 2131166313;
    public static final int ucrop_size_dot_scale_text_view = 2131166314;
    public static final int ucrop_size_wrapper_rotate_button = 2131166315;
    public static final int ucrop_text_size_controls_text = 2131166316;
    public static final int ucrop_text_size_widget_text = 2131166317;
    public static final int ucrop_width_horizontal_wheel_progress_line = 2131166318;
    /**
     * Highest value in the class, 2131166319. It still fits in an int, 16317328 below
     * Integer.MAX_VALUE (2147483647), so every field here is positive.
     */
    public static final int ucrop_width_middle_wheel_progress_line = 2131166319;

    static {
        // This is the only assignment to margin_2, and Java requires a blank static final to be
        // assigned exactly once, so removing it or assigning again fails to compile. Reading
        // margin_2 from another class initializes this class first, which runs this block. Reading
        // any inline constant does not trigger that, because its literal is already compiled into
        // the reader. Moving the value into an inline initializer would make margin_2 a
        // compile-time constant like the rest.
        margin_2 = 2131165903;
    }
}

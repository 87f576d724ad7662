/*
 * Exposes dimension ids as public static final int fields, loosely grouped by name prefix such as
 * margin_, text_size_, abc_, notification_ and tooltip_, with no methods. Every field except
 * margin_2 is a compile-time constant inlined into the classes that read it, so a changed value
 * takes effect in callers only after they are recompiled. margin_2 is a blank final set in the
 * static block, which makes it a run-time read that initializes this class. Each int is an id, not
 * a size: margin_16 holds 2131165897, not 16.
 */
package com.braderia.dialog;

/**
 * Dimension resource ids used by this module.
 */
public final class DimenRes {
    /**
     * margin_* values rise with the names compared as text, not by number. margin_1 is 2131165881,
     * margin_10 is 2131165882 and margin_100 is 2131165883, while margin_2 comes only at
     * 2131165903, after every name that starts with 1.
     */
    public static final int margin_0 = 2131165880;
    public static final int margin_1 = 2131165881;
    public static final int margin_10 = 2131165882;
    public static final int margin_100 = 2131165883;
    public static final int margin_11 = 2131165884;
    /**
     * margin_12 (2131165887) and margin_120 (2131165888) are adjacent in value because "120" sorts
     * directly after "12" as text; margin_13 follows at 2131165889.
     */
    public static final int margin_12 = 2131165887;
    public static final int margin_13 = 2131165889;
    public static final int margin_14 = 2131165890;
    public static final int margin_140 = 2131165891;
    public static final int margin_16 = 2131165897;
    public static final int margin_17 = 2131165899;
    public static final int margin_18 = 2131165900;
    /**
     * corner_radius and dialog_radius sit among the margins only in declaration. Their values,
     * 2131165321 and 2131165393, lie well below the margin range of 2131165880 to 2131165947.
     */
    public static final int corner_radius = 2131165321;
    public static final int dialog_radius = 2131165393;
    public static final int margin_19 = 2131165902;
    /**
     * Blank final: it must be assigned exactly once, which the static block at the end does.
     * Because it is not a constant, it cannot appear in a switch case label or annotation the way
     * its siblings can.
     */
    public static final int margin_2;
    public static final int margin_25 = 2131165910;
    public static final int margin_24 = 2131165908;
    public static final int margin_27 = 2131165912;
    public static final int margin_28 = 2131165913;
    public static final int margin_3 = 2131165914;
    public static final int margin_30 = 2131165915;
    public static final int margin_35 = 2131165918;
    public static final int margin_4 = 2131165921;
    public static final int margin_42 = 2131165923;
    /**
     * margin_85 (2131165944) is declared before margin_8 (2131165941) but holds the larger value,
     * because declaration order here carries no meaning; margin_80 falls between them at
     * 2131165942.
     */
    public static final int margin_85 = 2131165944;
    public static final int margin_8 = 2131165941;
    public static final int margin_20 = 2131165904;
    public static final int margin_64 = 2131165934;
    public static final int margin_5 = 2131165926;
    public static final int margin_6 = 2131165932;
    public static final int margin_60 = 2131165933;
    public static final int margin_155 = 2131165896;
    public static final int margin_7 = 2131165937;;
    public static final int margin_15 = 2131165893;
    public static final int margin_50 = 2131165927;
    public static final int margin_26 = 2131165911;
    public static final int margin_36 = 2131165919;
    public static final int margin_32 = 2131165916;
    /**
     * text_size_* values also follow the names sorted as text. text_size_10sp through
     * text_size_48sp take 2131166257 to 2131166274, and then 4sp, 6sp, 7sp, 8sp and 9sp follow at
     * 2131166275 to 2131166279, because the 8 in "48sp" sorts before the s in "4sp".
     */
    public static final int text_size_24sp = 2131166267;
    public static final int margin_21 = 2131165906;
    public static final int margin_22 = 2131165907;
    public static final int margin_34 = 2131165917;
    public static final int margin_46 = 2131165924;
    public static final int text_size_28sp = 2131166269;
    public static final int text_size_32sp = 2131166271;
    public static final int margin_70 = 2131165938;
    public static final int margin_66 = 2131165935;
    public static final int margin_72 = 2131165939;
    public static final int margin_76 = 2131165940;
    public static final int margin_52 = 2131165928;
    public static final int home_screen_horizontal_list_item_width = 2131165457;
    public static final int margin_58 = 2131165931;
    public static final int margin_96 = 2131165947;
    public static final int margin_90 = 2131165946;
    /**
     * margin_180, margin_202 and margin_240 hold 2131165901, 2131165905 and 2131165909. Each one
     * lands just after the shorter name it extends as text: margin_18, margin_20 and margin_24.
     */
    public static final int margin_180 = 2131165901;
    public static final int margin_240 = 2131165909;
    public static final int margin_202 = 2131165905;
    public static final int margin_38 = 2131165920;
    public static final int margin_9 = 2131165945;
    public static final int margin_80 = 2131165942;

    public static final int margin_160 = 2131165898;
    public static final int margin_120 = 2131165888;
    public static final int margin_150 = 2131165894;
    public static final int margin_112 = 2131165886;
    /**
     * This field and text_field_boxes_margin_top, declared further down, are consecutive ids at
     * 2131166254 and 2131166255.
     */
    public static final int text_field_boxes_corner_radius = 2131166254;
    public static final int margin_54 = 2131165929;

    public static final int margin_40 = 2131165922;
    public static final int margin_48 = 2131165925;
    public static final int text_size_34sp = 2131166272;
    /**
     * The *_alpha_material_* entries are grouped by theme name, not by value. disabled_alpha dark
     * and light are 2131165400 and 2131165401; highlight_alpha colored, dark and light are
     * 2131165448 to 2131165450; hint_alpha dark and light are 2131165451 and 2131165452.
     */
    public static final int disabled_alpha_material_light = 2131165401;
    public static final int highlight_alpha_material_dark = 2131165449;
    /**
     * Every abc_* id in this class falls between 2131165186 and 2131165263, yet they are spread
     * across the class, so finding one by value means searching, not looking at its position.
     */
    public static final int abc_list_item_padding_horizontal_material = 2131165237;
    public static final int abc_action_bar_stacked_max_height = 2131165195;
    public static final int highlight_alpha_material_light = 2131165450;
    public static final int abc_action_button_min_width_overflow_material = 2131165201;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165192;
    public static final int default_divider_dimension = 2131165339;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165196;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;
    public static final int abc_select_dialog_padding_start_material = 2131165244;
    public static final int abc_dropdownitem_icon_width = 2131165227;
    public static final int abc_dropdownitem_text_padding_right = 2131165229;
    public static final int margin_56 = 2131165930;
    public static final int stroke_width_value = 2131166250;
    public static final int disabled_alpha_material_dark = 2131165400;
    public static final int highlight_alpha_material_colored = 2131165448;
    public static final int hint_alpha_material_light = 2131165452;
    public static final int abc_search_view_preferred_height = 2131165240;
    public static final int abc_search_view_preferred_width = 2131165241;
    public static final int hint_alpha_material_dark = 2131165451;
    public static final int abc_switch_padding = 2131165245;
    /**
     * The compat_* ids form one run from 2131165314 to 2131165320. Within the button inset and
     * padding pairs, horizontal holds the lower id even though vertical is declared first.
     */
    public static final int compat_button_inset_vertical_material = 2131165315;
    public static final int abc_progress_bar_height_material = 2131165239;
    public static final int compat_button_inset_horizontal_material = 2131165314;
    public static final int compat_button_padding_vertical_material = 2131165317;
    public static final int compat_button_padding_horizontal_material = 2131165316;
    public static final int abc_seekbar_track_progress_height_material = 2131165243;
    public static final int abc_seekbar_track_background_height_material = 2131165242;
    public static final int abc_text_size_menu_material = 2131165258;

    public static final int abc_button_padding_vertical_material = 2131165207;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165193;
    public static final int abc_alert_dialog_button_bar_height = 2131165202;
    public static final int abc_text_size_subhead_material = 2131165260;
    /**
     * max_width (2131165320) is declared before max_height (2131165319) although it holds the
     * higher id.
     */
    public static final int compat_notification_large_icon_max_width = 2131165320;
    public static final int compat_notification_large_icon_max_height = 2131165319;

    /**
     * abc_dialog_* ids run from 2131165213 to 2131165224 in name order as text and are spread over
     * this block and later ones; for example fixed_height_major (2131165214) comes just before
     * fixed_height_minor (2131165215).
     */
    public static final int abc_dialog_corner_radius_material = 2131165213;
    public static final int abc_dialog_min_width_major = 2131165220;
    public static final int abc_dialog_min_width_minor = 2131165221;

    public static final int abc_cascading_menus_min_smallest_width = 2131165208;
    public static final int abc_dialog_padding_material = 2131165222;
    public static final int abc_dialog_fixed_height_minor = 2131165215;
    public static final int abc_dialog_fixed_width_minor = 2131165217;
    public static final int abc_dialog_fixed_height_major = 2131165214;
    public static final int abc_dialog_fixed_width_major = 2131165216;
    public static final int abc_dialog_title_divider_material = 2131165224;
    public static final int abc_dialog_padding_top_material = 2131165223;
    /**
     * abc_disabled_alpha_material_dark (2131165225) is a different id from
     * disabled_alpha_material_dark (2131165400) above; the shared suffix does not make them the
     * same resource.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165225;

    public static final int abc_button_inset_horizontal_material = 2131165204;
    public static final int text_size_large = 2131166280;
    public static final int def_drawer_elevation = 2131165334;
    public static final int default_list_item_height = 2131165343;
    public static final int sort_item_snippet_dimension = 2131166247;

    public static final int text_size_12sp = 2131166259;
    public static final int text_size_16sp = 2131166263;
    public static final int text_size_14sp = 2131166261;

    public static final int bottom_navigation_height = 2131165284;

    /**
     * custom_page_indicator_width is declared first, but its id, 2131166323, is one above the
     * height's 2131165322.
     */
    public static final int custom_page_indicator_width = 2131165323;
    public static final int custom_page_indicator_height = 2131165322;

    public static final int text_size_13sp = 2131166260;
    public static final int text_size_18sp = 2131166264;
    public static final int text_size_15sp = 2131166262;

    public static final int text_size_9sp = 2131166279;
    public static final int text_size_8sp = 2131166278;
    public static final int text_size_11sp = 2131166258;
    public static final int text_size_6sp = 2131166276;
    public static final int text_size_40sp = 2131166273;
    public static final int text_size_48sp = 2131166274;
    public static final int text_size_26sp = 2131166268;
    /**
     * tooltip_* ids run without gaps from corner_radius at 2131166284 to y_offset_touch at
     * 2131166291 in name order, even though their declarations are scattered.
     */
    public static final int tooltip_corner_radius = 2131166284;
    public static final int text_size_30sp = 2131166270;
    public static final int text_size_22sp = 2131166266;
    public static final int text_size_20sp = 2131166265;
    public static final int text_size_10sp = 2131166257;
    public static final int tooltip_y_offset_non_touch = 2131166290;
    public static final int margin_145 = 2131165892;
    public static final int text_size_7sp = 2131166277;
    public static final int tooltip_y_offset_touch = 2131166291;

    public static final int abc_floating_window_z = 2131165233;
    public static final int activity_vertical_margin = 2131165265;
    public static final int text_field_boxes_margin_top = 2131166255;
    public static final int text_size_medium = 2131166281;
    public static final int tooltip_margin = 2131166286;
    public static final int abc_text_size_button_material = 2131165248;
    /**
     * From here through abc_action_bar_elevation_material the six values run 2131165186 to
     * 2131165191. The sequence continues at 2131165192 with
     * abc_action_bar_icon_vertical_padding_material, which is declared earlier.
     */
    public static final int abc_action_bar_content_inset_material = 2131165186;
    public static final int abc_action_bar_content_inset_with_nav = 2131165187;
    public static final int abc_action_bar_default_height_material = 2131165188;
    public static final int abc_action_bar_default_padding_end_material = 2131165189;
    public static final int abc_action_bar_default_padding_start_material = 2131165190;
    public static final int abc_action_bar_elevation_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165194;
    public static final int abc_action_button_min_height_material = 2131165199;
    public static final int abc_action_button_min_width_material = 2131165200;
    public static final int abc_alert_dialog_button_dimen = 2131165203;
    public static final int abc_button_inset_vertical_material = 2131165205;
    public static final int abc_button_padding_horizontal_material = 2131165206;
    public static final int abc_config_prefDialogWidth = 2131165209;
    public static final int abc_control_corner_material = 2131165210;
    public static final int abc_control_inset_material = 2131165211;
    public static final int abc_control_padding_material = 2131165212;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218;
    public static final int abc_dialog_list_padding_top_no_title = 2131165219;
    public static final int abc_disabled_alpha_material_light = 2131165226;
    public static final int abc_dropdownitem_text_padding_left = 2131165228;
    public static final int abc_edit_text_inset_bottom_material = 2131165230;
    public static final int abc_edit_text_inset_horizontal_material = 2131165231;
    public static final int abc_edit_text_inset_top_material = 2131165232;
    public static final int abc_list_item_height_large_material = 2131165234;
    public static final int abc_list_item_height_material = 2131165235;
    public static final int abc_list_item_height_small_material = 2131165236;
    public static final int abc_panel_menu_list_width = 2131165238;
    /**
     * abc_text_size_* ids fill 2131165246 to 2131165263 with body, button, caption, display,
     * headline, large, medium, menu, small, subhead, subtitle and title in text order. Button
     * (2131165248), menu (2131165258) and subhead (2131165260) are declared elsewhere in the
     * class.
     */
    public static final int abc_text_size_body_1_material = 2131165246;
    public static final int abc_text_size_body_2_material = 2131165247;
    public static final int abc_text_size_caption_material = 2131165249;
    public static final int abc_text_size_display_1_material = 2131165250;
    public static final int abc_text_size_display_2_material = 2131165251;
    public static final int abc_text_size_display_3_material = 2131165252;
    public static final int abc_text_size_display_4_material = 2131165253;
    public static final int abc_text_size_headline_material = 2131165254;
    public static final int abc_text_size_large_material = 2131165255;
    public static final int abc_text_size_medium_material = 2131165256;
    public static final int abc_text_size_menu_header_material = 2131165257;
    public static final int abc_text_size_small_material = 2131165259;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165261;
    public static final int abc_text_size_title_material = 2131165262;
    public static final int abc_text_size_title_material_toolbar = 2131165263;
    public static final int activity_horizontal_margin = 2131165264;
    public static final int compat_control_corner_material = 2131165318;
    public static final int default_card_margin = 2131165336;
    public static final int default_horizontal_margin = 2131165340;
    public static final int default_rectangular_round_radius = 2131165344;
    public static final int hint_pressed_alpha_material_dark = 2131165453;
    public static final int hint_pressed_alpha_material_light = 2131165454;
    public static final int list_item_button_right_margin = 2131165479;
    public static final int margin_68 = 2131165936;
    /**
     * notification_action_icon_size through notification_top_pad_large_text take the 15
     * consecutive ids 2131166185 to 2131166199, in declaration order.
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
     * sort_item_base_dimension (2131166246) sits one below sort_item_snippet_dimension
     * (2131166247), which is declared earlier.
     */
    public static final int sort_item_base_dimension = 2131166246;
    public static final int tab_height = 2131166253;
    public static final int text_size_4sp = 2131166275;
    public static final int tooltip_horizontal_padding = 2131166285;
    public static final int tooltip_precise_anchor_extra_offset = 2131166287;
    public static final int tooltip_precise_anchor_threshold = 2131166288;
    public static final int tooltip_vertical_padding = 2131166289;

    static {
        margin_2 = 2131165903;
    }
}

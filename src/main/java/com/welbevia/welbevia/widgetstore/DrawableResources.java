/*
 * Maps 920 names to fixed int values: each public static final field holds one number, and code
 * gets a value simply by reading the field, with no lookup work or methods involved. Most fields
 * get their value where they are declared, which makes them compile-time constants. Eight are
 * blank finals filled in by the static block at the end, so their values exist only once the class
 * has been initialized. The values rise strictly in declaration order from 2131230792 to
 * 2131232923, so no two fields share a value, but they leave gaps, so no value can be worked out
 * from a neighbour's.
 */
package com.welbevia.welbevia.widgetstore;

/**
 * Final, so it cannot be subclassed, and every member is static, so fields are read through the
 * class name without an instance. The 920 values cover a span of 2131232923 - 2131230792 + 1 =
 * 2132 numbers, leaving 1212 numbers in that range unused. Because every value is distinct, a
 * reverse lookup from a number to a field name never finds two matches.
 */
public final class DrawableResources {

          /**
           * Set from a literal, so Java copies the value into each class that reads it when that
           * class is compiled. Changing the number here therefore changes nothing in a class that
           * is not recompiled, which keeps the old value. Being a constant expression, it may also
           * serve as a switch case label or an annotation element value.
           */
          public static final int abc_ab_share_pack_mtrl_alpha = 2131230792;
      
          /**
           * The first 87 fields, through abstract_left, form one unbroken run: each value is
           * exactly one above the one before, from 2131230792 up to 2131230878.
           */
          public static final int abc_action_bar_item_background_material = 2131230793;
      
          public static final int abc_btn_borderless_material = 2131230794;
      
          public static final int abc_btn_check_material = 2131230795;
      
          /**
           * 2131230796, one above abc_btn_check_material at 2131230795; the two are separate
           * values, so swapping one name for the other changes which value is read.
           */
          public static final int abc_btn_check_material_anim = 2131230796;
      
          public static final int abc_btn_check_to_on_mtrl_000 = 2131230797;
      
          public static final int abc_btn_check_to_on_mtrl_015 = 2131230798;
      
          public static final int abc_btn_colored_material = 2131230799;
      
          public static final int abc_btn_default_mtrl_shape = 2131230800;
      
          public static final int abc_btn_radio_material = 2131230801;
      
          public static final int abc_btn_radio_material_anim = 2131230802;
      
          public static final int abc_btn_radio_to_on_mtrl_000 = 2131230803;
      
          public static final int abc_btn_radio_to_on_mtrl_015 = 2131230804;
      
          /**
           * abc_btn_switch_to_on_mtrl_00001 and abc_btn_switch_to_on_mtrl_00012 sit at 2131230805
           * and 2131230806; the number in the name has no link to the value, which rises by one
           * here although the name digits rise by eleven.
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
      
          /**
           * Inside the unbroken run, each field's value equals 2131230792 plus its position
           * counted from zero; this one is at position 24, so 2131230792 + 24 = 2131230816. That
           * sum holds only up to abstract_left and fails after the first gap.
           */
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
      
          /**
           * The dark and light variants in this run sit next to each other, 2131230840 and
           * 2131230841, with dark first because "d" sorts before "l" in the names.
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
           * 2131230877 is the last abc_ value; abstract_left at 2131230878 still follows without a
           * gap.
           */
          public static final int abc_vector_test = 2131230877;
      
          public static final int abstract_left = 2131230878;
      
          /**
           * The first gap: app_icon is 2131230889, eleven above abstract_left at 2131230878, so
           * ten numbers in between belong to no field here. Adding one to a neighbour's value is
           * not a reliable way to get this value.
           */
          public static final int app_icon = 2131230889;
      
          public static final int app_icon_background = 2131230890;
      
          /**
           * 2131230893 is three above app_icon_background at 2131230890, so two more numbers are
           * skipped inside this group of three.
           */
          public static final int app_icon_foreground = 2131230893;
      
          public static final int artboard = 2131230896;
      
          /**
           * avd_hide_password and avd_show_password hold 2131230904 and 2131230905; the m3_avd_
           * pair further down holds 2131232313 and 2131232314, 1409 higher, so the similar names
           * never share a value.
           */
          public static final int avd_hide_password = 2131230904;
      
          public static final int avd_show_password = 2131230905;
      
          public static final int back = 2131230907;
      
          /**
           * 2131230910, one below background_black_4 at 2131230911; the declaration order puts the
           * digit 1 before the underscore, as in character-code order, and the values follow that
           * order.
           */
          public static final int background_black1e_cornered_4 = 2131230910;
      
          public static final int background_black_4 = 2131230911;
      
          public static final int background_black_42_4 = 2131230912;
      
          public static final int background_black_alpha_80_4 = 2131230913;
      
          public static final int background_black_cornered_4 = 2131230914;
      
          public static final int background_black_gradient = 2131230915;
      
          public static final int background_black_gradient_top = 2131230916;
      
          public static final int background_blue_3a_cornered_4 = 2131230917;
      
          public static final int background_blue_4179ea_cornered_4 = 2131230918;
      
          public static final int background_blue_stroke_drop_down = 2131230919;
      
          public static final int background_border_grey_4 = 2131230920;
      
          public static final int background_border_transparent_grey_4 = 2131230921;
      
          public static final int background_bottom_line = 2131230922;
      
          public static final int background_circle_back_button = 2131230923;
      
          public static final int background_circle_map_icon = 2131230924;
      
          public static final int background_coral5 = 2131230925;
      
          public static final int background_corner_4_border_black_white_solid = 2131230926;
      
          public static final int background_cornered_4_black = 2131230927;
      
          /**
           * 2131230929 skips 2131230928, which comes right after background_cornered_4_black at
           * 2131230927.
           */
          public static final int background_cornered_4_solid_green_no_stroke = 2131230929;
      
          public static final int background_cornered_4_solid_grey = 2131230930;
      
          public static final int background_cornered_4_solid_grey_border = 2131230931;
      
          /**
           * 2131230935, four above the previous field at 2131230931, so three numbers are skipped.
           */
          public static final int background_cornered_4_solid_light_green_stroke_dark_green = 2131230935;
      
          public static final int background_cornered_transparent_4 = 2131230936;
      
          public static final int background_cornered_white = 2131230937;
      
          public static final int background_gradient_blue_to_white = 2131230938;
      
          public static final int background_green = 2131230939;
      
          public static final int background_orange_4 = 2131230940;
      
          public static final int background_orange_border_4 = 2131230941;
      
          public static final int background_oval_grey = 2131230942;
      
          public static final int background_red_cornered_2 = 2131230943;
      
          public static final int background_solid_white_edge_black_corner_4 = 2131230944;
      
          public static final int background_top_cornered_4_solid_grey = 2131230945;
      
          public static final int background_tree_green_corner_4 = 2131230946;
      
          public static final int background_whastapp_green_corner_4 = 2131230947;
      
          public static final int background_white_4 = 2131230948;
      
          public static final int background_white_oval = 2131230949;
      
          /**
           * The background_ entries end at 2131230950; the next field, border_black_54_2, starts
           * at 2131230958, eight higher.
           */
          public static final int background_whitish_blue_solid_corner_3 = 2131230950;
      
          public static final int border_black_54_2 = 2131230958;
      
          public static final int border_blue_bold_4 = 2131230959;
      
          /**
           * 2131230962, three above border_blue_bold_4 at 2131230959; two numbers are skipped.
           */
          public static final int border_grey_4 = 2131230962;
      
          public static final int border_grey_bd_2 = 2131230963;
      
          public static final int border_grey_bd_4 = 2131230964;
      
          public static final int border_grey_d4_4 = 2131230965;
      
          public static final int border_grey_d4_8 = 2131230966;
      
          public static final int border_grey_e2 = 2131230967;
      
          public static final int border_grey_e2_4 = 2131230968;
      
          public static final int border_grey_e2_circular = 2131230969;
      
          public static final int border_interaction_50_light = 2131230971;
      
          /**
           * border_interaction_50_light at 2131230971 and this field at 2131230974 leave two
           * unused numbers, 2131230972 and 2131230973.
           */
          public static final int border_primary_green = 2131230974;
      
          public static final int border_rounded_black = 2131230975;
      
          public static final int border_rounded_grey = 2131230976;
      
          public static final int border_white_e2_circular = 2131230977;
      
          /**
           * Eight btn_ fields hold the unbroken run 2131231001 through 2131231008, which starts 24
           * above border_white_e2_circular at 2131230977.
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
           * 2131231022, fourteen above the last btn_ value at 2131231008.
           */
          public static final int card_online = 2131231022;
      
          /**
           * From circle_black through circular_outline_grey, eleven fields hold eleven consecutive
           * values, 2131231052 to 2131231062.
           */
          public static final int circle_black = 2131231052;
      
          public static final int circle_blue_filled = 2131231053;
      
          public static final int circle_blue_light_25 = 2131231054;
      
          public static final int circle_grey_dot = 2131231055;
      
          public static final int circle_grey_f0 = 2131231056;
      
          public static final int circle_orange = 2131231057;
      
          public static final int circle_royal_blue = 2131231058;
      
          public static final int circle_royal_blue_30 = 2131231059;
      
          public static final int circle_white = 2131231060;
      
          /**
           * 2131231061, between circle_white at 2131231060 and circular_outline_grey at
           * 2131231062; the name is used here exactly as declared.
           */
          public static final int circula_view_red = 2131231061;
      
          public static final int circular_outline_grey = 2131231062;
      
          /**
           * 2131231137, a jump of 75 from 2131231062; custom_switch_track follows at 2131231138.
           */
          public static final int custom_switch_thumb = 2131231137;
      
          public static final int custom_switch_track = 2131231138;
      
          public static final int dashed_grey_underline = 2131231143;
      
          /**
           * default_offer at 2131231145 starts a run of eight consecutive values that ends with
           * dialog_style_plain_illustration at 2131231152.
           */
          public static final int default_offer = 2131231145;
      
          public static final int design_fab_background = 2131231146;
      
          public static final int design_ic_visibility = 2131231147;
      
          public static final int design_ic_visibility_off = 2131231148;
      
          public static final int design_password_eye = 2131231149;
      
          public static final int design_snackbar_background = 2131231150;
      
          public static final int dialog_material_background = 2131231151;
      
          public static final int dialog_style_plain_illustration = 2131231152;
      
          public static final int dotted_line = 2131231157;
      
          public static final int drawable_signature_button = 2131231163;
      
          public static final int ellipse_45 = 2131231164;
      
          public static final int empty_cart_checkout = 2131231166;
      
          public static final int error = 2131231168;
      
          /**
           * The exo_ fields span 2131231169 to 2131231248: 79 fields across 80 numbers. The single
           * number not used in between is 2131231225.
           */
          public static final int exo_controls_fastforward = 2131231169;
      
          /**
           * Four fields named for a full-screen enter action hold four different values:
           * 2131231170 here, 2131231190 for exo_ic_, 2131231203 for exo_icon_ and 2131231230 for
           * exo_styled_controls_. Picking one name over another always reads a different number.
           */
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
      
          /**
           * The exo_notification_ fields run unbroken from 2131231217 to 2131231224.
           */
          public static final int exo_notification_fastforward = 2131231217;
      
          public static final int exo_notification_next = 2131231218;
      
          public static final int exo_notification_pause = 2131231219;
      
          public static final int exo_notification_play = 2131231220;
      
          public static final int exo_notification_previous = 2131231221;
      
          public static final int exo_notification_rewind = 2131231222;
      
          public static final int exo_notification_small_icon = 2131231223;
      
          public static final int exo_notification_stop = 2131231224;
      
          /**
           * 2131231226, two above exo_notification_stop at 2131231224; this skip is the only break
           * in the exo_ run.
           */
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
      
          /**
           * 2131231248 ends the exo_ run; feedback_bounded_button at 2131231255 is seven higher.
           */
          public static final int exo_styled_controls_vr = 2131231248;
      
          public static final int feedback_bounded_button = 2131231255;
      
          /**
           * gradient_fade through gradient_white_bottom_corner_5 hold the four consecutive values
           * 2131231269 to 2131231272.
           */
          public static final int gradient_fade = 2131231269;
      
          public static final int gradient_fade_black = 2131231270;
      
          public static final int gradient_white_blue_radius_corner_4 = 2131231271;
      
          public static final int gradient_white_bottom_corner_5 = 2131231272;
      
          public static final int guarantee_loader = 2131231276;
      
          /**
           * 2131231287, eleven above guarantee_loader at 2131231276.
           */
          public static final int human_placeholder = 2131231287;
      
          public static final int i_blue = 2131231289;
      
          /**
           * The ic_ fields start here at 2131231292 and end with ic_zoom_out_orion at 2131232094:
           * 460 fields over 803 numbers, so 343 numbers inside that range are unused.
           */
          public static final int ic_active_issue_orion = 2131231292;
      
          public static final int ic_add_circle_black_24 = 2131231293;
      
          public static final int ic_alert_bell_orion = 2131231297;
      
          public static final int ic_amc_bundle_orion = 2131231299;
      
          public static final int ic_anchor_orion = 2131231301;
      
          public static final int ic_appliance_filled = 2131231302;
      
          public static final int ic_appliance_protection_orion = 2131231303;
      
          public static final int ic_appliance_unfilled = 2131231304;
      
          public static final int ic_arrow_back = 2131231306;
      
          public static final int ic_arrow_back_black_24 = 2131231307;
      
          /**
           * The four ic_arrow_circle_ fields hold consecutive values 2131231308 to 2131231311 in
           * the order down, left, right, up, the same order as their names.
           */
          public static final int ic_arrow_circle_down_orion = 2131231308;
      
          public static final int ic_arrow_circle_left_orion = 2131231309;
      
          public static final int ic_arrow_circle_right_orion = 2131231310;
      
          public static final int ic_arrow_circle_up_orion = 2131231311;
      
          public static final int ic_arrow_down_orion = 2131231312;
      
          public static final int ic_arrow_icon_orion = 2131231314;
      
          public static final int ic_arrow_left_orion = 2131231315;
      
          public static final int ic_arrow_orion = 2131231316;
      
          public static final int ic_arrow_right_orion = 2131231317;
      
          public static final int ic_arrow_up_orion = 2131231318;
      
          public static final int ic_attach_orion = 2131231321;
      
          public static final int ic_award_orion = 2131231322;
      
          public static final int ic_bag_orion = 2131231324;
      
          /**
           * 2131231494, a jump of 170 from ic_bag_orion at 2131231324, the largest gap inside the
           * ic_ fields.
           */
          public static final int ic_battery_critical_orion = 2131231494;
      
          public static final int ic_battery_full_orion = 2131231495;
      
          public static final int ic_battery_low_orion = 2131231496;
      
          public static final int ic_battery_medium_orion = 2131231497;
      
          /**
           * 2131231498, distinct from ic_battery_low_orion at 2131231496; the underscore in the
           * other name makes them two separate fields with separate values.
           */
          public static final int ic_batterylow_orion = 2131231498;
      
          public static final int ic_bill_orion = 2131231500;
      
          public static final int ic_bluetooth_orion = 2131231502;
      
          public static final int ic_bolt_orion = 2131231503;
      
          public static final int ic_booking_cancelled_orion = 2131231504;
      
          public static final int ic_booking_filled_orion = 2131231505;
      
          public static final int ic_booking_orion = 2131231506;
      
          public static final int ic_booking_tick_orion = 2131231507;
      
          public static final int ic_bookings_2 = 2131231508;
      
          public static final int ic_bookings_2_orion = 2131231509;
      
          public static final int ic_bookings_active_orion = 2131231510;
      
          /**
           * 2131231512 skips 2131231511, which follows ic_bookings_active_orion at 2131231510.
           */
          public static final int ic_bookings_filled_orion = 2131231512;
      
          public static final int ic_bookings_old = 2131231513;
      
          public static final int ic_bookings_orion = 2131231514;
      
          public static final int ic_briefcase_filled_orion = 2131231515;
      
          public static final int ic_briefcase_orion = 2131231516;
      
          public static final int ic_building_orion = 2131231517;
      
          public static final int ic_bulb_orion = 2131231518;
      
          public static final int ic_bullet_orion = 2131231519;
      
          public static final int ic_calendar_empty_orion = 2131231520;
      
          public static final int ic_calendar_orion = 2131231521;
      
          public static final int ic_calender_tick_orion = 2131231522;
      
          /**
           * The six ic_call_ answer and decline fields hold 2131231524 to 2131231529 with no gap;
           * each _low name sits one above its partner, for example ic_call_answer_low at
           * 2131231525.
           */
          public static final int ic_call_answer = 2131231524;
      
          public static final int ic_call_answer_low = 2131231525;
      
          public static final int ic_call_answer_video = 2131231526;
      
          public static final int ic_call_answer_video_low = 2131231527;
      
          public static final int ic_call_decline = 2131231528;
      
          public static final int ic_call_decline_low = 2131231529;
      
          public static final int ic_call_downwards_orion = 2131231530;
      
          public static final int ic_call_filled_orion = 2131231531;
      
          public static final int ic_call_orion = 2131231532;
      
          public static final int ic_call_solid_orion = 2131231533;
      
          /**
           * ic_callback_phone_orion at 2131231534 comes after ic_call_solid_orion at 2131231533
           * because the underscore sorts before the letter b in the names.
           */
          public static final int ic_callback_phone_orion = 2131231534;
      
          public static final int ic_camera_off_orion = 2131231535;
      
          public static final int ic_camera_on_orion = 2131231536;
      
          public static final int ic_camera_orion = 2131231537;
      
          public static final int ic_camera_toggle_orion = 2131231538;
      
          /**
           * 2131231542, four above ic_camera_toggle_orion at 2131231538, so three numbers are
           * skipped before the cart fields.
           */
          public static final int ic_cart_orion = 2131231542;
      
          public static final int ic_cart_selected = 2131231543;
      
          public static final int ic_cart_selected_orion = 2131231544;
      
          public static final int ic_cart_unselected = 2131231545;
      
          public static final int ic_cart_unselected_orion = 2131231546;
      
          public static final int ic_check_circle_black_orion = 2131231549;
      
          public static final int ic_check_circle_filled_orion = 2131231550;
      
          /**
           * 2131231551, one above ic_check_circle_filled_orion at 2131231550; the name is used
           * exactly as declared and sorts after the circle names because "ci" comes before "cr".
           */
          public static final int ic_check_cricle_orion = 2131231551;
      
          public static final int ic_checkbox_selected_orion = 2131231552;
      
          public static final int ic_checkout_home_orion = 2131231553;
      
          public static final int ic_checkout_location_other_orion = 2131231554;
      
          public static final int ic_checkout_pro_orion = 2131231555;
      
          public static final int ic_checkout_saving_strip_tag_orion = 2131231556;
      
          public static final int ic_checkout_time_orion = 2131231557;
      
          public static final int ic_checkup_in_progress_orion = 2131231558;
      
          public static final int ic_checkup_progress_orion = 2131231559;
      
          public static final int ic_chevron_down_orion = 2131231560;
      
          public static final int ic_chevron_left_orion = 2131231561;
      
          public static final int ic_chevron_orion = 2131231562;
      
          public static final int ic_chevron_purple_orion = 2131231563;
      
          public static final int ic_chevron_right_orion = 2131231564;
      
          public static final int ic_chevron_up_orion = 2131231565;
      
          public static final int ic_circle_tick = 2131231566;
      
          public static final int ic_clear_black_24 = 2131231567;
      
          public static final int ic_clock_black_24dp = 2131231568;
      
          /**
           * 2131231570, two above ic_clock_black_24dp at 2131231568.
           */
          public static final int ic_close_circle_filled_orion = 2131231570;
      
          public static final int ic_close_circle_orion = 2131231571;
      
          public static final int ic_close_orion = 2131231572;
      
          public static final int ic_comment_info_orion = 2131231574;
      
          public static final int ic_copy_orion = 2131231576;
      
          public static final int ic_covid_shield_orion = 2131231578;
      
          public static final int ic_credit_card_orion = 2131231581;
      
          public static final int ic_credits_orion = 2131231582;
      
          /**
           * 2131231584, two above ic_credits_orion at 2131231582.
           */
          public static final int ic_cross_filled = 2131231584;
      
          public static final int ic_customer_nps_orion = 2131231587;
      
          public static final int ic_day_orion = 2131231588;
      
          public static final int ic_delete_orion = 2131231590;
      
          public static final int ic_delivery_proof_orion = 2131231591;
      
          public static final int ic_delivery_truck_orion = 2131231592;
      
          public static final int ic_detail_chevron_right_orion = 2131231593;
      
          public static final int ic_direction_orion = 2131231595;
      
          public static final int ic_directions_orion = 2131231596;
      
          public static final int ic_dooropen_orion = 2131231598;
      
          public static final int ic_double_tick_orion = 2131231599;
      
          public static final int ic_earnings_filled_orion = 2131231600;
      
          public static final int ic_earnings_orion = 2131231601;
      
          public static final int ic_edit_orion = 2131231602;
      
          /**
           * The five ic_emotion_ fields hold 2131231605 to 2131231609 with no gap.
           */
          public static final int ic_emotion_happy_orion = 2131231605;
      
          public static final int ic_emotion_meh_orion = 2131231606;
      
          public static final int ic_emotion_sad_orion = 2131231607;
      
          public static final int ic_emotion_smile_orion = 2131231608;
      
          public static final int ic_emotion_squint_orion = 2131231609;
      
          public static final int ic_error_circle_orion = 2131231611;
      
          public static final int ic_estimate_orion = 2131231613;
      
          public static final int ic_exclamation_circle_orion = 2131231614;
      
          public static final int ic_exclamation_octagon_orion = 2131231615;
      
          public static final int ic_exclamation_orion = 2131231616;
      
          public static final int ic_expand_orion = 2131231617;
      
          public static final int ic_express_clock_orion = 2131231618;
      
          public static final int ic_express_orion = 2131231619;
      
          public static final int ic_express_percent_orion = 2131231620;
      
          public static final int ic_face_scan_orion = 2131231621;
      
          public static final int ic_feedback_orion = 2131231622;
      
          public static final int ic_finalize_shade_orion = 2131231626;
      
          /**
           * The four ic_finding_ fields hold 2131231627 to 2131231630, with the female name one
           * below the male name in each pair.
           */
          public static final int ic_finding_a_plus_pro_female_orion = 2131231627;
      
          public static final int ic_finding_a_plus_pro_male_orion = 2131231628;
      
          public static final int ic_finding_a_pro_female_orion = 2131231629;
      
          public static final int ic_finding_a_pro_male_orion = 2131231630;
      
          public static final int ic_fingerprint_orion = 2131231631;
      
          public static final int ic_fire_department_orion = 2131231632;
      
          public static final int ic_flag_orion = 2131231633;
      
          public static final int ic_flash = 2131231634;
      
          public static final int ic_flashlight_off_black_orion = 2131231635;
      
          public static final int ic_flashlight_on_black_orion = 2131231636;
      
          /**
           * In this pair the disabled value is one above the active one, 2131231638 and
           * 2131231639; the three and two pairs also differ by one, but the one pair differs by
           * two, so no rule of adding one gets a disabled value from an active one.
           */
          public static final int ic_four_active_orion = 2131231638;
      
          public static final int ic_four_disabled_orion = 2131231639;
      
          public static final int ic_frame_orion = 2131231640;
      
          public static final int ic_full_screen_orion = 2131231643;
      
          public static final int ic_gas_orion = 2131231644;
      
          public static final int ic_gauge_orion = 2131231645;
      
          public static final int ic_gearsix_orion = 2131231646;
      
          public static final int ic_genuine_products_orion = 2131231647;
      
          public static final int ic_gift_orion = 2131231648;
      
          public static final int ic_glass_orion = 2131231650;
      
          public static final int ic_glowing_bulb_orion = 2131231651;
      
          public static final int ic_goals_filled_orion = 2131231653;
      
          public static final int ic_goals_orion = 2131231654;
      
          /**
           * The four ic_heart_ fields hold 2131231663 to 2131231666, nine above ic_goals_orion at
           * 2131231654.
           */
          public static final int ic_heart_filled_blue_orion = 2131231663;
      
          public static final int ic_heart_filled_orion = 2131231664;
      
          public static final int ic_heart_filled_red_orion = 2131231665;
      
          public static final int ic_heart_orion = 2131231666;
      
          public static final int ic_help_circle_orion = 2131231669;
      
          public static final int ic_help_green_orion = 2131231670;
      
          public static final int ic_help_orion = 2131231671;
      
          public static final int ic_hide_orion = 2131231672;
      
          public static final int ic_highly_trained_orion = 2131231673;
      
          public static final int ic_home_active_orion = 2131231674;
      
          public static final int ic_home_copy_orion = 2131231675;
      
          public static final int ic_home_filled_orion = 2131231676;
      
          public static final int ic_home_greyed_orion = 2131231677;
      
          /**
           * 2131231680, three above ic_home_greyed_orion at 2131231677.
           */
          public static final int ic_home_orion = 2131231680;
      
          public static final int ic_home_store_orion = 2131231681;
      
          public static final int ic_hourglass_orion = 2131231683;
      
          public static final int ic_how_it_works_orion = 2131231684;
      
          /**
           * 2131231695, eleven above ic_how_it_works_orion at 2131231684.
           */
          public static final int ic_hs_uc_orion = 2131231695;
      
          public static final int ic_hygiene_safety_orion = 2131231696;
      
          public static final int ic_image_broken_orion = 2131231702;
      
          public static final int ic_image_orion = 2131231703;
      
          public static final int ic_image_tick_orion = 2131231704;
      
          public static final int ic_info_circle_filled_orion = 2131231706;
      
          public static final int ic_info_circle_orion = 2131231707;
      
          public static final int ic_info_orion = 2131231708;
      
          public static final int ic_instant_booking_filled_orion = 2131231709;
      
          public static final int ic_instant_booking_orion = 2131231710;
      
          public static final int ic_invoice_generated_orion = 2131231711;
      
          public static final int ic_job_acceptance_orion = 2131231713;
      
          public static final int ic_job_add_orion = 2131231714;
      
          public static final int ic_job_edit_orion = 2131231715;
      
          public static final int ic_job_revisit_orion = 2131231716;
      
          public static final int ic_jobs_exclusive_orion = 2131231717;
      
          public static final int ic_join_video_call_orion = 2131231718;
      
          public static final int ic_key_orion = 2131231720;
      
          public static final int ic_keyboard_black_24dp = 2131231721;
      
          /**
           * ic_launcher, ic_launcher_background and ic_launcher_foreground hold 2131231725 to
           * 2131231727, while the app_icon fields hold 2131230889, 2131230890 and 2131230893, so
           * the launcher values are 836 above the app_icon values.
           */
          public static final int ic_launcher = 2131231725;
      
          public static final int ic_launcher_background = 2131231726;
      
          public static final int ic_launcher_foreground = 2131231727;
      
          public static final int ic_lightning_orion = 2131231729;
      
          public static final int ic_list_orion = 2131231730;
      
          public static final int ic_loader_placeholder_orion = 2131231731;
      
          public static final int ic_loader_staggered_orion = 2131231732;
      
          public static final int ic_location_cross_orion = 2131231733;
      
          public static final int ic_location_pin_greyed_orion = 2131231734;
      
          public static final int ic_location_pin_line_orion = 2131231735;
      
          public static final int ic_location_pin_orion = 2131231736;
      
          public static final int ic_location_pin_solid_orion = 2131231737;
      
          public static final int ic_location_tick_orion = 2131231738;
      
          public static final int ic_lock_orion = 2131231740;
      
          /**
           * The three ic_m3_chip_ fields hold 2131231741 to 2131231743; the four ic_mtrl_ fields
           * further on hold 2131231775 to 2131231778.
           */
          public static final int ic_m3_chip_check = 2131231741;
      
          public static final int ic_m3_chip_checked_circle = 2131231742;
      
          public static final int ic_m3_chip_close = 2131231743;
      
          public static final int ic_mail_sent_orion = 2131231745;
      
          public static final int ic_manager_icon_orion = 2131231746;
      
          public static final int ic_map_current_location = 2131231747;
      
          public static final int ic_map_orion = 2131231749;
      
          public static final int ic_medal_icon_orion = 2131231750;
      
          public static final int ic_medical_heart_orion = 2131231751;
      
          public static final int ic_medical_orion = 2131231752;
      
          public static final int ic_medium_wifi_signal_orion = 2131231753;
      
          public static final int ic_member_profile_orion = 2131231754;
      
          public static final int ic_menu_orion = 2131231755;
      
          public static final int ic_message_orion = 2131231756;
      
          public static final int ic_message_received_orion = 2131231757;
      
          public static final int ic_message_round_orion = 2131231758;
      
          public static final int ic_message_solid_orion = 2131231759;
      
          public static final int ic_mic_off_orion = 2131231760;
      
          public static final int ic_mic_on_dark_orion = 2131231761;
      
          public static final int ic_mic_on_orion = 2131231762;
      
          public static final int ic_minus_circle_orion = 2131231763;
      
          public static final int ic_minus_orion = 2131231764;
      
          public static final int ic_missed_call_incoming_orion = 2131231765;
      
          public static final int ic_missed_call_outgoing_orion = 2131231766;
      
          /**
           * 2131231775, nine above ic_missed_call_outgoing_orion at 2131231766.
           */
          public static final int ic_mtrl_checked_circle = 2131231775;
      
          public static final int ic_mtrl_chip_checked_black = 2131231776;
      
          public static final int ic_mtrl_chip_checked_circle = 2131231777;
      
          public static final int ic_mtrl_chip_close_circle = 2131231778;
      
          public static final int ic_multi_booking_orion = 2131231779;
      
          public static final int ic_native_devices_orion = 2131231781;
      
          public static final int ic_native_lock_orion = 2131231782;
      
          public static final int ic_native_ro_orion = 2131231783;
      
          public static final int ic_navigation_orion = 2131231785;
      
          public static final int ic_new_job_filled_orion = 2131231786;
      
          public static final int ic_new_job_orion = 2131231787;
      
          public static final int ic_new_message_orion = 2131231788;
      
          public static final int ic_night_orion = 2131231791;
      
          public static final int ic_no_parking_orion = 2131231792;
      
          public static final int ic_no_pet_orion = 2131231793;
      
          public static final int ic_no_wifi_internet_orion = 2131231794;
      
          public static final int ic_notification_bell_off_orion = 2131231795;
      
          public static final int ic_notification_bell_orion = 2131231796;
      
          public static final int ic_offer_orion = 2131231801;
      
          public static final int ic_offer_tag_orion = 2131231802;
      
          public static final int ic_offering_orion = 2131231803;
      
          public static final int ic_on_your_way_orion = 2131231805;
      
          public static final int ic_one_active_orion = 2131231806;
      
          /**
           * 2131231808, two above ic_one_active_orion at 2131231806; the number 2131231807 between
           * them belongs to no field here.
           */
          public static final int ic_one_disabled_orion = 2131231808;
      
          public static final int ic_options_orion = 2131231809;
      
          public static final int ic_order_orion = 2131231810;
      
          public static final int ic_ordering_material_orion = 2131231811;
      
          public static final int ic_overflow_horizontal_orion = 2131231813;
      
          public static final int ic_overflow_vertical_orion = 2131231814;
      
          public static final int ic_package_sku_orion = 2131231818;
      
          public static final int ic_paid_orion = 2131231819;
      
          public static final int ic_paintbrush_orion = 2131231820;
      
          public static final int ic_painting_quotation_orion = 2131231821;
      
          public static final int ic_painting_quote_gtk_orion = 2131231822;
      
          public static final int ic_painting_quote_ntk_orion = 2131231823;
      
          public static final int ic_panels = 2131231824;
      
          public static final int ic_panels_filled = 2131231825;
      
          public static final int ic_paper_orion = 2131231826;
      
          public static final int ic_parking_orion = 2131231827;
      
          public static final int ic_pause_circle_orion = 2131231828;
      
          public static final int ic_pay_now_orion = 2131231829;
      
          public static final int ic_pay_to_confirm_orion = 2131231830;
      
          public static final int ic_payout_orion = 2131231833;
      
          /**
           * 2131231840, seven above ic_payout_orion at 2131231833.
           */
          public static final int ic_percent_orion = 2131231840;
      
          public static final int ic_performance_orion = 2131231841;
      
          public static final int ic_pet_orion = 2131231842;
      
          public static final int ic_phone_chat_filled_orion = 2131231843;
      
          public static final int ic_phone_chat_orion = 2131231844;
      
          public static final int ic_phone_orion = 2131231845;
      
          public static final int ic_phonebook_orion = 2131231846;
      
          public static final int ic_pin_orion = 2131231848;
      
          public static final int ic_placeholder_orion = 2131231849;
      
          public static final int ic_plan_orion = 2131231850;
      
          public static final int ic_play_circle_orion = 2131231851;
      
          public static final int ic_play_filled_orion = 2131231852;
      
          public static final int ic_play_orion = 2131231853;
      
          public static final int ic_plus_circle_orion = 2131231854;
      
          public static final int ic_plus_orion = 2131231857;
      
          /**
           * 2131231862, five above ic_plus_orion at 2131231857.
           */
          public static final int ic_police_orion = 2131231862;
      
          public static final int ic_prescription_orion = 2131231864;
      
          public static final int ic_prescription_shared_orion = 2131231865;
      
          public static final int ic_presentation_orion = 2131231866;
      
          public static final int ic_price_modification_orion = 2131231867;
      
          public static final int ic_pro_female = 2131231869;
      
          public static final int ic_pro_female_orion = 2131231870;
      
          public static final int ic_pro_male_orion = 2131231871;
      
          public static final int ic_pro_not_found_orion = 2131231872;
      
          public static final int ic_product_spot_illustration_orion = 2131231873;
      
          public static final int ic_profile = 2131231874;
      
          public static final int ic_profile_active_orion = 2131231875;
      
          public static final int ic_profile_block_orion = 2131231876;
      
          public static final int ic_profile_copy_orion = 2131231877;
      
          public static final int ic_profile_filled = 2131231878;
      
          public static final int ic_profile_filled_orion = 2131231879;
      
          public static final int ic_profile_issue_orion = 2131231880;
      
          public static final int ic_profile_orion = 2131231882;
      
          public static final int ic_profile_progress_filled_orion = 2131231883;
      
          public static final int ic_profile_progress_orion = 2131231884;
      
          public static final int ic_prompt_orion = 2131231885;
      
          public static final int ic_qrcode_orion = 2131231886;
      
          public static final int ic_quality_verified_orion = 2131231887;
      
          public static final int ic_query_orion = 2131231888;
      
          public static final int ic_quote_verification_in_progress_orion = 2131231891;
      
          public static final int ic_rate_card_gtk_orion = 2131231892;
      
          public static final int ic_rate_card_orion = 2131231893;
      
          public static final int ic_rate_job_orion = 2131231894;
      
          public static final int ic_rating_empty_star_orion = 2131231895;
      
          public static final int ic_rating_full_star_orion = 2131231896;
      
          public static final int ic_rating_half_star_orion = 2131231897;
      
          public static final int ic_rating_low_orion = 2131231898;
      
          public static final int ic_reading_book_orion = 2131231899;
      
          public static final int ic_receipt_icon_orion = 2131231900;
      
          public static final int ic_receipt_orion = 2131231901;
      
          public static final int ic_recent_greyed_orion = 2131231902;
      
          public static final int ic_recent_not_selected_orion = 2131231903;
      
          public static final int ic_recent_orion = 2131231904;
      
          public static final int ic_redo_orion = 2131231905;
      
          public static final int ic_ref_id_card_orion = 2131231906;
      
          public static final int ic_refresh_orion = 2131231908;
      
          public static final int ic_refund_completed_orion = 2131231909;
      
          public static final int ic_refund_done_orion = 2131231910;
      
          public static final int ic_refund_initiated_orion = 2131231911;
      
          public static final int ic_refund_orion = 2131231912;
      
          public static final int ic_repair_in_progress_orion = 2131231913;
      
          public static final int ic_repair_proof_orion = 2131231914;
      
          public static final int ic_repair_quote_orion = 2131231915;
      
          public static final int ic_repeat_orion = 2131231916;
      
          public static final int ic_reschedule_orion = 2131231917;
      
          public static final int ic_resolved_issue_orion = 2131231918;
      
          public static final int ic_return_orion = 2131231919;
      
          public static final int ic_revisit_request_orion = 2131231920;
      
          public static final int ic_rewards_active_orion = 2131231921;
      
          public static final int ic_rewards_filled_orion = 2131231922;
      
          public static final int ic_rewards_orion = 2131231923;
      
          public static final int ic_rupee_orion = 2131231924;
      
          public static final int ic_rupee_sign_orion = 2131231925;
      
          public static final int ic_safe_2_orion = 2131231927;
      
          public static final int ic_safe_orion = 2131231928;
      
          public static final int ic_safety_guidelines_orion = 2131231929;
      
          public static final int ic_sandglass_orion = 2131231930;
      
          public static final int ic_schedule_off_orion = 2131231932;
      
          public static final int ic_schedule_on_orion = 2131231933;
      
          public static final int ic_scheduled_bookings_orion = 2131231934;
      
          /**
           * The ic_search_ values are 2131231936, 2131231938, 2131231940 and 2131231941, so they
           * alternate between gaps and a final step of one.
           */
          public static final int ic_search_black_24 = 2131231936;
      
          public static final int ic_search_circle_filled_orion = 2131231938;
      
          public static final int ic_search_old = 2131231940;
      
          public static final int ic_search_orion = 2131231941;
      
          public static final int ic_send_message_orion = 2131231943;
      
          public static final int ic_send_orion = 2131231944;
      
          public static final int ic_service_delivery_orion = 2131231945;
      
          public static final int ic_service_end_orion = 2131231946;
      
          public static final int ic_settings_orion = 2131231947;
      
          public static final int ic_shade_card_icon_orion = 2131231948;
      
          public static final int ic_shade_card_orion = 2131231949;
      
          public static final int ic_share_orion = 2131231950;
      
          public static final int ic_share_otp_orion = 2131231951;
      
          public static final int ic_shieldcheck_orion = 2131231955;
      
          public static final int ic_show_orion = 2131231957;
      
          public static final int ic_sit_and_relax_orion = 2131231959;
      
          public static final int ic_sku_arrow_blue_orion = 2131231961;
      
          public static final int ic_slot_expired_orion = 2131231963;
      
          public static final int ic_slots_calender_orion = 2131231964;
      
          public static final int ic_sop_orion = 2131231968;
      
          public static final int ic_sos_orion = 2131231969;
      
          public static final int ic_speaker_orion = 2131231970;
      
          public static final int ic_sprout_booking_orion = 2131231971;
      
          public static final int ic_sprout_one_time_orion = 2131231972;
      
          public static final int ic_sprout_orion = 2131231973;
      
          public static final int ic_star_filled_orion = 2131231974;
      
          public static final int ic_star_orion = 2131231975;
      
          public static final int ic_star_outline_orion = 2131231976;
      
          public static final int ic_state_sending_orion = 2131231978;
      
          public static final int ic_stop_solid_orion = 2131231979;
      
          /**
           * 2131231983, four above ic_stop_solid_orion at 2131231979.
           */
          public static final int ic_store_filled_with_dot_orion = 2131231983;
      
          public static final int ic_store_unfilled_orion = 2131231984;
      
          public static final int ic_store_with_dot_orion = 2131231985;
      
          public static final int ic_strong_wifi_signal_orion = 2131231986;
      
          public static final int ic_support_orion = 2131231987;
      
          public static final int ic_surge_1x_orion = 2131231988;
      
          public static final int ic_surge_2x_orion = 2131231989;
      
          public static final int ic_sync_orion = 2131231990;
      
          public static final int ic_tag_orion = 2131231994;
      
          public static final int ic_tag_solid_orion = 2131231995;
      
          /**
           * 2131231997, one below ic_thermometer_filled_orion at 2131231998; the two names differ
           * in spelling and hold different values, so they are not two names for one value.
           */
          public static final int ic_themometer_filled_orion = 2131231997;
      
          public static final int ic_thermometer_filled_orion = 2131231998;
      
          public static final int ic_thermometer_orion = 2131231999;
      
          public static final int ic_three_active_orion = 2131232000;
      
          public static final int ic_three_disabled_orion = 2131232001;
      
          public static final int ic_thumbs_down_orion = 2131232002;
      
          public static final int ic_thumbs_up_orion = 2131232003;
      
          public static final int ic_tick_badge_orion = 2131232004;
      
          public static final int ic_tick_circle_filled_orion = 2131232005;
      
          public static final int ic_tick_circle_orion = 2131232006;
      
          public static final int ic_tick_orion = 2131232007;
      
          public static final int ic_time_orion = 2131232009;
      
          public static final int ic_time_solid_orion = 2131232010;
      
          public static final int ic_toilet_seat_orion = 2131232011;
      
          public static final int ic_trained_icon_orion = 2131232013;
      
          public static final int ic_training_orion = 2131232014;
      
          public static final int ic_translate_english_hindi_orion = 2131232015;
      
          public static final int ic_translate_orion = 2131232016;
      
          public static final int ic_trend_down_orion = 2131232018;
      
          public static final int ic_trend_up_orion = 2131232019;
      
          public static final int ic_truck_orion = 2131232021;
      
          /**
           * The pair holds 2131232022 and 2131232023, one apart.
           */
          public static final int ic_two_active_orion = 2131232022;
      
          public static final int ic_two_disabled_orion = 2131232023;
      
          public static final int ic_uc_insurance_orion = 2131232024;
      
          public static final int ic_uc_plus_full_orion = 2131232026;
      
          public static final int ic_uc_plus_no_fill_orion = 2131232027;
      
          public static final int ic_uc_plus_orion = 2131232028;
      
          public static final int ic_uc_safe_filled_orion = 2131232029;
      
          public static final int ic_uc_safe_orion = 2131232030;
      
          public static final int ic_uc_safety_orion = 2131232031;
      
          public static final int ic_uc_subscription_orion = 2131232032;
      
          public static final int ic_uc_warranty_badge_orion = 2131232033;
      
          public static final int ic_uc_warranty_orion = 2131232034;
      
          /**
           * 2131232038, four above ic_uc_warranty_orion at 2131232034.
           */
          public static final int ic_unable_orion = 2131232038;
      
          public static final int ic_union_orion = 2131232039;
      
          public static final int ic_university_orion = 2131232040;
      
          public static final int ic_unlock_orion = 2131232041;
      
          public static final int ic_unlocked_orion = 2131232042;
      
          public static final int ic_upcoming_booking_orion = 2131232044;
      
          public static final int ic_upcoming_job_filled_orion = 2131232045;
      
          public static final int ic_upcoming_job_orion = 2131232046;
      
          public static final int ic_urban_care_bpr_orion = 2131232048;
      
          public static final int ic_user_add_orion = 2131232049;
      
          public static final int ic_user_circle_orion = 2131232050;
      
          public static final int ic_user_female_plus_orion = 2131232051;
      
          public static final int ic_user_male_plus_orion = 2131232052;
      
          public static final int ic_user_square_orion = 2131232053;
      
          public static final int ic_vaccinated_badge_mini_orion = 2131232054;
      
          public static final int ic_vaccinated_badge_orion = 2131232055;
      
          public static final int ic_vaccine_orion = 2131232056;
      
          public static final int ic_verified_quote_orion = 2131232058;
      
          public static final int ic_video_consultation_orion = 2131232059;
      
          public static final int ic_video_orion = 2131232060;
      
          public static final int ic_video_pause_orion = 2131232062;
      
          public static final int ic_video_play_orion = 2131232064;
      
          public static final int ic_volume_down_orion = 2131232065;
      
          public static final int ic_volume_mute_orion = 2131232067;
      
          public static final int ic_volume_up_orion = 2131232069;
      
          public static final int ic_wallet_orion = 2131232072;
      
          public static final int ic_warning_circle_copy_orion = 2131232074;
      
          public static final int ic_warning_circle_filled_orion = 2131232075;
      
          public static final int ic_warning_circle_orion = 2131232076;
      
          public static final int ic_warning_orion = 2131232079;
      
          public static final int ic_warranty_expired_orion = 2131232080;
      
          public static final int ic_warranty_orion = 2131232081;
      
          public static final int ic_weak_signal_strength_orion = 2131232082;
      
          public static final int ic_whatsapp_logo_orion = 2131232085;
      
          public static final int ic_whatsapp_orion = 2131232086;
      
          public static final int ic_wrench_icon_orion = 2131232088;
      
          public static final int ic_youtube_filled_orion = 2131232090;
      
          public static final int ic_zoom_in_orion = 2131232093;
      
          /**
           * 2131232094 is the last ic_ value; icon_notify follows at 2131232097.
           */
          public static final int ic_zoom_out_orion = 2131232094;
      
          public static final int icon_notify = 2131232097;
      
          /**
           * 2131232102, five above icon_notify at 2131232097.
           */
          public static final int indeterminate_static = 2131232102;
      
          public static final int info_i = 2131232103;
      
          /**
           * 2131232126, 23 above info_i at 2131232103.
           */
          public static final int iot_devices_selected = 2131232126;
      
          public static final int iot_devices_selected_orion = 2131232127;
      
          /**
           * 2131232313, a jump of 186 from iot_devices_selected_orion at 2131232127. The m3_
           * fields hold eleven consecutive values, 2131232313 to 2131232323.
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
           * 2131232326, three above m3_tabs_transparent_background at 2131232323.
           */
          public static final int marker_pulse_circle_light_grey = 2131232326;
      
          public static final int marker_pulse_circle_transparent = 2131232327;
      
          /**
           * The material_ fields hold ten consecutive values, 2131232330 to 2131232339.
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
      
          public static final int messenger = 2131232345;
      
          /**
           * 2131232355, ten above messenger at 2131232345.
           */
          public static final int minimum_order_fee = 2131232355;
      
          /**
           * The mtrl_ fields hold 37 consecutive values from 2131232358 to 2131232394 with no gap.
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
      
          /**
           * The ten mtrl_switch_thumb fields hold 2131232382 to 2131232391 in the order of their
           * names.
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
      
          public static final int mtrl_switch_track = 2131232392;
      
          public static final int mtrl_switch_track_decoration = 2131232393;
      
          public static final int mtrl_tabs_default_indicator = 2131232394;
      
          /**
           * A blank final: it gets 2131232395 from the static block below. Because it is not a
           * constant expression, it cannot be a switch case label or an annotation value, and
           * reading it from another class makes the JVM initialize this class first. Java requires
           * exactly one assignment in the static block: taking it out or adding a second one stops
           * the class from compiling.
           */
          public static final int mute;
      
          /**
           * 2131232397, two above mute's 2131232395, so 2131232396 is unused.
           */
          public static final int navigation_empty_icon = 2131232397;
      
          public static final int no_slots_available = 2131232403;
      
          /**
           * noti_logo at 2131232406 and the notification_ fields after it form an unbroken run of
           * 14 values, ending at 2131232419.
           */
          public static final int noti_logo = 2131232406;
      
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
      
          public static final int offer = 2131232421;
      
          public static final int offer_not_available = 2131232424;
      
          public static final int offer_success = 2131232426;
      
          public static final int order_could_not_be_placed = 2131232429;
      
          /**
           * 2131232437 is a different value from exo_controls_pause at 2131231173 and the other
           * pause fields in the exo_ run, so code comparing against one of them never matches
           * another.
           */
          public static final int pause = 2131232437;
      
          public static final int pill_light_blue = 2131232443;
      
          public static final int pin = 2131232444;
      
          public static final int placeholder_drawable = 2131232446;
      
          public static final int placeholder_orion = 2131232448;
      
          public static final int play_icon = 2131232452;
      
          public static final int plus_background = 2131232453;
      
          public static final int pointer = 2131232454;
      
          public static final int profile_pic_placeholder = 2131232463;
      
          /**
           * Another blank final, set to 2131232466 in the static block; that value lies between
           * profile_pic_placeholder at 2131232463 and quantity_toggle_and_stepper_background at
           * 2131232469, so the rising order still holds.
           */
          public static final int progress_style_white;
      
          public static final int quantity_toggle_and_stepper_background = 2131232469;
      
          public static final int rating_badge_background = 2131232472;
      
          /**
           * The round_corner_ fields start at 2131232480 and rise by one up to 2131232495;
           * 2131232496 is then skipped.
           */
          public static final int round_corner_4_background_white_stroke_e4 = 2131232480;
      
          public static final int round_corner_active_slots = 2131232481;
      
          public static final int round_corner_black_2 = 2131232482;
      
          public static final int round_corner_black_4 = 2131232483;
      
          public static final int round_corner_black_5 = 2131232484;
      
          public static final int round_corner_blue_cta_selector_4 = 2131232485;
      
          public static final int round_corner_bottom_sheet_16 = 2131232486;
      
          public static final int round_corner_dark_green_aplha_1e_corner_2 = 2131232487;
      
          public static final int round_corner_grey_d4_4 = 2131232488;
      
          public static final int round_corner_grey_ea = 2131232489;
      
          public static final int round_corner_grey_grey = 2131232490;
      
          public static final int round_corner_grey_inside_grey = 2131232491;
      
          public static final int round_corner_primary_green = 2131232492;
      
          public static final int round_corner_purple_4 = 2131232493;
      
          public static final int round_corner_red = 2131232494;
      
          public static final int round_corner_royal_blue_4 = 2131232495;
      
          /**
           * 2131232497; the 4 in this name sorts before the underscore in the next name, and the
           * values follow that order, one apart.
           */
          public static final int round_corner_solid_white4 = 2131232497;
      
          public static final int round_corner_solid_white_border_grey_radius_4 = 2131232498;
      
          public static final int round_corner_solid_white_border_greybd_radius_4 = 2131232499;
      
          public static final int round_corner_solid_white_gery_border_4 = 2131232500;
      
          public static final int round_corner_white_16_bottomsheet = 2131232501;
      
          public static final int round_corner_white_8 = 2131232502;
      
          public static final int round_corner_white_radius_4 = 2131232503;
      
          public static final int round_corner_white_white = 2131232504;
      
          public static final int round_corners = 2131232505;
      
          public static final int roundcorner_alpha_brown_corner_4 = 2131232506;
      
          /**
           * The rounded_ fields run from 2131232507 to 2131232539 and skip 2131232509, 2131232513,
           * 2131232520, 2131232523 and 2131232534.
           */
          public static final int rounded_blue_filled = 2131232507;
      
          public static final int rounded_blue_pressed_primary_border = 2131232508;
      
          public static final int rounded_bottom_blue_4 = 2131232510;
      
          public static final int rounded_bottom_green_4 = 2131232511;
      
          public static final int rounded_bottom_red_4 = 2131232512;
      
          public static final int rounded_bottom_white_grey_border_4 = 2131232514;
      
          public static final int rounded_corner_blue_16 = 2131232515;
      
          public static final int rounded_corner_blue_f9_4 = 2131232516;
      
          public static final int rounded_corner_bottom_sheet_16_shadow = 2131232517;
      
          public static final int rounded_corner_dark_green_4 = 2131232518;
      
          public static final int rounded_corner_grey_16 = 2131232519;
      
          public static final int rounded_corner_grey_8 = 2131232521;
      
          public static final int rounded_corner_grey_hollow = 2131232522;
      
          public static final int rounded_corner_toolbar_border = 2131232524;
      
          public static final int rounded_corner_toolbar_border_white = 2131232525;
      
          public static final int rounded_corner_white_gradient_top_rounded_16 = 2131232526;
      
          public static final int rounded_corner_white_gradient_top_rounded_24 = 2131232527;
      
          public static final int rounded_corners_rectangle = 2131232528;
      
          public static final int rounded_corners_white_8 = 2131232529;
      
          public static final int rounded_filled_white_4 = 2131232530;
      
          public static final int rounded_light_blue_rectangle = 2131232531;
      
          public static final int rounded_primary_border = 2131232532;
      
          public static final int rounded_top_light_blue_rectangle = 2131232533;
      
          /**
           * 2131232535, one below rounded_white_100_grey_border at 2131232536; the fourth digit 0
           * sorts before the underscore, so the longer name comes first.
           */
          public static final int rounded_white_1000_grey_border = 2131232535;
      
          public static final int rounded_white_100_grey_border = 2131232536;
      
          public static final int rounded_white_black21_border = 2131232537;
      
          public static final int rounded_white_grey_border_4 = 2131232538;
      
          public static final int roundedcorner_white = 2131232539;
      
          public static final int safety_fee = 2131232541;
      
          /**
           * A blank final set to 2131232543 in the static block, between safety_fee at 2131232541
           * and scratched_card at 2131232544.
           */
          public static final int scratch_card;
      
          public static final int scratched_card = 2131232544;
      
          public static final int searchbar_background = 2131232546;
      
          public static final int selected_addon_drawable = 2131232547;
      
          public static final int selected_day_background = 2131232548;
      
          public static final int selector_color_grey_61_white = 2131232549;
      
          public static final int selector_grey_border_black_background = 2131232550;
      
          public static final int slider_knob_royal_blue = 2131232557;
      
          public static final int something_went_wrong = 2131232558;
      
          public static final int splash_screen = 2131232560;
      
          /**
           * Together with star_big_selected, filled from the static block with the consecutive
           * values 2131232561 and 2131232562, just above splash_screen at 2131232560. As
           * non-constants they can still be compared with == at run time but not used as case
           * labels.
           */
          public static final int star_big_outline;
      
          public static final int star_big_selected;
      
          /**
           * 2131232574, twelve above star_big_selected's 2131232562.
           */
          public static final int toast_background = 2131232574;
      
          public static final int tooltip_frame_dark = 2131232581;
      
          public static final int tooltip_frame_light = 2131232582;
      
          public static final int triangle_2 = 2131232587;
      
          public static final int triangle_3 = 2131232588;
      
          public static final int triangle_white = 2131232589;
      
          /**
           * 2131232860, a jump of 271 from triangle_white at 2131232589, the largest gap between
           * two adjacent fields.
           */
          public static final int uc_animated_loader = 2131232860;
      
          public static final int uc_button_background_white_black_border = 2131232862;
      
          public static final int uc_logo_01 = 2131232865;
      
          public static final int uc_logo_noti = 2131232866;
      
          /**
           * A blank final set to 2131232869, one below uc_plus_image at 2131232870; of these two
           * neighbours, only uc_plus_image is a compile-time constant.
           */
          public static final int uc_plus;
      
          public static final int uc_plus_image = 2131232870;
      
          public static final int uc_seek_bar_track = 2131232874;
      
          public static final int uc_small_noti = 2131232875;
      
          /**
           * A blank final set to 2131232877; declared after uc_small_noti because an underscore
           * sorts before the letter p.
           */
          public static final int ucplus_new;
      
          /**
           * A blank final set to 2131232897, twenty above ucplus_new's 2131232877.
           */
          public static final int unmute;
      
          public static final int user = 2131232901;
      
          public static final int video_play = 2131232906;
      
          public static final int view_details_icon = 2131232907;
      
          public static final int wallet = 2131232915;
      
          public static final int whatsapp1 = 2131232918;
      
          public static final int whatsapp_icon = 2131232919;
      
          public static final int white_tick_green_background = 2131232922;
      
          /**
           * 2131232923 is the highest value. Integer.MAX_VALUE is 2147483647, only 16250724
           * higher, so adding 16250724 or more to this value, or summing any two values here,
           * overflows int and wraps to a negative number.
           */
          public static final int widget_add_button_background = 2131232923;

          static {
              // Runs once, when the class is first initialized, in textual order. Reading any of
              // these eight fields from elsewhere triggers that initialization, while reading one
              // of the literal-initialized fields does not. Each value keeps the rising order of
              // its declared neighbours: this one lies between 2131232394 and 2131232397.
              mute = 2131232395;
              progress_style_white = 2131232466;
              // 2131232543 fits just below scratched_card at 2131232544 and above safety_fee at
              // 2131232541.
              scratch_card = 2131232543;
              // This value and the next are consecutive, 2131232561 and 2131232562, so
              // star_big_outline is always one below star_big_selected.
              star_big_outline = 2131232561;
              star_big_selected = 2131232562;
              // 2131232869 lies between uc_logo_noti at 2131232866 and uc_plus_image at
              // 2131232870.
              uc_plus = 2131232869;
              ucplus_new = 2131232877;
              // 2131232897 lies between ucplus_new at 2131232877 and user at 2131232901, the last
              // of the eight assignments needed to complete initialization.
              unmute = 2131232897;
          }
      }

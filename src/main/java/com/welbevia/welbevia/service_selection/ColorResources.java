/*
 * Maps color names to fixed int identifiers, one public static final int per name, so other code
 * can refer to a color by a symbolic field instead of a raw number. The class has no methods and
 * no mutable state. Most fields carry their value in an initializer, which makes them compile-time
 * constants that the compiler copies into every class that reads them. The rest are blank finals
 * that the static block at the end assigns exactly once, when the class is first initialized.
 * Callers read those at run time through the field, and reading one is what triggers that
 * initialization.
 */
package com.welbevia.welbevia.service_selection;

/**
 * Resource IDs of the app's colors.
 */
@SuppressWarnings("all")
public final class ColorResources {
  /**
   * Each initialized field here is a constant variable under Java's rules. A caller compiled
   * against it stores the number 2131099648 itself, not a link to this field, so changing the
   * value here reaches that caller only after it is recompiled. Such constants can also serve as
   * switch case labels and annotation values. A400red sorts ahead of every lowercase name because
   * uppercase letters have lower character codes, and its 2131099648 is the lowest value in the
   * class.
   */
  public static final int A400red = 2131099648;

  /**
   * The dark and light variants of this selector sit one apart, 2131099649 and 2131099650. That
   * spacing follows only from where the names fall in the listing. Other dark and light pairs are
   * spaced differently, so code should never turn one variant into the other by adding or
   * subtracting a fixed amount.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

  public static final int abc_background_cache_hint_selector_material_light = 2131099650;

  public static final int abc_btn_colored_borderless_text_material = 2131099651;

  public static final int abc_btn_colored_text_material = 2131099652;

  public static final int abc_color_highlight_material = 2131099653;

  public static final int abc_decor_view_status_guard = 2131099654;

  public static final int abc_decor_view_status_guard_light = 2131099655;

  public static final int abc_hint_foreground_material_dark = 2131099656;

  public static final int abc_hint_foreground_material_light = 2131099657;

  public static final int abc_primary_text_disable_only_material_dark = 2131099658;

  public static final int abc_primary_text_disable_only_material_light = 2131099659;

  public static final int abc_primary_text_material_dark = 2131099660;

  public static final int abc_primary_text_material_light = 2131099661;

  public static final int abc_search_url_text = 2131099662;

  public static final int abc_search_url_text_normal = 2131099663;

  public static final int abc_search_url_text_pressed = 2131099664;

  public static final int abc_search_url_text_selected = 2131099665;

  public static final int abc_secondary_text_material_dark = 2131099666;

  public static final int abc_secondary_text_material_light = 2131099667;

  public static final int abc_tint_btn_checkable = 2131099668;

  public static final int abc_tint_default = 2131099669;

  public static final int abc_tint_edittext = 2131099670;

  public static final int abc_tint_seek_thumb = 2131099671;

  public static final int abc_tint_spinner = 2131099672;

  public static final int abc_tint_switch_track = 2131099673;

  public static final int accent_material_dark = 2131099674;

  public static final int accent_material_light = 2131099675;

  /**
   * The numeric suffixes order as text, not as numbers. ads_grey_100 (2131099677) falls between
   * ads_grey_10 (2131099676) and ads_grey_20 (2131099678), so a larger suffix does not mean a
   * larger ID. A loop that builds these values from a base plus a step would pick the wrong color
   * after the first entry.
   */
  public static final int ads_grey_10 = 2131099676;

  public static final int ads_grey_100 = 2131099677;

  public static final int ads_grey_20 = 2131099678;

  public static final int ads_grey_30 = 2131099679;

  public static final int ads_grey_40 = 2131099680;

  public static final int ads_grey_50 = 2131099681;

  public static final int ads_grey_60 = 2131099682;

  public static final int ads_grey_70 = 2131099683;

  public static final int ads_grey_80 = 2131099684;

  public static final int ads_grey_90 = 2131099685;

  public static final int ads_interaction_50 = 2131099686;

  public static final int androidx_core_ripple_material_light = 2131099687;

  public static final int androidx_core_secondary_text_default_material_light = 2131099688;

  public static final int autopay_blue = 2131099689;

  /**
   * Declared without an initializer, so it is not a compile-time constant. The static block gives
   * it 2131099690, which lies between autopay_blue (2131099689) and
   * background_floating_material_dark (2131099691). Callers therefore load it from this class at
   * run time, and the first such read initializes ColorResources. It cannot be used as a switch
   * case label or an annotation value, unlike its initialized neighbours. Adding an initializer
   * here while the static block still assigns it would not compile, because a final field may be
   * assigned only once.
   */
  public static final int background;

  public static final int background_floating_material_dark = 2131099691;

  public static final int background_floating_material_light = 2131099692;

  public static final int background_green = 2131099693;

  public static final int background_home_light = 2131099694;

  public static final int background_material_dark = 2131099695;

  public static final int background_material_light = 2131099696;

  /**
   * black is 2131099698, while the field before it ends at 2131099696. No field in this class
   * holds 2131099697, so counting fields from a known ID does not give the ID of a later field.
   */
  public static final int black = 2131099698;

  /**
   * A blank final that the static block sets to 2131099699, between black (2131099698) and black80
   * (2131099700). A switch over color IDs could use black or black80 as a case label but not
   * black54, which the compiler rejects because it is not a constant expression.
   */
  public static final int black54;

  /**
   * black80 and black87 come before black_21 because the digit 8 has a lower character code than
   * the underscore. That is also why their IDs, 2131099700 and 2131099701, are below black_21's
   * 2131099704.
   */
  public static final int black80 = 2131099700;

  /**
   * Assigned 2131099701 in the static block, just above black80's 2131099700. The next initialized
   * field, black_21, jumps to 2131099704, and no field here holds 2131099702 or 2131099703.
   */
  public static final int black87;

  public static final int black_21 = 2131099704;

  public static final int black_42 = 2131099705;

  public static final int black_61 = 2131099706;

  public static final int black_70 = 2131099707;

  public static final int black_87__87 = 2131099708;

  public static final int black_88_alpha = 2131099709;

  public static final int black_dd_75 = 2131099710;

  public static final int blue = 2131099711;

  public static final int blue_13 = 2131099712;

  public static final int blue_13ff = 2131099713;

  public static final int blue_3a = 2131099714;

  /**
   * Declared between blue_3a (2131099714) and blue_bold (2131099717), yet the static block gives
   * it 2131099721. That value sits between blue_f9f (2131099720) and blue_listing (2131099722).
   * The order of declarations in this class is therefore not strict numeric order, so nothing
   * should rely on this list being sorted by value, for example in a binary search.
   */
  public static final int blue_green;

  public static final int blue_bold = 2131099717;

  public static final int blue_e6e = 2131099718;

  public static final int blue_f2f = 2131099719;

  public static final int blue_f9f = 2131099720;

  public static final int blue_listing = 2131099722;

  public static final int blue_load = 2131099723;

  public static final int blue_shade = 2131099724;

  public static final int blue_toggle = 2131099725;

  public static final int bluish_grey = 2131099726;

  public static final int border_separator = 2131099727;

  public static final int bottom_navigation_bar_text_active = 2131099729;

  public static final int bottom_navigation_bar_text_inactive = 2131099730;

  public static final int bright_blue = 2131099732;

  public static final int bright_foreground_disabled_material_dark = 2131099733;

  public static final int bright_foreground_disabled_material_light = 2131099734;

  public static final int bright_foreground_inverse_material_dark = 2131099735;

  public static final int bright_foreground_inverse_material_light = 2131099736;

  public static final int bright_foreground_material_dark = 2131099737;

  public static final int bright_foreground_material_light = 2131099738;

  public static final int brown = 2131099739;

  public static final int brown_91 = 2131099740;

  public static final int brown_aplha = 2131099741;

  public static final int browser_actions_bg_grey = 2131099742;

  public static final int browser_actions_divider_color = 2131099743;

  public static final int browser_actions_text_color = 2131099744;

  public static final int browser_actions_title_color = 2131099745;

  public static final int butterscotch_two = 2131099746;

  public static final int button_material_dark = 2131099747;

  public static final int button_material_light = 2131099748;

  public static final int call_notification_answer_color = 2131099749;

  public static final int call_notification_decline_color = 2131099750;

  public static final int card_shadow_1 = 2131099752;

  public static final int cardview_dark_background = 2131099753;

  public static final int cardview_light_background = 2131099754;

  public static final int cardview_shadow_end_color = 2131099755;

  public static final int cardview_shadow_start_color = 2131099756;

  public static final int catalyst_logbox_background = 2131099757;

  public static final int catalyst_redbox_background = 2131099758;

  public static final int charcoal_grey = 2131099759;

  /**
   * Mixed-case names sort by character code among the underscore names: colorAccent (2131099760),
   * colorPrimary (2131099763) and colorPrimaryDark (2131099764) come before the com_ names, which
   * start at 2131099767.
   */
  public static final int colorAccent = 2131099760;

  public static final int colorPrimary = 2131099763;

  public static final int colorPrimaryDark = 2131099764;

  public static final int com_facebook_blue = 2131099767;

  public static final int com_facebook_button_background_color = 2131099768;

  public static final int com_facebook_button_background_color_disabled = 2131099769;

  public static final int com_facebook_button_background_color_focused = 2131099770;

  public static final int com_facebook_button_background_color_focused_disabled = 2131099771;

  public static final int com_facebook_button_background_color_pressed = 2131099772;

  public static final int com_facebook_button_background_color_selected = 2131099773;

  public static final int com_facebook_button_border_color_focused = 2131099774;

  public static final int com_facebook_button_login_background_color = 2131099775;

  public static final int com_facebook_button_login_silver_background_color = 2131099776;

  public static final int com_facebook_button_login_silver_background_color_pressed = 2131099777;

  public static final int com_facebook_button_send_background_color = 2131099778;

  public static final int com_facebook_button_send_background_color_pressed = 2131099779;

  public static final int com_facebook_button_text_color = 2131099780;

  public static final int com_facebook_device_auth_text = 2131099781;

  public static final int com_facebook_likeboxcountview_border_color = 2131099782;

  public static final int com_facebook_likeboxcountview_text_color = 2131099783;

  public static final int com_facebook_likeview_text_color = 2131099784;

  public static final int com_facebook_messenger_blue = 2131099785;

  public static final int com_facebook_send_button_text_color = 2131099786;

  public static final int com_smart_login_code = 2131099787;

  public static final int common_google_signin_btn_text_dark = 2131099788;

  public static final int common_google_signin_btn_text_dark_default = 2131099789;

  public static final int common_google_signin_btn_text_dark_disabled = 2131099790;

  public static final int common_google_signin_btn_text_dark_focused = 2131099791;

  public static final int common_google_signin_btn_text_dark_pressed = 2131099792;

  public static final int common_google_signin_btn_text_light = 2131099793;

  public static final int common_google_signin_btn_text_light_default = 2131099794;

  public static final int common_google_signin_btn_text_light_disabled = 2131099795;

  public static final int common_google_signin_btn_text_light_focused = 2131099796;

  public static final int common_google_signin_btn_text_light_pressed = 2131099797;

  public static final int common_google_signin_btn_tint = 2131099798;

  public static final int coral = 2131099800;

  public static final int coral_5 = 2131099801;

  /**
   * The static block assigns 2131099802, which falls between coral_5 (2131099801) and cta_blue
   * (2131099803). Code in other classes sees this value only by reading the field, so a changed
   * value here takes effect for them without recompiling them, unlike coral_5 or cta_blue.
   */
  public static final int coral_pink;

  public static final int cta_blue = 2131099803;

  /**
   * Assigned 2131099804 in the static block, one above cta_blue's 2131099803. Because it is not a
   * constant, it cannot appear in a case label next to cta_blue even though the two IDs are
   * adjacent.
   */
  public static final int cta_blue_light;

  /**
   * Gets 2131099806 from the static block, and dark_green_background just below holds 2131099807.
   * The Java compiler requires the single assignment in the static block. Deleting that line would
   * make the class fail to compile rather than leave the field at zero.
   */
  public static final int dark_green;

  public static final int dark_green_background = 2131099807;

  public static final int dark_grey = 2131099808;

  public static final int dark_light_grey = 2131099809;

  /**
   * The static block sets 2131099810, between dark_light_grey (2131099809) and dark_sky_blue
   * (2131099811).
   */
  public static final int dark_red;

  public static final int dark_sky_blue = 2131099811;

  public static final int dark_sky_blue_v2 = 2131099812;

  public static final int default_circle_indicator_fill_color = 2131099813;

  public static final int default_circle_indicator_page_color = 2131099814;

  public static final int default_circle_indicator_stroke_color = 2131099815;

  public static final int default_text_color = 2131099816;

  public static final int design_bottom_navigation_shadow_color = 2131099817;

  public static final int design_box_stroke_color = 2131099818;

  /**
   * The thirteen design_dark_default_color_ fields run from 2131099819 to 2131099831, and the
   * thirteen design_default_color_ fields below use the same suffixes from 2131099832 to
   * 2131099844. For this pair the unprefixed variant is the dark one plus 13; for example,
   * background moves from 2131099819 to 2131099832. The offset holds only for these two runs as
   * listed.
   */
  public static final int design_dark_default_color_background = 2131099819;

  public static final int design_dark_default_color_error = 2131099820;

  public static final int design_dark_default_color_on_background = 2131099821;

  public static final int design_dark_default_color_on_error = 2131099822;

  public static final int design_dark_default_color_on_primary = 2131099823;

  public static final int design_dark_default_color_on_secondary = 2131099824;

  public static final int design_dark_default_color_on_surface = 2131099825;

  public static final int design_dark_default_color_primary = 2131099826;

  public static final int design_dark_default_color_primary_dark = 2131099827;

  public static final int design_dark_default_color_primary_variant = 2131099828;

  public static final int design_dark_default_color_secondary = 2131099829;

  public static final int design_dark_default_color_secondary_variant = 2131099830;

  public static final int design_dark_default_color_surface = 2131099831;

  /**
   * Same suffix set and order as the dark run above. design_default_color_surface (2131099844)
   * ends this run just before design_error (2131099845).
   */
  public static final int design_default_color_background = 2131099832;

  public static final int design_default_color_error = 2131099833;

  public static final int design_default_color_on_background = 2131099834;

  public static final int design_default_color_on_error = 2131099835;

  public static final int design_default_color_on_primary = 2131099836;

  public static final int design_default_color_on_secondary = 2131099837;

  public static final int design_default_color_on_surface = 2131099838;

  public static final int design_default_color_primary = 2131099839;

  public static final int design_default_color_primary_dark = 2131099840;

  public static final int design_default_color_primary_variant = 2131099841;

  public static final int design_default_color_secondary = 2131099842;

  public static final int design_default_color_secondary_variant = 2131099843;

  public static final int design_default_color_surface = 2131099844;

  public static final int design_error = 2131099845;

  public static final int design_fab_shadow_end_color = 2131099846;

  public static final int design_fab_shadow_mid_color = 2131099847;

  public static final int design_fab_shadow_start_color = 2131099848;

  public static final int design_fab_stroke_end_inner_color = 2131099849;

  public static final int design_fab_stroke_end_outer_color = 2131099850;

  public static final int design_fab_stroke_top_inner_color = 2131099851;

  public static final int design_fab_stroke_top_outer_color = 2131099852;

  public static final int design_icon_tint = 2131099853;

  public static final int design_snackbar_background_color = 2131099854;

  public static final int dim_foreground_disabled_material_dark = 2131099855;

  public static final int dim_foreground_disabled_material_light = 2131099856;

  public static final int dim_foreground_material_dark = 2131099857;

  public static final int dim_foreground_material_light = 2131099858;

  public static final int disabled_color = 2131099859;

  /**
   * Assigned 2131099860 in the static block, between disabled_color (2131099859) and dull_white
   * (2131099861). Reading it from another class triggers initialization of ColorResources if that
   * has not happened yet; reading disabled_color does not, because its number is already inlined
   * in the caller.
   */
  public static final int disabled_text;

  public static final int dull_white = 2131099861;

  public static final int edit_text_hint = 2131099862;

  public static final int error_color_material_dark = 2131099863;

  public static final int error_color_material_light = 2131099864;

  public static final int exo_black_opacity_60 = 2131099865;

  public static final int exo_black_opacity_70 = 2131099866;

  public static final int exo_bottom_bar_background = 2131099867;

  public static final int exo_edit_mode_background_color = 2131099868;

  public static final int exo_error_message_background_color = 2131099869;

  public static final int exo_styled_error_message_background = 2131099870;

  public static final int exo_white = 2131099871;

  public static final int exo_white_opacity_70 = 2131099872;

  public static final int foreground_material_dark = 2131099875;

  public static final int foreground_material_light = 2131099876;

  public static final int golden = 2131099877;

  public static final int gray_overlay = 2131099881;

  public static final int gray_pager = 2131099882;

  public static final int green = 2131099883;

  public static final int green_1ab53a = 2131099884;

  public static final int green_20 = 2131099885;

  public static final int green_background_offer = 2131099886;

  public static final int green_border = 2131099887;

  public static final int green_ca = 2131099888;

  public static final int green_confirm = 2131099889;

  public static final int green_ffc = 2131099890;

  public static final int green_fill = 2131099891;

  public static final int green_fill_light = 2131099892;

  public static final int green_offer_text = 2131099893;

  /**
   * grey and grey500 come before grey_10 because the digit 5 sorts before the underscore. The run
   * then goes grey_10 (2131099897), grey_100 (2131099898) and grey_20 (2131099899), in text order
   * rather than by the number in the name.
   */
  public static final int grey = 2131099895;

  public static final int grey500 = 2131099896;

  public static final int grey_10 = 2131099897;

  public static final int grey_100 = 2131099898;

  public static final int grey_20 = 2131099899;

  public static final int grey_30 = 2131099900;

  public static final int grey_50 = 2131099901;

  public static final int grey_61 = 2131099902;

  public static final int grey_62 = 2131099903;

  public static final int grey_8c = 2131099904;

  public static final int grey_9e = 2131099905;

  public static final int grey_active_slots = 2131099906;

  public static final int grey_b0b0b0 = 2131099907;

  public static final int grey_background = 2131099908;

  public static final int grey_background2 = 2131099909;

  /**
   * The static block assigns 2131099910, between grey_background2 (2131099909) and grey_bg
   * (2131099911).
   */
  public static final int grey_bd;

  public static final int grey_bg = 2131099911;

  public static final int grey_bg_dark = 2131099912;

  public static final int grey_bg_light = 2131099913;

  public static final int grey_blocked_slots = 2131099914;

  public static final int grey_border = 2131099915;

  public static final int grey_border_dark = 2131099916;

  public static final int grey_border_light = 2131099917;

  public static final int grey_d4 = 2131099919;

  public static final int grey_dd = 2131099920;

  public static final int grey_dot = 2131099921;

  public static final int grey_e2 = 2131099922;

  public static final int grey_e4 = 2131099923;

  public static final int grey_e8 = 2131099924;

  public static final int grey_f1 = 2131099925;

  public static final int grey_f8 = 2131099927;

  /**
   * Set to 2131099928 by the static block, one above grey_f8 (2131099927) and one below
   * grey_inactive_button (2131099929). The two names share a prefix, but only the button variant
   * is a compile-time constant.
   */
  public static final int grey_inactive;

  public static final int grey_inactive_button = 2131099929;

  /**
   * Gets 2131099930 from the static block, just before grey_text at 2131099931.
   */
  public static final int grey_label_background;

  public static final int grey_text = 2131099931;

  public static final int grey_txt = 2131099932;

  public static final int grey_txt_dark = 2131099933;

  public static final int grey_txt_darkerer = 2131099934;

  public static final int grey_txt_darkest = 2131099935;

  public static final int grey_txt_darkest_dark = 2131099936;

  public static final int grey_txt_light = 2131099937;

  public static final int grey_txt_mid_light = 2131099938;

  public static final int greyish_brown = 2131099939;

  public static final int greyish_brown_two = 2131099940;

  public static final int highlighted_text_material_dark = 2131099941;

  public static final int highlighted_text_material_light = 2131099942;

  public static final int inactive_text = 2131099943;

  /**
   * Here every suffix has two digits, so text order and numeric order agree. interaction_10
   * through interaction_90 take nine consecutive IDs, 2131099944 to 2131099952.
   */
  public static final int interaction_10 = 2131099944;

  public static final int interaction_20 = 2131099945;

  public static final int interaction_30 = 2131099946;

  public static final int interaction_40 = 2131099947;

  public static final int interaction_50 = 2131099948;

  public static final int interaction_60 = 2131099949;

  public static final int interaction_70 = 2131099950;

  public static final int interaction_80 = 2131099951;

  public static final int interaction_90 = 2131099952;

  public static final int light_blue = 2131099953;

  /**
   * The static block assigns 2131099956. light_blue above holds 2131099953 and light_gray_divider
   * below holds 2131099957, so no field in this class holds 2131099954 or 2131099955.
   */
  public static final int light_blue_background;

  public static final int light_gray_divider = 2131099957;

  public static final int light_green_e7ffd8 = 2131099958;

  public static final int light_green_f3fff3 = 2131099959;

  public static final int light_grey = 2131099960;

  public static final int light_purple_alpha_40 = 2131099961;

  public static final int light_royal_alpha = 2131099962;

  /**
   * Assigned 2131099963 in the static block. The initialized light_royal_blue_0f, _16 and _50
   * follow at 2131099964 to 2131099966, so the name without a suffix is the only blank final in
   * its group.
   */
  public static final int light_royal_blue;

  public static final int light_royal_blue_0f = 2131099964;

  public static final int light_royal_blue_16 = 2131099965;

  public static final int light_royal_blue_50 = 2131099966;

  public static final int light_text_grey = 2131099967;

  public static final int light_yellow = 2131099968;

  public static final int light_yellow_border = 2131099969;

  public static final int lightish_red = 2131099970;

  public static final int m3_appbar_overlay_color = 2131099972;

  public static final int m3_assist_chip_icon_tint_color = 2131099973;

  public static final int m3_assist_chip_stroke_color = 2131099974;

  public static final int m3_bottom_sheet_drag_handle_color = 2131099975;

  public static final int m3_button_background_color_selector = 2131099976;

  public static final int m3_button_foreground_color_selector = 2131099977;

  public static final int m3_button_outline_color_selector = 2131099978;

  public static final int m3_button_ripple_color = 2131099979;

  public static final int m3_button_ripple_color_selector = 2131099980;

  public static final int m3_calendar_item_disabled_text = 2131099981;

  public static final int m3_calendar_item_stroke_color = 2131099982;

  public static final int m3_card_foreground_color = 2131099983;

  public static final int m3_card_ripple_color = 2131099984;

  public static final int m3_card_stroke_color = 2131099985;

  public static final int m3_checkbox_button_icon_tint = 2131099986;

  public static final int m3_checkbox_button_tint = 2131099987;

  public static final int m3_chip_assist_text_color = 2131099988;

  public static final int m3_chip_background_color = 2131099989;

  public static final int m3_chip_ripple_color = 2131099990;

  public static final int m3_chip_stroke_color = 2131099991;

  public static final int m3_chip_text_color = 2131099992;

  public static final int m3_dark_default_color_primary_text = 2131099993;

  public static final int m3_dark_default_color_secondary_text = 2131099994;

  public static final int m3_dark_highlighted_text = 2131099995;

  public static final int m3_dark_hint_foreground = 2131099996;

  public static final int m3_dark_primary_text_disable_only = 2131099997;

  public static final int m3_default_color_primary_text = 2131099998;

  public static final int m3_default_color_secondary_text = 2131099999;

  public static final int m3_dynamic_dark_default_color_primary_text = 2131100000;

  public static final int m3_dynamic_dark_default_color_secondary_text = 2131100001;

  public static final int m3_dynamic_dark_highlighted_text = 2131100002;

  public static final int m3_dynamic_dark_hint_foreground = 2131100003;

  public static final int m3_dynamic_dark_primary_text_disable_only = 2131100004;

  public static final int m3_dynamic_default_color_primary_text = 2131100005;

  public static final int m3_dynamic_default_color_secondary_text = 2131100006;

  public static final int m3_dynamic_highlighted_text = 2131100007;

  public static final int m3_dynamic_hint_foreground = 2131100008;

  public static final int m3_dynamic_primary_text_disable_only = 2131100009;

  public static final int m3_efab_ripple_color_selector = 2131100010;

  public static final int m3_elevated_chip_background_color = 2131100011;

  public static final int m3_fab_efab_background_color_selector = 2131100012;

  public static final int m3_fab_efab_foreground_color_selector = 2131100013;

  public static final int m3_fab_ripple_color_selector = 2131100014;

  public static final int m3_filled_icon_button_container_color_selector = 2131100015;

  public static final int m3_highlighted_text = 2131100016;

  public static final int m3_hint_foreground = 2131100017;

  public static final int m3_icon_button_icon_color_selector = 2131100018;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100019;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100020;

  public static final int m3_navigation_bar_ripple_color_selector = 2131100021;

  public static final int m3_navigation_item_background_color = 2131100022;

  public static final int m3_navigation_item_icon_tint = 2131100023;

  public static final int m3_navigation_item_ripple_color = 2131100024;

  public static final int m3_navigation_item_text_color = 2131100025;

  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131100026;

  public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131100027;

  public static final int m3_navigation_rail_ripple_color_selector = 2131100028;

  public static final int m3_popupmenu_overlay_color = 2131100029;

  public static final int m3_primary_text_disable_only = 2131100030;

  public static final int m3_radiobutton_button_tint = 2131100031;

  public static final int m3_radiobutton_ripple_tint = 2131100032;

  /**
   * In the tone series that follow, the number in each name sorts as text. Among the
   * dynamic_neutral fields, neutral100 (2131100036) precedes neutral12 (2131100037), neutral4
   * (2131100043) falls between neutral30 and neutral40, and neutral6 (2131100046) falls between
   * neutral50 and neutral60. To find the ID of a given tone, read its field rather than computing
   * a position from the tone number.
   */
  public static final int m3_ref_palette_black = 2131100033;

  public static final int m3_ref_palette_dynamic_neutral0 = 2131100034;

  public static final int m3_ref_palette_dynamic_neutral10 = 2131100035;

  public static final int m3_ref_palette_dynamic_neutral100 = 2131100036;

  public static final int m3_ref_palette_dynamic_neutral12 = 2131100037;

  public static final int m3_ref_palette_dynamic_neutral17 = 2131100038;

  public static final int m3_ref_palette_dynamic_neutral20 = 2131100039;

  public static final int m3_ref_palette_dynamic_neutral22 = 2131100040;

  public static final int m3_ref_palette_dynamic_neutral24 = 2131100041;

  public static final int m3_ref_palette_dynamic_neutral30 = 2131100042;

  public static final int m3_ref_palette_dynamic_neutral4 = 2131100043;

  public static final int m3_ref_palette_dynamic_neutral40 = 2131100044;

  public static final int m3_ref_palette_dynamic_neutral50 = 2131100045;

  public static final int m3_ref_palette_dynamic_neutral6 = 2131100046;

  public static final int m3_ref_palette_dynamic_neutral60 = 2131100047;

  public static final int m3_ref_palette_dynamic_neutral70 = 2131100048;

  public static final int m3_ref_palette_dynamic_neutral80 = 2131100049;

  public static final int m3_ref_palette_dynamic_neutral87 = 2131100050;

  public static final int m3_ref_palette_dynamic_neutral90 = 2131100051;

  public static final int m3_ref_palette_dynamic_neutral92 = 2131100052;

  public static final int m3_ref_palette_dynamic_neutral94 = 2131100053;

  public static final int m3_ref_palette_dynamic_neutral95 = 2131100054;

  public static final int m3_ref_palette_dynamic_neutral96 = 2131100055;

  public static final int m3_ref_palette_dynamic_neutral98 = 2131100056;

  public static final int m3_ref_palette_dynamic_neutral99 = 2131100057;

  public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100058;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100059;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100060;

  public static final int m3_ref_palette_dynamic_neutral_variant12 = 2131100061;

  public static final int m3_ref_palette_dynamic_neutral_variant17 = 2131100062;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100063;

  public static final int m3_ref_palette_dynamic_neutral_variant22 = 2131100064;

  public static final int m3_ref_palette_dynamic_neutral_variant24 = 2131100065;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100066;

  public static final int m3_ref_palette_dynamic_neutral_variant4 = 2131100067;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100068;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100069;

  public static final int m3_ref_palette_dynamic_neutral_variant6 = 2131100070;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100071;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100072;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100073;

  public static final int m3_ref_palette_dynamic_neutral_variant87 = 2131100074;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100075;

  public static final int m3_ref_palette_dynamic_neutral_variant92 = 2131100076;

  public static final int m3_ref_palette_dynamic_neutral_variant94 = 2131100077;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100078;

  public static final int m3_ref_palette_dynamic_neutral_variant96 = 2131100079;

  public static final int m3_ref_palette_dynamic_neutral_variant98 = 2131100080;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100081;

  /**
   * The dynamic_primary, dynamic_secondary, dynamic_tertiary and error runs each list the same
   * thirteen tones, 0, 10, 100, 20 through 90, 95 and 99. Each run therefore starts 13 above the
   * previous one; for example, tone 40 is 2131100087 for primary, 2131100100 for secondary and
   * 2131100113 for tertiary.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 2131100082;

  public static final int m3_ref_palette_dynamic_primary10 = 2131100083;

  public static final int m3_ref_palette_dynamic_primary100 = 2131100084;

  public static final int m3_ref_palette_dynamic_primary20 = 2131100085;

  public static final int m3_ref_palette_dynamic_primary30 = 2131100086;

  public static final int m3_ref_palette_dynamic_primary40 = 2131100087;

  public static final int m3_ref_palette_dynamic_primary50 = 2131100088;

  public static final int m3_ref_palette_dynamic_primary60 = 2131100089;

  public static final int m3_ref_palette_dynamic_primary70 = 2131100090;

  public static final int m3_ref_palette_dynamic_primary80 = 2131100091;

  public static final int m3_ref_palette_dynamic_primary90 = 2131100092;

  public static final int m3_ref_palette_dynamic_primary95 = 2131100093;

  public static final int m3_ref_palette_dynamic_primary99 = 2131100094;

  public static final int m3_ref_palette_dynamic_secondary0 = 2131100095;

  public static final int m3_ref_palette_dynamic_secondary10 = 2131100096;

  public static final int m3_ref_palette_dynamic_secondary100 = 2131100097;

  public static final int m3_ref_palette_dynamic_secondary20 = 2131100098;

  public static final int m3_ref_palette_dynamic_secondary30 = 2131100099;

  public static final int m3_ref_palette_dynamic_secondary40 = 2131100100;

  public static final int m3_ref_palette_dynamic_secondary50 = 2131100101;

  public static final int m3_ref_palette_dynamic_secondary60 = 2131100102;

  public static final int m3_ref_palette_dynamic_secondary70 = 2131100103;

  public static final int m3_ref_palette_dynamic_secondary80 = 2131100104;

  public static final int m3_ref_palette_dynamic_secondary90 = 2131100105;

  public static final int m3_ref_palette_dynamic_secondary95 = 2131100106;

  public static final int m3_ref_palette_dynamic_secondary99 = 2131100107;

  public static final int m3_ref_palette_dynamic_tertiary0 = 2131100108;

  public static final int m3_ref_palette_dynamic_tertiary10 = 2131100109;

  public static final int m3_ref_palette_dynamic_tertiary100 = 2131100110;

  public static final int m3_ref_palette_dynamic_tertiary20 = 2131100111;

  public static final int m3_ref_palette_dynamic_tertiary30 = 2131100112;

  public static final int m3_ref_palette_dynamic_tertiary40 = 2131100113;

  public static final int m3_ref_palette_dynamic_tertiary50 = 2131100114;

  public static final int m3_ref_palette_dynamic_tertiary60 = 2131100115;

  public static final int m3_ref_palette_dynamic_tertiary70 = 2131100116;

  public static final int m3_ref_palette_dynamic_tertiary80 = 2131100117;

  public static final int m3_ref_palette_dynamic_tertiary90 = 2131100118;

  public static final int m3_ref_palette_dynamic_tertiary95 = 2131100119;

  public static final int m3_ref_palette_dynamic_tertiary99 = 2131100120;

  public static final int m3_ref_palette_error0 = 2131100121;

  public static final int m3_ref_palette_error10 = 2131100122;

  public static final int m3_ref_palette_error100 = 2131100123;

  public static final int m3_ref_palette_error20 = 2131100124;

  public static final int m3_ref_palette_error30 = 2131100125;

  public static final int m3_ref_palette_error40 = 2131100126;

  public static final int m3_ref_palette_error50 = 2131100127;

  public static final int m3_ref_palette_error60 = 2131100128;

  public static final int m3_ref_palette_error70 = 2131100129;

  public static final int m3_ref_palette_error80 = 2131100130;

  public static final int m3_ref_palette_error90 = 2131100131;

  public static final int m3_ref_palette_error95 = 2131100132;

  public static final int m3_ref_palette_error99 = 2131100133;

  public static final int m3_ref_palette_neutral0 = 2131100134;

  public static final int m3_ref_palette_neutral10 = 2131100135;

  public static final int m3_ref_palette_neutral100 = 2131100136;

  public static final int m3_ref_palette_neutral12 = 2131100137;

  public static final int m3_ref_palette_neutral17 = 2131100138;

  public static final int m3_ref_palette_neutral20 = 2131100139;

  public static final int m3_ref_palette_neutral22 = 2131100140;

  public static final int m3_ref_palette_neutral24 = 2131100141;

  public static final int m3_ref_palette_neutral30 = 2131100142;

  public static final int m3_ref_palette_neutral4 = 2131100143;

  public static final int m3_ref_palette_neutral40 = 2131100144;

  public static final int m3_ref_palette_neutral50 = 2131100145;

  public static final int m3_ref_palette_neutral6 = 2131100146;

  public static final int m3_ref_palette_neutral60 = 2131100147;

  public static final int m3_ref_palette_neutral70 = 2131100148;

  public static final int m3_ref_palette_neutral80 = 2131100149;

  public static final int m3_ref_palette_neutral87 = 2131100150;

  public static final int m3_ref_palette_neutral90 = 2131100151;

  public static final int m3_ref_palette_neutral92 = 2131100152;

  public static final int m3_ref_palette_neutral94 = 2131100153;

  public static final int m3_ref_palette_neutral95 = 2131100154;

  public static final int m3_ref_palette_neutral96 = 2131100155;

  public static final int m3_ref_palette_neutral98 = 2131100156;

  public static final int m3_ref_palette_neutral99 = 2131100157;

  public static final int m3_ref_palette_neutral_variant0 = 2131100158;

  public static final int m3_ref_palette_neutral_variant10 = 2131100159;

  public static final int m3_ref_palette_neutral_variant100 = 2131100160;

  public static final int m3_ref_palette_neutral_variant20 = 2131100161;

  public static final int m3_ref_palette_neutral_variant30 = 2131100162;

  public static final int m3_ref_palette_neutral_variant40 = 2131100163;

  public static final int m3_ref_palette_neutral_variant50 = 2131100164;

  public static final int m3_ref_palette_neutral_variant60 = 2131100165;

  public static final int m3_ref_palette_neutral_variant70 = 2131100166;

  public static final int m3_ref_palette_neutral_variant80 = 2131100167;

  public static final int m3_ref_palette_neutral_variant90 = 2131100168;

  public static final int m3_ref_palette_neutral_variant95 = 2131100169;

  public static final int m3_ref_palette_neutral_variant99 = 2131100170;

  public static final int m3_ref_palette_primary0 = 2131100171;

  public static final int m3_ref_palette_primary10 = 2131100172;

  public static final int m3_ref_palette_primary100 = 2131100173;

  public static final int m3_ref_palette_primary20 = 2131100174;

  public static final int m3_ref_palette_primary30 = 2131100175;

  public static final int m3_ref_palette_primary40 = 2131100176;

  public static final int m3_ref_palette_primary50 = 2131100177;

  public static final int m3_ref_palette_primary60 = 2131100178;

  public static final int m3_ref_palette_primary70 = 2131100179;

  public static final int m3_ref_palette_primary80 = 2131100180;

  public static final int m3_ref_palette_primary90 = 2131100181;

  public static final int m3_ref_palette_primary95 = 2131100182;

  public static final int m3_ref_palette_primary99 = 2131100183;

  public static final int m3_ref_palette_secondary0 = 2131100184;

  public static final int m3_ref_palette_secondary10 = 2131100185;

  public static final int m3_ref_palette_secondary100 = 2131100186;

  public static final int m3_ref_palette_secondary20 = 2131100187;

  public static final int m3_ref_palette_secondary30 = 2131100188;

  public static final int m3_ref_palette_secondary40 = 2131100189;

  public static final int m3_ref_palette_secondary50 = 2131100190;

  public static final int m3_ref_palette_secondary60 = 2131100191;

  public static final int m3_ref_palette_secondary70 = 2131100192;

  public static final int m3_ref_palette_secondary80 = 2131100193;

  public static final int m3_ref_palette_secondary90 = 2131100194;

  public static final int m3_ref_palette_secondary95 = 2131100195;

  public static final int m3_ref_palette_secondary99 = 2131100196;

  public static final int m3_ref_palette_tertiary0 = 2131100197;

  public static final int m3_ref_palette_tertiary10 = 2131100198;

  public static final int m3_ref_palette_tertiary100 = 2131100199;

  public static final int m3_ref_palette_tertiary20 = 2131100200;

  public static final int m3_ref_palette_tertiary30 = 2131100201;

  public static final int m3_ref_palette_tertiary40 = 2131100202;

  public static final int m3_ref_palette_tertiary50 = 2131100203;

  public static final int m3_ref_palette_tertiary60 = 2131100204;

  public static final int m3_ref_palette_tertiary70 = 2131100205;

  public static final int m3_ref_palette_tertiary80 = 2131100206;

  public static final int m3_ref_palette_tertiary90 = 2131100207;

  public static final int m3_ref_palette_tertiary95 = 2131100208;

  public static final int m3_ref_palette_tertiary99 = 2131100209;

  public static final int m3_ref_palette_white = 2131100210;

  public static final int m3_selection_control_ripple_color_selector = 2131100211;

  public static final int m3_simple_item_ripple_color = 2131100212;

  public static final int m3_slider_active_track_color = 2131100213;

  public static final int m3_slider_active_track_color_legacy = 2131100214;

  public static final int m3_slider_halo_color_legacy = 2131100215;

  public static final int m3_slider_inactive_track_color = 2131100216;

  public static final int m3_slider_inactive_track_color_legacy = 2131100217;

  public static final int m3_slider_thumb_color = 2131100218;

  public static final int m3_slider_thumb_color_legacy = 2131100219;

  public static final int m3_switch_thumb_tint = 2131100220;

  public static final int m3_switch_track_tint = 2131100221;

  /**
   * The four m3_sys_color_ runs named dark, dynamic_dark, dynamic_light and light each hold the
   * same 34 suffixes in the same order. dark runs from 2131100222 to 2131100255 and dynamic_dark
   * from 2131100256 to 2131100289, so those two are 34 apart. Between dynamic_light and light sit
   * the dynamic_ fixed entries, so the light run starts at 2131100336, 114 above dark.
   */
  public static final int m3_sys_color_dark_background = 2131100222;

  public static final int m3_sys_color_dark_error = 2131100223;

  public static final int m3_sys_color_dark_error_container = 2131100224;

  public static final int m3_sys_color_dark_inverse_on_surface = 2131100225;

  public static final int m3_sys_color_dark_inverse_primary = 2131100226;

  public static final int m3_sys_color_dark_inverse_surface = 2131100227;

  public static final int m3_sys_color_dark_on_background = 2131100228;

  public static final int m3_sys_color_dark_on_error = 2131100229;

  public static final int m3_sys_color_dark_on_error_container = 2131100230;

  public static final int m3_sys_color_dark_on_primary = 2131100231;

  public static final int m3_sys_color_dark_on_primary_container = 2131100232;

  public static final int m3_sys_color_dark_on_secondary = 2131100233;

  public static final int m3_sys_color_dark_on_secondary_container = 2131100234;

  public static final int m3_sys_color_dark_on_surface = 2131100235;

  public static final int m3_sys_color_dark_on_surface_variant = 2131100236;

  public static final int m3_sys_color_dark_on_tertiary = 2131100237;

  public static final int m3_sys_color_dark_on_tertiary_container = 2131100238;

  public static final int m3_sys_color_dark_outline = 2131100239;

  public static final int m3_sys_color_dark_outline_variant = 2131100240;

  public static final int m3_sys_color_dark_primary = 2131100241;

  public static final int m3_sys_color_dark_primary_container = 2131100242;

  public static final int m3_sys_color_dark_secondary = 2131100243;

  public static final int m3_sys_color_dark_secondary_container = 2131100244;

  public static final int m3_sys_color_dark_surface = 2131100245;

  public static final int m3_sys_color_dark_surface_bright = 2131100246;

  public static final int m3_sys_color_dark_surface_container = 2131100247;

  public static final int m3_sys_color_dark_surface_container_high = 2131100248;

  public static final int m3_sys_color_dark_surface_container_highest = 2131100249;

  public static final int m3_sys_color_dark_surface_container_low = 2131100250;

  public static final int m3_sys_color_dark_surface_container_lowest = 2131100251;

  public static final int m3_sys_color_dark_surface_dim = 2131100252;

  public static final int m3_sys_color_dark_surface_variant = 2131100253;

  public static final int m3_sys_color_dark_tertiary = 2131100254;

  public static final int m3_sys_color_dark_tertiary_container = 2131100255;

  public static final int m3_sys_color_dynamic_dark_background = 2131100256;

  public static final int m3_sys_color_dynamic_dark_error = 2131100257;

  public static final int m3_sys_color_dynamic_dark_error_container = 2131100258;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100259;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100260;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100261;

  public static final int m3_sys_color_dynamic_dark_on_background = 2131100262;

  public static final int m3_sys_color_dynamic_dark_on_error = 2131100263;

  public static final int m3_sys_color_dynamic_dark_on_error_container = 2131100264;

  public static final int m3_sys_color_dynamic_dark_on_primary = 2131100265;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100266;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100267;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100268;

  public static final int m3_sys_color_dynamic_dark_on_surface = 2131100269;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100270;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100271;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100272;

  public static final int m3_sys_color_dynamic_dark_outline = 2131100273;

  public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100274;

  public static final int m3_sys_color_dynamic_dark_primary = 2131100275;

  public static final int m3_sys_color_dynamic_dark_primary_container = 2131100276;

  public static final int m3_sys_color_dynamic_dark_secondary = 2131100277;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100278;

  public static final int m3_sys_color_dynamic_dark_surface = 2131100279;

  public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100280;

  public static final int m3_sys_color_dynamic_dark_surface_container = 2131100281;

  public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100282;

  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100283;

  public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100284;

  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100285;

  public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100286;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100287;

  public static final int m3_sys_color_dynamic_dark_tertiary = 2131100288;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100289;

  public static final int m3_sys_color_dynamic_light_background = 2131100290;

  public static final int m3_sys_color_dynamic_light_error = 2131100291;

  public static final int m3_sys_color_dynamic_light_error_container = 2131100292;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100293;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100294;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100295;

  public static final int m3_sys_color_dynamic_light_on_background = 2131100296;

  public static final int m3_sys_color_dynamic_light_on_error = 2131100297;

  public static final int m3_sys_color_dynamic_light_on_error_container = 2131100298;

  public static final int m3_sys_color_dynamic_light_on_primary = 2131100299;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100300;

  public static final int m3_sys_color_dynamic_light_on_secondary = 2131100301;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100302;

  public static final int m3_sys_color_dynamic_light_on_surface = 2131100303;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100304;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100305;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100306;

  public static final int m3_sys_color_dynamic_light_outline = 2131100307;

  public static final int m3_sys_color_dynamic_light_outline_variant = 2131100308;

  public static final int m3_sys_color_dynamic_light_primary = 2131100309;

  public static final int m3_sys_color_dynamic_light_primary_container = 2131100310;

  public static final int m3_sys_color_dynamic_light_secondary = 2131100311;

  public static final int m3_sys_color_dynamic_light_secondary_container = 2131100312;

  public static final int m3_sys_color_dynamic_light_surface = 2131100313;

  public static final int m3_sys_color_dynamic_light_surface_bright = 2131100314;

  public static final int m3_sys_color_dynamic_light_surface_container = 2131100315;

  public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100316;

  public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100317;

  public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100318;

  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100319;

  public static final int m3_sys_color_dynamic_light_surface_dim = 2131100320;

  public static final int m3_sys_color_dynamic_light_surface_variant = 2131100321;

  public static final int m3_sys_color_dynamic_light_tertiary = 2131100322;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100323;

  /**
   * These fixed entries sort after dynamic_light because "dynamic_o" and "dynamic_p" follow
   * "dynamic_l" as text. That places twelve IDs, 2131100324 to 2131100335, between the
   * dynamic_light run and the light run.
   */
  public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100324;

  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100325;

  public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100326;

  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100327;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100328;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100329;

  public static final int m3_sys_color_dynamic_primary_fixed = 2131100330;

  public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100331;

  public static final int m3_sys_color_dynamic_secondary_fixed = 2131100332;

  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100333;

  public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100334;

  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100335;

  /**
   * The light run starts 46 above the dynamic_light run (2131100290), not 34, because the twelve
   * fixed entries above are in between. m3_sys_color_light_background is 2131100336.
   */
  public static final int m3_sys_color_light_background = 2131100336;

  public static final int m3_sys_color_light_error = 2131100337;

  public static final int m3_sys_color_light_error_container = 2131100338;

  public static final int m3_sys_color_light_inverse_on_surface = 2131100339;

  public static final int m3_sys_color_light_inverse_primary = 2131100340;

  public static final int m3_sys_color_light_inverse_surface = 2131100341;

  public static final int m3_sys_color_light_on_background = 2131100342;

  public static final int m3_sys_color_light_on_error = 2131100343;

  public static final int m3_sys_color_light_on_error_container = 2131100344;

  public static final int m3_sys_color_light_on_primary = 2131100345;

  public static final int m3_sys_color_light_on_primary_container = 2131100346;

  public static final int m3_sys_color_light_on_secondary = 2131100347;

  public static final int m3_sys_color_light_on_secondary_container = 2131100348;

  public static final int m3_sys_color_light_on_surface = 2131100349;

  public static final int m3_sys_color_light_on_surface_variant = 2131100350;

  public static final int m3_sys_color_light_on_tertiary = 2131100351;

  public static final int m3_sys_color_light_on_tertiary_container = 2131100352;

  public static final int m3_sys_color_light_outline = 2131100353;

  public static final int m3_sys_color_light_outline_variant = 2131100354;

  public static final int m3_sys_color_light_primary = 2131100355;

  public static final int m3_sys_color_light_primary_container = 2131100356;

  public static final int m3_sys_color_light_secondary = 2131100357;

  public static final int m3_sys_color_light_secondary_container = 2131100358;

  public static final int m3_sys_color_light_surface = 2131100359;

  public static final int m3_sys_color_light_surface_bright = 2131100360;

  public static final int m3_sys_color_light_surface_container = 2131100361;

  public static final int m3_sys_color_light_surface_container_high = 2131100362;

  public static final int m3_sys_color_light_surface_container_highest = 2131100363;

  public static final int m3_sys_color_light_surface_container_low = 2131100364;

  public static final int m3_sys_color_light_surface_container_lowest = 2131100365;

  public static final int m3_sys_color_light_surface_dim = 2131100366;

  public static final int m3_sys_color_light_surface_variant = 2131100367;

  public static final int m3_sys_color_light_tertiary = 2131100368;

  public static final int m3_sys_color_light_tertiary_container = 2131100369;

  public static final int m3_sys_color_on_primary_fixed = 2131100370;

  public static final int m3_sys_color_on_primary_fixed_variant = 2131100371;

  public static final int m3_sys_color_on_secondary_fixed = 2131100372;

  public static final int m3_sys_color_on_secondary_fixed_variant = 2131100373;

  public static final int m3_sys_color_on_tertiary_fixed = 2131100374;

  public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100375;

  public static final int m3_sys_color_primary_fixed = 2131100376;

  public static final int m3_sys_color_primary_fixed_dim = 2131100377;

  public static final int m3_sys_color_secondary_fixed = 2131100378;

  public static final int m3_sys_color_secondary_fixed_dim = 2131100379;

  public static final int m3_sys_color_tertiary_fixed = 2131100380;

  public static final int m3_sys_color_tertiary_fixed_dim = 2131100381;

  public static final int m3_tabs_icon_color = 2131100382;

  public static final int m3_tabs_icon_color_secondary = 2131100383;

  public static final int m3_tabs_ripple_color = 2131100384;

  public static final int m3_tabs_ripple_color_secondary = 2131100385;

  public static final int m3_tabs_text_color = 2131100386;

  public static final int m3_tabs_text_color_secondary = 2131100387;

  public static final int m3_text_button_background_color_selector = 2131100388;

  public static final int m3_text_button_foreground_color_selector = 2131100389;

  public static final int m3_text_button_ripple_color_selector = 2131100390;

  public static final int m3_textfield_filled_background_color = 2131100391;

  public static final int m3_textfield_indicator_text_color = 2131100392;

  public static final int m3_textfield_input_text_color = 2131100393;

  public static final int m3_textfield_label_color = 2131100394;

  public static final int m3_textfield_stroke_color = 2131100395;

  public static final int m3_timepicker_button_background_color = 2131100396;

  public static final int m3_timepicker_button_ripple_color = 2131100397;

  public static final int m3_timepicker_button_text_color = 2131100398;

  public static final int m3_timepicker_clock_text_color = 2131100399;

  public static final int m3_timepicker_display_background_color = 2131100400;

  public static final int m3_timepicker_display_ripple_color = 2131100401;

  public static final int m3_timepicker_display_text_color = 2131100402;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100403;

  public static final int m3_timepicker_secondary_text_button_text_color = 2131100404;

  public static final int m3_timepicker_time_input_stroke_color = 2131100405;

  public static final int m3_tonal_button_ripple_color_selector = 2131100406;

  public static final int map_icon_background = 2131100407;

  public static final int material_blue_grey_800 = 2131100409;

  public static final int material_blue_grey_900 = 2131100410;

  public static final int material_blue_grey_950 = 2131100411;

  public static final int material_cursor_color = 2131100412;

  public static final int material_deep_teal_200 = 2131100413;

  public static final int material_deep_teal_500 = 2131100414;

  public static final int material_divider_color = 2131100415;

  public static final int material_dynamic_color_dark_error = 2131100416;

  public static final int material_dynamic_color_dark_error_container = 2131100417;

  public static final int material_dynamic_color_dark_on_error = 2131100418;

  public static final int material_dynamic_color_dark_on_error_container = 2131100419;

  public static final int material_dynamic_color_light_error = 2131100420;

  public static final int material_dynamic_color_light_error_container = 2131100421;

  public static final int material_dynamic_color_light_on_error = 2131100422;

  public static final int material_dynamic_color_light_on_error_container = 2131100423;

  /**
   * Neutral and neutral_variant here each list thirteen tones in text order, 0, 10, 100 and then
   * 20 upward. material_dynamic_neutral100 is 2131100426, two below material_dynamic_neutral20 at
   * 2131100427 with 10 between them.
   */
  public static final int material_dynamic_neutral0 = 2131100424;

  public static final int material_dynamic_neutral10 = 2131100425;

  public static final int material_dynamic_neutral100 = 2131100426;

  public static final int material_dynamic_neutral20 = 2131100427;

  public static final int material_dynamic_neutral30 = 2131100428;

  public static final int material_dynamic_neutral40 = 2131100429;

  public static final int material_dynamic_neutral50 = 2131100430;

  public static final int material_dynamic_neutral60 = 2131100431;

  public static final int material_dynamic_neutral70 = 2131100432;

  public static final int material_dynamic_neutral80 = 2131100433;

  public static final int material_dynamic_neutral90 = 2131100434;

  public static final int material_dynamic_neutral95 = 2131100435;

  public static final int material_dynamic_neutral99 = 2131100436;

  public static final int material_dynamic_neutral_variant0 = 2131100437;

  public static final int material_dynamic_neutral_variant10 = 2131100438;

  public static final int material_dynamic_neutral_variant100 = 2131100439;

  public static final int material_dynamic_neutral_variant20 = 2131100440;

  public static final int material_dynamic_neutral_variant30 = 2131100441;

  public static final int material_dynamic_neutral_variant40 = 2131100442;

  public static final int material_dynamic_neutral_variant50 = 2131100443;

  public static final int material_dynamic_neutral_variant60 = 2131100444;

  public static final int material_dynamic_neutral_variant70 = 2131100445;

  public static final int material_dynamic_neutral_variant80 = 2131100446;

  public static final int material_dynamic_neutral_variant90 = 2131100447;

  public static final int material_dynamic_neutral_variant95 = 2131100448;

  public static final int material_dynamic_neutral_variant99 = 2131100449;

  public static final int material_dynamic_primary0 = 2131100450;

  public static final int material_dynamic_primary10 = 2131100451;

  public static final int material_dynamic_primary100 = 2131100452;

  public static final int material_dynamic_primary20 = 2131100453;

  public static final int material_dynamic_primary30 = 2131100454;

  public static final int material_dynamic_primary40 = 2131100455;

  public static final int material_dynamic_primary50 = 2131100456;

  public static final int material_dynamic_primary60 = 2131100457;

  public static final int material_dynamic_primary70 = 2131100458;

  public static final int material_dynamic_primary80 = 2131100459;

  public static final int material_dynamic_primary90 = 2131100460;

  public static final int material_dynamic_primary95 = 2131100461;

  public static final int material_dynamic_primary99 = 2131100462;

  public static final int material_dynamic_secondary0 = 2131100463;

  public static final int material_dynamic_secondary10 = 2131100464;

  public static final int material_dynamic_secondary100 = 2131100465;

  public static final int material_dynamic_secondary20 = 2131100466;

  public static final int material_dynamic_secondary30 = 2131100467;

  public static final int material_dynamic_secondary40 = 2131100468;

  public static final int material_dynamic_secondary50 = 2131100469;

  public static final int material_dynamic_secondary60 = 2131100470;

  public static final int material_dynamic_secondary70 = 2131100471;

  public static final int material_dynamic_secondary80 = 2131100472;

  public static final int material_dynamic_secondary90 = 2131100473;

  public static final int material_dynamic_secondary95 = 2131100474;

  public static final int material_dynamic_secondary99 = 2131100475;

  public static final int material_dynamic_tertiary0 = 2131100476;

  public static final int material_dynamic_tertiary10 = 2131100477;

  public static final int material_dynamic_tertiary100 = 2131100478;

  public static final int material_dynamic_tertiary20 = 2131100479;

  public static final int material_dynamic_tertiary30 = 2131100480;

  public static final int material_dynamic_tertiary40 = 2131100481;

  public static final int material_dynamic_tertiary50 = 2131100482;

  public static final int material_dynamic_tertiary60 = 2131100483;

  public static final int material_dynamic_tertiary70 = 2131100484;

  public static final int material_dynamic_tertiary80 = 2131100485;

  public static final int material_dynamic_tertiary90 = 2131100486;

  public static final int material_dynamic_tertiary95 = 2131100487;

  public static final int material_dynamic_tertiary99 = 2131100488;

  /**
   * The shade numbers order as text here too: material_grey_50 (2131100491) follows
   * material_grey_300 (2131100490) and comes before material_grey_600 (2131100492).
   */
  public static final int material_grey_100 = 2131100489;

  public static final int material_grey_300 = 2131100490;

  public static final int material_grey_50 = 2131100491;

  public static final int material_grey_600 = 2131100492;

  public static final int material_grey_800 = 2131100493;

  public static final int material_grey_850 = 2131100494;

  public static final int material_grey_900 = 2131100495;

  public static final int material_harmonized_color_error = 2131100496;

  public static final int material_harmonized_color_error_container = 2131100497;

  public static final int material_harmonized_color_on_error = 2131100498;

  public static final int material_harmonized_color_on_error_container = 2131100499;

  public static final int material_on_background_disabled = 2131100500;

  public static final int material_on_background_emphasis_high_type = 2131100501;

  public static final int material_on_background_emphasis_medium = 2131100502;

  public static final int material_on_primary_disabled = 2131100503;

  public static final int material_on_primary_emphasis_high_type = 2131100504;

  public static final int material_on_primary_emphasis_medium = 2131100505;

  public static final int material_on_surface_disabled = 2131100506;

  public static final int material_on_surface_emphasis_high_type = 2131100507;

  public static final int material_on_surface_emphasis_medium = 2131100508;

  public static final int material_on_surface_stroke = 2131100509;

  public static final int material_personalized__highlighted_text = 2131100510;

  public static final int material_personalized__highlighted_text_inverse = 2131100511;

  public static final int material_personalized_color_background = 2131100512;

  public static final int material_personalized_color_control_activated = 2131100513;

  public static final int material_personalized_color_control_highlight = 2131100514;

  public static final int material_personalized_color_control_normal = 2131100515;

  public static final int material_personalized_color_error = 2131100516;

  public static final int material_personalized_color_error_container = 2131100517;

  public static final int material_personalized_color_on_background = 2131100518;

  public static final int material_personalized_color_on_error = 2131100519;

  public static final int material_personalized_color_on_error_container = 2131100520;

  public static final int material_personalized_color_on_primary = 2131100521;

  public static final int material_personalized_color_on_primary_container = 2131100522;

  public static final int material_personalized_color_on_secondary = 2131100523;

  public static final int material_personalized_color_on_secondary_container = 2131100524;

  public static final int material_personalized_color_on_surface = 2131100525;

  public static final int material_personalized_color_on_surface_inverse = 2131100526;

  public static final int material_personalized_color_on_surface_variant = 2131100527;

  public static final int material_personalized_color_on_tertiary = 2131100528;

  public static final int material_personalized_color_on_tertiary_container = 2131100529;

  public static final int material_personalized_color_outline = 2131100530;

  public static final int material_personalized_color_outline_variant = 2131100531;

  public static final int material_personalized_color_primary = 2131100532;

  public static final int material_personalized_color_primary_container = 2131100533;

  public static final int material_personalized_color_primary_inverse = 2131100534;

  public static final int material_personalized_color_primary_text = 2131100535;

  public static final int material_personalized_color_primary_text_inverse = 2131100536;

  public static final int material_personalized_color_secondary = 2131100537;

  public static final int material_personalized_color_secondary_container = 2131100538;

  public static final int material_personalized_color_secondary_text = 2131100539;

  public static final int material_personalized_color_secondary_text_inverse = 2131100540;

  public static final int material_personalized_color_surface = 2131100541;

  public static final int material_personalized_color_surface_bright = 2131100542;

  public static final int material_personalized_color_surface_container = 2131100543;

  public static final int material_personalized_color_surface_container_high = 2131100544;

  public static final int material_personalized_color_surface_container_highest = 2131100545;

  public static final int material_personalized_color_surface_container_low = 2131100546;

  public static final int material_personalized_color_surface_container_lowest = 2131100547;

  public static final int material_personalized_color_surface_dim = 2131100548;

  public static final int material_personalized_color_surface_inverse = 2131100549;

  public static final int material_personalized_color_surface_variant = 2131100550;

  public static final int material_personalized_color_tertiary = 2131100551;

  public static final int material_personalized_color_tertiary_container = 2131100552;

  public static final int material_personalized_color_text_hint_foreground_inverse = 2131100553;

  public static final int material_personalized_color_text_primary_inverse = 2131100554;

  public static final int material_personalized_color_text_primary_inverse_disable_only = 2131100555;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100556;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100557;

  public static final int material_personalized_hint_foreground = 2131100558;

  public static final int material_personalized_hint_foreground_inverse = 2131100559;

  public static final int material_personalized_primary_inverse_text_disable_only = 2131100560;

  public static final int material_personalized_primary_text_disable_only = 2131100561;

  public static final int material_slider_active_tick_marks_color = 2131100562;

  public static final int material_slider_active_track_color = 2131100563;

  public static final int material_slider_halo_color = 2131100564;

  public static final int material_slider_inactive_tick_marks_color = 2131100565;

  public static final int material_slider_inactive_track_color = 2131100566;

  public static final int material_slider_thumb_color = 2131100567;

  public static final int material_timepicker_button_background = 2131100568;

  public static final int material_timepicker_button_stroke = 2131100569;

  public static final int material_timepicker_clock_text_color = 2131100570;

  public static final int material_timepicker_clockface = 2131100571;

  public static final int material_timepicker_modebutton_tint = 2131100572;

  public static final int mcv_text_date_dark = 2131100573;

  public static final int mcv_text_date_light = 2131100574;

  public static final int message_background_color = 2131100575;

  public static final int message_decorator_color = 2131100576;

  public static final int mtrl_btn_bg_color_selector = 2131100577;

  public static final int mtrl_btn_ripple_color = 2131100578;

  public static final int mtrl_btn_stroke_color_selector = 2131100579;

  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100580;

  public static final int mtrl_btn_text_btn_ripple_color = 2131100581;

  public static final int mtrl_btn_text_color_disabled = 2131100582;

  public static final int mtrl_btn_text_color_selector = 2131100583;

  public static final int mtrl_btn_transparent_bg_color = 2131100584;

  public static final int mtrl_calendar_item_stroke_color = 2131100585;

  public static final int mtrl_calendar_selected_range = 2131100586;

  public static final int mtrl_card_view_foreground = 2131100587;

  public static final int mtrl_card_view_ripple = 2131100588;

  public static final int mtrl_chip_background_color = 2131100589;

  public static final int mtrl_chip_close_icon_tint = 2131100590;

  public static final int mtrl_chip_surface_color = 2131100591;

  public static final int mtrl_chip_text_color = 2131100592;

  public static final int mtrl_choice_chip_background_color = 2131100593;

  public static final int mtrl_choice_chip_ripple_color = 2131100594;

  public static final int mtrl_choice_chip_text_color = 2131100595;

  public static final int mtrl_error = 2131100596;

  public static final int mtrl_fab_bg_color_selector = 2131100597;

  public static final int mtrl_fab_icon_text_color_selector = 2131100598;

  public static final int mtrl_fab_ripple_color = 2131100599;

  public static final int mtrl_filled_background_color = 2131100600;

  public static final int mtrl_filled_icon_tint = 2131100601;

  public static final int mtrl_filled_stroke_color = 2131100602;

  public static final int mtrl_indicator_text_color = 2131100603;

  public static final int mtrl_navigation_bar_colored_item_tint = 2131100604;

  public static final int mtrl_navigation_bar_colored_ripple_color = 2131100605;

  public static final int mtrl_navigation_bar_item_tint = 2131100606;

  public static final int mtrl_navigation_bar_ripple_color = 2131100607;

  public static final int mtrl_navigation_item_background_color = 2131100608;

  public static final int mtrl_navigation_item_icon_tint = 2131100609;

  public static final int mtrl_navigation_item_text_color = 2131100610;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100611;

  public static final int mtrl_on_surface_ripple_color = 2131100612;

  public static final int mtrl_outlined_icon_tint = 2131100613;

  public static final int mtrl_outlined_stroke_color = 2131100614;

  public static final int mtrl_popupmenu_overlay_color = 2131100615;

  public static final int mtrl_scrim_color = 2131100616;

  public static final int mtrl_switch_thumb_icon_tint = 2131100617;

  public static final int mtrl_switch_thumb_tint = 2131100618;

  public static final int mtrl_switch_track_decoration_tint = 2131100619;

  public static final int mtrl_switch_track_tint = 2131100620;

  public static final int mtrl_tabs_colored_ripple_color = 2131100621;

  public static final int mtrl_tabs_icon_color_selector = 2131100622;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131100623;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131100624;

  public static final int mtrl_tabs_ripple_color = 2131100625;

  public static final int mtrl_text_btn_text_color_selector = 2131100626;

  public static final int mtrl_textinput_default_box_stroke_color = 2131100627;

  public static final int mtrl_textinput_disabled_color = 2131100628;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131100629;

  public static final int mtrl_textinput_focused_box_stroke_color = 2131100630;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100631;

  public static final int negative_10 = 2131100634;

  public static final int negative_20 = 2131100635;

  public static final int negative_50 = 2131100636;

  public static final int negative_70 = 2131100637;

  public static final int not_selected = 2131100638;

  public static final int notificationBackgroundColor = 2131100639;

  public static final int notification_action_color_filter = 2131100641;

  public static final int notification_icon_bg_color = 2131100642;

  public static final int notification_material_background_media_default_color = 2131100643;

  public static final int notification_text_color = 2131100644;

  public static final int offer_ribbon_red = 2131100645;

  public static final int orange = 2131100646;

  public static final int orange1c = 2131100647;

  public static final int outside_day = 2131100648;

  public static final int pale_grey = 2131100649;

  public static final int pinkish_grey_two = 2131100651;

  public static final int place_autocomplete_prediction_primary_text = 2131100652;

  public static final int place_autocomplete_prediction_primary_text_highlight = 2131100653;

  public static final int place_autocomplete_prediction_secondary_text = 2131100654;

  public static final int place_autocomplete_search_hint = 2131100655;

  public static final int place_autocomplete_search_text = 2131100656;

  public static final int place_autocomplete_separator = 2131100657;

  public static final int playbackControlBackground = 2131100658;

  public static final int playerControlText = 2131100659;

  public static final int player_controller_bg = 2131100660;

  public static final int positive_50 = 2131100661;

  public static final int positive_60 = 2131100662;

  /**
   * The static block assigns 2131100663, between positive_60 (2131100662) and primaryDark
   * (2131100664). Many names below share this prefix, but this bare name is the only one among
   * them that is not a compile-time constant.
   */
  public static final int primary;

  /**
   * primaryDark and primaryDarker (2131100664, 2131100665) come before
   * primary_button_active_background (2131100666) because the uppercase D has a lower character
   * code than the underscore.
   */
  public static final int primaryDark = 2131100664;

  public static final int primaryDarker = 2131100665;

  public static final int primary_button_active_background = 2131100666;

  public static final int primary_button_active_text = 2131100667;

  public static final int primary_button_inactive_background = 2131100668;

  public static final int primary_button_inactive_text = 2131100669;

  public static final int primary_dark_material_dark = 2131100670;

  public static final int primary_dark_material_light = 2131100671;

  public static final int primary_light = 2131100672;

  public static final int primary_material_dark = 2131100673;

  public static final int primary_material_light = 2131100674;

  public static final int primary_new = 2131100675;

  public static final int primary_text_default_material_dark = 2131100676;

  public static final int primary_text_default_material_light = 2131100677;

  public static final int primary_text_disabled_material_dark = 2131100678;

  public static final int primary_text_disabled_material_light = 2131100679;

  public static final int pumpkin_orange = 2131100682;

  /**
   * pumpkin_orange_24 (2131100683) precedes pumpkin_orange_4 (2131100684) because the text "24"
   * sorts before "4".
   */
  public static final int pumpkin_orange_24 = 2131100683;

  public static final int pumpkin_orange_4 = 2131100684;

  public static final int purple_200 = 2131100685;

  public static final int purple_500 = 2131100686;

  public static final int purple_700 = 2131100687;

  public static final int quote_text = 2131100688;

  public static final int radio_button_checked_color = 2131100689;

  public static final int radio_button_unchecked_color = 2131100690;

  public static final int ratingcolor = 2131100691;

  public static final int red = 2131100692;

  public static final int red_border = 2131100693;

  public static final int red_d4 = 2131100694;

  public static final int red_dd = 2131100695;

  public static final int red_decline = 2131100696;

  public static final int red_f7 = 2131100697;

  public static final int red_fill = 2131100698;

  public static final int red_fill_light = 2131100699;

  public static final int red_toggle = 2131100701;

  public static final int remind_later_pressed = 2131100702;

  public static final int ripple_material_dark = 2131100704;

  public static final int ripple_material_light = 2131100705;

  public static final int rusty_orange = 2131100706;

  public static final int scratch_end_gradient = 2131100707;

  public static final int scratch_start_gradient = 2131100708;

  public static final int secondary_text_color = 2131100709;

  public static final int secondary_text_default_material_dark = 2131100710;

  public static final int secondary_text_default_material_light = 2131100711;

  public static final int secondary_text_disabled_material_dark = 2131100712;

  public static final int secondary_text_disabled_material_light = 2131100713;

  public static final int selected = 2131100714;

  /**
   * Set to 2131100715 by the static block, one above selected (2131100714). It has the same last
   * four digits as blue_bold's 2131099717 neighbourhood only by chance: the full values differ, so
   * compare whole ints, never just their low digits.
   */
  public static final int selected_border_color;

  /**
   * Assigned 2131100716, and shimmer below jumps to 2131100720. No field in this class holds
   * 2131100717 to 2131100719.
   */
  public static final int sepia;

  public static final int shimmer = 2131100720;

  /**
   * The static block gives it 2131100721, just below sky_blue_dark (2131100722).
   */
  public static final int sky_blue_3;

  public static final int sky_blue_dark = 2131100722;

  public static final int sky_blue_light = 2131100723;

  public static final int slot_selected_color = 2131100724;

  public static final int squash_two = 2131100725;

  public static final int statusbar_home = 2131100726;

  public static final int subscription_color = 2131100727;

  public static final int switch_thumb_disabled_material_dark = 2131100728;

  public static final int switch_thumb_disabled_material_light = 2131100729;

  public static final int switch_thumb_material_dark = 2131100730;

  public static final int switch_thumb_material_light = 2131100731;

  public static final int switch_thumb_normal_material_dark = 2131100732;

  public static final int switch_thumb_normal_material_light = 2131100733;

  public static final int teal_200 = 2131100734;

  public static final int teal_700 = 2131100735;

  public static final int text_grey_light = 2131100736;

  public static final int text_white = 2131100738;

  public static final int title_home = 2131100739;

  public static final int tomato_three = 2131100740;

  public static final int tomato_two = 2131100741;

  public static final int tooltip_background_dark = 2131100742;

  public static final int tooltip_background_light = 2131100743;

  public static final int transparent = 2131100744;

  /**
   * Set to 2131100745 by the static block, between transparent (2131100744) and tree_green_three
   * (2131100746).
   */
  public static final int tree_green;

  public static final int tree_green_three = 2131100746;

  public static final int uc_black = 2131100747;

  public static final int uc_black_1E = 2131100748;

  public static final int uc_black_30 = 2131100749;

  public static final int uc_black_40 = 2131100750;

  /**
   * Assigned 2131100751, between uc_black_40 (2131100750) and uc_black_60 (2131100752). In the
   * uc_black_ run, uc_black_1E (2131100748) sorts before uc_black_30 because the digit 1 precedes
   * 3.
   */
  public static final int uc_black_54;

  public static final int uc_black_60 = 2131100752;

  /**
   * Gets 2131100753 from the static block, just before uc_black_alpha_10 at 2131100754.
   */
  public static final int uc_black_87;

  public static final int uc_black_alpha_10 = 2131100754;

  public static final int uc_black_alpha_20 = 2131100755;

  public static final int uc_black_alpha_40 = 2131100756;

  public static final int uc_black_alpha_80 = 2131100757;

  public static final int uc_default_deselected_color = 2131100758;

  public static final int uc_default_screen_background = 2131100759;

  public static final int uc_error_color = 2131100760;

  public static final int uc_link_color = 2131100761;

  public static final int uc_primary_color = 2131100762;

  public static final int uc_white_alpha_40 = 2131100763;

  public static final int uc_white_alpha_50 = 2131100764;

  public static final int ucrop_color_active_aspect_ratio = 2131100765;

  public static final int ucrop_color_active_controls_color = 2131100766;

  public static final int ucrop_color_black = 2131100767;

  public static final int ucrop_color_blaze_orange = 2131100768;

  public static final int ucrop_color_crop_background = 2131100769;

  public static final int ucrop_color_default_crop_frame = 2131100770;

  public static final int ucrop_color_default_crop_grid = 2131100771;

  public static final int ucrop_color_default_dimmed = 2131100772;

  public static final int ucrop_color_default_logo = 2131100773;

  public static final int ucrop_color_ebony_clay = 2131100774;

  public static final int ucrop_color_heather = 2131100775;

  public static final int ucrop_color_inactive_aspect_ratio = 2131100776;

  public static final int ucrop_color_inactive_controls_color = 2131100777;

  public static final int ucrop_color_progress_wheel_line = 2131100778;

  public static final int ucrop_color_statusbar = 2131100779;

  public static final int ucrop_color_toolbar = 2131100780;

  public static final int ucrop_color_toolbar_widget = 2131100781;

  public static final int ucrop_color_white = 2131100782;

  public static final int ucrop_color_widget = 2131100783;

  public static final int ucrop_color_widget_active = 2131100784;

  public static final int ucrop_color_widget_background = 2131100785;

  public static final int ucrop_color_widget_rotate_angle = 2131100786;

  public static final int ucrop_color_widget_rotate_mid_line = 2131100787;

  public static final int ucrop_color_widget_text = 2131100788;

  public static final int ucrop_scale_text_view_selector = 2131100789;

  public static final int unfilled_star = 2131100790;

  /**
   * The three very_light_ fields are all blank finals, and the static block assigns them
   * 2131100792, 2131100793 and 2131100794. unfilled_star above holds 2131100790, and no field in
   * this class holds 2131100791.
   */
  public static final int very_light_blue;

  /**
   * Assigned 2131100793 in the static block, between very_light_blue and very_light_yellow.
   */
  public static final int very_light_pink;

  /**
   * Assigned 2131100794, one below video_buffer (2131100795).
   */
  public static final int very_light_yellow;

  public static final int video_buffer = 2131100795;

  public static final int video_progress = 2131100796;

  public static final int whatsapp = 2131100797;

  public static final int whatsapp_blue = 2131100798;

  /**
   * The static block sets 2131100799, between whatsapp_blue (2131100798) and white60 (2131100800).
   */
  public static final int white;

  /**
   * white60 comes before white_80 because the digit 6 sorts before the underscore. Its ID
   * 2131100800 sits below white_80's 2131100802, and no field in this class holds 2131100801.
   */
  public static final int white60 = 2131100800;

  public static final int white_80 = 2131100802;

  public static final int white_80_cc = 2131100803;

  public static final int white_e7 = 2131100804;

  public static final int white_f6 = 2131100805;

  public static final int white_transparent = 2131100806;

  public static final int whitish_blue = 2131100808;

  public static final int whitish_blue_2 = 2131100809;

  /**
   * windowBackground, at 2131100810, is the last field declared and the highest value in the
   * class.
   */
  public static final int windowBackground = 2131100810;

  // Assigned here so that these IDs are not inlined as compile-time constants.
  static {
    // This block runs once, when the class is first initialized, before any caller's read of these
    // fields returns. Java requires each blank final above to be assigned here exactly once:
    // dropping a line or duplicating one stops compilation. None of these statements reads another
    // field, so their order does not change any result.
    background = 2131099690;
    black54 = 2131099699;
    black87 = 2131099701;
    // 2131099721 is out of step with blue_green's place in the declarations. See its field for
    // where this value falls among the blue_ IDs.
    blue_green = 2131099721;
    coral_pink = 2131099802;
    cta_blue_light = 2131099804;
    dark_green = 2131099806;
    dark_red = 2131099810;
    disabled_text = 2131099860;
    grey_bd = 2131099910;
    grey_inactive = 2131099928;
    grey_label_background = 2131099930;
    light_blue_background = 2131099956;
    light_royal_blue = 2131099963;
    // Assigns the bare primary name. The primaryDark and primary_ fields keep their initializers
    // and stay compile-time constants.
    primary = 2131100663;
    selected_border_color = 2131100715;
    sepia = 2131100716;
    sky_blue_3 = 2131100721;
    tree_green = 2131100745;
    uc_black_54 = 2131100751;
    uc_black_87 = 2131100753;
    very_light_blue = 2131100792;
    very_light_pink = 2131100793;
    very_light_yellow = 2131100794;
    // The last assignment. After it, all 25 blank finals hold their IDs, and the class has no
    // further state to set.
    white = 2131100799;
  }
}

/*
 * Holds 1123 named int constants and nothing else: there are no methods, no mutable state and no
 * order of calls to respect, so callers only read fields. Every value has 0x7f06 as its high 16
 * bits, and only the low 16 bits differ. The names appear in character-code order, and the values
 * rise strictly along with them, from 0x7f060000 up to 0x7f06048a. Each field is static final with
 * a constant initializer, so Java copies the value into any code that reads it when that code is
 * compiled. Editing a value here therefore reaches a caller only after that caller is recompiled
 * as well.
 */
package com.welbevia.welbevia.login;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java gives it an
 * implicit public no-argument one, but an instance would carry no state because every field is
 * static. Read the fields through the class name. Every value is a distinct compile-time constant,
 * so any of them can serve as a case label in a switch over an int; Java rejects duplicate labels,
 * and distinct values keep that possible. The low halves span 0x0000 to 0x048a, which is 1163
 * slots, and 1123 of them are used. The 40 unused slots are spread through the list, so a missing
 * value does not mean a missing name.
 */
public final class ColorResources {
    /**
     * This is the first field and carries the lowest value, 0x7f060000. It sorts ahead of every
     * lowercase name because an uppercase A has a smaller character code than any lowercase
     * letter. A new name that begins with an uppercase letter would therefore also sort near the
     * top.
     */
    public static final int A400red = 0x7f060000;
    /**
     * The abc_ names take 25 consecutive values, from 0x7f060001 here through 0x7f060019 at
     * abc_tint_switch_track. The run has no holes, so counting lines from this one gives each
     * member's low half directly. For example, the tenth abc_ line,
     * abc_primary_text_disable_only_material_dark, holds 0x7f06000a.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static final int abc_btn_colored_text_material = 0x7f060004;
    public static final int abc_color_highlight_material = 0x7f060005;
    public static final int abc_decor_view_status_guard = 0x7f060006;
    public static final int abc_decor_view_status_guard_light = 0x7f060007;
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
    public static final int abc_primary_text_material_dark = 0x7f06000c;
    public static final int abc_primary_text_material_light = 0x7f06000d;
    public static final int abc_search_url_text = 0x7f06000e;
    public static final int abc_search_url_text_normal = 0x7f06000f;
    public static final int abc_search_url_text_pressed = 0x7f060010;
    public static final int abc_search_url_text_selected = 0x7f060011;
    public static final int abc_secondary_text_material_dark = 0x7f060012;
    public static final int abc_secondary_text_material_light = 0x7f060013;
    public static final int abc_tint_btn_checkable = 0x7f060014;
    public static final int abc_tint_default = 0x7f060015;
    public static final int abc_tint_edittext = 0x7f060016;
    public static final int abc_tint_seek_thumb = 0x7f060017;
    public static final int abc_tint_spinner = 0x7f060018;
    public static final int abc_tint_switch_track = 0x7f060019;
    /**
     * Right after the abc_ run, the value continues without a gap: abc_tint_switch_track holds
     * 0x7f060019 and this line holds 0x7f06001a.
     */
    public static final int accent_material_dark = 0x7f06001a;
    public static final int accent_material_light = 0x7f06001b;
    /**
     * The eleven ads_ constants run from 0x7f06001c to 0x7f060026 with no gaps. The numeric
     * suffixes sort as text, not as numbers, so ads_grey_100 falls between ads_grey_10 and
     * ads_grey_20. Its value, 0x7f06001d, sits between theirs as well. Anyone inserting a new
     * suffix should place it by character order, not by numeric size.
     */
    public static final int ads_grey_10 = 0x7f06001c;
    public static final int ads_grey_100 = 0x7f06001d;
    public static final int ads_grey_20 = 0x7f06001e;
    public static final int ads_grey_30 = 0x7f06001f;
    public static final int ads_grey_40 = 0x7f060020;
    public static final int ads_grey_50 = 0x7f060021;
    public static final int ads_grey_60 = 0x7f060022;
    public static final int ads_grey_70 = 0x7f060023;
    public static final int ads_grey_80 = 0x7f060024;
    public static final int ads_grey_90 = 0x7f060025;
    public static final int ads_interaction_50 = 0x7f060026;
    public static final int androidx_core_ripple_material_light = 0x7f060027;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060028;
    /**
     * Placement goes by character code, so autopay_blue comes after androidx_core_* because n
     * sorts before u. It also comes before background because a sorts before b.
     */
    public static final int autopay_blue = 0x7f060029;
    /**
     * The seven background names hold 0x7f06002a through 0x7f060030. The bare name comes first
     * because a shorter name that is a prefix of a longer one always sorts ahead of it.
     */
    public static final int background = 0x7f06002a;
    public static final int background_floating_material_dark = 0x7f06002b;
    public static final int background_floating_material_light = 0x7f06002c;
    public static final int background_green = 0x7f06002d;
    public static final int background_home_light = 0x7f06002e;
    public static final int background_material_dark = 0x7f06002f;
    public static final int background_material_light = 0x7f060030;
    /**
     * bg_whatsapp_green follows background_material_light because, at the second character, g
     * sorts after a. The values stay consecutive: 0x7f060030 is followed by 0x7f060031.
     */
    public static final int bg_whatsapp_green = 0x7f060031;
    /**
     * The black family runs from 0x7f060032 to 0x7f06003e but skips 0x7f060036 and 0x7f060037.
     * After black87 at 0x7f060035, the next value is black_21 at 0x7f060038.
     */
    public static final int black = 0x7f060032;
    /**
     * black54, black80 and black87 come before any black_ name because the digit 5 has a lower
     * character code than an underscore. The same rule places grey500 before grey_10 and white60
     * before white_80.
     */
    public static final int black54 = 0x7f060033;
    public static final int black80 = 0x7f060034;
    public static final int black87 = 0x7f060035;
    /**
     * This is the first value after a gap of two: the preceding value is 0x7f060035 and this one
     * is 0x7f060038. The difference of 3 means two low halves in this range have no field in this
     * class.
     */
    public static final int black_21 = 0x7f060038;
    public static final int black_42 = 0x7f060039;
    public static final int black_61 = 0x7f06003a;
    public static final int black_70 = 0x7f06003b;
    /**
     * The double underscore is part of the name as written. It sorts just before black_88_alpha
     * because the comparison is decided at the digit 7 versus 8, before either underscore is
     * reached.
     */
    public static final int black_87__87 = 0x7f06003c;
    public static final int black_88_alpha = 0x7f06003d;
    public static final int black_dd_75 = 0x7f06003e;
    /**
     * The blue family covers 0x7f06003f to 0x7f06004d. It is not a contiguous run, because blue_3a
     * holds 0x7f060042 and the next line, blue_bold, jumps to 0x7f060045.
     */
    public static final int blue = 0x7f06003f;
    public static final int blue_13 = 0x7f060040;
    public static final int blue_13ff = 0x7f060041;
    public static final int blue_3a = 0x7f060042;
    /**
     * This value is 3 above blue_3a's 0x7f060042, so 0x7f060043 and 0x7f060044 belong to no field
     * here.
     */
    public static final int blue_bold = 0x7f060045;
    public static final int blue_e6e = 0x7f060046;
    public static final int blue_f2f = 0x7f060047;
    public static final int blue_f9f = 0x7f060048;
    public static final int blue_green = 0x7f060049;
    public static final int blue_listing = 0x7f06004a;
    public static final int blue_load = 0x7f06004b;
    public static final int blue_shade = 0x7f06004c;
    public static final int blue_toggle = 0x7f06004d;
    /**
     * bluish_grey comes after every blue_ name because i sorts after e at the fifth character. It
     * holds 0x7f06004e, which continues the count from blue_toggle.
     */
    public static final int bluish_grey = 0x7f06004e;
    public static final int border_separator = 0x7f06004f;
    /**
     * Another gap appears here: border_separator holds 0x7f06004f and this line holds 0x7f060051,
     * so 0x7f060050 is unused.
     */
    public static final int bottom_navigation_bar_text_active = 0x7f060051;
    public static final int bottom_navigation_bar_text_inactive = 0x7f060052;
    /**
     * bright_blue holds 0x7f060054, one step past the gap at 0x7f060053, because the previous line
     * holds 0x7f060052.
     */
    public static final int bright_blue = 0x7f060054;
    /**
     * The six bright_foreground_* names hold 0x7f060055 through 0x7f06005a, pairing dark and light
     * variants one after another.
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f060055;
    public static final int bright_foreground_disabled_material_light = 0x7f060056;
    public static final int bright_foreground_inverse_material_dark = 0x7f060057;
    public static final int bright_foreground_inverse_material_light = 0x7f060058;
    public static final int bright_foreground_material_dark = 0x7f060059;
    public static final int bright_foreground_material_light = 0x7f06005a;
    /**
     * brown and its two suffixed forms come before browser_actions_* because n sorts before s at
     * the fifth character. This keeps brown_aplha, spelled as it stands, directly ahead of
     * browser_actions_bg_grey.
     */
    public static final int brown = 0x7f06005b;
    public static final int brown_91 = 0x7f06005c;
    public static final int brown_aplha = 0x7f06005d;
    /**
     * The four browser_actions_* values run from 0x7f06005e to 0x7f060061 without holes.
     */
    public static final int browser_actions_bg_grey = 0x7f06005e;
    public static final int browser_actions_divider_color = 0x7f06005f;
    public static final int browser_actions_text_color = 0x7f060060;
    public static final int browser_actions_title_color = 0x7f060061;
    public static final int butterscotch_two = 0x7f060062;
    public static final int button_material_dark = 0x7f060063;
    public static final int button_material_light = 0x7f060064;
    /**
     * The call_notification pair holds 0x7f060065 and 0x7f060066. card_shadow_1 then skips to
     * 0x7f060068.
     */
    public static final int call_notification_answer_color = 0x7f060065;
    public static final int call_notification_decline_color = 0x7f060066;
    /**
     * card_shadow_1 sorts ahead of cardview_* because an underscore has a lower code than the
     * letter v. The gap of one means 0x7f060067 is unused.
     */
    public static final int card_shadow_1 = 0x7f060068;
    public static final int cardview_dark_background = 0x7f060069;
    public static final int cardview_light_background = 0x7f06006a;
    public static final int cardview_shadow_end_color = 0x7f06006b;
    public static final int cardview_shadow_start_color = 0x7f06006c;
    /**
     * The two catalyst_* entries hold 0x7f06006d and 0x7f06006e, consecutive with the cardview_*
     * values just above.
     */
    public static final int catalyst_logbox_background = 0x7f06006d;
    public static final int catalyst_redbox_background = 0x7f06006e;
    public static final int charcoal_grey = 0x7f06006f;
    /**
     * colorAccent holds 0x7f060070, and colorPrimary jumps to 0x7f060073, so 0x7f060071 and
     * 0x7f060072 are unused. Names with inner capitals sort by their exact characters, so
     * colorAccent precedes colorPrimary, which precedes colorPrimaryDark.
     */
    public static final int colorAccent = 0x7f060070;
    public static final int colorPrimary = 0x7f060073;
    public static final int colorPrimaryDark = 0x7f060074;
    /**
     * The com_facebook_ block holds 20 consecutive values, from 0x7f060077 to 0x7f06008a. It
     * begins two past colorPrimaryDark's 0x7f060074, so 0x7f060075 and 0x7f060076 are unused.
     */
    public static final int com_facebook_blue = 0x7f060077;
    public static final int com_facebook_button_background_color = 0x7f060078;
    public static final int com_facebook_button_background_color_disabled = 0x7f060079;
    public static final int com_facebook_button_background_color_focused = 0x7f06007a;
    public static final int com_facebook_button_background_color_focused_disabled = 0x7f06007b;
    public static final int com_facebook_button_background_color_pressed = 0x7f06007c;
    public static final int com_facebook_button_background_color_selected = 0x7f06007d;
    public static final int com_facebook_button_border_color_focused = 0x7f06007e;
    /**
     * The login and silver variants are ordered purely by character codes, so
     * _login_background_color comes before _login_silver_background_color. Those in turn precede
     * _send_, because l sorts before s.
     */
    public static final int com_facebook_button_login_background_color = 0x7f06007f;
    public static final int com_facebook_button_login_silver_background_color = 0x7f060080;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f060081;
    public static final int com_facebook_button_send_background_color = 0x7f060082;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f060083;
    public static final int com_facebook_button_text_color = 0x7f060084;
    public static final int com_facebook_device_auth_text = 0x7f060085;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f060086;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f060087;
    public static final int com_facebook_likeview_text_color = 0x7f060088;
    public static final int com_facebook_messenger_blue = 0x7f060089;
    public static final int com_facebook_send_button_text_color = 0x7f06008a;
    /**
     * com_smart_login_code sits between the com_facebook_ and common_ groups because com_s sorts
     * after com_f. It also sorts before comm, since an underscore has a lower code than m.
     */
    public static final int com_smart_login_code = 0x7f06008b;
    /**
     * The eleven common_google_signin_btn_* values run from 0x7f06008c to 0x7f060096 with no
     * holes. The dark and light text sets each hold a base name followed by default, disabled,
     * focused and pressed.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f06008c;
    public static final int common_google_signin_btn_text_dark_default = 0x7f06008d;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f06008e;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f06008f;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060090;
    public static final int common_google_signin_btn_text_light = 0x7f060091;
    public static final int common_google_signin_btn_text_light_default = 0x7f060092;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f060093;
    public static final int common_google_signin_btn_text_light_focused = 0x7f060094;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f060095;
    public static final int common_google_signin_btn_tint = 0x7f060096;
    /**
     * coral holds 0x7f060098, leaving 0x7f060097 unused after common_google_signin_btn_tint's
     * 0x7f060096.
     */
    public static final int coral = 0x7f060098;
    public static final int coral_5 = 0x7f060099;
    public static final int coral_pink = 0x7f06009a;
    /**
     * The two cta_ entries hold 0x7f06009b and 0x7f06009c. The next name, dark_green, skips
     * 0x7f06009d.
     */
    public static final int cta_blue = 0x7f06009b;
    public static final int cta_blue_light = 0x7f06009c;
    public static final int dark_green = 0x7f06009e;
    public static final int dark_green_background = 0x7f06009f;
    public static final int dark_grey = 0x7f0600a0;
    public static final int dark_light_grey = 0x7f0600a1;
    public static final int dark_red = 0x7f0600a2;
    public static final int dark_sky_blue = 0x7f0600a3;
    public static final int dark_sky_blue_v2 = 0x7f0600a4;
    /**
     * The three default_circle_indicator_* values, 0x7f0600a5 to 0x7f0600a7, come before
     * default_text_color because c sorts before t.
     */
    public static final int default_circle_indicator_fill_color = 0x7f0600a5;
    public static final int default_circle_indicator_page_color = 0x7f0600a6;
    public static final int default_circle_indicator_stroke_color = 0x7f0600a7;
    public static final int default_text_color = 0x7f0600a8;
    /**
     * The design_ names occupy 38 consecutive values, from 0x7f0600a9 to 0x7f0600ce. Two parallel
     * sets of thirteen sit inside: design_dark_default_color_* from 0x7f0600ab and
     * design_default_color_* from 0x7f0600b8. Each set follows the same suffix order, so the
     * partner of a dark entry is always 13 higher, for example 0x7f0600ac and 0x7f0600b9 for the
     * two error names.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f0600a9;
    public static final int design_box_stroke_color = 0x7f0600aa;
    public static final int design_dark_default_color_background = 0x7f0600ab;
    public static final int design_dark_default_color_error = 0x7f0600ac;
    public static final int design_dark_default_color_on_background = 0x7f0600ad;
    public static final int design_dark_default_color_on_error = 0x7f0600ae;
    public static final int design_dark_default_color_on_primary = 0x7f0600af;
    public static final int design_dark_default_color_on_secondary = 0x7f0600b0;
    public static final int design_dark_default_color_on_surface = 0x7f0600b1;
    public static final int design_dark_default_color_primary = 0x7f0600b2;
    public static final int design_dark_default_color_primary_dark = 0x7f0600b3;
    public static final int design_dark_default_color_primary_variant = 0x7f0600b4;
    public static final int design_dark_default_color_secondary = 0x7f0600b5;
    public static final int design_dark_default_color_secondary_variant = 0x7f0600b6;
    public static final int design_dark_default_color_surface = 0x7f0600b7;
    public static final int design_default_color_background = 0x7f0600b8;
    public static final int design_default_color_error = 0x7f0600b9;
    public static final int design_default_color_on_background = 0x7f0600ba;
    public static final int design_default_color_on_error = 0x7f0600bb;
    public static final int design_default_color_on_primary = 0x7f0600bc;
    public static final int design_default_color_on_secondary = 0x7f0600bd;
    public static final int design_default_color_on_surface = 0x7f0600be;
    public static final int design_default_color_primary = 0x7f0600bf;
    public static final int design_default_color_primary_dark = 0x7f0600c0;
    public static final int design_default_color_primary_variant = 0x7f0600c1;
    public static final int design_default_color_secondary = 0x7f0600c2;
    public static final int design_default_color_secondary_variant = 0x7f0600c3;
    public static final int design_default_color_surface = 0x7f0600c4;
    public static final int design_error = 0x7f0600c5;
    /**
     * The seven design_fab_* shadow and stroke names hold 0x7f0600c6 through 0x7f0600cc. The three
     * shadow names sort by end, mid and start, which is alphabetical rather than positional.
     */
    public static final int design_fab_shadow_end_color = 0x7f0600c6;
    public static final int design_fab_shadow_mid_color = 0x7f0600c7;
    public static final int design_fab_shadow_start_color = 0x7f0600c8;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600c9;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600ca;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600cb;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600cc;
    public static final int design_icon_tint = 0x7f0600cd;
    public static final int design_snackbar_background_color = 0x7f0600ce;
    /**
     * The four dim_foreground_* values run from 0x7f0600cf to 0x7f0600d2. The disabled forms
     * precede the plain ones because d sorts before m.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f0600cf;
    public static final int dim_foreground_disabled_material_light = 0x7f0600d0;
    public static final int dim_foreground_material_dark = 0x7f0600d1;
    public static final int dim_foreground_material_light = 0x7f0600d2;
    public static final int disabled_color = 0x7f0600d3;
    public static final int disabled_text = 0x7f0600d4;
    public static final int dull_white = 0x7f0600d5;
    public static final int edit_text_hint = 0x7f0600d6;
    public static final int error_color_material_dark = 0x7f0600d7;
    public static final int error_color_material_light = 0x7f0600d8;
    /**
     * The eight exo_ names fill 0x7f0600d9 to 0x7f0600e0 without holes. opacity_60 precedes
     * opacity_70 by simple character order.
     */
    public static final int exo_black_opacity_60 = 0x7f0600d9;
    public static final int exo_black_opacity_70 = 0x7f0600da;
    public static final int exo_bottom_bar_background = 0x7f0600db;
    public static final int exo_edit_mode_background_color = 0x7f0600dc;
    public static final int exo_error_message_background_color = 0x7f0600dd;
    public static final int exo_styled_error_message_background = 0x7f0600de;
    public static final int exo_white = 0x7f0600df;
    public static final int exo_white_opacity_70 = 0x7f0600e0;
    /**
     * foreground_material_dark holds 0x7f0600e3, two past exo_white_opacity_70's 0x7f0600e0, so
     * 0x7f0600e1 and 0x7f0600e2 are unused.
     */
    public static final int foreground_material_dark = 0x7f0600e3;
    public static final int foreground_material_light = 0x7f0600e4;
    public static final int golden = 0x7f0600e5;
    public static final int gray = 0x7f0600e6;
    /**
     * gray_overlay holds 0x7f0600e9, which skips 0x7f0600e7 and 0x7f0600e8 after gray at
     * 0x7f0600e6.
     */
    public static final int gray_overlay = 0x7f0600e9;
    public static final int gray_pager = 0x7f0600ea;
    /**
     * The green family runs from 0x7f0600eb to 0x7f0600f5 with no holes. Suffixes that begin with
     * a digit, such as _1ab53a and _20, sort ahead of any lettered suffix.
     */
    public static final int green = 0x7f0600eb;
    public static final int green_1ab53a = 0x7f0600ec;
    public static final int green_20 = 0x7f0600ed;
    public static final int green_background_offer = 0x7f0600ee;
    public static final int green_border = 0x7f0600ef;
    public static final int green_ca = 0x7f0600f0;
    public static final int green_confirm = 0x7f0600f1;
    public static final int green_ffc = 0x7f0600f2;
    public static final int green_fill = 0x7f0600f3;
    public static final int green_fill_light = 0x7f0600f4;
    public static final int green_offer_text = 0x7f0600f5;
    /**
     * The grey family spans 0x7f0600f7 to 0x7f060122. 0x7f0600f6 just before it is unused, and the
     * family has two internal gaps, at 0x7f06010e and 0x7f060116.
     */
    public static final int grey = 0x7f0600f7;
    public static final int grey500 = 0x7f0600f8;
    public static final int grey_10 = 0x7f0600f9;
    public static final int grey_100 = 0x7f0600fa;
    public static final int grey_20 = 0x7f0600fb;
    public static final int grey_30 = 0x7f0600fc;
    /**
     * Numeric and lettered suffixes interleave by character code. grey_61, grey_62, grey_8c and
     * grey_9e all precede grey_active_slots because every digit sorts before every letter.
     */
    public static final int grey_50 = 0x7f0600fd;
    public static final int grey_61 = 0x7f0600fe;
    public static final int grey_62 = 0x7f0600ff;
    public static final int grey_8c = 0x7f060100;
    public static final int grey_9e = 0x7f060101;
    public static final int grey_active_slots = 0x7f060102;
    public static final int grey_b0b0b0 = 0x7f060103;
    public static final int grey_background = 0x7f060104;
    public static final int grey_background2 = 0x7f060105;
    public static final int grey_bd = 0x7f060106;
    public static final int grey_bg = 0x7f060107;
    public static final int grey_bg_dark = 0x7f060108;
    public static final int grey_bg_light = 0x7f060109;
    public static final int grey_blocked_slots = 0x7f06010a;
    public static final int grey_border = 0x7f06010b;
    public static final int grey_border_dark = 0x7f06010c;
    public static final int grey_border_light = 0x7f06010d;
    /**
     * grey_d4 holds 0x7f06010f. The previous line, grey_border_light, holds 0x7f06010d, so
     * 0x7f06010e has no field.
     */
    public static final int grey_d4 = 0x7f06010f;
    public static final int grey_dd = 0x7f060110;
    public static final int grey_dot = 0x7f060111;
    public static final int grey_e2 = 0x7f060112;
    public static final int grey_e4 = 0x7f060113;
    public static final int grey_e8 = 0x7f060114;
    public static final int grey_f1 = 0x7f060115;
    /**
     * grey_f8 holds 0x7f060117 after grey_f1's 0x7f060115, which leaves 0x7f060116 unused.
     */
    public static final int grey_f8 = 0x7f060117;
    public static final int grey_inactive = 0x7f060118;
    public static final int grey_inactive_button = 0x7f060119;
    public static final int grey_label_background = 0x7f06011a;
    public static final int grey_text = 0x7f06011b;
    /**
     * The grey_txt_* shades sort by full character sequence. darkerer, darkest and darkest_dark
     * follow grey_txt_dark because they extend that prefix, and light and mid_light come after
     * them.
     */
    public static final int grey_txt = 0x7f06011c;
    public static final int grey_txt_dark = 0x7f06011d;
    public static final int grey_txt_darkerer = 0x7f06011e;
    public static final int grey_txt_darkest = 0x7f06011f;
    public static final int grey_txt_darkest_dark = 0x7f060120;
    public static final int grey_txt_light = 0x7f060121;
    public static final int grey_txt_mid_light = 0x7f060122;
    /**
     * greyish_brown comes after every grey_ name because i sorts after an underscore. Its value,
     * 0x7f060123, continues directly from grey_txt_mid_light's 0x7f060122.
     */
    public static final int greyish_brown = 0x7f060123;
    public static final int greyish_brown_two = 0x7f060124;
    public static final int highlighted_text_material_dark = 0x7f060125;
    public static final int highlighted_text_material_light = 0x7f060126;
    public static final int inactive_text = 0x7f060127;
    /**
     * The nine interaction_* values run from 0x7f060128 to 0x7f060130. Their two-digit suffixes
     * happen to sort in both character and numeric order, unlike the ads_grey_ set, which includes
     * a three-digit 100.
     */
    public static final int interaction_10 = 0x7f060128;
    public static final int interaction_20 = 0x7f060129;
    public static final int interaction_30 = 0x7f06012a;
    public static final int interaction_40 = 0x7f06012b;
    public static final int interaction_50 = 0x7f06012c;
    public static final int interaction_60 = 0x7f06012d;
    public static final int interaction_70 = 0x7f06012e;
    public static final int interaction_80 = 0x7f06012f;
    public static final int interaction_90 = 0x7f060130;
    /**
     * light_blue holds 0x7f060131, and light_blue_background jumps to 0x7f060134, so 0x7f060132
     * and 0x7f060133 are unused.
     */
    public static final int light_blue = 0x7f060131;
    public static final int light_blue_background = 0x7f060134;
    public static final int light_gray_divider = 0x7f060135;
    public static final int light_green_e7ffd8 = 0x7f060136;
    public static final int light_green_f3fff3 = 0x7f060137;
    public static final int light_grey = 0x7f060138;
    public static final int light_purple_alpha_40 = 0x7f060139;
    /**
     * The light_royal_ names order as alpha, then blue, then blue_0f, blue_16 and blue_50. The
     * bare blue is a prefix of the suffixed ones, so it comes first.
     */
    public static final int light_royal_alpha = 0x7f06013a;
    public static final int light_royal_blue = 0x7f06013b;
    public static final int light_royal_blue_0f = 0x7f06013c;
    public static final int light_royal_blue_16 = 0x7f06013d;
    public static final int light_royal_blue_50 = 0x7f06013e;
    public static final int light_text_grey = 0x7f06013f;
    public static final int light_yellow = 0x7f060140;
    public static final int light_yellow_border = 0x7f060141;
    /**
     * lightish_red holds 0x7f060142. m3_appbar_overlay_color then skips to 0x7f060144, leaving
     * 0x7f060143 unused.
     */
    public static final int lightish_red = 0x7f060142;
    /**
     * The m3_ names form one unbroken run of 435 values, from 0x7f060144 here to 0x7f0602f6 at
     * m3_tonal_button_ripple_color_selector. Within it, the position of any member is its value
     * minus 0x7f060144, so m3_ref_palette_black at 0x7f060181 is member 61, counting from 0.
     */
    public static final int m3_appbar_overlay_color = 0x7f060144;
    public static final int m3_assist_chip_icon_tint_color = 0x7f060145;
    public static final int m3_assist_chip_stroke_color = 0x7f060146;
    public static final int m3_bottom_sheet_drag_handle_color = 0x7f060147;
    public static final int m3_button_background_color_selector = 0x7f060148;
    public static final int m3_button_foreground_color_selector = 0x7f060149;
    public static final int m3_button_outline_color_selector = 0x7f06014a;
    public static final int m3_button_ripple_color = 0x7f06014b;
    public static final int m3_button_ripple_color_selector = 0x7f06014c;
    public static final int m3_calendar_item_disabled_text = 0x7f06014d;
    public static final int m3_calendar_item_stroke_color = 0x7f06014e;
    public static final int m3_card_foreground_color = 0x7f06014f;
    public static final int m3_card_ripple_color = 0x7f060150;
    public static final int m3_card_stroke_color = 0x7f060151;
    public static final int m3_checkbox_button_icon_tint = 0x7f060152;
    public static final int m3_checkbox_button_tint = 0x7f060153;
    public static final int m3_chip_assist_text_color = 0x7f060154;
    public static final int m3_chip_background_color = 0x7f060155;
    public static final int m3_chip_ripple_color = 0x7f060156;
    public static final int m3_chip_stroke_color = 0x7f060157;
    public static final int m3_chip_text_color = 0x7f060158;
    /**
     * The m3_dark_* and m3_dynamic_* text entries hold 0x7f060159 through 0x7f060169. The dynamic
     * set mirrors the plain set with the same suffix order.
     */
    public static final int m3_dark_default_color_primary_text = 0x7f060159;
    public static final int m3_dark_default_color_secondary_text = 0x7f06015a;
    public static final int m3_dark_highlighted_text = 0x7f06015b;
    public static final int m3_dark_hint_foreground = 0x7f06015c;
    public static final int m3_dark_primary_text_disable_only = 0x7f06015d;
    public static final int m3_default_color_primary_text = 0x7f06015e;
    public static final int m3_default_color_secondary_text = 0x7f06015f;
    public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060160;
    public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060161;
    public static final int m3_dynamic_dark_highlighted_text = 0x7f060162;
    public static final int m3_dynamic_dark_hint_foreground = 0x7f060163;
    public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060164;
    public static final int m3_dynamic_default_color_primary_text = 0x7f060165;
    public static final int m3_dynamic_default_color_secondary_text = 0x7f060166;
    public static final int m3_dynamic_highlighted_text = 0x7f060167;
    public static final int m3_dynamic_hint_foreground = 0x7f060168;
    public static final int m3_dynamic_primary_text_disable_only = 0x7f060169;
    public static final int m3_efab_ripple_color_selector = 0x7f06016a;
    public static final int m3_elevated_chip_background_color = 0x7f06016b;
    public static final int m3_fab_efab_background_color_selector = 0x7f06016c;
    public static final int m3_fab_efab_foreground_color_selector = 0x7f06016d;
    public static final int m3_fab_ripple_color_selector = 0x7f06016e;
    public static final int m3_filled_icon_button_container_color_selector = 0x7f06016f;
    public static final int m3_highlighted_text = 0x7f060170;
    public static final int m3_hint_foreground = 0x7f060171;
    public static final int m3_icon_button_icon_color_selector = 0x7f060172;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060173;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060174;
    public static final int m3_navigation_bar_ripple_color_selector = 0x7f060175;
    public static final int m3_navigation_item_background_color = 0x7f060176;
    public static final int m3_navigation_item_icon_tint = 0x7f060177;
    public static final int m3_navigation_item_ripple_color = 0x7f060178;
    public static final int m3_navigation_item_text_color = 0x7f060179;
    public static final int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f06017a;
    public static final int m3_navigation_rail_item_with_indicator_label_tint = 0x7f06017b;
    public static final int m3_navigation_rail_ripple_color_selector = 0x7f06017c;
    public static final int m3_popupmenu_overlay_color = 0x7f06017d;
    public static final int m3_primary_text_disable_only = 0x7f06017e;
    public static final int m3_radiobutton_button_tint = 0x7f06017f;
    public static final int m3_radiobutton_ripple_tint = 0x7f060180;
    /**
     * The m3_ref_palette_ names take 178 consecutive values, from 0x7f060181 here to 0x7f060232 at
     * m3_ref_palette_white. The dynamic tones come first because d sorts before e, n, p, s and t.
     */
    public static final int m3_ref_palette_black = 0x7f060181;
    /**
     * Tone suffixes sort as text. That gives the order 0, 10, 100, 12, 17, 20, 22, 24, 30, 4, 40
     * and so on, not numeric order. For example, neutral100 sits at 0x7f060184 between neutral10
     * at 0x7f060183 and neutral12 at 0x7f060185, and neutral4 lands at 0x7f06018b between
     * neutral30 and neutral40.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060182;
    public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060183;
    public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060184;
    public static final int m3_ref_palette_dynamic_neutral12 = 0x7f060185;
    public static final int m3_ref_palette_dynamic_neutral17 = 0x7f060186;
    public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060187;
    public static final int m3_ref_palette_dynamic_neutral22 = 0x7f060188;
    public static final int m3_ref_palette_dynamic_neutral24 = 0x7f060189;
    public static final int m3_ref_palette_dynamic_neutral30 = 0x7f06018a;
    public static final int m3_ref_palette_dynamic_neutral4 = 0x7f06018b;
    public static final int m3_ref_palette_dynamic_neutral40 = 0x7f06018c;
    public static final int m3_ref_palette_dynamic_neutral50 = 0x7f06018d;
    public static final int m3_ref_palette_dynamic_neutral6 = 0x7f06018e;
    public static final int m3_ref_palette_dynamic_neutral60 = 0x7f06018f;
    public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060190;
    public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060191;
    public static final int m3_ref_palette_dynamic_neutral87 = 0x7f060192;
    public static final int m3_ref_palette_dynamic_neutral90 = 0x7f060193;
    public static final int m3_ref_palette_dynamic_neutral92 = 0x7f060194;
    public static final int m3_ref_palette_dynamic_neutral94 = 0x7f060195;
    public static final int m3_ref_palette_dynamic_neutral95 = 0x7f060196;
    public static final int m3_ref_palette_dynamic_neutral96 = 0x7f060197;
    public static final int m3_ref_palette_dynamic_neutral98 = 0x7f060198;
    public static final int m3_ref_palette_dynamic_neutral99 = 0x7f060199;
    /**
     * The neutral_variant tones follow every plain neutral tone because an underscore sorts after
     * every digit. neutral99 holds 0x7f060199 and neutral_variant0 holds 0x7f06019a.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06019a;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06019b;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06019c;
    public static final int m3_ref_palette_dynamic_neutral_variant12 = 0x7f06019d;
    public static final int m3_ref_palette_dynamic_neutral_variant17 = 0x7f06019e;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f06019f;
    public static final int m3_ref_palette_dynamic_neutral_variant22 = 0x7f0601a0;
    public static final int m3_ref_palette_dynamic_neutral_variant24 = 0x7f0601a1;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0601a2;
    public static final int m3_ref_palette_dynamic_neutral_variant4 = 0x7f0601a3;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0601a4;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0601a5;
    public static final int m3_ref_palette_dynamic_neutral_variant6 = 0x7f0601a6;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0601a7;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0601a8;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0601a9;
    public static final int m3_ref_palette_dynamic_neutral_variant87 = 0x7f0601aa;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0601ab;
    public static final int m3_ref_palette_dynamic_neutral_variant92 = 0x7f0601ac;
    public static final int m3_ref_palette_dynamic_neutral_variant94 = 0x7f0601ad;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0601ae;
    public static final int m3_ref_palette_dynamic_neutral_variant96 = 0x7f0601af;
    public static final int m3_ref_palette_dynamic_neutral_variant98 = 0x7f0601b0;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0601b1;
    /**
     * The primary, secondary and tertiary dynamic tone sets each hold 13 values, with no 12, 17,
     * 22 or 24 steps. primary99 ends at 0x7f0601be, secondary0 starts at 0x7f0601bf, and
     * tertiary99 ends at 0x7f0601d8.
     */
    public static final int m3_ref_palette_dynamic_primary0 = 0x7f0601b2;
    public static final int m3_ref_palette_dynamic_primary10 = 0x7f0601b3;
    public static final int m3_ref_palette_dynamic_primary100 = 0x7f0601b4;
    public static final int m3_ref_palette_dynamic_primary20 = 0x7f0601b5;
    public static final int m3_ref_palette_dynamic_primary30 = 0x7f0601b6;
    public static final int m3_ref_palette_dynamic_primary40 = 0x7f0601b7;
    public static final int m3_ref_palette_dynamic_primary50 = 0x7f0601b8;
    public static final int m3_ref_palette_dynamic_primary60 = 0x7f0601b9;
    public static final int m3_ref_palette_dynamic_primary70 = 0x7f0601ba;
    public static final int m3_ref_palette_dynamic_primary80 = 0x7f0601bb;
    public static final int m3_ref_palette_dynamic_primary90 = 0x7f0601bc;
    public static final int m3_ref_palette_dynamic_primary95 = 0x7f0601bd;
    public static final int m3_ref_palette_dynamic_primary99 = 0x7f0601be;
    public static final int m3_ref_palette_dynamic_secondary0 = 0x7f0601bf;
    public static final int m3_ref_palette_dynamic_secondary10 = 0x7f0601c0;
    public static final int m3_ref_palette_dynamic_secondary100 = 0x7f0601c1;
    public static final int m3_ref_palette_dynamic_secondary20 = 0x7f0601c2;
    public static final int m3_ref_palette_dynamic_secondary30 = 0x7f0601c3;
    public static final int m3_ref_palette_dynamic_secondary40 = 0x7f0601c4;
    public static final int m3_ref_palette_dynamic_secondary50 = 0x7f0601c5;
    public static final int m3_ref_palette_dynamic_secondary60 = 0x7f0601c6;
    public static final int m3_ref_palette_dynamic_secondary70 = 0x7f0601c7;
    public static final int m3_ref_palette_dynamic_secondary80 = 0x7f0601c8;
    public static final int m3_ref_palette_dynamic_secondary90 = 0x7f0601c9;
    public static final int m3_ref_palette_dynamic_secondary95 = 0x7f0601ca;
    public static final int m3_ref_palette_dynamic_secondary99 = 0x7f0601cb;
    public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f0601cc;
    public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f0601cd;
    public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f0601ce;
    public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f0601cf;
    public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f0601d0;
    public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f0601d1;
    public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f0601d2;
    public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f0601d3;
    public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f0601d4;
    public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f0601d5;
    public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f0601d6;
    public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f0601d7;
    public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f0601d8;
    /**
     * This begins the non-dynamic palette. Its error, neutral, neutral_variant, primary, secondary
     * and tertiary sets follow at 0x7f0601d9, 0x7f0601e6, 0x7f0601fe, 0x7f06020b, 0x7f060218 and
     * 0x7f060225. Here the neutral set has the extra 4, 6, 12, 17, 22, 24, 87, 92, 94, 96 and 98
     * tones, while neutral_variant has only 13.
     */
    public static final int m3_ref_palette_error0 = 0x7f0601d9;
    public static final int m3_ref_palette_error10 = 0x7f0601da;
    public static final int m3_ref_palette_error100 = 0x7f0601db;
    public static final int m3_ref_palette_error20 = 0x7f0601dc;
    public static final int m3_ref_palette_error30 = 0x7f0601dd;
    public static final int m3_ref_palette_error40 = 0x7f0601de;
    public static final int m3_ref_palette_error50 = 0x7f0601df;
    public static final int m3_ref_palette_error60 = 0x7f0601e0;
    public static final int m3_ref_palette_error70 = 0x7f0601e1;
    public static final int m3_ref_palette_error80 = 0x7f0601e2;
    public static final int m3_ref_palette_error90 = 0x7f0601e3;
    public static final int m3_ref_palette_error95 = 0x7f0601e4;
    public static final int m3_ref_palette_error99 = 0x7f0601e5;
    public static final int m3_ref_palette_neutral0 = 0x7f0601e6;
    public static final int m3_ref_palette_neutral10 = 0x7f0601e7;
    public static final int m3_ref_palette_neutral100 = 0x7f0601e8;
    public static final int m3_ref_palette_neutral12 = 0x7f0601e9;
    public static final int m3_ref_palette_neutral17 = 0x7f0601ea;
    public static final int m3_ref_palette_neutral20 = 0x7f0601eb;
    public static final int m3_ref_palette_neutral22 = 0x7f0601ec;
    public static final int m3_ref_palette_neutral24 = 0x7f0601ed;
    public static final int m3_ref_palette_neutral30 = 0x7f0601ee;
    public static final int m3_ref_palette_neutral4 = 0x7f0601ef;
    public static final int m3_ref_palette_neutral40 = 0x7f0601f0;
    public static final int m3_ref_palette_neutral50 = 0x7f0601f1;
    public static final int m3_ref_palette_neutral6 = 0x7f0601f2;
    public static final int m3_ref_palette_neutral60 = 0x7f0601f3;
    public static final int m3_ref_palette_neutral70 = 0x7f0601f4;
    public static final int m3_ref_palette_neutral80 = 0x7f0601f5;
    public static final int m3_ref_palette_neutral87 = 0x7f0601f6;
    public static final int m3_ref_palette_neutral90 = 0x7f0601f7;
    public static final int m3_ref_palette_neutral92 = 0x7f0601f8;
    public static final int m3_ref_palette_neutral94 = 0x7f0601f9;
    public static final int m3_ref_palette_neutral95 = 0x7f0601fa;
    public static final int m3_ref_palette_neutral96 = 0x7f0601fb;
    public static final int m3_ref_palette_neutral98 = 0x7f0601fc;
    public static final int m3_ref_palette_neutral99 = 0x7f0601fd;
    public static final int m3_ref_palette_neutral_variant0 = 0x7f0601fe;
    public static final int m3_ref_palette_neutral_variant10 = 0x7f0601ff;
    public static final int m3_ref_palette_neutral_variant100 = 0x7f060200;
    public static final int m3_ref_palette_neutral_variant20 = 0x7f060201;
    public static final int m3_ref_palette_neutral_variant30 = 0x7f060202;
    public static final int m3_ref_palette_neutral_variant40 = 0x7f060203;
    public static final int m3_ref_palette_neutral_variant50 = 0x7f060204;
    public static final int m3_ref_palette_neutral_variant60 = 0x7f060205;
    public static final int m3_ref_palette_neutral_variant70 = 0x7f060206;
    public static final int m3_ref_palette_neutral_variant80 = 0x7f060207;
    public static final int m3_ref_palette_neutral_variant90 = 0x7f060208;
    public static final int m3_ref_palette_neutral_variant95 = 0x7f060209;
    public static final int m3_ref_palette_neutral_variant99 = 0x7f06020a;
    public static final int m3_ref_palette_primary0 = 0x7f06020b;
    public static final int m3_ref_palette_primary10 = 0x7f06020c;
    public static final int m3_ref_palette_primary100 = 0x7f06020d;
    public static final int m3_ref_palette_primary20 = 0x7f06020e;
    public static final int m3_ref_palette_primary30 = 0x7f06020f;
    public static final int m3_ref_palette_primary40 = 0x7f060210;
    public static final int m3_ref_palette_primary50 = 0x7f060211;
    public static final int m3_ref_palette_primary60 = 0x7f060212;
    public static final int m3_ref_palette_primary70 = 0x7f060213;
    public static final int m3_ref_palette_primary80 = 0x7f060214;
    public static final int m3_ref_palette_primary90 = 0x7f060215;
    public static final int m3_ref_palette_primary95 = 0x7f060216;
    public static final int m3_ref_palette_primary99 = 0x7f060217;
    public static final int m3_ref_palette_secondary0 = 0x7f060218;
    public static final int m3_ref_palette_secondary10 = 0x7f060219;
    public static final int m3_ref_palette_secondary100 = 0x7f06021a;
    public static final int m3_ref_palette_secondary20 = 0x7f06021b;
    public static final int m3_ref_palette_secondary30 = 0x7f06021c;
    public static final int m3_ref_palette_secondary40 = 0x7f06021d;
    public static final int m3_ref_palette_secondary50 = 0x7f06021e;
    public static final int m3_ref_palette_secondary60 = 0x7f06021f;
    public static final int m3_ref_palette_secondary70 = 0x7f060220;
    public static final int m3_ref_palette_secondary80 = 0x7f060221;
    public static final int m3_ref_palette_secondary90 = 0x7f060222;
    public static final int m3_ref_palette_secondary95 = 0x7f060223;
    public static final int m3_ref_palette_secondary99 = 0x7f060224;
    public static final int m3_ref_palette_tertiary0 = 0x7f060225;
    public static final int m3_ref_palette_tertiary10 = 0x7f060226;
    public static final int m3_ref_palette_tertiary100 = 0x7f060227;
    public static final int m3_ref_palette_tertiary20 = 0x7f060228;
    public static final int m3_ref_palette_tertiary30 = 0x7f060229;
    public static final int m3_ref_palette_tertiary40 = 0x7f06022a;
    public static final int m3_ref_palette_tertiary50 = 0x7f06022b;
    public static final int m3_ref_palette_tertiary60 = 0x7f06022c;
    public static final int m3_ref_palette_tertiary70 = 0x7f06022d;
    public static final int m3_ref_palette_tertiary80 = 0x7f06022e;
    public static final int m3_ref_palette_tertiary90 = 0x7f06022f;
    public static final int m3_ref_palette_tertiary95 = 0x7f060230;
    public static final int m3_ref_palette_tertiary99 = 0x7f060231;
    public static final int m3_ref_palette_white = 0x7f060232;
    /**
     * The slider entries interleave plain and _legacy forms by character code, because the _legacy
     * suffix extends the plain name. Each legacy name therefore directly follows its plain twin,
     * for example active_track_color at 0x7f060235 and active_track_color_legacy at 0x7f060236.
     */
    public static final int m3_selection_control_ripple_color_selector = 0x7f060233;
    public static final int m3_simple_item_ripple_color = 0x7f060234;
    public static final int m3_slider_active_track_color = 0x7f060235;
    public static final int m3_slider_active_track_color_legacy = 0x7f060236;
    public static final int m3_slider_halo_color_legacy = 0x7f060237;
    public static final int m3_slider_inactive_track_color = 0x7f060238;
    public static final int m3_slider_inactive_track_color_legacy = 0x7f060239;
    public static final int m3_slider_thumb_color = 0x7f06023a;
    public static final int m3_slider_thumb_color_legacy = 0x7f06023b;
    public static final int m3_switch_thumb_tint = 0x7f06023c;
    public static final int m3_switch_track_tint = 0x7f06023d;
    /**
     * The m3_sys_color_ names take 160 consecutive values, from 0x7f06023e to 0x7f0602dd. They
     * group as dark, dynamic_dark, dynamic_light, dynamic fixed, light and plain fixed, in that
     * character order. dark and light each hold 34 names, so a dark entry at 0x7f06023e pairs with
     * the light entry 0x72 higher, at 0x7f0602b0.
     */
    public static final int m3_sys_color_dark_background = 0x7f06023e;
    public static final int m3_sys_color_dark_error = 0x7f06023f;
    public static final int m3_sys_color_dark_error_container = 0x7f060240;
    public static final int m3_sys_color_dark_inverse_on_surface = 0x7f060241;
    public static final int m3_sys_color_dark_inverse_primary = 0x7f060242;
    public static final int m3_sys_color_dark_inverse_surface = 0x7f060243;
    public static final int m3_sys_color_dark_on_background = 0x7f060244;
    public static final int m3_sys_color_dark_on_error = 0x7f060245;
    public static final int m3_sys_color_dark_on_error_container = 0x7f060246;
    public static final int m3_sys_color_dark_on_primary = 0x7f060247;
    public static final int m3_sys_color_dark_on_primary_container = 0x7f060248;
    public static final int m3_sys_color_dark_on_secondary = 0x7f060249;
    public static final int m3_sys_color_dark_on_secondary_container = 0x7f06024a;
    public static final int m3_sys_color_dark_on_surface = 0x7f06024b;
    public static final int m3_sys_color_dark_on_surface_variant = 0x7f06024c;
    public static final int m3_sys_color_dark_on_tertiary = 0x7f06024d;
    public static final int m3_sys_color_dark_on_tertiary_container = 0x7f06024e;
    public static final int m3_sys_color_dark_outline = 0x7f06024f;
    public static final int m3_sys_color_dark_outline_variant = 0x7f060250;
    public static final int m3_sys_color_dark_primary = 0x7f060251;
    public static final int m3_sys_color_dark_primary_container = 0x7f060252;
    public static final int m3_sys_color_dark_secondary = 0x7f060253;
    public static final int m3_sys_color_dark_secondary_container = 0x7f060254;
    public static final int m3_sys_color_dark_surface = 0x7f060255;
    /**
     * The surface names order as surface, surface_bright, surface_container, then _high, _highest,
     * _low and _lowest, then surface_dim and surface_variant. Each shorter name precedes the
     * longer ones that extend it.
     */
    public static final int m3_sys_color_dark_surface_bright = 0x7f060256;
    public static final int m3_sys_color_dark_surface_container = 0x7f060257;
    public static final int m3_sys_color_dark_surface_container_high = 0x7f060258;
    public static final int m3_sys_color_dark_surface_container_highest = 0x7f060259;
    public static final int m3_sys_color_dark_surface_container_low = 0x7f06025a;
    public static final int m3_sys_color_dark_surface_container_lowest = 0x7f06025b;
    public static final int m3_sys_color_dark_surface_dim = 0x7f06025c;
    public static final int m3_sys_color_dark_surface_variant = 0x7f06025d;
    public static final int m3_sys_color_dark_tertiary = 0x7f06025e;
    public static final int m3_sys_color_dark_tertiary_container = 0x7f06025f;
    /**
     * The dynamic_dark set starts at 0x7f060260, exactly 34 past dark_background's 0x7f06023e. The
     * dynamic_light set starts 34 further on, at 0x7f060282, so the same suffix sits at a fixed
     * distance in each set.
     */
    public static final int m3_sys_color_dynamic_dark_background = 0x7f060260;
    public static final int m3_sys_color_dynamic_dark_error = 0x7f060261;
    public static final int m3_sys_color_dynamic_dark_error_container = 0x7f060262;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060263;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060264;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060265;
    public static final int m3_sys_color_dynamic_dark_on_background = 0x7f060266;
    public static final int m3_sys_color_dynamic_dark_on_error = 0x7f060267;
    public static final int m3_sys_color_dynamic_dark_on_error_container = 0x7f060268;
    public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f060269;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f06026a;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f06026b;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06026c;
    public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f06026d;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f06026e;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f06026f;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060270;
    public static final int m3_sys_color_dynamic_dark_outline = 0x7f060271;
    public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f060272;
    public static final int m3_sys_color_dynamic_dark_primary = 0x7f060273;
    public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060274;
    public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060275;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060276;
    public static final int m3_sys_color_dynamic_dark_surface = 0x7f060277;
    public static final int m3_sys_color_dynamic_dark_surface_bright = 0x7f060278;
    public static final int m3_sys_color_dynamic_dark_surface_container = 0x7f060279;
    public static final int m3_sys_color_dynamic_dark_surface_container_high = 0x7f06027a;
    public static final int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f06027b;
    public static final int m3_sys_color_dynamic_dark_surface_container_low = 0x7f06027c;
    public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f06027d;
    public static final int m3_sys_color_dynamic_dark_surface_dim = 0x7f06027e;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f06027f;
    public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f060280;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060281;
    public static final int m3_sys_color_dynamic_light_background = 0x7f060282;
    public static final int m3_sys_color_dynamic_light_error = 0x7f060283;
    public static final int m3_sys_color_dynamic_light_error_container = 0x7f060284;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060285;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060286;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f060287;
    public static final int m3_sys_color_dynamic_light_on_background = 0x7f060288;
    public static final int m3_sys_color_dynamic_light_on_error = 0x7f060289;
    public static final int m3_sys_color_dynamic_light_on_error_container = 0x7f06028a;
    public static final int m3_sys_color_dynamic_light_on_primary = 0x7f06028b;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f06028c;
    public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f06028d;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f06028e;
    public static final int m3_sys_color_dynamic_light_on_surface = 0x7f06028f;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060290;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060291;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060292;
    public static final int m3_sys_color_dynamic_light_outline = 0x7f060293;
    public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f060294;
    public static final int m3_sys_color_dynamic_light_primary = 0x7f060295;
    public static final int m3_sys_color_dynamic_light_primary_container = 0x7f060296;
    public static final int m3_sys_color_dynamic_light_secondary = 0x7f060297;
    public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060298;
    public static final int m3_sys_color_dynamic_light_surface = 0x7f060299;
    public static final int m3_sys_color_dynamic_light_surface_bright = 0x7f06029a;
    public static final int m3_sys_color_dynamic_light_surface_container = 0x7f06029b;
    public static final int m3_sys_color_dynamic_light_surface_container_high = 0x7f06029c;
    public static final int m3_sys_color_dynamic_light_surface_container_highest = 0x7f06029d;
    public static final int m3_sys_color_dynamic_light_surface_container_low = 0x7f06029e;
    public static final int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f06029f;
    public static final int m3_sys_color_dynamic_light_surface_dim = 0x7f0602a0;
    public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f0602a1;
    public static final int m3_sys_color_dynamic_light_tertiary = 0x7f0602a2;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f0602a3;
    /**
     * The twelve dynamic fixed names, from 0x7f0602a4 to 0x7f0602af, sort after dynamic_light
     * because o and p follow l. The on_* forms come before primary_fixed because o sorts before p.
     */
    public static final int m3_sys_color_dynamic_on_primary_fixed = 0x7f0602a4;
    public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f0602a5;
    public static final int m3_sys_color_dynamic_on_secondary_fixed = 0x7f0602a6;
    public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f0602a7;
    public static final int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f0602a8;
    public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f0602a9;
    public static final int m3_sys_color_dynamic_primary_fixed = 0x7f0602aa;
    public static final int m3_sys_color_dynamic_primary_fixed_dim = 0x7f0602ab;
    public static final int m3_sys_color_dynamic_secondary_fixed = 0x7f0602ac;
    public static final int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f0602ad;
    public static final int m3_sys_color_dynamic_tertiary_fixed = 0x7f0602ae;
    public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f0602af;
    public static final int m3_sys_color_light_background = 0x7f0602b0;
    public static final int m3_sys_color_light_error = 0x7f0602b1;
    public static final int m3_sys_color_light_error_container = 0x7f0602b2;
    public static final int m3_sys_color_light_inverse_on_surface = 0x7f0602b3;
    public static final int m3_sys_color_light_inverse_primary = 0x7f0602b4;
    public static final int m3_sys_color_light_inverse_surface = 0x7f0602b5;
    public static final int m3_sys_color_light_on_background = 0x7f0602b6;
    public static final int m3_sys_color_light_on_error = 0x7f0602b7;
    public static final int m3_sys_color_light_on_error_container = 0x7f0602b8;
    public static final int m3_sys_color_light_on_primary = 0x7f0602b9;
    public static final int m3_sys_color_light_on_primary_container = 0x7f0602ba;
    public static final int m3_sys_color_light_on_secondary = 0x7f0602bb;
    public static final int m3_sys_color_light_on_secondary_container = 0x7f0602bc;
    public static final int m3_sys_color_light_on_surface = 0x7f0602bd;
    public static final int m3_sys_color_light_on_surface_variant = 0x7f0602be;
    public static final int m3_sys_color_light_on_tertiary = 0x7f0602bf;
    public static final int m3_sys_color_light_on_tertiary_container = 0x7f0602c0;
    public static final int m3_sys_color_light_outline = 0x7f0602c1;
    public static final int m3_sys_color_light_outline_variant = 0x7f0602c2;
    public static final int m3_sys_color_light_primary = 0x7f0602c3;
    public static final int m3_sys_color_light_primary_container = 0x7f0602c4;
    public static final int m3_sys_color_light_secondary = 0x7f0602c5;
    public static final int m3_sys_color_light_secondary_container = 0x7f0602c6;
    public static final int m3_sys_color_light_surface = 0x7f0602c7;
    public static final int m3_sys_color_light_surface_bright = 0x7f0602c8;
    public static final int m3_sys_color_light_surface_container = 0x7f0602c9;
    public static final int m3_sys_color_light_surface_container_high = 0x7f0602ca;
    public static final int m3_sys_color_light_surface_container_highest = 0x7f0602cb;
    public static final int m3_sys_color_light_surface_container_low = 0x7f0602cc;
    public static final int m3_sys_color_light_surface_container_lowest = 0x7f0602cd;
    public static final int m3_sys_color_light_surface_dim = 0x7f0602ce;
    public static final int m3_sys_color_light_surface_variant = 0x7f0602cf;
    public static final int m3_sys_color_light_tertiary = 0x7f0602d0;
    public static final int m3_sys_color_light_tertiary_container = 0x7f0602d1;
    /**
     * The twelve plain fixed names repeat the suffix order of the dynamic fixed set, from
     * 0x7f0602d2 to 0x7f0602dd. Each sits 0x2e above its dynamic counterpart, for example
     * on_primary_fixed at 0x7f0602a4 and 0x7f0602d2.
     */
    public static final int m3_sys_color_on_primary_fixed = 0x7f0602d2;
    public static final int m3_sys_color_on_primary_fixed_variant = 0x7f0602d3;
    public static final int m3_sys_color_on_secondary_fixed = 0x7f0602d4;
    public static final int m3_sys_color_on_secondary_fixed_variant = 0x7f0602d5;
    public static final int m3_sys_color_on_tertiary_fixed = 0x7f0602d6;
    public static final int m3_sys_color_on_tertiary_fixed_variant = 0x7f0602d7;
    public static final int m3_sys_color_primary_fixed = 0x7f0602d8;
    public static final int m3_sys_color_primary_fixed_dim = 0x7f0602d9;
    public static final int m3_sys_color_secondary_fixed = 0x7f0602da;
    public static final int m3_sys_color_secondary_fixed_dim = 0x7f0602db;
    public static final int m3_sys_color_tertiary_fixed = 0x7f0602dc;
    public static final int m3_sys_color_tertiary_fixed_dim = 0x7f0602dd;
    /**
     * The m3_tabs_, m3_text_button_, m3_textfield_ and m3_timepicker_ entries continue the m3_ run
     * without holes up to 0x7f0602f5. The secondary forms directly follow their plain names.
     */
    public static final int m3_tabs_icon_color = 0x7f0602de;
    public static final int m3_tabs_icon_color_secondary = 0x7f0602df;
    public static final int m3_tabs_ripple_color = 0x7f0602e0;
    public static final int m3_tabs_ripple_color_secondary = 0x7f0602e1;
    public static final int m3_tabs_text_color = 0x7f0602e2;
    public static final int m3_tabs_text_color_secondary = 0x7f0602e3;
    public static final int m3_text_button_background_color_selector = 0x7f0602e4;
    public static final int m3_text_button_foreground_color_selector = 0x7f0602e5;
    public static final int m3_text_button_ripple_color_selector = 0x7f0602e6;
    public static final int m3_textfield_filled_background_color = 0x7f0602e7;
    public static final int m3_textfield_indicator_text_color = 0x7f0602e8;
    public static final int m3_textfield_input_text_color = 0x7f0602e9;
    public static final int m3_textfield_label_color = 0x7f0602ea;
    public static final int m3_textfield_stroke_color = 0x7f0602eb;
    public static final int m3_timepicker_button_background_color = 0x7f0602ec;
    public static final int m3_timepicker_button_ripple_color = 0x7f0602ed;
    public static final int m3_timepicker_button_text_color = 0x7f0602ee;
    public static final int m3_timepicker_clock_text_color = 0x7f0602ef;
    public static final int m3_timepicker_display_background_color = 0x7f0602f0;
    public static final int m3_timepicker_display_ripple_color = 0x7f0602f1;
    public static final int m3_timepicker_display_text_color = 0x7f0602f2;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f0602f3;
    public static final int m3_timepicker_secondary_text_button_text_color = 0x7f0602f4;
    public static final int m3_timepicker_time_input_stroke_color = 0x7f0602f5;
    public static final int m3_tonal_button_ripple_color_selector = 0x7f0602f6;
    /**
     * map_icon_background holds 0x7f0602f7, the first value after the m3_ run. The next line skips
     * 0x7f0602f8.
     */
    public static final int map_icon_background = 0x7f0602f7;
    /**
     * The material_ names take 164 consecutive values, from 0x7f0602f9 here to 0x7f06039c at
     * material_timepicker_modebutton_tint. The numeric blue_grey and deep_teal suffixes sort as
     * text, which matches numeric order only because they share the same digit count.
     */
    public static final int material_blue_grey_800 = 0x7f0602f9;
    public static final int material_blue_grey_900 = 0x7f0602fa;
    public static final int material_blue_grey_950 = 0x7f0602fb;
    public static final int material_cursor_color = 0x7f0602fc;
    public static final int material_deep_teal_200 = 0x7f0602fd;
    public static final int material_deep_teal_500 = 0x7f0602fe;
    public static final int material_divider_color = 0x7f0602ff;
    /**
     * The material_dynamic_ names take 73 values, from 0x7f060300 to 0x7f060348. Eight color_
     * error entries come first, then neutral, neutral_variant, primary, secondary and tertiary
     * tone sets of 13 each. 8 plus 5 times 13 gives the 73.
     */
    public static final int material_dynamic_color_dark_error = 0x7f060300;
    public static final int material_dynamic_color_dark_error_container = 0x7f060301;
    public static final int material_dynamic_color_dark_on_error = 0x7f060302;
    public static final int material_dynamic_color_dark_on_error_container = 0x7f060303;
    public static final int material_dynamic_color_light_error = 0x7f060304;
    public static final int material_dynamic_color_light_error_container = 0x7f060305;
    public static final int material_dynamic_color_light_on_error = 0x7f060306;
    public static final int material_dynamic_color_light_on_error_container = 0x7f060307;
    /**
     * Within each set, tones sort as text: 0, 10, 100, 20 and onward to 99. For example,
     * neutral100 holds 0x7f06030a between neutral10 at 0x7f060309 and neutral20 at 0x7f06030b.
     */
    public static final int material_dynamic_neutral0 = 0x7f060308;
    public static final int material_dynamic_neutral10 = 0x7f060309;
    public static final int material_dynamic_neutral100 = 0x7f06030a;
    public static final int material_dynamic_neutral20 = 0x7f06030b;
    public static final int material_dynamic_neutral30 = 0x7f06030c;
    public static final int material_dynamic_neutral40 = 0x7f06030d;
    public static final int material_dynamic_neutral50 = 0x7f06030e;
    public static final int material_dynamic_neutral60 = 0x7f06030f;
    public static final int material_dynamic_neutral70 = 0x7f060310;
    public static final int material_dynamic_neutral80 = 0x7f060311;
    public static final int material_dynamic_neutral90 = 0x7f060312;
    public static final int material_dynamic_neutral95 = 0x7f060313;
    public static final int material_dynamic_neutral99 = 0x7f060314;
    public static final int material_dynamic_neutral_variant0 = 0x7f060315;
    public static final int material_dynamic_neutral_variant10 = 0x7f060316;
    public static final int material_dynamic_neutral_variant100 = 0x7f060317;
    public static final int material_dynamic_neutral_variant20 = 0x7f060318;
    public static final int material_dynamic_neutral_variant30 = 0x7f060319;
    public static final int material_dynamic_neutral_variant40 = 0x7f06031a;
    public static final int material_dynamic_neutral_variant50 = 0x7f06031b;
    public static final int material_dynamic_neutral_variant60 = 0x7f06031c;
    public static final int material_dynamic_neutral_variant70 = 0x7f06031d;
    public static final int material_dynamic_neutral_variant80 = 0x7f06031e;
    public static final int material_dynamic_neutral_variant90 = 0x7f06031f;
    public static final int material_dynamic_neutral_variant95 = 0x7f060320;
    public static final int material_dynamic_neutral_variant99 = 0x7f060321;
    public static final int material_dynamic_primary0 = 0x7f060322;
    public static final int material_dynamic_primary10 = 0x7f060323;
    public static final int material_dynamic_primary100 = 0x7f060324;
    public static final int material_dynamic_primary20 = 0x7f060325;
    public static final int material_dynamic_primary30 = 0x7f060326;
    public static final int material_dynamic_primary40 = 0x7f060327;
    public static final int material_dynamic_primary50 = 0x7f060328;
    public static final int material_dynamic_primary60 = 0x7f060329;
    public static final int material_dynamic_primary70 = 0x7f06032a;
    public static final int material_dynamic_primary80 = 0x7f06032b;
    public static final int material_dynamic_primary90 = 0x7f06032c;
    public static final int material_dynamic_primary95 = 0x7f06032d;
    public static final int material_dynamic_primary99 = 0x7f06032e;
    public static final int material_dynamic_secondary0 = 0x7f06032f;
    public static final int material_dynamic_secondary10 = 0x7f060330;
    public static final int material_dynamic_secondary100 = 0x7f060331;
    public static final int material_dynamic_secondary20 = 0x7f060332;
    public static final int material_dynamic_secondary30 = 0x7f060333;
    public static final int material_dynamic_secondary40 = 0x7f060334;
    public static final int material_dynamic_secondary50 = 0x7f060335;
    public static final int material_dynamic_secondary60 = 0x7f060336;
    public static final int material_dynamic_secondary70 = 0x7f060337;
    public static final int material_dynamic_secondary80 = 0x7f060338;
    public static final int material_dynamic_secondary90 = 0x7f060339;
    public static final int material_dynamic_secondary95 = 0x7f06033a;
    public static final int material_dynamic_secondary99 = 0x7f06033b;
    public static final int material_dynamic_tertiary0 = 0x7f06033c;
    public static final int material_dynamic_tertiary10 = 0x7f06033d;
    public static final int material_dynamic_tertiary100 = 0x7f06033e;
    public static final int material_dynamic_tertiary20 = 0x7f06033f;
    public static final int material_dynamic_tertiary30 = 0x7f060340;
    public static final int material_dynamic_tertiary40 = 0x7f060341;
    public static final int material_dynamic_tertiary50 = 0x7f060342;
    public static final int material_dynamic_tertiary60 = 0x7f060343;
    public static final int material_dynamic_tertiary70 = 0x7f060344;
    public static final int material_dynamic_tertiary80 = 0x7f060345;
    public static final int material_dynamic_tertiary90 = 0x7f060346;
    public static final int material_dynamic_tertiary95 = 0x7f060347;
    public static final int material_dynamic_tertiary99 = 0x7f060348;
    /**
     * The material_grey_ suffixes sort as text. That puts 50 after 300 and before 600 while 850
     * follows 800, giving values 0x7f060349 to 0x7f06034f.
     */
    public static final int material_grey_100 = 0x7f060349;
    public static final int material_grey_300 = 0x7f06034a;
    public static final int material_grey_50 = 0x7f06034b;
    public static final int material_grey_600 = 0x7f06034c;
    public static final int material_grey_800 = 0x7f06034d;
    public static final int material_grey_850 = 0x7f06034e;
    public static final int material_grey_900 = 0x7f06034f;
    public static final int material_harmonized_color_error = 0x7f060350;
    public static final int material_harmonized_color_error_container = 0x7f060351;
    public static final int material_harmonized_color_on_error = 0x7f060352;
    public static final int material_harmonized_color_on_error_container = 0x7f060353;
    /**
     * The nine on_background, on_primary and on_surface emphasis entries each run disabled,
     * emphasis_high_type, emphasis_medium, because d sorts before e. material_on_surface_stroke
     * follows at 0x7f06035d.
     */
    public static final int material_on_background_disabled = 0x7f060354;
    public static final int material_on_background_emphasis_high_type = 0x7f060355;
    public static final int material_on_background_emphasis_medium = 0x7f060356;
    public static final int material_on_primary_disabled = 0x7f060357;
    public static final int material_on_primary_emphasis_high_type = 0x7f060358;
    public static final int material_on_primary_emphasis_medium = 0x7f060359;
    public static final int material_on_surface_disabled = 0x7f06035a;
    public static final int material_on_surface_emphasis_high_type = 0x7f06035b;
    public static final int material_on_surface_emphasis_medium = 0x7f06035c;
    public static final int material_on_surface_stroke = 0x7f06035d;
    /**
     * The material_personalized_ names take 52 values, from 0x7f06035e to 0x7f060391. The two
     * double-underscore names lead because an underscore sorts before c. The remaining color_,
     * hint_, primary_inverse_ and primary_text_ names follow in character order.
     */
    public static final int material_personalized__highlighted_text = 0x7f06035e;
    public static final int material_personalized__highlighted_text_inverse = 0x7f06035f;
    public static final int material_personalized_color_background = 0x7f060360;
    public static final int material_personalized_color_control_activated = 0x7f060361;
    public static final int material_personalized_color_control_highlight = 0x7f060362;
    public static final int material_personalized_color_control_normal = 0x7f060363;
    public static final int material_personalized_color_error = 0x7f060364;
    public static final int material_personalized_color_error_container = 0x7f060365;
    public static final int material_personalized_color_on_background = 0x7f060366;
    public static final int material_personalized_color_on_error = 0x7f060367;
    public static final int material_personalized_color_on_error_container = 0x7f060368;
    public static final int material_personalized_color_on_primary = 0x7f060369;
    public static final int material_personalized_color_on_primary_container = 0x7f06036a;
    public static final int material_personalized_color_on_secondary = 0x7f06036b;
    public static final int material_personalized_color_on_secondary_container = 0x7f06036c;
    public static final int material_personalized_color_on_surface = 0x7f06036d;
    public static final int material_personalized_color_on_surface_inverse = 0x7f06036e;
    public static final int material_personalized_color_on_surface_variant = 0x7f06036f;
    public static final int material_personalized_color_on_tertiary = 0x7f060370;
    public static final int material_personalized_color_on_tertiary_container = 0x7f060371;
    public static final int material_personalized_color_outline = 0x7f060372;
    public static final int material_personalized_color_outline_variant = 0x7f060373;
    public static final int material_personalized_color_primary = 0x7f060374;
    public static final int material_personalized_color_primary_container = 0x7f060375;
    public static final int material_personalized_color_primary_inverse = 0x7f060376;
    public static final int material_personalized_color_primary_text = 0x7f060377;
    public static final int material_personalized_color_primary_text_inverse = 0x7f060378;
    public static final int material_personalized_color_secondary = 0x7f060379;
    public static final int material_personalized_color_secondary_container = 0x7f06037a;
    public static final int material_personalized_color_secondary_text = 0x7f06037b;
    public static final int material_personalized_color_secondary_text_inverse = 0x7f06037c;
    public static final int material_personalized_color_surface = 0x7f06037d;
    public static final int material_personalized_color_surface_bright = 0x7f06037e;
    public static final int material_personalized_color_surface_container = 0x7f06037f;
    public static final int material_personalized_color_surface_container_high = 0x7f060380;
    public static final int material_personalized_color_surface_container_highest = 0x7f060381;
    public static final int material_personalized_color_surface_container_low = 0x7f060382;
    public static final int material_personalized_color_surface_container_lowest = 0x7f060383;
    public static final int material_personalized_color_surface_dim = 0x7f060384;
    public static final int material_personalized_color_surface_inverse = 0x7f060385;
    public static final int material_personalized_color_surface_variant = 0x7f060386;
    public static final int material_personalized_color_tertiary = 0x7f060387;
    public static final int material_personalized_color_tertiary_container = 0x7f060388;
    public static final int material_personalized_color_text_hint_foreground_inverse = 0x7f060389;
    public static final int material_personalized_color_text_primary_inverse = 0x7f06038a;
    public static final int material_personalized_color_text_primary_inverse_disable_only = 0x7f06038b;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f06038c;
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f06038d;
    public static final int material_personalized_hint_foreground = 0x7f06038e;
    public static final int material_personalized_hint_foreground_inverse = 0x7f06038f;
    public static final int material_personalized_primary_inverse_text_disable_only = 0x7f060390;
    public static final int material_personalized_primary_text_disable_only = 0x7f060391;
    /**
     * The six material_slider_ values, 0x7f060392 to 0x7f060397, order active before halo,
     * inactive and thumb. The five material_timepicker_ values continue directly to 0x7f06039c.
     */
    public static final int material_slider_active_tick_marks_color = 0x7f060392;
    public static final int material_slider_active_track_color = 0x7f060393;
    public static final int material_slider_halo_color = 0x7f060394;
    public static final int material_slider_inactive_tick_marks_color = 0x7f060395;
    public static final int material_slider_inactive_track_color = 0x7f060396;
    public static final int material_slider_thumb_color = 0x7f060397;
    public static final int material_timepicker_button_background = 0x7f060398;
    public static final int material_timepicker_button_stroke = 0x7f060399;
    public static final int material_timepicker_clock_text_color = 0x7f06039a;
    public static final int material_timepicker_clockface = 0x7f06039b;
    public static final int material_timepicker_modebutton_tint = 0x7f06039c;
    /**
     * message_background_color holds 0x7f06039f, which skips 0x7f06039d and 0x7f06039e after the
     * last material_timepicker_ value.
     */
    public static final int message_background_color = 0x7f06039f;
    public static final int message_decorator_color = 0x7f0603a0;
    /**
     * The mtrl_ names take 55 consecutive values, from 0x7f0603a1 to 0x7f0603d7 at
     * mtrl_textinput_hovered_box_stroke_color. message_decorator_color at 0x7f0603a0 sits directly
     * before the run because e sorts before t at the second character.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f0603a1;
    public static final int mtrl_btn_ripple_color = 0x7f0603a2;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0603a3;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0603a4;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0603a5;
    public static final int mtrl_btn_text_color_disabled = 0x7f0603a6;
    public static final int mtrl_btn_text_color_selector = 0x7f0603a7;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0603a8;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0603a9;
    public static final int mtrl_calendar_selected_range = 0x7f0603aa;
    public static final int mtrl_card_view_foreground = 0x7f0603ab;
    public static final int mtrl_card_view_ripple = 0x7f0603ac;
    public static final int mtrl_chip_background_color = 0x7f0603ad;
    public static final int mtrl_chip_close_icon_tint = 0x7f0603ae;
    public static final int mtrl_chip_surface_color = 0x7f0603af;
    public static final int mtrl_chip_text_color = 0x7f0603b0;
    public static final int mtrl_choice_chip_background_color = 0x7f0603b1;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0603b2;
    public static final int mtrl_choice_chip_text_color = 0x7f0603b3;
    public static final int mtrl_error = 0x7f0603b4;
    public static final int mtrl_fab_bg_color_selector = 0x7f0603b5;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0603b6;
    public static final int mtrl_fab_ripple_color = 0x7f0603b7;
    public static final int mtrl_filled_background_color = 0x7f0603b8;
    public static final int mtrl_filled_icon_tint = 0x7f0603b9;
    public static final int mtrl_filled_stroke_color = 0x7f0603ba;
    public static final int mtrl_indicator_text_color = 0x7f0603bb;
    /**
     * The navigation_bar entries come before the navigation_item entries because b sorts before i.
     * Within the bar entries, colored_ sorts ahead of item_ and ripple_, so
     * mtrl_navigation_bar_colored_item_tint holds 0x7f0603bc.
     */
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0603bc;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0603bd;
    public static final int mtrl_navigation_bar_item_tint = 0x7f0603be;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f0603bf;
    public static final int mtrl_navigation_item_background_color = 0x7f0603c0;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0603c1;
    public static final int mtrl_navigation_item_text_color = 0x7f0603c2;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0603c3;
    public static final int mtrl_on_surface_ripple_color = 0x7f0603c4;
    public static final int mtrl_outlined_icon_tint = 0x7f0603c5;
    public static final int mtrl_outlined_stroke_color = 0x7f0603c6;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0603c7;
    public static final int mtrl_scrim_color = 0x7f0603c8;
    public static final int mtrl_switch_thumb_icon_tint = 0x7f0603c9;
    public static final int mtrl_switch_thumb_tint = 0x7f0603ca;
    public static final int mtrl_switch_track_decoration_tint = 0x7f0603cb;
    public static final int mtrl_switch_track_tint = 0x7f0603cc;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0603cd;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0603ce;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0603cf;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0603d0;
    public static final int mtrl_tabs_ripple_color = 0x7f0603d1;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0603d2;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0603d3;
    public static final int mtrl_textinput_disabled_color = 0x7f0603d4;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0603d5;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0603d6;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0603d7;
    /**
     * negative_10 holds 0x7f0603da, two past the last mtrl_ value, so 0x7f0603d8 and 0x7f0603d9
     * are unused.
     */
    public static final int negative_10 = 0x7f0603da;
    public static final int negative_20 = 0x7f0603db;
    public static final int negative_50 = 0x7f0603dc;
    public static final int negative_70 = 0x7f0603dd;
    public static final int not_selected = 0x7f0603de;
    /**
     * notificationBackgroundColor holds 0x7f0603df and sorts ahead of
     * notification_action_color_filter because an uppercase B sorts before an underscore. The next
     * value skips 0x7f0603e0.
     */
    public static final int notificationBackgroundColor = 0x7f0603df;
    public static final int notification_action_color_filter = 0x7f0603e1;
    public static final int notification_icon_bg_color = 0x7f0603e2;
    public static final int notification_material_background_media_default_color = 0x7f0603e3;
    public static final int notification_text_color = 0x7f0603e4;
    public static final int offer_ribbon_red = 0x7f0603e5;
    public static final int orange = 0x7f0603e6;
    public static final int orange1c = 0x7f0603e7;
    public static final int outside_day = 0x7f0603e8;
    /**
     * pale_grey holds 0x7f0603e9 and pinkish_grey_two holds 0x7f0603eb, so 0x7f0603ea is unused.
     */
    public static final int pale_grey = 0x7f0603e9;
    public static final int pinkish_grey_two = 0x7f0603eb;
    /**
     * The six place_autocomplete_ values run from 0x7f0603ec to 0x7f0603f1. They precede
     * playbackControlBackground because c sorts before y at the fourth character.
     */
    public static final int place_autocomplete_prediction_primary_text = 0x7f0603ec;
    public static final int place_autocomplete_prediction_primary_text_highlight = 0x7f0603ed;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f0603ee;
    public static final int place_autocomplete_search_hint = 0x7f0603ef;
    public static final int place_autocomplete_search_text = 0x7f0603f0;
    public static final int place_autocomplete_separator = 0x7f0603f1;
    public static final int playbackControlBackground = 0x7f0603f2;
    /**
     * playerControlText precedes player_controller_bg because an uppercase C sorts before an
     * underscore. The value still rises, from 0x7f0603f3 to 0x7f0603f4.
     */
    public static final int playerControlText = 0x7f0603f3;
    public static final int player_controller_bg = 0x7f0603f4;
    public static final int positive_50 = 0x7f0603f5;
    public static final int positive_60 = 0x7f0603f6;
    /**
     * The primary family takes 17 consecutive values, from 0x7f0603f7 to 0x7f060407. primaryDark
     * and primaryDarker sort ahead of every primary_ name because uppercase D sorts before an
     * underscore.
     */
    public static final int primary = 0x7f0603f7;
    public static final int primaryDark = 0x7f0603f8;
    public static final int primaryDarker = 0x7f0603f9;
    public static final int primary_button_active_background = 0x7f0603fa;
    public static final int primary_button_active_text = 0x7f0603fb;
    public static final int primary_button_inactive_background = 0x7f0603fc;
    public static final int primary_button_inactive_text = 0x7f0603fd;
    public static final int primary_dark_material_dark = 0x7f0603fe;
    public static final int primary_dark_material_light = 0x7f0603ff;
    public static final int primary_light = 0x7f060400;
    public static final int primary_material_dark = 0x7f060401;
    public static final int primary_material_light = 0x7f060402;
    public static final int primary_new = 0x7f060403;
    public static final int primary_text_default_material_dark = 0x7f060404;
    public static final int primary_text_default_material_light = 0x7f060405;
    public static final int primary_text_disabled_material_dark = 0x7f060406;
    public static final int primary_text_disabled_material_light = 0x7f060407;
    /**
     * pumpkin_orange holds 0x7f06040a. The value before it is 0x7f060407, so 0x7f060408 and
     * 0x7f060409 are unused. Its suffixes _24 and _4 sort as text, so _24 comes first.
     */
    public static final int pumpkin_orange = 0x7f06040a;
    public static final int pumpkin_orange_24 = 0x7f06040b;
    public static final int pumpkin_orange_4 = 0x7f06040c;
    public static final int purple_200 = 0x7f06040d;
    public static final int purple_500 = 0x7f06040e;
    public static final int purple_700 = 0x7f06040f;
    public static final int quote_text = 0x7f060410;
    public static final int radio_button_checked_color = 0x7f060411;
    public static final int radio_button_unchecked_color = 0x7f060412;
    public static final int ratingcolor = 0x7f060413;
    /**
     * The red family spans 0x7f060414 to 0x7f06041d. The gap at 0x7f06041c falls between
     * red_fill_light and red_toggle.
     */
    public static final int red = 0x7f060414;
    public static final int red_border = 0x7f060415;
    public static final int red_d4 = 0x7f060416;
    public static final int red_dd = 0x7f060417;
    public static final int red_decline = 0x7f060418;
    public static final int red_f7 = 0x7f060419;
    public static final int red_fill = 0x7f06041a;
    public static final int red_fill_light = 0x7f06041b;
    public static final int red_toggle = 0x7f06041d;
    /**
     * remind_later_pressed holds 0x7f06041e. ripple_material_dark then skips to 0x7f060420,
     * leaving 0x7f06041f unused.
     */
    public static final int remind_later_pressed = 0x7f06041e;
    public static final int ripple_material_dark = 0x7f060420;
    public static final int ripple_material_light = 0x7f060421;
    public static final int rusty_orange = 0x7f060422;
    /**
     * scratch_end_gradient precedes scratch_start_gradient only because e sorts before s, not
     * because of any gradient order. The values are 0x7f060423 and 0x7f060424.
     */
    public static final int scratch_end_gradient = 0x7f060423;
    public static final int scratch_start_gradient = 0x7f060424;
    public static final int secondary_text_color = 0x7f060425;
    public static final int secondary_text_default_material_dark = 0x7f060426;
    public static final int secondary_text_default_material_light = 0x7f060427;
    public static final int secondary_text_disabled_material_dark = 0x7f060428;
    public static final int secondary_text_disabled_material_light = 0x7f060429;
    public static final int selected = 0x7f06042a;
    public static final int selected_border_color = 0x7f06042b;
    public static final int sepia = 0x7f06042c;
    /**
     * shimmer holds 0x7f060430, four past sepia's 0x7f06042c, so 0x7f06042d through 0x7f06042f are
     * unused. This is the widest gap in the class.
     */
    public static final int shimmer = 0x7f060430;
    /**
     * The sky_blue_ names order as 3, dark, light because a digit sorts before any letter.
     */
    public static final int sky_blue_3 = 0x7f060431;
    public static final int sky_blue_dark = 0x7f060432;
    public static final int sky_blue_light = 0x7f060433;
    public static final int slot_selected_color = 0x7f060434;
    public static final int squash_two = 0x7f060435;
    public static final int statusbar_home = 0x7f060436;
    public static final int subscription_color = 0x7f060437;
    /**
     * The six switch_thumb_ values, 0x7f060438 to 0x7f06043d, pair dark and light for the
     * disabled, plain and normal forms. disabled precedes material, and material precedes normal,
     * in character order.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f060438;
    public static final int switch_thumb_disabled_material_light = 0x7f060439;
    public static final int switch_thumb_material_dark = 0x7f06043a;
    public static final int switch_thumb_material_light = 0x7f06043b;
    public static final int switch_thumb_normal_material_dark = 0x7f06043c;
    public static final int switch_thumb_normal_material_light = 0x7f06043d;
    public static final int teal_200 = 0x7f06043e;
    public static final int teal_700 = 0x7f06043f;
    public static final int text_grey_light = 0x7f060440;
    public static final int text_whatsapp_green = 0x7f060441;
    public static final int text_white = 0x7f060442;
    public static final int title_home = 0x7f060443;
    /**
     * tomato_three precedes tomato_two because h sorts before w. The same rule puts
     * tree_green_three at 0x7f06044a after tree_green.
     */
    public static final int tomato_three = 0x7f060444;
    public static final int tomato_two = 0x7f060445;
    public static final int tooltip_background_dark = 0x7f060446;
    public static final int tooltip_background_light = 0x7f060447;
    public static final int transparent = 0x7f060448;
    public static final int tree_green = 0x7f060449;
    public static final int tree_green_three = 0x7f06044a;
    /**
     * The uc_ names take 18 consecutive values, from 0x7f06044b to 0x7f06045c. uc_black_1E sorts
     * ahead of uc_black_30 because 1 sorts before 3; the uppercase E does not affect the order
     * there.
     */
    public static final int uc_black = 0x7f06044b;
    public static final int uc_black_1E = 0x7f06044c;
    public static final int uc_black_30 = 0x7f06044d;
    public static final int uc_black_40 = 0x7f06044e;
    public static final int uc_black_54 = 0x7f06044f;
    public static final int uc_black_60 = 0x7f060450;
    public static final int uc_black_87 = 0x7f060451;
    /**
     * The uc_black_alpha_ names follow every numeric uc_black_ suffix because a sorts after the
     * digits. They take 0x7f060452 through 0x7f060455.
     */
    public static final int uc_black_alpha_10 = 0x7f060452;
    public static final int uc_black_alpha_20 = 0x7f060453;
    public static final int uc_black_alpha_40 = 0x7f060454;
    public static final int uc_black_alpha_80 = 0x7f060455;
    public static final int uc_default_deselected_color = 0x7f060456;
    public static final int uc_default_screen_background = 0x7f060457;
    public static final int uc_error_color = 0x7f060458;
    public static final int uc_link_color = 0x7f060459;
    public static final int uc_primary_color = 0x7f06045a;
    public static final int uc_white_alpha_40 = 0x7f06045b;
    public static final int uc_white_alpha_50 = 0x7f06045c;
    /**
     * The ucrop_ names take 25 consecutive values, from 0x7f06045d to 0x7f060475. They come after
     * all uc_ names because an underscore at the third character sorts before r.
     */
    public static final int ucrop_color_active_aspect_ratio = 0x7f06045d;
    public static final int ucrop_color_active_controls_color = 0x7f06045e;
    public static final int ucrop_color_black = 0x7f06045f;
    public static final int ucrop_color_blaze_orange = 0x7f060460;
    public static final int ucrop_color_crop_background = 0x7f060461;
    public static final int ucrop_color_default_crop_frame = 0x7f060462;
    public static final int ucrop_color_default_crop_grid = 0x7f060463;
    public static final int ucrop_color_default_dimmed = 0x7f060464;
    public static final int ucrop_color_default_logo = 0x7f060465;
    public static final int ucrop_color_ebony_clay = 0x7f060466;
    public static final int ucrop_color_heather = 0x7f060467;
    public static final int ucrop_color_inactive_aspect_ratio = 0x7f060468;
    public static final int ucrop_color_inactive_controls_color = 0x7f060469;
    public static final int ucrop_color_progress_wheel_line = 0x7f06046a;
    public static final int ucrop_color_statusbar = 0x7f06046b;
    public static final int ucrop_color_toolbar = 0x7f06046c;
    public static final int ucrop_color_toolbar_widget = 0x7f06046d;
    public static final int ucrop_color_white = 0x7f06046e;
    public static final int ucrop_color_widget = 0x7f06046f;
    public static final int ucrop_color_widget_active = 0x7f060470;
    public static final int ucrop_color_widget_background = 0x7f060471;
    public static final int ucrop_color_widget_rotate_angle = 0x7f060472;
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f060473;
    public static final int ucrop_color_widget_text = 0x7f060474;
    public static final int ucrop_scale_text_view_selector = 0x7f060475;
    /**
     * unfilled_star holds 0x7f060476. very_light_blue skips to 0x7f060478, leaving 0x7f060477
     * unused.
     */
    public static final int unfilled_star = 0x7f060476;
    public static final int very_light_blue = 0x7f060478;
    public static final int very_light_pink = 0x7f060479;
    public static final int very_light_yellow = 0x7f06047a;
    public static final int video_buffer = 0x7f06047b;
    public static final int video_progress = 0x7f06047c;
    /**
     * whatsapp and whatsapp_blue precede white because a sorts before i at the third character.
     * The values run 0x7f06047d, 0x7f06047e, then 0x7f06047f for white.
     */
    public static final int whatsapp = 0x7f06047d;
    public static final int whatsapp_blue = 0x7f06047e;
    public static final int white = 0x7f06047f;
    /**
     * white60 holds 0x7f060480 and sorts before every white_ name because 6 sorts before an
     * underscore. white_80 then skips to 0x7f060482, leaving 0x7f060481 unused.
     */
    public static final int white60 = 0x7f060480;
    public static final int white_80 = 0x7f060482;
    public static final int white_80_cc = 0x7f060483;
    public static final int white_e7 = 0x7f060484;
    public static final int white_f6 = 0x7f060485;
    /**
     * white_transparent holds 0x7f060486. whitish_blue skips to 0x7f060488, leaving 0x7f060487
     * unused.
     */
    public static final int white_transparent = 0x7f060486;
    public static final int whitish_blue = 0x7f060488;
    public static final int whitish_blue_2 = 0x7f060489;
    /**
     * This is the last field and carries the highest value, 0x7f06048a. Its low half, 0x048a or
     * 1162, is the top of the 0 to 1162 range. Any name sorting after windowBackground would take
     * a higher value under the ordering the rest of the list keeps.
     */
    public static final int windowBackground = 0x7f06048a;
}

/*
 * Keeps color ids as public static final int fields for lookup by name, with no methods or
 * instance state. All but two fields are compile-time constants that callers inline.
 * scratch_start_gradient and scratch_end_gradient are blank finals set in the static block, so
 * reading either one initializes this class at run time. Values do not follow declaration order,
 * so the field name, not its position, identifies the color.
 */
package com.braderia.dialog;

/**
 * Color resource ids used by this module.
 */
public final class ColorRes {
    public static final int grey = 2131099895;
    public static final int white = 2131100799;
    public static final int white_transparent = 2131100806;
    public static final int colorPrimary = 2131099763;
    public static final int colorPrimaryDark = 2131099764;
    public static final int colorAccent = 2131099760;
    /**
     * uc_black_87 and uc_black_54 further down are independent ids, 2131100753 and 2131100751; the
     * numeric suffix is part of the name, not something a value can be computed from.
     */
    public static final int uc_black_87 = 2131100753;
    public static final int notification_icon_bg_color = 2131100642;
    public static final int ripple_material_light = 2131100705;
    public static final int secondary_text_default_material_light = 2131100711;
    public static final int uc_black_54 = 2131100751;
    public static final int material_grey_850 = 2131100494;
    public static final int bright_foreground_disabled_material_dark = 2131099733;
    public static final int material_grey_900 = 2131100495;
    public static final int material_blue_grey_800 = 2131100409;
    /**
     * Declared here without a value and assigned in the static block at the end. Unlike its
     * neighbors it is not a constant variable, so other classes read it from this class at run
     * time instead of having it compiled in.
     */
    public static final int scratch_start_gradient;
    public static final int scratch_end_gradient;
    /**
     * The material_grey_* ids ascend with their names compared as text: 100 is 2131100489, 300 is
     * 2131100490 and 50 is 2131100491. material_grey_50 therefore sorts after 300, so the numeric
     * order of the suffix cannot be used to find it.
     */
    public static final int material_grey_100 = 2131100489;
    public static final int material_grey_300 = 2131100490;
    public static final int material_grey_50 = 2131100491;
    public static final int material_grey_600 = 2131100492;
    public static final int material_grey_800 = 2131100493;
    public static final int material_blue_grey_900 = 2131100410;
    public static final int material_blue_grey_950 = 2131100411;
    public static final int material_deep_teal_200 = 2131100413;
    public static final int material_deep_teal_500 = 2131100414;
    /**
     * Similar-looking pairs such as androidx_core_ripple_material_light (2131099687) and
     * ripple_material_light (2131100705) hold different ids, so replacing one name with the other
     * changes which resource is resolved.
     */
    public static final int androidx_core_ripple_material_light = 2131099687;
    public static final int androidx_core_secondary_text_default_material_light = 2131099688;

    /**
     * The remaining fields are listed in no value order, for example 2131100643 followed by
     * 2131100676 and then 2131099692. Code that needs them sorted must sort by value itself.
     */
    public static final int notification_material_background_media_default_color = 2131100643;
    public static final int primary_text_default_material_dark = 2131100676;
    public static final int background_floating_material_light = 2131099692;
    public static final int switch_thumb_disabled_material_light = 2131100729;
    public static final int foreground_material_dark = 2131099875;
    public static final int highlighted_text_material_dark = 2131099941;
    public static final int switch_thumb_normal_material_dark = 2131100732;
    public static final int bright_foreground_material_dark = 2131099737;
    public static final int dim_foreground_disabled_material_light = 2131099856;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int bright_foreground_inverse_material_dark = 2131099735;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int accent_material_dark = 2131099674;
    public static final int switch_thumb_material_light = 2131100731;
    public static final int primary_material_light = 2131100674;
    public static final int primary_dark_material_light = 2131100671;
    public static final int error_color_material_light = 2131099864;
    public static final int button_material_dark = 2131099747;
    public static final int background_material_dark = 2131099695;
    public static final int bright_foreground_disabled_material_light = 2131099734;
    public static final int highlighted_text_material_light = 2131099942;
    public static final int common_google_signin_btn_tint = 2131099798;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099792;
    public static final int background_floating_material_dark = 2131099691;
    public static final int bright_foreground_inverse_material_light = 2131099736;
    public static final int tooltip_background_light = 2131100743;
    public static final int primary_text_disabled_material_dark = 2131100678;
    public static final int dim_foreground_disabled_material_dark = 2131099855;
    public static final int ripple_material_dark = 2131100704;
    public static final int accent_material_light = 2131099675;
    public static final int common_google_signin_btn_text_light_focused = 2131099796;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099790;
    public static final int common_google_signin_btn_text_light_pressed = 2131099797;
    public static final int common_google_signin_btn_text_dark_focused = 2131099791;
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int common_google_signin_btn_text_dark_default = 2131099789;
    /**
     * This *_text_dark group is consecutive in value: the base, default, disabled, focused and
     * pressed names take 2131099788 through 2131099792 in that alphabetical order, even though the
     * fields are declared scattered through the class.
     */
    public static final int common_google_signin_btn_text_dark = 2131099788;
    public static final int notification_action_color_filter = 2131100641;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int switch_thumb_material_dark = 2131100730;
    public static final int dim_foreground_material_dark = 2131099857;
    public static final int primary_material_dark = 2131100673;
    public static final int primary_text_default_material_light = 2131100677;
    public static final int dim_foreground_material_light = 2131099858;
    public static final int foreground_material_light = 2131099876;
    public static final int primary_dark_material_dark = 2131100670;
    public static final int switch_thumb_normal_material_light = 2131100733;
    public static final int bright_foreground_material_light = 2131099738;
    public static final int tooltip_background_dark = 2131100742;
    public static final int error_color_material_dark = 2131099863;
    public static final int switch_thumb_disabled_material_dark = 2131100728;
    public static final int primary_text_disabled_material_light = 2131100679;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_hint_foreground_material_light = 2131099657;
    /**
     * From here through abc_search_url_text_selected the six values run 2131099660 to 2131099665
     * in declaration order.
     */
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int background_material_light = 2131099696;
    public static final int button_material_light = 2131099748;
    public static final int common_google_signin_btn_text_light = 2131099793;
    public static final int common_google_signin_btn_text_light_default = 2131099794;
    public static final int common_google_signin_btn_text_light_disabled = 2131099795;
    /**
     * The three secondary_text_*_material fields here are 2131100710, 2131100712 and 2131100713.
     * secondary_text_default_material_light, declared near the top, fills the step between them at
     * 2131100711.
     */
    public static final int secondary_text_default_material_dark = 2131100710;
    public static final int secondary_text_disabled_material_dark = 2131100712;
    public static final int secondary_text_disabled_material_light = 2131100713;

    static {
        scratch_end_gradient = 2131100707;
        scratch_start_gradient = 2131100708;
    }
}

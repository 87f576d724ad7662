/*
 * A fixed set of menu entries, each pairing an optional icon string resource, an optional label
 * string resource, a ProfileItem.ProfileItemType tag and an optional checked state. Entries that
 * pass only a tag leave the icon and text null, so code that renders them has to handle missing
 * resource ids. Three toggle entries near the end read their checked state from PrefsUtil once,
 * when the enum is first initialised, and keep that value afterwards.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models

import androidx.annotation.StringRes
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.ucshared.utils.PrefsUtil

/**
 * The icon and text are both string resource ids and default to null. The tag is the only required
 * argument. isChecked stays null unless an entry passes a value, so null means the entry has no
 * checked state at all, not that it is off.
 */
enum class ProfileMenuItem(@StringRes val icon: Int? = null, @StringRes val text: Int? = null,
                           val tag: ProfileItem.ProfileItemType, val isChecked: Boolean? = null) {

    /**
     * Each entry passes a different tag, so a tag maps back to exactly one entry. Icons are not
     * unique: MY_WALLET and SCHEDULED_BOOKING both use uc_icon_wallet, so an icon cannot identify
     * an entry. The declaration order sets ordinal and the order of values().
     */
    GROOMING_PREFERENCES(StringResources.uc_icon_scissor, StringResources.grooming_preferences, ProfileItem.ProfileItemType.GROOMING_PREFERENCE),
    MANAGE_ADDRESSES(StringResources.uc_icon_location_marker_filled, StringResources.manage_addresses, ProfileItem.ProfileItemType.MANAGE_ADDRESSES),
    REGISTER_AS_PARTNER(StringResources.uc_icon_partner, StringResources.partner_withus, ProfileItem.ProfileItemType.REGISTER_AS_A_PARTNER),
    ABOUT_WELBEVIA(StringResources.uc_icon_logo, StringResources.about_urban_clap, ProfileItem.ProfileItemType.ABOUT_WELBEVIA),
    SHARE_WELBEVIA(StringResources.uc_icon_share, StringResources.share_urban_clap, ProfileItem.ProfileItemType.SHARE_WELBEVIA),
    EARN_FREE_SERVICES(StringResources.uc_icon_offer, StringResources.refer_and_earn, ProfileItem.ProfileItemType.EARN_FREE_SERVICES),
    MY_GIFT_CARDS(StringResources.uc_icon_gift, StringResources.my_gift_cards, ProfileItem.ProfileItemType.MY_GIFT_CARDS),
    MY_REMINDERS(StringResources.uc_icon_my_reminders, StringResources.my_reminders, ProfileItem.ProfileItemType.MY_REMINDERS),
    MY_SUBSCRIPTION(StringResources.uc_icon_message, StringResources.my_subscriptions, ProfileItem.ProfileItemType.MY_SUBSCRIPTION),
    MY_WALLET(StringResources.uc_icon_wallet, StringResources.my_wallet, ProfileItem.ProfileItemType.MY_WALLET),
    SCHEDULED_BOOKING(StringResources.uc_icon_wallet, StringResources.scheduled_booking, ProfileItem.ProfileItemType.SCHEDULED_BOOKINGS),
    IOT_DEVICES(StringResources.uc_icon_devices, StringResources.iot, ProfileItem.ProfileItemType.IOT_DEVICES),
    RATE_WELBEVIA(StringResources.uc_icon_thumbs_up, StringResources.rate_urban_clap, ProfileItem.ProfileItemType.RATE_US),
    MY_VOUCHERS(StringResources.uc_icon_voucher, StringResources.my_voucher, ProfileItem.ProfileItemType.MY_VOUCHER),
    MANAGE_PAYMENT_OPTIONS(StringResources.uc_icon_payment, StringResources.payment_options, ProfileItem.ProfileItemType.PAYMENT_OPTIONS),
    GIFT_PROMO(StringResources.uc_icon_logo, StringResources.promotion_code, ProfileItem.ProfileItemType.PROMOTION),
    HELP(StringResources.uc_icon_message, StringResources.help_center, ProfileItem.ProfileItemType.HELP),
    SETTINGS(StringResources.uc_icon_gear, StringResources.settings, ProfileItem.ProfileItemType.SETTINGS),
    /**
     * From here to LOGO_FOOTER, the entries, apart from DELETE_ACCOUNT, pass only a tag, which
     * leaves both the icon and the text null.
     */
    WHATSAPP_OPTOUT(tag = ProfileItem.ProfileItemType.WHATSAPP_OPTOUT),
    PROMOTIONAL_SMS(tag = ProfileItem.ProfileItemType.PROMOTIONAL_SMS),
    PROMOTIONAL_EMAIL(tag = ProfileItem.ProfileItemType.PROMOTIONAL_EMAIL),
    /**
     * Passes an icon but no text, so text is null here while icon is set.
     */
    DELETE_ACCOUNT(StringResources.uc_icon_delete, tag = ProfileItem.ProfileItemType.DELETE_ACCOUNT),
    CHANGE_APP_ICON(tag = ProfileItem.ProfileItemType.CHANGE_APP_ICON),
    USER_INFO(tag = ProfileItem.ProfileItemType.USER_INFO),
    LOGO_FOOTER(tag = ProfileItem.ProfileItemType.LOGO_FOOTER),

    // dev settings
    DEV_SETTINGS(StringResources.uc_icon_gear, StringResources.dev_settings, ProfileItem.ProfileItemType.DEV_SETTINGS),
    CHANGE_WEB_URL(StringResources.uc_icon_logo, StringResources.drawer_action_web_url, ProfileItem.ProfileItemType.CHANGE_WEB_URL),
    CHANGE_CHAT_URL(StringResources.uc_icon_logo, StringResources.drawer_action_chat_url, ProfileItem.ProfileItemType.CHANGE_CHAT_URL),
    CHANGE_BASE_URL(StringResources.uc_icon_logo, StringResources.drawer_action_base_url, ProfileItem.ProfileItemType.CHANGE_BASE_URL),
    CHANGE_MULTI_DEPLOYMENT_ID(StringResources.uc_icon_logo, StringResources.change_multi_deployment_id, ProfileItem.ProfileItemType.CHANGE_MULTI_DEPLOYMENT_ID),
    CHANGE_REACT_BUNDLE_URL(StringResources.uc_icon_logo, StringResources.change_react_bundle_url, ProfileItem.ProfileItemType.CHANGE_REACT_BUNDLE_URL),
    REACT_NATIVE_BPR(StringResources.uc_icon_logo, StringResources.react_native_bpr, ProfileItem.ProfileItemType.REACT_NATIVE_BPR),
    REACT_NATIVE_TEST(StringResources.uc_icon_logo, StringResources.react_native_test, ProfileItem.ProfileItemType.REACT_NATIVE_TEST),
    REACT_NATIVE_HOMESCREEN(StringResources.uc_icon_logo, StringResources.react_native_homescreen, ProfileItem.ProfileItemType.REACT_NATIVE_HOMESCREEN),
    REACT_NATIVE_SCHEDULED_BOOKINGS(StringResources.uc_icon_logo, StringResources.react_native_scheduled_bookings, ProfileItem.ProfileItemType.REACT_NATIVE_SCHEDULED_BOOKINGS),
    REACT_NATIVE_MANAGE_SCHEDULED_BOOKINGS(StringResources.uc_icon_logo, StringResources.react_native_manage_scheduled_bookings, ProfileItem.ProfileItemType.REACT_NATIVE_MANAGE_SCHEDULED_BOOKINGS),
    /**
     * isChecked is computed once, when the enum class is initialised. PrefsUtil.getBoolean runs at
     * that moment and returns false for a missing key. The constant keeps that result for the life
     * of the process, so a later write to leak_canary_enabled does not change
     * LEAK_CANARY.isChecked.
     */
    LEAK_CANARY(StringResources.uc_icon_bell, StringResources.leak_canary, ProfileItem.ProfileItemType.LEAK_CANARY, PrefsUtil.getBoolean("leak_canary_enabled", false)),
    /**
     * Reads its state once, like LEAK_CANARY, but from the is_cj_enabled key with the same false
     * default.
     */
    IS_CJ_ENABLED(StringResources.uc_icon_bell, StringResources.is_cj_enabled, ProfileItem.ProfileItemType.IS_CJ_ENABLED, PrefsUtil.getBoolean(
        "is_cj_enabled", false)),
    /**
     * Also a one-time read, from stage_ota_enabled. LEAK_CANARY, IS_CJ_ENABLED and STAGE_OTA are
     * the only entries whose isChecked is non-null.
     */
    STAGE_OTA(StringResources.uc_icon_logo, StringResources.enable_ota, ProfileItem.ProfileItemType.STAGE_OTA, PrefsUtil.getBoolean("stage_ota_enabled", false)),
    /**
     * Shares the bell icon with the toggle entries but passes no isChecked, so its isChecked is
     * null, as it is for ENGLISH_LANGUAGE.
     */
    ARABIC_LANGUAGE(StringResources.uc_icon_bell, StringResources.arabic_language, ProfileItem.ProfileItemType.ARABIC_LANGUAGE),
    ENGLISH_LANGUAGE(StringResources.uc_icon_bell, StringResources.english_language, ProfileItem.ProfileItemType.ENGLISH_LANGUAGE),
    CHANGE_LANGUAGE(StringResources.uc_icon_partner, StringResources.language_change, ProfileItem.ProfileItemType.CHANGE_LANGUAGE),
    SVG_ICONS(StringResources.uc_icon_logo, StringResources.display_svg_icons, ProfileItem.ProfileItemType.SVG_ICONS),
    MY_RATINGS(StringResources.uc_icon_star_filled, StringResources.my_ratings, ProfileItem.ProfileItemType.MY_RATINGS),
    MY_BOOKING(StringResources.uc_icon_my_bookings_filled, StringResources.my_bookings, ProfileItem.ProfileItemType.MY_BOOKING)
}

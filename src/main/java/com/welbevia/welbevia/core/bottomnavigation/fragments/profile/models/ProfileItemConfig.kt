/*
 * Static catalogue of profile screen rows, each pairing a ProfileModel.ProfileItem tag with an
 * icon string, a label string and, for three switch rows, an initial checked state. The first
 * group holds user options such as addresses, payments, vouchers, help and settings. The next
 * group holds tag-only rows with no icon or label, and the rest covers URL changes, React Native
 * screens, switches read from Preferences and language choices. Since several rows share icons,
 * only tag and text tell them apart.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models

import app.shared.core.base.R
import app.shared.core.utils.prefs.Preferences

/**
 * Rows of the profile screen. icon and text both hold string resource ids, not drawables. Enum
 * names do not always match their tags (RATE_WELBEVIA has RATE_US, MY_VOUCHERS has MY_VOUCHER,
 * GIFT_PROMO has PROMOTION), so match rows by tag rather than by name. Every parameter except tag
 * defaults to null.
 */
enum class ProfileItemConfig(
    val icon: Int? = null,
    val text: Int? = null,
    val tag: ProfileModel.ProfileItem,
    val isChecked: Boolean? = null,
) {
    GROOMING_PREFERENCES(
        icon = R.string.grooming,
        text = R.string.grooming_preferences,
        tag = ProfileModel.ProfileItem.GROOMING_PREFERENCE
    ),
    MANAGE_ADDRESSES(
        icon = R.string.location_pin,
        text = R.string.ProfilePage_ManageAddressInfo,
        tag = ProfileModel.ProfileItem.MANAGE_ADDRESSES
    ),
    REGISTER_AS_PARTNER(
        icon = R.string.registerem,
        text = R.string.ProfilePage_register_as_partner_CTA,
        tag = ProfileModel.ProfileItem.REGISTER_AS_A_PARTNER
    ),
    ABOUT_WELBEVIA(
        icon = R.string.request_upc,
        text = R.string.ProfilePage_AboutUs,
        tag = ProfileModel.ProfileItem.ABOUT_WELBEVIA
    ),
    SHARE_WELBEVIA(
        icon = R.string.share,
        text = R.string.ProfilePage_ShareApp,
        tag = ProfileModel.ProfileItem.SHARE_WELBEVIA
    ),
    EARN_FREE_SERVICES(
        icon = R.string.free_service,
        text = R.string.Profile_Rewards_CTA,
        tag = ProfileModel.ProfileItem.EARN_FREE_SERVICES
    ),
    MY_GIFT_CARDS(
        icon = R.string.giftcard,
        text = R.string.profile_page_mgc_cta,
        tag = ProfileModel.ProfileItem.MY_GIFT_CARDS
    ),
    MY_REMINDERS(
        icon = R.string.reminder_icon,
        text = R.string.reminders,
        tag = ProfileModel.ProfileItem.MY_REMINDERS
    ),
    /**
     * Uses the help_centre icon that HELP also uses, so the two rows differ only by label.
     */
    MY_SUBSCRIPTION(
        icon = R.string.help_centre,
        text = R.string.my_subscription,
        tag = ProfileModel.ProfileItem.MY_SUBSCRIPTION
    ),
    MY_WALLET(
        icon = R.string.ic_luminous,
        text = R.string.profile_page_my_wallet,
        tag = ProfileModel.ProfileItem.MY_WALLET
    ),
    /**
     * Shares the ic_luminous icon with MY_WALLET.
     */
    SCHEDULED_BOOKING(
        icon = R.string.ic_luminous,
        text = R.string.bookingDetails_scheduledBookings,
        tag = ProfileModel.ProfileItem.SCHEDULED_BOOKINGS
    ),
    RATE_WELBEVIA(
        icon = R.string.rate,
        text = R.string.ProfilePage_RateApp,
        tag = ProfileModel.ProfileItem.RATE_US,
    ),
    MY_VOUCHERS(
        icon = R.string.promos,
        text = R.string.ProfilePage_MyPromotionsCTA,
        tag = ProfileModel.ProfileItem.MY_VOUCHER
    ),
    MANAGE_PAYMENT_OPTIONS(
        icon = R.string.add_payment,
        text = R.string.ProfilePage_ManagePaymentOptionsInfo,
        tag = ProfileModel.ProfileItem.PAYMENT_OPTIONS
    ),
    /**
     * Shares the request_upc icon with ABOUT_WELBEVIA and with the URL and React Native rows
     * further down.
     */
    GIFT_PROMO(
        icon = R.string.request_upc,
        text = R.string.custom_dashboard_plus_invite_and_gift,
        tag = ProfileModel.ProfileItem.PROMOTION
    ),
    HELP(
        icon = R.string.help_centre,
        text = R.string.ProfilePage_HelpCentre,
        tag = ProfileModel.ProfileItem.HELP
    ),
    SETTINGS(
        icon = R.string.settings,
        text = R.string.ProfilePage_Settings,
        tag = ProfileModel.ProfileItem.SETTINGS,
    ),
    /**
     * WHATSAPP_OPTOUT, PROMOTIONAL_SMS and PROMOTIONAL_EMAIL carry only a tag, so icon, text and
     * isChecked are all null, and any view that binds them must cope with null resource ids.
     */
    WHATSAPP_OPTOUT(
        tag = ProfileModel.ProfileItem.WHATSAPP_OPTOUT
    ),
    PROMOTIONAL_SMS(
        tag = ProfileModel.ProfileItem.PROMOTIONAL_SMS
    ),
    PROMOTIONAL_EMAIL(
        tag = ProfileModel.ProfileItem.PROMOTIONAL_EMAIL
    ),
    /**
     * USER_INFO and LOGO_FOOTER are also tag-only rows, with null icon and text.
     */
    USER_INFO(
        tag = ProfileModel.ProfileItem.USER_INFO
    ),
    LOGO_FOOTER(
        tag = ProfileModel.ProfileItem.LOGO_FOOTER
    ),
    /**
     * Reuses the settings icon of SETTINGS, with its own label and tag.
     */
    DEV_SETTINGS(
        icon = R.string.settings,
        text = R.string.ProfilePage_DevSettings,
        tag = ProfileModel.ProfileItem.DEV_SETTINGS
    ),
    /**
     * The four URL rows share one icon and differ only in label and tag.
     */
    CHANGE_WEB_URL(
        icon = R.string.request_upc,
        text = R.string.profile_page_change_web_url,
        tag = ProfileModel.ProfileItem.CHANGE_WEB_URL
    ),
    CHANGE_CHAT_URL(
        icon = R.string.request_upc,
        text = R.string.profile_page_change_chat_url,
        tag = ProfileModel.ProfileItem.CHANGE_CHAT_URL
    ),
    CHANGE_BASE_URL(
        icon = R.string.request_upc,
        text = R.string.profile_page_change_base_url,
        tag = ProfileModel.ProfileItem.CHANGE_BASE_URL
    ),
    CHANGE_REACT_BUNDLE_URL(
        icon = R.string.request_upc,
        text = R.string.profile_page_change_react_bundle_url,
        tag = ProfileModel.ProfileItem.CHANGE_REACT_BUNDLE_URL
    ),
    /**
     * The React Native rows likewise share the request_upc icon and differ by label and tag.
     */
    REACT_NATIVE_BPR(
        icon = R.string.request_upc,
        text = R.string.react_native_bpr,
        tag = ProfileModel.ProfileItem.REACT_NATIVE_BPR
    ),

    REACT_NATIVE_TEST(
        icon = R.string.request_upc,
        text = R.string.react_native_test,
        tag = ProfileModel.ProfileItem.REACT_NATIVE_TEST
    ),

    REACT_NATIVE_SCHEDULED_BOOKINGS(
        icon = R.string.request_upc,
        text = R.string.rn_scheduled_bookings,
        tag = ProfileModel.ProfileItem.REACT_NATIVE_SCHEDULED_BOOKINGS
    ),
    REACT_NATIVE_MANAGE_SCHEDULED_BOOKINGS(
        icon = R.string.request_upc,
        text = R.string.manage_scheduled_booking,
        tag = ProfileModel.ProfileItem.REACT_NATIVE_MANAGE_SCHEDULED_BOOKINGS
    ),

    /**
     * Enum entries are built once, when the enum class is first initialized, so this Preferences
     * read happens once per process. A value written to leak_canary_enabled later is not reflected
     * here, and Preferences must be ready before any ProfileItemConfig entry is first used.
     */
    LEAK_CANARY(
        icon = R.string.recon_ic_settings,
        text = R.string.leak_canary_enabled,
        tag = ProfileModel.ProfileItem.LEAK_CANARY,
        isChecked = Preferences.getBoolean("leak_canary_enabled", false)
    ),
    /**
     * Reads is_cj_enabled once at enum initialization, default false, under the same once-only
     * rule as LEAK_CANARY.
     */
    IS_CJ_ENABLED(
        icon = R.string.recon_ic_settings,
        text = R.string.is_cj_enabled,
        tag = ProfileModel.ProfileItem.IS_CJ_ENABLED,
        isChecked = Preferences.getBoolean("is_cj_enabled", false)
    ),
    /**
     * The Preferences key stage_ota_enabled differs in form from the tag name STAGE_OTA, so match
     * the key as written.
     */
    STAGE_OTA(
        icon = R.string.request_upc,
        text = R.string.profile_stage_ota,
        tag = ProfileModel.ProfileItem.STAGE_OTA,
        isChecked = Preferences.getBoolean("stage_ota_enabled", false)
    ),
    /**
     * The language rows have no isChecked, so they stay null, unlike the three switches above.
     */
    ARABIC_LANGUAGE(
        icon = R.string.recon_ic_settings,
        text = R.string.arabic,
        tag = ProfileModel.ProfileItem.ARABIC_LANGUAGE
    ),
    ENGLISH_LANGUAGE(
        icon = R.string.recon_ic_settings,
        text = R.string.english,
        tag = ProfileModel.ProfileItem.ENGLISH_LANGUAGE
    ),
    /**
     * Shares the registerem icon with REGISTER_AS_PARTNER.
     */
    CHANGE_LANGUAGE(
        icon = R.string.registerem,
        text = R.string.change_language,
        tag = ProfileModel.ProfileItem.CHANGE_LANGUAGE
    ),
    SVG_ICONS(
        icon = R.string.request_upc,
        text = R.string.profile_svg_testing,
        tag = ProfileModel.ProfileItem.SVG_ICONS
    ),
}

package com.welbevia.welbevia.login.upfront_login

import com.welbevia.welbevia.ucshared.ConfigUtil

/** The upfront login's reads of the app config (ConfigUtil stores what the config saved). */
fun ConfigUtil.markUpfrontLoginShown() {
    upfrontLoginPending = false
}

/** Referral is on and the country is one of the config's referral countries. */
fun ConfigUtil.isReferralEnabled(countryId: String?): Boolean =
    preferences.getBoolean("is_referral_on", false) &&
        preferences.getString("referral_enabled_countries", "").orEmpty().split(",").contains(countryId)

package com.welbevia.welbevia.ucshared.models.appconfig

/**
 * Feature flag names, each key being its constant name in lowercase, e.g.
 * FEATURE_FLAG_ENABLE_BPR_V2 holds feature_flag_enable_bpr_v2.
 */
public enum class FeatureFlagKeys(public final val key: String) {
    FEATURE_FLAG_PAYMENTS_V2("feature_flag_payments_v2"),
    FEATURE_FLAG_WHATSAPP_OPTIN("feature_flag_whatsapp_optin"),
    FEATURE_FLAG_ENABLE_USEREXPERIOR("feature_flag_enable_userexperior"),
    FEATURE_FLAG_ENABLE_BPR_V2("feature_flag_enable_bpr_v2"),
    FEATURE_FLAG_ENABLE_ADDRESS_REVAMP("feature_flag_enable_address_revamp");
}

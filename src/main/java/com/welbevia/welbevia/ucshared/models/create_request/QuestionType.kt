package com.welbevia.welbevia.ucshared.models.create_request

/**
 * The kind of a create-request question, from its meta_data.type string (the lower-case name,
 * "single_select"); QuestionTypeModelDeserializer picks the question model by it.
 */
enum class QuestionType {
    SINGLE_SELECT,
    MULTI_SELECT,
    LOCATION,
    EXTRA,
    DATE,
    STATIC_TEXT,
    PRICE_SUGGESTIVE_CHOOSE,
    STATIC_TEXT_BULLET,
    NEW_PACKAGES,
    MULTI_LOCATION,
    AREA_PRICE_SUMMARY,
    COLLECTIVE,
    DYNAMIC_PRICING_ADDON,
    DYNAMIC_PRICING,
    MULTISELECT_POWERED_BY_CART;

    companion object {
        /** The type named by a server string, in any case; an unknown string throws IllegalArgumentException. */
        @JvmStatic
        fun get(type: String): QuestionType = valueOf(type.uppercase())
    }
}

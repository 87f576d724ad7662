/*
 * Footer styles named in JSON, and Gson converts each listed string to the matching constant.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import com.google.gson.annotations.SerializedName

enum class PreferenceSelectionFooterType {
    @SerializedName("static_centered_text")
    STATIC_CENTERED_TEXT,
    @SerializedName("sticky_cta")
    STICKY_CTA
}

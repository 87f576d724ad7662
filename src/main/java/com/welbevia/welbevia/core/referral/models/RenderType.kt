/*
 * Maps the JSON values "templatised" and "default" to two render modes.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

enum class RenderType {
    @SerializedName("templatised") TEMPLATIZED,
    @SerializedName("default") DEFAULT
}

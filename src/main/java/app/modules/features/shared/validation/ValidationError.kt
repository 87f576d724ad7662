package app.modules.features.shared.validation

import com.google.gson.annotations.SerializedName

/**
 * One field the backend refused, and where to show why: "toast" or the field's name.
 */
data class ValidationError(
    @SerializedName("message") val message: String? = null,
    @SerializedName("channel") val channel: String? = null
)

package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A text the server or a screen styles: its colour ("#RRGGBB"), weight ("regular", "medium",
 * "bold") and size in sp. Null style fields leave the view's own style.
 */
@Parcelize
data class TextModel @JvmOverloads constructor(
    @SerializedName("text")
    val text: String?,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("font_weight")
    val fontWeight: String? = null,
    @SerializedName("font_size")
    val fontSize: Int? = null
) : Parcelable

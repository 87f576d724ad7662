/*
 * Call-back popup button parsed by Gson, where @Parcelize generates parceling for all five
 * constructor properties so they survive passing between Android components.
 */
package models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class CallBackPopupDisplayCta(
        @SerializedName("key") val key: String,
        @SerializedName("text") private val displayText: String?,
        @SerializedName("background_color") private val bgColor: String?,
        @SerializedName("text_color") private val textColor: String?,
        @SerializedName("stroke_color") private val strokeColor: String?
) : Parcelable

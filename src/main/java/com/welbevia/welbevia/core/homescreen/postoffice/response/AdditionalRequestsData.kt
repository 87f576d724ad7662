/*
 * Parcelable server payload for an additional-request prompt: display text, a list of gradient
 * background color strings, and a tap action, each nullable.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.TapAction

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
class AdditionalRequestsData (@SerializedName("text") val text: String?,
                              @SerializedName("bg_gradient_colors") val bgColorList: ArrayList<String>?,
                              @SerializedName("tap_action") val tapAction: TapAction?): Parcelable {
}

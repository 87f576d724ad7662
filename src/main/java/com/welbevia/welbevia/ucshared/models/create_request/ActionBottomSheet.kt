/*
 * Holds a bottom sheet's image, title, message and optional call-to-action buttons, read by Gson
 * under the serialized names and passed on as a Parcelable.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.TextModel
import kotlinx.android.parcel.Parcelize

/**
 * buttonCta stays null when the JSON carries no cta entry.
 */
@Parcelize
data class ActionBottomSheet(

    @SerializedName("image_data")
    private val image_url: PictureObject?,

    @SerializedName("title")
    val title: TextModel?,

    @SerializedName("message")
    val message: TextModel?,

    @SerializedName("cta")
    val buttonCta: ArrayList<ButtonCta>? = null
) : Parcelable

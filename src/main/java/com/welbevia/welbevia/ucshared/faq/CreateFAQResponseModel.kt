/*
 * Holds the Gson-parsed result of creating an FAQ, with the new item under the faq key. The lint
 * suppression silences the missing Parcelable CREATOR check.
 */
package com.welbevia.welbevia.ucshared.faq

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

@SuppressLint("ParcelCreator")
class CreateFAQResponseModel(
        @SerializedName("faq") val faq: FAQItemModel
): ResponseBaseModel()

package com.welbevia.welbevia.ucshared.models.warranty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the terms screen (TermsAndConditionActivity) shows: its toolbar header, title, the list of
 * terms and the closing call to action. Built from a subscription plan or read from the warranty
 * response.
 */
@Parcelize
data class TermsAndConditionModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("header_text")
    val headerText: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("tnc_points")
    val tncPoints: ArrayList<String>? = null,
    @SerializedName("cta")
    val cta: WarrantyCta? = null
) : Parcelable

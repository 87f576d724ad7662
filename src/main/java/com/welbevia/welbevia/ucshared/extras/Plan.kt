/*
 * Describes a plan by its planId, with nullable CTA, name, price, struck-off price and terms texts
 * plus terms bullet points, mapped by Gson and parcelable through @Parcelize.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Plan(
    @SerializedName("selected") var selected: Boolean,
    @SerializedName("primary_cta_text") val primary_cta_text: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price_text") val priceText: String?,
    @SerializedName("strike_off_price_text") val strikeOffPrice: String?,
    @SerializedName("plan_id") val planId: String,
    @SerializedName("tnc_text") val tncText: String?,
    @SerializedName("tnc_bullet_points") val tncBulletPoints: List<String>?

) : Parcelable

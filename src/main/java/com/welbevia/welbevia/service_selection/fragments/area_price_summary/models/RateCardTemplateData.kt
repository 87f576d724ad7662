/*
 * Describes one rate-card section of a given template type. Every content field may be null, and
 * it is parcelable but has no Gson key annotations.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.models

import android.os.Parcelable

import com.welbevia.welbevia.ucshared.models.TextModel

import kotlinx.android.parcel.Parcelize

@Parcelize
class RateCardTemplateData(
    val templateType: String,
    val title: TextModel?,
    val description: TextModel?,
    val backgroundColor: String?,
    val bullets: ArrayList<BulletRowItemModel>?
) : Parcelable

/*
 * Bundles a reminder's config id, category key and name, frequency text and trigger source into
 * one Parcelable value.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Parcelize generates the parceling code from the five constructor properties.
 */
@Parcelize
data class UnsubscribeOrModifyReminderModel(
    val configId: String,
    val categoryKey: String,
    val categoryName: String,
    val frequencyText: String,
    val triggerSource: String) : Parcelable

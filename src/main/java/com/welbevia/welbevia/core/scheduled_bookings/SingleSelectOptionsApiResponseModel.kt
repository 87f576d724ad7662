/*
 * Response body for the single-select options screen: a header, the list of SingleSelectOptionItem
 * options, a bottom call to action and a confirmation dialog, all filled from JSON by Gson and all
 * nullable.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.appconfig.UcInfoBottomSheetOrDialogModel

/**
 * Silences Android lint's missing-CREATOR check, as this class declares no CREATOR of its own.
 */
@SuppressLint("ParcelCreator")
data class SingleSelectOptionsApiResponseModel(
        @SerializedName("header")
        val header: TextModel? = null,
        @SerializedName("items")
        val itemsList: ArrayList<SingleSelectOptionItem>? = null,
        @SerializedName("bottom_cta")
        val bottomCta: CallToActionModel? = null,
        @SerializedName("confirmation_dialog")
        val confirmationDialog : UcInfoBottomSheetOrDialogModel? = null
) : ResponseBaseModel()

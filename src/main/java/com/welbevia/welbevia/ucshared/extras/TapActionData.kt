/*
 * Bundles every payload that a tap action might carry (category keys, text, subscription details,
 * a question, a URL, ids, a scratch card, a route and a screen source) as nullable fields, so each
 * action fills only the keys it uses. Gson fills the fields from the snake_case JSON keys, except
 * actionKey, which is read from "actionKey" exactly as spelled.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.common.ActivityScreenSource
import com.welbevia.welbevia.ucshared.models.ScratchCardInfo

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TapActionData(
        @SerializedName("category_keys") val categoryKeys: ArrayList<String>?,
        @SerializedName("category_key") val categoryKey: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("bullets") val bullets: ArrayList<String>?,
        @SerializedName("subscription_type") val subscriptionType: String?,
        @SerializedName("question") val question: Question?,
        @SerializedName("bottom_sheet_data") private var subscriptionBottomSheetData: TrialSubscriptionBottomSheetData? = null,
        @SerializedName("url") val url: String?,
        @SerializedName("request_id") private val requestId: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("scratch_card_info") val scratchCardInfo: ScratchCardInfo?,
        @SerializedName("route") val route: RouteType?,
        @SerializedName("cta_action_key") val ctaActionKey: String?,
        @SerializedName("pre_request_id") private val preRequestId: String?,
        @SerializedName("item_key") val itemKey: String?,
        @SerializedName("screen_source") private val screenSource: ActivityScreenSource?,
        @SerializedName("page_id") val pageId: String?,
        @SerializedName("actionKey") val actionKey: String?
) :
        Parcelable

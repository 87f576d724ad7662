package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One line of a payment summary's split (PaymentSummary's summary_split): a name and a value text
 * with their colours, an optional subtext, a divider above, and a hidden flag (hidden lines are
 * not shown).
 */
@Parcelize
class PaymentSummarySplit(
    @Expose @SerializedName("key") val key: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("value") val value: Double = 0.0,
    @Expose @SerializedName("value_text") val valueText: String? = null,
    @Expose @SerializedName("color") val color: String? = null,
    @Expose @SerializedName("title_color") val titleColor: String? = null,
    @Expose @SerializedName("sub_text") val subText: String? = null,
    @Expose @SerializedName("show_divider_above") val isShowDividerAbove: Boolean = false,
    @Expose @SerializedName("is_hidden") val isHidden: Boolean = false
) : Parcelable

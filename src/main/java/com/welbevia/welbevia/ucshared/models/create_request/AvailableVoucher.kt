/*
 * Holds a voucher offer's usage limit, name, price details, start and validity numbers and id,
 * read by Gson and parcelled by @Parcelize; every field stays private.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvailableVoucher(
    @SerializedName("max_usage_per_user") private val max_usage_per_user: Int,
    @SerializedName("name") private val name: String,
    @SerializedName("price_details") private val price_details: PriceDetails,
    @SerializedName("start_months") private val start_months: Int,
    @SerializedName("valid_duration") private val valid_duration: Int,
    @SerializedName("voucher_id") private val voucher_id: String
) : Parcelable {
    /**
     * The voucher id is the only field readable from outside the class.
     */
    fun getVoucherId(): String = voucher_id
}

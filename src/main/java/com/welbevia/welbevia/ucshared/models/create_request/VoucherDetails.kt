package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The voucher the category's questions come with ("voucher_details"); its amount is shown on the price. */
@Parcelize
data class VoucherDetails(
    @SerializedName("voucher_info")
    val voucherInfo: VoucherInfo? = null
) : Parcelable {

    @Parcelize
    data class VoucherInfo(
        @SerializedName("amount")
        val amount: String? = null
    ) : Parcelable
}

/*
 * Holds one payment option that Gson builds from JSON, mapping each snake_case key to a property,
 * plus flags such as selection and wallet refresh that can be changed later. The object moves
 * between Android components as a Parcelable: writeToParcel flattens all 21 properties in a fixed
 * order, and CREATOR rebuilds them through the Parcel constructor, which reads them back in that
 * same order. Wallet balance, link state and direct-debit status are private and are reached only
 * through the accessors below.
 */
package com.welbevia.welbevia.payments.paymentsnew.other_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isWalletRefreshed and isSelected have no SerializedName, so Gson matches them by their own
 * property names; isNotLoading is filled from the "isLoading" key.
 */
data class Options(
        @SerializedName("gateway_id")
        val gatewayId: Int,
        @SerializedName("pg_name")
        val pgName: String?,
        @SerializedName("logo_url")
        val pgImageUrl: String?,
        @SerializedName("offer_code")
        var offerCode: String?,
        @SerializedName("offer_text")
        val offerText: String?,
        @SerializedName("display_name")
        val displayName: String?,
        @SerializedName("ibibo_code")
        val ibiboCode: String?,
        @SerializedName("pg_code")
        val pgCode: String?,
        @SerializedName("payment_method")
        val paymentMethod: String?,

        @SerializedName("wallet_token")
        var walletToken: String?,
        @SerializedName("current_balance")
        private var currentBalance: Double,
        @SerializedName("linked")
        private var linked: Boolean,
        @SerializedName("wallet_id")
        var walletId: String?,
        @SerializedName("direct_debit")
        private val isDirectDebit: Boolean,

        @SerializedName("uc_code")
        val ucCode: String?,

        @SerializedName("pre_selected")
        var isPreSelected: Boolean,

        var isWalletRefreshed: Boolean,

        var isSelected: Boolean,

        @SerializedName("is_disable")
        var isDisable: Boolean,

        @SerializedName("eligibility_check_required")
        var isToCheckEligibility: Boolean,

        @SerializedName("isLoading")
        var isNotLoading: Boolean
) : Parcelable {

    /**
     * Reads must match writeToParcel field for field, since a change in order or type on one side
     * shifts every later value. Each boolean comes from one byte, and any non-zero byte is true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()) {
    }

    /** A wallet not linked yet must be linked before it pays. */
    fun isLinkRequired(): Boolean = !linked

    /**
     * Wraps the stored non-null Double, so this never returns null.
     */
    fun getCurrentBalance(): Double? = currentBalance

    // A missing balance is stored as zero.
    fun setCurrentBalance(balance: Double?) {
        // For example, setCurrentBalance(null) stores 0.0, and getCurrentBalance() then returns
        // 0.0 rather than null.
        currentBalance = balance ?: 0.0
    }

    fun isDirectDebit(): Boolean? = isDirectDebit

    fun isLinked(): Boolean? = linked

    /**
     * The argument must be non-null, because the assertion throws on null before linked changes.
     */
    fun setLinked(linked: Boolean?) {
        this.linked = linked!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gatewayId)
        parcel.writeString(pgName)
        parcel.writeString(pgImageUrl)
        parcel.writeString(offerCode)
        parcel.writeString(offerText)
        parcel.writeString(displayName)
        parcel.writeString(ibiboCode)
        parcel.writeString(pgCode)
        parcel.writeString(paymentMethod)
        parcel.writeString(walletToken)
        parcel.writeDouble(currentBalance)
        // Booleans are written as 1 or 0 bytes, which the byte check in the Parcel constructor
        // turns back into true or false.
        parcel.writeByte(if (linked) 1 else 0)
        parcel.writeString(walletId)
        parcel.writeByte(if (isDirectDebit) 1 else 0)
        parcel.writeString(ucCode)
        parcel.writeByte(if (isPreSelected) 1 else 0)
        parcel.writeByte(if (isWalletRefreshed) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isDisable) 1 else 0)
        parcel.writeByte(if (isToCheckEligibility) 1 else 0)
        parcel.writeByte(if (isNotLoading) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when it rebuilds an Options from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Options> {
        override fun createFromParcel(parcel: Parcel): Options {
            return Options(parcel)
        }

        override fun newArray(size: Int): Array<Options?> {
            return arrayOfNulls(size)
        }
    }
}

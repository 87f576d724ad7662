/*
 * Holds the voucher list, a country id and a redeem-info card, which Gson fills from the
 * "user_vouchers", "country_id" and "info_card" keys of a response built on ResponseBaseModel. The
 * list and the card have public getters but private setters, so callers can read them but not
 * replace them. Parcelling writes the three fields in a fixed order: the list, then the string,
 * then the nested Parcelable.
 */
package com.welbevia.welbevia.core.voucher.MyVoucherModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.UserVouchers
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Model holding the user's vouchers and how to redeem them
 */

class VoucherDetailModel : ResponseBaseModel, Parcelable {
    /**
     * To get vouchers applicable for user
     */
    @SerializedName("user_vouchers")
    var userVouchers: ArrayList<UserVouchers>? = null
        /**
         * The setter is private, so other classes can read the list but cannot assign it; Gson
         * sets the backing field by reflection.
         */
        private set

    /**
     * To get the country id from backend
     */
    @SerializedName("country_id")
    private var countryId: String? = null

    /**
     * Gives info on how to redeem a voucher
     */
    @SerializedName("info_card")
    var infoCard: VoucherRedeemInfoModel? = null
        private set

    constructor() {}

    constructor(parcel: Parcel) : this() {
        parcel.readArrayList(UserVouchers::class.java.classLoader)
        parcel.readString()
        parcel.readParcelable<VoucherRedeemInfoModel>(VoucherRedeemInfoModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: a reader must take the typed list first, then the country string, then
        // the info card.
        parcel.writeTypedList(userVouchers)
        parcel.writeString(countryId)
        parcel.writeParcelable(infoCard, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherDetailModel> {
        override fun createFromParcel(parcel: Parcel): VoucherDetailModel {
            return VoucherDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<VoucherDetailModel?> {
            return arrayOfNulls(size)
        }
    }


}

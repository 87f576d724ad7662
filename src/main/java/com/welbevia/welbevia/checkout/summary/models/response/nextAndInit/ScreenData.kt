/*
 * Holds one checkout screen response, filled by Gson from the JSON keys in the SerializedName
 * annotations and passed between Android components as a Parcelable. writeToParcel writes the
 * constructor fields in declaration order, and the parcel constructor reads them back in exactly
 * that order, so a new field must go at the same position in both. Booleans travel as one byte and
 * cjData travels as its JSON text. CREATOR is the entry point Android uses to rebuild an instance
 * through the parcel constructor.
 */
package com.welbevia.welbevia.checkout.summary.models.response.nextAndInit

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.scheduler.models.BannerInfoModel
import com.welbevia.welbevia.checkout.scheduler.models.SlotsApiResponseModel
import com.welbevia.welbevia.checkout.scheduler.screens.errorstates.SchedulerErrorStateBottomSheetModel
import com.welbevia.welbevia.checkout.summary.models.response.DataStore
import com.welbevia.welbevia.checkout.summary.models.response.Template
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentInfoModel
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet

import org.json.JSONObject

/**
 * equals, hashCode, toString and copy cover only the constructor parameters, so copy() leaves
 * isPaymentUpdated at false and two instances differing only in that flag compare equal.
 */
data class ScreenData(
    @SerializedName("data_store") val dataStore: DataStore?,
    @SerializedName("templates") val templates: List<Template>?,
    @SerializedName("is_global_location") val isGlobalLocationAllowed: Boolean,
    @SerializedName("locality_change_threshold_km") val localityChangeThresholdKm: Double,
    @SerializedName("address_ab_flow_type") val addressFlowType: String?,
    @SerializedName("address_not_correct") val incorrectAddress: ActionBottomSheet?,
    @SerializedName("pin_not_marked") val pinNotMarked: ActionBottomSheet?,
    @SerializedName("request_id") val requestId: String?,
    @SerializedName("payment_info") val paymentInfo: PaymentInfoModel?,
    @SerializedName("banner_info") val schedulerBannerModel: BannerInfoModel?,
    @SerializedName("bottom_strip") val bottomInfoStripModel: CheckoutInfoStripModel?,
    @SerializedName("info_strip") val infoStripModel: CheckoutInfoStripModel?,
    @SerializedName("slots_info_model") val slotsModel: SlotsApiResponseModel?,
    @SerializedName("address") val ucAddress: UcAddress?,
    @SerializedName("payment_gateway_data") val paymentGatewayData: PaymentsSubmitOrCreateRequestResponseModel?,
    @SerializedName("scheduler_meta_data") val schedulerMetaData: SchedulerMetaData?,
    @SerializedName("preferred_address") val preferredAddress: UcAddress?,
    @SerializedName("action_bottom_sheet") val actionBottomSheet: SchedulerErrorStateBottomSheetModel?,
    @SerializedName("cjData") val cjData: JSONObject?,
    @SerializedName("usePaymentOptionsScreenV2") val usePaymentOptionsScreenV2: Boolean
): Parcelable {
    /** The payment changed with this answer (the scheduler's payment info); not parcelled. */
    @SerializedName("is_payment_updated") var isPaymentUpdated: Boolean = false

    // Each read mirrors the matching write in writeToParcel. Any nonzero byte becomes true, and a
    // null cjData string becomes an empty JSONObject, so cjData is never null after a round trip.
    // Text that is not valid JSON makes the JSONObject constructor throw.
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DataStore::class.java.classLoader),
        parcel.createTypedArrayList(Template.CREATOR),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readParcelable(ActionBottomSheet::class.java.classLoader),
        parcel.readParcelable(ActionBottomSheet::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(PaymentInfoModel::class.java.classLoader),
        parcel.readParcelable(BannerInfoModel::class.java.classLoader),
        parcel.readParcelable(CheckoutInfoStripModel::class.java.classLoader),
        parcel.readParcelable(CheckoutInfoStripModel::class.java.classLoader),
        parcel.readParcelable(SlotsApiResponseModel::class.java.classLoader),
        parcel.readParcelable(UcAddress::class.java.classLoader),
        parcel.readParcelable(PaymentsSubmitOrCreateRequestResponseModel::class.java.classLoader),
        parcel.readParcelable(SchedulerMetaData::class.java.classLoader),
        parcel.readParcelable(UcAddress::class.java.classLoader),
        parcel.readParcelable(SchedulerErrorStateBottomSheetModel::class.java.classLoader),
        JSONObject(parcel.readString() ?: "{}"),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dataStore, flags)
        // A null list is written as length -1, which createTypedArrayList reads back as null, so
        // null and empty lists stay distinct.
        parcel.writeTypedList(templates)
        // true is written as 1 and false as 0, matching the nonzero check on read.
        parcel.writeByte(if (isGlobalLocationAllowed) 1 else 0)
        parcel.writeDouble(localityChangeThresholdKm)
        parcel.writeString(addressFlowType)
        // incorrectAddress and pinNotMarked share a type, so swapping these two writes would not
        // fail; the values would just land in each other's fields.
        parcel.writeParcelable(incorrectAddress, flags)
        parcel.writeParcelable(pinNotMarked, flags)
        parcel.writeString(requestId)
        parcel.writeParcelable(paymentInfo, flags)
        parcel.writeParcelable(schedulerBannerModel, flags)
        // Both strip models share a type, so their relative order must match the reads just as
        // closely.
        parcel.writeParcelable(bottomInfoStripModel, flags)
        parcel.writeParcelable(infoStripModel, flags)
        parcel.writeParcelable(slotsModel, flags)
        // ucAddress and preferredAddress are both UcAddress and are told apart only by position,
        // with three other fields written between them.
        parcel.writeParcelable(ucAddress, flags)
        parcel.writeParcelable(paymentGatewayData, flags)
        parcel.writeParcelable(schedulerMetaData, flags)
        parcel.writeParcelable(preferredAddress, flags)
        parcel.writeParcelable(actionBottomSheet, flags)
        // A missing object is written as null so that reading falls back to an empty object
        parcel.writeString(cjData?.toString())
        parcel.writeByte(if (usePaymentOptionsScreenV2) 1 else 0)
    }

    // Returns no flags, so the Parcelable does not report file descriptors among its contents.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
    // up by reflection when unparcelling.
    companion object CREATOR : Parcelable.Creator<ScreenData> {
        override fun createFromParcel(parcel: Parcel): ScreenData {
            return ScreenData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ScreenData?> {
            return arrayOfNulls(size)
        }
    }
}

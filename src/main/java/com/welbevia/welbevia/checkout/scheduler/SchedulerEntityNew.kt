/*
 * Carries what the address and slot screen needs as one parcelable data class, built either by the
 * primary constructor or by the secondary one. Constructor properties go through @Parcelize, while
 * the five body properties are @IgnoredOnParcel, so a copy read back from a parcel has them null.
 * Being body properties, they are also left out of the data class's equals, hashCode, toString and
 * copy. address and selectedAddress are var, and SchedulerFragment reads address first and falls
 * back to selectedAddress.
 */
package com.welbevia.welbevia.checkout.scheduler

import android.os.Parcelable
import com.welbevia.welbevia.checkout.scheduler.models.BannerInfoModel
import com.welbevia.welbevia.checkout.scheduler.models.SlotsApiResponseModel
import com.welbevia.welbevia.checkout.scheduler.screens.errorstates.SchedulerErrorStateBottomSheetModel
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.SchedulerMetaData
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentDisplayModel
import com.welbevia.welbevia.ucaddress.AddressEntityNew
import com.welbevia.welbevia.ucshared.models.LocationModel
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit
import com.welbevia.welbevia.ucshared.models.ScheduledBookingInfoModel
import com.welbevia.welbevia.ucshared.models.SlotModel
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** What the address/scheduler screen shows, as the checkout container hands it over. */
@Parcelize
data class SchedulerEntityNew(
    val categoryKey: String,
    val source: String,
    val headerModel: AddressEntityNew,
    val preRequestId: String,
    var address: UcAddress?,
    val slotsData: SlotsApiResponseModel?,
    val paymentOptions: PaymentsItemBaseModel?,
    val paymentSummary: List<PaymentSummarySplit>?,
    val paymentDisplayModel: PaymentDisplayModel?,
    val amountPayable: String,
    val schedulerMetaData: SchedulerMetaData?,
    var selectedAddress: UcAddress?,
    val screenName: String,
    val errorStateBottomSheet: SchedulerErrorStateBottomSheetModel?,
    val bannerInfo: BannerInfoModel?,
    val scheduledBookingInfo: ScheduledBookingInfoModel?,
    val nextScheduledBookingInfo: ScheduledBookingInfoModel?,
    val infoStrip: CheckoutInfoStripModel?,
    val secondaryInfoStrip: CheckoutInfoStripModel?
) : Parcelable {
    /** The scheduler presenter's state: the category's title, the payment's reference id, an address sent for correction, the location and slot picked. */
    @IgnoredOnParcel var categoryTitle: String? = null
    @IgnoredOnParcel var referenceId: String? = null
    /**
     * Takes the secondary constructor's correctionAddress argument; the primary constructor leaves
     * it, like categoryTitle and referenceId, at null.
     */
    @IgnoredOnParcel var correctionAddress: UcAddress? = null
    @IgnoredOnParcel var location: LocationModel? = null
    /**
     * location and selectedSlot have no constructor argument: they start null and change only by
     * assignment.
     */
    @IgnoredOnParcel var selectedSlot: SlotModel? = null

    /** The scheduler presenter's form: the entity rebuilt from a refresh or payment answer (no amount or scheduler metadata). */
    constructor(categoryKey: String, categoryTitle: String?, headerModel: AddressEntityNew, preRequestId: String, address: UcAddress?,
        slotsData: SlotsApiResponseModel?, paymentOptions: PaymentsItemBaseModel?, paymentSummary: List<PaymentSummarySplit>?,
        paymentDisplayModel: PaymentDisplayModel?, referenceId: String?, source: String, correctionAddress: UcAddress?, screenName: String,
        errorStateBottomSheet: SchedulerErrorStateBottomSheetModel?, bannerInfo: BannerInfoModel?, scheduledBookingInfo: ScheduledBookingInfoModel?,
        nextScheduledBookingInfo: ScheduledBookingInfoModel?, infoStrip: CheckoutInfoStripModel?, secondaryInfoStrip: CheckoutInfoStripModel?
    ) : this(categoryKey, source, headerModel, preRequestId, address, slotsData, paymentOptions, paymentSummary, paymentDisplayModel, "",
        null, null, screenName, errorStateBottomSheet, bannerInfo, scheduledBookingInfo, nextScheduledBookingInfo, infoStrip, secondaryInfoStrip) {
        // The primary constructor has already run, with an empty amountPayable and null
        // schedulerMetaData and selectedAddress, so these three assignments come after every
        // data-class property is set.
        this.categoryTitle = categoryTitle
        this.referenceId = referenceId
        this.correctionAddress = correctionAddress
    }
}

package com.welbevia.welbevia.checkout.scheduler

import android.os.Parcelable
import com.welbevia.welbevia.checkout.scheduler.models.BannerInfoModel
import com.welbevia.welbevia.checkout.scheduler.models.SlotsApiResponseModel
import com.welbevia.welbevia.checkout.scheduler.screens.errorstates.SchedulerErrorStateBottomSheetModel
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.SchedulerMetaData
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentDisplayModel
import com.welbevia.welbevia.ucaddress.AddressEntityNew
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit
import com.welbevia.welbevia.ucshared.models.ScheduledBookingInfoModel
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel
import kotlinx.parcelize.Parcelize

/** What the address/scheduler screen shows, as the checkout container hands it over. */
@Parcelize
data class SchedulerEntityNew(
    val categoryKey: String,
    val source: String,
    val headerModel: AddressEntityNew,
    val preRequestId: String,
    val address: UcAddress?,
    val slotsData: SlotsApiResponseModel?,
    val paymentOptions: PaymentsItemBaseModel?,
    val paymentSummary: List<PaymentSummarySplit>?,
    val paymentDisplayModel: PaymentDisplayModel?,
    val amountPayable: String,
    val schedulerMetaData: SchedulerMetaData?,
    val selectedAddress: UcAddress?,
    val screenName: String,
    val errorStateBottomSheet: SchedulerErrorStateBottomSheetModel?,
    val bannerInfo: BannerInfoModel?,
    val scheduledBookingInfo: ScheduledBookingInfoModel?,
    val nextScheduledBookingInfo: ScheduledBookingInfoModel?,
    val infoStrip: CheckoutInfoStripModel?,
    val secondaryInfoStrip: CheckoutInfoStripModel?
) : Parcelable

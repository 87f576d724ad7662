package com.welbevia.welbevia.checkout.summary

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.checkout.container.CheckoutScreenName
import com.welbevia.welbevia.checkout.summary.models.response.NextCta
import com.welbevia.welbevia.checkout.summary.models.response.Popup
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentDisplayModel
import com.welbevia.welbevia.payments.paymentsnew.models.TnCModel
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit
import com.welbevia.welbevia.ucshared.models.SlotModel
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel
import org.json.JSONObject

/** The checkout container as its screens (summary, address, scheduler) reach it. */
interface CheckoutSummaryCallback {
    fun setupPaymentSection(amountToPay: String, list: List<PaymentSummarySplit>?, areAllSplitAmountsZero: Boolean,
                            paymentOption: PaymentsItemBaseModel?, paymentDisplayModel: PaymentDisplayModel?,
                            amountToBePaid: Double?, tncModel: TnCModel?, canEditPaymentOptions: Boolean)
    fun onAddressSelected(address: UcAddress?)
    fun onAddressClicked(address: UcAddress?)
    fun onSlotSelected(selectedSlotModel: SlotModel, selectedSlotId: String?, selectedAddress: UcAddress?)
    fun payByCash()
    fun closeCheckout(triggerSource: String)
    fun onChangePaymentClicked()
    fun setTncLoading(loadingState: Boolean)
    fun setButtonLoaderVisible(z: Boolean)
    fun setCheckoutJson(json: JSONObject?)
    fun showPopup(popup: Popup)
    fun logNewSubscriptionEvents(analyticsTriggers: AnalyticsTrigger, model: SubscriptionDetailsModel?)
    fun showInfoStrip(subText: CheckoutInfoStripModel?)
    fun onCheckoutButtonStateChanged(isEnable: Boolean)
    fun setCheckoutButtonActive(isActive: Boolean)
    fun setCheckoutButtonVisible(isVisible: Boolean)
    fun setCheckoutButtonText(text: String)
    fun navigateNext(route: CheckoutScreenName)
    fun updateNextCta(nextCta: NextCta)
    fun showPaymentSummary()
    fun disableCheckout()
    fun applyCoupon(preReqId: String, coupon: String, applyMasked: Boolean)
    fun applyGiftCard(preReqId: String, shouldApply: Boolean, giftCardId: String, pin: String)
}

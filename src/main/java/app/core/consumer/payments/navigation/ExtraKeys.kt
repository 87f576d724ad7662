/*
 * Starts the add-card screen from either payment screen. openAddCard maps the payment options
 * screen's arguments onto launchAddCard, which builds an AddNewCardActivityModel and starts
 * AddNewCardActivity for a result. The outcome then arrives in the caller's onActivityResult under
 * the request code it passed. From openAddCard the card is never fixed, and no flow id, city or
 * session is given.
 */
package app.core.consumer.payments.navigation

import android.app.Activity
import android.content.Intent
import app.core.features.payments.constants.IntentKeys
import com.welbevia.welbevia.payments.cards.add_new_card.AddNewCardActivity
import com.welbevia.welbevia.payments.models.AddNewCardActivityModel
import com.welbevia.welbevia.payments.redirect.WalletResultContract
import com.welbevia.welbevia.ucshared.models.PaymentSummary

/** The payment screens' extras: the one model key (the wallet screens' result key) and the add-card screen's start. */
object ExtraKeys {
    /**
     * Because this is a getter, the wallet result key is read again on each access rather than
     * once.
     */
    val extraKey: String get() = WalletResultContract.getResultKey()

    fun launchAddCard(activity: Activity, requestCode: Int, customerId: String?, creditsApplied: Boolean, bookingId: String?,
                      flowId: String?, couponCode: String?, paymentMode: String?, isPostRequest: Boolean, serviceKey: String?,
                      requestId: String?, amount: String?, cityKey: String?, sessionId: String?, paymentConfig: Any?,
                      cardConfig: Any?, isCardFixed: Boolean, payLater: Boolean, paymentFlow: String?, saveLocked: Boolean?,
                      saveText: String?, paymentSummaries: List<PaymentSummary>?, offerInfo: String?) {
        // Everything except digits and dots is stripped before parsing, so "₹1,299.00" becomes
        // 1299.0, while null or a string such as "1.2.3" that still fails to parse gives 0.0.
        val model = AddNewCardActivityModel(customerId, true, amount?.replace(Regex("[^0-9.]"), "")?.toDoubleOrNull() ?: 0.0,
            null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, paymentSummaries, null)
        model.paymentFlow = paymentFlow
        model.analyticsCategory = serviceKey
        // The request stage reaches analytics only as "post" or "pre".
        model.analyticsSource = if (isPostRequest) "post" else "pre"
        model.sessionToken = sessionId
        model.saveCardLocked = saveLocked
        model.saveCardText = saveText
        model.offerInfo = offerInfo
        // The fixed-card flag travels as a separate extra next to the model, and the request code
        // sends the result back to this activity.
        activity.startActivityForResult(Intent(activity, AddNewCardActivity::class.java)
            .putExtra(IntentKeys.modelKey, model).putExtra(IntentKeys.fixedCardKey, isCardFixed), requestCode)
    }

    /**
     * The payment options screen's start of the add-card screen (its argument order): amount, coupon, mode, request,
     * pay-later and the save-card rules (mandatory, info text); the offer text goes as the offer info.
     */
    fun openAddCard(activity: Activity, requestCode: Int, customerId: String?, creditsApplied: Boolean, amount: Double,
                    categoryKey: String?, couponCode: String?, paymentMode: String?, isPostRequest: Boolean,
                    subscriptionPlanId: String?, requestId: String?, appliedCoupon: String?, bookingId: String?,
                    categoryId: String?, offerText: String?, pgName: String?, autoPayEnabled: Boolean, payLater: Boolean,
                    paymentFlow: String?, saveMandatory: Boolean?, saveInfoText: String?,
                    paymentSummaries: List<PaymentSummary>?, infoList: List<String>?) =
        launchAddCard(activity, requestCode, customerId, creditsApplied, bookingId, null, couponCode, paymentMode, isPostRequest,
            categoryKey, requestId, amount.toString(), null, null, null, null, false, payLater, paymentFlow, saveMandatory,
            saveInfoText, paymentSummaries, offerText)
}

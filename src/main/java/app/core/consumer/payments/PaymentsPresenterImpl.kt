/*
 * Turns the screen's payment actions into POST requests through ApiClient and hands the parsed
 * answers back to PaymentsView. Each request body carries the flow id and category key. The call
 * helper routes every answer: a success goes to the caller's lambda, and an error hides progress
 * before showing a no-internet or message state. makePayment and onGatewayResponse both settle
 * through onPaymentResult. Wallet balance answers are kept for isWalletReady and getWalletError.
 */
package app.core.consumer.payments

import android.app.Activity
import android.content.Intent
import app.core.analytics.tracking.AnalyticsProps
import app.core.analytics.tracking.AnalyticsTracker
import app.core.consumer.common.network.ApiClient
import app.core.consumer.common.user.UserSession
import app.core.consumer.payments.flow.PaymentFlowHandler
import app.core.consumer.payments.navigation.ExtraKeys
import app.core.consumer.payments.options.PaymentOptionsAdapter
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.payments.emi.EmiPlan
import com.welbevia.welbevia.payments.manage_payment_options.model.EmiPlansResponseModel
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.payments.postbox.response.PaymentOptionsResponseBaseModel
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingActivity
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingModel
import com.welbevia.welbevia.ucshared.helpers.PromoCodeModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import org.json.JSONObject
import java.util.UUID

/**
 * The payment screen's presenter over the backend: the options and summary for the request, the state check of a
 * chosen mode (offers, coupon, credits), the payment through the gateway and cash bookings. Answers that come after
 * onStop are dropped.
 */
class PaymentsPresenterImpl(
    private var view: PaymentsView?,
    private val apiClient: ApiClient,
    private val analyticsTracker: AnalyticsTracker,
    private val model: PaymentsActivityModel?,
    private val eventLogger: PaymentEventLogger,
    private val cartRepository: CartRepository,
    private val userSession: UserSession,
    private val paymentFlowType: String?,
    private val isPostRequestFlow: Boolean,
    private val flowHandler: PaymentFlowHandler?
) : PaymentsPresenter {

    /**
     * The id is created once per presenter, so every request, the page-loaded event and
     * getPaymentSessionId of one screen share it.
     */
    private val flowId = UUID.randomUUID().toString()
    private var emiPlan: EmiPlan? = null
    private var walletDeduction = false
    private var lastGatewayResponse: JSONObject? = null
    /**
     * Entries are keyed by the wallet name from the balance answer and are added only by
     * fetchWalletBalance; nothing here removes them.
     */
    private val walletErrors = HashMap<String?, String?>()
    private val readyWallets = HashSet<String?>()

    private fun body(vararg pairs: Pair<String, Any?>): Map<String, Any?> {
        // With no flow handler, the body starts with only customer_request_id, taken from the
        // model's request id.
        val map: MutableMap<String, Any?> = flowHandler?.requestBody() ?: mutableMapOf("customer_request_id" to requestId)
        map["flow_id"] = flowId
        map["category_key"] = categoryKey
        // The caller's pairs are applied last and override a common key of the same name, and
        // pairs with null values stay in the map as keys.
        pairs.forEach { map[it.first] = it.second }
        return map
    }

    private fun call(path: String, body: Map<String, Any?>, onError: ((Int, String?) -> Unit)? = null, onSuccess: (String) -> Unit) {
        apiClient.post(path, body, object : ApiCallback {
            override fun onSuccess(data: String) {
                // A null view means onStop has run, so the success lambda and its parsing are
                // skipped entirely.
                if (view != null) onSuccess(data)
            }

            override fun onError(code: Int, message: String?) {
                val v = view ?: return
                // Both progress states are hidden before any error handling, so neither is left
                // showing.
                v.showProgress(false)
                v.showProgressDialog(false)
                // A caller's handler replaces the default. Otherwise code 0 shows the no-internet
                // state, and any other code shows the server message.
                if (onError != null) onError(code, message)
                else if (code == 0) v.showNoInternet(true)
                else v.showPaymentMessage(message, false)
            }
        })
    }

    /**
     * The page-loaded event carries the same flow id that every later request body sends.
     */
    override fun onStart() {
        analyticsTracker.track(AnalyticsTrigger.OnlinePaymentLoadPageLoaded, AnalyticsProps.create().apply {
            setSource(paymentFlowType)
            setFlowId(flowId)
            setCategory(categoryKey)
        })
    }

    override fun onStop() {
        // Clearing the view is what makes the call helper and onPaymentResult ignore every later
        // answer.
        view = null
    }

    override fun loadPaymentOptions() {
        view?.showProgress(true)
        // Progress is shown before the request. The success lambda hides it, and the call helper
        // hides it on error.
        call("/v2/monet/customers/getPaymentOptions", body()) { data ->
            view?.showProgress(false)
            view?.onPaymentOptionsLoaded(Gson().fromJson(data, PaymentOptionsResponseBaseModel::class.java))
        }
    }

    override fun loadEmiPlans() {
        view?.showProgress(true)
        call("/v2/monet/customers/getEmiPlans", body()) { data ->
            view?.showProgress(false)
            view?.showEmiPlans(Gson().fromJson(data, EmiPlansResponseModel::class.java))
        }
    }

    override fun checkPaymentState(hasCreditsApplied: Boolean, couponCode: String?, paymentId: String?, code: String?,
                                   cardBrand: String?, action: String?, offerCode: String?, useCouponDiscount: Boolean) {
        // The coupon is sent only when the coupon discount is in use or the action is
        // apply_coupon, so useCouponDiscount false with any other action sends coupon_code as
        // null.
        paymentAction(body("action" to action, "payment_mode" to paymentId, "code" to code, "card_brand" to cardBrand,
            "offer_code" to offerCode, "coupon_code" to couponCode.takeIf { useCouponDiscount || action == "apply_coupon" },
            "credits_applied" to hasCreditsApplied, "emi_plan_id" to emiPlan?.planId))
    }

    override fun refreshSummary(hasCreditsApplied: Boolean, couponCode: String?, action: String?, useCouponDiscount: Boolean,
                                paymentType: String?) {
        // Unlike checkPaymentState, this sends the coupon code whatever useCouponDiscount says,
        // and it sends no mode, offer or EMI plan.
        paymentAction(body("action" to action, "coupon_code" to couponCode, "credits_applied" to hasCreditsApplied,
            "payment_type" to paymentType))
    }

    /**
     * Both state calls share this path: a blocking progress dialog, then the parsed action answer
     * handed to the view.
     */
    private fun paymentAction(body: Map<String, Any?>) {
        view?.showProgressDialog(true)
        call("/v2/monet/customers/paymentAction", body) { data ->
            view?.showProgressDialog(false)
            view?.onPaymentActionResponse(Gson().fromJson(data, PaymentActionResponseBaseModel::class.java))
        }
    }

    override fun makePayment(position: Int, credits: Double, promoCode: PromoCodeModel?, payableAmount: Double,
                             paymentType: String?, paymentMode: PaymentModes?, code: String?, cardBrand: String?,
                             pgType: String?, offerCode: String?, bankOfferDiscount: Double,
                             paymentSummaries: ArrayList<PaymentSummary>?, cardReference: String?, isSavedCard: Boolean?,
                             cvv: String?, walletDeduction: Boolean?) {
        // With no view attached there is no context to log with, so nothing is started.
        eventLogger.logEvent(view?.getViewContext() ?: return, "payment_started_$pgType")
        // The payment is marked in progress before the request, and onPaymentResult clears the
        // mark for every outcome that reaches it.
        view?.setPaymentInProgress(true)
        view?.showProgressDialog(true)
        // payment_mode falls back to pgType when no mode is given, so a null mode with pgType CC
        // sends CC in both fields.
        call("/v2/growth/booking/pay", body("payment_mode" to (paymentMode?.value ?: pgType), "pg_type" to pgType,
            "code" to code, "card_brand" to cardBrand, "offer_code" to offerCode, "coupon_code" to promoCode?.couponCode,
            "amount" to payableAmount, "credits" to credits, "card_reference" to cardReference, "wallet_deduction" to walletDeduction,
            "emi_plan_id" to emiPlan?.planId)) { data ->
            view?.showProgressDialog(false)
            // A missing payment object gives the status "failed", and an empty status also misses
            // both success values, so either one counts as a failure.
            val payment = JSONObject(data).optJSONObject("payment")
            // hasFailed is false here, so on failure the customer sees the server's message when
            // there is one.
            onPaymentResult(payment?.optString("status") ?: "failed", false, payment?.optString("message"), payment, data)
        }
    }

    override fun payWithCard(card: Card?, position: Int, credits: Double, promoCode: PromoCodeModel?, payableAmount: Double,
                             paymentType: String?, paymentMode: PaymentModes?, cardToken: String?, cardBrand: String?,
                             offerCode: String?, bankOfferDiscount: Double, paymentSummaries: ArrayList<PaymentSummary>?,
                             isCardSaved: Boolean?, saveCard: Boolean) {
        // Card payments reuse makePayment with pg type CC, and the card token is preferred over
        // the card number as the code.
        makePayment(position, credits, promoCode, payableAmount, paymentType, paymentMode, cardToken ?: card?.cardNo, cardBrand,
            "CC", offerCode, bankOfferDiscount, paymentSummaries, null, saveCard, card?.cvv, null)
    }

    override fun placeBooking(credits: Double, promoCode: PromoCodeModel?, payableAmount: Double, paymentType: String?,
                              isRetry: Boolean, paymentMode: String?, paymentSummaries: ArrayList<PaymentSummary>?) {
        view?.showProgressDialog(true)
        // The success lambda ignores the response body, logs a booking event named after the mode
        // and ends the screen as paid.
        call("/v2/monet/customers/placeBooking", body("payment_mode" to paymentMode, "payment_type" to paymentType,
            "coupon_code" to promoCode?.couponCode, "credits" to credits)) {
            view?.showProgressDialog(false)
            view?.logPaymentEvent("booking_placed_$paymentMode")
            view?.onPaymentSuccess()
        }
    }

    /** A "success"/"charged" status ends the screen paid; anything else tells the customer and lets them choose again. */
    override fun onPaymentResult(status: String?, hasFailed: Boolean, log: String?, gatewayResponse: JSONObject?, rawResponse: String?) {
        val v = view ?: return
        v.showProgress(false)
        // All three progress states are cleared first, so both branches leave an idle screen.
        v.showProgressDialog(false)
        v.setPaymentInProgress(false)
        // A status of success or charged counts only when hasFailed is false.
        if (!hasFailed && (status == "success" || status == "charged")) {
            v.logPaymentEvent("payment_success")
            v.onPaymentSuccess()
        } else {
            // The log text is appended when present, so a log of "declined" gives "payment_failed:
            // declined".
            v.logPaymentEvent("payment_failed" + if (log.isNullOrEmpty()) "" else ": $log")
            // The server's text is shown only when hasFailed is false, and a reported failure
            // always shows "Payment failed".
            v.showPaymentMessage(if (!log.isNullOrEmpty() && !hasFailed) log else "Payment failed", false)
            v.resetPayButton()
        }
    }

    override fun onGatewayResponse(response: String?, isSuccess: String?) {
        // A null response is parsed as an empty object, so the status falls back to failed.
        val json = JSONObject(response ?: "{}")
        // Any isSuccess other than the exact string "true", including null, marks the result as
        // failed.
        onPaymentResult(json.optString("status", "failed"), isSuccess != "true", null, json, response)
    }

    override fun onDortarixResponse(response: JSONObject?) {
        lastGatewayResponse = response
    }

    /**
     * Each call creates a new random requestId, while orderId carries the model's request id.
     */
    override fun getDortarixPayload(): JSONObject = JSONObject().put("requestId", UUID.randomUUID().toString())
        .put("service", "in.dortarix.hyperapi")
        .put("payload", JSONObject().put("action", "walletTxn").put("paymentMethod", "AMAZONPAY").put("orderId", requestId))

    override fun linkWallet(activity: Activity, gatewayId: String?, wallet: Options?) {
        // The result comes back to the calling activity's onActivityResult under request code 601,
        // with the gateway id and wallet inside the extra.
        activity.startActivityForResult(Intent(activity, WalletLinkingActivity::class.java)
            .putExtra(ExtraKeys.extraKey, WalletLinkingModel(gatewayId, wallet)), 601)
    }

    override fun isWalletReady(walletKey: String?) = readyWallets.contains(walletKey)

    override fun getWalletError(walletKey: String?) = walletErrors[walletKey]

    /** The gateway's wallets' balances against the amount: enough makes a wallet ready, too little is its error; the screen goes on with the chosen one. */
    override fun fetchWalletBalance(amount: Double, userId: String?, position: Int) {
        call("/v2/monet/customers/getWalletBalance", body("amount" to amount, "user_id" to (userId ?: userSession.userId),
            "gateway_id" to position)) { data ->
            val accounts = JSONObject(data).optJSONArray("list")
            // A missing list gives zero iterations, but a view that is the adapter's listener
            // still gets onWalletLinked.
            for (i in 0 until (accounts?.length() ?: 0)) {
                val account = accounts!!.getJSONObject(i)
                val key = account.optString("wallet")
                // A missing balance counts as 0.0 and a balance equal to the amount is enough, so
                // for an amount of 500 a balance of 500 is ready and 499.5 gets the error.
                if (account.optDouble("current_balance", 0.0) >= amount) readyWallets.add(key)
                else walletErrors[key] = "Not enough balance"
            }
            // The progress state is hidden only on success; on error the call helper hides it.
            view?.showProgress(false)
            (view as? PaymentOptionsAdapter.Listener)?.onWalletLinked()
        }
    }

    override fun setWalletDeduction(isWalletOn: Boolean) {
        walletDeduction = isWalletOn
    }

    override fun setEmiPlan(emiPlan: EmiPlan?) {
        this.emiPlan = emiPlan
    }

    override fun isPostRequest() = isPostRequestFlow

    override fun getCategoryKey() = model?.categoryKey

    override fun getRequestId() = model?.requestId

    override fun getFlowId() = flowId

    override fun getSource() = paymentFlowType

    override fun getBookingId() = model?.bookingId

    override fun getServiceKey() = model?.serviceName

    override fun getCityKey(): String? = null

    /**
     * The session id is the flow id, so both values name the same screen session.
     */
    override fun getPaymentSessionId() = flowId
}

/*
 * Holds the payment screen's state. Private MutableLiveData streams are exposed read-only through
 * getter methods, and plain fields record the screen's selection and the backend's last answers.
 * Calls go through PaymentsDataSource, and most are wrapped by answer(), which clears the loader
 * and sends a failure to noInternet (error code 0) or to message. Mode checks all run through
 * paymentAction, which posts the coupon and any new summary; payments run through pay, which
 * either books the request or submits it and raises a PaymentEvent. Every stream is written with
 * .value, so these methods must run on the main thread.
 */
package core.app.features.payments.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.client.consumer.payments.options.PaymentNetworkStatus
import app.core.feature.payments.options.NetworkStatus
import app.core.feature.payments.options.PaymentEvent
import app.core.feature.payments.options.items.EmiOption
import com.google.gson.Gson
import com.welbevia.welbevia.payments.emi.EmiPlan
import com.welbevia.welbevia.payments.manage_payment_options.model.EmiPlansResponseModel
import com.welbevia.welbevia.payments.models.Insurance
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.data.PaymentsDataSource
import com.welbevia.welbevia.payments.paymentsnew.response.EligibilityData
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionRows
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.models.TnCModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.payments.postbox.response.PaymentOptionsResponseBaseModel
import com.welbevia.welbevia.payments.requests.autopay.AutoPayRequest
import com.welbevia.welbevia.ucshared.helpers.PromoCodeModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import org.json.JSONArray
import org.json.JSONObject
import platform.core.network.callbacks.ErrorModel

/**
 * The payment options screen's controller (PaymentOptionsActivity) over the backend: the options of the
 * request waiting for payment (rows, summary, insurance), the state check of a chosen mode (offers, coupon,
 * credits: paymentAction), the payment itself (online through the gateway, cash/after service as a booking),
 * EMI plans, wallet eligibility and linking. Answers come on the LiveData the screen observes.
 */
open class PaymentController(private val dataSource: PaymentsDataSource, private val model: PaymentsActivityModel?) : ViewModel() {

    /** The card model the add-card screen is opened for: its gateway and the card mode's offer text. */
    class CurrentOption(val offerText: String?, val pgName: String?)

    /**
     * Each private stream is exposed by a getter of the same name below, typed as read-only
     * LiveData; the screen observes those.
     */
    private val showErrorDialog = MutableLiveData<Boolean>()
    private val creditApplied = MutableLiveData<Boolean>()
    private val paymentEventResult = MutableLiveData<NetworkStatus?>()
    private val paymentEvent = MutableLiveData<PaymentEvent>()
    private val paymentOptions = MutableLiveData<ArrayList<PaymentOption>>()
    private val paymentActionResponse = MutableLiveData<PaymentActionResponseBaseModel?>()
    private val insurance = MutableLiveData<Insurance?>()
    private val insuranceId = MutableLiveData<String?>()
    private val walletOptions = MutableLiveData<Options?>()
    private val addMoney = MutableLiveData<Boolean>()
    private val message = MutableLiveData<String?>()
    private val exitMessage = MutableLiveData<String?>()
    private val loading = MutableLiveData<Boolean?>()
    private val couponCode = MutableLiveData<String?>()
    private val walletAmount = MutableLiveData<String?>()
    /**
     * Set true when a payment or a submit check starts. It is cleared by any failed call, a
     * finished booking, handlePaymentStatus and resetPayment. A successful online submit leaves it
     * true until the gateway's status comes back.
     */
    private val awaitingResult = MutableLiveData<Boolean>()
    private val noInternet = MutableLiveData<Boolean>()
    private val paymentSummaries = MutableLiveData<ArrayList<PaymentSummary>?>()
    private val tncModel = MutableLiveData<TnCModel?>()
    private val bottomNudgeMessages = MutableLiveData<List<String>?>()
    private val submitOrCreateResponse = MutableLiveData<PaymentsSubmitOrCreateRequestResponseModel?>()
    private val finishScreen = MutableLiveData<Boolean>()
    private val eligibilityResponse = MutableLiveData<Map<String?, EligibilityData>>()
    private val emiPlans = MutableLiveData<EmiPlansResponseModel?>()
    private val footerImage = MutableLiveData<String?>()

    /** The option rows as last loaded (the screen swaps a row in place on a wallet refresh). */
    val optionsLiveData = MutableLiveData<ArrayList<PaymentOption>>()

    /**
     * Null when the controller was built without a model.
     */
    val categoryId: String? get() = model?.categoryKey

    /**
     * Starts as an empty model, so getPaymentOptionsResponse never returns null. Each successful
     * fetch replaces it.
     */
    private var optionsResponse = PaymentOptionsResponseBaseModel()
    /**
     * Cleared when each fetch starts and set by a failed one, so it describes only the latest
     * fetch.
     */
    private var optionsError: ErrorModel? = null
    private var submitResponse: PaymentsSubmitOrCreateRequestResponseModel? = null
    /**
     * Typed Any because rows, stored cards and EMI options are all stored here;
     * selectedPaymentOption reads it back with an as? cast.
     */
    private var selectedOption: Any? = null
    private var selectedModel: Any? = null
    /**
     * getCurrentOption reads this and expects an AddCard.
     */
    private var selectedCardModel: Any? = null
    private var selectedWallet: Options? = null
    private var selectedCard: Card? = null
    private var selectedStoredCard: StoredCard? = null
    /**
     * Cleared by resetPayment, which runs after any failed payment status.
     */
    private var emiPlan: EmiPlan? = null
    /**
     * Read only by the four-argument createRequest, which parses it into an amount.
     */
    private var payableAmount: String? = null
    private var orderId: String? = null
    /**
     * Starts true. initialize posts it, setCreditApplied keeps it in step with its stream, and
     * submitSecondFactorToken and initiateCardPayment read it.
     */
    private var isCreditApplied = true
    /**
     * Empty until a wallet check finishes, and set back to empty when a check fails.
     */
    private var eligibilityMap: Map<String?, EligibilityData> = emptyMap()

    /**
     * Each getter returns the same object as its private field, so observers see every later
     * write.
     */
    fun showErrorDialog(): LiveData<Boolean> = showErrorDialog
    fun creditApplied(): LiveData<Boolean> = creditApplied
    fun paymentEventResult(): LiveData<NetworkStatus?> = paymentEventResult
    fun paymentEvent(): LiveData<PaymentEvent> = paymentEvent
    fun paymentOptions(): LiveData<ArrayList<PaymentOption>> = paymentOptions
    fun paymentActionResponse(): LiveData<PaymentActionResponseBaseModel?> = paymentActionResponse
    fun insurance(): LiveData<Insurance?> = insurance
    fun insuranceId(): LiveData<String?> = insuranceId
    fun walletOptions(): LiveData<Options?> = walletOptions
    fun addMoney(): LiveData<Boolean> = addMoney
    fun message(): LiveData<String?> = message
    fun exitMessage(): LiveData<String?> = exitMessage
    fun loading(): LiveData<Boolean?> = loading
    fun couponCode(): LiveData<String?> = couponCode
    fun walletAmount(): LiveData<String?> = walletAmount
    fun awaitingResult(): LiveData<Boolean> = awaitingResult
    fun noInternet(): LiveData<Boolean> = noInternet
    fun paymentSummaries(): LiveData<ArrayList<PaymentSummary>?> = paymentSummaries
    fun tncModel(): LiveData<TnCModel?> = tncModel
    /**
     * Returns the same stream as tncModel().
     */
    fun getTnCLiveData(): LiveData<TnCModel?> = tncModel
    fun bottomNudgeMessages(): LiveData<List<String>?> = bottomNudgeMessages
    fun submitOrCreateResponse(): LiveData<PaymentsSubmitOrCreateRequestResponseModel?> = submitOrCreateResponse
    fun finishScreen(): LiveData<Boolean> = finishScreen
    fun eligibilityResponse(): LiveData<Map<String?, EligibilityData>> = eligibilityResponse
    fun emiPlans(): LiveData<EmiPlansResponseModel?> = emiPlans
    fun footerImage(): LiveData<String?> = footerImage

    /**
     * Several accessors here return the same field under different names; for example,
     * getEligibilityMap, eligibilityMap and getWalletEligibility all return eligibilityMap.
     */
    fun getPaymentOptionsResponse(): PaymentOptionsResponseBaseModel = optionsResponse
    fun getOptionsError(): ErrorModel? = optionsError
    fun getSubmitOrCreateResponse(): PaymentsSubmitOrCreateRequestResponseModel? = submitResponse
    fun submitResponse(): PaymentsSubmitOrCreateRequestResponseModel? = submitResponse
    fun getEligibilityMap(): Map<String?, EligibilityData> = eligibilityMap
    fun eligibilityMap(): Map<String?, EligibilityData> = eligibilityMap
    fun getWalletEligibility(): Map<String?, EligibilityData> = eligibilityMap
    fun getEmiPlan(): EmiPlan? = emiPlan
    /**
     * Null when nothing is selected or the selection is not a PaymentOption.
     */
    fun selectedPaymentOption(): PaymentOption? = selectedOption as? PaymentOption

    // region calls
    /** A data source call's answer with the loader and the failures handled: no connection, or the backend's message. */
    private fun <T> answer(onSuccess: (T) -> Unit) = object : PaymentsDataSource.Callback<T> {
        // Clears the loader and the offline flag before the caller's handler runs, so a handler
        // that starts another call can set loading to true again.
        override fun onSuccess(result: T) {
            loading.value = false
            noInternet.value = false
            onSuccess(result)
        }

        // The caller's handler is not run, so the fields it would set keep their earlier values.
        // awaitingResult is cleared so the screen leaves its waiting state.
        override fun onError(error: ErrorModel) {
            loading.value = false
            awaitingResult.value = false
            // Code 0 is read as no connection. Any other code, for example 500, shows the
            // backend's text instead.
            if (error.errorCode == 0) noInternet.value = true else message.value = error.message
        }
    }
    // endregion

    // region options
    fun initialize() {
        awaitingResult.value = false
        // Posts true unless setCreditApplied has already run.
        creditApplied.value = isCreditApplied
        couponCode.value = "" // no coupon yet: the screen's bank list and add-card read it before any state check posts one
    }

    fun refresh() = fetchPaymentOptions()

    /** The request's options and summary; the rows go to the list, the summary and insurance to the screen. */
    fun fetchPaymentOptions() {
        // Cleared first so a failure from an earlier fetch is not reported for this one.
        optionsError = null
        loading.value = true
        dataSource.fetchPaymentOptions(model?.categoryKey, object : PaymentsDataSource.Callback<PaymentOptionsResponseBaseModel> {
            override fun onSuccess(result: PaymentOptionsResponseBaseModel) {
                loading.value = false
                noInternet.value = false
                optionsResponse = result
                // Posted only when present, so an answer without a summary leaves the earlier
                // summary on screen.
                result.paymentSummaryList?.let { paymentSummaries.value = it }
                // Posted even when null, which clears insurance shown for an earlier answer.
                insurance.value = result.insurance
                // The modes are turned into JSON with Gson and handed to
                // PaymentOptionRows.fromModes as a JSONArray. Null modes serialize as "[]", so no
                // rows are built.
                val rows = PaymentOptionRows.fromModes(JSONArray(Gson().toJson(result.paymentOptions?.modes ?: emptyList<Any>())))
                // The row cache and the observed stream get the same list instance;
                // onOptionsLoaded and refreshOptions repost this cache.
                optionsLiveData.value = rows
                paymentOptions.value = rows
                paymentEventResult.value = PaymentNetworkStatus.OptionsLoaded
            }

            override fun onError(error: ErrorModel) {
                loading.value = false
                optionsError = error
                // With no connection only noInternet is posted, and OptionsLoaded is not. For
                // other errors the message and OptionsLoaded are both posted, so the screen goes
                // on with its earlier rows.
                if (error.errorCode == 0) {
                    noInternet.value = true
                } else {
                    message.value = error.message
                    paymentEventResult.value = PaymentNetworkStatus.OptionsLoaded
                }
            }
        })
    }

    /**
     * Does nothing until a fetch has succeeded at least once.
     */
    fun onOptionsLoaded() {
        optionsLiveData.value?.let { paymentOptions.value = it }
    }

    /**
     * Records the selection before reposting, so the redrawn list can show it.
     */
    fun refreshOptions(item: Any?) {
        selectedOption = item
        optionsLiveData.value?.let { paymentOptions.value = it }
    }
    // endregion

    // region selection
    fun selectOption(data: Any?) {
        selectedOption = data
        // Only an EMI option starts a call; the setters below just store the value.
        if (data is EmiOption) fetchEmiPlans()
    }

    fun setSelectedOption(data: Any?) { selectedOption = data }
    fun updateSelectedOption(data: Any?) { selectedOption = data }
    fun updateSelection(data: Any?) { selectedOption = data }
    fun markSelected(data: Any?) { selectedOption = data }
    fun selectPaymentMode(data: Any?) { selectedOption = data }
    fun setSelectedModel(data: Any?) { selectedModel = data }
    fun setSelectedCardModel(data: Any?) { selectedCardModel = data }
    fun setSelectedWallet(wallet: Options?) { selectedWallet = wallet }
    fun setSelectedCard(card: Card?) { selectedCard = card }
    /**
     * A stored card becomes both the stored card and the current selection.
     */
    fun setSelectedStoredCard(card: StoredCard) { selectedStoredCard = card; selectedOption = card }
    fun setSelectedEmiPlan(plan: EmiPlan) { emiPlan = plan }
    /**
     * Unlike setSelectedEmiPlan, this accepts null to clear the plan.
     */
    fun setEmiPlan(plan: EmiPlan?) { emiPlan = plan }
    fun setPayableAmount(amount: String?) { payableAmount = amount }
    fun setOrderId(id: String?) { orderId = id }

    /**
     * paymentAction does not touch isCreditApplied, so this is the only place that changes it.
     */
    fun setCreditApplied(applied: Boolean) {
        isCreditApplied = applied
        creditApplied.value = applied
    }

    /** The add-card row's gateway and the card mode's offer text. */
    fun getCurrentOption(): CurrentOption {
        // When the stored card model is not an AddCard, card is null: the lookup then compares
        // each mode's paymentMode with null, and pgName is null.
        val card = selectedCardModel as? AddCard
        // If several modes share the card's paymentMode, the first one wins.
        val mode = optionsResponse.paymentOptions?.modes?.firstOrNull { it.paymentMode == card?.paymentMode }
        return CurrentOption(mode?.offerText, card?.pgName)
    }

    /** The chosen option passed its checks: the screen submits it. */
    fun proceedWithSelectedOption() {
        addMoney.value = true
    }

    /**
     * Hides the dialog, then reloads the options from the backend.
     */
    fun onErrorDialogConfirmed() {
        showErrorDialog.value = false
        fetchPaymentOptions()
    }
    // endregion

    // region state check of a chosen mode (offers, coupon, credits)
    private fun paymentAction(creditApplied: Boolean, couponCode: String?, paymentMode: String?, code: String?, cardBin: String?,
                              offerCode: String?, couponApplied: Boolean, requestId: String?, action: String) {
        // The coupon is posted before the call, so the screen shows it even when the check fails.
        this.couponCode.value = couponCode
        loading.value = true
        dataSource.paymentAction(creditApplied, couponCode, paymentMode, code, cardBin, offerCode, couponApplied,
            answer<PaymentActionResponseBaseModel> { response ->
                response.paymentSummary?.let { paymentSummaries.value = it }
                paymentActionResponse.value = response
            })
    }

    fun applyOffer(creditApplied: Boolean, couponCode: String?, paymentMode: String?, code: String?, cardBin: String?, offerCode: String?,
                   couponApplied: Boolean, preOrPostRequestId: String) =
        paymentAction(creditApplied, couponCode, paymentMode, code, cardBin, offerCode, couponApplied, preOrPostRequestId, "apply_offer")

    /**
     * Always checks UPI. couponApplied comes from the coupon itself: a null or empty coupon gives
     * false, and any other text gives true.
     */
    fun applyDefaultOffer(creditApplied: Boolean, couponCode: String?, preOrPostRequestId: String, code: String?) =
        paymentAction(creditApplied, couponCode, PaymentModes.upi.value, code, null, null, !couponCode.isNullOrEmpty(), preOrPostRequestId, "apply_offer")

    fun startCredit(creditApplied: Boolean, couponCode: String?, paymentMode: String, code: String?, cardBin: String?, offerCode: String?,
                    couponApplied: Boolean, preOrPostRequestId: String) =
        paymentAction(creditApplied, couponCode, paymentMode, code, cardBin, offerCode, couponApplied, preOrPostRequestId, "apply_credits")

    fun requestPaymentAction(creditApplied: Boolean, couponCode: String?, paymentMode: String, code: String?, cardBin: String?,
                             offerCode: String?, couponApplied: Boolean, preOrPostRequestId: String) =
        paymentAction(creditApplied, couponCode, paymentMode, code, cardBin, offerCode, couponApplied, preOrPostRequestId, "select_mode")

    fun initiatePayment(creditApplied: Boolean, couponCode: String?, paymentMode: String?, code: String?, cardBin: String?,
                        offerCode: String?, hasCoupon: Boolean, preOrPostRequestId: String) =
        paymentAction(creditApplied, couponCode, paymentMode, code, cardBin, offerCode, hasCoupon, preOrPostRequestId, "select_mode")

    fun submitPayment(creditApplied: Boolean, couponCode: String?, paymentMode: String, code: String?, cardBin: String?,
                      offerCode: String?, couponApplied: Boolean, preOrPostRequestId: String) {
        // Set before the check; a failed check clears it through answer, but a successful one
        // leaves it set.
        awaitingResult.value = true
        paymentAction(creditApplied, couponCode, paymentMode, code, cardBin, offerCode, couponApplied, preOrPostRequestId, "select_mode")
    }

    fun submitRequest(creditApplied: Boolean, couponCode: String?, paymentMode: String, code: String?, cardBin: String?,
                      offerCode: String?, couponApplied: Boolean, preOrPostRequestId: String) =
        paymentAction(creditApplied, couponCode, paymentMode, code, cardBin, offerCode, couponApplied, preOrPostRequestId, "select_mode")

    /** Cash / after the service: the request is placed to be paid so (no amount is charged now). */
    fun submitCodPayment(creditApplied: Boolean, couponCode: String?, paymentMode: String?, paymentModeKey: String) =
        pay(paymentMode, paymentModeKey, couponCode, 0.0, null, null, null, null, null, creditApplied, null)

    /** Cash chosen after the coupon check: the request is placed as submitCodPayment places it. */
    fun placeRequest(creditApplied: Boolean, couponCode: String?, paymentMode: String?, code: String?) =
        pay(paymentMode, code, couponCode, 0.0, null, null, null, null, null, creditApplied, null)

    /**
     * Passes no request id, and the coupon's presence decides couponApplied.
     */
    fun initiateOfflinePayment(creditApplied: Boolean, couponCode: String?, paymentMode: String?, paymentModeKey: String) =
        paymentAction(creditApplied, couponCode, paymentMode, paymentModeKey, null, null, !couponCode.isNullOrEmpty(), null, "select_mode")

    /** The gateway's second factor for the order: its token goes with the chosen mode's state check. */
    fun submitSecondFactorToken(token: String, isVerified: String) =
        paymentAction(isCreditApplied, couponCode.value, null, token,
            null, null, !couponCode.value.isNullOrEmpty(), model?.preOrPostRequestId, "second_factor")
    // endregion

    // region the payment
    /**
     * Cash, after service or nothing to pay books the request; every other mode is submitted and its answer (the gateway's
     * order) goes to the screen as the event (submit, or create for a request), which launches the gateway.
     */
    private fun pay(paymentMode: String?, paymentModeKey: String?, couponCode: String?, amount: Double, code: String?, cardBin: String?,
                    pgType: String?, offerCode: String?, cardToken: String?, creditApplied: Boolean, autoPay: AutoPayRequest?,
                    event: PaymentEvent = PaymentEvent.Submit) {
        // Set before either path, so the screen waits during a booking as well as a submit.
        awaitingResult.value = true
        // The booking path is taken in four cases: an amount of 0.0 with any mode, a cod or cash
        // mode, or an online_after_service or cod key. For example, a card mode for 499.0 is
        // submitted, while the same mode for 0.0 is booked.
        val offline = amount == 0.0 || paymentMode == PaymentModes.cod.value || paymentMode == PaymentModes.cash.value ||
            paymentModeKey == PaymentModes.online_after_service.value || paymentModeKey == PaymentModes.cod.value
        loading.value = true
        if (offline) {
            // The key is sent as the mode when present. For example, a null key with mode "cash"
            // sends "cash".
            dataSource.placeBooking(paymentModeKey ?: paymentMode, paymentModeKey, couponCode, creditApplied, answer<JSONObject> { booking ->
                awaitingResult.value = false
                // A booking answer without "status" reports "confirmed".
                exitMessage.value = booking.optString("status", "confirmed")
            })
        } else {
            dataSource.pay(paymentMode, pgType, code, cardBin, offerCode, couponCode, amount, creditApplied, cardToken, answer<JSONObject> { submitted ->
                submitResponse = Gson().fromJson(submitted.toString(), PaymentsSubmitOrCreateRequestResponseModel::class.java)
                paymentEvent.value = event
            })
        }
    }

    /**
     * Passes the enum's value as the mode; of the other arguments, pay receives only those named
     * in this call.
     */
    fun initiatePayment(gatewayId: Int?, credits: Double, couponCode: String?, amount: Double, paymentModeKey: String,
                        paymentMode: PaymentModes?, code: String?, cardBin: String?, pgType: String?, offerCode: String?,
                        bankOfferDiscount: Double, paymentSummaries: ArrayList<PaymentSummary>, cardToken: String?, isSavedCard: Boolean?,
                        cvv: String?, walletDeduction: Boolean?, creditApplied: Boolean, autoPay: AutoPayRequest?, doAuthForAutoPay: Boolean?) =
        pay(paymentMode?.value, paymentModeKey, couponCode, amount, code, cardBin, pgType, offerCode, cardToken, creditApplied, autoPay)

    fun initiateCardPayment(card: Card, gatewayId: Int?, credits: Double, promoCode: PromoCodeModel, amount: Double, paymentModeKey: String,
                            paymentMode: PaymentModes?, issuingBank: String?, cardBin: String?, pgType: String?, bankOfferDiscount: Double,
                            paymentSummaries: ArrayList<PaymentSummary>, creditFlag: Boolean?, isCardStored: Boolean,
                            autoPay: AutoPayRequest?, doAuthForAutoPay: Boolean?) {
        // Stored before submitting, so the card is kept even if the call fails.
        selectedCard = card
        // A card token is preferred, and the card number is used only when there is no token.
        // Credits follow isCreditApplied.
        pay(paymentMode?.value, paymentModeKey, promoCode.couponCode, amount, issuingBank, cardBin, pgType, card.offerCode,
            card.cardToken ?: card.cardNo, isCreditApplied, autoPay)
    }

    fun startDefaultPayment(creditApplied: Boolean, couponCode: String?, amount: Double, paymentModeKey: String?, isRetry: Boolean,
                            paymentMode: String?, paymentSummaries: ArrayList<PaymentSummary>?, code: String?, walletDeduction: Boolean?) =
        pay(paymentMode, paymentModeKey, couponCode, amount, code, null, null, null, null, creditApplied, null)

    fun setupCreditPayment(creditApplied: Boolean, couponCode: String?, amount: Double, paymentModeKey: String?, isRetry: Boolean,
                           paymentMode: String?, paymentSummaries: ArrayList<PaymentSummary>?, code: String?, walletDeduction: Boolean) =
        pay(paymentMode, paymentModeKey, couponCode, amount, code, null, null, null, null, creditApplied, null)

    /**
     * Same path as the other payments, but a submitted order raises Create instead of Submit.
     */
    fun createRequest(creditApplied: Boolean, couponCode: String?, amount: Double, paymentModeKey: String?, isRetry: Boolean,
                      paymentMode: String?, paymentSummaries: ArrayList<PaymentSummary>?, code: String?, walletDeduction: Boolean) =
        pay(paymentMode, paymentModeKey, couponCode, amount, code, null, null, null, null, creditApplied, null, PaymentEvent.Create)

    /**
     * The amount is parsed from payableAmount after dropping everything but digits and dots. For
     * example, "Rs 1,299.50" becomes 1299.5. A null or unparsable value such as "1.2.3" gives 0.0,
     * which sends pay down the booking path. The mode is also used as the key.
     */
    fun createRequest(creditApplied: Boolean, couponCode: String?, paymentMode: String?, code: String?) =
        pay(paymentMode, paymentMode, couponCode, payableAmount?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull() ?: 0.0,
            code, null, null, null, null, creditApplied, null, PaymentEvent.Create)

    fun createRequest(response: PaymentsSubmitOrCreateRequestResponseModel?) = handleRequestCreated(response)

    fun submitRequest(response: PaymentsSubmitOrCreateRequestResponseModel) = handleRequestSubmitted(response)

    /**
     * Stores the answer and posts it. handleRequestCreated does the same and also accepts null.
     */
    fun handleRequestSubmitted(response: PaymentsSubmitOrCreateRequestResponseModel) {
        submitResponse = response
        submitOrCreateResponse.value = response
    }

    fun handleRequestCreated(response: PaymentsSubmitOrCreateRequestResponseModel?) {
        submitResponse = response
        submitOrCreateResponse.value = response
    }

    /** "success"/"charged" ends the screen paid; anything else tells the customer and lets them choose again. */
    fun handlePaymentStatus(status: String?, hasError: Boolean, errorMessage: String?, json: JSONObject?, rawResponse: String?,
                            response: PaymentsSubmitOrCreateRequestResponseModel?) {
        // Cleared before the outcome is checked, so the screen stops waiting whatever the status.
        awaitingResult.value = false
        loading.value = false
        // Only the exact lowercase "success" or "charged" with no error flag counts as paid.
        if (!hasError && (status == "success" || status == "charged")) {
            exitMessage.value = status
        } else {
            // With hasError set the text is always "Payment failed". Without it, a non-empty
            // errorMessage is shown: for example, status "failed" with "Timed out" shows "Timed
            // out".
            message.value = errorMessage?.takeIf { it.isNotEmpty() && !hasError } ?: "Payment failed"
            resetPayment()
        }
    }

    /**
     * Drops the submitted order and the EMI plan but keeps the selection, so the customer can pay
     * again with the same option.
     */
    fun resetPayment() {
        submitResponse = null
        emiPlan = null
        awaitingResult.value = false
        loading.value = false
    }
    // endregion

    // region EMI and wallets
    fun fetchEmiPlans() {
        // Errors go through answer; a success posts the plans for the EMI list.
        loading.value = true
        dataSource.fetchEmiPlans(answer<EmiPlansResponseModel> { emiPlans.value = it })
    }

    /** Eligibility by payment method; a failed check leaves no entry (the wallet pays as usual). */
    fun checkWalletEligibility(amount: Double, userId: String?, gatewayId: Int?) {
        // Unlike the other calls, this one shows no loader and does not touch noInternet.
        dataSource.checkWalletEligibility(amount, userId, gatewayId, object : PaymentsDataSource.Callback<Map<String?, EligibilityData>> {
            override fun onSuccess(result: Map<String?, EligibilityData>) {
                eligibilityMap = result
                eligibilityResponse.value = result
            }

            override fun onError(error: ErrorModel) {
                // The empty map is still posted, so observers hear about a failed check too.
                eligibilityMap = emptyMap()
                eligibilityResponse.value = eligibilityMap
            }
        })
    }

    /** The wallet to link goes to the screen, which opens the wallet's linking. */
    fun linkWallet(planId: String?, wallet: Options) {
        selectedWallet = wallet
        // Posting the wallet is what makes the screen start linking; the controller itself makes
        // no call here.
        walletOptions.value = wallet
    }

    /**
     * Reloads the options after a wallet is linked.
     */
    fun onWalletLinked() = fetchPaymentOptions()
    // endregion
}

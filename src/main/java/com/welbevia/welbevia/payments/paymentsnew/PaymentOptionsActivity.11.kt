package com.welbevia.welbevia.payments.paymentsnew

import com.welbevia.welbevia.common.base.BaseActivity
import com.welbevia.welbevia.common.utils.PreferenceUtil
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.AddUpi
import com.welbevia.welbevia.payments.paymentsnew.models.AppPay
import com.welbevia.welbevia.payments.paymentsnew.models.CollectUpi
import com.welbevia.welbevia.payments.paymentsnew.models.Netbanking
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.models.UpiApp
import com.welbevia.welbevia.payments.paymentsnew.models.Wallet
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.payments.requests.autopay.AutoPayRequest
import com.welbevia.welbevia.ucshared.helpers.PromoCodeModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary

// Payment options screen: keeps the chosen payment option and starts the
// payment for the selected payment mode.
class PaymentOptionsActivity : BaseActivity() {

    interface PaymentActionCallback {
        fun onNetworkStatus(networkState: NetworkState)
        fun onActionResponse(response: PaymentActionResponseBaseModel)
    }

    var selectedOption: PaymentOption? = null
    var selectedBank: ActiveBanks? = null
    var selectedUpiApp: UpiApps? = null
    var optionList: ArrayList<PaymentOption>? = null
    /**
     * When null or false, a card payment goes through initiateCardPayment. Only true routes it
     * through initiatePayment with the card token.
     */
    var creditFlag: Boolean? = null
    var selectedCard: Card? = null
    var paymentSummaries: ArrayList<PaymentSummary>? = null
    lateinit var currentPaymentMode: PaymentModes
    var amount: Double = 0.0
    /**
     * Defaults to true, matching the default read from the "credit_applied" preference.
     */
    var creditApplied: Boolean? = true

    /**
     * Starts the payment for currentPaymentMode. On every initiatePayment path, paymentModeKey and
     * paymentSummaries must be non-null, because they are force-unwrapped. A missing selection
     * ends the call quietly, with no payment and no callback.
     */
    fun startPayment2() {
        // Nothing left to pay: settle it as a cash payment
        if (amount == 0.0) {
            // Assigning cash here overwrites the lateinit mode, so later reads see cash. On the
            // paid path, reading currentPaymentMode before it is assigned throws
            // UninitializedPropertyAccessException.
            currentPaymentMode = PaymentModes.cash
            paymentController.initiatePayment(
                0,
                0.0,
                PreferenceUtil.getString("coupon_code", ""),
                amount, paymentModeKey!!,
                currentPaymentMode,
                null,
                null,
                "CASH",
                null,
                0.0,
                paymentSummaries!!, null, null, null, null,
                PreferenceUtil.getBoolean("credit_applied", true),
                null,
                false
            )
        } else {
            when (currentPaymentMode) {
                PaymentModes.cc, PaymentModes.dc -> {
                    if (amount == 0.0) {
                        paymentController.startDefaultPayment(
                            PreferenceUtil.getBoolean("credit_applied", true),
                            PreferenceUtil.getString("coupon_code", ""),
                            amount,
                            paymentModeKey,
                            false,
                            currentPaymentMode.value,
                            paymentSummaries,
                            null,
                            false
                        )
                        return
                    }
                    // With no option list loaded, a card payment does nothing, even if an option
                    // is already selected.
                    if (optionList == null) return
                    if (selectedOption != null && selectedOption is StoredCard) {
                        // First is a replacement payment mode key and second a replacement mode. A
                        // stored card marked payLater is sent as pay_later_with_auto_pay with mode
                        // cod. Otherwise first is null, so the elvis below falls back to
                        // paymentModeKey, and the current mode is kept.
                        val isPayLaterWithAutoPay = if ((selectedOption as StoredCard).storedCard != null) {
                            if ((selectedOption as StoredCard).payLater == true)
                                Pair(PaymentModes.pay_later_with_auto_pay.toString(), PaymentModes.cod) else
                                Pair(null, currentPaymentMode)
                        } else Pair(null, currentPaymentMode)

                        // An AutoPayRequest is built only when the stored card has an
                        // autoPayConfig. It carries the user's auto-pay choice, which may itself
                        // be null.
                        val autoPayConfig = if ((selectedOption as StoredCard).storedCard != null &&
                            (selectedOption as StoredCard).storedCard?.autoPayConfig != null
                        ) {
                            AutoPayRequest(
                                selectedOption.let { (selectedOption as StoredCard).storedCard
                                    .let { it?.autoPayConfig
                                        .let { it?.userSelectedAutoPay } } })
                        } else null

                        // This stays null when the option holds no stored card.
                        val doAuthForAutoPay = (selectedOption as StoredCard).storedCard?.doAuthForAutoPay

                        // The gateway title is checked before creditFlag, so a stored card titled
                        // "Dortarix" (case-insensitive, trimmed) always goes through initiatePayment
                        // without a card token, whatever creditFlag holds.
                        if ((selectedOption as StoredCard).title?.trim().equals("Dortarix", ignoreCase = true)) {
                            // The fifth and sixth arguments apply the pay-later override from
                            // isPayLaterWithAutoPay. The literal "CC" is the channel label; each
                            // mode below sends its own label ("NB", "wallet", "upi", "app_pay",
                            // "CASH").
                            paymentController.initiatePayment(
                                (selectedOption as StoredCard).gatewayId,
                                0.0,
                                PreferenceUtil.getString("coupon_code", ""),
                                amount,
                                isPayLaterWithAutoPay.first ?: paymentModeKey!!,
                                isPayLaterWithAutoPay.second ?: currentPaymentMode,
                                (selectedOption as StoredCard).storedCard?.issuingBank,
                                (selectedOption as StoredCard).storedCard?.cardBin,
                                "CC", (selectedOption as StoredCard).storedCard?.offerCode,
                                0.0,
                                paymentSummaries!!,
                                null,
                                null,
                                null,
                                null,
                                PreferenceUtil.getBoolean("credit_applied", true),
                                autoPayConfig,
                                doAuthForAutoPay
                            )
                            return
                        }
                        // Only creditFlag == true takes this branch, which passes the stored card
                        // token and true. Both null and false fall through to initiateCardPayment,
                        // which receives creditFlag as given.
                        if (creditFlag != null) {
                            if (creditFlag!!) {
                                paymentController.initiatePayment(
                                    (selectedOption as StoredCard).gatewayId,
                                    0.0,
                                    PreferenceUtil.getString("coupon_code", ""),
                                    amount, isPayLaterWithAutoPay.first ?: paymentModeKey!!,
                                    isPayLaterWithAutoPay.second ?: currentPaymentMode,
                                    (selectedOption as StoredCard).storedCard?.issuingBank,
                                    (selectedOption as StoredCard).storedCard?.cardBin,
                                    "CC", (selectedOption as StoredCard).storedCard?.offerCode, 0.0,
                                    paymentSummaries!!,
                                    (selectedOption as StoredCard).storedCard?.cardToken,
                                    true,
                                    null,
                                    null,
                                    PreferenceUtil.getBoolean("credit_applied", true),
                                    autoPayConfig,
                                    doAuthForAutoPay
                                )
                                return
                            }
                        }

                        // The stored card, its issuingBank and its cardBin are force-unwrapped
                        // here. A StoredCard with no card, bank or BIN throws instead of returning
                        // quietly. isCardStored is mapped to a Boolean: only the value 1 counts as
                        // stored.
                        paymentController.initiateCardPayment(
                            (selectedOption as StoredCard).storedCard!!,
                            (selectedOption as StoredCard).gatewayId,
                            0.0,
                            PromoCodeModel(),
                            amount,
                            isPayLaterWithAutoPay.first ?: paymentModeKey!!, isPayLaterWithAutoPay.second ?: currentPaymentMode, (selectedOption as StoredCard).storedCard?.issuingBank!!, (selectedOption as StoredCard).storedCard?.cardBin!!,
                            "CC",
                            0.0,
                            paymentSummaries!!, creditFlag,
                            if ((selectedOption as StoredCard).storedCard?.isCardStored == 1) true else false,
                            autoPayConfig,
                            doAuthForAutoPay
                        )
                        return
                    } else if (selectedOption is AddCard) {
                        // For a new card the pay-later and auto-pay choices come from
                        // selectedCard, not from the option. With no card entered, the default
                        // mode key and mode are used.
                        var isPayLaterWithAutoPay =
                            if (selectedCard != null && selectedCard!!.toDoPayLater == true)
                                Pair(PaymentModes.pay_later_with_auto_pay.toString(), PaymentModes.cod)
                            else Pair(null, currentPaymentMode)

                        val autoPayConfig = if (selectedCard != null && selectedCard!!.autoPayConfig != null)
                            AutoPayRequest(selectedCard.let { selectedCard.let { it?.autoPayConfig
                                    .let { it?.userSelectedAutoPay } } }) else null
                        // A new card never requests auth for auto-pay; only stored cards carry
                        // doAuthForAutoPay.
                        val doAuthForAutoPay = null

                        // As with stored cards, a Dortarix gateway wins over the creditFlag check.
                        // gatewayId is force-unwrapped for every AddCard path.
                        if ((selectedOption as AddCard).pgName?.trim().equals("Dortarix", ignoreCase = true)) {
                            paymentController.initiatePayment(
                                (selectedOption as AddCard).gatewayId!!,
                                0.0,
                                PreferenceUtil.getString("coupon_code", ""),
                                amount,
                                isPayLaterWithAutoPay.first ?: paymentModeKey!!,
                                isPayLaterWithAutoPay.second ?: currentPaymentMode,
                                selectedCard?.issuingBank,
                                selectedCard?.cardBin,
                                "CC",
                                null,
                                0.0,
                                paymentSummaries!!,
                                null,
                                null,
                                null,
                                null,
                                PreferenceUtil.getBoolean("credit_applied", true),
                                autoPayConfig,
                                doAuthForAutoPay
                            )
                            return
                        }
                        if (selectedOption != null && selectedOption is AddCard) {
                            if (creditFlag != null) {
                                if (creditFlag!!) {
                                    paymentController.initiatePayment(
                                        (selectedOption as AddCard).gatewayId!!,
                                        0.0,
                                        PreferenceUtil.getString("coupon_code", ""),
                                        amount, isPayLaterWithAutoPay.first ?: paymentModeKey!!,
                                        isPayLaterWithAutoPay.second ?: currentPaymentMode,
                                        selectedCard?.issuingBank, selectedCard?.cardBin,
                                        "CC", null, 0.0, paymentSummaries!!,
                                        selectedCard?.cardToken, true, null, null,
                                        PreferenceUtil.getBoolean("credit_applied", true),
                                        autoPayConfig,
                                        doAuthForAutoPay
                                    )
                                    return
                                }
                            }
                            // selectedCard is force-unwrapped. When no card details have been
                            // captured, this throws, unlike the Dortarix and credit branches, which
                            // pass null card fields.
                            paymentController.initiateCardPayment((selectedCard)!!,
                                (selectedOption as AddCard).gatewayId!!, 0.0, PromoCodeModel(),
                                amount, isPayLaterWithAutoPay.first ?: paymentModeKey!!,
                                isPayLaterWithAutoPay.second ?: currentPaymentMode,
                                selectedCard?.issuingBank, selectedCard?.cardBin, "CC",
                                0.0, paymentSummaries!!, creditFlag,
                                if (selectedCard?.isCardStored == 1) true else false,
                                autoPayConfig,
                                doAuthForAutoPay
                            )
                            return
                        }
                        return
                    }
                    // Any other option type under a card mode starts nothing.
                    return
                }
                PaymentModes.nb -> {
                    if (amount == 0.0) {
                        paymentController.startDefaultPayment(
                            PreferenceUtil.getBoolean("credit_applied", true),
                            PreferenceUtil.getString("coupon_code", ""),
                            amount,
                            paymentModeKey,
                            false,
                            currentPaymentMode.value,
                            paymentSummaries, null, null
                        )
                        return
                    }
                    // selectedOption must be a Netbanking option here, or the cast throws
                    // ClassCastException. Without a chosen bank, nothing is started. The bank's
                    // ibiboCode and offerCode go in the bank and offer slots.
                    if (selectedBank != null) {
                        paymentController.initiatePayment(
                            (selectedOption as Netbanking).gatewayId,
                            0.0,
                            PreferenceUtil.getString("coupon_code", ""),
                            amount,
                            paymentModeKey!!,
                            currentPaymentMode,
                            selectedBank!!.ibiboCode,
                            null,
                            "NB",
                            selectedBank!!.offerCode,
                            0.0,
                            paymentSummaries!!, null, null, null, null,
                            PreferenceUtil.getBoolean("credit_applied", true),
                            null,
                            null
                        )
                        return
                    }
                    return
                }
                PaymentModes.pay_via_wallet -> {
                    if (amount == 0.0) {
                        paymentController.startDefaultPayment(
                            PreferenceUtil.getBoolean("credit_applied", true),
                            PreferenceUtil.getString("coupon_code", ""),
                            amount,
                            paymentModeKey,
                            false,
                            currentPaymentMode.value,
                            paymentSummaries, null, null
                        )
                        return
                    }
                    // selectedOption must be a Wallet, or the cast throws. A wallet with no
                    // options starts nothing. The wallet's ucCode and offerCode fill the bank and
                    // offer slots.
                    if ((selectedOption as Wallet).options != null) {
                        paymentController.initiatePayment(
                            (selectedOption as Wallet).options?.gatewayId!!,
                            0.0,
                            PreferenceUtil.getString("coupon_code", ""),
                            amount,
                            paymentModeKey!!,
                            currentPaymentMode,
                            (selectedOption as Wallet).options!!.ucCode,
                            null,
                            "wallet",
                            (selectedOption as Wallet).options!!.offerCode,
                            0.0,
                            paymentSummaries!!, null, null, null, null,
                            PreferenceUtil.getBoolean("credit_applied", true),
                            null,
                            null
                        )
                        return
                    }
                    return
                }
                PaymentModes.upi -> {
                    if (amount == 0.0) {
                        paymentController.startDefaultPayment(
                            PreferenceUtil.getBoolean("credit_applied", true),
                            PreferenceUtil.getString("coupon_code", ""),
                            amount,
                            paymentModeKey,
                            false,
                            currentPaymentMode.value,
                            paymentSummaries, null, null
                        )
                        return
                    }
                    // The UPI path is chosen by option type. Only an installed UpiApp sends the
                    // selected app's ucCode and offerCode; selectedUpiApp may be null, and then
                    // both go as null. Any other option type starts nothing.
                    if (selectedOption is UpiApp) {
                        paymentController.initiatePayment(
                            (selectedOption as UpiApp).gatewayId,
                            0.0,
                            PreferenceUtil.getString("coupon_code", ""),
                            amount,
                            paymentModeKey!!,
                            currentPaymentMode,
                            selectedUpiApp?.ucCode,
                            null,
                            "upi",
                            selectedUpiApp?.offerCode,
                            0.0,
                            paymentSummaries!!,
                            null,
                            null,
                            null,
                            creditApplied,
                            PreferenceUtil.getBoolean("credit_applied", true),
                            null,
                            null
                        )
                        return
                    } else if (selectedOption is CollectUpi) {
                        paymentController.initiatePayment(
                            (selectedOption as CollectUpi).gatewayId,
                            0.0,
                            PreferenceUtil.getString("coupon_code", ""),
                            amount,
                            paymentModeKey!!,
                            currentPaymentMode, null, null,
                            "upi",
                            null,
                            0.0,
                            paymentSummaries!!,
                            null,
                            null,
                            null,
                            creditApplied,
                            PreferenceUtil.getBoolean("credit_applied", true),
                            null,
                            null
                        )
                        return
                    } else if (selectedOption is AddUpi) {
                        paymentController.initiatePayment(
                            (selectedOption as AddUpi).gatewayId,
                            0.0,
                            PreferenceUtil.getString("coupon_code", ""),
                            amount,
                            paymentModeKey!!,
                            currentPaymentMode, null, null,
                            "upi",
                            null,
                            0.0,
                            paymentSummaries!!, null, null, null,
                            creditApplied,
                            PreferenceUtil.getBoolean("credit_applied", true),
                            null,
                            null
                        )
                        return
                    } else {
                        return
                    }

                }
                PaymentModes.app -> {
                    if (amount == 0.0) {
                        paymentController.startDefaultPayment(
                            PreferenceUtil.getBoolean("credit_applied", true),
                            PreferenceUtil.getString("coupon_code", ""),
                            amount,
                            paymentModeKey,
                            false,
                            currentPaymentMode.value,
                            paymentSummaries,
                            null,
                            null
                        )
                        return
                    }
                    // selectedOption must be an AppPay option, or the cast throws. No selection
                    // check precedes this call.
                    paymentController.initiatePayment(
                        (selectedOption as AppPay).gatewayId,
                        0.0,
                        PreferenceUtil.getString("coupon_code", ""),
                        amount,
                        paymentModeKey!!,
                        currentPaymentMode, null, null,
                        "app_pay",
                        null,
                        0.0,
                        paymentSummaries!!, null, null, null, null,
                        PreferenceUtil.getBoolean("credit_applied", true),
                        null,
                        null
                    )
                    return
                }
                // Pay-lazy skips gateway selection entirely and always uses the default flow,
                // whatever the amount.
                PaymentModes.pay_lazy -> {
                    paymentController.startDefaultPayment(
                        PreferenceUtil.getBoolean("credit_applied", true),
                        PreferenceUtil.getString("coupon_code", ""),
                        amount,
                        paymentModeKey,
                        false,
                        currentPaymentMode.value,
                        paymentSummaries, null, null
                    )
                    return
                }
                // Cash on delivery likewise always uses the default flow, with no gateway id.
                PaymentModes.cod -> {
                    paymentController.startDefaultPayment(
                        PreferenceUtil.getBoolean("credit_applied", true),
                        PreferenceUtil.getString("coupon_code", ""),
                        amount,
                        paymentModeKey,
                        false,
                        currentPaymentMode.value,
                        paymentSummaries, null, null
                    )
                    return
                }
                else -> return
            }
        }
    }
}

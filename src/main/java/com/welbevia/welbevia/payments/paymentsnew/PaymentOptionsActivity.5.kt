package com.welbevia.welbevia.payments.paymentsnew

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.client.analytics.tracking.AnalyticsHandler
import app.client.analytics.tracking.AnalyticsProps
import app.client.consumer.payments.PaymentOptionsAdapter
import app.client.consumer.payments.R
import app.client.consumer.payments.ResponseValidator
import app.client.consumer.payments.cards.AddCardFragment
import app.client.consumer.payments.cards.CardDetailsFragment
import app.client.consumer.payments.cards.SavedCardsFragment
import app.client.consumer.payments.offers.OffersAdapter
import app.client.consumer.payments.options.PaymentNetworkStatus
import app.client.consumer.payments.options.PaymentOptionsView
import app.client.consumer.payments.options.models.AppPay
import app.client.consumer.payments.options.models.CodPayment
import app.client.consumer.payments.options.models.Netbanking
import app.client.consumer.payments.options.models.PaymentOptionItem
import app.client.consumer.payments.options.models.Wallet
import app.client.consumer.payments.selectbank.SelectBankFragment
import app.client.consumer.payments.upi.UpiAppsListener
import app.client.consumer.shared.base.BaseActivity
import app.client.consumer.shared.util.PreferenceUtil
import app.client.consumer.shared.util.UserUtil
import com.welbevia.analytics_client.ucanalytics.AnalyticsTriggers
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import com.welbevia.welbevia.payments.paymentsnew.other_models.CodOptions
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import java.util.ArrayList

class PaymentOptionsActivity : BaseActivity(), PaymentOptionsView, View.OnClickListener, SelectBankFragment.Listener,
    PaymentOptionsAdapter.Listener, OffersAdapter.Listener, CardDetailsFragment.Listener, SavedCardsFragment.Listener,
    UpiAppsListener, AddCardFragment.Listener {

    var activityModel: PaymentsActivityModel? = null
    /**
     * Sent as the amount for wallet eligibility checks and for creating a COD request.
     */
    var amount: Double = 0.toDouble()
    var selectedOption: PaymentOptionItem? = null
    var selectedBank: ActiveBanks? = null
    var selectedUpiApp: UpiApps? = null
    /**
     * Drives submitSelectedPayment; none, or any mode without a branch, submits nothing.
     */
    var currentPaymentMode: PaymentModes = PaymentModes.none
    var creditFlag: Boolean? = null
    var paymentSummaries: ArrayList<PaymentSummary>? = null
    val bankFragmentTag: String = ""

    lateinit var bankContainer: FrameLayout
    var overlayView: View? = null
    var backgroundLayout: LinearLayout? = null
    var progressBar: UcAnimationProgressBar? = null
    var noInternetView: NoInternetView? = null
    var paymentActionListener: PaymentActionCallback? = null
    var isAwaitingResult: Boolean = false
    var pendingMessage: String? = null

    fun submitSelectedPayment() {
        // The flag is set before the mode is checked, so it is true even when the mode is none and
        // nothing is submitted, and when the wallet path returns early to check eligibility.
        isAwaitingResult = true
        when (currentPaymentMode) {
            PaymentModes.appPay -> handleCredSelection(selectedOption as AppPay)
            PaymentModes.wallet -> payWithWallet(
                (selectedOption as Wallet).options?.isToCheckEligibility
            )
            PaymentModes.netbanking -> {
                // A fresh callback is assigned before the submit call, routing action responses to
                // handlePaymentAction and network status to forwardNetworkStatus.
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        this@PaymentOptionsActivity.handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: PaymentNetworkStatus) {
                        PaymentOptionsActivity.forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
                    }
                }
                val checkBalance = PreferenceUtil.getBoolean("credit_applied", true)
                val couponCode = PreferenceUtil.getString("coupon_code", "")
                // The selected Netbanking option must carry a paymentMode; the bank code and offer
                // code may be null when no bank is selected.
                val selectedPaymentMode = (selectedOption as Netbanking).paymentMode!!
                val ibiboCode = selectedBank?.ibiboCode
                val offerCode = selectedBank?.offerCode
                // The coupon counts as applied whenever the stored code is non-empty;
                // clearCouponIfRemoved writes the empty string to clear it.
                val isCouponApplied = if (PreferenceUtil.getString("coupon_code", "") == "") false else true
                // Both activityModel and its preOrPostRequestId must be non-null here, or the
                // submit throws before reaching the controller.
                val requestId = activityModel?.preOrPostRequestId!!
                paymentController.submitPayment(
                    checkBalance, couponCode, selectedPaymentMode, ibiboCode, null,
                    offerCode, isCouponApplied, requestId
                )
                val triggerName = AnalyticsTriggers.OnlinePaymentSelectBankClicked
                val props = AnalyticsProps.create()
                val bankName = selectedBank?.title
                val paymentMode = ""
                props.putItemName(bankName)
                props.putPaymentMode(paymentMode)
                props.putRequestId(activityModel?.preOrPostRequestId!!)
                props.putFlowStage("pre")
                props.putCategoryKey(activityModel?.categoryKey!!)
                props.putLeadId(null)
                AnalyticsHandler.track(triggerName, props)
            }
            PaymentModes.storedCard -> {
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        this@PaymentOptionsActivity.handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: PaymentNetworkStatus) {
                        PaymentOptionsActivity.forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
                    }
                }
                val checkBalance = PreferenceUtil.getBoolean("credit_applied", true)
                val couponCode = PreferenceUtil.getString("coupon_code", "")
                val paymentMode = (selectedOption as StoredCard).paymentMode!!
                // When the stored card details are null, the bank, BIN and offer code are all sent
                // as null.
                val issuingBank = (selectedOption as StoredCard).storedCard?.issuingBank
                val cardBin = (selectedOption as StoredCard).storedCard?.cardBin
                val offerCode = (selectedOption as StoredCard).storedCard?.offerCode
                val isCouponApplied = if (PreferenceUtil.getString("coupon_code", "") == "") false else true
                val requestId = activityModel?.preOrPostRequestId!!
                paymentController.submitPayment(
                    checkBalance, couponCode, paymentMode, issuingBank, cardBin, offerCode, isCouponApplied, requestId
                )
            }
            PaymentModes.upi -> {
                val upiApp = selectedUpiApp
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        this@PaymentOptionsActivity.handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: PaymentNetworkStatus) {
                        PaymentOptionsActivity.forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
                    }
                }
                val checkBalance = PreferenceUtil.getBoolean("credit_applied", true)
                val couponCode = PreferenceUtil.getString("coupon_code", "")
                // UPI sends the mode's own value rather than a paymentMode from the selected
                // option, and the chosen app's ucCode takes the slot the bank code uses for
                // netbanking.
                val paymentMode = currentPaymentMode.getValue()!!
                val ucCode = upiApp?.ucCode
                val offerCode = upiApp?.offerCode
                val isCouponApplied = if (PreferenceUtil.getString("coupon_code", "") == "") false else true
                val requestId = activityModel?.preOrPostRequestId!!
                paymentController.submitPayment(
                    checkBalance, couponCode, paymentMode, ucCode, null, offerCode, isCouponApplied, requestId
                )
                val triggerName = AnalyticsTriggers.OnlinePaymentSelectUpiClicked
                val props = AnalyticsProps.create()
                val upiAppName = upiApp?.appName
                val upiAppQrcodeAvlbl = ""
                props.putItemName(upiAppName)
                props.putPaymentMode(upiAppQrcodeAvlbl)
                props.putRequestId(activityModel?.preOrPostRequestId!!)
                props.putFlowStage("pre")
                props.putCategoryKey(activityModel?.categoryKey!!)
                props.putLeadId(null)
                AnalyticsHandler.track(triggerName, props)
                // Close the top fragment, if any, and hide its overlay
                supportFragmentManager.let { fm ->
                    if (fm.backStackEntryCount > 0) {
                        fm.popBackStackImmediate()
                        overlayView?.visibility = View.GONE
                    }
                }
            }
            PaymentModes.cod -> payWithCod()
            else -> {
            }
        }
    }

    /**
     * Records the UPI choice, then runs the background layout's click handler; nothing runs if
     * backgroundLayout is null.
     */
    override fun onUpiAppSelected(
            upiLayout: View,
            item: PaymentOptionItem, upiApp: UpiApps) {

        selectedOption = item
        selectedUpiApp = upiApp
        currentPaymentMode = PaymentModes.upi
        paymentController.markSelected(item)
        paymentController.setSelectedOption(item)
        backgroundLayout?.callOnClick()
    }

    override fun removeBankFragment() {
        val fragment = fragmentManager.findFragmentByTag(bankFragmentTag) as SelectBankFragment
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Builds a COD option keyed "online_after_service", makes it the current selection, and
     * submits it at once.
     */
    override fun placeCodOrder() {
        updateContinueButton(getString(R.string.place_request), true)
        val cod = CodOptions()
        cod.setKey("online_after_service")
        selectedOption = CodPayment(
            PaymentOptionsTemplateTypes.COD,
            PaymentModes.cod.getValue(),
            cod
        )
        currentPaymentMode = PaymentModes.cod
        paymentController.setSelectedOption(selectedOption)
        payWithCod()
    }

    fun payWithWallet(toCheckEligibility: Boolean?) {
        // The eligibility gate runs only for an explicit true; null and false go straight to
        // submission.
        if (toCheckEligibility == true) {
            val map = paymentController.getEligibilityMap()
            val eligibilityData = map[(selectedOption as Wallet).options?.paymentMethod]
            // Without a cached entry, or with an ineligible one, the payment waits on the
            // eligibility result.
            if (eligibilityData == null || !eligibilityData.isEligible) {
                val eligibilityData2 = paymentController.getEligibilityMap()[(selectedOption as Wallet).options?.paymentMethod]
                if (eligibilityData2 != null && eligibilityData2.isEligible) {
                    showWalletErrorDialog()
                } else {
                    setLoading(true)
                    paymentController.checkWalletEligibility(
                        amount,
                        UserUtil.getUserId(),
                        (selectedOption as Wallet).options?.gatewayId
                    )
                }
                // Returning here means no payment is submitted on this call; the wallet path
                // submits only when the flag is absent or false, or a cached entry for the
                // wallet's paymentMethod says it is eligible.
                return
            }
        }
        paymentActionListener = object : PaymentActionCallback {
            override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                this@PaymentOptionsActivity.handlePaymentAction(paymentActionBaseModel)
            }

            override fun onNetworkStatus(networkStatus: PaymentNetworkStatus) {
                PaymentOptionsActivity.forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
            }
        }

        paymentController.submitPayment(
            PreferenceUtil.getBoolean("credit_applied", true),
            PreferenceUtil.getString("coupon_code", ""),
            (selectedOption as Wallet).paymentMode!!,
            (selectedOption as Wallet).options?.ucCode,
            null,
            (selectedOption as Wallet).options?.offerCode,
            if (PreferenceUtil.getString("coupon_code", "") == "") false else true,
            activityModel?.preOrPostRequestId!!
        )

        val triggerName = AnalyticsTriggers.OnlinePaymentSelectWalletClicked
        val props = AnalyticsProps.create()
        val gatewayName = (selectedOption as Wallet).options?.pgName
        props.putItemName(gatewayName)
        val displayName = (selectedOption as Wallet).options?.displayName
        props.putDisplayName(displayName)
        props.putPaymentMode("")
        props.putRequestId(activityModel?.preOrPostRequestId!!)
        props.putFlowStage("pre")
        props.putCategoryKey(activityModel?.categoryKey!!)
        props.putLeadId(null)

        AnalyticsHandler.track(triggerName, props)
    }

    override fun onAddCardSubmit(data: AddCard, saveCard: Boolean) {
        submitNewCard(data, saveCard)
    }

    fun payWithCod() {
        currentPaymentMode = PaymentModes.cod
        // A non-empty summary list submits a COD payment and needs a non-null paymentModeKey; a
        // null or empty list creates a new request instead, passing the amount.
        if (paymentSummaries != null && paymentSummaries?.size != 0) {
            paymentActionListener = object : PaymentActionCallback {
                override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                    this@PaymentOptionsActivity.handlePaymentAction(paymentActionBaseModel)
                }

                override fun onNetworkStatus(networkStatus: PaymentNetworkStatus) {
                    PaymentOptionsActivity.forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
                }
            }
            paymentController.submitCodPayment(
                PreferenceUtil.getBoolean("credit_applied", true),
                PreferenceUtil.getString("coupon_code", ""),
                currentPaymentMode.getValue(),
                paymentModeKey!!
            )
        } else {
            paymentController.createRequest(
                PreferenceUtil.getBoolean("credit_applied", true),
                PreferenceUtil.getString("coupon_code", ""),
                amount,
                paymentModeKey,
                false,
                currentPaymentMode.getValue(),
                paymentSummaries,
                null,
                false
            )
        }
    }

    /**
     * Only an explicit true extra clears the coupon; a missing extra defaults to false and keeps
     * the stored code.
     */
    fun clearCouponIfRemoved(intent: Intent) {
        val isCouponRemoved = intent.getBooleanExtra("is_coupon_removed", false)
        if (isCouponRemoved) {
            PreferenceUtil.putString("coupon_code", "")
        }
    }

    /**
     * True only when the options response, its autoPayDetails and payLaterWithAutoPay are all
     * present and isEnabled is true; a null isEnabled counts as false.
     */
    fun hasPayLaterAutoPay(): Boolean {
        if (paymentController.getPaymentOptionsResponse() != null && paymentController.getPaymentOptionsResponse().autoPayDetails != null) {
            val details = paymentController.getPaymentOptionsResponse().autoPayDetails!!
            if (details.payLaterWithAutoPay != null) {
                val payLater = paymentController.getPaymentOptionsResponse().autoPayDetails!!.payLaterWithAutoPay
                if (payLater?.isEnabled == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Clears the selection and disables the continue button, so nothing can be submitted until a
     * new option is picked.
     */
    fun resetPaymentMode() {
        revealGroupDelayed()
        selectedOption = null
        currentPaymentMode = PaymentModes.none
        updateContinueButton(getString(R.string.text_Continue), false)
    }

    /**
     * Every status is validated first; a failed check shows a finish dialog with the server
     * message, which may be null. Options are checked through the stored options error, while
     * submit and create are checked through the stored response.
     */
    fun handleNetworkStatus(networkStatus: PaymentNetworkStatus) {
        when (networkStatus) {
            is PaymentNetworkStatus.OptionsLoaded -> {
                val it = ResponseValidator

                if (it.isSuccess(this, null, false, paymentController.getOptionsError())) {
                    paymentController.onOptionsLoaded()
                } else {
                    showFinishDialog(
                        this,
                        paymentController.getOptionsError()?.message
                    )
                }
            }
            is PaymentNetworkStatus.RequestSubmitted -> {
                val it = ResponseValidator
                if (it.isSuccess(this, paymentController.getSubmitOrCreateResponse(), false, null))
                    // handleRequestSubmitted needs a non-null response; the stored response is
                    // read again here after validation.
                    paymentController.handleRequestSubmitted(paymentController.getSubmitOrCreateResponse()!!)
                else
                    showFinishDialog(
                        this,
                        paymentController.getSubmitOrCreateResponse()?.message
                    )
            }
            is PaymentNetworkStatus.RequestCreated -> {
                val it = ResponseValidator
                if (it.isSuccess(this, paymentController.getSubmitOrCreateResponse(), false, null))
                    paymentController.handleRequestCreated(paymentController.getSubmitOrCreateResponse())
                else
                    showFinishDialog(
                        this,
                        paymentController.getSubmitOrCreateResponse()?.message
                    )
            }
        }
    }

    /**
     * Each submit path installs its own implementation before calling the controller, so a
     * response reaches the handlers tied to the latest submission.
     */
    interface PaymentActionCallback {
        fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel)
        fun onNetworkStatus(networkStatus: PaymentNetworkStatus)
    }

}

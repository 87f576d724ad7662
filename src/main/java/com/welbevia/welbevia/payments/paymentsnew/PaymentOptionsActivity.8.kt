package com.welbevia.welbevia.payments.paymentsnew

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.analytics_client.tracking.screen.ScreenTracker
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsPageTracker
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTriggers
import com.welbevia.analytics_client.ucanalytics.EventPages
import com.welbevia.welbevia.payments.DortarixErrorTracker
import com.welbevia.welbevia.payments.PaymentGatewayIds
import com.welbevia.welbevia.payments.PaymentHandler
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.adapter.PaymentOptionsAdapter
import com.welbevia.welbevia.payments.emi.EmiPlan
import com.welbevia.welbevia.payments.dortarix.DortarixManager
import com.welbevia.welbevia.payments.models.DortarixToken
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.models.Wallet
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.payments.sections.SectionAdapter
import com.welbevia.welbevia.payments.tracking.PaymentEventTracker
import com.welbevia.welbevia.payments.views.OptionDialog
import com.welbevia.welbevia.payments.views.OptionItemView
import com.welbevia.welbevia.payments.views.OptionView
import com.welbevia.welbevia.payments.wallet.WalletIntentKeys
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationActivity
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationModel
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationResultIntentModel
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingResultIntentModel
import com.welbevia.welbevia.ucshared.base.BaseActivity
import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.dialogs.split.PaymentSplitDialog
import com.welbevia.welbevia.ucshared.models.PaymentSplitDialogModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.ucshared.toast.ToastManager
import com.welbevia.welbevia.ucshared.tracing.PageTracer
import com.welbevia.welbevia.ucshared.utils.AppUtils
import com.welbevia.welbevia.widgetstore.AlertDialogs
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import com.welbevia.welbevia.widgetstore.toast.ToastUtils
import java.util.ArrayList

class PaymentOptionsActivity : BaseActivity(), PaymentOptionsView, View.OnClickListener,
        PaymentOptionsAdapter.Listener, PaymentHandler.Listener, SectionAdapter.Listener,
        OptionDialog.Listener, OptionView.Listener, PaymentEventTracker, OptionItemView.Listener {

    @JvmField
    var overlayView: View? = null

    @JvmField
    var progressBar: UcAnimationProgressBar? = null

    /**
     * While true, Back shows a toast instead of leaving the screen. It is cleared when the wallet
     * error dialog is shown.
     */
    @JvmField
    var isAwaitingResult: Boolean = false

    @JvmField
    var paymentSummaries: ArrayList<PaymentSummary>? = null

    /**
     * This holds the message passed to onRequestStatusChanged. Back clears it together with
     * hasPendingInput.
     */
    @JvmField
    var pendingMessage: String? = null

    @JvmField
    var hasPendingInput: Boolean = false

    @JvmField
    var finishOnSuccess: Boolean = false

    @JvmField
    var selectedCard: Card? = null

    @JvmField
    var optionsList: RecyclerView? = null

    @JvmField
    var noInternetView: NoInternetView? = null

    @JvmField
    var activityModel: PaymentsActivityModel? = null

    @JvmField
    var selectedOption: PaymentOptionsItemBaseModel? = null

    @JvmField
    var upiApps: UpiApps? = null

    @JvmField
    var creditFlag: Boolean? = null

    /**
     * The simple class name is used as the fragment tag for the payment split dialog.
     */
    @JvmField
    val dialogTag: String = PaymentOptionsActivity::class.java.simpleName

    /**
     * The amount is passed to wallet confirmation and compared with the wallet balance in
     * shouldShowAmazonPayWarning.
     */
    @JvmField
    var amount: Double = 0.0

    /**
     * Mode is set to card or wallet when a payment path starts, and reset to none on refresh or
     * when a fragment is popped.
     */
    @JvmField
    var currentPaymentMode: PaymentModes? = null

    /**
     * Receives the network status and the action response for a payment action.
     */
    interface PaymentActionCallback {
        fun onNetworkStatus(networkStatus: NetworkStatus)
        fun onActionResponse(response: PaymentActionResponseBaseModel)
    }

    // region activity lifecycle methods
    @Override
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AnalyticsPageTracker.setCurrentPage(EventPages.PAYMENT)
        // Loading is switched on before dispatch. Most branches turn it off again, but the
        // new-card path leaves it on while payWithNewCard runs.
        setLoading(true)
        when (requestCode) {
            REQUEST_CODE_SUBMIT_TRANSACTION -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        if (it.hasExtra(RESULT_EXTRA_ADD_CARD_DATA)) {
                            selectedCard = it.getParcelableExtra(RESULT_EXTRA_ADD_CARD_DATA)
                            paymentController.setSelectedCard(selectedCard)
                            if (it.hasExtra(RESULT_EXTRA_PAYMENT_SUMMARY)) {
                                setPaymentSummaries(it.getParcelableArrayListExtra<PaymentSummary>(RESULT_EXTRA_PAYMENT_SUMMARY))
                            }
                            clearCouponIfRemoved(it)
                            currentPaymentMode = PaymentModes.card
                            creditFlag = false
                            payWithNewCard()
                        } else if (it.hasExtra(RESULT_EXTRA_REFRESH_PAYMENTS)) {
                            setLoading(false)
                            val refresh = it.getBooleanExtra(RESULT_EXTRA_REFRESH_PAYMENTS, false)
                            if (it.hasExtra(RESULT_EXTRA_PAYMENT_SUMMARY)) {
                                setPaymentSummaries(it.getParcelableArrayListExtra<PaymentSummary>(RESULT_EXTRA_PAYMENT_SUMMARY))
                            }
                            clearCouponIfRemoved(it)
                            if (refresh) {
                                refreshPayments()
                            }
                            currentPaymentMode = PaymentModes.none
                        }
                    }
                }
            }
            REQUEST_SELECT_EMI -> {
                setLoading(false)
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // An OK result from EMI selection must carry the plan, or `!!` throws.
                    paymentController.setSelectedEmiPlan(data.getParcelableExtra<EmiPlan>(RESULT_SELECTED_EMI_PLAN)!!)
                    val card = data.getParcelableExtra<StoredCard>(RESULT_STORED_CARD)
                    val addCard = data.getParcelableExtra<AddCard>(RESULT_ADD_CARD)
                    // If both extras are present, the stored card wins and the add-card extra is
                    // ignored.
                    if (card != null) {
                        paymentController.setSelectedStoredCard(card)
                        selectedOption = card
                        currentPaymentMode = PaymentModes.card
                        updateContinueButton(getString(R.string.proceed_to_pay), true)
                        // creditFlag is true for the stored-card EMI path and false for the
                        // new-card path set from the transaction result.
                        creditFlag = true
                        showInsuranceAlert()
                        proceedToPayment()
                    } else if (addCard != null) {
                        navigateForAddCardResult(addCard, false)
                    }
                }
            }
            REQUEST_CODE_LINK_WALLET -> {
                setLoading(false)
                if (resultCode == Activity.RESULT_OK) {
                    // Options are fetched again so the newly linked wallet shows up. Confirmation
                    // then starts with the current amount, even if the link result is missing, in
                    // which case code and wallet are null.
                    paymentController.fetchPaymentOptions()
                    val linkResult = data?.getParcelableExtra<WalletLinkingResultIntentModel>(WalletIntentKeys.extraKey())
                    val intent = Intent(this, WalletConfirmationActivity::class.java)
                    intent.putExtra(WalletIntentKeys.extraKey(), WalletConfirmationModel(linkResult?.walletCode, linkResult?.wallet, amount))
                    startActivityForResult(intent, REQUEST_CODE_WALLET_CONFIRMATION)
                }
            }
            REQUEST_CODE_WALLET_CONFIRMATION -> {
                setLoading(false)
                if (resultCode == Activity.RESULT_OK) {
                    val confirmResult = data?.getParcelableExtra<WalletConfirmationResultIntentModel>(WalletIntentKeys.extraKey())
                    val walletCode = confirmResult?.walletCode
                    val wallet = confirmResult?.wallet
                    // Payment proceeds only when the confirmation result carries both the wallet
                    // code and the wallet. Otherwise the screen stays idle.
                    walletCode?.let { wc ->
                        wallet?.let { w ->
                            updateContinueButton(getString(R.string.proceed_to_pay), true)
                            currentPaymentMode = PaymentModes.wallet
                            selectedOption = Wallet(PaymentOptionsTemplateTypes.WALLET, wc, w)
                            refreshPaymentOptions(selectedOption as PaymentOptionsItemBaseModel)
                            proceedToPayment()
                        }
                    }
                }
            }
            REQUEST_OTP_EMI -> {
                setLoading(false)
                if (resultCode == Activity.RESULT_OK) {
                    proceedToPayment()
                }
            }
            // These five request codes share one handler. The order id is stored on the controller
            // whether the result is OK or cancelled. When no data comes back, the order id is
            // never set and only a tracking event is sent.
            REQUEST_CODE_SUBMIT_TRANSACTION_FIRST, REQUEST_CODE_SET_PIN, REQUEST_CODE_CHANGE_PIN, REQUEST_CODE_UPDATE_NOTIFY, REQUEST_CODE_VERIFY_PIN -> {
                // handling dortarix response
                setLoading(false)
                val orderId = data?.getStringExtra("payload")
                data?.let {
                    val paymentDetails: PaymentsSubmitOrCreateRequestResponseModel? = it.getParcelableExtra("EXTRA_PAYMENT_DETAILS")
                    paymentController.setOrderId(orderId)
                    if (resultCode == Activity.RESULT_OK) {
                        // A missing "transaction-charged" extra counts as charged, because the
                        // default is true.
                        handleDortarixResponse(orderId, it.getBooleanExtra("transaction-charged", true), paymentDetails)
                    } else {
                        trackPaymentEvent("false", true, "dortarix_cancel", null, null)
                    }
                } ?: run {
                    trackPaymentEvent("false", true, "no_dortarix_response", null, null)
                }
            }
            REQUEST_CODE_UPDATE_TYPE -> {
                setLoading(false)
                if (resultCode == Activity.RESULT_OK) {
                    val secondFactorToken = data?.getStringExtra("data")
                    // A null or empty token is never submitted.
                    if (!AppUtils.isEmpty(secondFactorToken)) {
                        paymentController.submitSecondFactorToken(secondFactorToken ?: "", "true")
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        AppUtils.hideKeyboard(this)
        optionsList?.isClickable = true
        optionsList?.isEnabled = true
        overlayView?.visibility = View.GONE
        hasPendingInput = false
        pendingMessage = null
        // When a fragment is on the back stack, Back pops one entry and resets the mode. Leaving
        // the screen is only allowed while no result is awaited; otherwise a toast is shown.
        if (supportFragmentManager.backStackEntryCount > 0) {
            currentPaymentMode = PaymentModes.none
            supportFragmentManager.popBackStackImmediate()
            updateContinueButton(getString(R.string.text_Continue), false)
        } else {
            if (!isAwaitingResult) {
                AnalyticsHandler.trackEvent(AnalyticsTriggers.OnlinePaymentClickBackClicked,
                        AnalyticsProps.create().putSource("").putRequestId(activityModel?.requestId).putCategoryKey(activityModel?.categoryKey).putOrderId(null).putRequestStage("pre").putEventValue(null))
                AnalyticsHandler.trackEvent(AnalyticsTriggers.PaymentsPageClicked,
                        AnalyticsProps.create().putAction("dismissed_pre_request_payment").putSection("pre_request_payment").putCategoryKey(activityModel?.categoryKey))
                super.onBackPressed()
            } else {
                ToastUtils.showToast(this, getString(R.string.leave_payment_now))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> {
                submitPayment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsPageTracker.setCurrentPage(EventPages.PAYMENT)
        PageTracer.startTrace(PageTraceInfo.INIT)
        // Passing null instead of savedInstanceState means the base class restores no saved
        // fragment or view state, so after recreation the screen always starts fresh and fetches
        // the options again.
        super.onCreate(null)
        setContentView(R.layout.m_activity_payment_options)
        setToolbar(getCachedView(R.id.toolbar) as Toolbar)
        initViews()
        observeViewModel()
        PageTracer.endTrace(PageTraceInfo.INIT)
        paymentController.initialize()
        paymentController.fetchPaymentOptions()
        DortarixManager.initialize(applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsPageTracker.setCurrentPage(EventPages.PAYMENT)
        // This matches onBackPressed, which hides the overlay. On resume, the overlay is shown
        // again whenever a fragment is still stacked.
        supportFragmentManager.takeIf { it.backStackEntryCount > 0 }?.also { overlayView?.visibility = View.VISIBLE }
        ScreenTracker.setScreen("payment")
    }

    override fun onStart() {
        super.onStart()
    }
    // endregion

    // region click events
    fun onViewDetailsClicked(v: View) {
        // A null or empty list shows the missing-details toast. Hidden rows are dropped, so if
        // every row is hidden the dialog opens with an empty list.
        paymentSummaries?.takeIf { it.size > 0 }?.also { summary ->
            val list = ArrayList<PaymentSummary>()
            for (s in summary) {
                if (!s.isHidden) {
                    list.add(s)
                }
            }
            // commitAllowingStateLoss lets the dialog be added even after state has been saved, at
            // the cost of losing it on recreation.
            supportFragmentManager.beginTransaction().add(PaymentSplitDialog.newInstance(PaymentSplitDialogModel(resources.getString(R.string.payment_summary), list)), dialogTag).commitAllowingStateLoss()
        } ?: kotlin.run {
            ToastManager.getInstance().show(getString(R.string.payment_details_missing))
        }
    }
    // endregion

    override fun onRequestStatusChanged(finishOnSuccess: Boolean, pendingMessage: String?) {
        // finishOnSuccess controls both the button label and its enabled state.
        this.finishOnSuccess = finishOnSuccess
        if (finishOnSuccess) {
            updateContinueButton(getString(R.string.proceed_to_pay), finishOnSuccess)
        } else {
            updateContinueButton(getString(R.string.text_Continue), finishOnSuccess)
        }
        this.pendingMessage = pendingMessage
    }

    fun setNoInternetVisible(visible: Boolean) {
        noInternetView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun validateClientAuthToken(token: DortarixToken?) {
        // a missing or blank client auth token is reported
        if (token?.clientAuthToken.orEmpty().trim { it.code <= 32 }.isEmpty()) {
            DortarixErrorTracker.trackMissingClientAuthToken()
        }
    }

    fun showWalletErrorDialog() {
        isAwaitingResult = false
        // selectedOption must be a Wallet here, or the cast throws. Eligibility is looked up by
        // the wallet's code.
        val eligData = paymentController.getWalletEligibility()[(selectedOption as Wallet).options?.code]
        // The generic ineligibility text is used when the code has no entry or the entry has no
        // message.
        val message = eligData?.message?.takeIf { it != null } ?: getString(R.string.ineligible_wallet_error_2)
        AlertDialogs.showAlert(this, message, getString(R.string.got_it), null)
    }

    fun shouldShowAmazonPayWarning(): Boolean {
        if (currentPaymentMode == PaymentModes.wallet && selectedOption != null) {
            // All four must hold: a DORTARIX gateway, a linked wallet, an amount above the balance,
            // and a code other than "AMAZONPAY". For example, amount 500.0 against balance 200.0
            // on such a wallet returns true. isLinked or balance being null throws via `!!`.
            if (PaymentGatewayIds.get((selectedOption as Wallet).options?.gatewayId) == PaymentGatewayIds.DORTARIX
                    && (selectedOption as Wallet).options?.isLinked!! && amount > ((selectedOption as Wallet).options?.balance!!) && (selectedOption as Wallet).options?.code != "AMAZONPAY") {
                return true
            }
        }
        return false
    }

    fun showFinishDialog(activity: PaymentOptionsActivity, msg: String?) {
        // A null message falls back to the unknown-state text.
        AlertDialogs.showAlert(this, msg ?: getString(R.string.payment_unknown_state), getString(R.string.got_it),
                DialogInterface.OnClickListener { _, _ ->
                    val data: Intent? = intent
                    // The result carries the intent this screen was started with. The passed-in
                    // activity is what gets finished.
                    setResult(Activity.RESULT_OK, data)
                    activity.finish()
                })
    }

    /**
     * onActivityResult dispatches on these codes, so each one must stay distinct: 105, 601, 602,
     * 603, 605, 701–705 and 999.
     */
    companion object {

        public const val REQUEST_CODE_LINK_WALLET = 601

        public const val REQUEST_CODE_WALLET_CONFIRMATION = 602

        private const val REQUEST_CODE_SUBMIT_TRANSACTION = 999

        private const val REQUEST_CODE_SUBMIT_TRANSACTION_FIRST = 701

        private const val REQUEST_CODE_SET_PIN = 702

        private const val REQUEST_CODE_CHANGE_PIN = 703

        private const val REQUEST_CODE_UPDATE_NOTIFY = 704

        private const val REQUEST_OTP_EMI = 603

        private const val REQUEST_SELECT_EMI = 605

        public const val RESULT_ADD_CARD = "RESULT_ADD_CARD"

        private const val REQUEST_CODE_VERIFY_PIN = 705

        private const val RESULT_EXTRA_ADD_CARD_DATA = "new_card_data"

        private const val RESULT_EXTRA_PAYMENT_SUMMARY = "new_card_payment_summary"

        public const val RESULT_SELECTED_EMI_PLAN = "RESULT_SELECTED_EMI_PLAN"

        private const val RESULT_EXTRA_REFRESH_PAYMENTS = "refresh_payments"

        public const val RESULT_STORED_CARD = "RESULT_STORED_CARD"

        private const val REQUEST_CODE_UPDATE_TYPE = 105
    }
}

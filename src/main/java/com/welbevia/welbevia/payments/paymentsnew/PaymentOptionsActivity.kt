package com.welbevia.welbevia.payments.paymentsnew

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.analytics.client.AnalyticsLogger
import com.welbevia.analytics.client.AnalyticsProps
import com.welbevia.analytics.tracking.core.EventTracker
import com.welbevia.analytics_client.ucanalytics.AnalyticsTriggers
import com.welbevia.ui.toast.ToastHelper
import com.welbevia.welbevia.common.base.BaseActivity
import com.welbevia.welbevia.common.prefs.PreferenceStore
import com.welbevia.welbevia.common.prefs.PreferenceUtil
import com.welbevia.welbevia.common.utils.DimenUtils
import com.welbevia.welbevia.payments.PaymentsApi
import com.welbevia.welbevia.payments.PaymentsEvents
import com.welbevia.welbevia.payments.PaymentsSession
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.callbacks.PaymentCallback
import com.welbevia.welbevia.payments.constants.ExtraKeys
import com.welbevia.welbevia.payments.data.PaymentsDataSource
import com.welbevia.welbevia.payments.models.Insurance
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.adapters.PaymentOptionsAdapter
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.models.Wallet
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.paymentsnew.widgets.TnCView
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.payments.selection.SelectionView
import com.welbevia.welbevia.payments.sheets.BanksSheet
import com.welbevia.welbevia.payments.sheets.OfferSheet
import com.welbevia.welbevia.payments.sheets.UpiSheet
import com.welbevia.welbevia.payments.summary.SummaryView
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationActivity
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * Hosts payment-option selection and submission, and receives callbacks from the selection list,
 * summary, bank and UPI sheets, offer sheet and payment events.
 */
class PaymentOptionsActivity :
    BaseActivity(),
    PaymentOptionsView,
    View.OnClickListener,
    SelectionView.Listener,
    PaymentsEvents.Listener,
    SummaryView.Listener,
    BanksSheet.Listener,
    UpiSheet.Listener,
    PaymentCallback,
    OfferSheet.Listener {
    /**
     * Per-request handler for the reply to an offer call. paymentActionListener is replaced just
     * before each applyOffer or applyDefaultOffer, so the reply runs the follow-up chosen at that
     * moment.
     */
    interface PaymentActionCallback {
        fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel)
        fun onNetworkStatus(networkStatus: NetworkStatus)
    }

    private var overlayView: View? = null
    private var progressBar: UcAnimationProgressBar? = null
    private var fragmentContainer: FrameLayout? = null
    private var insuranceText: UCTextView? = null
    private var logoView: CachedImageView? = null
    private var badgeIcon: CachedImageView? = null
    private var tncView: TnCView? = null
    private lateinit var bottomNudgeView: LinearLayout
    private var bottomContainer: LinearLayout? = null
    private var pendingInputText: String? = null
    private var isAwaitingResult = false
    private var paymentSummaryList: ArrayList<PaymentSummary>? = null
    private var hasPendingInput = false
    private var finishOnSuccess = false
    private var pendingInputValue: String? = null
    private var submitResponse: PaymentsSubmitOrCreateRequestResponseModel? = null
    private var insurance: Insurance? = null
    private var infoText: String? = null

    private var selectedCard: Card? = null
    private var paymentActionListener: PaymentActionCallback? = null
    private var bankContainer: FrameLayout? = null
    private var optionsList: RecyclerView? = null
    private var backgroundLayout: LinearLayout? = null
    private var amountText: UCTextView? = null
    private var noInternetView: NoInternetView? = null
    private var optionsAdapter: PaymentOptionsAdapter? = null
    private var activityModel: PaymentsActivityModel? = null
    private var selectedOption: PaymentOption? = null
    private var optionList: ArrayList<PaymentOption>? = null
    private var selectedBank: ActiveBanks? = null
    private var selectedUpiApp: UpiApps? = null
    /**
     * creditApplied2 decides whether picking UPI first re-applies the offer or opens the UPI flow
     * at once.
     */
    private var creditApplied: Boolean? = true
    private var creditFlag: Boolean? = false
    private var creditApplied2: Boolean? = false
    /**
     * Built lazily on first use, so readActivityModel() and the session key are read then, not at
     * activity creation. ViewModelProvider returns the same instance across configuration changes.
     */
    private val paymentController: PaymentOptionsViewModel by lazy {
        val session = PaymentsSession.Companion
        ViewModelProvider(this, PaymentOptionsViewModel.Factory(
            PaymentsDataSource(
                this,
                session.getKey(this),
                readActivityModel()?.preOrPostRequestId,
                readActivityModel()?.giftCardContext, createInfoHelper()
            ),
            PaymentsApi.INSTANCE,
            AnalyticsLogger.INSTANCE,
            readActivityModel(),
            CartRepository.Companion.getInstance(),
            PreferenceStore.INSTANCE,
            session.getKey(this),
            EventTracker.INSTANCE
        ))[PaymentOptionsViewModel::class.java]
    }
    private val bankFragmentTag = "select_banks_fragment"
    private val upiFragmentTag = "select_upi_fragment"
    private val dialogTag = "summary_split_fragment"

    /**
     * Passed unchanged into WalletConfirmationModel.
     */
    private var amount = 1.00
    private var currentPaymentMode: PaymentModes = PaymentModes.none
    /**
     * With creditApplied2 true, the UPI flow opens only after the offer reply arrives. Otherwise
     * it opens at once. Either way the selection is stored in the view model first.
     */
    override fun onUpiOptionSelected(view: View, data: PaymentOption) {
        selectedOption = data
        currentPaymentMode = PaymentModes.upi
        paymentController.setSelectedOption(data)
        paymentController.updateSelectedOption(data)
        if (creditApplied2 == true) {
            // Must be set before applyOffer, or the reply would go to whatever handler was set
            // earlier.
            paymentActionListener = object : PaymentActionCallback {
                override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                    openUpiPayment()
                }

                override fun onNetworkStatus(networkStatus: NetworkStatus) {
                }
            }
            // The coupon flag is true only when the stored coupon_code is non-empty. The !! on the
            // mode value and preOrPostRequestId throw if either is null.
            paymentController.applyOffer(
                PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""),
                currentPaymentMode.getValue()!!, null, null, null,
                !PreferenceUtil.getString("coupon_code", "").equals(""), activityModel?.preOrPostRequestId!!
            )
        } else {
            openUpiPayment()
        }
        AnalyticsLogger.INSTANCE.logEvent(
            AnalyticsTriggers.SelectedAddNewUpiClicked, AnalyticsProps.create().setSource("pre_request_payment").setPosition(0)
                .setIndex(0).setCategoryKey(activityModel?.categoryKey!!)
        )
    }

    /**
     * A stored card needs no further input, so choosing one submits straight away.
     */
    override fun onStoredCardSelected(data: StoredCard) {
        selectOption(data)
        submitPayment()
    }

    /**
     * Order of checks: a mode must be chosen, then any required input must be filled, then a
     * selected option must exist. Each failure shows a toast and sends nothing.
     */
    fun submitPayment() {
        if (currentPaymentMode != PaymentModes.none) {
            // Blocks when input is pending unless finishOnSuccess is set and a value is present.
            // For example, finishOnSuccess false always blocks while input is pending.
            if (hasPendingInput && (!finishOnSuccess || pendingInputValue == null)) {
                ToastHelper.show(this, getString(R.string.enter_required_details))
            } else {
                if (shouldShowAmazonPayWarning()) {
                    DimenUtils.hideKeyboard(this)
                    if (selectedOption != null) {
                        val intent = Intent(this, WalletConfirmationActivity::class.java)
                        intent.putExtra(
                            ExtraKeys.Companion.getModelKey(),
                            WalletConfirmationModel((selectedOption as Wallet).name, (selectedOption as Wallet).options, amount)
                        )
                        // 603 is the request code the result for this screen arrives with in
                        // onActivityResult.
                        startActivityForResult(intent, 603)
                        isAwaitingResult = false
                        val fragmentManager = supportFragmentManager
                        // Closes the top back-stack entry and hides the overlay only when
                        // something is on the back stack.
                        if (fragmentManager.backStackEntryCount > 0) {
                            fragmentManager.popBackStackImmediate()
                            overlayView?.visibility = View.GONE
                        }
                    } else {
                        ToastHelper.show(this, getString(R.string.select_payment_option))
                    }
                } else {
                    DimenUtils.hideKeyboard(this)
                    if (selectedOption != null) {
                        submitPayment2()
                    } else {
                        ToastHelper.show(this, getString(R.string.select_payment_option))
                    }
                }
            }
        } else {
            ToastHelper.show(this, getString(R.string.select_payment_option))
        }
    }

    /**
     * coupon_code is cleared first, so every call below sends "" as the coupon and false as the
     * coupon flag. Each branch sets its reply handler before the request, then clears offerCode on
     * the chosen item. Other modes do nothing.
     */
    override fun applyPaymentMode() {
        PreferenceUtil.putString("coupon_code", "")
        when (currentPaymentMode) {
            PaymentModes.cards -> {
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {
                        handleNetworkStatus(networkStatus)
                    }
                }
                // Requires selectedOption to be a StoredCard. The !! on cardBin and
                // preOrPostRequestId throw if either is null.
                paymentController.applyOffer(
                    PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""), currentPaymentMode.getValue(),
                    (selectedOption as StoredCard).storedCard?.issuingBank,
                    (selectedOption as StoredCard).storedCard?.cardBin!!, null, !PreferenceUtil.getString("coupon_code", "").equals(""),
                    activityModel?.preOrPostRequestId!!
                )
                (selectedOption as StoredCard).storedCard?.offerCode =
                    null
            }
            PaymentModes.netbanking -> {
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {
                        handleNetworkStatus(networkStatus)
                    }
                }
                // The bank is identified by its ibiboCode. A null selectedBank sends null as the
                // identifier.
                paymentController.applyOffer(
                    PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""), currentPaymentMode.getValue(),
                    selectedBank?.ibiboCode, null, null, !PreferenceUtil.getString("coupon_code", "").equals(""),
                    activityModel?.preOrPostRequestId!!
                )
                selectedBank?.offerCode =
                    null
            }
            PaymentModes.upi -> {
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {
                        handleNetworkStatus(networkStatus)
                    }
                }
                // UPI uses the default offer and sends no bank, app or card identifier.
                paymentController.applyDefaultOffer(
                    PreferenceUtil.getBoolean("credit_applied", true),
                    PreferenceUtil.getString("coupon_code", ""), activityModel?.preOrPostRequestId!!, null
                )
            }
            PaymentModes.wallet -> {
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {
                        handleNetworkStatus(networkStatus)
                    }
                }
                // Requires selectedOption to be a Wallet. The wallet is identified by
                // options.ucCode.
                paymentController.applyOffer(
                    PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""), currentPaymentMode.getValue(),
                    (selectedOption as Wallet).options?.ucCode, null, null, !PreferenceUtil.getString("coupon_code", "").equals(""),
                    activityModel?.preOrPostRequestId!!
                )
                (selectedOption as Wallet).options?.offerCode = null
            }
            else -> {
            }
        }
    }

}

package com.welbevia.welbevia.payments.paymentsnew

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import app.client.consumer.payments.ResponseValidator
import app.client.consumer.payments.cards.AddCardFragment
import app.client.consumer.payments.cards.CardDetailsFragment
import app.client.consumer.payments.cards.SavedCardsFragment
import app.client.consumer.payments.offers.OffersAdapter
import app.client.consumer.payments.options.PaymentNetworkStatus
import app.client.consumer.payments.options.models.AppPay
import app.client.consumer.payments.options.models.CodPayment
import app.client.consumer.payments.options.models.PaymentOptionItem
import app.client.consumer.payments.upi.UpiAppsListener
import app.core.consumer.common.user.UserSession as UserUtil
import app.core.features.shared.config.AppConfig
import app.core.feature.payments.ActionHandler
import app.core.feature.payments.PaymentRouter
import app.core.feature.payments.PaymentValidator
import app.core.consumer.payments.AddUpiFragment as UpiFragment
import app.core.feature.payments.actions.ActionSheet
import app.core.consumer.payments.banks.SelectBankFragment
import app.core.feature.payments.dialogs.ConfirmDialogFragment
import app.core.consumer.payments.dialogs.CvvDialogFragment
import app.core.feature.payments.dialogs.InputDialog
import app.core.consumer.payments.dialogs.MismatchDialogFragment
import app.core.feature.payments.events.PaymentEventListener
import app.core.feature.payments.fragment.PaymentFragment
import app.core.feature.payments.options.NetworkStatus
import app.core.feature.payments.options.PaymentEvent
import app.core.feature.payments.options.PaymentOptionListener
import app.core.feature.payments.options.PaymentOptionsView
import app.core.feature.payments.options.adapter.OptionsAdapter
import app.core.feature.payments.options.items.CreditOption
import app.core.feature.payments.options.items.EmiOption
import app.core.feature.payments.options.items.Netbanking
import app.core.feature.payments.options.items.NewCardOption
import app.core.feature.payments.options.items.PayLaterOption
import app.core.feature.payments.options.items.PaymentAppItem
import app.core.feature.payments.options.items.PaymentOptionsItemBaseModel
import app.core.feature.payments.options.items.UpiOption
import app.core.feature.payments.options.items.WalletOption
import app.core.feature.payments.selection.OptionSelector
import app.core.feature.payments.sheets.DetailsBottomSheet
import app.core.feature.payments.sheets.InfoBottomSheet
import app.core.feature.payments.sheets.OptionsBottomSheet
import app.core.feature.payments.wallet.WalletListener
import com.welbevia.welbevia.core.R as SharedR
import app.customer.modules.shared.tracing.PageTracer
import app.core.modules.payments.actions.PaymentActionListener
import app.core.modules.payments.cards.AddCardDialog
import app.core.modules.payments.cards.ChangeAutoPayCardsBottomSheetDialog
import app.core.modules.payments.cards.SavedCardsDialog
import app.core.modules.payments.methods.PaymentMethodsAdapter
import app.core.modules.payments.netbanking.NetBankingAdapter
import com.welbevia.welbevia.ucshared.utils.PrefsUtil as UCSharedPrefs
import app.core.analytics.tracking.Analytics
import app.core.platform.ui.style.ColorUtils
import app.core.analytics.tracking.Analytics as AnalyticsClient
import com.welbevia.utilities.DialogUtils
import app.core.analytics.recording.session.SessionRecorder as SessionStore
import app.core.analytics.recording.session.SessionRecorder as SessionManager
import app.platform.features.payments.banks.BankListListener
import app.platform.features.payments.cards.CardInputView
import app.platform.features.payments.options.models.CollectUpi
import app.platform.features.payments.options.models.IntentUpi
import app.platform.features.payments.picker.OptionPicker
import app.platform.features.payments.sheets.ConfirmBottomSheet
import app.platform.features.payments.web.WebPaymentHelper
import app.core.consumer.common.CommonUtils as HyperUtils
import app.core.consumer.payments.PaymentEventLogger
import app.platform.modules.payments.PaymentFlow
import app.platform.modules.payments.dialogs.ConfirmationDialog
import app.platform.modules.payments.dialogs.CvvInputDialog
import app.platform.modules.payments.dialogs.PaymentFailureSheet
import app.platform.modules.payments.events.EventListener
import app.platform.modules.payments.gateway.GatewayResultListener
import app.platform.modules.payments.navigation.PaymentIntentKeys
import app.platform.modules.payments.options.PaymentOptionsContract
import app.platform.modules.payments.options.items.UpiAppOptionItem
import app.platform.modules.payments.options.items.WalletOptionItem
import app.platform.modules.payments.picker.Picker
import app.platform.modules.payments.sections.SectionHolder
import app.platform.modules.payments.sections.SectionView
import app.platform.modules.payments.status.StatusHandler
import app.platform.modules.payments.ui.banner.BannerListener
import app.platform.modules.payments.upi.UpiAppsSheet
import app.core.consumer.common.CommonUtils
import app.core.consumer.common.logging.CrashLogger as ExceptionLogger
import platform.core.network.callbacks.ErrorModel
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler as AnalyticsLogger
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler as EventTracker
import app.customer.analytics.tracking.screen.ScreenTracker
import lib.app.analytics.events.PageEventTracker as AnalyticsPageTracker
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.analytics_client.ucanalytics.EventPages
import app.core.widgets.ToastUtils as ToastHelper
import app.core.consumer.common.activity.BaseActivity
import com.welbevia.welbevia.ucshared.utils.SharedPreferenceStore as PreferenceStore
import com.welbevia.welbevia.ucshared.utils.PrefsUtil as PreferenceUtil
import app.core.consumer.common.CommonUtils as DimenUtils
import com.welbevia.welbevia.payments.DortarixErrorTracker
import com.welbevia.welbevia.payments.PaymentGatewayIds
import com.welbevia.welbevia.payments.PaymentHandler
import com.welbevia.welbevia.payments.PaymentsApi
import com.welbevia.welbevia.payments.PaymentsEvents
import com.welbevia.welbevia.payments.PaymentsSession
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.callbacks.PaymentCallback
import app.core.consumer.payments.navigation.ExtraKeys
import com.welbevia.welbevia.payments.data.PaymentsDataSource
import com.welbevia.welbevia.payments.dortarix.DortarixManager
import com.welbevia.welbevia.payments.emi.EmiPlan
import com.welbevia.welbevia.payments.emi.EmiPlansActivity
import com.welbevia.welbevia.payments.models.DortarixToken
import com.welbevia.welbevia.payments.models.Insurance
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.models.SelectBankActivityModel
import com.welbevia.welbevia.payments.models.SelectUpiActivityModel
import com.welbevia.welbevia.payments.paymentsnew.WalletBalanceCallback
import com.welbevia.welbevia.payments.paymentsnew.adapters.PaymentOptionsAdapter
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.AddUpi
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentApps
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsCoreTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.models.TnCModel
import com.welbevia.welbevia.payments.paymentsnew.models.UpiApp
import com.welbevia.welbevia.payments.paymentsnew.models.Wallet
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.CodOptions
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options
import com.welbevia.welbevia.payments.paymentsnew.other_models.SavedVpaModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.paymentsnew.widgets.TnCView
import com.welbevia.welbevia.ListScrollListener
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.payments.requests.autopay.AutoPayRequest
import com.welbevia.welbevia.payments.sections.SectionAdapter
import com.welbevia.welbevia.payments.selection.SelectionView
import com.welbevia.welbevia.payments.sheets.BanksSheet
import com.welbevia.welbevia.payments.sheets.OfferSheet
import com.welbevia.welbevia.payments.sheets.UpiSheet
import com.welbevia.welbevia.payments.summary.SummaryView
import com.welbevia.welbevia.payments.tracking.PaymentEventTracker
import com.welbevia.welbevia.payments.views.OptionDialog
import com.welbevia.welbevia.payments.views.OptionItemView
import com.welbevia.welbevia.payments.views.OptionView
import com.welbevia.welbevia.payments.wallet.WalletIntentKeys
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationActivity
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationModel
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationResultIntentModel
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingActivity
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingModel
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingResultIntentModel
import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.payment.split_dialog.PaymentSummarySplitDialog as PaymentSplitDialog
import com.welbevia.welbevia.ucshared.helpers.PromoCodeModel
import com.welbevia.welbevia.ucshared.models.PaymentSplitDialogModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.ucshared.models.postbox.request_models.wallet.consult_wallet_balance.response.ConsultWalletBalanceResponseModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.toast.ToastManager
import app.core.consumer.common.CommonUtils as AppUtils
import app.core.widgets.DialogUtils as AlertDialogs
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import com.welbevia.welbevia.widgetstore.UcLinearLayoutManager
import app.lib.widgets.toast.ToastUtils
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import core.app.features.payments.PaymentCallbacks
import core.app.features.payments.PaymentPrompts
import core.app.features.payments.banks.BankSelector
import core.app.features.payments.options.PaymentController
import core.app.features.payments.options.models.AppPayOption
import core.app.features.payments.options.models.CodOption
import core.app.features.payments.options.models.MoreUpiOption
import core.app.features.payments.options.models.NetBankingOption
import core.app.features.payments.options.models.UpiAppOption
import app.core.consumer.payments.upi.SelectUpiFragment
import core.app.features.payments.wallet.WalletOtpSheet
import core.app.features.payments.wallet.WalletSheet
import core.app.features.payments.wallet.WalletTopUpSheet
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import app.core.analytics.tracking.Analytics as AnalyticsTracker
import t1.n.k.j.b.PaymentAmountListener
import t1.n.k.j.f0.PaymentOptionsListener
import t1.n.k.j.f0.i.CashOnDelivery
import t1.n.k.j.f0.i.Eligibility
import t1.n.k.j.f0.i.PaymentModel
import t1.n.k.j.f0.i.UpiCollect
import t1.n.k.j.f0.i.UpiIntent
import t1.n.k.j.f0.i.WalletItem
import t1.n.k.j.h0.d.InfoHelper
import t1.n.k.j.i0.BankSelectionView
import t1.n.k.j.j0.CreditToggleView
import t1.n.k.j.w.WalletSelectionListener
import t1.n.k.j.z.CouponSheet
import t1.n.k.j.z.TermsSheet
import t1.n.k.n.w0.ClientConfig

/**
 * Implements the callback interfaces of the fragments, sheets, dialogs and adapters the screen
 * hosts, so each of them reports back into this one activity. Most of these callbacks follow the
 * same pattern: record the choice in selectedOption and currentPaymentMode, optionally store a
 * PaymentActionCallback, then call paymentController. The continuation runs later, from an
 * observer in observeViewModel, and never directly from the call that sent the request.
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
    OfferSheet.Listener,
    PaymentOptionListener,
    SelectBankFragment.Listener,
    UpiFragment.Listener,
    PaymentFragment.Listener,
    MismatchDialogFragment.Listener,
    ConfirmDialogFragment.Listener,
    WalletListener,
    InputDialog.Listener,
    OptionSelector.Listener,
    ActionHandler.Listener,
    ActionSheet.Callback,
    OptionsBottomSheet.Listener,
    DetailsBottomSheet.Listener,
    PaymentEventListener,
    InfoBottomSheet.Listener,
    BankSelector.Listener,
    PaymentCallbacks.Listener,
    SelectUpiFragment.Listener,
    WalletOtpSheet.Listener,
    WalletTopUpSheet.Listener,
    PaymentPrompts.Listener,
    WalletSheet.Listener,
    PaymentOptionsAdapter.Listener,
    OffersAdapter.Listener,
    CardDetailsFragment.Listener,
    SavedCardsFragment.Listener,
    UpiAppsListener,
    AddCardFragment.Listener,
    PaymentOptionsListener,
    BankSelectionView.Listener,
    PaymentAmountListener,
    CreditToggleView.Listener,
    CouponSheet.Listener,
    WalletSelectionListener,
    TermsSheet.Listener,
    PaymentOptionsContract,
    UpiAppsSheet.Listener,
    PaymentFlow.Listener,
    BannerListener,
    CvvInputDialog.Listener,
    PaymentFailureSheet.Listener,
    GatewayResultListener,
    ConfirmationDialog.Listener,
    PaymentHandler.Listener,
    SectionAdapter.Listener,
    OptionDialog.Listener,
    OptionView.Listener,
    PaymentEventTracker,
    OptionItemView.Listener,
    OptionPicker.Listener,
    BankListListener,
    CardInputView.Listener,
    ConfirmBottomSheet.Listener,
    NetBankingAdapter.Listener,
    PaymentMethodsAdapter.Listener,
    SavedCardsDialog.Listener,
    AddCardDialog.Listener,
    PaymentActionListener,
    ChangeAutoPayCardsBottomSheetDialog.Listener,
    Picker.Callback,
    StatusHandler.Listener,
    SectionView.Listener,
    EventListener,
    SectionHolder.Listener {
    // A one-shot continuation for a controller request, kept in paymentActionListener. The
    // paymentActionResponse observer calls onActionResponse and the paymentEventResult observer
    // calls onNetworkStatus, and each clears the field right after, so whichever result arrives
    // first consumes it. A callback must be stored before the request it belongs to is sent, and
    // storing a new one replaces any that is still pending.
    interface PaymentActionCallback {
        /**
         * Receives the payment action response after the observer has already copied its payment
         * summary into paymentSummaries and amount, so the continuation sees the updated totals.
         */
        fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel)
        /**
         * Receives the network outcome of the request. Most stored callbacks pass it on to
         * forwardNetworkStatus, which acts only on PaymentNetworkStatus values and drops anything
         * else.
         */
        fun onNetworkStatus(networkStatus: NetworkStatus)
    }

    // Blocking layer over the options list while an input fragment is on the back stack.
    // openUpiPayment shows it, onBackPressed and the fragment-closing paths hide it, and onResume
    // shows it again when the back stack is not empty.
    private var overlayView: View? = null

    // Created in initViews. setLoading checks it for null, so any loader request made before
    // initViews has no effect.
    private var progressBar: UcAnimationProgressBar? = null

    // Bound to insurance_container in initViews, not to a fragment host. showInsuranceAlert and
    // showInsuranceHighlight show and restyle it, and updateContinueButton hides it whenever the
    // button is set to a non-payment state.
    private var fragmentContainer: FrameLayout? = null

    // Text inside the insurance strip. showInsuranceAlert and showInsuranceHighlight write the
    // alert or highlight text of insurance into it and force-unwrap it, so both must run after
    // initViews.
    private var insuranceText: UCTextView? = null

    // Icon of the insurance strip. Its background switches between the alert and highlight
    // drawables together with the strip's colours.
    private var logoView: CachedImageView? = null

    private var badgeIcon: CachedImageView? = null

    // Terms strip at the bottom of the screen. showTncStrip sets its model and setTncVisible
    // toggles its loading state.
    private var tncView: TnCView? = null

    private lateinit var bottomNudgeView: LinearLayout

    private var bottomContainer: LinearLayout? = null

    private var pendingInputText: String? = null

    // While true, a back press at the root of the screen shows a leave-payment toast instead of
    // closing it. submitSelectedPayment sets it; updateContinueButton with isForPayment,
    // revealGroupDelayed, showWalletErrorDialog, submitPayment and the awaitingResult observer can
    // clear it.
    private var isAwaitingResult = false

    private var paymentSummaryList: ArrayList<PaymentSummary>? = null

    // Set when the add-UPI fragment opens. submitPayment then refuses to continue until
    // onRequestStatusChanged has set finishOnSuccess and a pending message, and onBackPressed
    // clears it.
    private var hasPendingInput = false

    // Last value given by onRequestStatusChanged. With hasPendingInput set, submitPayment proceeds
    // only when this is true and pendingMessage is not null.
    private var finishOnSuccess = false

    // Same value as pendingMessage, read under the name submitPayment uses.
    private val pendingInputValue: String? get() = pendingMessage

    // Latest submit or create response, stored by the submitOrCreateResponse observer just before
    // startSelectedPayment runs. startSelectedPayment reads the order id, customer id, client auth
    // token, flow type, display note and payment URL from it, and force-unwraps most of them.
    private var submitResponse: PaymentsSubmitOrCreateRequestResponseModel? = null

    // Alert and highlight texts for the insurance strip, delivered by the insurance observer.
    // While it is null the strip is filled from null text.
    private var insurance: Insurance? = null

    private var infoText: String? = null

    // Card details returned by the add-card screen in onActivityResult. The AddCard branches of
    // startPayment2 and startSelectedPayment pay with these details, not with the AddCard option
    // itself.
    private var selectedCard: Card? = null

    // The pending PaymentActionCallback. See PaymentActionCallback for when it is run and cleared.
    private var paymentActionListener: PaymentActionCallback? = null

    // Anchor view passed to PaymentFailureSheet by handlePaymentFailure.
    private var bankContainer: FrameLayout? = null

    // List of payment options. Its adapter and layout manager are set in initViews, and
    // openUpiPayment disables it while input is pending.
    private var optionsList: RecyclerView? = null

    // The continue button. Its first child is the TextView that updateContinueButton relabels, a
    // click runs submitPayment through onClick, and onUpiAppSelected and onBankClicked call
    // callOnClick on it to submit right after a choice.
    private var backgroundLayout: LinearLayout? = null

    // Amount view. getAmountText exposes it to the companion helpers.
    private var amountText: UCTextView? = null

    // Offline view. Its refresh action asks the controller to refresh, and the noInternet observer
    // can only make it visible.
    private var noInternetView: NoInternetView? = null

    // Adapter of optionsList. The paymentOptions observer submits each new list to it, and
    // refreshPaymentOptions forces a full rebind after an option changes in place.
    private var optionsAdapter: PaymentOptionsAdapter? = null

    // Launch model read from the intent by readActivityModel. Building paymentController calls
    // readActivityModel, so the field is filled on the first controller access. Many request paths
    // force-unwrap its preOrPostRequestId and categoryKey.
    private var activityModel: PaymentsActivityModel? = null

    // The option the user last chose. Branches keyed on currentPaymentMode cast it with as to the
    // type that mode implies, for example Wallet for wallet or StoredCard for card, so the two
    // fields must be updated together.
    private var selectedOption: PaymentOption? = null

    // Latest list from the paymentOptions observer. startPayment2 stops in the card branch while
    // it is null, and isStoredCardOnDortarix and the EMI observer read stored-card and add-card
    // entries from it.
    private var optionList: ArrayList<PaymentOption>? = null

    // Bank picked from the netbanking list. Its ibiboCode and offerCode go into netbanking
    // requests, and startSelectedPayment force-unwraps its ibiboCode.
    private var selectedBank: ActiveBanks? = null

    // UPI app picked in the list. Its ucCode and offerCode go into UPI requests, and
    // startSelectedPayment launches its packageId for intent UPI.
    private var selectedUpiApp: UpiApps? = null

    // Credit switch as last reported by the creditApplied observer or onCreditToggled, starting at
    // true. While true, onPaymentOptionClicked, onAddCardSubmitted and onStoredCardClicked first
    // send a request and continue from its response.
    private var creditApplied: Boolean? = true

    // Chooses between the two card paths in startPayment2. When true the card goes through
    // initiatePayment with its card token; otherwise it goes through initiateCardPayment.
    // onPaymentOptionSelected and the EMI result set it to true for a stored card, and the other
    // selections reset it to false.
    private var creditFlag: Boolean? = false

    // Gates the credit-first branches of onUpiOptionSelected, onOptionClick, onOptionChanged and
    // onOptionSelected, which run only while it is true.
    private var creditApplied2: Boolean? = false

    // Created on first access. ViewModelProvider reuses an existing instance for this activity and
    // uses the factory only when none exists. Building the data source calls readActivityModel,
    // which also fills activityModel, and the same session key goes to both the data source and
    // the factory.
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
            PreferenceStore,
            session.getKey(this),
            EventTracker.INSTANCE
        ))[PaymentOptionsViewModel::class.java]
    }

    // Tag of the bank list fragment, shared by openNetbankingBanks and removeBankFragment.
    private val bankFragmentTag = "select_banks_fragment"

    // Tag of the UPI selector fragment, shared by showSelectUpiFragment and onFragmentDismissed.
    private val upiFragmentTag = "select_upi_fragment"

    // Tag of the payment summary dialog added by onViewDetailsClicked.
    private val dialogTag = "summary_split_fragment"

    // Payable amount. It stays 1.00 until setPaymentSummaries finds an amount_payable entry. A
    // value of 0.0 sends startPayment2 to its cash path and makes getPaymentModeKey return
    // online_or_cod.
    private var amount = 1.00

    // Mode the current selection pays with. PaymentModes.none means nothing payable is selected,
    // and submitPayment refuses to continue in that state.
    private var currentPaymentMode: PaymentModes = PaymentModes.none

    // Selects a UPI entry and opens the add-UPI fragment. When creditApplied2 is true, the offer
    // request goes first and the fragment opens from its response; otherwise it opens at once. The
    // stored callback leaves onNetworkStatus empty, so if the network result arrives first the
    // callback is cleared and the fragment does not open from that request.
    override fun onUpiOptionSelected(view: View, data: PaymentOption) {
        selectedOption = data
        currentPaymentMode = PaymentModes.upi
        paymentController.setSelectedOption(data)
        paymentController.updateSelectedOption(data)
        if (creditApplied2 == true) {
            paymentActionListener = object : PaymentActionCallback {
                override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                    openUpiPayment()
                }

                override fun onNetworkStatus(networkStatus: NetworkStatus) {
                }
            }
            // The coupon flag is true whenever the stored coupon code is non-empty. The mode value
            // and the request id are force-unwrapped.
            paymentController.applyOffer(
                PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""),
                currentPaymentMode.getValue()!!, null, null, null,
                !PreferenceUtil.getString("coupon_code", "").equals(""), activityModel?.preOrPostRequestId!!
            )
        } else {
            openUpiPayment()
        }
        // Logged on every call, whichever branch ran above.
        AnalyticsLogger.INSTANCE.logEvent(
            AnalyticsTriggers.SelectedAddNewUpiClicked, AnalyticsProps.create().setSource("pre_request_payment").setPosition(0)
                .setIndex(0).setCategoryKey(activityModel?.categoryKey!!)
        )
    }

    // Selecting first sets mode card, creditFlag true and the selection state, and submitPayment
    // then applies its usual checks before paying.
    override fun onStoredCardSelected(data: StoredCard) {
        selectOption(data)
        submitPayment()
    }

    // Entry point of the continue button. It refuses with a toast when no mode is chosen, when
    // input is pending and unconfirmed, or when no option is selected. A linked DORTARIX wallet
    // whose balance is below the amount goes to WalletConfirmationActivity; everything else goes
    // to submitSelectedPayment. Example: mode wallet, amount 500.0 and balance 200.0 open the
    // confirmation screen instead of submitting.
    fun submitPayment() {
        if (currentPaymentMode != PaymentModes.none) {
            // Example: after openUpiPayment, hasPendingInput is true. With finishOnSuccess false,
            // or with a null pending message, the user only sees the toast.
            if (hasPendingInput && (!finishOnSuccess || pendingInputValue == null)) {
                ToastHelper.show(this, getString(R.string.enter_required_details))
            } else {
                if (shouldShowAmazonPayWarning()) {
                    // DimenUtils, AppUtils and HyperUtils are all names for the same CommonUtils.
                    DimenUtils.hideKeyboard(this)
                    if (selectedOption != null) {
                        val intent = Intent(this, WalletConfirmationActivity::class.java)
                        intent.putExtra(
                            ExtraKeys.extraKey,
                            WalletConfirmationModel((selectedOption as Wallet).name, (selectedOption as Wallet).options, amount)
                        )
                        // 603 equals REQUEST_OTP_EMI, so an OK result from this screen is handled
                        // by that branch of onActivityResult, which continues with
                        // proceedToPayment.
                        startActivityForResult(intent, 603)
                        // Cleared before the top fragment closes, so the back-press guard is off
                        // from here on.
                        isAwaitingResult = false
                        val fragmentManager = supportFragmentManager
                        // Closes the input fragment, if one is open, together with its overlay.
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
                        // submitPayment2 is an alias of submitSelectedPayment.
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

    // Re-applies the offer for the current mode after the coupon has been dropped. The stored
    // coupon is cleared first, so the coupon arguments read after it carry the cleared value. Each
    // listed mode stores a callback that continues through handlePaymentAction, sends the offer
    // request with that mode's instrument code, and then drops the instrument's own offer code.
    // Modes not listed only lose the coupon.
    override fun applyPaymentMode() {
        PreferenceUtil.putString("coupon_code", "")
        when (currentPaymentMode) {
            PaymentModes.card -> {
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {
                        handleNetworkStatus(networkStatus)
                    }
                }
                // For a card, the issuing bank and the card BIN identify the instrument, and the
                // BIN is force-unwrapped.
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
                // Netbanking sends the selected bank's ibiboCode as its instrument.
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
                // UPI uses applyDefaultOffer with no instrument code.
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
                // A wallet sends its ucCode, and its offer code is dropped right after.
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

    var headerImageView: CachedImageView? = null

    var footerImageView: CachedImageView? = null

    var footerLayout: LinearLayout? = null

    // Coupon code from the couponCode observer, also shown in the price view. submitNewCard and
    // the netbanking path force-unwrap it, so they need that observer to have delivered a value.
    var couponCode: String? = null

    private var paymentSummaries: ArrayList<PaymentSummary>? = null

    var selectedKey: String? = null

    // Id from the insuranceId observer. DortarixManager receives it when linking a wallet, paying
    // with an app or reading a wallet balance.
    var insuranceId: String? = null

    var loaderContainer: FrameLayout? = null

    // Called when an unlinked direct-debit wallet is chosen. planId is passed on to linkWallet
    // untouched, and the analytics event at the end is logged for every path, including the
    // not-supported toast.
    fun onWalletSelected(planId: String?, wallet: Options) {
        // There are three paths. An Amazon Pay gateway id shows a not-supported toast, Dortarix
        // Amazon Pay links through DortarixManager, and any other wallet asks for confirmation in a
        // dialog before linking.
        if (PaymentGatewayIds.get(wallet.pgName) === PaymentGatewayIds.WALLET_AMAZON_PAY) {
            hideProgress()
            Toast.makeText(this, "Error Not Supported", Toast.LENGTH_SHORT).show()
        } else if (PaymentGatewayIds.get(wallet.pgName) === PaymentGatewayIds.DORTARIX && wallet.paymentMethod == "AMAZONPAY") {
            // The lambda runs when the linking completes and tells the controller that the wallet
            // is now linked.
            DortarixManager.linkAmazonPayWallet(this, insuranceId) {
                paymentViewModel.onWalletLinked()
            }
        } else {
            val builder = AlertDialog.Builder(this)
            // Inflated without a parent, because the builder hosts it through setView.
            val dialogView = layoutInflater.inflate(R.layout.dialog_link_wallet, null, false)

            DimenUtils.loadImage(wallet.pgImageUrl,
                dialogView.findViewById<View>(R.id.wallet_icon) as CachedImageView)
            (dialogView.findViewById<View>(R.id.wallet_title) as UCTextView).text =
                getString(R.string.link_wallet_title, wallet.displayName)
            DimenUtils.setHtmlText(AppConfig.getLinkWalletInfo(),
                dialogView.findViewById<View>(R.id.wallet_info_text) as UCTextView)
            ColorUtils.applyTheme(dialogView.findViewById<View>(R.id.wallet_info_text))
            (dialogView.findViewById<View>(R.id.wallet_message) as UCTextView).text =
                getString(R.string.link_wallet_message, wallet.displayName)

            // Cancel only closes the dialog. Link starts the linking request.
            val dialog = builder.setView(dialogView)
                .setCancelable(true)
                .setNegativeButton(
                    R.string.text_cancel,
                    DialogInterface.OnClickListener { _, _ ->
                    })
                .setPositiveButton(R.string.text_link,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            // The result of linkWallet arrives through the walletOptions observer,
                            // which opens WalletLinkingActivity.
                            paymentViewModel.linkWallet(planId, wallet)
                            dialog.cancel()
                        }
                    }).create()
            // The dialog buttons exist only once the dialog is shown, so their all-caps style is
            // changed in the show listener.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
            }
            dialog.show()
        }

        Analytics.trackEvent(
            AnalyticsTriggers.SelectedLinkWalletClicked,
            AnalyticsProps.create()
                .setSource("pre_request_payment")
                .setIndex(0)
                .setPosition(0)
                .setParam("wallet", wallet.paymentMethod)
                .setCategory(activityModel?.categoryKey!!))
    }

    // Continues a request once the server has answered. No paymentCommunication means failure: the
    // loader stops and a generic error shows. A price mismatch opens MismatchDialogFragment with
    // the stored coupon. Otherwise the selection decides: a stored card asks for its CVV when none
    // is held, the listed option types go straight to startPayment2, a credit option asks the
    // controller to set up credit payment, and any other type does nothing.
    fun handlePaymentAction(paymentActionBaseModel: PaymentActionResponseBaseModel) {
        if (paymentActionBaseModel.paymentCommunication != null) {
            if (paymentActionBaseModel.paymentCommunication.mismatch != null) {
                val couponCode = PreferenceUtil.getString("coupon_code", "")
                MismatchDialogFragment.newInstance(couponCode, paymentActionBaseModel.paymentCommunication.mismatch)
                    .show(supportFragmentManager, "MismatchDialogFragment")
            } else {
                if (selectedOption is StoredCard) {
                    // isCvvRequired is true while the stored card has no CVV. onCvvEntered stores
                    // the value and then calls startPayment2.
                    if (isCvvRequired()) {
                        CvvDialogFragment.newInstance((selectedOption as StoredCard).storedCard,
                            paymentActionBaseModel.paymentCommunication)
                            .show(supportFragmentManager, "CvvDialogFragment")
                    } else {
                        startPayment2()
                    }
                } else if (selectedOption is Netbanking || selectedOption is UpiOption || selectedOption is EmiOption || selectedOption is WalletOption || selectedOption is PayLaterOption || selectedOption is NewCardOption){
                    startPayment2()
                } else if (selectedOption is CreditOption) {
                    // Credit payment is set up with the current amount and mode key rather than
                    // through startPayment2.
                    paymentController.setupCreditPayment(
                        PreferenceUtil.getBoolean("credit_applied",
                            true),
                        PreferenceUtil.getString("coupon_code", ""),
                        amount,
                        paymentModeKey,
                        false,
                        currentPaymentMode.value,
                        paymentSummaries,
                        null,
                        false)
                }
            }
        } else {
            setLoading(false)
            ToastHelper.showError(this, getString(R.string.ERROR_MESSAGE_GENERIC))
        }
    }

    // Relabels and restyles the continue button. A payment label uses the primary background and
    // clears isAwaitingResult. A non-payment label uses the secondary background and hides the
    // insurance strip.
    fun updateContinueButton(text: String?, isForPayment: Boolean) {
        if (isForPayment) {
            isAwaitingResult = false
            backgroundLayout?.setBackgroundResource(R.drawable.bg_continue_primary)
        } else {
            backgroundLayout?.setBackgroundResource(R.drawable.bg_continue_secondary)
            fragmentContainer?.visibility = View.GONE
        }
        // The label is set from a new thread that posts back to the main thread, so it changes
        // only after this method has returned, and code right after a call still sees the old
        // text.
        Thread {
            runOnUiThread {
                (backgroundLayout?.getChildAt(0) as? TextView)?.text = text
            }
        }.start()
    }

    // Removes the UPI selector fragment found by its tag, if present, and then pops one back stack
    // entry.
    override fun onFragmentDismissed() {
        val upiFragment = supportFragmentManager.findFragmentByTag(upiFragmentTag) as PaymentFragment?

        if (upiFragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(upiFragment)
                .commit()
        }

        // The pop runs even when no UPI fragment was found, so any other fragment on top also
        // closes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    // Opens the add-UPI fragment on the back stack and locks the screen until input is confirmed.
    // hasPendingInput makes submitPayment wait for onRequestStatusChanged, and onBackPressed
    // releases the lock.
    fun openUpiPayment() {
        val upiFragment = UpiFragment.newInstance()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
        // Uses its own container and tag, separate from the container shared by the bank list and
        // the UPI selector.
        transaction.add(R.id.upi_fragment_container, upiFragment, "add_upi_fragment")
        transaction.addToBackStack(null)
        transaction.commit()

        currentPaymentMode = PaymentModes.upi
        creditFlag = false
        hasPendingInput = true
        // The non-payment label also hides the insurance strip.
        updateContinueButton(getString(R.string.text_Continue), false)
        optionsList?.isClickable = false
        optionsList?.isEnabled = false
        // The overlay is shown, disabled and clickable, so it consumes touches meant for the list
        // under it without reacting to them.
        overlayView?.visibility = View.VISIBLE
        overlayView?.setEnabled(false)
        overlayView?.setClickable(true)
    }

    // Opens the add-card screen for a new card. The analytics list name tells pay-later cards from
    // plain ones. The selection is stored with mode none, so submitPayment refuses until the
    // screen returns, and the result comes back under REQUEST_CODE_SUBMIT_TRANSACTION (999) with
    // the new card data.
    fun submitNewCard(option: AddCard?, payLater: Boolean) {
        if (payLater == true) {
            Analytics.trackEvent(
                AnalyticsTriggers.SelectedAddNewCardClicked,
                AnalyticsProps.create()
                    .setSource("pre_request_payment")
                    .setIndex(0)
                    .setPosition(0)
                    .setCategory(activityModel?.categoryKey ?: "")
                    .setListName("payafter_list"))
        } else {
            Analytics.trackEvent(
                AnalyticsTriggers.SelectedAddNewCardClicked,
                AnalyticsProps.create()
                    .setSource("pre_request_payment")
                    .setIndex(0)
                    .setPosition(0)
                    .setCategory(activityModel?.categoryKey ?: "")
                    .setListName("card_list")
            )
        }

        var disable: Boolean? = false
        var mandatory: Boolean? = false
        var infoText: String? = null
        var infoList: List<String>? = null

        // Only an AddCard carries the save rules. For null, the defaults stay false and null.
        if (option is AddCard) {
            disable = (option as AddCard).isDisable
            mandatory = (option as AddCard).isCardSaveMandatory
            infoText = (option as AddCard).cardSaveInfoText
            infoList = (option as AddCard).infoList
        }

        this.selectedOption = option
        // The mode stays none until onActivityResult sets card from the returned data.
        currentPaymentMode = PaymentModes.none
        creditFlag = false

        paymentController.setSelectedModel(option)
        paymentController.setSelectedCardModel(option)

        updateContinueButton(getString(R.string.text_continue), false)
        // The arguments include preOrPostRequestId twice and the force-unwrapped couponCode. Auto
        // pay is offered only when pay-later auto pay is enabled and the card is not disabled, and
        // a null isDisable counts as not disabled.
        ExtraKeys.openAddCard(
            this,
            999,
            "",
            PreferenceUtil.getBoolean("credit_applied", true),
            amount,
            activityModel?.categoryKey,
            PreferenceUtil.getString("coupon_code", ""),
            currentPaymentMode.value,
            false,
            activityModel?.subscriptionPlanId,
            activityModel?.preOrPostRequestId!!,
            couponCode!!,
            activityModel?.preOrPostRequestId!!,
            paymentController.categoryId,
            paymentController.getCurrentOption().offerText,
            paymentController.getCurrentOption().pgName,
            hasPayLaterAutoPay() && disable != true,
            payLater,
            "pre_request_payment",
            mandatory,
            infoText,
            paymentSummaries,
            infoList)
    }

    // Handles the netbanking entry that opens the full bank list. The selection is stored with
    // mode none and the button is set back to Continue. The bank list then opens either from the
    // credit response or directly.
    override fun onOptionClick(view: View?, item: PaymentOption) {
        selectedOption = item
        currentPaymentMode = PaymentModes.none
        paymentController.setSelectedModel(item)
        paymentController.setSelectedCardModel(item)
        updateContinueButton(getString(R.string.text_continue), false)

        // With credits applied, the credit request goes first and the bank list opens from its callback.
        if (creditApplied2 == true && item is Netbanking) {
            paymentActionListener = object : PaymentActionCallback {
                override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                    // selectedCouponCode reads couponCode and is force-unwrapped here.
                    forwardCouponCode(selectedCouponCode!!)
                }

                override fun onNetworkStatus(networkStatus: NetworkStatus) {

                }
            }

            paymentController.startCredit(PreferenceUtil.getBoolean(
                    "credit_applied", true),
                PreferenceUtil.getString("coupon_code", ""),
                item.bankCode!!,
                selectedBank?.ibiboCode,
                null,
                selectedBank?.offerCode,
                !PreferenceUtil.getString("coupon_code", "").equals(""),
                activityModel?.preOrPostRequestId!!)

        } else {

            // couponCode must already have arrived from the couponCode observer.
            openNetbankingBanks(couponCode!!)
        }

        // Logged at once, even when the list opens later from the credit response.
        Analytics.trackEvent(
            AnalyticsTriggers.SelectedViewMoreNetbankClicked,
            AnalyticsProps.create()
                .setSource("pre_request_payment")
                .setIndex(0)
                .setPosition(0)
                .setCategory(activityModel?.categoryKey!!))

    }

    // Shows or hides the loading state of the terms strip.
    fun setTncVisible(visible: Boolean) {
        tncView?.setLoadingVisible(visible)
    }

    // Opens the bank list fragment built from the selected Netbanking option, so selectedOption
    // must be a Netbanking here. The fragment is added under bankFragmentTag through
    // fragmentManager, the same manager removeBankFragment searches, and its container is then
    // made visible.
    fun openNetbankingBanks(couponCode: String?) {
        val selectBankFragment = SelectBankFragment
            .newInstance(SelectBankActivityModel(activityModel?.categoryKey,
                (selectedOption as Netbanking).banks,
                PaymentOptionsCoreTemplateTypes.NETBANKING.key,
                (selectedOption as Netbanking).position,
                (selectedOption as Netbanking).title,
                couponCode,
                "pre"))

        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.payments_option_all_banks_container, selectBankFragment, bankFragmentTag)
        transaction.addToBackStack(null)
        transaction.commit()
        // The container is fetched through getCachedView, which keeps the view after the first
        // lookup.
        getCachedView(R.id.payments_option_all_banks_container)?.visibility = View.VISIBLE
    }

    // Keeps the summaries and reads the payable amount from them. A null or empty list is ignored,
    // so the previous summaries and amount stay. Each amount_payable entry, with the key compared
    // without case, updates the shown text and the amount, so the last one wins. Example: entries
    // subtotal 600 and amount_payable 450 set amount to 450.0.
    fun setPaymentSummaries(paymentSummaries: ArrayList<PaymentSummary>?) {
        if (DimenUtils.isNotEmpty(paymentSummaries)) {
            this.paymentSummaries = paymentSummaries

            if (paymentSummaries != null) {
                for (paymentSummaryItem in paymentSummaries) {
                    if (paymentSummaryItem.key.equals("amount_payable", true)) {
                        paymentController.setPayableAmount(paymentSummaryItem.valueText)
                        amount = paymentSummaryItem.amount
                    }
                }
            }
        }
    }

    override fun onOptionChanged(item: PaymentOption) {
        // With credits applied, the credit request goes first and the selection continues from its callback.
        if (creditApplied2 == true && item is WalletOption) {
            paymentActionListener = object : PaymentActionCallback {
                override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                    onOptionSelected(item)
                }

                override fun onNetworkStatus(networkStatus: NetworkStatus) {

                }
            }

            // The credit request carries the wallet key, the ucCode and the offer code of the
            // wallet, and walletKey is force-unwrapped.
            paymentController.startCredit(PreferenceUtil.getBoolean(
                    "credit_applied", true),
                PreferenceUtil.getString("coupon_code", ""),
                item.walletKey!!,
                item.options?.ucCode,
                null,
                item.options?.offerCode,
                !PreferenceUtil.getString("coupon_code", "").equals(""),
                activityModel?.preOrPostRequestId!!)

        } else {
            onOptionSelected(item)
        }
    }

    // Container of the bottom nudge messages, bound in initViews. The bottomNudgeMessages observer
    // rebuilds its children.
    lateinit var bottomNudgeLayout: LinearLayout

    // Last message passed to forwardMessage. Because it is lateinit, reading it before any message
    // has arrived throws.
    lateinit var paymentMessage: String

    // Wallet amount text from the walletAmount observer.
    var walletAmount: String? = null

    // Registers every controller observer with this activity as lifecycle owner, so updates arrive
    // only while it is at least started and stop on destroy. onCreate calls it once, after
    // initViews. getPaymentController goes through paymentControllerRef, and within onCreate this
    // is the first access, which builds the controller.
    fun observeViewModel() {
        // Confirming the offer error dialog reports back through onErrorDialogConfirmed.
        getPaymentController().showErrorDialog().observe(this, Observer { isOfferError ->
            if (isOfferError == true) {
                DialogUtils.showAlert(this, getString(R.string.dialog_title), getString(R.string.dialog_message),
                        DialogInterface.OnClickListener { dialog, _ ->
                            getPaymentViewModel(this).onErrorDialogConfirmed()
                        })
            }
        })
        // Mirrors the controller's credit state into creditApplied.
        getPaymentController().creditApplied().observe(this, Observer {
            setCreditApplied(this,it)
        })

        // Consumes the pending callback with the network outcome. The field is cleared even when
        // no callback was stored, so an action response that arrives later finds no callback.
        getPaymentController().paymentEventResult().observe(this, Observer { response ->
            if (response != null) {
                getPaymentCallback(this)?.onNetworkStatus(response)
                setPaymentCallback(this, null)
            }
        })
        // Each event is validated before acting. A failed check shows the finish dialog, whose OK
        // button ends the screen.
        getPaymentController().paymentEvent().observe(this, Observer {
            when (it) {
                is PaymentEvent.Select -> {
                    // Select validates the selected option without an eligibility check.
                    if (PaymentValidator.isValid(this, null, eligibilityCheck = false,
                            selectedPaymentOption = getPaymentViewModel(this).selectedPaymentOption()
                        )) {
                        getPaymentViewModel(this).proceedWithSelectedOption()
                    } else {
                        forwardSelection(this, this,
                            getPaymentViewModel(this).selectedPaymentOption()?.errorMessage()
                        )
                    }
                }
                is PaymentEvent.Submit -> {


                    // Submit and Create both validate the stored submit response, and Submit
                    // force-unwraps it.
                    if (PaymentValidator.isValid(this, getPaymentViewModel(this).submitResponse(),
                            eligibilityCheck = false, selectedPaymentOption = null
                        )) {
                        getPaymentViewModel(this).submitRequest(getPaymentViewModel(this).submitResponse()!!)
                    } else {
                        forwardSelection(this, this,
                            getPaymentViewModel(this).submitResponse()?.errorMessage
                        )
                    }
                }
                is PaymentEvent.Create -> {
                    if (PaymentValidator.isValid(this, getPaymentViewModel(this).submitResponse(),
                            eligibilityCheck = false, selectedPaymentOption = null
                        )) {
                        getPaymentViewModel(this).createRequest(getPaymentViewModel(this).submitResponse())
                    } else {
                        forwardSelection(this, this,
                            getPaymentViewModel(this).submitResponse()?.errorMessage
                        )
                    }
                }
            }
        })

        getPaymentController().paymentOptions().observe(this, Observer {


            // Ends the transform step of the page trace and starts the bind step, which
            // OptionsLayoutCallback ends when the list finishes layout. An empty list starts no
            // bind step and leaves the adapter unchanged.
            PageTracer.endTrace(PageTraceInfo.TRANSFORM)
            it.let {
                if (DimenUtils.isNotEmpty(it)) {

                    PageTracer.startTrace(PageTraceInfo.BIND)


                    // The list is kept for later lookups before the adapter receives it.
                    setOptionList(this, it)
                    getOptionsAdapter(this)?.submitList(it)
                }
            }
        })

        // Summaries are applied before the callback runs, so a continuation such as startPayment2
        // sees the new amount and summaries.
        getPaymentController().paymentActionResponse().observe(this, Observer {
            if (it != null) {
                if (DimenUtils.isNotEmpty(it.getPaymentSummary())) {
                    setPaymentSummaries(this, it.getPaymentSummary())
                    forwardSummaries(this,getPaymentSummaries(this))
                }

                // Runs the pending callback once and then clears it.
                getPaymentCallback(this)?.onActionResponse(it)
                setPaymentCallback(this, null)
            }
        })
        getPaymentController().insurance().observe(this, Observer {
            if (it != null) {
                setInsurance(this, it)
            }
        })
        getPaymentController().insuranceId().observe(this, Observer {
            if (it != null) {
                setInsuranceId(this, it)

            }
        })
        // Wallet options from linkWallet are put on the selected wallet, its row is redrawn, and
        // WalletLinkingActivity opens under REQUEST_CODE_LINK_WALLET (601). selectedOption must be
        // a Wallet here.
        getPaymentController().walletOptions().observe(this, Observer {
            if (it != null) {
                (getSelectedOption(this) as Wallet).setOptions(it)
                forwardOption(this, getSelectedOption(this) as PaymentOptionsItemBaseModel)
                val intent = Intent(this, WalletLinkingActivity::class.java)
                intent.putExtra(
                        ExtraKeys.extraKey, WalletLinkingModel(
                        (getSelectedOption(this) as Wallet).getWalletName(),
                        it
                )
                )
                startActivityForResult(intent, 601)
            }
        })
        // A true value submits the current selection again through submitSelectedPayment.
        getPaymentController().addMoney().observe(this, Observer { addMoney ->
            if (addMoney) {
                forwardSubmit(this)
            }
        })
        getPaymentController().message().observe(this, Observer { message ->
            if (message != null) {
                // Stores the message and shows it as a toast.
                forwardMessage(this,message)
            }
        })
        // A non-null exit message is passed to PaymentRouter.route, and the screen finishes.
        getPaymentController().exitMessage().observe(this, Observer {
            if (it != null) {
                PaymentRouter.route(
                        this,
                        it, true
                )
                finish()
            }
        })
        // A null loading state counts as false.
        getPaymentController().loading().observe(this, Observer { state ->
            setLoading(state ?: false)
        })

        getPaymentController().couponCode().observe(this, Observer {
            if (it != null) {
                setCouponCode(this, it)
                // The price view shows the coupon code text.
                var view = getCachedView(R.id.payments_option_price) as UCTextView
                view.text = getCouponCode(this)
            }
        })

        getPaymentController().walletAmount().observe(this, Observer {
            if (it != null) {
                setWalletAmount(this, it)
            }
        })

        getPaymentController().awaitingResult().observe(this, Observer {
            // Mirrors the controller's awaiting flag into isAwaitingResult, which guards the back
            // press.
            setAwaitingResult(this, it)
        })
        getPaymentController().noInternet().observe(this, Observer {
            // Only a true value changes the view. A false value leaves it as it is.
            if (it) setNoInternetVisible(it)
        })

        getPaymentController().paymentSummaries().observe(this, Observer {
            if (it != null && it.size > 0) {
                setPaymentSummaries(this, it)
            }
        })

        getPaymentController().tncModel().observe(this, Observer {
            // The strip gets a non-null model, and its loading flag is set to whether a model
            // arrived.
            if(it != null)forwardTnCModel(this,it)
            forwardLoading(this,it != null)
        })
        // Rebuilds the nudge list from scratch on each non-empty update and hides it for a null or
        // empty list.
        getPaymentController().bottomNudgeMessages().observe(this, Observer {
            if (it != null && it.size > 0) {
                getBottomNudgeView(this).removeAllViews()
                for (message in it) {
                    val view =
                            LayoutInflater.from(getBottomNudgeView(this).context).inflate(SharedR.layout.info_list_text_item, null)
                    val messageView = view.findViewById<View>(SharedR.id.uc_info_list_text) as UCTextView
                    // Each message is prefixed with a bullet character.
                    messageView.text = "\u2022 $message"
                    val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes pixels, so the gap below each message is 8 px rather than 8
                    // dp.
                    params.setMargins(0, 0, 0, 8)
                    messageView.setBackgroundColor(resources.getColor(R.color.nudge_background))
                    messageView.layoutParams =
                            LinearLayout.LayoutParams(params)
                    messageView.setTextColor(resources.getColor(R.color.nudge_text))
                    messageView.setFont(2)
                    messageView.textSize = 12f
                    getBottomNudgeView(this).addView(messageView)
                }
                getBottomNudgeView(this).setBackgroundResource(R.color.nudge_background)
                getBottomNudgeView(this).visibility = View.VISIBLE
            } else {
                getBottomNudgeView(this).visibility = View.GONE
            }
        })
        getPaymentController().submitOrCreateResponse().observe(this, Observer {
            // The response is stored before startSelectedPayment runs, because that method reads
            // the order, customer and token from submitResponse.
            if (it != null) {
                setSubmitResponse(this, it)
                forwardReset(this)
            }
        })
       getPaymentController(). finishScreen().observe(this, Observer {
            // A true value ends the screen.
            if (it) {
                finish()
            }
        })

        getPaymentController(). eligibilityResponse().observe(this, Observer {
            // The selected wallet's payment method is the key into the eligibility map, so
            // selectedOption must be a Wallet.
            val paymentOptionEligibilityDetailsMap = getPaymentViewModel(this).eligibilityMap()
            val wallet = (getSelectedOption(this) as Wallet).getOptions()
            val data = paymentOptionEligibilityDetailsMap[wallet?.paymentMethod]
            // Only a wallet known to be ineligible stops the normal flow
            if (data != null && !data.isEligible){
                forwardBoolean(this,false)
            }else{
                // For an unknown or eligible wallet, the loader stops and the wallet is paid
                // without checking again.
                setLoading(false)
                forwardRefresh(this)
            }
        })


        getPaymentController(). emiPlans().observe(this, Observer {
            if (it != null) {
                // EMI plans go to EmiPlansActivity together with the stored cards and the first
                // add-card entry from optionList, under REQUEST_SELECT_EMI (605). get(0) needs at
                // least one AddCard in the list.
                val emiIntent = Intent(this, EmiPlansActivity::class.java)
                emiIntent.putExtra(
                        "INTENT_EMI_PLANS",
                        it
                )
                emiIntent.putParcelableArrayListExtra(
                        "INTENT_STORED_CARDS",
                        ArrayList(getOptionList(this)?.filterIsInstance<StoredCard>() ?: arrayListOf())
                )
                emiIntent.putExtra(
                        "INTENT_ADD_CARD",
                        getOptionList(this)?.filterIsInstance<AddCard>()
                            ?.get(0)
                )
                startActivityForResult(emiIntent, 605)
            }
        })

        // A non-null image shows the footer view and loads into it, and null hides it.
        getPaymentController().footerImage().observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                getFooterImage(this)?.visibility = View.VISIBLE
                getFooterImage(this)?.let {imageView-> DimenUtils.loadImage(it, imageView) }
            } else {
                getFooterImage(this)?.visibility = View.GONE
            }
        })
    }

    // Asks the controller to fetch the options again. The results return through the
    // paymentOptions observer.
    override fun refreshPaymentOptions() {
        getPaymentController().fetchPaymentOptions()
    }

    // Only the app whose name equals PaymentApps.cred.value starts the Dortarix flow. Any other
    // app does nothing here.
    fun handleCredSelection(b: PaymentAppItem) {
        if (b.getAppName() == PaymentApps.cred.value) {
            startDortarixPayment(b)
        }
    }

    private val paymentsActivityModel: PaymentsActivityModel? get() = activityModel

    // Opens the UPI selector fragment for a MoreUpiOption or UpiAppOption selection, and any other
    // type fails the UpiAppOption cast. The fields taken differ by type: upiList, count and
    // gatewayId for the first, appList, index and pgName for the second.
    fun showSelectUpiFragment(subcategoryKey: String?) {
        val model = SelectUpiActivityModel(paymentsActivityModel?.categoryKey,
                if (selectedOption is MoreUpiOption) (selectedOption as MoreUpiOption).upiList
                else (selectedOption as UpiAppOption).appList,
                PaymentOptionsCoreTemplateTypes.UPI.key,
                if (selectedOption is MoreUpiOption) (selectedOption as MoreUpiOption).count
                else (selectedOption as UpiAppOption).index,
                if (selectedOption is MoreUpiOption) (selectedOption as MoreUpiOption).gatewayId
                else (selectedOption as UpiAppOption).pgName,
                subcategoryKey)

        val fragment: SelectUpiFragment =
                SelectUpiFragment.newInstance(
                        model)
        val fTransaction = this.supportFragmentManager.beginTransaction()
        fTransaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
        // Added to the same container as the bank list, under upiFragmentTag, which
        // onFragmentDismissed uses to remove it.
        fTransaction.add(R.id.payments_option_all_banks_container, fragment, upiFragmentTag)
        fTransaction.addToBackStack(null)
        fTransaction.commit()
        (getCachedView(R.id.payments_option_all_banks_container) as FrameLayout).visibility = View.VISIBLE

    }

    // Starts payment for the current mode after dropping the stored coupon, so the coupon
    // arguments read after it carry the cleared value. Each listed mode stores a callback that
    // continues through handlePaymentAction. Card, netbanking and wallet call initiatePayment with
    // their instrument codes, cash on delivery calls placeRequest, and other modes only lose the
    // coupon.
    override fun startPayment() {
        PreferenceUtil.putString("coupon_code", "")
        when (currentPaymentMode) {

            PaymentModes.card -> {
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {
                        forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
                    }
                }

                // The card's BIN is force-unwrapped, and its offer code goes out with the request.
                paymentController.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true),
                        PreferenceUtil.getString("coupon_code", ""),
                        currentPaymentMode.value,
                        (selectedOption as StoredCard).storedCard?.issuingBank,
                        (selectedOption as StoredCard).storedCard?.cardBin!!,
                        (selectedOption as StoredCard).storedCard?.offerCode,
                        PreferenceUtil.getString("coupon_code", "") != "", preOrPostRequestId = paymentsActivityModel?.preOrPostRequestId!!)

            }

            PaymentModes.cod -> {
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {
                        forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
                    }
                }

                paymentController.placeRequest(PreferenceUtil.getBoolean("credit_applied", true),
                        PreferenceUtil.getString("coupon_code", ""),
                        currentPaymentMode.value,
                        null)
            }

            PaymentModes.netbanking -> {
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {
                        forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
                    }
                }

                paymentController.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true),
                        PreferenceUtil.getString("coupon_code", ""),
                        currentPaymentMode.value,
                        selectedBank?.ibiboCode,
                        null,
                        null,
                        hasCoupon = PreferenceUtil.getString("coupon_code", "") != "",
                        preOrPostRequestId = paymentsActivityModel?.preOrPostRequestId!!)
            }

            PaymentModes.wallet -> {
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {
                        forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
                    }
                }

                // selectedOption must be a WalletOption here, unlike the Wallet casts elsewhere.
                paymentController.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true),
                        PreferenceUtil.getString("coupon_code", ""),
                        currentPaymentMode.value, (selectedOption as WalletOption).getOptions()?.ucCode,
                        null,
                        null, hasCoupon =PreferenceUtil.getString("coupon_code", "") != "",
                        preOrPostRequestId = paymentsActivityModel?.preOrPostRequestId!! )
            }

            else -> {
            }
        }
    }

    // Mode key sent with requests. Examples: an amount of 0.0 gives online_or_cod whatever the
    // mode; mode cod with a CodOption keyed cod gives cod; any other cod option gives
    // online_or_cod; any other mode with a non-zero amount gives online.
    fun getPaymentModeKey() = when {
        amount == 0.0 ->
            PaymentModes.online_or_cod.toString()
        else ->
            when(currentPaymentMode){
                PaymentModes.cod -> {
                    // In cod mode, a non-null selection must be a CodOption.
                    if (selectedOption != null && (selectedOption as CodOption).getCodOptions()?.key.equals("cod")) {
                        (selectedOption as CodOption).getCodOptions()?.key
                    } else {
                        PaymentModes.online_or_cod.toString()
                    }
                }
                else->{
                    if ( amount != 0.0) "online" else PaymentModes.online_or_cod.toString()
                }

            }
    }

    // Records a list selection and configures the screen for it. creditFlag is reset first. Each
    // option type then sets its mode, the button label, the insurance strip and an analytics
    // event, and only a stored card sets creditFlag back to true. An unknown type resets the mode
    // to none and hides the strip.
    override fun onPaymentOptionSelected(data: PaymentOption) {
        paymentController.selectOption(data)
        selectedOption = data
        creditFlag = false
        when (data) {

            is StoredCard -> {
                currentPaymentMode = PaymentModes.card
                updateContinueButton(getString(R.string.proceed_to_pay), true)
                creditFlag = true
                showInsuranceAlert()
                // 1 when the stored card has auto pay enabled, otherwise 0, including when the
                // card or its config is null.
                val autoPayEnabled = if (data.storedCard != null && (data.storedCard?.autoPayConfig != null && (data.storedCard?.autoPayConfig?.isAutoPayEnabled == true))) 1 else 0
                // Pay-later cards are logged under payafter_list and all others under card_list.
                if (data is PaymentOption.PayLaterCard && data.payLater == true) {
                    Analytics.track(AnalyticsTriggers.SelectedPaymodeCardClicked, AnalyticsProps.create().apply {
                        setPage("pre_request_payment")
                        setPosition(0)
                        setSubPosition(0)
                        putString("card", data.storedCard?.issuingBankCode)
                        putInt("auto_pay_enabled", autoPayEnabled)
                        setCategoryKey(paymentsActivityModel?.categoryKey!!)
                        setSection("payafter_list")
                    })
                } else {
                    Analytics.track(AnalyticsTriggers.SelectedPaymodeCardClicked, AnalyticsProps.create().apply {
                        setPage("pre_request_payment")
                        setPosition(0)
                        setSubPosition(0)
                        putString("card", data.storedCard?.issuingBankCode)
                        putInt("auto_pay_enabled", autoPayEnabled)
                        setCategoryKey(paymentsActivityModel?.categoryKey!!)
                        setSection("card_list")
                    })
                }
            }

            is CodOption -> {
                currentPaymentMode = PaymentModes.cod
                updateContinueButton(getString(R.string.place_request), true)
                // isShowInsurance is force-unwrapped. True shows the alert text and false shows
                // the highlight text.
                if (data.getCodOptions()?.isShowInsurance!!) {
                    showInsuranceAlert()
                } else {
                    showInsuranceHighlight()
                }
                // Example: key cod logs pay_via_cash, online_after_service logs pay_after_service,
                // and anything else logs null.
                val codMode = when (data.getCodOptions()?.key) {
                    "cod" -> {
                        "pay_via_cash"
                    }
                    "online_after_service" -> {
                        "pay_after_service"
                    }
                    else -> {
                        null
                    }
                }
                Analytics.track(AnalyticsTriggers.PreRequestPaymentSelectedPaymodeCodClicked, AnalyticsProps
                        .create()
                        .apply {
                            setPage("pre_request_payment")
                            setPosition(0)
                            setSubPosition(0)
                            putString("payafter_mode", codMode)
                            setCategoryKey(paymentsActivityModel?.categoryKey!!)
                        })
            }

            is NetBankingOption -> {
                currentPaymentMode = PaymentModes.netbanking
                updateContinueButton(getString(R.string.proceed_to_pay), true)
                showInsuranceAlert()
                Analytics.track(AnalyticsTriggers.SelectedPaymodeNetbankClicked, AnalyticsProps.create()
                        .apply {
                            setPage("pre_request_payment")
                            setPosition(0)
                            setSubPosition(0)
                            putString("netbank", "")
                            setCategoryKey(paymentsActivityModel?.categoryKey!!)
                        })
            }

            is WalletOption -> {
                currentPaymentMode = PaymentModes.wallet
                showInsuranceAlert()
                updateContinueButton(getString(R.string.proceed_to_pay), true)
                // Only direct-debit wallets need linking. A linked one continues through
                // onOptionSelected, and an unlinked one clears the selected wallet and sets the
                // button back to Continue. isDirectDebit and isLinked are force-unwrapped.
                if (data.getOptions()?.isDirectDebit()!!) {
                    if (data.getOptions()?.isLinked()!!) {
                        onOptionSelected(data)
                    } else {
                        paymentController.setSelectedWallet(null)
                        updateContinueButton(getString(R.string.text_continue), false)
                    }
                } else {
                    updateContinueButton(getString(R.string.proceed_to_pay), true)
                }
                showInsuranceAlert()
                Analytics.track(AnalyticsTriggers.SelectedPaymodeWalletClicked, AnalyticsProps.create()
                        .apply {
                            setPage("pre_request_payment")
                            setPosition(0)
                            setSubPosition(0)
                            putString("wallet", data.getOptions()?.paymentMethod)
                            setCategoryKey(paymentsActivityModel?.categoryKey!!)
                        })
            }

            is UpiAppOption -> {
                currentPaymentMode = PaymentModes.upi
                updateContinueButton(getString(R.string.proceed_to_pay), true)
                showInsuranceAlert()

                Analytics.track(AnalyticsTriggers.SelectedPaymodeUpiClicked, AnalyticsProps.create()
                        .apply {
                            setPage("pre_request_payment")
                            setPosition(0)
                            setSubPosition(0)
                            putString("upi", "")
                            setCategoryKey(paymentsActivityModel?.categoryKey!!)
                        })

            }

            is UpiOption -> {
                currentPaymentMode = PaymentModes.upi
                updateContinueButton(getString(R.string.proceed_to_pay), true)
                showInsuranceAlert()

                Analytics.track(AnalyticsTriggers.SelectedPaymodeUpiClicked, AnalyticsProps.create()
                        .apply {
                            setPage("pre_request_payment")
                            setPosition(0)
                            setSubPosition(0)
                            putString("upi", "")
                            setCategoryKey(paymentsActivityModel?.categoryKey!!)
                        })

            }

            is AppPayOption -> {

                // App payment shows no insurance strip and is logged under the wallet trigger with
                // the app name.
                currentPaymentMode = PaymentModes.pay_with_app
                updateContinueButton(getString(R.string.proceed_to_pay), true)

                Analytics.track(AnalyticsTriggers.SelectedPaymodeWalletClicked, AnalyticsProps.create()
                        .apply {
                            setPage("pre_request_payment")
                            setPosition(0)
                            setSubPosition(0)
                            putString("app_pay", data.getAppName())
                            setCategoryKey(paymentsActivityModel?.categoryKey)
                        })
            }
            else -> {
                currentPaymentMode = PaymentModes.none
                updateContinueButton(getString(R.string.text_continue), false)
                fragmentContainer?.visibility = View.GONE
            }
        }
    }

    // Text given by onRequestStatusChanged and used as the typed UPI address through vpaAddress.
    // onBackPressed clears it.
    var pendingMessage: String? = null

    // Sends the payment request for the current mode. isAwaitingResult is set first, so the back
    // press is guarded while the request is out. App payment goes to handleCredSelection, wallet
    // to payWithWallet and cash on delivery to payWithCod. Netbanking, card and UPI store a
    // callback and call submitPayment with their instrument codes, and the answer continues in
    // handlePaymentAction.
    fun submitSelectedPayment() {
        isAwaitingResult = true
        when (currentPaymentMode) {
            // selectedOption must be an AppPay here.
            PaymentModes.pay_with_app -> handleCredSelection(selectedOption as AppPay)
            // The wallet's own isToCheckEligibility decides whether eligibility is checked first,
            // and null counts as no.
            PaymentModes.wallet -> payWithWallet(
                (selectedOption as Wallet).options?.isToCheckEligibility
            )
            PaymentModes.netbanking -> {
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
                // The Netbanking option's paymentMode is force-unwrapped, and the selected bank
                // supplies the code and the offer.
                val selectedPaymentMode = (selectedOption as Netbanking).paymentMode!!
                val ibiboCode = selectedBank?.ibiboCode
                val offerCode = selectedBank?.offerCode
                // True when a coupon code is stored, false when the stored code is empty.
                val isCouponApplied = if (PreferenceUtil.getString("coupon_code", "") == "") false else true
                val requestId = activityModel?.preOrPostRequestId!!
                paymentController.submitPayment(
                    checkBalance, couponCode, selectedPaymentMode, ibiboCode, null,
                    offerCode, isCouponApplied, requestId
                )
                val triggerName = AnalyticsTriggers.OnlinePaymentSelectBankClicked
                val props = AnalyticsProps.create()
                val bankName = selectedBank?.title
                // The analytics payment mode is sent empty.
                val paymentMode = ""
                props.putItemName(bankName)
                props.putPaymentMode(paymentMode)
                props.putRequestId(activityModel?.preOrPostRequestId!!)
                props.putFlowStage("pre")
                props.putCategoryKey(activityModel?.categoryKey!!)
                props.putLeadId(null)
                AnalyticsHandler.track(triggerName, props)
            }
            PaymentModes.card -> {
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
                // Card requests send the stored card's issuing bank, BIN and offer code.
                val paymentMode = (selectedOption as StoredCard).paymentMode!!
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
                // Read once, so the request and the analytics event below use the same app.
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
                // The mode value itself is sent as the payment mode for UPI.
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
                        // Closes the add-UPI fragment, if it is on top, once the request is out.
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

    // Records the chosen UPI app and submits at once by clicking the continue button, which runs
    // submitPayment and ends in the UPI branch of submitSelectedPayment.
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

    // Removes the bank list fragment found under bankFragmentTag, if any, from the same manager
    // that openNetbankingBanks added it to.
    override fun removeBankFragment() {
        val fragment = fragmentManager.findFragmentByTag(bankFragmentTag) as SelectBankFragment?
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    // Builds a cash-on-delivery selection keyed online_after_service, tells the controller about
    // it, and pays it at once through payWithCod.
    override fun placeCodOrder() {
        updateContinueButton(getString(R.string.place_request), true)
        val cod = CodOptions()
        cod.key = "online_after_service"
        selectedOption = CodPayment(
            PaymentOptionsTemplateTypes.COD,
            PaymentModes.cod.getValue(),
            cod
        )
        currentPaymentMode = PaymentModes.cod
        paymentController.setSelectedOption(selectedOption)
        payWithCod()
    }

    // Pays with the selected Wallet and checks eligibility first when asked. If the map holds no
    // eligible entry for the wallet's payment method, the map is read again. An eligible entry
    // there shows the wallet error dialog; anything else shows the loader, starts an eligibility
    // check with the amount, user id and gateway id, and returns. The eligibilityResponse observer
    // later resumes with payWithWallet(false) or stops with the error dialog.
    fun payWithWallet(toCheckEligibility: Boolean?) {
        if (toCheckEligibility == true) {
            val map = paymentController.getEligibilityMap()
            val eligibilityData = map[(selectedOption as Wallet).options?.paymentMethod]
            if (eligibilityData == null || !eligibilityData.isEligible) {
                val eligibilityData2 = paymentController.getEligibilityMap()[(selectedOption as Wallet).options?.paymentMethod]
                if (eligibilityData2 != null && eligibilityData2.isEligible) {
                    showWalletErrorDialog()
                } else {
                    setLoading(true)
                    paymentController.checkWalletEligibility(
                        amount,
                        UserUtil.userId,
                        (selectedOption as Wallet).options?.gatewayId
                    )
                }
                return
            }
        }
        // Reached when no check is needed or the wallet is already known to be eligible.
        paymentActionListener = object : PaymentActionCallback {
            override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                this@PaymentOptionsActivity.handlePaymentAction(paymentActionBaseModel)
            }

            override fun onNetworkStatus(networkStatus: PaymentNetworkStatus) {
                PaymentOptionsActivity.forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
            }
        }

        // The wallet sends its ucCode and offer code, and its paymentMode is force-unwrapped.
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

    // Passes the new card on to submitNewCard with saveCard in the pay-later argument.
    override fun onAddCardSubmit(data: AddCard, saveCard: Boolean) {
        submitNewCard(data, saveCard)
    }

    // Places a cash-on-delivery payment. With summaries present, submitCodPayment goes out with
    // the mode key and a callback that continues in handlePaymentAction. Without them,
    // createRequest goes straight out with the amount and no callback.
    fun payWithCod() {
        currentPaymentMode = PaymentModes.cod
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

    // Clears the stored coupon when the returning screen reports it was removed. An absent extra
    // counts as not removed.
    fun clearCouponIfRemoved(intent: Intent) {
        val isCouponRemoved = intent.getBooleanExtra("is_coupon_removed", false)
        if (isCouponRemoved) {
            PreferenceUtil.putString("coupon_code", "")
        }
    }

    // True only when the options response, its autoPayDetails and payLaterWithAutoPay all exist
    // and isEnabled is true. Any missing level gives false.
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

    // Clears the selection and resets the button, then shows the options list again after a short
    // delay.
    fun resetPaymentMode() {
        revealGroupDelayed()
        selectedOption = null
        currentPaymentMode = PaymentModes.none
        updateContinueButton(getString(R.string.text_Continue), false)
    }

    // Validates the response that belongs to each network status. Options loaded continues with
    // onOptionsLoaded, and request submitted and request created hand the stored response to the
    // controller. A failed check shows the finish dialog with the error message, or a default text
    // when it is null, and the screen ends on OK.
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
                    // The submit response is force-unwrapped once validation has passed.
                    paymentController.handleRequestSubmitted(paymentController.getSubmitOrCreateResponse()!!)
                else
                    showFinishDialog(
                        this,
                        paymentController.getSubmitOrCreateResponse()?.errorMessage
                    )
            }
            is PaymentNetworkStatus.RequestCreated -> {
                val it = ResponseValidator
                if (it.isSuccess(this, paymentController.getSubmitOrCreateResponse(), false, null))
                    paymentController.handleRequestCreated(paymentController.getSubmitOrCreateResponse())
                else
                    showFinishDialog(
                        this,
                        paymentController.getSubmitOrCreateResponse()?.errorMessage
                    )
            }
        }
    }

    private var primaryImageView: CachedImageView? = null

    private var secondaryImageView: CachedImageView? = null

    // Shown while the app-pay flow of startDortarixPayment runs and hidden again when it ends.
    private var llBottomContainer: LinearLayout? = null

    private var frameContainer: FrameLayout? = null

    // Alias of optionsList, used by refreshPaymentOptions and revealGroupDelayed.
    private val optionsRecyclerView: RecyclerView? get() = optionsList

    // Hidden while the app-pay flow runs and shown again on success or failure.
    private var bankListLayout: LinearLayout? = null

    // Has the same two methods as PaymentActionCallback. Because it extends that interface,
    // objects of it can be stored in paymentActionListener.
    interface PaymentAction : PaymentActionCallback {
        override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel)

        override fun onNetworkStatus(networkStatus: NetworkStatus)
    }

    // Pays with the bank chosen in the bank list fragment. The bank becomes selectedBank and the
    // mode becomes netbanking, a callback that continues through handlePaymentAction is stored,
    // and initiatePayment is sent with jsonResponse as the payment mode, force-unwrapped, plus the
    // bank's ibiboCode and offer code.
    override fun onBankSelected(y: ActiveBanks?, jsonResponse: String?, index: Int, bankName: String?) {
        currentPaymentMode = PaymentModes.netbanking
        selectedBank = y
        paymentActionListener = object: PaymentAction {
            override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                handlePaymentAction(paymentActionBaseModel)
            }

            override fun onNetworkStatus(networkStatus: NetworkStatus) {
                forwardNetworkStatus(networkStatus)
            }
        }
        paymentOptionViewModel.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code",""), jsonResponse!!, selectedBank?.ibiboCode, null, selectedBank?.offerCode, !PreferenceUtil.getString("coupon_code", "").equals(""), activityModel?.preOrPostRequestId!!)
        AnalyticsTracker.trackEvent(
                AnalyticsTriggers.SelectedPaymodeNetbankClicked, AnalyticsProps.create()
                .setFlow("pre_request_payment")
                .setPaymentIndex(0)
                .setPosition(0)
                .setPaymentMethod("netbank", selectedBank?.paymentMethod)
                .setCategoryKey(activityModel?.categoryKey!!)
        )
    }

    // Clears isAwaitingResult and shows the options list 300 ms later. The Handler is built on the
    // calling thread's looper, so this must run on a thread that has one, such as the main thread.
    private fun revealGroupDelayed(){
        isAwaitingResult = false
        Handler().postDelayed(object : Runnable {
            override fun run() {
                optionsRecyclerView?.visibility = View.VISIBLE
            }
        }, 300)

    }

    // Continues a selection that may need a server round trip. UPI intent and collect send
    // initiatePayment with the selected app unconditionally. Cash on delivery, stored card,
    // netbanking and app payment send their request only while creditApplied2 is true. A wallet
    // first checks the Dortarix AMAZONPAY case, then either sends a request with a callback or,
    // without credits, opens linking for an unlinked direct-debit wallet.
    override fun onOptionSelected(data: PaymentModel) {
        selectedOption = data
        paymentOptionViewModel.selectPaymentMode(data)
        if (data is CashOnDelivery) {
            if(creditApplied2 == true) {
                currentPaymentMode = PaymentModes.cod
                // The offline payment carries the mode key from getPaymentModeKey.
                paymentOptionViewModel.initiateOfflinePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""), currentPaymentMode!!.value, getPaymentModeKey()!!)
            }
        } else if (data is WalletItem) {
            val walletItem = data

            // An Amazon Pay wallet through Dortarix only shows the loader here
            if(walletItem.options?.isNotLoading != true && PaymentGatewayIds.DORTARIX == PaymentGatewayIds.get(walletItem.options?.pgName) && walletItem.options?.paymentMethod.equals("AMAZONPAY", true)) {
                // Shows only the loader and a toast, and nothing is sent from here.
                showLoading()
                Toast.makeText(this@PaymentOptionsActivity, "Fetching Amazon-pay Wallet", Toast.LENGTH_SHORT).show()
            } else if(creditApplied2 == true){
                paymentActionListener = object: PaymentAction {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        // Once the request answers, an unlinked direct-debit wallet opens the
                        // linking dialog. Other wallets do nothing further here.
                        if(data.options?.isDirectDebit()!! && !data.options?.isLinked()!!) {
                            onWalletSelected(data.walletName, data.options!!)
                            updateContinueButton(getString(R.string.text_continue), false)
                        }
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {

                    }
                }
                paymentOptionViewModel.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code",""), walletItem.walletName!!, walletItem.options?.ucCode, null, walletItem.options?.offerCode, !PreferenceUtil.getString("coupon_code", "").equals(""), activityModel?.preOrPostRequestId!!)
            } else {
                if(walletItem.options?.isDirectDebit()!! && !walletItem.options?.isLinked()!!) {
                    onWalletSelected(walletItem.walletName, walletItem.options!!)
                    updateContinueButton(getString(R.string.text_continue), false)
                }

            }

        } else if (data is StoredCard) {
            if(creditApplied2 == true){
                val cardItem = selectedOption as StoredCard
                paymentOptionViewModel.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code",""), cardItem.paymentMode!!, cardItem.storedCard?.issuingBank, cardItem.storedCard?.cardBin, cardItem.storedCard?.offerCode, !PreferenceUtil.getString("coupon_code","").equals(""), activityModel?.preOrPostRequestId!!)
            }
        } else if (data is Netbanking) {
            if(creditApplied2 == true){
                // The Netbanking option's bankCode is sent as the payment mode, and selectedBank
                // supplies the code and the offer.
                val netbankingItem = selectedOption as Netbanking
                paymentOptionViewModel.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code",""), netbankingItem.bankCode!!, selectedBank?.ibiboCode,  null, selectedBank?.offerCode, !PreferenceUtil.getString("coupon_code","").equals(""), activityModel?.preOrPostRequestId!!)
            }
        } else if (data is UpiIntent || data is UpiCollect) {
            currentPaymentMode = PaymentModes.upi
            val app = selectedUpiApp
            // The mode value is force-unwrapped, and the app codes come from selectedUpiApp.
            paymentOptionViewModel.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code",""), currentPaymentMode!!.value!!, app?.ucCode, null, app?.offerCode, !PreferenceUtil.getString("coupon_code","").equals(""), activityModel?.preOrPostRequestId!!)
        } else if(data is AppPay){
            if(creditApplied2 == true){
                currentPaymentMode = PaymentModes.pay_with_app
                paymentOptionViewModel.initiateOfflinePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""), currentPaymentMode!!.value, getPaymentModeKey()!!)
            }
        }
    }

    private fun startDortarixPayment(b: AppPay) {
            // The bank list stays hidden while Dortarix runs. onSuccess and onFailure swap both
            // views back.
            bankListLayout?.visibility = View.GONE
            // The loader is shown before the eligibility call. The app code is lowercased and
            // passed together with the insurance id, the amount and the client id.
            llBottomContainer?.visibility = View.VISIBLE
            val dortarixManager = DortarixManager
            val activity: Activity = this@PaymentOptionsActivity

            showLoading()
            dortarixManager.startDortarix(activity, insuranceId, amount, arrayOf(b.appCode.toLowerCase()), ClientConfig.clientId(), object : DortarixManager.DortarixCallback {
                override fun onProcessStarted() {
                    super.onProcessStarted()
                }
                override fun onInitiated() {
                    super.onInitiated()
                }
                override fun onSuccess(response: JSONObject) {
                    super.onSuccess(response)
                    // The success JSON is parsed with Gson into Eligibility, and the first detail
                    // of the first item decides eligibility.
                    val eligibility: Eligibility = Gson().fromJson(response.toString(), Eligibility::class.java)
                    bankListLayout?.visibility = View.VISIBLE
                    llBottomContainer?.visibility = View.GONE
                    if (eligibility.items.size > 0 && eligibility.items[0] != null) {
                        val eligible = eligibility.items[0]!!.details[0].isEligible
                        if (eligible) {
                            paymentActionListener = object : PaymentAction {
                                override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                                    handlePaymentAction(paymentActionBaseModel)
                                }

                                override fun onNetworkStatus(networkStatus: NetworkStatus) {
                                    forwardNetworkStatus(networkStatus)
                                }
                            }

                            // The app package is sent both as the payment mode and as the
                            // instrument code.
                            paymentOptionViewModel.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code",""), (selectedOption as AppPay).appPackage, (selectedOption as AppPay).appPackage,  null, null, !PreferenceUtil.getString("coupon_code", "").equals(""), activityModel?.preOrPostRequestId!!)

                            AnalyticsTracker.trackEvent(
                                    AnalyticsTriggers.OnlinePaymentSelectAppPayClicked, AnalyticsProps.create()
                                    .setPaymentApp((selectedOption as AppPay).appPackage)
                                    .setPaymentAppId((selectedOption as AppPay).appPackage)
                                    .setOfferCode("")
                                    .setPreOrPostRequestId(activityModel?.preOrPostRequestId!!)
                                    .setRequestType("pre")
                                    .setCategoryKey(activityModel?.categoryKey!!)
                                    .putLeadId(null)
                            )
                        } else {
                            // An ineligible app shows the app's own error message.
                            ToastManager.getInstance().show(b.errorMessage)
                        }
                    } else {
                        ToastManager.getInstance().show(getString(R.string.something_went_wrong))
                    }
                }

                // Failure ends the screen after the toast.
                override fun onFailure() {
                    super.onFailure()
                    ToastManager.getInstance().show(getString(R.string.something_went_wrong))
                    bankListLayout?.visibility = View.VISIBLE
                    llBottomContainer?.visibility = View.GONE
                    finish()
                }

                override fun onCancelled() {
                    super.onCancelled()
                }
            })
    }

    // Hides the loader and resets the selection, as used after a failed payment.
    private fun refreshPaymentView() {
        hideLoading()
        resetPaymentMode()
    }

    // Stores the new credit state both here and in the controller.
    override fun onCreditToggled(z: Boolean) {
        creditApplied = z
        paymentOptionViewModel.setCreditApplied(z)
    }

    // Returns a new InfoHelper on each call, so the one held by the data source and those used for
    // wallet balances are separate objects.
    fun createInfoHelper(): InfoHelper {
        return InfoHelper()
    }

    // Redraws the list after an option object changed. Elements equal to option are replaced with
    // option itself inside the list held by optionsLiveData, without posting a new value, and the
    // adapter is then rebound. The list value is force-unwrapped, so the options must have loaded.
    private fun refreshPaymentOptions(option: PaymentModel) {
        val optionsList = paymentOptionViewModel.optionsLiveData.value!!
        optionsList.indexOf(option)
        val paymentOptions = paymentOptionViewModel.optionsLiveData.value!!
        val iterable = paymentOptions

        val iterator = iterable.listIterator()

        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (obj == option) {
                iterator.set(option)
            }
        }

        // Only refresh the adapter while the list is idle
        if (!optionsRecyclerView?.isComputingLayout!! && optionsRecyclerView?.scrollState == 0) {
            // scrollState 0 is RecyclerView.SCROLL_STATE_IDLE. When the list is busy the rebind is
            // skipped, and nothing retries it here.
            optionsAdapter?.notifyDataSetChanged()

        }
    }

    var isRefreshPending: Boolean? = false

    var extraParams: HashMap<Int, View?>? = null

    // Creates the request with the credit flag false and the stored coupon. The response continues
    // through handlePaymentAction.
    override fun renderFragment() {
        paymentActionListener = object : PaymentActionCallback {
            override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                handlePaymentAction(paymentActionBaseModel)
            }

            override fun onNetworkStatus(networkStatus: NetworkStatus) {
                forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
            }
        }
        paymentController.createRequest(false, PreferenceUtil.getString("coupon_code", ""), currentPaymentMode!!.value, null)
    }

    // Refreshes one wallet row and fetches its balance when needed. forceRefresh marks the wallet
    // unrefreshed so that a new fetch happens, and it force-unwraps options. The row is redrawn at
    // the end whether or not a fetch started.
    fun refreshWalletOption(data: PaymentOptionItem, forceRefresh: Boolean) {
        val options: Options? = (data as WalletOptionItem).options
        if (forceRefresh) {
            options!!.isWalletRefreshed = false
        }
        // Amazon Pay through Dortarix is queried directly. Both flags are set only when a non-null
        // balance comes back, so a null result leaves the wallet unrefreshed and the next call
        // tries again.
        if (options != null && !options.isWalletRefreshed && options.paymentMethod == "AMAZONPAY" && PaymentGatewayIds.get(options.pgName) == PaymentGatewayIds.DORTARIX) {
            // The result arrives in a lambda, and a non-null balance sets both flags and goes to
            // applyWalletBalance.
            DortarixManager.consultWalletBalance(activity, insuranceId) { model ->
                if (model != null) {
                    val paymentActivity = this@PaymentOptionsActivity
                    options.isNotLoading = true
                    options.isWalletRefreshed = true
                    forwardWalletBalance(paymentActivity, model, options)
                }
            }
        } else if (options != null && !options.isWalletRefreshed && options.isDirectDebit()!!) {
            if (options.isLinked()!!) {
                // A successful balance goes to applyWalletBalance, and errors are ignored.
                createInfoHelper().fetchWalletBalance(options, object : WalletBalanceCallback {
                    override fun onSuccess(responseModel: ConsultWalletBalanceResponseModel) {
                        forwardWalletBalance(this@PaymentOptionsActivity, responseModel, options)
                    }

                    override fun onError(errorModel: ErrorModel) {

                    }
                })
                // Unlike the Dortarix branch, the flag is set as soon as the request is issued, so a
                // failed fetch is not retried until a forced refresh. Unlinked direct-debit
                // wallets are never queried.
                options.isWalletRefreshed = true

            }
        }
        refreshPaymentOptions(data)
    }

    override fun onRevealGroup() {
        revealGroupDelayed()
    }

    // Pays with a UPI app chosen in the apps sheet. A new UpiAppOptionItem built from the mode,
    // position and label becomes the selection, and submitRequest goes out with the app's ucCode.
    // position and paymentMode are force-unwrapped.
    override fun onUpiAppSelected(apps: UpiApps?, paymentMode: String?, position: Int?, label: String?) {
        currentPaymentMode = PaymentModes.upi
        selectedOption = UpiAppOptionItem(PaymentOptionsTemplateTypes.UPI_APPS, paymentMode, position!!, label, null, null)
        paymentActionListener = object : PaymentActionCallback {
            override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                handlePaymentAction(paymentActionBaseModel)
            }

            override fun onNetworkStatus(networkStatus: NetworkStatus) {
                forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
            }
        }
        paymentController.submitRequest(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""), paymentMode!!,
            apps?.ucCode, null, null, !PreferenceUtil.getString("coupon_code", "").equals(""), activityModel?.preOrPostRequestId!!)
    }

    // Resets the screen after a failed payment. A null, empty or any other status does nothing.
    fun handlePaymentFailure(status: String?) {
        // All three spellings count as failure. handleDortarixResponse reports "failure" for an
        // unsuccessful payment and "false" for an unreadable response.
        if (!CommonUtils.isEmpty(status) && (status == "failure" || status == "false" || status == "failed")) {
            // SessionStore and SessionManager are both names for the same SessionRecorder.
            SessionStore.clear()
            paymentController.resetPayment()
            // The failure sheet is anchored on bankContainer.
            PaymentFailureSheet(this, bankContainer, true, "").show()
            paymentController.setSelectedOption(null)
            refreshPaymentView()
        }
    }

    // Handles the UPI entry that opens the UPI selector. The selection is stored with mode none.
    // With credits applied, a request is sent and the selector opens from its response with the
    // current coupon code; otherwise it opens at once.
    override fun onPaymentOptionClicked(view: View, data: PaymentOptionItem) {
        selectedOption = data
        currentPaymentMode = PaymentModes.none
        paymentController.updateSelection(data)
        paymentController.setSelectedOption(data)
        val string = this.getString(R.string.text_continue)
        updateContinueButton(string, false)
        if (creditApplied == true) {
            paymentActionListener = object : PaymentActionCallback {
                override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                    forwardSelectedCoupon(this@PaymentOptionsActivity, getCouponCode(this@PaymentOptionsActivity))
                }

                override fun onNetworkStatus(networkStatus: NetworkStatus) {}
            }
            paymentController.submitRequest(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""),
                currentPaymentMode!!.value!!, null, null, null, !PreferenceUtil.getString("coupon_code", "").equals(""), activityModel?.preOrPostRequestId!!)
        } else {
            showSelectUpiFragment(couponCode)
        }
    }

    // Hands every payment outcome to the controller. handleDortarixResponse and trackPaymentEvent
    // both end here.
    override fun onPaymentResult(status: String, hasError: Boolean, errorMessage: String?, jsonObject: JSONObject?, rawResponse: String?,
                                 submitResponseModel: PaymentsSubmitOrCreateRequestResponseModel?) {
        paymentController.handlePaymentStatus(status, hasError, errorMessage, jsonObject, rawResponse, submitResponseModel)
    }

    // Shows the insurance strip in its highlight style, where 0 is View.VISIBLE.
    fun showInsuranceHighlight() {
        fragmentContainer?.visibility = 0
        CommonUtils.setText(insurance?.highlightText, (insuranceText)!!)
        insuranceText?.setTextColor(ContextCompat.getColor(this, R.color.insurance_highlight_text))
        fragmentContainer?.setBackgroundResource(R.color.insurance_highlight_background)
        logoView?.setBackgroundResource(R.drawable.ic_insurance_highlight)
    }

    // Applies a balance response to the wallet. It acts only when the response is not an error,
    // names the same wallet as options.paymentMethod, and carries a wallet id, a token and a
    // balance; the row is then redrawn from a new WalletOptionItem. Example: an error response, or
    // one naming another wallet, changes nothing.
    fun applyWalletBalance(model: ConsultWalletBalanceResponseModel, options: Options) {
        if (!model.isError && options.paymentMethod == model.wallet && model.walletId != null && model.token != null && model.currentBalance != null) {
            options.walletId = model.walletId
            options.walletToken = model.token
            options.setCurrentBalance(model.currentBalance)
            options.setLinked(model.linked)
            refreshPaymentOptions(WalletOptionItem(PaymentOptionsTemplateTypes.WALLET, PaymentModes.wallet.value, options))
        }
    }

    // Alert variant of the insurance strip, shown for most online selections.
    fun showInsuranceAlert() {
        fragmentContainer?.visibility = 0
        CommonUtils.setText(insurance?.alertText, (insuranceText)!!)
        insuranceText?.setTextColor(ContextCompat.getColor(this, R.color.insurance_alert_text))
        fragmentContainer?.setBackgroundResource(R.color.insurance_alert_background)
        logoView?.setBackgroundResource(R.drawable.ic_insurance_alert)
    }

    // Turns a Dortarix result into a payment result. isSuccess picks success or failure, and the
    // response text must parse as a JSON object.
    fun handleDortarixResponse(response: String?, isSuccess: Boolean, model: PaymentsSubmitOrCreateRequestResponseModel?) {
        try {
            onPaymentResult(if (isSuccess) "success" else "failure", false, null, JSONObject(response), null, model)
        } catch (e: JSONException) {
            // Unparseable text reports status false with parsing_error and keeps the raw text.
            onPaymentResult("false", true, "parsing_error", null, response, model)
            ExceptionLogger.logException(e)
        } catch (e: NullPointerException) {
            // JSONObject throws a NullPointerException for a null response
            onPaymentResult("false", true, "empty_dortarix_response", null, response, model)
            ExceptionLogger.logException(e)
        }
    }

    // Binds the views and sets up the list. onCreate calls it before observeViewModel, so the
    // observers find their views. Change animations are turned off, so item refreshes do not
    // animate, and the layout manager's callback ends the bind trace.
    fun initViews() {
        progressBar = UcAnimationProgressBar(this)
        noInternetView = getCachedView(R.id.no_internet_view) as NoInternetView?
        overlayView = getCachedView(R.id.overlay_view)
        bankContainer = (findViewById<View>(R.id.bank_container) as FrameLayout?)
        backgroundLayout = findViewById<View>(R.id.background_layout) as LinearLayout?
        amountText = findViewById<View>(R.id.amount_text) as UCTextView?
        bottomContainer = findViewById<View>(R.id.bottom_container) as LinearLayout?
        tncView = findViewById(R.id.tnc_strip)
        bottomNudgeLayout = findViewById(R.id.bottom_nudge_view)
        optionsList = findViewById<View>(R.id.options_list) as RecyclerView?
        optionsAdapter = PaymentOptionsAdapter(this)
        optionsList?.setAdapter(optionsAdapter)
        optionsList?.setLayoutManager(UcLinearLayoutManager(activity, OptionsLayoutCallback()))
        (optionsList?.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        backgroundLayout?.setOnClickListener(this)
        // 8 is View.GONE, so the overlay starts hidden.
        overlayView?.visibility = 8
        val string = this.getString(R.string.text_Continue)
        // Starts as a non-payment button. Its hide of the insurance strip does nothing yet,
        // because the strip is bound only below, where it is hidden directly.
        updateContinueButton(string, false)
        logoView = findViewById<View>(R.id.logo_view) as CachedImageView?
        fragmentContainer = findViewById<View>(R.id.insurance_container) as FrameLayout?
        insuranceText = findViewById<View>(R.id.insurance_text) as UCTextView?
        fragmentContainer?.visibility = 8
        noInternetView?.setRefreshClickListener(object : NoInternetView.RefreshClickListener {
            override fun onRefresh() {
                // Retry asks the controller to refresh.
                getPaymentViewModel(this@PaymentOptionsActivity).refresh()
            }
        })
        // The analytics category falls back to an empty string when activityModel has not been
        // read yet.
        badgeIcon = findViewById<View>(R.id.badge_icon) as CachedImageView?
        PaymentEventLogger.trackEvent("ADD_PAYMENT_INFO", false, activityModel?.categoryKey
                ?: "", 0, 0)
    }

    override fun onCvvEntered(cvv: String?) {
        ((selectedOption as StoredCard).storedCard)?.cvv = cvv
        // The CVV has been put on the stored card, which makes isCvvRequired false before payment
        // continues.
        startPayment2()
    }

    // Reads the model from the intent on every call and overwrites activityModel, so a missing
    // extra also clears it.
    fun readActivityModel(): PaymentsActivityModel? {
        activityModel = intent.getParcelableExtra(PaymentIntentKeys.activityModelKey())
        return activityModel
    }

    // Updates the terms strip when a model arrives and logs the strip as viewed either way.
    fun showTncStrip(model: TnCModel?) {
        if (model != null) {
            tncView?.setProps(model)
        }
        AnalyticsTracker.track(AnalyticsTriggers.ViewBottomPolicyStripViewed, AnalyticsProps.create().setSource("pre_request_payment").setCategory(activityModel?.categoryKey!!))
    }

    @JvmField
    var upiApps: UpiApps? = null

    // region activity lifecycle methods
    @Override
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes the results of the screens this activity starts. The loader is shown first. Most
        // branches hide it again, but the new-card path keeps it for the payment that follows, and
        // a cancelled add-card result or an unmatched code leaves it showing.
        super.onActivityResult(requestCode, resultCode, data)
        AnalyticsPageTracker.setCurrentPage(EventPages.PAYMENT)
        setLoading(true)
        when (requestCode) {
            // Result of the add-card screen opened by submitNewCard.
            REQUEST_CODE_SUBMIT_TRANSACTION -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        // New card data means pay now. Summaries and coupon are updated, the mode
                        // becomes card and creditFlag false, and payWithNewCard runs
                        // startPayment2, which takes the AddCard path with selectedCard while
                        // selectedOption is still the AddCard from submitNewCard.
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
            // EMI selection, where the plan is force-unwrapped. A stored card is selected as on a
            // list tap and paid at once, and an add card opens the add-card screen instead.
            REQUEST_SELECT_EMI -> {
                setLoading(false)
                if (resultCode == Activity.RESULT_OK && data != null) {
                    paymentController.setSelectedEmiPlan(data.getParcelableExtra<EmiPlan>(RESULT_SELECTED_EMI_PLAN)!!)
                    val card = data.getParcelableExtra<StoredCard>(RESULT_STORED_CARD)
                    val addCard = data.getParcelableExtra<AddCard>(RESULT_ADD_CARD)
                    if (card != null) {
                        paymentController.setSelectedStoredCard(card)
                        selectedOption = card
                        currentPaymentMode = PaymentModes.card
                        updateContinueButton(getString(R.string.proceed_to_pay), true)
                        creditFlag = true
                        showInsuranceAlert()
                        proceedToPayment()
                    } else if (addCard != null) {
                        navigateForAddCardResult(addCard, false)
                    }
                }
            }
            // After linking, the options are fetched again, and the linked wallet goes to
            // WalletConfirmationActivity under REQUEST_CODE_WALLET_CONFIRMATION.
            REQUEST_CODE_LINK_WALLET -> {
                setLoading(false)
                if (resultCode == Activity.RESULT_OK) {
                    paymentController.fetchPaymentOptions()
                    val linkResult = data?.getParcelableExtra<WalletLinkingResultIntentModel>(WalletIntentKeys.extraKey())
                    val intent = Intent(this, WalletConfirmationActivity::class.java)
                    intent.putExtra(WalletIntentKeys.extraKey(), WalletConfirmationModel(linkResult?.paymentMode, linkResult?.wallet, amount))
                    startActivityForResult(intent, REQUEST_CODE_WALLET_CONFIRMATION)
                }
            }
            // A confirmed wallet becomes the selection, its row is redrawn and it is paid. If
            // either value is null, all of this is skipped.
            REQUEST_CODE_WALLET_CONFIRMATION -> {
                setLoading(false)
                if (resultCode == Activity.RESULT_OK) {
                    val confirmResult = data?.getParcelableExtra<WalletConfirmationResultIntentModel>(WalletIntentKeys.extraKey())
                    val walletCode = confirmResult?.paymentMode
                    val wallet = confirmResult?.wallet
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
            // 603 is also the code submitPayment uses for WalletConfirmationActivity, so that
            // screen's OK result continues here.
            REQUEST_OTP_EMI -> {
                setLoading(false)
                if (resultCode == Activity.RESULT_OK) {
                    proceedToPayment()
                }
            }
            // Dortarix flows return here. startSelectedPayment uses 701 for wallets, 702 for
            // cards, 703 for netbanking, 704 for UPI and 705 for app payment, the same numbers as
            // these constants.
            REQUEST_CODE_SUBMIT_TRANSACTION_FIRST, REQUEST_CODE_SET_PIN, REQUEST_CODE_CHANGE_PIN, REQUEST_CODE_UPDATE_NOTIFY, REQUEST_CODE_VERIFY_PIN -> {
                // handling dortarix response
                setLoading(false)
                // The payload extra serves both as the order id given to the controller and as the
                // text parsed into the JSON response.
                val orderId = data?.getStringExtra("payload")
                data?.let {
                    val paymentDetails: PaymentsSubmitOrCreateRequestResponseModel? = it.getParcelableExtra("EXTRA_PAYMENT_DETAILS")
                    paymentController.setOrderId(orderId)
                    if (resultCode == Activity.RESULT_OK) {
                        // transaction-charged defaults to true when the extra is absent.
                        handleDortarixResponse(orderId, it.getBooleanExtra("transaction-charged", true), paymentDetails)
                    } else {
                        // A cancelled flow reports status false with dortarix_cancel, and no data
                        // at all reports no_dortarix_response.
                        trackPaymentEvent("false", true, "dortarix_cancel", null, null)
                    }
                } ?: run {
                    trackPaymentEvent("false", true, "no_dortarix_response", null, null)
                }
            }
            // A non-empty token from the data extra is submitted as the second factor.
            REQUEST_CODE_UPDATE_TYPE -> {
                setLoading(false)
                if (resultCode == Activity.RESULT_OK) {
                    val secondFactorToken = data?.getStringExtra("data")
                    if (!AppUtils.isEmpty(secondFactorToken)) {
                        paymentController.submitSecondFactorToken(secondFactorToken ?: "", "true")
                    }
                }
            }
        }
    }

    // Drops pending input and unlocks the list first. With a fragment open, it pops one entry and
    // resets the mode and the button. At the root it leaves with two analytics events unless a
    // result is awaited, in which case it only shows a toast.
    override fun onBackPressed() {
        AppUtils.hideKeyboard(this)
        optionsList?.isClickable = true
        optionsList?.isEnabled = true
        overlayView?.visibility = View.GONE
        hasPendingInput = false
        pendingMessage = null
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
        // Both the continue button id and the background layout run submitPayment.
        when (v?.id) {
            R.id.btn_continue, R.id.background_layout -> {
                submitPayment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsPageTracker.setCurrentPage(EventPages.PAYMENT)
        PageTracer.startTrace(PageTraceInfo.INIT)
        // Passing null as the saved state means the framework gets nothing to restore from, so
        // fragments of an earlier instance are not rebuilt through it. The layout, toolbar, views
        // and observers are then set up in that order.
        super.onCreate(null)
        setContentView(R.layout.m_activity_payment_options)
        setToolbar(getCachedView(R.id.toolbar) as Toolbar)
        initViews()
        observeViewModel()
        PageTracer.endTrace(PageTraceInfo.INIT)
        // initialize runs before the first fetch, and DortarixManager is initialised last with the
        // application context.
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
        // Shows the overlay again when an input fragment is still on the back stack.
        supportFragmentManager.takeIf { it.backStackEntryCount > 0 }?.also { overlayView?.visibility = View.VISIBLE }
        ScreenTracker.setScreen("payment")
    }

    override fun onStart() {
        super.onStart()
    }
    // endregion

    // region click events
    fun onViewDetailsClicked(v: View) {
        // Shows the summary dialog with the entries not marked hidden. commitAllowingStateLoss
        // lets the dialog be added even after state was saved. With no summaries, a toast is shown
        // instead.
        paymentSummaries?.takeIf { it.size > 0 }?.also { summary ->
            val list = ArrayList<PaymentSummary>()
            for (s in summary) {
                if (!s.isHidden) {
                    list.add(s)
                }
            }
            supportFragmentManager.beginTransaction().add(PaymentSplitDialog.getInstance(PaymentSplitDialogModel(resources.getString(R.string.payment_summary), list)), dialogTag).commitAllowingStateLoss()
        } ?: kotlin.run {
            ToastManager.getInstance().show(getString(R.string.payment_details_missing))
        }
    }
    // endregion

    override fun onRequestStatusChanged(finishOnSuccess: Boolean, pendingMessage: String?) {
        // A true value turns the button into a payment button. pendingMessage is stored for
        // submitPayment and for the UPI collect flow.
        this.finishOnSuccess = finishOnSuccess
        if (finishOnSuccess) {
            updateContinueButton(getString(R.string.proceed_to_pay), finishOnSuccess)
        } else {
            updateContinueButton(getString(R.string.text_Continue), finishOnSuccess)
        }
        this.pendingMessage = pendingMessage
    }

    fun setNoInternetVisible(visible: Boolean) {
        // Shows or hides the offline view.
        noInternetView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Reports a missing token without stopping the payment. The trim drops every character with a
    // code up to 32, spaces and control characters alike, so a token of only spaces or tabs counts
    // as blank and is reported.
    fun validateClientAuthToken(token: DortarixToken?) {
        // a missing or blank client auth token is reported
        if (token?.clientAuthToken.orEmpty().trim { it.code <= 32 }.isEmpty()) {
            DortarixErrorTracker.trackMissingClientAuthToken()
        }
    }

    // Shows the eligibility message for the selected wallet's payment method, or a default text
    // when none is stored, and clears the back-press guard.
    fun showWalletErrorDialog() {
        isAwaitingResult = false
        val eligData = paymentController.getWalletEligibility()[(selectedOption as Wallet).options?.paymentMethod]
        val message = eligData?.message?.takeIf { it != null } ?: getString(R.string.ineligible_wallet_error_2)
        AlertDialogs.showAlert(this, message, getString(R.string.got_it), null)
    }

    // submitPayment calls this to send a short-balance wallet to the confirmation screen instead
    // of submitting it.
    fun shouldShowAmazonPayWarning(): Boolean {
        if (currentPaymentMode == PaymentModes.wallet && selectedOption != null) {
            // All four must hold: a DORTARIX gateway, a linked wallet, an amount above the balance,
            // and a code other than "AMAZONPAY". For example, amount 500.0 against balance 200.0
            // on such a wallet returns true. isLinked or balance being null throws via `!!`.
            if (PaymentGatewayIds.get((selectedOption as Wallet).options?.pgName) == PaymentGatewayIds.DORTARIX
                    && (selectedOption as Wallet).options?.isLinked()!! && amount > ((selectedOption as Wallet).options?.getCurrentBalance()!!) && (selectedOption as Wallet).options?.paymentMethod != "AMAZONPAY") {
                return true
            }
        }
        return false
    }

    // Shows msg, or an unknown-state text for null. OK sets RESULT_OK with this activity's own
    // launch intent and finishes the given activity, which every caller passes as this.
    fun showFinishDialog(activity: PaymentOptionsActivity, msg: String?) {
        AlertDialogs.showAlert(this, msg ?: getString(R.string.payment_unknown_state), getString(R.string.got_it),
                DialogInterface.OnClickListener { _, _ ->
                    val data: Intent? = intent
                    setResult(Activity.RESULT_OK, data)
                    activity.finish()
                })
    }

    // Request codes and result extra keys, plus static helpers that let observers and callbacks
    // read and write the activity's private state.
    companion object {

        /**
         * 601 and 602 belong to the wallet linking and confirmation screens.
         */
        public const val REQUEST_CODE_LINK_WALLET = 601

        public const val REQUEST_CODE_WALLET_CONFIRMATION = 602

        /**
         * 999 is the add-card screen, and submitNewCard passes the same literal.
         */
        private const val REQUEST_CODE_SUBMIT_TRANSACTION = 999

        /**
         * 701 to 705 match the codes startSelectedPayment passes to DortarixManager, so their
         * results share one branch of onActivityResult.
         */
        private const val REQUEST_CODE_SUBMIT_TRANSACTION_FIRST = 701

        private const val REQUEST_CODE_SET_PIN = 702

        private const val REQUEST_CODE_CHANGE_PIN = 703

        private const val REQUEST_CODE_UPDATE_NOTIFY = 704

        /**
         * 603 is also used by submitPayment for WalletConfirmationActivity.
         */
        private const val REQUEST_OTP_EMI = 603

        private const val REQUEST_SELECT_EMI = 605

        public const val RESULT_ADD_CARD = "RESULT_ADD_CARD"

        private const val REQUEST_CODE_VERIFY_PIN = 705

        /**
         * Keys the add-card screen uses for its results.
         */
        private const val RESULT_EXTRA_ADD_CARD_DATA = "new_card_data"

        private const val RESULT_EXTRA_PAYMENT_SUMMARY = "new_card_payment_summary"

        public const val RESULT_SELECTED_EMI_PLAN = "RESULT_SELECTED_EMI_PLAN"

        private const val RESULT_EXTRA_REFRESH_PAYMENTS = "refresh_payments"

        public const val RESULT_STORED_CARD = "RESULT_STORED_CARD"

        /**
         * 105 returns the second-factor token.
         */
        private const val REQUEST_CODE_UPDATE_TYPE = 105

        // The screen's state and steps as its observers and callbacks reach them.
        fun getPaymentViewModel(activity: PaymentOptionsActivity): PaymentController = activity.paymentController

        fun getPaymentCallback(activity: PaymentOptionsActivity): PaymentActionCallback? = activity.paymentActionListener

        /**
         * Observers pass null after running the callback, so it runs only once.
         */
        fun setPaymentCallback(activity: PaymentOptionsActivity, callback: PaymentActionCallback?) {
            activity.paymentActionListener = callback
        }

        fun setCreditApplied(activity: PaymentOptionsActivity, applied: Boolean?) {
            activity.creditApplied = applied
        }

        /**
         * Every caller passes the same activity twice, and the dialog's OK finishes it.
         */
        fun forwardSelection(receiver: PaymentOptionsActivity, activity: PaymentOptionsActivity, message: String?) =
            receiver.showFinishDialog(activity, message)

        fun getOptionList(activity: PaymentOptionsActivity): ArrayList<PaymentOption>? = activity.optionList

        fun setOptionList(activity: PaymentOptionsActivity, list: ArrayList<PaymentOption>?) {
            activity.optionList = list
        }

        fun getOptionsAdapter(activity: PaymentOptionsActivity): PaymentOptionsAdapter? = activity.optionsAdapter

        fun setPaymentSummaries(activity: PaymentOptionsActivity, list: ArrayList<PaymentSummary>?) = activity.setPaymentSummaries(list)

        fun getPaymentSummaries(activity: PaymentOptionsActivity): ArrayList<PaymentSummary>? = activity.paymentSummaries

        /** The amount payable of the summaries goes to the amount view. */
        fun forwardSummaries(activity: PaymentOptionsActivity, list: ArrayList<PaymentSummary>?) {
            // The last amount_payable entry, with the key compared without case, supplies the
            // text.
            list?.lastOrNull { it.key.equals("amount_payable", true) }?.valueText?.let { SetTextRunnable(activity, it).run() }
        }

        fun setInsurance(activity: PaymentOptionsActivity, insurance: Insurance?) {
            activity.insurance = insurance
        }

        fun setInsuranceId(activity: PaymentOptionsActivity, id: String?) {
            activity.insuranceId = id
        }

        fun getSelectedOption(activity: PaymentOptionsActivity): PaymentOption? = activity.selectedOption

        /**
         * Redraws the row of the given option.
         */
        fun forwardOption(activity: PaymentOptionsActivity, option: PaymentOptionsItemBaseModel) = activity.refreshPaymentOptions(option)

        /**
         * Used by the addMoney observer to submit again.
         */
        fun forwardSubmit(activity: PaymentOptionsActivity) = activity.submitSelectedPayment()

        fun forwardMessage(activity: PaymentOptionsActivity, message: String) {
            activity.paymentMessage = message
            ToastHelper.show(activity, message)
        }

        fun getCouponCode(activity: PaymentOptionsActivity): String? = activity.couponCode

        fun setCouponCode(activity: PaymentOptionsActivity, code: String?) {
            activity.couponCode = code
        }

        fun setWalletAmount(activity: PaymentOptionsActivity, amount: String?) {
            activity.walletAmount = amount
        }

        fun setAwaitingResult(activity: PaymentOptionsActivity, awaiting: Boolean) {
            activity.isAwaitingResult = awaiting
        }

        fun forwardTnCModel(activity: PaymentOptionsActivity, model: TnCModel?) = activity.showTncStrip(model)

        fun forwardLoading(activity: PaymentOptionsActivity, visible: Boolean) = activity.setTncVisible(visible)

        fun getBottomNudgeView(activity: PaymentOptionsActivity): LinearLayout = activity.bottomNudgeLayout

        fun setSubmitResponse(activity: PaymentOptionsActivity, response: PaymentsSubmitOrCreateRequestResponseModel?) {
            activity.submitResponse = response
        }

        /** A submitted or created request is paid through the gateway flow of the chosen mode. */
        fun forwardReset(activity: PaymentOptionsActivity) = activity.startSelectedPayment()

        /** An ineligible wallet stops the loader and says why. */
        fun forwardBoolean(activity: PaymentOptionsActivity, eligible: Boolean) {
            // setLoading(false) runs for an ineligible wallet, followed by the error dialog.
            activity.setLoading(eligible)
            if (!eligible) activity.showWalletErrorDialog()
        }

        /** An eligible wallet pays without checking again. */
        fun forwardRefresh(activity: PaymentOptionsActivity) = activity.payWithWallet(false)

        fun getFooterImage(activity: PaymentOptionsActivity): CachedImageView? = activity.footerImageView

        /**
         * Only PaymentNetworkStatus values are acted on.
         */
        fun forwardNetworkStatus(activity: PaymentOptionsActivity, status: NetworkStatus) = activity.forwardNetworkStatus(status)

        fun forwardWalletBalance(activity: PaymentOptionsActivity, model: ConsultWalletBalanceResponseModel, options: Options) =
            activity.applyWalletBalance(model, options)

        /**
         * Opens the UPI selector with the given coupon code.
         */
        fun forwardSelectedCoupon(activity: PaymentOptionsActivity, couponCode: String?) = activity.showSelectUpiFragment(couponCode)

        fun getAmountText(activity: PaymentOptionsActivity): UCTextView? = activity.amountText
    }

    // The typed UPI address, which is the same value as pendingMessage. A non-empty one takes
    // precedence over a saved address.
    val vpaAddress: String? get() = pendingMessage

    /**
     * Starts the Dortarix (or web) payment flow that matches the selected payment mode.
     */
    fun startSelectedPayment() {
        // Hides the keyboard before any external flow opens.
        HyperUtils.hideKeyboard(this)
        val activity = WeakReference(this)
        // The mode is matched as it stands when the submit or create response arrives, and modes
        // not listed launch nothing.
        when (currentPaymentMode!!) {
            PaymentModes.upi -> {
                if (activity.get() != null) {
                    // An app is used only for an IntentUpi selection, and a saved address only for
                    // a CollectUpi one.
                    val upiApp: UpiApps? = if (selectedOption is IntentUpi) {
                        selectedUpiApp
                    } else {
                        null
                    }
                    val savedVpaModel: SavedVpaModel? = if (selectedOption is CollectUpi) {
                        (selectedOption as CollectUpi).savedVpa!!
                    } else {
                        null
                    }
                    // The loader goes up even when none of the three UPI paths matches, in which
                    // case nothing is launched.
                    setLoading(true)
                    // The token is validated after loading is shown and before DortarixManager is
                    // called. Every Dortarix call below also requires orderId, customerId and
                    // clientAuthToken to be non-null, or the !! throws.
                    validateClientAuthToken(submitResponse?.dortarixToken)
                    if (upiApp != null) {
                        // 704 returns through the Dortarix branch of onActivityResult.
                        DortarixManager.startUpiIntent(
                                activity.get()!!,
                                704,
                                submitResponse?.orderId!!,
                                submitResponse?.customerId!!,
                                submitResponse?.dortarixToken?.clientAuthToken!!,
                                upiApp.packageId!!,
                                submitResponse?.displayNote,
                                submitResponse)
                    } else if (!CommonUtils.isEmpty(vpaAddress)) {
                        // A typed VPA takes precedence over a saved one.
                        DortarixManager.startUpiCollect(
                                activity.get()!!,
                                704,
                                submitResponse?.orderId!!,
                                submitResponse?.customerId!!,
                                submitResponse?.dortarixToken?.clientAuthToken!!,
                                submitResponse?.displayNote,
                                vpaAddress!!,
                                submitResponse)
                    } else if (savedVpaModel != null) {
                        DortarixManager.startUpiCollect(
                                activity.get()!!,
                                704,
                                submitResponse?.orderId!!,
                                submitResponse?.customerId!!,
                                submitResponse?.dortarixToken?.clientAuthToken!!,
                                submitResponse?.displayNote,
                                savedVpaModel.vpaText!!,
                                submitResponse)
                    }
                } else {
                    // Without a live activity, the session is cleared and nothing launches.
                    SessionManager.clear()
                }
            }
            PaymentModes.pay_with_app -> {
                if (activity.get() != null) {
                    // App payment sends no customer id and shows no loader, and 705 returns
                    // through the Dortarix branch.
                    DortarixManager.startAppPay(
                            activity.get()!!,
                            705,
                            submitResponse?.orderId!!,
                            submitResponse?.dortarixToken?.clientAuthToken!!,
                            submitResponse,
                            (selectedOption as AppPay).paymentMethod,
                            (selectedOption as AppPay).appPackage,
                            (selectedOption as AppPay).appPackage)
                } else {
                    SessionManager.clear()
                }
            }
            PaymentModes.card -> if (activity.get() != null) {
                if (selectedOption is StoredCard) {
                    val storedCard: Card? = (selectedOption as StoredCard).storedCard
                    // A web flow type opens the payment URL instead of the card flow and skips the
                    // loader.
                    if (WebPaymentHelper.isWebFlow(submitResponse?.flowType)) {
                        WebPaymentHelper.launch(
                            activity,
                            submitResponse?.paymentUrl
                        )
                    } else {
                        setLoading(true)
                        validateClientAuthToken(submitResponse?.dortarixToken)
                        if (paymentController.getEmiPlan() == null) {
                            // EMI arguments are left to their defaults.
                            DortarixManager.startCardPayment(
                                activity.get()!!,
                                702,
                                submitResponse?.orderId!!,
                                submitResponse?.customerId!!,
                                submitResponse?.dortarixToken?.clientAuthToken!!,
                                storedCard?.cardToken,
                                storedCard?.cardNo,
                                storedCard?.expiryMonth,
                                storedCard?.expiryYear,
                                storedCard?.nameOnCard,
                                storedCard?.cvv,
                                storedCard?.isCardStored == 1,
                                responseModel = submitResponse
                            )
                        } else {
                            // With an EMI plan, the call adds the EMI flag and the plan's name,
                            // tenure and id.
                            DortarixManager.startCardPayment(
                                activity.get()!!,
                                702,
                                submitResponse?.orderId!!,
                                submitResponse?.customerId!!,
                                submitResponse?.dortarixToken?.clientAuthToken!!,
                                storedCard?.cardToken,
                                storedCard?.cardNo,
                                storedCard?.expiryMonth,
                                storedCard?.expiryYear,
                                storedCard?.nameOnCard,
                                storedCard?.cvv,
                                storedCard?.isCardStored == 1,
                                true,
                                paymentController.getEmiPlan()!!.planName,
                                paymentController.getEmiPlan()!!.tenure,
                                paymentController.getEmiPlan()!!.planId,
                                submitResponse)
                        }
                    }
                } else if (selectedOption is AddCard) {
                    // A new card pays with the details returned by the add-card screen.
                    val newCard: Card? = selectedCard
                    if (WebPaymentHelper.isWebFlow(submitResponse?.flowType)) {
                        WebPaymentHelper.launch(
                            activity,
                            submitResponse?.paymentUrl
                        )
                    } else {
                        setLoading(true)
                        validateClientAuthToken(submitResponse?.dortarixToken)
                        if (paymentController.getEmiPlan() == null) {
                            // EMI arguments are left to their defaults.
                            DortarixManager.startCardPayment(
                                activity.get()!!,
                                702,
                                submitResponse?.orderId!!,
                                submitResponse?.customerId!!,
                                submitResponse?.dortarixToken?.clientAuthToken!!,
                                newCard?.cardToken,
                                newCard?.cardNo,
                                newCard?.expiryMonth,
                                newCard?.expiryYear,
                                newCard?.nameOnCard,
                                newCard?.cvv,
                                newCard?.isCardStored == 1,
                                responseModel = submitResponse
                            )
                        } else {
                            DortarixManager.startCardPayment(
                                activity.get()!!,
                                702,
                                submitResponse?.orderId!!,
                                submitResponse?.customerId!!,
                                submitResponse?.dortarixToken?.clientAuthToken!!,
                                newCard?.cardToken,
                                newCard?.cardNo,
                                newCard?.expiryMonth,
                                newCard?.expiryYear,
                                newCard?.nameOnCard,
                                newCard?.cvv,
                                newCard?.isCardStored == 1,
                                true,
                                paymentController.getEmiPlan()!!.planName,
                                paymentController.getEmiPlan()!!.tenure,
                                paymentController.getEmiPlan()!!.planId,
                                submitResponse)
                        }
                    }
                }
                // The chosen EMI plan is dropped after any card launch, so the next card payment
                // starts without one.
                paymentController.setEmiPlan(null)
            } else {
                SessionManager.clear()
            }
            PaymentModes.netbanking -> {
                if (activity.get() != null) {
                    val bank: ActiveBanks? = selectedBank
                    setLoading(true)
                    // Unlike the other branches, dortarixToken is asserted non-null here, so a
                    // missing token throws before validation.
                    validateClientAuthToken(submitResponse?.dortarixToken!!)
                    // 703 returns through the Dortarix branch, and the bank's ibiboCode is
                    // force-unwrapped.
                    DortarixManager.startNetBankingPayment(
                        activity.get()!!,
                        703,
                        submitResponse?.orderId!!,
                        submitResponse?.customerId!!,
                        submitResponse?.dortarixToken?.clientAuthToken!!,
                        bank?.ibiboCode!!,
                        submitResponse)
                } else {
                    SessionManager.clear()
                }
            }
            PaymentModes.wallet -> {
                val walletOptionVM: Wallet = selectedOption as Wallet
                val option: Options? = walletOptionVM.option
                val paymentGateway: PaymentGatewayIds? = PaymentGatewayIds.get(option?.pgName)
                // A missing or unknown gateway name ends the method without launching anything.
                paymentGateway ?: return

                when (paymentGateway) {
                    PaymentGatewayIds.DORTARIX -> {
                        if (activity.get() != null) {
                            setLoading(true)
                            validateClientAuthToken(submitResponse?.dortarixToken)
                            // 701 returns through the Dortarix branch, and the wallet's token from
                            // linking is passed along.
                            DortarixManager.startWalletPayment(
                                activity.get()!!,
                                701,
                                submitResponse?.orderId!!,
                                submitResponse?.customerId!!,
                                submitResponse?.dortarixToken?.clientAuthToken!!,
                                option?.paymentMethod!!,
                                option!!.walletToken,
                                null,
                                submitResponse)
                        }
                    }
                    // This gateway opens the payment URL in the web flow without the activity
                    // check or the loader.
                    PaymentGatewayIds.MOBIKWIK -> {
                        WebPaymentHelper.launch(
                            activity,
                            submitResponse?.paymentUrl
                        )
                    }
                    else -> { }
                }
            }
            else -> {
            }
        }
    }

    private var isProcessing: Boolean? = false

    // Records a bank chosen straight from the list and submits at once through the continue
    // button, which ends in the netbanking branch of submitSelectedPayment using this bank.
    override fun onBankClicked(paymentOptionsOrBankLayout: View, item: PaymentOptionItem, position: Int, activeBank: ActiveBanks) {
        selectedOption = item
        selectedBank = activeBank
        currentPaymentMode = PaymentModes.netbanking
        paymentController.setSelectedOption(item)
        paymentController.refreshOptions(item)
        backgroundLayout?.callOnClick()

        AnalyticsClient.track(
            AnalyticsTriggers.SelectedPaymodeNetbankClicked, AnalyticsProps
            .create()
            .setPage("pre_request_payment")
            .setPosition(0)
            .setSubPosition(0)
            .setSectionItem("netbank", selectedBank?.paymentMethod)
            .setCategory(activityModel?.categoryKey!!)
        )
    }

    /** Returns whether the first stored entry with the card payment mode is titled Dortarix. */
    fun isStoredCardOnDortarix(): Boolean {
        // optionList is force-unwrapped, so this needs the options to have loaded.
        optionList!!.forEach {
            if (it is StoredCard && it.paymentMode?.trim()
                    .equals("card", true)
            ) {
                // Only the first card-mode StoredCard decides the result, so later card entries
                // are never checked. Both comparisons trim and ignore case, so " dortarix " matches.
                return it.title?.trim()
                    .equals("Dortarix", true)
            }
        }
        return false
    }

    // The second argument reaches submitNewCard as its pay-later flag on both paths.
    override fun onAddCardSubmitted(card: AddCard, isOneClickEnabled: Boolean) {
        if (creditApplied == true) {
            // The card flow resumes once the payment action response arrives
            paymentActionListener = object : PaymentActionCallback {
                override fun onActionResponse(paymentActionResponseBaseModel: PaymentActionResponseBaseModel) {
                    forwardAddCard(card, isOneClickEnabled)
                }

                override fun onNetworkStatus(status: NetworkStatus) {
                }
            }
            // UCSharedPrefs and PreferenceUtil are both names for the same PrefsUtil, so the same
            // stored keys are read.
            paymentController.requestPaymentAction(
                    UCSharedPrefs.getBoolean("credit_applied", true), UCSharedPrefs.getString("coupon_code", ""),
                    card.paymentMode!!, null, null, null,
                    couponApplied = !UCSharedPrefs.getString("coupon_code", "").equals(""),
                    preOrPostRequestId = activityModel?.preOrPostRequestId!!
            )
        } else {
            submitNewCard(card, isOneClickEnabled)
        }
    }

    // Opens the auto-pay card change sheet for a stored card. When credits are applied, a request
    // carrying the card's bank, BIN and offer code goes first.
    override fun onStoredCardClicked(cardModel: StoredCard) {
        if (creditApplied == true) {
            // The dialog is shown once the payment action response arrives
            paymentActionListener = object : PaymentActionCallback {
                override fun onActionResponse(paymentActionResponseBaseModel: PaymentActionResponseBaseModel) {
                    val dialog = ChangeAutoPayCardsBottomSheetDialog.newInstance(
                            cardModel, couponCode, paymentSummaries,
                            paymentController.getTnCLiveData().value
                    )
                    dialog.show(
                            supportFragmentManager,
                            "ChangeAutoPayCardsBottomSheetDialogs"
                    )
                    // The sheet reports back to this activity through the listener set after show.
                    dialog.setListener(this@PaymentOptionsActivity)
                }

                override fun onNetworkStatus(status: NetworkStatus) {
                }
            }
            paymentController.requestPaymentAction(
                    UCSharedPrefs.getBoolean("credit_applied", true), UCSharedPrefs.getString("coupon_code", ""),
                    cardModel.paymentMode!!, cardModel.storedCard?.issuingBank,
                    cardModel.storedCard?.cardBin, cardModel.storedCard?.offerCode,
                    couponApplied = !UCSharedPrefs.getString("coupon_code", "")
                        .equals(""), preOrPostRequestId = activityModel?.preOrPostRequestId!!
            )
        } else {
            val dialog = ChangeAutoPayCardsBottomSheetDialog.newInstance(
                    cardModel, couponCode,
                    paymentSummaries, paymentController.getTnCLiveData().value
            )
            dialog.show(supportFragmentManager, "ChangeAutoPayCardsBottomSheetDialogs")
            dialog.setListener(this)
        }
    }

    // Builds the final payment request for the current selection. A zero amount is settled as
    // cash. Otherwise each mode checks its instrument and calls initiatePayment,
    // initiateCardPayment or startDefaultPayment with the stored coupon, the summaries and a
    // method code such as CC, NB, wallet, upi or app_pay. Many arguments are force-unwrapped,
    // including the mode key and paymentSummaries.
    fun startPayment2() {
        // Nothing left to pay: settle it as a cash payment
        if (amount == 0.0) {
            // The mode becomes cash and the method code CASH, and paymentSummaries is
            // force-unwrapped.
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
                PaymentModes.card -> {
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
                    // Without loaded options, no card payment is sent.
                    if (optionList == null) return
                    if (selectedOption != null && selectedOption is StoredCard) {
                        // Example: a stored card with payLater true pays as
                        // pay_later_with_auto_pay in mode cod. Otherwise the key falls back to
                        // paymentModeKey and the mode stays as it is.
                        val isPayLaterWithAutoPay = if ((selectedOption as StoredCard).storedCard != null) {
                            if ((selectedOption as StoredCard).payLater == true)
                                Pair(PaymentModes.pay_later_with_auto_pay.toString(), PaymentModes.cod) else
                                Pair(null, currentPaymentMode)
                        } else Pair(null, currentPaymentMode)

                        // The auto pay request carries the user's auto pay choice when the card
                        // has an auto pay config; otherwise none is sent.
                        val autoPayConfig = if ((selectedOption as StoredCard).storedCard != null &&
                            (selectedOption as StoredCard).storedCard?.autoPayConfig != null
                        ) {
                            AutoPayRequest(
                                selectedOption.let { (selectedOption as StoredCard).storedCard
                                    .let { it?.autoPayConfig
                                        .let { it?.userSelectedAutoPay } } })
                        } else null

                        val doAuthForAutoPay = (selectedOption as StoredCard).storedCard?.doAuthForAutoPay

                        // The gateway title is checked before creditFlag, so a stored card titled
                        // "Dortarix" (case-insensitive, trimmed) always goes through initiatePayment
                        // without a card token, whatever creditFlag holds.
                        if ((selectedOption as StoredCard).title?.trim().equals("Dortarix", ignoreCase = true)) {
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
                        // With creditFlag true, the stored card is paid with its card token and
                        // the true flag after it.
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

                        // Otherwise initiateCardPayment receives the whole stored card, which is
                        // force-unwrapped together with its issuing bank and BIN.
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
                        var isPayLaterWithAutoPay =
                            if (selectedCard != null && selectedCard!!.toDoPayLater == true)
                                Pair(PaymentModes.pay_later_with_auto_pay.toString(), PaymentModes.cod)
                            else Pair(null, currentPaymentMode)

                        val autoPayConfig = if (selectedCard != null && selectedCard!!.autoPayConfig != null)
                            AutoPayRequest(selectedCard.let { selectedCard.let { it?.autoPayConfig
                                    .let { it?.userSelectedAutoPay } } }) else null
                        // No auth-for-auto-pay value is sent for new cards.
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
                                // With creditFlag true, the new card is paid with its card token.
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
                    return
                }
                PaymentModes.netbanking -> {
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
                    // Without a selected bank, netbanking sends nothing.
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
                PaymentModes.wallet -> {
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
                    // A wallet with no options sends nothing. Otherwise its gateway id, ucCode and
                    // offer code go out with the wallet method code.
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
                    // Each UPI kind sends its own gateway id, and only the app kind adds the
                    // selected app's codes. creditApplied fills a slot that the other modes leave
                    // null.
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
                        // Any other UPI selection sends nothing.
                        return
                    }

                }
                PaymentModes.pay_with_app -> {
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
                    // App payment sends its gateway id with the app_pay method code.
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
                PaymentModes.online_after_service -> {
                    // Pay after service and cash on delivery both go to startDefaultPayment with
                    // the mode key.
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

    // Has the same shape as PaymentActionCallback but is not a subtype of it, so an ActionListener
    // cannot be stored in paymentActionListener.
    interface ActionListener {
        fun onActionResponse(paymentActionResponse: PaymentActionResponseBaseModel)
        fun onNetworkStatus(networkStatus: NetworkStatus)
    }

    // getPaymentController reads through this public reference. Replacing it changes the
    // controller that observeViewModel uses, while direct uses of paymentController keep the
    // lazily built one.
    @JvmField
    var paymentControllerRef : Lazy<PaymentController>? = lazy { paymentController }

    override fun onPaymentFinished() {

    }

    // Shows or dismisses the progress bar. Before initViews creates it, calls have no effect.
    fun setLoading(flag: Boolean) {
        if (this.progressBar != null) {
            if (flag) {
                this.progressBar?.show(this, false)
            } else {
                this.progressBar?.dismissIfShowing(this)
            }
        }
    }

    // Looks a view up once and caches it by id. A lookup that returns null is stored, but the null
    // check retries it on the next call. The cache is never cleared, so it relies on the content
    // view staying the one set in onCreate.
    fun getCachedView(id: Int): View? {
        if (this.extraParams == null) {
            this.extraParams = HashMap<Int, View?>()
        }

        var v = this.extraParams!![id]
        if (v == null) {
            v = this.findViewById<View>(id)
            this.extraParams!![id] = v
        }
        return v
    }

    // Force-unwraps paymentControllerRef and builds the controller on the first call.
    fun getPaymentController(): PaymentController {
        return paymentControllerRef!!.value
    }

    // region members the screen calls under these names
    private val paymentViewModel: PaymentController get() = paymentController

    // These are aliases of paymentController under the names several callbacks use.
    private val paymentOptionViewModel: PaymentController get() = paymentController

    // A property named paymentModeKey would compile to a getter that clashes with the
    // getPaymentModeKey function, so its JVM getter is renamed.
    @get:JvmName("paymentModeKeyValue")
    private val paymentModeKey: String? get() = getPaymentModeKey()

    // Reads couponCode, which onOptionClick force-unwraps.
    private val selectedCouponCode: String? get() = couponCode

    // Other NetworkStatus values are ignored.
    fun forwardNetworkStatus(status: NetworkStatus) {
        if (status is PaymentNetworkStatus) handleNetworkStatus(status)
    }

    // Opens the bank list with the given coupon code.
    fun forwardCouponCode(couponCode: String) = openNetbankingBanks(couponCode)

    fun forwardAddCard(card: AddCard, isOneClickEnabled: Boolean) = submitNewCard(card, isOneClickEnabled)

    // Reports an outcome that has no submit response.
    fun trackPaymentEvent(status: String, hasError: Boolean, errorMessage: String?, json: JSONObject?, rawResponse: String?) =
        onPaymentResult(status, hasError, errorMessage, json, rawResponse, null)

    fun proceedToPayment() = submitSelectedPayment()

    // Same as proceedToPayment, since both go to submitSelectedPayment.
    fun submitPayment2() = submitSelectedPayment()

    // Goes straight to startPayment2 and skips the submit request that submitSelectedPayment
    // sends.
    fun payWithNewCard() = startPayment2()

    fun refreshPayments() = paymentController.fetchPaymentOptions()

    fun navigateForAddCardResult(addCard: AddCard, payLater: Boolean) = submitNewCard(addCard, payLater)

    // Same as a list tap on the option.
    fun selectOption(data: PaymentOption) = onPaymentOptionSelected(data)

    /** A saved card pays once its CVV is entered. */
    fun isCvvRequired(): Boolean = (selectedOption as? StoredCard)?.storedCard?.cvv.isNullOrEmpty()

    // The interface's progress request maps onto the same loader.
    override fun showProgress(show: Boolean) = setLoading(show)

    fun showLoading() = setLoading(true)

    fun hideLoading() = setLoading(false)

    fun hideProgress() = setLoading(false)

    /** The options list's completed layout ends the bind step of the page trace. */
    inner class OptionsLayoutCallback : ListScrollListener {
        // Called by the list's layout manager once a layout completes.
        override fun onCompleted() {
            PageTracer.endTrace(PageTraceInfo.BIND)
        }
    }
    // endregion
}

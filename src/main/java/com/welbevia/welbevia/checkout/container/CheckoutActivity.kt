/*
 * Runs the checkout flow. It asks CheckoutActivityViewModel to perform INIT and NEXT actions, and
 * each response on checkoutResponseLiveData picks the next step: a summary or scheduler fragment
 * in the checkout_fragment container, or an outside flow such as payment options, the request
 * screen or the subscription web view. Fragments call back through the interfaces this activity
 * implements, which drive the bottom checkout button, payment strip, T&C view and info strip. The
 * chosen payment option, slot and address stay in fields so a slot submission can resume after a
 * CVV dialog, a wallet eligibility check or wallet linking. Payment runs through
 * PaymentOptionsViewModel and DortarixManager, whose results return as request codes in
 * onActivityResult and end in onPaymentResult.
 */
package com.welbevia.welbevia.checkout.container

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade
import com.welbevia.analytics_client.ucanalytics.AnalyticsContext
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.ucutils.DialogUtils
import com.welbevia.welbevia.checkout.CheckoutNavigator
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.checkout.bridge.CheckoutBridge
import com.welbevia.welbevia.checkout.bridge.CheckoutBridgeCallback
import com.welbevia.welbevia.checkout.offers.models.ConsentData
import com.welbevia.welbevia.checkout.network.ConsentUpdateRequest
import com.welbevia.welbevia.checkout.scheduler.SchedulerEntityNew
import com.welbevia.welbevia.checkout.scheduler.SchedulerFragment
import com.welbevia.welbevia.checkout.scheduler.helpers.SlotSelectionStore
import com.welbevia.welbevia.checkout.scheduler.slots.SelectedSlotsHolder
import com.welbevia.welbevia.checkout.summary.CheckoutPopupDialog
import com.welbevia.welbevia.checkout.summary.CheckoutSummaryCallback
import com.welbevia.welbevia.checkout.summary.CheckoutSummaryFragment
import com.welbevia.welbevia.checkout.summary.helpers.CheckoutActionType
import com.welbevia.welbevia.checkout.summary.models.request.AddressActionData
import com.welbevia.welbevia.checkout.summary.models.request.CheckoutActionRequest
import com.welbevia.welbevia.checkout.summary.models.request.SchedulerActionRequest
import com.welbevia.welbevia.checkout.summary.models.request.SchedulerNextData
import com.welbevia.welbevia.checkout.summary.models.request.SlotIdentifier
import com.welbevia.welbevia.checkout.summary.models.request.SlotTiming
import com.welbevia.welbevia.checkout.summary.models.response.NextCta
import com.welbevia.welbevia.checkout.summary.models.response.Popup
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.CheckoutInitOrNextResponseModel
import com.welbevia.welbevia.compass.address.AddressLocationFetcher
import com.welbevia.welbevia.compass.locationselection.CountriesData
import com.welbevia.welbevia.login.callbacks.LoginCallback
import com.welbevia.welbevia.login.fragments.OtpFragment
import com.welbevia.welbevia.payments.PaymentGatewayIds
import com.welbevia.welbevia.payments.PaymentsHelper
import com.welbevia.welbevia.payments.WalletManager
import com.welbevia.welbevia.payments.callbacks.PaymentCallback
import com.welbevia.welbevia.payments.models.CardUtil
import com.welbevia.welbevia.payments.models.CardsHelper
import com.welbevia.welbevia.payments.dialogs.CvvDialogFragment
import com.welbevia.welbevia.payments.dialogs.PaymentStatusBanner
import com.welbevia.welbevia.payments.dialogs.callbacks.CvvDialogCallback
import com.welbevia.welbevia.payments.dortarix.DortarixManager
import com.welbevia.welbevia.payments.models.DortarixToken
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.options.PaymentOptionsEvent
import com.welbevia.welbevia.payments.options.PaymentOptionsViewModel
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentDisplayModel
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsCoreTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.models.TnCModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options
import com.welbevia.welbevia.payments.paymentsnew.response.CardsModel
import com.welbevia.welbevia.payments.paymentsnew.response.CodModel
import com.welbevia.welbevia.payments.paymentsnew.response.NetbankingModel
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.paymentsnew.response.UpiModel
import com.welbevia.welbevia.payments.paymentsnew.response.WalletModel
import com.welbevia.welbevia.payments.paymentsnew.widgets.TnCView
import com.welbevia.welbevia.payments.redirect.CardPaymentRedirectHelper
import com.welbevia.welbevia.payments.redirect.WalletResultContract
import com.welbevia.welbevia.payments.session.PaymentSession
import com.welbevia.welbevia.payments.session.handlers.CheckoutPaymentResultHandler
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationActivity
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationModel
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationResultIntentModel
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingResultIntentModel
import com.welbevia.welbevia.ucaddress.AddressEntityNew
import com.welbevia.welbevia.ucshared.CodeUtil as CommonUtils
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.ucshared.callbacks.PaymentUiCallback
import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.common.RNRoutes
import com.welbevia.welbevia.ucshared.payment.split_dialog.PaymentSummarySplitDialog as PaymentSplitDialog
import com.welbevia.welbevia.ucshared.location.LocationScreenResult
import com.welbevia.welbevia.ucshared.log.UcSharedLogger as Logger
import com.welbevia.welbevia.ucshared.models.PaymentSplitDialogModel
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit
import com.welbevia.welbevia.ucshared.models.SlotModel
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.UserDetail
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionWebResponse
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionWebStartPage
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder
import com.welbevia.welbevia.ucshared.performance.PerformanceTracerHelper
import com.welbevia.welbevia.ucshared.performance.TraceableScreen
import com.welbevia.welbevia.ucshared.toast.ToastManager
import com.welbevia.welbevia.ucshared.utils.PrefsUtil as PreferenceUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.CheckoutButtonView
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

/**
 * categoryKey is set only when a summary fragment is built or the subscription flow starts.
 * applyCoupon, applyGiftCard, the popup's fallback exit and the create-request observer all read
 * it with !!, so they need one of those steps to have run first.
 */
class CheckoutActivity : BaseActivity(), CheckoutSummaryCallback, CheckoutBridgeCallback,
    CheckoutButtonView.CheckoutButtonViewClickListener, AddressLocationFetcher.Callback, LoginCallback,
    PaymentUiCallback, TraceableScreen, CvvDialogCallback, PaymentCallback, PaymentStatusBanner.Listener {

    /*
     * Model Parsing requirements
     */
    private var checkoutJson: JSONObject? = null

    /*
     * Presentation Requirements
     */
    private lateinit var checkoutFragmentContainer: FrameLayout
    /**
     * Nullable and always reached through ?. here. Its click listener is replaced or cleared by
     * setCheckoutButtonState and setCheckoutButtonActive, so whether a tap reaches
     * onCheckoutButtonClicked depends on the last of those calls.
     */
    private var checkoutButton: CheckoutButtonView? = null
    /**
     * Filled by showTnc from the T&C model that comes with the payment section. Its spinner is
     * driven separately through setTncLoading.
     */
    private lateinit var tncView: TnCView
    /**
     * Full-screen loader used by setLoading. Hiding it also clears the window's not-touchable
     * flag.
     */
    private var progressBar: UcAnimationProgressBar? = null
    private var noInternetView: NoInternetView? = null
    private var messageContainer: FrameLayout? = null
    /**
     * Payment loader overlay. showPaymentLoader fades it in only while isPaymentEnabled is true.
     * hidePaymentLoader and disableCheckout hide it.
     */
    private var loaderContainer: FrameLayout? = null
    private lateinit var bottomInfoStrip: LinearLayout
    private var fadeInAnimation: Animation? = null
    /**
     * Time of the last checkout click that was passed on to the bridge. onCheckoutButtonClicked
     * compares new clicks against it.
     */
    private var lastClickTime: Long = 0

    //Load payment section
    private var primaryLabel: UCTextView? = null
    private var secondaryLabel: UCTextView? = null
    private var detailsLink: UCTextView? = null
    private var paymentIcon: CachedImageView? = null

    //Load bottom info strip
    private lateinit var bottomInfoStripImage: CachedImageView
    private lateinit var bottomInfoStripText: UCTextView

    /*
     * Configuration requirements
     */
    private var categoryKey: String? = null

    /*
     * Payment Requirement
     */
    private var selectedPaymentOption: PaymentsItemBaseModel? = null
    /**
     * Visible split rows from the last setupPaymentSection call, with hidden rows removed.
     * showPaymentSummary opens the split dialog only when this list is non-empty.
     */
    private var splitPaymentSummaries: ArrayList<PaymentSummarySplit>? = null
    /**
     * Becomes submitSlotSelection's skipPreAuth as its negation: false here sends skipPreAuth =
     * true. bindPaymentOption resets it on each bind, and the wallet-ineligible dialog sets it to
     * false.
     */
    private var isPaymentEnabled = true
    /**
     * Request code for the native payment options screen. A RESULT_OK under this code refreshes
     * the scheduler's slots.
     */
    private val checkoutRequestCode = 131
    /**
     * Created on the first findViewCached call and filled one view id at a time.
     */
    private var viewIdCache: HashMap<Int, View>? = null

    /*
     * Scheduler Requirement
     */
    private var selectedSlot: SlotModel? = null
    /**
     * Kept with selectedSlot and selectedAddress so the 602 and 603 results and onCvvEntered can
     * resubmit the same slot later.
     */
    private var selectedSlotId: String? = null
    private var selectedAddress: UcAddress? = null

    /*
     * Subscription requirement
     */
    private var subscriptionDetails: SubscriptionDetailsModel? = null
    /**
     * True from launchSubscriptionFlow until result 103 arrives. It is saved in
     * onSaveInstanceState, so a recreated activity skips its INIT action while the subscription
     * screen is still open.
     */
    private var subscriptionResultPending = false

    /*
     * Vm initialization
     */
    private val viewModelFactory by lazy { CheckoutActivityViewModelFactory() }

    /**
     * Built lazily through ViewModelProvider with this activity as owner, so the same instance
     * survives configuration changes. onCreate touches it first, before any view is bound.
     */
    private val checkoutViewModel by lazy {
        val provider = ViewModelProvider(this, viewModelFactory)
        provider.get(CheckoutActivityViewModel::class.java)
    }

    /**
     * The factory gets the payments config for this context. Wallet checks, create and submit
     * requests, payment status and the redirect URL all arrive through this model's LiveData.
     */
    private val paymentsViewModel by lazy {
        val paymentsDependencyProvider =
            PaymentOptionsViewModel.Factory(PaymentsHelper.getPaymentsConfig(this))
        val provider = ViewModelProvider(
            this, paymentsDependencyProvider )
        provider.get(PaymentOptionsViewModel::class.java)
    }

    /**
     * Fragment tag for the payment split dialog that showPaymentSummary adds.
     */
    private val splitFragmentTag = "summary_split_fragment"
    /**
     * Logged as the bank code when a UPI app, rather than a saved VPA, is preselected.
     */
    private val vpaCollectTag = "collect_vpa"

    /**
     * Called when the activity is created. The order matters: the view model gets the launch
     * parcel before initViews, because initViews reads projectName from it. Observers are attached
     * before the INIT action so its response is handled. Subscription state is read from the saved
     * bundle afterwards to decide whether INIT should run at all.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenTracker.setCurrentScreen(AnalyticsContext.CHECKOUT)
        val tracer = PerformanceTracerHelper
        tracer.beginTrace(
            PageTraceInfo.INIT
        )
        // Passes null instead of savedInstanceState, so the base class receives no saved state.
        // The subscription fields are restored by hand further down.
        super.onCreate(null)
        setContentView(R.layout.uc_checkout_activity)
        setToolbar(findViewCached(R.id.toolbar) as Toolbar)
        // Reads the "data" parcelable from the launching intent. Everything in
        // checkoutActivityModel (category key, project name, pre-request id) comes from this call.
        checkoutViewModel.init(intent.getParcelableExtra("data"))
        initViews()
        observeViewModels()
        tracer.endTrace(
            PageTraceInfo.INIT
        )
        subscriptionDetails = savedInstanceState?.getParcelable<SubscriptionDetailsModel>("subscription_data") as? SubscriptionDetailsModel
        subscriptionResultPending = savedInstanceState?.getBoolean("subscription_result", false) ?: false
        // If a subscription result is still pending, the 103 result rebuilds the screen through
        // restoreCheckoutFragment instead of a fresh INIT.
        if (!subscriptionResultPending) {
            checkoutViewModel.performAction(
                CheckoutActionType.INIT,
                CheckoutScreenName.NONE,
                CheckoutActionRequest(CheckoutActionType.INIT.key)
            )
        }
        // Registers this activity with the bridge. onCheckoutButtonClicked and exitCheckout later
        // reach it through CheckoutBridge.getInstance().
        CheckoutBridge.register(this)
        DortarixManager.init(applicationContext)
    }

    override fun onStart() {
        super.onStart();
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the slot choices kept in SlotSelectionStore once this activity goes away.
        SlotSelectionStore.clear()
    }

    override fun onResume() {
        super.onResume()
        // Sets the analytics screen again on resume, because screens opened from here may change
        // the current screen while they are in front.
        ScreenTracker.setCurrentScreen(AnalyticsContext.CHECKOUT)
    }

    /**
     * Binds the views once from uc_checkout_activity. The payment loader starts hidden, and the
     * no-internet view's refresh button replays the last action.
     */
    private fun initViews() {
        progressBar = UcAnimationProgressBar(this);
        // The checkout button starts with this activity as its click listener. Later calls may
        // clear or replace it.
        checkoutButton = findViewById(R.id.checkout_button) as CheckoutButtonView;
        tncView = findViewById(R.id.tnc_strip)
        bottomInfoStrip = findViewById(R.id.bottom_info_strip)
        bottomInfoStripImage = findViewById(R.id.bottom_info_strip_image)
        bottomInfoStripText = findViewById(R.id.bottom_info_strip_text)
        messageContainer = findViewById(R.id.checkout_message_frame);
        checkoutButton?.setCheckoutButtonViewClickListener(this)
        (findViewCached(R.id.toolbar_title) as UCTextView).text =
            checkoutViewModel.checkoutActivityModel.projectName
        checkoutFragmentContainer = findViewById(R.id.checkout_fragment)
        noInternetView = findViewById(R.id.no_internet_view)
        primaryLabel = findViewById(R.id.payment_primary_label)
        paymentIcon = findViewById(R.id.payment_option_icon)
        secondaryLabel = findViewById(R.id.payment_secondary_label)
        detailsLink = findViewById(R.id.payment_details_link)
        // Kept and reused by showPaymentLoader as the overlay's fade-in animation.
        fadeInAnimation =
            AnimationUtils.loadAnimation(this@CheckoutActivity, R.anim.fade_in)
        loaderContainer = findViewById(R.id.loaderContainer)
        loaderContainer?.visibility = View.GONE
        noInternetView?.refreshClickListener = (object : NoInternetView.RefreshClickListener {
            override fun onRefresh() {
                retryCheckoutInit()
            }
        })
    }

    /**
     * Repeats whatever action the view model last performed, with the same screen and request
     * data. Before any action has been recorded, it falls back to INIT. Used by the no-internet
     * refresh and after location permission is granted.
     */
    private fun retryCheckoutInit() {
        if (checkoutViewModel.lastActionType != null) {
            checkoutViewModel.performAction(checkoutViewModel.lastActionType!!, checkoutViewModel.lastScreenName, checkoutViewModel.lastActionData)
        } else {
            checkoutViewModel.performAction(CheckoutActionType.INIT, CheckoutScreenName.NONE, CheckoutActionRequest(CheckoutActionType.INIT.key))
        }
    }

    /**
     * Connects LiveData from both view models to UI work. Payment submission runs in this order:
     * the create-request response sets up the session, then submits the payment. The submit
     * response picks a gateway. Payment status failures show a banner, and the wallet eligibility
     * result either continues the slot submission or asks the user.
     */
    private fun observeViewModels() {

        paymentsViewModel.paymentEvents.observe(this, Observer {
            when (it) {
                is PaymentOptionsEvent.WalletCheck -> {
                    if (WalletManager.isWalletReady(
                            this,
                            null,
                            false,
                            paymentsViewModel.walletStatus
                        )
                    ) {
                        paymentsViewModel.proceedWithWallet()
                    } else {
                        showWalletStatusDialog(paymentsViewModel.walletStatus?.message)
                    }
                }
                else -> { }
            }
        })

        // The fragment or flow is chosen first. Only afterwards is checkoutJson replaced with the
        // new response's cjData, which may be null.
        checkoutViewModel.checkoutResponseLiveData.observe(this, Observer {
            it?.let {
                navigateToScreen(it)
                checkoutJson = it.checkoutResponse.nextScreen.screenData?.cjData
            }
        })
        checkoutViewModel.loadingState.observe(this, Observer<Boolean> { this.setLoading(it ?: false) })
        checkoutViewModel.schedulerError.observe(this, Observer {
            showSchedulerErrorDialog(it)
        })
        checkoutViewModel.buttonLoaderState.observe(this, Observer<Boolean> { this.setButtonLoaderVisible(it ?: false) })
        checkoutViewModel.noInternetState.observe(this, Observer<Boolean> { this.setNoInternetVisible(it ?: false) })
        checkoutViewModel.paymentSubmitResponse.observe(this, Observer {
            it?.let {
                handlePaymentSubmitResponse(it)
            }
        })
        // Any non-null validation result is passed to the summary fragment. The hard cast means
        // this assumes the summary fragment is the one showing.
        checkoutViewModel.couponValidation.observe(this, Observer {
            it?.also {
                (supportFragmentManager.findFragmentById(R.id.checkout_fragment) as CheckoutSummaryFragment).onCouponValidated()
            }
        })
        // A redirect URL opens in a web page and this activity finishes straight after.
        paymentsViewModel.redirectUrl.observe(this, Observer { it?.also {
            PaymentsHelper.openWebPage(this, it, true);
            finish()
        } })
        paymentsViewModel.paymentStatus.observe(this, Observer { it?.also { handlePaymentStatus(it) } })
        // Handles the create-request response, for example after payByCash. A session is created
        // for the new request id and initialised before the activity model, submit response and
        // final submitPayment call are set. categoryKey and selectedGatewayId are read with !!, so
        // both must already be set.
        paymentsViewModel.createRequestResponse.observe(this, Observer {
            it?.let {
                sendPaymentsRequest(it.requestId)
                paymentsViewModel.initPaymentSession()
                paymentsViewModel.setPaymentsActivityModel(PaymentsActivityModel(it.requestId,0.0,null, null,categoryKey!!, checkoutViewModel.giftCardContext))
                paymentsViewModel.setSubmitResponse(it)
                paymentsViewModel.submitPayment(it.paymentId, it.requestId, checkoutViewModel.selectedGatewayId!!, it.transactionId, it.userSubscriptionId, it.carePackageId, it.userVoucherId, it.paymentChecksum)
            }
        })
        paymentsViewModel.loaderState.observe(this, Observer<Boolean> { this.setButtonLoaderVisible(it ?: false) })

        // Fires after checkWalletEligibility, which is started from onSlotSelected. If the
        // preselected option is eligible, the stored slot is submitted with payment. If not, the
        // loader is dropped and the ineligible dialog lets the user continue without it.
        paymentsViewModel.eligibilityResponse.observe(this, Observer {
            if (paymentsViewModel.isEligible(selectedPaymentOption)) {
                submitSlotSelection()
            } else {
                setLoading(false)
                showWalletErrorDialog()
            }
        })
    }

    /**
     * Called by the hosted fragment whenever payment data changes. The main label shows
     * amountToPay. The secondary label reads "place request" when amountToBePaid is exactly 0.0
     * and "proceed to pay" otherwise. The split rows are rebuilt, and the option is bound, which
     * also decides isPaymentEnabled. The details link opens payment options only when
     * areAllSplitAmountsZero is true.
     */
    override fun setupPaymentSection(amountToPay: String, list: List<PaymentSummarySplit>?, areAllSplitAmountsZero: Boolean, paymentOption: PaymentsItemBaseModel?, paymentDisplayModel: PaymentDisplayModel?, amountToBePaid: Double?, tncModel: TnCModel?, canEditPaymentOptions: Boolean) {
        // A non-null split list hides the bottom info strip. With a null list the strip is left as
        // it is.
        list?.let { showInfoStrip(null) }
        checkoutButton?.enable()
        checkoutButton?.setButtonText(CheckoutButtonView.CheckoutButtonGravity.COLUMN, amountToPay)
        if (amountToBePaid != null && amountToBePaid == 0.0) {
            checkoutButton?.setSecondaryButton(
                areAllSplitAmountsZero,
                getString(R.string.place_request)
            )
        } else {
            checkoutButton?.setSecondaryButton(areAllSplitAmountsZero, getString(R.string.proceed_to_pay))
        }
        checkoutButton?.setSecondCheckoutButtonViewClickListener(this)
        selectedPaymentOption = paymentOption
        splitPaymentSummaries = ArrayList()
        // Only rows whose isHidden is false are kept. For example, rows A (visible), B (hidden)
        // and C (visible) give [A, C].
        list?.forEach { if (!it.isHidden) splitPaymentSummaries?.add(it) }
        bindPaymentOption(paymentOption, paymentDisplayModel);
        showTnc(tncModel);
        checkoutViewModel.setPaymentOptionsEditable(canEditPaymentOptions)
        if (areAllSplitAmountsZero) {
            detailsLink?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openPaymentOptions()
                }

            })
        } else {
            detailsLink?.setOnClickListener(null)
        }
        // A null amount keeps the amount set earlier. That stored amount is reused by wallet
        // eligibility, wallet confirmation and the payment options launch.
        amountToBePaid?.also { paymentsViewModel.amountToPay = it }
    }

    /**
     * Stores the address on the view model and locally, then moves on from the ADDRESS screen with
     * a NEXT action carrying that address.
     */
    override fun onAddressSelected(address: UcAddress?) {
        checkoutViewModel.setSelectedAddress(address)
        selectedAddress = address
        checkoutViewModel.performAction(
            CheckoutActionType.NEXT,
            CheckoutScreenName.ADDRESS,
            CheckoutActionRequest(
                CheckoutActionType.NEXT.key,
                AddressActionData(false, address)
            )
        )
    }

    /**
     * Shows the icon for the preselected option, sets the gateway id and logs the preselection,
     * always from the first entry of the option's list. isPaymentEnabled starts true when both
     * arguments are non-null and is false otherwise. The wallet and UPI branches can switch it
     * back off.
     */
    private fun bindPaymentOption(
        item: PaymentsItemBaseModel?,
        paymentDisplayModel: PaymentDisplayModel?
    ) {
        if (paymentDisplayModel != null && item != null) {
            isPaymentEnabled = true
            //Show logo, payment header and payment subtext;
            when {
                (item.key == PaymentModes.wallet.value) -> {
                    val walletModel = item as WalletModel
                    CommonUtils.setImage(
                        paymentIcon,
                        walletModel.paymentOptionKeyData!!.optionsArrayList!![0].pgImageUrl
                    )
                    checkoutViewModel.selectedGatewayId = walletModel.paymentOptionKeyData?.optionsArrayList?.get(0)?.gatewayId
                    logPaymentModePreselection(
                        PaymentModes.wallet.value,
                        walletModel.paymentOptionKeyData?.optionsArrayList?.get(0)?.ucCode ?: ""
                    )
                    // An unlinked wallet on a gateway other than CHECKOUT_APM disables payment and
                    // hides the loader. The slot is then submitted with skipPreAuth = true.
                    if (isPaymentOptionSelectable(walletModel.paymentOptionKeyData?.optionsArrayList?.get(0))) {
                        isPaymentEnabled = false
                        hidePaymentLoader()
                    }
                }

                (item.key == PaymentModes.card.value) -> {
                    val cardsModel = item as CardsModel
                    // The card icon comes from the brand of the first stored card's BIN.
                    val drawableVar = CardsHelper.getCardIcon(this, CardUtil.getCardBrand(cardsModel.paymentOptionKeyData!!.storedCardsArrayList!![0].cardBin))
                    paymentIcon?.setImageDrawable(drawableVar)
                    checkoutViewModel.selectedGatewayId = cardsModel.paymentOptionKeyData?.gatewayId
                    logPaymentModePreselection(
                        PaymentModes.card.value,
                        cardsModel.paymentOptionKeyData?.title ?: ""
                    )
                }

                (item.key == PaymentModes.upi.value) -> {
                    val upiModel = item as UpiModel
                    checkoutViewModel.selectedGatewayId = upiModel.paymentOptionKeyData?.gatewayId
                    // A saved VPA takes priority over UPI apps. If the saved VPA list exists and
                    // is non-empty, its first entry supplies the icon. Only otherwise is the first
                    // UPI app checked.
                    when {
                        (upiModel.paymentOptionKeyData!!.collectFlowModel != null && upiModel.paymentOptionKeyData!!.collectFlowModel!!.savedVpaList != null && upiModel.paymentOptionKeyData!!.collectFlowModel!!.savedVpaList!!.size > 0) -> {
                            CommonUtils.setUpiImage(
                                paymentIcon!!,
                                upiModel.paymentOptionKeyData!!.collectFlowModel!!.savedVpaList?.get(0)?.imagePath, null
                            );
                            logPaymentModePreselection(
                                upiModel.paymentOptionKeyData!!.paymentMode,
                                upiModel.paymentOptionKeyData!!.upiAppsArrayList?.get(0)?.ucCode ?: ""
                            )
                        }
                        (upiModel.paymentOptionKeyData!!.upiAppsArrayList != null && upiModel.paymentOptionKeyData!!.upiAppsArrayList!!.size > 0) -> {
                            try {
                                // When the first UPI app's package is installed, its launcher icon
                                // is shown and payment stays enabled. When it is missing, or has
                                // no package id, payment is disabled and the loader hidden.
                                if (upiModel.paymentOptionKeyData!!.upiAppsArrayList?.get(0)?.packageId != null && CommonUtils.isAppInstalled(
                                        upiModel.paymentOptionKeyData!!.upiAppsArrayList?.get(0)?.packageId!!
                                    )
                                ) {
                                    val applicationIcon =
                                        this@CheckoutActivity.packageManager.getApplicationIcon(
                                            upiModel.paymentOptionKeyData!!.upiAppsArrayList?.get(0)?.packageId
                                        )
                                    paymentIcon?.setImageDrawable(applicationIcon)
                                    isPaymentEnabled = true
                                } else {
                                    isPaymentEnabled = false
                                    hidePaymentLoader()
                                }
                                logPaymentModePreselection(upiModel.paymentOptionKeyData!!.paymentMode, vpaCollectTag)
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                (item.key == PaymentModes.netbanking.value) -> {
                    val netbankingModel = item as NetbankingModel
                    CommonUtils.setImage(
                        paymentIcon!!,
                        netbankingModel.paymentOptionKeyData!!.activeBanksArrayList!![0].image
                    )
                    checkoutViewModel.selectedGatewayId = netbankingModel.paymentOptionKeyData?.gatewayId
                    logPaymentModePreselection(
                        PaymentModes.netbanking.value,
                        netbankingModel.paymentOptionKeyData!!.activeBanksArrayList!![0].ibiboCode ?: ""
                    )
                }

                (item.key == PaymentModes.cod.value) -> {
                    // Cash on delivery only sets an icon. No gateway id is stored and no
                    // preselection event is logged.
                    val codModel = item as CodModel
                    CommonUtils.setImage(
                        paymentIcon!!,
                        codModel.paymentOptionKeyData!!.codOptions!![0].icon
                    )
                }
            }
            // Header and subtext are set, or their labels hidden, for any bound option, including
            // keys that match none of the branches above.
            CommonUtils.setOrHideText(paymentDisplayModel.paymentHeader, primaryLabel)
            CommonUtils.setOrHideText(paymentDisplayModel.paymentSubtext, secondaryLabel)
        } else {
            isPaymentEnabled = false
        }

    }

    /**
     * Sends the PaymentModePreselection event. The code is used both as the "bank_code" key and as
     * the event value, tagged with the launch category key.
     */
    fun logPaymentModePreselection(paymentMode: String, ucCode: String) {
                val triggers = AnalyticsTriggers.PaymentModePreselection
        val f1a = AnalyticsProps.create()
        f1a.setEventKey1("payment_mode", paymentMode)
        f1a.setEventKey2("bank_code", ucCode)
        f1a.setEventValue(ucCode)
        f1a.setEventPage(null)
        f1a.setCategoryKey(checkoutViewModel.checkoutActivityModel.categoryKey)
        AnalyticsFacade.dispatch(triggers, f1a)
    }

    private fun showTnc(tncModel: TnCModel?) {
        // A null model leaves the T&C view as it was.
        tncModel?.let { tncView.setProps(it) }
    }

    /**
     * Nothing is shown when the text is null. Otherwise the alert's button asks the scheduler
     * fragment to reload its slots.
     */
    private fun showSchedulerErrorDialog(applicableForReschedulingText: String?) {
        if (applicableForReschedulingText != null) {
            DialogUtils.showAlert(this, applicableForReschedulingText, getString(R.string.checkout_choose_another_date_time_text), rescheduleButtonClicked(this))
        }
    }

    private fun rescheduleButtonClicked(context: Context): DialogInterface.OnClickListener {
        return object: DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                // Runs only when the container still holds a SchedulerFragment. On any other
                // screen, tapping the button just closes the alert.
                supportFragmentManager.let { fm ->
                    if(fm.findFragmentById(R.id.checkout_fragment) is SchedulerFragment) {
                        (fm.findFragmentById(R.id.checkout_fragment) as SchedulerFragment).refreshSlots()

                    }
                }
            }
        }
    }

    /**
     * A null message falls back to the generic payments error. The OK button sets RESULT_OK with
     * the launching intent but does not finish the activity.
     */
    private fun showWalletStatusDialog(message: String?) {
        DialogUtils.showAlert(
            this,
            message ?: getString(com.welbevia.welbevia.payments.R.string.generic_error_message),
            getString(com.welbevia.welbevia.payments.R.string.okay),
            DialogInterface.OnClickListener { _, _ ->
                setResult(Activity.RESULT_OK, intent)
            }
        )
    }

    /**
     * The message is looked up in eligibilityMap by the payment method of the first wallet option.
     * A missing entry, or an option that is not a wallet, gives the default ineligible text. The
     * CTA turns payment off and submits the stored slot, so the booking goes ahead with
     * skipPreAuth = true.
     */
    private fun showWalletErrorDialog() {
        val eligibilityMap = paymentsViewModel.eligibilityMap
        val paymentMethod = (selectedPaymentOption as? WalletModel)?.paymentOptionKeyData?.optionsArrayList?.get(0)?.paymentMethod
        val message = eligibilityMap[paymentMethod]?.message ?: getString(R.string.wallet_ineligible_default_message)
        DialogUtils.showAlert(
            this,
            message,
            getString(R.string.wallet_ineligible_cta),
            DialogInterface.OnClickListener { _, _ ->
                setLoading(true)
                isPaymentEnabled = false
                submitSlotSelection()
                enableUserInteraction()
            }
        )
    }

    private fun handlePaymentStatus(status: String) {
        // Only "failure", "false" and "failed" count as failures; they reset payment state and
        // show the failure banner. Any other status, for example "success", is ignored here.
        if (!CommonUtils.isEmpty(status) && (status == "failure" || status == "false" || status == "failed")) {
            paymentsViewModel.resetPaymentState()
            PaymentStatusBanner(this, messageContainer, true, "").show()
        }
    }

    /**
     * Creates a cash-on-delivery request from the saved credit flag (default true) and coupon
     * code, for the request id of the last submit response. The create-request observer then takes
     * over.
     */
    override fun payByCash() {
        val currentPaymentMode = PaymentModes.cod
        paymentsViewModel.createRequest(
            PreferenceUtil.getBoolean("credit_applied", true),
            PreferenceUtil.getString("coupon_code", ""),
            currentPaymentMode.value,
            checkoutViewModel.submitResponse?.requestId
        )
    }

    /**
     * When the view model says a re-init is needed, INIT runs and the activity stays open.
     * Otherwise the summary fragment's result intent, or an empty one, gets the current
     * checkoutJson as "cjData" and is returned with result code 2 before finishing.
     */
    override fun closeCheckout(triggerSource: String) {
        if (checkoutViewModel.isReinitRequired()) {
            checkoutViewModel.performAction(
                CheckoutActionType.INIT,
                CheckoutScreenName.NONE,
                CheckoutActionRequest(CheckoutActionType.INIT.key)
            )
        } else {
            val summaryFragment = supportFragmentManager.findFragmentById(R.id.checkout_fragment) as? CheckoutSummaryFragment
            var output = summaryFragment?.getResultIntent()
            if (output == null) {
                output = Intent()
            }
            output.putExtra("cjData", checkoutJson?.toString())
            setResult(2, output)

            finish()
        }
    }

    override fun showPaymentLoader() {
        // Does nothing while payment is disabled, so an option that cannot be paid never shows the
        // loader.
        if (isPaymentEnabled) {
            loaderContainer?.visibility = View.VISIBLE
            loaderContainer?.animation = fadeInAnimation
        }
    }

    override fun hidePaymentLoader() {
        loaderContainer?.visibility = View.GONE
    }

    override fun onChangePaymentClicked() {
        openPaymentOptions()
    }

    /**
     * Chooses between the React Native payment options screen and the native one. The RN route
     * passes pre-request id, category key and amount under flow "PRE_REQUEST" and answers on
     * request code 146. The native route answers on checkoutRequestCode (131). onActivityResult
     * handles both codes.
     */
    private fun openPaymentOptions() {
        if (checkoutViewModel.isRnPaymentOptionsEnabled == true) {
            val data: Bundle = Bundle()
            data.putString("preRequestId", checkoutViewModel.checkoutActivityModel.preReqId)
            data.putString("categoryKey", checkoutViewModel.checkoutActivityModel.categoryKey)
            data.putDouble("amount", paymentsViewModel.amountToPay)
            val params = Bundle()
            params.putString("flow", "PRE_REQUEST")
            params.putBundle("params", data)
            // Request code 146 is matched in onActivityResult, where a "slotExpiry" result or a
            // missing bundle refreshes the scheduler slots.
            ReactNativeLauncher.launchForResult(this, RNRoutes.PAYMENT_OPTIONS.value, params, 146)
        } else {
            CheckoutNavigator.openPaymentOptions(
                checkoutViewModel.checkoutActivityModel.preReqId,
                checkoutViewModel.checkoutActivityModel.categoryKey,
                checkoutViewModel.giftCardContext,
                this,
                checkoutRequestCode
            )
        }
    }

    override fun setTncLoading(loadingState: Boolean) {
        tncView.setLoadingVisible(loadingState)
    }

    /**
     * Both views come from findViewCached. The progress is drawn on the checkout_parent root,
     * which must be a RelativeLayout.
     */
    override fun setButtonLoaderVisible(z: Boolean) {
        val root = findViewCached(R.id.checkout_parent) as RelativeLayout
        (findViewCached(R.id.checkout_button) as CheckoutButtonView)
            .also { if (z) it.showProgress(root) else it.hideProgress(root) }
    }

    override fun onUserDetailsFetched(responseModel: UserDetail) {

    }

    /**
     * Replaces the session with one for the given request id. The caller still has to call
     * initPaymentSession afterwards.
     */
    private fun sendPaymentsRequest(requestId: String?){
        paymentsViewModel.paymentSession = PaymentSession(this, PaymentsHelper.getPaymentsConfig(this), requestId, checkoutViewModel.giftCardContext, CheckoutPaymentResultHandler())
    }

    /**
     * Runs when the checkout view model's submit response arrives. It builds and initialises a
     * session for that request, then starts the gateway matching the selected option's key: UPI
     * 704, card 702, net banking 703, wallet 701. onActivityResult maps these same codes back to
     * handleDortarixResponse. A card with a redirect status, or a CHECKOUT_APM wallet, opens the
     * payment URL instead.
     */
    private fun handlePaymentSubmitResponse(submitOrCreateRequestModel: PaymentsSubmitOrCreateRequestResponseModel) {
        // Each branch checks that the weak reference still resolves before starting a payment. If
        // it is cleared, a generic error toast is shown.
        val activity = WeakReference<Activity>(this)
        paymentsViewModel.paymentSession = PaymentSession(
            this,
            PaymentsHelper.getPaymentsConfig(this),
            checkoutViewModel.submitResponse?.requestId,
            checkoutViewModel.giftCardContext,
            CheckoutPaymentResultHandler()
        )
        paymentsViewModel.initPaymentSession()
        paymentsViewModel.setPaymentsActivityModel(PaymentsActivityModel(checkoutViewModel.submitResponse?.requestId,0.0,null, null,checkoutViewModel.checkoutActivityModel.categoryKey, checkoutViewModel.giftCardContext))
        paymentsViewModel.setSubmitResponse(submitOrCreateRequestModel);
        var modelStr = selectedPaymentOption?.key;
        if (modelStr == PaymentOptionsCoreTemplateTypes.UPI.key) {
            if (activity.get() != null) {
                val upiModel = selectedPaymentOption as UpiModel
                val upiAppsProvider = upiModel.paymentOptionKeyData?.upiAppsArrayList?.get(0)
                val savedVpaProvider = upiModel.paymentOptionKeyData?.collectFlowModel?.savedVpaList?.get(0)
                setLoading(true)
                validateDortarixToken(submitOrCreateRequestModel.dortarixToken)
                // A UPI app starts an intent payment. Only when the option has no apps does the
                // first saved VPA start a collect payment. If both are missing, nothing starts
                // while the loader stays shown.
                upiAppsProvider?.also {
                    DortarixManager.startUpiIntentPayment(
                        activity.get()!!,
                        704,
                        submitOrCreateRequestModel.transactionId!!,
                        submitOrCreateRequestModel.endUrl!!,
                        submitOrCreateRequestModel.dortarixToken?.clientAuthToken!!,
                        it.packageId!!,
                        submitOrCreateRequestModel.displayNote,
                        submitOrCreateRequestModel
                    )
                } ?: run {
                    savedVpaProvider?.also {vpaProvider ->
                        DortarixManager.startUpiCollectPayment(
                            activity.get()!!,
                            704,
                            submitOrCreateRequestModel.transactionId!!,
                            submitOrCreateRequestModel.endUrl!!,
                            submitOrCreateRequestModel.dortarixToken?.clientAuthToken!!,
                            submitOrCreateRequestModel.displayNote,
                            vpaProvider.vpaText!!,
                            submitOrCreateRequestModel
                        )
                    }
                }

            } else {
                ToastManager.getInstance().showGenericError()
            }
        } else if (modelStr == PaymentOptionsCoreTemplateTypes.CARD.key) {
            if (activity.get() != null) {
                if (selectedPaymentOption is CardsModel) {
                    // The status type decides whether the card payment goes through the redirect
                    // helper with paymentUrl or through Dortarix with the first stored card's
                    // details and CVV.
                    if (CardPaymentRedirectHelper.shouldRedirect(submitOrCreateRequestModel.statusType)) {
                        CardPaymentRedirectHelper.redirect(activity, submitOrCreateRequestModel.paymentUrl)
                    } else {
                        val cardsModel = selectedPaymentOption as CardsModel
                        val storedCardModel = cardsModel.paymentOptionKeyData?.storedCardsArrayList?.get(0)
                        setLoading(true)
                        validateDortarixToken(submitOrCreateRequestModel.dortarixToken)
                        DortarixManager.startCardPayment(
                            this,
                            702,
                            submitOrCreateRequestModel.transactionId!!,
                            submitOrCreateRequestModel.endUrl!!,
                            submitOrCreateRequestModel.dortarixToken?.clientAuthToken!!,
                            storedCardModel?.cardToken,
                            storedCardModel?.cardNo,
                            storedCardModel?.expiryMonth,
                            storedCardModel?.expiryYear,
                            storedCardModel?.nameOnCard,
                            storedCardModel?.cvv,
                            storedCardModel?.cardStored == 1,
                            paymentDetails = submitOrCreateRequestModel
                        )
                    }
                }
            } else {
                ToastManager.getInstance().showGenericError()
            }
        } else if (modelStr == PaymentOptionsCoreTemplateTypes.NETBANKING.key) {
            if (activity.get() != null) {
                val netbankingModel = selectedPaymentOption as NetbankingModel
                val selectedNetworkBank = netbankingModel.paymentOptionKeyData?.activeBanksArrayList?.get(0)
                setLoading(true)
                validateDortarixToken(submitOrCreateRequestModel.dortarixToken!!)
                DortarixManager.startNetBankingPayment(
                    activity.get()!!,
                    703,
                    submitOrCreateRequestModel.transactionId!!,
                    submitOrCreateRequestModel.endUrl!!,
                    submitOrCreateRequestModel.dortarixToken?.clientAuthToken!!,
                    selectedNetworkBank?.paymentMethod!!,
                    submitOrCreateRequestModel
                )
            } else {
                ToastManager.getInstance().showGenericError()
            }
        } else if (modelStr == PaymentOptionsCoreTemplateTypes.WALLET.key) {
            val walletModel = selectedPaymentOption as WalletModel
            val selectedWallet = walletModel.paymentOptionKeyData?.optionsArrayList?.get(0)
            // The gateway comes from the first wallet option's pg name. Unknown names, and
            // gateways other than the two handled here, start nothing.
            val pg = PaymentGatewayIds.get(selectedWallet?.pgName)
            if (pg != null) {
                when (pg) {
                    PaymentGatewayIds.DORTARIX -> {
                        if (activity.get() != null) {
                            setLoading(true)
                            validateDortarixToken(submitOrCreateRequestModel.dortarixToken)
                            DortarixManager.startWalletPayment(
                                activity.get()!!,
                                701,
                                submitOrCreateRequestModel.transactionId!!,
                                submitOrCreateRequestModel.endUrl!!,
                                submitOrCreateRequestModel.dortarixToken?.clientAuthToken!!,
                                selectedWallet?.paymentMethod!!,
                                selectedWallet!!.walletToken,
                                null,
                                submitOrCreateRequestModel
                            )
                        }
                    }

                    PaymentGatewayIds.CHECKOUT_APM -> {
                        if (activity.get() != null) {
                            CheckoutNavigator.openPaymentUrl(
                                activity.get()!!,
                                submitOrCreateRequestModel.paymentUrl
                            )
                        }
                    }

                    else -> { }
                }
            }
        }
    }

    /**
     * Only logs when the token, or its trimmed client auth token, is missing or empty. The payment
     * call after it still runs.
     */
    private fun validateDortarixToken(dortarixToken: DortarixToken?) {
        if (dortarixToken == null || dortarixToken.clientAuthToken?.trim().isNullOrEmpty()) {
            PaymentsHelper.logInvalidDortarixToken()
        }
    }

    /**
     * Lets the payment code show or hide the same full-screen loader that setLoading controls.
     */
    override fun showProgress(show: Boolean) = setLoading(show)

    /** The progress bar blocks touches while it shows; hiding it gives them back. */
    private fun enableUserInteraction() {
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onPaymentCancelled() {

    }

    override fun onAddressFetched(message: String?, address: UcAddress?) {

    }

    override fun onIntentSenderError(e: IntentSender.SendIntentException) {
        Logger.logErrorFormat(this, e.message)
    }

    /**
     * Every gateway outcome ends here. If the view model has no session (for example after the
     * activity was recreated), one is built from the response model's request id before the result
     * is forwarded with the selected option.
     */
    override fun onPaymentResult(status: String, error: Boolean, errorMessage: String?, responseJson: JSONObject?, txnId: String?, paymentsSubmitOrCreateRequestResponseModel: PaymentsSubmitOrCreateRequestResponseModel?) {
        if (paymentsViewModel.paymentSession == null) {
            sendPaymentsRequest(paymentsSubmitOrCreateRequestResponseModel?.requestId)
            paymentsViewModel.initPaymentSession()
        }
        paymentsViewModel.onPaymentResult(status, error, errorMessage, responseJson, txnId, selectedPaymentOption, paymentsSubmitOrCreateRequestResponseModel);
    }

    /**
     * Maps the raw result to onPaymentResult: parsed JSON with a charge becomes "success", parsed
     * JSON without one becomes "failure". A parse failure becomes "false" with error
     * "parsing_error", and a NullPointerException from the parse becomes "false" with
     * "empty_dortarix_response".
     */
    private fun handleDortarixResponse(payload: String?, transactionCharged: Boolean, paymentsSubmitOrCreateRequestResponseModel: PaymentsSubmitOrCreateRequestResponseModel?) {
        // The charged flag decides the status and the payload is parsed only for the response
        // JSON. For example, valid JSON with transaction-charged false is passed on as "failure"
        // with error false.
        try {
            val response = JSONObject(payload)
            this.onPaymentResult(
                if (transactionCharged) "success"
                else "failure",
                false,
                null,
                response,
                null,
                paymentsSubmitOrCreateRequestResponseModel
            )
        } catch (e: JSONException) {
            this.onPaymentResult(
                "false",
                true,
                "parsing_error",
                null,
                payload,
                paymentsSubmitOrCreateRequestResponseModel
            )
            Logger.reportException(e)
        } catch (e: NullPointerException) {
            this.onPaymentResult(
                "false",
                true,
                "empty_dortarix_response",
                null,
                payload,
                paymentsSubmitOrCreateRequestResponseModel
            )
            Logger.reportException(e)
        }
    }

    /**
     * Shown for true and removed from layout for false. The view's refresh button calls
     * retryCheckoutInit.
     */
    private fun setNoInternetVisible(isNoInternetVisible: Boolean) {
        noInternetView?.visibility = if (isNoInternetVisible) View.VISIBLE else View.GONE
    }

    /**
     * Showing passes this activity and false to the progress bar. Hiding dismisses it if showing
     * and then restores touch input. A null progress bar does nothing.
     */
    open fun setLoading(displayLoader: Boolean){
        progressBar?.also {
            if (displayLoader) it.show(this, false) else {
                it.dismissIfShowing(this)
                enableUserInteraction()
            }
        }
    }

    /**
     * Rebuilds the screen after the subscription result (103) when no summary fragment is present.
     * With an eligible subscription, the user counts as having skipped it if no result bundle came
     * back, or if the result has an empty planId and isNoPlanSelected is false. Without
     * eligibility, a "back_pressed" result counts as closing. Either case finishes the activity.
     * Otherwise a new summary fragment is built from the last screen data and given the result.
     */
    private fun restoreCheckoutFragment(data: Intent?) {
        // let runs on the activity itself, so the block's value, including the ?: true default for
        // a missing bundle, becomes the second operand of &&.
        val isSubscriptionSkipped = (subscriptionDetails?.isEligible == true) && let {
            data?.getBundleExtra("react_activity_result_bundle")?.getString("pop_with_result_bundle")?.let {
                val result = Gson().fromJson(it, SubscriptionWebResponse::class.java)
                result.planId.isNullOrEmpty() && !result.isNoPlanSelected
            } ?: true
        }
        val isPopup = (subscriptionDetails?.isEligible == true).not() && data?.getBooleanExtra("back_pressed", false) ?: false
        if (isSubscriptionSkipped || isPopup){
            finish()
        } else {
            val fragment = CheckoutSummaryFragment.newInstance(
                checkoutViewModel.checkoutResponseLiveData.value?.checkoutResponse?.nextScreen?.screenData,
                checkoutViewModel.checkoutActivityModel.categoryKey,
                checkoutViewModel.checkoutActivityModel.projectName,
                checkoutViewModel.checkoutActivityModel.preReqId,
                subscriptionDetails
            )
            (fragment as? CheckoutSummaryFragment)?.onSubscriptionResult(data)
            // Committed with commitAllowingStateLoss, because it runs from an activity result that
            // can arrive before state is restored.
            fragment?.also {
                supportFragmentManager.beginTransaction().also {
                    it.replace(checkoutFragmentContainer.id, fragment)
                    it.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Skipped once the activity is finishing or destroyed. A showing scheduler fragment hears
     * about the back press first, then the bridge gets onExit with the source, "device" or
     * "button".
     */
    private fun exitCheckout(notification: String) {
        if (!isFinishing && !isDestroyed) {
            supportFragmentManager.let { fm ->
                if (fm.findFragmentById(R.id.checkout_fragment) is SchedulerFragment) {
                    (fm.findFragmentById(R.id.checkout_fragment) as SchedulerFragment).onBackPressedFromHost()
                }
            }
            CheckoutBridge.getInstance().onExit(notification);
        }
    }

    override fun onOtpReceived(otp: String) {
        (supportFragmentManager.findFragmentByTag("otp") as OtpFragment?)?.autoFillOtp(otp)
    }

    /**
     * Sends each result back to the step that launched it: 131 and 146 for payment options, 701 to
     * 704 for Dortarix payments, 601 and 602 for wallet linking and confirmation, 103 for the
     * subscription screen, and the rest to their own handlers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            checkoutRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    (supportFragmentManager.findFragmentById(R.id.checkout_fragment) as? SchedulerFragment)?.refreshSlots()
                }
            }
            146 -> {
                // A result bundle with a "type" of "slotExpiry" refreshes the slots and returns.
                // Any other type is handled as a back press. A result without the bundle also
                // refreshes the slots.
                if (intent?.getBundleExtra("react_activity_result_bundle") != null && intent.getBundleExtra(
                        "react_activity_result_bundle"
                    )?.getString("pop_with_result_bundle") != null) {
                    val resultStr = intent.getBundleExtra("react_activity_result_bundle")
                        ?.getString("pop_with_result_bundle")
                    // The JSONObject constructor throws JSONException if the returned string is
                    // not valid JSON, and nothing here catches it.
                    val result = JSONObject(resultStr)
                    if (result.has("type")) {
                        if (result.getString("type") == "slotExpiry") {
                            (supportFragmentManager.findFragmentById(R.id.checkout_fragment) as? SchedulerFragment)?.refreshSlots()
                            return
                        }
                        onBackPressed()
                    }
                } else {
                    (supportFragmentManager.findFragmentById(R.id.checkout_fragment) as? SchedulerFragment)?.refreshSlots()
                }
            }
            // Only RESULT_OK updates the gift card context, from the "data" parcelable. Any
            // non-null intent is still passed to the current fragment, whatever the result.
            104 -> {
                if (resultCode == Activity.RESULT_OK) {
                    checkoutViewModel.updateGiftCardContext(intent?.getParcelableExtra("data"))
                }
                if (intent != null) {
                    supportFragmentManager.findFragmentById(R.id.checkout_fragment)?.onActivityResult(requestCode, resultCode, intent)
                }
            }

            // Dortarix results. The loader is hidden before anything else. RESULT_OK parses the
            // payload using "transaction-charged", which defaults to true. Any other result code
            // reports "dortarix_cancel", and a null intent reports "no_dortarix_response".
            704, 703, 702, 701 -> {
                setLoading(false)
                val payload = intent?.getStringExtra("payload")
                if (intent != null) {
                    val paymentsSubmitOrCreateRequestResponseModel: PaymentsSubmitOrCreateRequestResponseModel? =
                        intent.getParcelableExtra(
                            "EXTRA_PAYMENT_DETAILS"
                        )
                    // The raw payload is logged before it is interpreted, even when it is null.
                    paymentsViewModel.logDortarixPayload(payload);
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            handleDortarixResponse(
                                payload,
                                intent.getBooleanExtra("transaction-charged", true),
                                paymentsSubmitOrCreateRequestResponseModel
                            )
                        }

                        else -> {
                            onPaymentResult("false", true, "dortarix_cancel", null, null)
                        }
                    }
                } else {
                    onPaymentResult("false", true, "no_dortarix_response", null, null)
                }
            }

            102 -> {
                // Checks the permission state instead of the result code. Only once fine location
                // is granted does it fetch the pending address and replay the last action.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    val address = checkoutViewModel.pendingAddress
                    address?.also { AddressLocationFetcher(this, it, this ).fetch() }
                    retryCheckoutInit()
                }
            }
            111 -> {
                // On RESULT_OK, a location result, if present, is stored in LocationUtilImpl.
                if (resultCode == Activity.RESULT_OK) {
                    val locationScreenResult = intent?.getParcelableExtra<LocationScreenResult>("key_location_activity_result")
                    locationScreenResult?.also {
                        LocationUtilImpl.setLocationScreenResult(it)
                    }
                }
            }
            1, 2 -> {
                /*WAITS-LoginFragment
                val fragment = supportFragmentManager.findFragmentByTag(LoginFragment.getFragmentTag()) as LoginFragment?
                fragment.also { it?.onHostActivityResult(requestCode,resultCode,intent) }
                WAITS-LoginFragment*/
            }
            // A linked wallet goes on to the confirmation screen with its payment mode, wallet and
            // the current amount. The answer comes back under 602.
            601 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val paymentLinkingResultModel = intent?.getParcelableExtra<WalletLinkingResultIntentModel>(
                        WalletResultContract.getResultKey()
                    )
                    val walletConfirmationIntent = Intent(this, WalletConfirmationActivity::class.java)
                    walletConfirmationIntent.putExtra(
                        WalletResultContract.getResultKey(),
                        WalletConfirmationModel(
                            paymentLinkingResultModel?.paymentMode,
                            paymentLinkingResultModel?.wallet,
                            paymentsViewModel.amountToPay
                        )
                    )
                    // 602 is matched below; it swaps in the confirmed wallet and resubmits the
                    // slot.
                    startActivityForResult(walletConfirmationIntent, 602)
                }
            }
            602 -> {
                // Both mode and wallet must be present. When the selected wallet's mode is
                // "wallet", its options are replaced by the single confirmed wallet, marked
                // linked. The stored slot is then resubmitted through onSlotSelected, which needs
                // an earlier slot selection because of selectedSlot!!.
                if (resultCode == Activity.RESULT_OK) {
                    val paymentWalletConfirmationResultIntentModel = intent?.getParcelableExtra<WalletConfirmationResultIntentModel>(
                        WalletResultContract.getResultKey()
                    )
                    val paymentMode = paymentWalletConfirmationResultIntentModel?.paymentMode
                    val wallet = paymentWalletConfirmationResultIntentModel?.wallet
                    if (paymentMode != null && wallet != null) {
                        // Casts selectedPaymentOption to WalletModel without a check, so this
                        // branch expects a wallet option to be selected.
                        if ((selectedPaymentOption as WalletModel).paymentOptionKeyData?.paymentMode == "wallet") {
                            (selectedPaymentOption as WalletModel).paymentOptionKeyData?.optionsArrayList?.clear()
                            wallet.setLinked(true)
                            (selectedPaymentOption as WalletModel).paymentOptionKeyData?.optionsArrayList?.add(wallet)
                        }
                        onSlotSelected(selectedSlot!!, selectedSlotId, selectedAddress)
                    }
                }
            }
            603 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Resubmits the same slot, slot id and address stored by the last
                    // onSlotSelected call.
                    onSlotSelected(selectedSlot!!, selectedSlotId, selectedAddress)
                }
            }
            604 -> {

            }
            105 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val returnString = intent?.getStringExtra("data")
                    // A blank or missing "data" string is ignored. A non-empty one goes to the
                    // payments view model with the flag "true".
                    if (!CommonUtils.isEmpty(returnString)) {
                        paymentsViewModel.handleSavedAddressResult(returnString ?: "", "true")
                    }

                }
            }
            // The subscription screen has returned, so the pending flag is cleared before anything
            // else. A live summary fragment handles the result itself. Otherwise, for example
            // after recreation, restoreCheckoutFragment builds one or finishes.
            103 -> {
                subscriptionResultPending = false
                val fragment = supportFragmentManager.findFragmentById(R.id.checkout_fragment)
                if (fragment != null && fragment is CheckoutSummaryFragment) {
                    fragment.onActivityResult(requestCode, resultCode, intent)
                } else {
                    restoreCheckoutFragment(data = intent)
                }
            }
        }
    }

    /**
     * Returns true only for a non-null option that is not linked and whose gateway is not
     * CHECKOUT_APM. For example, an unlinked Dortarix wallet gives true, and a linked wallet or a
     * null option gives false. isLinked() must be non-null for a non-null option, because of the
     * !!.
     */
    private fun isPaymentOptionSelectable(option: Options?) : Boolean {
        return if (option != null && !(option.isLinked()!!)) {
            option.pgName != PaymentGatewayIds.CHECKOUT_APM.value
        } else {
            false
        }
    }

    /**
     * The slot, slot id and address are kept so the wallet linking results (602, 603) can resubmit
     * the same selection later. A Dortarix card without a CVV waits for the CVV dialog, and a wallet
     * that needs an eligibility check waits for the eligibilityResponse observer. Everything else
     * submits at once.
     */
    override fun onSlotSelected(selectedSlotModel: SlotModel, selectedSlotId: String?, selectedAddress: UcAddress?) {
        checkoutViewModel.setSelectedAddress(selectedAddress)
        this.selectedSlot = selectedSlotModel
        this.selectedSlotId = selectedSlotId
        this.selectedAddress = selectedAddress
        // Only a Dortarix card takes the CVV path. onCvvEntered then submits instead of
        // submitSlotSelection.
        if (selectedPaymentOption?.key == PaymentOptionsCoreTemplateTypes.CARD.key && isCardDortarixPayment()) {
            if (CommonUtils.isEmpty((selectedPaymentOption as CardsModel).paymentOptionKeyData?.storedCardsArrayList?.get(0)?.cvv)) {
                CvvDialogFragment.newInstance((selectedPaymentOption as CardsModel).paymentOptionKeyData?.storedCardsArrayList?.get(0), null).show(supportFragmentManager, "CvvDialogFragment")
            } else {
                submitSlotSelection()
            }
        } else {
            // Both outer branches end in submitSlotSelection, apart from the eligibility wait.
            // isPaymentEnabled only decides whether the submission sets skipPreAuth.
            if (isPaymentEnabled) {
                if (selectedPaymentOption?.key == PaymentOptionsCoreTemplateTypes.WALLET.key) {
                    (selectedPaymentOption as? WalletModel)?.also {
                        it.paymentOptionKeyData?.optionsArrayList?.get(0)?.also { option ->
                            if (option.isToCheckEligibility) {
                                setLoading(true)
                                // Checks the first wallet option's gateway for the current amount
                                // and city. The early return leaves submission to the
                                // eligibilityResponse observer.
                                paymentsViewModel.checkWalletEligibility(paymentsViewModel.amountToPay, LocationUtilImpl.cityKey, (selectedPaymentOption as? WalletModel)?.paymentOptionKeyData?.optionsArrayList?.get(0)?.gatewayId)
                                return
                            }
                        }
                    }
                }
                submitSlotSelection()
            } else {
                submitSlotSelection()
            }
        }
    }

    override fun onBackPressed() {
        // The device back button leaves through the same path as the toolbar home button, with
        // source "device".
        exitCheckout("device")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home item is handled here. After the exit notice, the shared
        // selected-slot list is cleared.
        if (item.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        exitCheckout("button")
        SelectedSlotsHolder.getSelectedSlots().clear()
        return true
    }

    /*
     * Navigation to other screen
     */
    private fun navigateToScreen(init: CheckoutInitOrNextResponseModel) {
        // The transaction is opened for every response but committed only when a fragment is
        // built. Outside flows (payment options, request, subscription) return null and leave the
        // current fragment in place, and so do unknown screen names.
        val fragmentManager1 = supportFragmentManager
        val ft = fragmentManager1.beginTransaction()
        // shouldLaunchNative overrides nextScreen completely, so no fragment or outside flow runs.
        if (init.checkoutResponse.shouldLaunchNative) launchNativeScreen()
        else {
            val response = init.checkoutResponse
            val fragment = when (response.nextScreen.screenName) {
                CheckoutScreenName.SUMMARY.key -> buildSummaryFragment(init);
                CheckoutScreenName.ADDRESS.key -> buildAddressOrSchedulerFragment(
                    init,
                    CheckoutScreenName.ADDRESS
                );
                CheckoutScreenName.SCHEDULER.key -> buildAddressOrSchedulerFragment(
                    init,
                    CheckoutScreenName.SCHEDULER
                );
                CheckoutScreenName.PAYMENT_OPTIONS.key -> {
                    openPaymentOptions()
                    null
                }
                CheckoutScreenName.REQUEST.key -> {
                    launchRequestFlow(init)
                    null
                }
                CheckoutScreenName.SUBSCRIPTION_WEBVIEW.key -> {
                    launchSubscriptionFlow(init)
                    null
                }
                else -> null
            }
            if (fragment != null) {
                fragment.also {
                    ft.replace(checkoutFragmentContainer.id, it)
                    ft.commit()
                }
            }
        }
    }

    /**
     * Opens the native screen for the current project name. This activity stays open.
     */
    fun launchNativeScreen() {
        CheckoutNavigator.openNativeScreen(this, checkoutViewModel.checkoutActivityModel.projectName)
    }

    /**
     * Opens the request flow for the response's request id and finishes this activity, so checkout
     * cannot be returned to by going back.
     */
    fun launchRequestFlow(init: CheckoutInitOrNextResponseModel) {
        CheckoutNavigator.openRequestFlow(this, init.checkoutResponse.nextScreen.screenData?.requestId)
        finish()
    }

    /**
     * Marks a subscription result as pending and stores the subscription details from the latest
     * response, so onSaveInstanceState can keep both. The web view starts on the inTheFlow page,
     * and its result arrives as request code 103.
     */
    fun launchSubscriptionFlow(init: CheckoutInitOrNextResponseModel) {
        subscriptionResultPending = true
        subscriptionDetails = checkoutViewModel.checkoutResponseLiveData.value?.checkoutResponse?.nextScreen?.screenData?.dataStore?.subscription
        categoryKey = checkoutViewModel.checkoutActivityModel.categoryKey
        CheckoutNavigator.openSubscriptionWebView(
            init.checkoutResponse.nextScreen.screenData?.dataStore?.subscription,
            this@CheckoutActivity,
            categoryKey ?: "",
            checkoutViewModel.checkoutActivityModel.preReqId, SubscriptionWebStartPage.inTheFlow.name)
    }

    /**
     * The summary screen hides the checkout button and the T&C spinner and tells the view model
     * the scheduler is not visible. If the payment info carries a checkout gateway config, its
     * public key is handed to CommonUtils.setCheckoutGateway. screenData must be non-null for the
     * fragment to be built.
     */
    fun buildSummaryFragment(init: CheckoutInitOrNextResponseModel): Fragment {
        setCheckoutButtonVisible(false)
        setTncLoading(false)
        checkoutViewModel.setSchedulerVisible(false)
        val isCustomConfigPresent = init.checkoutResponse.nextScreen.screenData?.paymentInfo?.gatewayInfo?.checkout != null
        if (isCustomConfigPresent) {
            val checkoutKeyExists = init.checkoutResponse.nextScreen.screenData!!.paymentInfo!!.gatewayInfo?.checkout?.publicKey != null
            CommonUtils.setCheckoutGateway(init.checkoutResponse.nextScreen.screenData!!.paymentInfo!!.gatewayInfo?.checkout?.publicKey)
            Logger.logDebug(this, "Pre-Request checkout : Success checkout key, checkout-key-exists = $checkoutKeyExists")
        } else {
            Logger.logDebug(this, "Pre-Request checkout : Failure checkout key")
        }

        categoryKey = checkoutViewModel.checkoutActivityModel.categoryKey
        return CheckoutSummaryFragment.newInstance(
            init.checkoutResponse.nextScreen.screenData!!,
            checkoutViewModel.checkoutActivityModel.categoryKey,
            checkoutViewModel.checkoutActivityModel.projectName,
            checkoutViewModel.checkoutActivityModel.preReqId
        );
    }

    /**
     * Address and scheduler screens share SchedulerFragment and show the checkout button. The
     * header model normally comes from screenData's location and address fields. On the ADDRESS
     * screen, schedulerMetaData's values replace them when present. For example, an ADDRESS
     * response whose metadata sets pinNotMarked uses that value instead of screenData's.
     */
    fun buildAddressOrSchedulerFragment(init: CheckoutInitOrNextResponseModel, screenName: CheckoutScreenName): Fragment {
        setCheckoutButtonVisible(true)
        checkoutViewModel.setSchedulerVisible(true);
        val response = init.checkoutResponse;
        var screenInfo = response.nextScreen.screenData!!;
        var summarySection = screenInfo.isGlobalLocationAllowed
        var additionalInfoSection = screenInfo.localityChangeThresholdKm
        var actionButtonSection = screenInfo.addressFlowType
        var additionalDetailsCta = screenInfo.incorrectAddress
        var locationFetchCta = screenInfo.pinNotMarked
        if (CheckoutScreenName.ADDRESS == screenName) {
            if (screenInfo.schedulerMetaData != null) {
                summarySection = screenInfo.schedulerMetaData.isGlobalLocationAllowed
                additionalInfoSection = screenInfo.schedulerMetaData.localityChangeThresholdKm
                actionButtonSection = screenInfo.schedulerMetaData.addressFlowType
                additionalDetailsCta = screenInfo.schedulerMetaData.incorrectAddress
                locationFetchCta = screenInfo.schedulerMetaData.pinNotMarked
            }
        }
        val headerModel =
            AddressEntityNew(
                summarySection,
                additionalInfoSection,
                actionButtonSection,
                additionalDetailsCta,
                locationFetchCta
            )
        return SchedulerFragment.newInstance(
            SchedulerEntityNew(
                checkoutViewModel.checkoutActivityModel.categoryKey,
                "",
                headerModel,
                checkoutViewModel.checkoutActivityModel.preReqId,
                screenInfo.ucAddress,
                screenInfo.slotsModel,
                screenInfo.paymentInfo?.paymentOptions,
                screenInfo.paymentInfo?.paymentSummary,
                screenInfo.paymentInfo?.paymentDisplayModel,
                screenInfo.paymentInfo?.amountToPay ?: "",
                screenInfo.schedulerMetaData,
                screenInfo.preferredAddress,
                screenName.key,
                screenInfo.actionBottomSheet,
                screenInfo.schedulerBannerModel,
                screenInfo.slotsModel?.scheduledBookingInfo,
                screenInfo.slotsModel?.nextScheduledBookingInfo,
                screenInfo.infoStripModel,
                screenInfo.bottomInfoStripModel
            )
        );
    }

    /*
     * Misc
     */
    fun findViewCached(viewId: Int): View? {
        // Creates the cache map on first use, so calls made before initViews still work.
        viewIdCache?.also {} ?: run { viewIdCache = HashMap() }
        // A cached view is returned straight away. On a miss the lookup result is stored even when
        // it is null, and because a null entry reads as a miss, the next call looks that id up
        // again.
        return viewIdCache?.get(viewId) ?: run {
            val view = findViewById<View>(viewId)
            viewIdCache?.put(viewId, view)
            return view
        }
    }

    /**
     * Lets a fragment replace the JSON that closeCheckout returns and that showPopup uses to
     * choose its exit path.
     */
    override fun setCheckoutJson(json: JSONObject?) {
        checkoutJson = json
    }

    /**
     * The popup's primary action closes checkout with a result when checkoutJson exists. Otherwise
     * it exits to the category screen, which needs categoryKey, and finishes. The dialog is added
     * with commitAllowingStateLoss so it can be shown even after state has been saved.
     */
    override fun showPopup(popup: Popup) {
        val popupDialog = CheckoutPopupDialog.newInstance(popup)
        popupDialog.setListener(
            object : CheckoutPopupDialog.Listener {
                override fun onPrimaryAction() {
                    if (checkoutJson != null) {
                        this@CheckoutActivity.closeCheckout("popup")
                    } else {
                        CheckoutNavigator.exitToCategory(this@CheckoutActivity, categoryKey!!, checkoutViewModel.checkoutActivityModel.projectName)
                        finish()
                    }
                }
            }
        )
        supportFragmentManager.beginTransaction()
            .add(popupDialog, popupDialog.javaClass.getSimpleName())
            .commitAllowingStateLoss()
    }

    /**
     * Saves only the subscription details and the pending flag, the two values onCreate reads
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("subscription_data", subscriptionDetails)
        outState.putBoolean("subscription_result", subscriptionResultPending)
        super.onSaveInstanceState(Bundle())
    }

    /**
     * Logs each subscription trigger twice with the same pre-request id, plan id and value. Only
     * the first copy adds city key, source and sub_source. The value is the selected plan's name
     * for the five bottom-bar, panel and detail-page triggers. For any other trigger it is the
     * plan id, and "NA" when the model or plan is missing.
     */
    override fun logNewSubscriptionEvents(analyticsTriggers: AnalyticsTriggers, model: SubscriptionDetailsModel?) {
        val type =
            when {
                analyticsTriggers == AnalyticsTriggers.ViewSubsriptionBottomBarLoadedView
                        || analyticsTriggers == AnalyticsTriggers.ClickSubsciptionBottomBarClickedButton
                        || analyticsTriggers == AnalyticsTriggers.SubscriptionPanelLoadedScrolledView
                        || analyticsTriggers == AnalyticsTriggers.ClickLearnMoreSubscriptionPanelClickedButton
                        || analyticsTriggers == AnalyticsTriggers.SubscriptionDetailPageLoadedLoadedView -> {
                    model?.selectedPlan?.name ?: "NA"
                }

                model == null -> "NA"
                else -> model.selectedPlan?.planId ?: "NA"
            }
                val f1 = AnalyticsProps.create()
        f1.setEventKey1("pre_request_id", checkoutViewModel.checkoutActivityModel.preReqId)
        f1.setEventKey2("plan_id", model?.selectedPlan?.planId)
        f1.setEventValue(type)
        f1.setEventPage("checkout")
        f1.setCityKey(LocationUtilImpl.cityKey)
        f1.setSource("NA")
        f1.setEventKey3("sub_source", "NA")
        f1.setCategoryKey(checkoutViewModel.checkoutActivityModel.categoryKey)
        AnalyticsFacade.dispatch(analyticsTriggers, f1)

        val f2 = AnalyticsProps.create()
        f2.setEventKey1("pre_request_id", checkoutViewModel.checkoutActivityModel.preReqId)
        f2.setEventKey2("plan_id", model?.selectedPlan?.planId)
        f2.setEventValue(type)
        f2.setEventPage("checkout")
        f2.setCategoryKey(checkoutViewModel.checkoutActivityModel.categoryKey)
        AnalyticsFacade.dispatch(analyticsTriggers, f2)
    }

    /**
     * A null model hides the whole strip. A non-null one sets image and text, and attaches a click
     * listener only if it has a CTA. A previously set listener stays when the new model has no
     * CTA.
     */
    override fun showInfoStrip(subText: CheckoutInfoStripModel?) {
        subText?.also {
            it.image?.also { image -> CommonUtils.setImage(bottomInfoStripImage, image) }
            CommonUtils.setOrHideText(it.text, bottomInfoStripText)
            it.cta?.let {
                bottomInfoStrip.setOnClickListener(InfoStripClickListener(it, this, subText))
            }
        }
        CommonUtils.setOrHideView(
            subText != null,
            bottomInfoStrip
        )
    }

    /**
     * Forwards the fragment's enable or disable request to setCheckoutButtonState.
     */
    override fun onCheckoutButtonStateChanged(isEnable: Boolean) {
        setCheckoutButtonState(isEnable)
    }

    /**
     * The button view is always enabled here. "Disabled" means the listener is removed and the
     * disabled colour shown. mutate() makes the colour change apply only to this button's drawable
     * and not to other users of the same drawable resource.
     */
    fun setCheckoutButtonState(isEnable: Boolean) {
        checkoutButton?.enable()
        val gradientDrawable = checkoutButton?.checkoutBackground?.mutate() as GradientDrawable
        if (isEnable) {
            checkoutButton?.setCheckoutButtonViewClickListener(this)
            gradientDrawable.setColor(
                ContextCompat.getColor(
                    this,
                    R.color.button_enabled_color
                )
            )
        } else {
            checkoutButton?.setCheckoutButtonViewClickListener(null)
            gradientDrawable.setColor(ContextCompat.getColor(this, R.color.button_disabled_color))
        }
    }

    /**
     * Unlike setCheckoutButtonState, this always reattaches the click listener, even when the
     * button is disabled.
     */
    override fun setCheckoutButtonActive(isActive: Boolean) {
        if (isActive) {
            checkoutButton?.enable()
        } else {
            checkoutButton?.disable()
        }
        checkoutButton?.setCheckoutButtonViewClickListener(this)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes up no layout space.
     */
    override fun setCheckoutButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            checkoutButton?.visibility = View.VISIBLE
        } else {
            checkoutButton?.visibility = View.GONE
        }
    }

    /**
     * Performs a plain NEXT action with no extra data for the given screen.
     */
    override fun navigateNext(route: CheckoutScreenName) {
        checkoutViewModel.performAction(
            CheckoutActionType.NEXT,
            route,
            CheckoutActionRequest(CheckoutActionType.NEXT.key)
        )
    }

    /**
     * Picks the analytics event from the button's current label, compared with the continue,
     * add-more-details and save-address strings, adding address id and state when a scheduler
     * fragment is showing. On the summary screen, any consent choice is logged and sent to the
     * server. Only then is the click debounced before the bridge hears of it, so analytics and the
     * consent request run on every tap.
     */
    override fun onCheckoutButtonClicked() {
        val checkoutButtonText = checkoutButton?.checkoutButtonText
        var addressId: String? = null
        if (checkoutButtonText == getString(R.string.continue_button_text)) {
            if (supportFragmentManager.findFragmentById(R.id.checkout_fragment) is SchedulerFragment) {
                addressId = (supportFragmentManager.findFragmentById(R.id.checkout_fragment) as SchedulerFragment).getAddressId()
            }
            val props = AnalyticsProps.create()
            props.setCategoryKey(checkoutViewModel.checkoutActivityModel.categoryKey)
            props.setEventKey1("address_id", addressId)
            AnalyticsFacade.dispatch(AnalyticsTriggers.SelectedContinueClicked, props)
        } else if (checkoutButtonText == getString(R.string.add_more_details)) {
            var addressState: String? = null
            if (supportFragmentManager.findFragmentById(R.id.checkout_fragment) is SchedulerFragment) {
                val schedulerFragment = supportFragmentManager.findFragmentById(R.id.checkout_fragment) as SchedulerFragment
                addressId = schedulerFragment.getAddressId()
                addressState = schedulerFragment.getAddressState()
            }
            val props = AnalyticsProps.create()
            props.setCategoryKey(checkoutViewModel.checkoutActivityModel.categoryKey)
            props.setEventKey1("address_id", addressId)
            props.setEventKey2("address_state", addressState)
            AnalyticsFacade.dispatch(AnalyticsTriggers.SelectedAddMoreDetailsClicked, props)
        } else if (checkoutButtonText == getString(R.string.save_address)) {
            var addressState: String? = null
            if (supportFragmentManager.findFragmentById(R.id.checkout_fragment) is SchedulerFragment) {
                val schedulerFragment = supportFragmentManager.findFragmentById(R.id.checkout_fragment) as SchedulerFragment
                addressId = schedulerFragment.getAddressId()
                addressState = schedulerFragment.getAddressState()
            }
            val props = AnalyticsProps.create()
            props.setCategoryKey(checkoutViewModel.checkoutActivityModel.categoryKey)
            props.setEventKey1("address_id", addressId)
            props.setEventKey2("address_state", addressState)
            AnalyticsFacade.dispatch(AnalyticsTriggers.SelectedSaveAddressClicked, props)
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (supportFragmentManager.findFragmentById(R.id.checkout_fragment) is CheckoutSummaryFragment) {
            val consentData = (supportFragmentManager.findFragmentById(R.id.checkout_fragment) as CheckoutSummaryFragment).getConsentData()
            if (consentData != null) {
                // Only "OptedIn" and "OptedOut" produce an analytics event. Any non-null consent
                // is sent to the server, whatever its status.
                if (TextUtils.equals("OptedIn", consentData.status)) {
                    AnalyticsFacade.dispatch(AnalyticsTriggers.ConsentSummaryscreenWidgetAccepted, AnalyticsProps.create())
                } else if (TextUtils.equals("OptedOut", consentData.status)) {
                    AnalyticsFacade.dispatch(AnalyticsTriggers.ConsentSummaryscreenWidgetRejected, AnalyticsProps.create())
                }
                // Sends the user's consent choice to the server
                val requestBuilder = ApiRequestBuilder<ConsentData>()
                requestBuilder.setRequest(ConsentUpdateRequest())
                requestBuilder.setBody(consentData)
                requestBuilder.setCallback(CheckoutNavigator.getConsentUpdateListener())
                requestBuilder.build().execute()
            }
        }
        // Debounce repeated checkout clicks
        if (currentTimeMillis - lastClickTime > 300) {
            // Only the accepted click updates the time. For example, after a click at 1000 ms, a
            // click at 1200 ms is dropped (200 is not over 300) and one at 1350 ms goes through.
            lastClickTime = currentTimeMillis
            CheckoutBridge.getInstance().onCheckoutClicked()
        }
    }

    /**
     * Always enables the button and centres the text. Both branches show the same string, because
     * the first one only shows the resource text that was passed in.
     */
    override fun setCheckoutButtonText(text: String) {
        checkoutButton?.enable()
        if (text == this@CheckoutActivity.getString(R.string.continue_button_text)) {
            checkoutButton?.setButtonText(CheckoutButtonView.CheckoutButtonGravity.CENTER, getString(R.string.continue_button_text))
        } else {
            checkoutButton?.setButtonText(CheckoutButtonView.CheckoutButtonGravity.CENTER, text)
        }
    }

    override fun updateNextCta(nextCta: NextCta) {
        // Only the exact state "enabled" enables the button and shows the CTA text. Any other
        // state disables it and leaves the text as it was.
        if (nextCta.state == "enabled") {
            checkoutButton?.enable()
            checkoutButton?.setButtonText(CheckoutButtonView.CheckoutButtonGravity.SPACED, nextCta.data.ctaText)
        } else {
            checkoutButton?.disable()
        }
    }

    /**
     * With at least one visible split row, the split dialog opens under splitFragmentTag. A null
     * or empty list shows the checkout error toast instead.
     */
    override fun showPaymentSummary() {
        splitPaymentSummaries?.apply {
            if (this.size > 0) {
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        PaymentSplitDialog.getInstance(
                            PaymentSplitDialogModel(
                                resources.getString(R.string.payment_summary),
                                splitPaymentSummaries!!
                            )
                        ), splitFragmentTag
                    ).commitAllowingStateLoss()
                return
            }
        }
        ToastManager.getInstance().show(getString(R.string.checkout_error_message))
    }

    /**
     * Disables the button and hides both the payment loader and the T&C spinner.
     */
    override fun disableCheckout() {
        checkoutButton?.disable()
        loaderContainer?.visibility = View.GONE
        setTncLoading(false)
    }

    /*
     * Scheduler operations
     */

    private fun submitSlotSelection() {
        // Nothing is sent until a slot has been stored by onSlotSelected. The NEXT action carries
        // the slot's booking and ISO end time with the slot id. skipPreAuth is the opposite of
        // isPaymentEnabled, so a disabled payment option books without pre-auth.
        selectedSlot?.also {
            checkoutViewModel.performAction(
                CheckoutActionType.NEXT,
                CheckoutScreenName.SCHEDULER,
                SchedulerActionRequest(
                    SchedulerNextData(
                        SlotTiming(
                            it.bookingTime,
                            it.isoEndTime
                        ),
                        SlotIdentifier(selectedSlotId),
                        skipPreAuth = !isPaymentEnabled
                    )
                )
            )
        }
    }

    /**
     * Writes the entered CVV onto the first stored card of the selected card option, then submits
     * directly with skipPreAuth = false. Unlike submitSlotSelection, it still sends the action
     * when selectedSlot is null, with null timings.
     */
    override fun onCvvEntered(cvv: String?) {
        ((selectedPaymentOption as CardsModel).paymentOptionKeyData?.storedCardsArrayList?.get(0))?.cvv = cvv
        checkoutViewModel.performAction(
            CheckoutActionType.NEXT,
            CheckoutScreenName.SCHEDULER,
            SchedulerActionRequest(
                SchedulerNextData(
                    SlotTiming(
                        selectedSlot?.bookingTime,
                        selectedSlot?.isoEndTime
                    ),
                    SlotIdentifier(selectedSlotId),
                    skipPreAuth = false
                )
            )
        )
    }

    /**
     * True only for a card whose trimmed payment mode is "card" and whose gateway name is
     * "Dortarix", both compared case-insensitively. A null mode gives false.
     */
    fun isCardDortarixPayment() : Boolean {
        // Only a selected card option is checked. Any other option, or none, gives false.
        return if (selectedPaymentOption?.key == PaymentOptionsCoreTemplateTypes.CARD.key) {
           val cardsModel = (selectedPaymentOption as CardsModel)
           val paymentMode = cardsModel.paymentOptionKeyData?.paymentMode?.trim()
           paymentMode.equals("card", true) &&
                   cardsModel.paymentOptionKeyData?.pgName?.trim().equals("Dortarix", true)
        } else {
            false
        }
    }

    override fun onAddressFetchFailed() { }

    override fun onOtpTimeout() {

    }

    override fun onLocationPermissionDenied() {

    }

    override fun onLoginCancelled() {

    }

    /**
     * The address argument is not used. The address screen opens for this activity.
     */
    override fun onAddressClicked(address: UcAddress?) {
        CheckoutNavigator.launchAddressScreen(this)
    }

    override fun onCountrySelected(countriesData: CountriesData) {
        /*WAITS-LoginFragment
        val fragment = supportFragmentManager.findFragmentByTag(LoginFragment.getFragmentTag()) as LoginFragment?
        fragment.also { it?.onCountrySelected(countriesData) }
        WAITS-LoginFragment*/
    }

    /**
     * Passes the coupon through to the view model with the current categoryKey, which has to be
     * set already.
     */
    override fun applyCoupon(preReqId: String, coupon: String, applyMasked: Boolean) {
        checkoutViewModel.applyCoupon(preReqId, coupon, applyMasked, categoryKey!!)
    }

    /**
     * Applies or removes the gift card with the current categoryKey, which has to be set already.
     */
    override fun applyGiftCard(preReqId: String, shouldApply: Boolean, giftCardId: String, pin: String) {
        checkoutViewModel.applyGiftCard(
            preReqId,
            shouldApply,
            giftCardId,
            pin,
            categoryKey!!
        )
    }

}

package com.welbevia.welbevia.payments.paymentsnew

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welbevia.analytics_client.ucanalytics.AnalyticsTriggers
import com.welbevia.welbevia.payments.PaymentGatewayIds
import com.welbevia.welbevia.payments.dortarix.DortarixManager
import com.welbevia.welbevia.payments.models.Insurance
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.models.TnCModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.paymentsnew.widgets.TnCView
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.wallet.consult_wallet_balance.response.ConsultWalletBalanceResponseModel
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import com.welbevia.welbevia.widgetstore.UcLinearLayoutManager
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import app.platform.analytics.store.session.SessionStore
import app.platform.analytics.tracking.AnalyticsProps
import app.platform.analytics.tracking.AnalyticsTracker
import app.platform.modules.payments.PaymentEventLogger
import app.platform.modules.payments.PaymentFlow
import app.platform.modules.payments.R
import app.platform.modules.payments.dialogs.ConfirmationDialog
import app.platform.modules.payments.dialogs.CvvInputDialog
import app.platform.modules.payments.dialogs.PaymentFailureSheet
import app.platform.modules.payments.gateway.GatewayResultListener
import app.platform.modules.payments.navigation.PaymentIntentKeys
import app.platform.modules.payments.options.NetworkStatus
import app.platform.modules.payments.options.PaymentOptionsContract
import app.platform.modules.payments.options.adapter.PaymentOptionsAdapter
import app.platform.modules.payments.options.items.PaymentOptionItem
import app.platform.modules.payments.options.items.UpiAppOptionItem
import app.platform.modules.payments.options.items.WalletOptionItem
import app.platform.modules.payments.ui.banner.BannerListener
import app.platform.modules.payments.upi.UpiAppsSheet
import com.welbevia.welbevia.payments.paymentsnew.WalletBalanceCallback
import app.platform.modules.shared.CommonUtils
import app.platform.modules.shared.base.BaseActivity
import app.platform.modules.shared.logging.ExceptionLogger
import app.platform.modules.shared.preferences.PreferenceUtil
import app.platform.network.models.ErrorModel
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class PaymentOptionsActivity : BaseActivity(), PaymentOptionsContract, View.OnClickListener, UpiAppsSheet.Listener,
    PaymentFlow.Listener, BannerListener, CvvInputDialog.Listener, PaymentFailureSheet.Listener,
    GatewayResultListener, ConfirmationDialog.Listener {

    var overlayView: View? = null

    lateinit var progressBar: UcAnimationProgressBar

    var fragmentContainer: FrameLayout? = null

    var insuranceText: UCTextView? = null

    var optionsList: RecyclerView? = null

    var bankContainer: FrameLayout? = null

    var logoView: CachedImageView? = null

    lateinit var tncView: TnCView

    var backgroundLayout: LinearLayout? = null

    lateinit var bottomNudgeLayout: LinearLayout

    var bottomContainer: LinearLayout? = null

    var optionsAdapter: PaymentOptionsAdapter? = null

    var amountText: UCTextView? = null

    var isRefreshPending: Boolean? = false

    var creditApplied: Boolean? = false

    var selectedUpiApp: UpiApps? = null

    var paymentActionListener: PaymentActionCallback? = null

    var extraParams: HashMap<Int, View>? = null

    var insurance: Insurance? = null

    var insuranceId: String? = null

    var couponCode: String? = null

    var selectedOption: PaymentOptionItem? = null

    var badgeIcon: CachedImageView? = null

    var activityModel: PaymentsActivityModel? = null

    var currentPaymentMode: PaymentModes? = null

    var noInternetView: NoInternetView? = null

    /**
     * Receives the result of the current submit or create request and its network status.
     */
    interface PaymentActionCallback {
        fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel)
        fun onNetworkStatus(networkStatus: NetworkStatus)
    }

    override fun renderFragment() {
        // Each flow replaces the shared listener, so only the most recent request's callback
        // handles responses.
        paymentActionListener = object : PaymentActionCallback {
            override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                handlePaymentAction(paymentActionBaseModel)
            }

            override fun onNetworkStatus(networkStatus: NetworkStatus) {
                forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
            }
        }
        // currentPaymentMode must be set before this runs, or the call throws.
        paymentController.createRequest(false, PreferenceUtil.getString("coupon_code", ""), currentPaymentMode!!.value, null)
    }

    fun refreshWalletOption(data: PaymentOptionItem, forceRefresh: Boolean) {
        val options: Options? = (data as WalletOptionItem).options
        if (forceRefresh) {
            // A forced refresh clears the flag so the balance fetch below runs again even if this
            // wallet was already refreshed.
            options!!.isWalletRefreshed = false
        }
        // Amazon Pay through Dortarix is queried directly. Both flags are set only when a non-null
        // balance comes back, so a null result leaves the wallet unrefreshed and the next call
        // tries again.
        if (options != null && !options.isWalletRefreshed && options.paymentMethod == "AMAZONPAY" && PaymentGatewayIds.get(options.pgName) == PaymentGatewayIds.DORTARIX) {
            DortarixManager.consultWalletBalance(activity, insuranceId) { model ->
                if (model != null) {
                    val paymentActivity = this@PaymentOptionsActivity
                    options.isNotLoading = true
                    options.isWalletRefreshed = true
                    forwardWalletBalance(paymentActivity, model, options)
                }
            }
        } else if (options != null && !options.isWalletRefreshed && options.isDirectDebit!!) {
            if (options.isLinked!!) {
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
        // Runs on every path, before any balance arrives, so the list first shows the wallet
        // without a fresh balance.
        refreshPaymentOptions(data)
    }

    override fun onRevealGroup() {
        revealGroupDelayed()
    }

    override fun onUpiAppSelected(apps: UpiApps?, paymentMode: String?, position: Int?, label: String?) {
        currentPaymentMode = PaymentModes.upi
        // position must be non-null.
        selectedOption = UpiAppOptionItem(PaymentOptionsTemplateTypes.UPI_APPS, paymentMode, position!!, label, null, null)
        paymentActionListener = object : PaymentActionCallback {
            override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                handlePaymentAction(paymentActionBaseModel)
            }

            override fun onNetworkStatus(networkStatus: NetworkStatus) {
                forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
            }
        }
        // Credit defaults to applied. The second-to-last flag is true whenever a non-empty coupon
        // code is stored.
        paymentController.submitRequest(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""), paymentMode!!,
            apps?.ucCode, null, null, !PreferenceUtil.getString("coupon_code", "").equals(""), activityModel?.preOrPostRequestId!!)
    }

    fun handlePaymentFailure(status: String?) {
        // All three spellings count as failure. handleDortarixResponse reports "failure" for an
        // unsuccessful payment and "false" for an unreadable response.
        if (!CommonUtils.isEmpty(status) && (status == "failure" || status == "false" || status == "failed")) {
            SessionStore.clear()
            paymentController.resetPayment()
            PaymentFailureSheet(this, bankContainer, true, "").show()
            paymentController.setSelectedOption(null)
            refreshPaymentView()
        }
    }

    override fun onPaymentOptionClicked(view: View, data: PaymentOptionItem) {
        selectedOption = data
        currentPaymentMode = PaymentModes.none
        paymentController.updateSelection(data)
        paymentController.setSelectedOption(data)
        val string = this.getString(R.string.text_continue)
        updateContinueButton(string, false)
        // creditApplied is nullable, so null is treated as not applied.
        if (creditApplied == true) {
            // With credit applied, the response only forwards the stored coupon and network status
            // is ignored.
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

    override fun onPaymentResult(status: String, hasError: Boolean, errorMessage: String?, jsonObject: JSONObject?, rawResponse: String?,
                                 submitResponseModel: PaymentsSubmitOrCreateRequestResponseModel?) {
        paymentController.handlePaymentStatus(status, hasError, errorMessage, jsonObject, rawResponse, submitResponseModel)
    }

    fun showInsuranceHighlight() {
        // 0 is View.VISIBLE.
        fragmentContainer?.visibility = 0
        CommonUtils.setText(insurance?.highlightText, (insuranceText)!!)
        insuranceText?.setTextColor(ContextCompat.getColor(this, R.color.insurance_highlight_text))
        fragmentContainer?.setBackgroundResource(R.color.insurance_highlight_background)
        logoView?.setBackgroundResource(R.drawable.ic_insurance_highlight)
    }

    fun applyWalletBalance(model: ConsultWalletBalanceResponseModel, options: Options) {
        // Options change only for a non-error response for the same payment method that carries a
        // wallet id, token and balance. Anything else leaves the wallet as it was.
        if (!model.isError && options.paymentMethod == model.paymentMethod && model.walletId != null && model.walletToken != null && model.currentBalance != null) {
            options.walletId = model.walletId
            options.walletToken = model.walletToken
            options.currentBalance = model.currentBalance
            options.isLinked = model.isLinked
            refreshPaymentOptions(WalletOptionItem(PaymentOptionsTemplateTypes.WALLET, PaymentModes.wallet.value, options))
        }
    }

    fun showInsuranceAlert() {
        fragmentContainer?.visibility = 0
        CommonUtils.setText(insurance?.alertText, (insuranceText)!!)
        insuranceText?.setTextColor(ContextCompat.getColor(this, R.color.insurance_alert_text))
        fragmentContainer?.setBackgroundResource(R.color.insurance_alert_background)
        logoView?.setBackgroundResource(R.drawable.ic_insurance_alert)
    }

    fun handleDortarixResponse(response: String?, isSuccess: Boolean, model: PaymentsSubmitOrCreateRequestResponseModel?) {
        try {
            // isSuccess alone sets the status. The response body is only parsed, and its content
            // does not change the status.
            onPaymentResult(if (isSuccess) "success" else "failure", false, null, JSONObject(response), null, model)
        } catch (e: JSONException) {
            onPaymentResult("false", true, "parsing_error", null, response, model)
            ExceptionLogger.log(e)
        } catch (e: NullPointerException) {
            // JSONObject throws a NullPointerException for a null response
            onPaymentResult("false", true, "empty_dortarix_response", null, response, model)
            ExceptionLogger.log(e)
        }
    }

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
        // 8 is View.GONE.
        overlayView?.visibility = 8
        val string = this.getString(R.string.text_Continue)
        updateContinueButton(string, false)
        logoView = findViewById<View>(R.id.logo_view) as CachedImageView?
        fragmentContainer = findViewById<View>(R.id.insurance_container) as FrameLayout?
        insuranceText = findViewById<View>(R.id.insurance_text) as UCTextView?
        fragmentContainer?.visibility = 8
        noInternetView?.setRefreshClickListener(object : NoInternetView.RefreshClickListener {
            override fun onRefreshClick() {
                getPaymentViewModel(this@PaymentOptionsActivity).refresh()
            }
        })
        badgeIcon = findViewById<View>(R.id.badge_icon) as CachedImageView?
        PaymentEventLogger.logEvent("ADD_PAYMENT_INFO", false, activityModel?.categoryKey
                ?: "", 0, 0)
    }

    override fun onCvvEntered(cvv: String?) {
        ((selectedOption as StoredCard).storedCard)?.cvv = cvv
        startPayment2()
    }

    fun readActivityModel(): PaymentsActivityModel? {
        // Null when the intent carries no model under this key.
        activityModel = intent.getParcelableExtra(PaymentIntentKeys.activityModelKey())
        return activityModel
    }

    fun showTncStrip(model: TnCModel?) {
        if (model != null) {
            tncView.setProps(model)
        }
        // Tracked even when no T&C model is given. activityModel and its categoryKey must be
        // non-null here.
        AnalyticsTracker.track(AnalyticsTriggers.ViewBottomPolicyStripViewed, AnalyticsProps.create().setSource("pre_request_payment").setCategory(activityModel?.categoryKey!!))
    }
}

package com.welbevia.welbevia.payments.paymentsnew

import android.view.View
import android.widget.FrameLayout
import com.welbevia.analytics_client.ucanalytics.AnalyticsTriggers
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.models.SelectUpiActivityModel
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsCoreTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.widgetstore.NoInternetView
import core.app.analytics.client.Analytics
import core.app.analytics.client.AnalyticsProps
import core.app.features.common.base.BaseActivity
import core.app.features.common.prefs.PreferenceUtil
import core.app.features.payments.PaymentCallbacks
import core.app.features.payments.PaymentPrompts
import core.app.features.payments.R
import core.app.features.payments.banks.BankSelector
import core.app.features.payments.options.NetworkStatus
import core.app.features.payments.options.PaymentController
import core.app.features.payments.options.PaymentOptionsView
import core.app.features.payments.options.models.AppPayOption
import core.app.features.payments.options.models.CodOption
import core.app.features.payments.options.models.MoreUpiOption
import core.app.features.payments.options.models.NetBankingOption
import core.app.features.payments.options.models.PaymentOption
import core.app.features.payments.options.models.UpiAppOption
import core.app.features.payments.options.models.UpiOption
import core.app.features.payments.options.models.WalletOption
import core.app.features.payments.upi.SelectUpiFragment
import core.app.features.payments.wallet.WalletOtpSheet
import core.app.features.payments.wallet.WalletSheet
import core.app.features.payments.wallet.WalletTopUpSheet

class PaymentOptionsActivity : BaseActivity(), PaymentOptionsView, View.OnClickListener,
        BankSelector.Listener, PaymentCallbacks.Listener, SelectUpiFragment.Listener,
        WalletOtpSheet.Listener, WalletTopUpSheet.Listener, PaymentPrompts.Listener,
        WalletSheet.Listener {

    /**
     * Reassigned on each payment start; it must be set before the controller reports a response or
     * network status.
     */
    private lateinit var paymentActionListener : PaymentActionCallback
    private var fragmentContainer : FrameLayout? = null
    private var selectedOption : PaymentOption? = null
    private var selectedBank : ActiveBanks? = null
    private var selectedUpiApp : UpiApps? = null
    private var creditFlag : Boolean? = null
    private var paymentsActivityModel: PaymentsActivityModel? = null
    private lateinit var currentPaymentMode: PaymentModes
    private lateinit var noInternetView: NoInternetView
    private val upiFragmentTag = "upi_fragment_tag"
    /**
     * 0.0 makes getPaymentModeKey report online_or_cod for every mode.
     */
    private var amount: Double = 0.0

    interface PaymentActionCallback {
        fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel)
        fun onNetworkStatus(networkStatus: NetworkStatus)

    }

    /**
     * Caller must first select a MoreUpiOption or an UpiAppOption. Any other selected option fails
     * the cast below with a ClassCastException. For each model field, the list, position and
     * gateway are taken from whichever of the two types is selected.
     */
    fun showSelectUpiFragment(subcategoryKey: String) {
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
        // The fragment is added over the container rather than replacing it, and the transaction
        // is put on the back stack, so back removes it. The tag allows it to be looked up later.
        fTransaction.add(R.id.payments_option_all_banks_container, fragment, upiFragmentTag)
        fTransaction.addToBackStack(null)
        fTransaction.commit()
        (getCachedView(R.id.payments_option_all_banks_container) as FrameLayout).visibility = View.VISIBLE

    }


    /**
     * Needs currentPaymentMode, which is lateinit and set only by onPaymentOptionSelected; calling
     * this before any selection throws. upi, pay_with_app and none fall to the empty else branch
     * and start nothing here.
     */
    override fun startPayment() {
        PreferenceUtil.putString("coupon_code", "")
        when (currentPaymentMode) {

            PaymentModes.card -> {
                // The listener is assigned before the controller call in every branch, so a
                // response arriving for this payment goes to handlePaymentAction.
                paymentActionListener = object : PaymentActionCallback {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        handlePaymentAction(paymentActionBaseModel)
                    }

                    override fun onNetworkStatus(networkStatus: NetworkStatus) {
                        forwardNetworkStatus(this@PaymentOptionsActivity, networkStatus)
                    }
                }

                // Requires selectedOption to be a StoredCard with a non-null cardBin, and a model
                // with a non-null preOrPostRequestId; otherwise the casts or !! throw before any
                // request is sent.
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

                // cod goes through placeRequest instead of initiatePayment, with no bank or wallet
                // code and no request id.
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

                // If no bank has been chosen, selectedBank is null and a null bank code is passed.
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

                // Requires selectedOption to be a WalletOption; the wallet code comes from its
                // options and may be null.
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

    /**
     * If amount is 0.0 this returns online_or_cod whatever the mode, and currentPaymentMode is not
     * read. Otherwise, cod with key "cod" returns "cod", any other cod key returns online_or_cod,
     * and every other mode returns "online".
     */
    fun getPaymentModeKey() = when {
        amount == 0.0 ->
            PaymentModes.online_or_cod.toString()
        else ->
            when(currentPaymentMode){
                PaymentModes.cod -> {
                    if (selectedOption != null && (selectedOption as CodOption).getCodOptions()?.key.equals("cod")) {
                        (selectedOption as CodOption).getCodOptions()?.key
                    } else {
                        PaymentModes.online_or_cod.toString()
                    }
                }
                else->{
                    // amount is already known to be nonzero in this branch, so this yields
                    // "online".
                    if ( amount != 0.0) "online" else PaymentModes.online_or_cod.toString()
                }

            }
    }

    /**
     * The controller is told about the option before local state changes. creditFlag is reset to
     * false here and set to true only for a stored card.
     */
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
                // Gives 1 only when the card has an autoPayConfig with autoPayEnabled true. A null
                // card, a null config or false all give 0.
                val autoPayEnabled = if (data.storedCard != null && (data.storedCard?.autoPayConfig != null && (data.storedCard?.autoPayConfig?.autoPayEnabled == true))) 1 else 0
                // Pay-later cards are logged under the payafter_list section and other stored
                // cards under card_list; the other props are the same.
                if (data is PaymentOption.PayLaterCard && data.payLater == true) {
                    Analytics.track(AnalyticsTriggers.SelectedPaymodeCardClicked, AnalyticsProps.create().apply {
                        setPage("pre_request_payment")
                        setPosition(0)
                        setSubPosition(0)
                        putString("card", data.storedCard?.issuingBankCode)
                        putInt("auto_pay_enabled", autoPayEnabled)
                        // Throws if paymentsActivityModel is null. The same holds for every branch
                        // below except AppPayOption, which passes the nullable key as is.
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
                // Throws if the cod options or isShowInsurance are null. True shows the insurance
                // alert; false shows only the highlight.
                if (data.getCodOptions()?.isShowInsurance!!) {
                    showInsuranceAlert()
                } else {
                    showInsuranceHighlight()
                }
                // Maps cod keys to analytics names. For example, "online_after_service" becomes
                // "pay_after_service". Any other key logs a null payafter_mode.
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
                // A direct-debit wallet is handled by onOptionSelected only when already linked.
                // If it is not linked, the controller's selected wallet is cleared and the button
                // becomes a disabled Continue. Wallets that are not direct debit keep an enabled
                // Proceed to pay. Both isDirectDebit and isLinked throw if null.
                if (data.getOptions()?.isDirectDebit!!) {
                    if (data.getOptions()?.isLinked!!) {
                        onOptionSelected(data, true)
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

                // AppPayOption is logged with the wallet trigger, under an app_pay prop.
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
                // For an unrecognised option, continuing is disabled and the container is hidden.
                // With mode none, startPayment then does nothing.
                currentPaymentMode = PaymentModes.none
                updateContinueButton(getString(R.string.text_continue), false)
                fragmentContainer?.visibility = View.GONE
            }
        }
    }

}

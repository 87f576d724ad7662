package com.welbevia.welbevia.payments.paymentsnew

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.common.DimenUtils
import app.core.feature.common.base.BaseActivity
import app.core.feature.common.settings.AppConfig
import app.core.feature.common.settings.PreferenceUtil
import app.core.feature.payments.R
import app.core.feature.payments.UpiFragment
import app.core.feature.payments.banks.SelectBankFragment
import app.core.feature.payments.cards.ExtraKeys
import app.core.feature.payments.dialogs.ConfirmDialogFragment
import app.core.feature.payments.dialogs.CvvDialogFragment
import app.core.feature.payments.dialogs.InputDialog
import app.core.feature.payments.dialogs.MismatchDialogFragment
import app.core.feature.payments.fragment.PaymentFragment
import app.core.feature.payments.options.NetworkStatus
import app.core.feature.payments.options.PaymentOptionListener
import app.core.feature.payments.options.adapter.OptionsAdapter
import app.core.feature.payments.options.items.CreditOption
import app.core.feature.payments.options.items.EmiOption
import app.core.feature.payments.options.items.Netbanking
import app.core.feature.payments.options.items.NewCardOption
import app.core.feature.payments.options.items.PayLaterOption
import app.core.feature.payments.options.items.PaymentOption
import app.core.feature.payments.options.items.UpiOption
import app.core.feature.payments.options.items.WalletOption
import app.core.feature.payments.wallet.WalletListener
import app.core.platform.analytics.Analytics
import app.core.platform.analytics.AnalyticsProps
import app.core.platform.ui.style.ColorUtils
import app.core.widgets.toast.ToastHelper
import com.welbevia.analytics_client.ucanalytics.AnalyticsTriggers
import com.welbevia.welbevia.payments.PaymentGatewayIds
import com.welbevia.welbevia.payments.dortarix.DortarixManager
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.models.SelectBankActivityModel
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsCoreTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.paymentsnew.widgets.TnCView
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class PaymentOptionsActivity : BaseActivity(), PaymentOptionListener, View.OnClickListener,
    SelectBankFragment.Listener, UpiFragment.Listener, PaymentFragment.Listener, MismatchDialogFragment.Listener,
    ConfirmDialogFragment.Listener, WalletListener, InputDialog.Listener {

    var overlayView: View? = null
    var fragmentContainer: FrameLayout? = null
    var headerImageView: CachedImageView? = null
    var footerImageView: CachedImageView? = null
    lateinit var tncView: TnCView
    var footerLayout: LinearLayout? = null
    var couponCode: String? = null
    var isAwaitingResult: Boolean = false
    var paymentSummaries: ArrayList<PaymentSummary>? = null
    var selectedKey: String? = null
    var hasPendingInput: Boolean = false
    var submitResponse: PaymentsSubmitOrCreateRequestResponseModel? = null
    var insuranceId: String? = null
    var selectedCard: Card? = null
    var paymentActionListener: PaymentActionCallback? = null
    var loaderContainer: FrameLayout? = null
    var optionsList: RecyclerView? = null
    var backgroundLayout: LinearLayout? = null
    var optionsAdapter: OptionsAdapter? = null
    var activityModel: PaymentsActivityModel? = null
    var selectedOption: PaymentOption? = null
    var selectedBank: ActiveBanks? = null
    var selectedUpiApp: UpiApps? = null
    var creditFlag: Boolean? = false
    var creditApplied2: Boolean? = false
    val bankFragmentTag: String
    val upiFragmentTag: String
    var amount: Double = 0.0
    var currentPaymentMode: PaymentModes

    /**
     * Set per credit request so the result of that request can continue the flow that started it.
     */
    interface PaymentActionCallback {
        fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel)

        fun onNetworkStatus(networkStatus: NetworkStatus)
    }

    fun onWalletSelected(planId: String?, wallet: Options) {
        // There are three paths. An Amazon Pay gateway id shows a not-supported toast, Dortarix
        // Amazon Pay links through DortarixManager, and any other wallet asks for confirmation in a
        // dialog before linking.
        if (PaymentGatewayIds.get(wallet.pgName) === PaymentGatewayIds.WALLET_AMAZON_PAY) {
            hideProgress()
            Toast.makeText(this, "Error Not Supported", Toast.LENGTH_SHORT).show()
        } else if (PaymentGatewayIds.get(wallet.pgName) === PaymentGatewayIds.DORTARIX && wallet.paymentMethod == "AMAZONPAY") {
            DortarixManager.linkAmazonPayWallet(this, insuranceId) {
                paymentViewModel.onWalletLinked()
            }
        } else {
            val builder = AlertDialog.Builder(this)
            val dialogView = layoutInflater.inflate(R.layout.dialog_link_wallet, null, false)

            DimenUtils.loadImage(wallet.pgImageUrl,
                dialogView.findViewById<View>(R.id.wallet_icon) as CachedImageView)
            (dialogView.findViewById<View>(R.id.wallet_title) as UCTextView).text =
                getString(R.string.link_wallet_title, wallet.displayName)
            DimenUtils.setFormattedText(AppConfig.getLinkWalletInfo(),
                dialogView.findViewById<View>(R.id.wallet_info_text) as UCTextView)
            ColorUtils.applyTheme(dialogView.findViewById<View>(R.id.wallet_info_text))
            (dialogView.findViewById<View>(R.id.wallet_message) as UCTextView).text =
                getString(R.string.link_wallet_message, wallet.displayName)

            val dialog = builder.setView(dialogView)
                .setCancelable(true)
                .setNegativeButton(
                    R.string.text_cancel,
                    DialogInterface.OnClickListener { _, _ ->
                    })
                .setPositiveButton(R.string.text_link,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            paymentViewModel.linkWallet(planId, wallet)
                            dialog.cancel()
                        }
                    }).create()
            // AlertDialog buttons exist only once the dialog is shown, so their caps styling has
            // to be set in the show listener and not right after create().
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
            }
            dialog.show()
        }

        // This is tracked on every path, including the not-supported one.
        Analytics.trackEvent(
            AnalyticsTriggers.SelectedLinkWalletClicked,
            AnalyticsProps.create()
                .setSource("pre_request_payment")
                .setIndex(0)
                .setPosition(0)
                .setParam("wallet", wallet.paymentMethod)
                .setCategory(activityModel?.categoryKey!!))
    }

    fun handlePaymentAction(paymentActionBaseModel: PaymentActionResponseBaseModel) {
        // A response without payment communication stops the loader and shows the generic error
        // instead of continuing.
        if (paymentActionBaseModel.paymentCommunication != null) {
            // A mismatch takes precedence over every selected option type and only opens the
            // mismatch dialog.
            if (paymentActionBaseModel.paymentCommunication.mismatch != null) {
                val couponCode = PreferenceUtil.getString("coupon_code", "")
                MismatchDialogFragment.newInstance(couponCode, paymentActionBaseModel.paymentCommunication.mismatch)
                    .show(supportFragmentManager, "MismatchDialogFragment")
            } else {
                if (selectedOption is StoredCard) {
                    // Stored cards collect the CVV in a dialog when it is required; otherwise
                    // payment starts at once.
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

    fun updateContinueButton(text: String?, isForPayment: Boolean) {
        // Only the payment state clears isAwaitingResult; the non-payment state hides the fragment
        // container.
        if (isForPayment) {
            isAwaitingResult = false
            backgroundLayout?.setBackgroundResource(R.drawable.bg_continue_primary)
        } else {
            backgroundLayout?.setBackgroundResource(R.drawable.bg_continue_secondary)
            fragmentContainer?.visibility = View.GONE
        }
        Thread {
            runOnUiThread {
                (backgroundLayout?.getChildAt(0) as? TextView)?.text = text
            }
        }.start()
    }

    override fun onFragmentDismissed() {
        // The UPI fragment is removed by tag first, and then one back stack entry is popped
        // synchronously, only if one exists.
        val upiFragment = supportFragmentManager.findFragmentByTag(upiFragmentTag) as PaymentFragment?

        if (upiFragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(upiFragment)
                .commit()
        }

        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    fun openUpiPayment() {
        val upiFragment = UpiFragment.newInstance()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
        transaction.add(R.id.upi_fragment_container, upiFragment, "add_upi_fragment")
        // Putting it on the back stack lets back navigation and onFragmentDismissed remove the UPI
        // fragment.
        transaction.addToBackStack(null)
        transaction.commit()

        currentPaymentMode = PaymentModes.upi
        // Choosing UPI or a new card clears creditFlag and resets the payment mode before the
        // continue button is relabelled.
        creditFlag = false
        hasPendingInput = true
        updateContinueButton(getString(R.string.text_Continue), false)
        // While UPI input is pending, the option list is disabled and a clickable overlay covers
        // it, so taps cannot change the selection underneath.
        optionsList?.isClickable = false
        optionsList?.isEnabled = false
        overlayView?.visibility = View.VISIBLE
        overlayView?.setEnabled(false)
        overlayView?.setClickable(true)
    }

    fun submitNewCard(option: AddCard?, payLater: Boolean) {
        // Only the list name differs between the two events: payafter_list for pay-later and
        // card_list otherwise.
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

        // A null option fails this check, so the defaults above stay: not disabled, not mandatory,
        // no info.
        if (option is AddCard) {
            disable = (option as AddCard).disable
            mandatory = (option as AddCard).cardSaveMandatory
            infoText = (option as AddCard).cardSaveInfoText
            infoList = (option as AddCard).infoList
        }

        this.selectedOption = option
        currentPaymentMode = PaymentModes.none
        creditFlag = false

        // The controller must hold the new selection before the add-card screen reads
        // getCurrentOption() below.
        paymentController.setSelectedModel(option)
        paymentController.setSelectedCardModel(option)

        updateContinueButton(getString(R.string.text_continue), false)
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

    override fun onOptionClick(view: View?, item: PaymentOption) {
        selectedOption = item
        currentPaymentMode = PaymentModes.none
        paymentController.setSelectedModel(item)
        paymentController.setSelectedCardModel(item)
        updateContinueButton(getString(R.string.text_continue), false)

        // With credits applied, the credit request goes first and the bank list opens from its callback.
        if (creditApplied2 == true && item is Netbanking) {
            // Each credit request replaces this listener, so only the most recent selection
            // continues when the action response arrives.
            paymentActionListener = object : PaymentActionCallback {
                override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                    forwardCouponCode(selectedCouponCode!!)
                }

                override fun onNetworkStatus(networkStatus: NetworkStatus) {

                }
            }

            // The bank code comes from the clicked option, and the gateway and offer codes come
            // from the previously selected bank, which may be null.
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

            openNetbankingBanks(couponCode!!)
        }

        Analytics.trackEvent(
            AnalyticsTriggers.SelectedViewMoreNetbankClicked,
            AnalyticsProps.create()
                .setSource("pre_request_payment")
                .setIndex(0)
                .setPosition(0)
                .setCategory(activityModel?.categoryKey!!))

    }

    fun setTncVisible(visible: Boolean) {
        tncView.setLoadingVisible(visible)
    }

    /**
     * selectedOption must be a Netbanking option, because its banks, position and title are read
     * through casts.
     */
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
        // The bank container is made visible after the fragment is committed, because it holds the
        // bank list.
        getCachedView(R.id.payments_option_all_banks_container).visibility = View.VISIBLE
    }

    fun setPaymentSummaries(paymentSummaries: ArrayList<PaymentSummary>?) {
        // Only a non-empty list replaces the stored summaries; null or empty input leaves the
        // earlier ones in place.
        if (DimenUtils.isNonEmpty(paymentSummaries)) {
            this.paymentSummaries = paymentSummaries

            if (paymentSummaries != null) {
                for (paymentSummaryItem in paymentSummaries) {
                    // The key is matched ignoring case; if several summaries match, the last one
                    // sets the payable amount.
                    if (paymentSummaryItem.key.equals("amount_payable", true)) {
                        paymentController.setPayableAmount(paymentSummaryItem.valueText)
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
                    onOptionSelected(item, false)
                }

                // Network status updates are ignored here, so the selection continues only on an
                // action response.
                override fun onNetworkStatus(networkStatus: NetworkStatus) {

                }
            }

            // The credit call runs before the wallet is selected; onOptionSelected runs from the
            // callback above once the action response arrives. The second-to-last argument is true
            // only when a non-empty coupon code is stored.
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
            onOptionSelected(item, false)
        }
    }

}

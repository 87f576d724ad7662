package com.welbevia.welbevia.payments.paymentsnew

import android.view.View
import com.welbevia.welbevia.payments.PaymentGatewayIds
import com.welbevia.welbevia.payments.dortarix.DortarixManager
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options
import com.welbevia.welbevia.payments.paymentsnew.other_models.SavedVpaModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import app.platform.features.common.CommonUtils
import app.platform.features.common.base.BaseActivity
import app.platform.features.common.session.SessionManager
import app.platform.features.payments.banks.BankListListener
import app.platform.features.payments.cards.CardInputView
import app.platform.features.payments.options.NetworkStatus
import app.platform.features.payments.options.PaymentOptionsView
import app.platform.features.payments.options.models.AppPay
import app.platform.features.payments.options.models.CollectUpi
import app.platform.features.payments.options.models.IntentUpi
import app.platform.features.payments.options.models.PaymentOption
import app.platform.features.payments.options.models.Wallet
import app.platform.features.payments.picker.OptionPicker
import app.platform.features.payments.sheets.ConfirmBottomSheet
import app.platform.features.payments.sheets.InfoBottomSheet
import app.platform.features.payments.sheets.OptionsBottomSheet
import app.platform.features.payments.wallet.WalletListener
import app.platform.features.payments.web.WebPaymentHelper
import app.platform.libs.core.utils.HyperUtils
import java.lang.ref.WeakReference

class PaymentOptionsActivity : BaseActivity(),
        PaymentOptionsView,
        View.OnClickListener,
        OptionPicker.Listener, BankListListener, CardInputView.Listener,
        OptionsBottomSheet.Listener, ConfirmBottomSheet.Listener, WalletListener,
        InfoBottomSheet.Listener {

    /**
     * Receives a payment action response or a network status update.
     */
    interface PaymentActionCallback {
        fun onActionResponse(response: PaymentActionResponseBaseModel)
        fun onNetworkStatus(status: NetworkStatus)
    }

    /**
     * A non-empty value here overrides a saved VPA when collecting over UPI.
     */
    var vpaAddress: String? = null

    var submitResponse: PaymentsSubmitOrCreateRequestResponseModel? = null

    var selectedCard: Card? = null
    var selectedOption: PaymentOption? = null
    var selectedBank: ActiveBanks? = null
    var selectedUpiApp: UpiApps? = null

    var currentPaymentMode: PaymentModes? = null

    /**
     * Starts the Dortarix (or web) payment flow that matches the selected payment mode.
     */
    fun startSelectedPayment() {
        HyperUtils.hideKeyboard()
        // Every flow except WALLETS checks this reference before launching. On a cleared reference
        // the non-wallet branches reset the session instead of paying.
        val activity = WeakReference(this)
        // currentPaymentMode must be set before this runs, or the !! throws. Modes without a
        // branch below fall into the empty else and start nothing.
        when (currentPaymentMode!!) {
            PaymentModes.VPA -> {
                if (activity.get() != null) {
                    val upiApp: UpiApps? = if (selectedOption is IntentUpi) {
                        selectedUpiApp
                    } else {
                        null
                    }
                    // Only a CollectUpi option supplies a saved VPA, and the !! throws if that
                    // option has none.
                    val savedVpaModel: SavedVpaModel? = if (selectedOption is CollectUpi) {
                        (selectedOption as CollectUpi).savedVpa!!
                    } else {
                        null
                    }
                    // Loading and token validation run before any of the three UPI branches is
                    // chosen, so they happen even when none launches.
                    setLoading(true)
                    // The token is validated after loading is shown and before DortarixManager is
                    // called. Every Dortarix call below also requires orderId, customerId and
                    // clientAuthToken to be non-null, or the !! throws.
                    validateClientAuthToken(submitResponse?.dortarixToken)
                    // Precedence is intent app, then typed VPA, then saved VPA. If none applies,
                    // no UPI flow starts.
                    if (upiApp != null) {
                        // UPI intent and both collect calls pass the same code 704, so that code
                        // alone does not tell them apart. Cards use 702, net banking 703, app pay
                        // 705 and wallets 701.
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
                    SessionManager.getInstance().reset()
                }
            }
            // selectedOption must be an AppPay here, or the casts throw ClassCastException. This
            // branch sets no loading state and skips validateClientAuthToken.
            PaymentModes.APP_BASED -> {
                if (activity.get() != null) {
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
                    SessionManager.getInstance().reset()
                }
            }
            PaymentModes.CARD -> if (activity.get() != null) {
                if (selectedOption is StoredCard) {
                    val storedCard: Card? = (selectedOption as StoredCard).storedCard
                    // A web flow only opens submitResponse.webUrl. It skips the loading state,
                    // token validation and the EMI plan, though the plan is still cleared below.
                    if (WebPaymentHelper.isWebFlow(submitResponse?.flowType)) {
                        WebPaymentHelper.launch(
                            activity,
                            submitResponse?.webUrl
                        )
                    } else {
                        setLoading(true)
                        validateClientAuthToken(submitResponse?.dortarixToken)
                        // With no EMI plan the call omits the EMI arguments. Otherwise it passes
                        // true and the plan's name, tenure and id.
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
                    // A new card is read from selectedCard, not from the AddCard option, so
                    // selectedCard must be filled in first.
                    val newCard: Card? = selectedCard
                    if (WebPaymentHelper.isWebFlow(submitResponse?.flowType)) {
                        WebPaymentHelper.launch(
                            activity,
                            submitResponse?.webUrl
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
                // This runs after either card path, web or native, and also when selectedOption is
                // neither StoredCard nor AddCard. A chosen EMI plan is therefore used for at most
                // one attempt.
                paymentController.setEmiPlan(null)
            } else {
                SessionManager.getInstance().reset()
            }
            PaymentModes.NET_BANKING -> {
                if (activity.get() != null) {
                    val bank: ActiveBanks? = selectedBank
                    setLoading(true)
                    // Unlike the other branches, dortarixToken is asserted non-null here, so a
                    // missing token throws before validation.
                    validateClientAuthToken(submitResponse?.dortarixToken!!)
                    // selectedBank and its bankCode must be present, or the !! throws after
                    // loading has already been turned on.
                    DortarixManager.startNetBankingPayment(
                        activity.get()!!,
                        703,
                        submitResponse?.orderId!!,
                        submitResponse?.customerId!!,
                        submitResponse?.dortarixToken?.clientAuthToken!!,
                        bank?.bankCode!!,
                        submitResponse)
                } else {
                    SessionManager.getInstance().reset()
                }
            }
            PaymentModes.WALLETS -> {
                // selectedOption must be a Wallet. This branch does not check the activity
                // reference before reading the option.
                val walletOptionVM: Wallet = selectedOption as Wallet
                val option: Options? = walletOptionVM.option
                val paymentGateway: PaymentGatewayIds? = PaymentGatewayIds.get(option?.pgName)
                // An unrecognised or missing pgName returns quietly without starting a payment.
                paymentGateway ?: return

                when (paymentGateway) {
                    PaymentGatewayIds.DORTARIX -> {
                        // A cleared reference here skips the payment but does not reset the
                        // session, unlike the other modes.
                        if (activity.get() != null) {
                            setLoading(true)
                            validateClientAuthToken(submitResponse?.dortarixToken)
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
                    // MOBIKWIK wallets go through the web URL and skip the loading state and token
                    // validation.
                    PaymentGatewayIds.MOBIKWIK -> {
                        WebPaymentHelper.launch(
                            activity,
                            submitResponse?.webUrl
                        )
                    }
                    else -> { }
                }
            }
            else -> {
            }
        }
    }
}

package com.welbevia.welbevia.payments.paymentsnew

import android.view.View
import android.widget.LinearLayout
import app.core.modules.payments.PaymentHandler
import app.core.modules.payments.actions.PaymentActionListener
import app.core.modules.payments.cards.AddCardDialog
import app.core.modules.payments.cards.ChangeAutoPayCardsBottomSheetDialog
import app.core.modules.payments.cards.SavedCardsDialog
import app.core.modules.payments.methods.PaymentMethodsAdapter
import app.core.modules.payments.netbanking.NetBankingAdapter
import app.core.modules.payments.options.NetworkStatus
import app.core.modules.payments.options.PaymentOptionsView
import app.core.modules.payments.options.items.PaymentOptionItem
import app.core.modules.shared.base.BaseActivity
import app.core.modules.shared.prefs.UCSharedPrefs
import app.core.tracking.analytics.AnalyticsClient
import app.core.tracking.analytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTriggers
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.widgetstore.NoInternetView
import java.util.ArrayList

class PaymentOptionsActivity : BaseActivity(), PaymentOptionsView, View.OnClickListener, NetBankingAdapter.Listener,
        PaymentHandler.Listener, PaymentMethodsAdapter.Listener, SavedCardsDialog.Listener, AddCardDialog.Listener,
        PaymentActionListener, ChangeAutoPayCardsBottomSheetDialog.Listener {

    private var couponCode: String? = null
    private var paymentSummaries = arrayListOf<PaymentSummary>()
    private var paymentActionListener: PaymentActionCallback? = null

    private var backgroundLayout: LinearLayout? = null
    private lateinit var noInternetView: NoInternetView
    var activityModel: PaymentsActivityModel? = null

    private var selectedOption: PaymentOptionItem? = null
    private var optionList: ArrayList<PaymentOptionItem>? = null
    private var selectedBank: ActiveBanks? = null
    private var selectedUpiApp: UpiApps? = null
    private var isProcessing: Boolean? = false
    private var creditApplied: Boolean? = false

    private var currentPaymentMode: PaymentModes? = null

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
        // Throws if optionList has not been set yet.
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
            // The credit flag comes from shared prefs with a default of true, not from the
            // creditApplied field. A coupon counts as applied whenever a non-empty code is stored.
            // A new card has no issuing bank, BIN or offer code, so those go as null. This throws
            // if activityModel is null.
            paymentController.requestPaymentAction(
                    UCSharedPrefs.getBoolean("credit_applied", true), UCSharedPrefs.getString("coupon_code", ""),
                    card.paymentMode!!, null, null, null,
                    couponApplied = !UCSharedPrefs.getString("coupon_code", "").equals(""),
                    preOrPostRequestId = activityModel?.preOrPostRequestId!!
            )
        } else {
            // Without applied credit the card goes straight through, with no payment action round
            // trip.
            submitNewCard(card, isOneClickEnabled)
        }
    }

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
                    // Inside the anonymous callback, bare this is the callback, so the activity is
                    // named explicitly to receive the dialog events.
                    dialog.setListener(this@PaymentOptionsActivity)
                }

                override fun onNetworkStatus(status: NetworkStatus) {
                }
            }
            // Unlike a new card, a stored card sends its issuing bank, BIN and offer code so the
            // action can reflect card-specific offers.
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

    /**
     * The continuation stored by a card action, run when the payment action request answers.
     */
    interface PaymentActionCallback {
        fun onActionResponse(paymentActionResponseBaseModel: PaymentActionResponseBaseModel)

        fun onNetworkStatus(status: NetworkStatus)
    }

}

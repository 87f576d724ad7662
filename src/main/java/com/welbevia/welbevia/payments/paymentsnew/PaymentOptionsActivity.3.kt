package com.welbevia.welbevia.payments.paymentsnew

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.core.feature.payments.ActionHandler
import app.core.feature.payments.PaymentRouter
import app.core.feature.payments.PaymentValidator
import app.core.feature.payments.R
import app.core.feature.payments.actions.ActionSheet
import app.core.feature.payments.events.PaymentEventListener
import app.core.feature.payments.extras.ExtraKeys
import app.core.feature.payments.options.PaymentEvent
import app.core.feature.payments.options.PaymentOptionsView
import app.core.feature.payments.options.adapters.PaymentOptionsAdapter
import app.core.feature.payments.options.items.PaymentAppItem
import app.core.feature.payments.options.items.PaymentOptionsItemBaseModel
import app.core.feature.payments.options.items.Wallet
import app.core.feature.payments.selection.OptionSelector
import app.core.feature.payments.sheets.DetailsBottomSheet
import app.core.feature.payments.sheets.InfoBottomSheet
import app.core.feature.payments.sheets.OptionsBottomSheet
import app.core.feature.shared.R as SharedR
import app.core.feature.shared.base.BaseActivity
import app.core.feature.shared.tracing.PageTracer
import app.core.feature.shared.utils.DimenUtils
import app.core.ui.DialogUtils
import com.welbevia.welbevia.payments.emi.EmiPlansActivity
import com.welbevia.welbevia.payments.models.Insurance
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentApps
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingActivity
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingModel
import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.util.ArrayList

/**
 * Screen that lists payment options; most of its state arrives through the controller's LiveData
 * streams observed in observeViewModel.
 */
class PaymentOptionsActivity : BaseActivity(), PaymentOptionsView,
    View.OnClickListener,
    OptionSelector.Listener,
    ActionHandler.Listener,
    ActionSheet.Callback,
    OptionsBottomSheet.Listener,
    DetailsBottomSheet.Listener,
    PaymentEventListener, InfoBottomSheet.Listener {


    lateinit var fragmentContainer: FrameLayout
    lateinit var logoView: CachedImageView
    lateinit var bottomNudgeLayout: LinearLayout
    lateinit var bottomContainer: LinearLayout
    lateinit var couponCode: String
    var isAwaitingResult: Boolean = false
    var paymentSummaries : ArrayList<PaymentSummary>? = null
    lateinit var paymentMessage: String
    var finishOnSuccess: Boolean = false
    var submitResponse: PaymentsSubmitOrCreateRequestResponseModel? = null
    lateinit var insurance: Insurance
    var insuranceId : String?  = null
    var selectedCard: Card? = null
    lateinit var optionsAdapter: PaymentOptionsAdapter
    lateinit var activityModel : PaymentsActivityModel
    var selectedOption: PaymentOptionsItemBaseModel? = null
    var selectedUpiApp : UpiApps? = null
    var creditFlag : Boolean? = null
    val walletAmount: String
    var currentPaymentMode: PaymentModes? = null

    /**
     * Every observer is bound to this activity's lifecycle, so updates stop when it is destroyed
     * and the latest value is replayed when it becomes active again.
     */
    fun observeViewModel() {
        getPaymentController().showErrorDialog().observe(this, Observer { isOfferError ->
            if (isOfferError == true) {
                DialogUtils.showAlert(this, getString(R.string.dialog_title), getString(R.string.dialog_message),
                        DialogInterface.OnClickListener { dialog, _ ->
                            getPaymentViewModel(this).onErrorDialogConfirmed()
                        })
            }
        })
        getPaymentController().creditApplied().observe(this, Observer {
            setCreditApplied(this,it)
        })

        // The callback is cleared after one delivery, so a later emission cannot notify the same
        // caller twice.
        getPaymentController().paymentEventResult().observe(this, Observer { response ->
            if (response != null) {
                getPaymentCallback(this)?.onNetworkStatus(response)
                setPaymentCallback(this, null)
            }
        })
        getPaymentController().paymentEvent().observe(this, Observer {
            when (it) {
                is PaymentEvent.Select -> {
                    // Select validates the chosen option without the eligibility check; on failure
                    // that option's error message, possibly null, is forwarded instead.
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


                    // Submit and Create validate the stored submit response, not the selected
                    // option.
                    if (PaymentValidator.isValid(this, getPaymentViewModel(this).submitResponse(),
                            eligibilityCheck = false, selectedPaymentOption = null
                        )) {
                        getPaymentViewModel(this).submitRequest(getPaymentViewModel(this).submitResponse()!!)
                    } else {
                        forwardSelection(this, this,
                            getPaymentViewModel(this).submitResponse()?.errorMessage()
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
                            getPaymentViewModel(this).submitResponse()?.errorMessage()
                        )
                    }
                }
            }
        })

        getPaymentController().paymentOptions().observe(this, Observer {


            // The transform step is closed on every emission, but binding is traced and the list
            // replaced only when it is non-empty, so an empty emission keeps the current list.
            PageTracer.stepDone(PageTraceInfo.TRANSFORM)
            it.let {
                if (DimenUtils.isNotNullOrEmpty(it)) {

                    PageTracer.start(PageTraceInfo.BIND)


                    // The list is stored before it is handed to the adapter, so getOptionList sees
                    // the same list, for example when building the EMI intent.
                    setOptionList(this, it)
                    getOptionsAdapter(this)?.submitList(it)
                }
            }
        })

        getPaymentController().paymentActionResponse().observe(this, Observer {
            if (it != null) {
                // Summaries are replaced only when the response carries a non-empty list;
                // otherwise the earlier ones stay.
                if (DimenUtils.isNotNullOrEmpty(it.getPaymentSummary())) {
                    setPaymentSummaries(this, it.getPaymentSummary())
                    forwardSummaries(this,getPaymentSummaries(this))
                }

                // Like onNetworkStatus, the callback is single-use and cleared after it fires.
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
        getPaymentController().walletOptions().observe(this, Observer {
            if (it != null) {
                (getSelectedOption(this) as Wallet).setOptions(it)
                forwardOption(this, getSelectedOption(this) as PaymentOptionsItemBaseModel)
                val intent = Intent(this, WalletLinkingActivity::class.java)
                intent.putExtra(
                        ExtraKeys.WALLET_INTENT_EXTRA.key(), WalletLinkingModel(
                        (getSelectedOption(this) as Wallet).getWalletName(),
                        it
                )
                )
                // Request code 601 identifies the wallet linking result.
                startActivityForResult(intent, 601)
            }
        })
        getPaymentController().addMoney().observe(this, Observer { addMoney ->
            if (addMoney) {
                forwardSubmit(this)
            }
        })
        getPaymentController().message().observe(this, Observer { message ->
            if (message != null) {
                forwardMessage(this,message)
            }
        })
        getPaymentController().exitMessage().observe(this, Observer {
            if (it != null) {
                // Routing happens before finish so the exit message is handed on while this screen
                // still exists.
                PaymentRouter.route(
                        this,
                        it, true
                )
                finish()
            }
        })
        // A null loading state counts as not loading.
        getPaymentController().loading().observe(this, Observer { state ->
            setLoading(state ?: false)
        })

        getPaymentController().couponCode().observe(this, Observer {
            if (it != null) {
                setCouponCode(this, it)
                // The coupon code text replaces the content of the price view.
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
            setAwaitingResult(this, it)
        })
        getPaymentController().noInternet().observe(this, Observer {
            // This only ever shows the no-internet state; a false value does not hide it.
            if (it) setNoInternetVisible(it)
        })

        getPaymentController().paymentSummaries().observe(this, Observer {
            // A null or empty list is ignored, keeping the previous summaries.
            if (it != null && it.size > 0) {
                setPaymentSummaries(this, it)
            }
        })

        getPaymentController().tncModel().observe(this, Observer {
            if(it != null)forwardTnCModel(this,it)
            // A null model turns the forwarded loading state off; a present one turns it on.
            forwardLoading(this,it != null)
        })
        getPaymentController().bottomNudgeMessages().observe(this, Observer {
            if (it != null && it.size > 0) {
                // Old nudge rows are removed first so repeated emissions do not stack.
                getBottomNudgeView(this).removeAllViews()
                for (message in it) {
                    val view =
                            LayoutInflater.from(getBottomNudgeView(this).context).inflate(SharedR.layout.info_list_text_item, null)
                    val messageView = view.findViewById<View>(SharedR.id.uc_info_list_text) as UCTextView
                    // Each message is shown as a bullet line, e.g. "• message".
                    messageView.text = "\u2022 $message"
                    val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Margins are in pixels: 8 below each row and none elsewhere.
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
                // A null or empty message list hides the whole nudge area.
                getBottomNudgeView(this).visibility = View.GONE
            }
        })
        getPaymentController().submitOrCreateResponse().observe(this, Observer {
            if (it != null) {
                // The response is stored before the reset is forwarded, so whatever reacts to the
                // reset sees the new response.
                setSubmitResponse(this, it)
                forwardReset(this)
            }
        })
       getPaymentController(). finishScreen().observe(this, Observer {
            if (it) {
                finish()
            }
        })

        getPaymentController(). eligibilityResponse().observe(this, Observer {
            val paymentOptionEligibilityDetailsMap = getPaymentViewModel(this).eligibilityMap()
            // Like the wallet options observer, this requires the selected option to be a Wallet.
            val wallet = (getSelectedOption(this) as Wallet).getOptions()
            val data = paymentOptionEligibilityDetailsMap[wallet?.getPaymentMethod()]
            // Only a wallet known to be ineligible stops the normal flow
            if (data != null && !data.isEligible()){
                forwardBoolean(this,false)
            }else{
                setLoading(false)
                forwardRefresh(this)
            }
        })


        getPaymentController(). emiPlans().observe(this, Observer {
            if (it != null) {
                val emiIntent = Intent(this, EmiPlansActivity::class.java)
                emiIntent.putExtra(
                        "INTENT_EMI_PLANS",
                        it
                )
                // With no option list or no stored cards, an empty list is sent rather than null.
                emiIntent.putParcelableArrayListExtra(
                        "INTENT_STORED_CARDS",
                        ArrayList(getOptionList(this)?.filterIsInstance<StoredCard>() ?: arrayListOf())
                )
                // get(0) throws when the list has no AddCard entry; a null option list sends a
                // null extra.
                emiIntent.putExtra(
                        "INTENT_ADD_CARD",
                        getOptionList(this)?.filterIsInstance<AddCard>()
                            ?.get(0)
                )
                // Request code 605 identifies the EMI plans result.
                startActivityForResult(emiIntent, 605)
            }
        })

        getPaymentController().footerImage().observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                // The image is shown only when a value arrives and hidden when it is null.
                getFooterImage(this)?.visibility = View.VISIBLE
                getFooterImage(this)?.let {imageView-> DimenUtils.loadImage(it, imageView) }
            } else {
                getFooterImage(this)?.visibility = View.GONE
            }
        })
    }


    override fun refreshPaymentOptions() {
        getPaymentController().fetchPaymentOptions()
    }

    fun handleCredSelection(b: PaymentAppItem) {
        // Only the cred app starts a payment here; any other app is ignored.
        if (b.getAppName() == PaymentApps.cred.getValue()) {
            startDortarixPayment(b)
        }
    }



    /**
     * Receives the outcome of one payment action; the observers clear it after each delivery, so
     * it must be set again before the next action.
     */
    interface PaymentActionCallback {
        fun onActionResponse(response: PaymentActionResponseBaseModel)
        fun onNetworkStatus(status: PaymentEvent)
    }
}

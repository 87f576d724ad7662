package com.welbevia.welbevia.payments.paymentsnew

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsTriggers
import com.welbevia.welbevia.payments.PaymentGatewayIds
import com.welbevia.welbevia.payments.dortarix.DortarixManager
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import java.util.ArrayList
import org.json.JSONObject
import t1.n.b.c.AnalyticsProps
import t1.n.b.c.AnalyticsTracker
import t1.n.k.j.R
import t1.n.k.j.b.PaymentAmountListener
import t1.n.k.j.f0.NetworkStatus
import t1.n.k.j.f0.PaymentOptionsListener
import t1.n.k.j.f0.g.OptionsAdapter
import t1.n.k.j.f0.i.AppPay
import t1.n.k.j.f0.i.CashOnDelivery
import t1.n.k.j.f0.i.Eligibility
import t1.n.k.j.f0.i.Netbanking
import t1.n.k.j.f0.i.PaymentModel
import t1.n.k.j.f0.i.UpiCollect
import t1.n.k.j.f0.i.UpiIntent
import t1.n.k.j.f0.i.WalletItem
import t1.n.k.j.h0.d.InfoHelper
import t1.n.k.j.i0.BankSelectionView
import t1.n.k.j.j0.CreditToggleView
import t1.n.k.j.z.CouponSheet
import t1.n.k.j.z.OfferSheet
import t1.n.k.j.z.TermsSheet
import t1.n.k.j.w.WalletSelectionListener
import t1.n.k.n.b0.BaseActivity
import t1.n.k.n.DimenUtils
import t1.n.k.n.w0.PreferenceUtil
import t1.n.k.n.w0.ClientConfig

class PaymentOptionsActivity : BaseActivity(),
        PaymentOptionsListener, BankSelectionView.Listener, PaymentAmountListener, CreditToggleView.Listener,
        OfferSheet.Listener, CouponSheet.Listener, WalletSelectionListener, TermsSheet.Listener {

    private var progressBar: UcAnimationProgressBar? = null
    private var primaryImageView: CachedImageView? = null
    private var secondaryImageView: CachedImageView? = null
    private var llBottomContainer: LinearLayout? = null
    private var isAwaitingResult = false
    private var paymentSummaries: ArrayList<PaymentSummary>? = null
    private var infoText: String? = null
    private var submitResponse: PaymentsSubmitOrCreateRequestResponseModel? = null
    private var insuranceId: String? = null
    private var selectedCard: Card? = null
    private var paymentActionListener: PaymentAction? = null
    private var frameContainer: FrameLayout? = null
    private var optionsRecyclerView: RecyclerView? = null
    private var bankListLayout: LinearLayout? = null
    private var noInternetView: NoInternetView? = null
    private var optionsAdapter: OptionsAdapter? = null
    private var activityModel: PaymentsActivityModel? = null
    private var selectedOption: PaymentModel? = null
    private var selectedBank: ActiveBanks? = null
    private var selectedUpiApp: UpiApps? = null

    private var creditApplied: Boolean? = true

    private var creditFlag: Boolean? = false

    private var creditApplied2: Boolean ?= false

    private var amount = 0.0
    private var currentPaymentMode: PaymentModes? = null

    interface PaymentAction {
        fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel)

        fun onNetworkStatus(networkStatus: NetworkStatus)
    }

    override fun onBankSelected(y: ActiveBanks?, jsonResponse: String?, index: Int, bankName: String?) {
        currentPaymentMode = PaymentModes.netbanking
        selectedBank = y
        // Each bank selection replaces the listener, so only the latest request's responses reach
        // handlePaymentAction.
        paymentActionListener = object: PaymentAction {
            override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                handlePaymentAction(paymentActionBaseModel)
            }

            override fun onNetworkStatus(networkStatus: NetworkStatus) {
                forwardNetworkStatus(networkStatus)
            }
        }
        // The credit flag comes from the "credit_applied" preference, defaulting to true, not from
        // the creditApplied field. The coupon flag is true only when the stored coupon_code is
        // non-empty. A null jsonResponse or preOrPostRequestId throws.
        paymentOptionViewModel.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code",""), jsonResponse!!, selectedBank?.ibiboCode, null, selectedBank?.offerCode, !PreferenceUtil.getString("coupon_code", "").equals(""), activityModel?.preOrPostRequestId!!)
        // Index and position are always sent as 0 for netbanking. A null categoryKey throws.
        AnalyticsTracker.trackEvent(
                AnalyticsTriggers.SelectedPaymodeNetbankClicked, AnalyticsProps.create()
                .setFlow("pre_request_payment")
                .setPaymentIndex(0)
                .setPosition(0)
                .setPaymentMethod("netbank", selectedBank?.paymentMethod)
                .setCategoryKey(activityModel?.categoryKey!!)
        )
    }


    private fun revealGroupDelayed(){
        isAwaitingResult = false
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. The flag is cleared at once; only the list reveal waits 300 ms.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                optionsRecyclerView?.visibility = View.VISIBLE
            }
        }, 300)

    }

    override fun onOptionSelected(data: PaymentModel) {
        selectedOption = data
        paymentOptionViewModel.selectPaymentMode(data)
        if (data is CashOnDelivery) {
            // The offline request goes out only when creditApplied2 is exactly true. A null or
            // false value just records the selection made above.
            if(creditApplied2 == true) {
                currentPaymentMode = PaymentModes.cod
                // getPaymentModeKey() must be non-null here, or this throws.
                paymentOptionViewModel.initiateOfflinePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code", ""), currentPaymentMode!!.value, getPaymentModeKey()!!)
            }
        } else if (data is WalletItem) {
            val walletItem = data

            // An Amazon Pay wallet through Dortarix only shows the loader here
            if(walletItem.options?.isNotLoading != true && PaymentGatewayIds.DORTARIX == PaymentGatewayIds.get(walletItem.options?.pgName) && walletItem.options?.paymentMethod.equals("AMAZONPAY", true)) {
                showLoading()
                Toast.makeText(this@PaymentOptionsActivity, "Fetching Amazon-pay Wallet", Toast.LENGTH_SHORT).show()
            } else if(creditApplied2 == true){
                paymentActionListener = object: PaymentAction {
                    override fun onActionResponse(paymentActionBaseModel: PaymentActionResponseBaseModel) {
                        // Only a wallet that is direct debit and not yet linked moves on to the
                        // wallet flow, with the continue button disabled. A null isDirectDebit or
                        // isLinked throws here.
                        if(data.options?.isDirectDebit!! && !data.options?.isLinked!!) {
                            onWalletSelected(data.walletName, data.options!!)
                            updateContinueButton(getString(R.string.text_continue), false)
                        }
                    }

                    // Network status is ignored for wallet requests, unlike the bank and app
                    // flows, which forward it.
                    override fun onNetworkStatus(networkStatus: NetworkStatus) {

                    }
                }
                paymentOptionViewModel.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code",""), walletItem.walletName!!, walletItem.options?.ucCode, null, walletItem.options?.offerCode, !PreferenceUtil.getString("coupon_code", "").equals(""), activityModel?.preOrPostRequestId!!)
            } else {
                if(walletItem.options?.isDirectDebit!! && !walletItem.options?.isLinked!!) {
                    onWalletSelected(walletItem.walletName, walletItem.options!!)
                    updateContinueButton(getString(R.string.text_continue), false)
                }

            }

        } else if (data is StoredCard) {
            if(creditApplied2 == true){
                // The cast holds because selectedOption was set to data at the top of this method.
                val cardItem = selectedOption as StoredCard
                paymentOptionViewModel.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code",""), cardItem.paymentMode!!, cardItem.storedCard?.issuingBank, cardItem.storedCard?.cardBin, cardItem.storedCard?.offerCode, !PreferenceUtil.getString("coupon_code","").equals(""), activityModel?.preOrPostRequestId!!)
            }
        } else if (data is Netbanking) {
            if(creditApplied2 == true){
                val netbankingItem = selectedOption as Netbanking
                paymentOptionViewModel.initiatePayment(PreferenceUtil.getBoolean("credit_applied", true), PreferenceUtil.getString("coupon_code",""), netbankingItem.bankCode!!, selectedBank?.ibiboCode,  null, selectedBank?.offerCode, !PreferenceUtil.getString("coupon_code","").equals(""), activityModel?.preOrPostRequestId!!)
            }
        } else if (data is UpiIntent || data is UpiCollect) {
            // UPI skips the creditApplied2 gate. The mode is set first because its value is read
            // on the next line.
            currentPaymentMode = PaymentModes.upi
            val app = selectedUpiApp
            // With no UPI app chosen yet, null ucCode and offerCode are sent.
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
            llBottomContainer?.visibility = View.VISIBLE
            val dortarixManager = DortarixManager
            val activity: Activity = this@PaymentOptionsActivity

            showLoading()
            // The app code is lowercased and sent as a one-element array, e.g. "GPay" becomes
            // ["gpay"].
            dortarixManager.startDortarix(activity, insuranceId, amount, arrayOf(b.appCode.toLowerCase()), ClientConfig.clientId(), object : DortarixManager.DortarixCallback {
                override fun onProcessStarted() {
                    super.onProcessStarted()
                }
                override fun onInitiated() {
                    super.onInitiated()
                }
                override fun onSuccess(response: JSONObject) {
                    super.onSuccess(response)
                    val eligibility: Eligibility = Gson().fromJson(response.toString(), Eligibility::class.java)
                    bankListLayout?.visibility = View.VISIBLE
                    llBottomContainer?.visibility = View.GONE
                    // An empty item list or a null first item falls through to the generic error.
                    // Only the first detail of the first item decides eligibility, and it must
                    // exist.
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

                            // selectedOption must still be an AppPay when this callback arrives,
                            // or the cast throws. appPackage fills both the mode and the code
                            // slot.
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
                            DimenUtils.showMessage(b.errorMessage)
                        }
                    } else {
                        DimenUtils.showMessage(getString(R.string.something_went_wrong))
                    }
                }

                override fun onFailure() {
                    super.onFailure()
                    DimenUtils.showMessage(getString(R.string.something_went_wrong))
                    bankListLayout?.visibility = View.VISIBLE
                    llBottomContainer?.visibility = View.GONE
                    // After a failed eligibility check, the screen closes once the views are
                    // restored.
                    finish()
                }

                override fun onCancelled() {
                    super.onCancelled()
                }
            })
    }

    private fun refreshPaymentView() {
        // The loader is hidden before the mode is reset.
        hideLoading()
        resetPaymentMode()
    }

    /**
     * This updates the field and the view model only. Payment requests read the "credit_applied"
     * preference instead.
     */
    override fun onCreditToggled(z: Boolean) {
        creditApplied = z
        paymentOptionViewModel.setCreditApplied(z)
    }

    fun createInfoHelper(): InfoHelper {
        return InfoHelper()
    }


    private fun refreshPaymentOptions(option: PaymentModel) {
        val optionsList = paymentOptionViewModel.optionsLiveData.value!!
        optionsList.indexOf(option)
        val paymentOptions = paymentOptionViewModel.optionsLiveData.value!!
        val iterable = paymentOptions

        val iterator = iterable.listIterator()

        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (obj == option) {
                // Any element equal to option is replaced by the given instance, so an updated
                // copy takes the old one's slot.
                iterator.set(option)
            }
        }

        // Only refresh the adapter while the list is idle
        if (!optionsRecyclerView?.isComputingLayout!! && optionsRecyclerView?.scrollState == 0) {
            optionsAdapter?.notifyDataSetChanged()

        }
    }


}

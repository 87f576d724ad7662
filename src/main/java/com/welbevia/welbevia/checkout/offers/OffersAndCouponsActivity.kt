/*
 * Runs the checkout offers screen: onCreate builds a presenter from the "pre_req_id" extra and the
 * "uc_credit_state" feature flag, and a view model from lazily built dependencies, then sets up
 * views and observers before starting the presenter. Callbacks from the offers adapter and the
 * gift card dialogs come back to this activity. Coupon and gift card application go to the view
 * model, while pin submission and removals go to the presenter. The view model's coupon result
 * opens a dialog whose callback finishes the screen, returning checkout data as an OK result only
 * when the coupon was applied.
 */
package com.welbevia.welbevia.checkout.offers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade as AnalyticsTracker
import app.core.features.checkout.GiftCardPinDialog
import app.core.features.checkout.GiftCardPinDialog.Listener as GiftCardPinDialogListener
import com.welbevia.welbevia.core.R
import app.core.features.checkout.offers.OffersPresenter
import app.core.features.checkout.offers.OffersPresenterImpl
import app.core.features.checkout.offers.OffersView
import app.core.features.checkout.offers.adapter.OffersAdapter
import app.core.features.checkout.offers.adapter.OffersAdapter.Listener as OffersAdapterListener
import app.core.features.checkout.offers.items.OfferItem
import app.core.features.checkout.viewmodel.OffersDependencies
import app.core.features.checkout.viewmodel.OffersViewModel
import app.core.features.checkout.viewmodel.repository.OffersRepository
import app.core.features.shared.config.AppConfig
import app.core.features.shared.DimenProvider
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.ucshared.dialog.SimpleDialog as SimpleDialogFactory
import app.lib.modules.shared.giftcard.RegisterGiftCardDialog as GiftCardRegistrationDialog
import app.lib.modules.shared.giftcard.RegisterGiftCardDialog.Listener as GiftCardRegistrationListener
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import app.core.features.shared.utils.CityUtilImpl
import app.core.features.shared.utils.FeatureFlags
import app.lib.modules.shared.utils.ViewUtils
import app.core.features.storage.Preferences
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.welbevia.checkout.offers.models.PinEntryModel
import com.welbevia.welbevia.checkout.offers.models.ValidateCouponResponseModel
import com.welbevia.welbevia.ucshared.dialog.SimpleDialogModel
import com.welbevia.welbevia.ucshared.models.ActionModel
import com.welbevia.welbevia.ucshared.models.gift_card.RegisterGiftCardResponseModel
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class OffersAndCouponsActivity: BaseActivity(), OffersView, OffersAdapterListener, GiftCardPinDialogListener,
    GiftCardRegistrationListener {


    /**
     * Action types that a title call-to-action can carry; onActionClicked compares the incoming
     * type string against value, and only the gift card registration type is handled.
     */
    enum class TitleCtaActionTypes(val value: String) {
        REGISTER_GIFT_CARD("register_gift_card")
    }

    /**
     * Lazy, so the repository and the config and preference objects are built only when the view
     * model is first requested; the same object is passed to ViewModelProvider as its factory.
     */
    private val dependencies by lazy {
        OffersDependencies(
            OffersRepository(),
            AppConfig,
            Preferences
        )
    }

    /**
     * Scoped to this activity through ViewModelProvider; its first access is in observeViewModel
     * during onCreate, which builds the dependencies.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, dependencies).get(
            OffersViewModel::class.java
        )
    }

    /**
     * Assigned in onCreate; every call goes through ?. so a call made before then does nothing.
     */
    private var presenter: OffersPresenter? = null

    var titleTextView: UCTextView? = null
    /**
     * Assigned in initViews; setViewVisibility or setNoInternetVisible before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noInternetView: NoInternetView
    var recyclerView: RecyclerView? = null

    var progressBar: UcAnimationProgressBar? = null

    /**
     * Forwards to the view model and adds the "category_key" extra, which is null when the
     * launching intent did not supply it.
     */
    override fun applyCoupon(preRedId: String, couponCode: String?, useCredit: Boolean) {
        viewModel.applyCoupon(preRedId, couponCode, useCredit, intent.getStringExtra("category_key"))
    }

    /**
     * Added with commitAllowingStateLoss, so the transaction does not throw after the activity
     * state is saved, though the dialog may not be restored in that case.
     */
    override fun showGiftCardPinDialog(giftCardId: String, pinEntryModel: PinEntryModel) {
        GiftCardPinDialog.newInstance(
            giftCardId,
            pinEntryModel
        ).apply {
            supportFragmentManager.beginTransaction().add(this, "gift_card_pin_dialog")
                .commitAllowingStateLoss()
        }
    }

    override fun submitGiftCardPin(giftCardId: String, pin: String) {
        presenter?.submitGiftCardPin(giftCardId, pin)
    }

    override fun removeCoupon(couponCode: String?) {
        presenter?.removeCoupon(couponCode)
    }

    override fun removeGiftCard(giftCardId: String) {
        presenter?.removeGiftCard(giftCardId)
    }

    /**
     * Rebuilds the list on every call: a new adapter and layout manager replace the old ones, and
     * the adapter receives the current screen width in pixels from the default display.
     */
    override fun showOffers(responseModel: ArrayList<OfferItem>) {
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val displayWidth: Int = displayMetrics.widthPixels
        val offersAdapter =
            OffersAdapter(
                responseModel,
                this,
                displayWidth,
                intent.getStringExtra("category_key")
            )
        // Throws if initViews has not yet assigned recyclerView.
        recyclerView!!.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView?.adapter = offersAdapter
    }

    override fun applyGiftCard(preRedId: String, giftCardId: String, pin: String, useCredit: Boolean, useCoins: Boolean) {
        viewModel.applyGiftCard(
            preRedId, giftCardId, pin, useCredit, useCoins, intent.getStringExtra(
                "category_key"
            )
        )
    }

    /**
     * Showing is posted to the current thread's looper with a 100 ms delay, while hiding takes
     * effect at once.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            Handler().postDelayed({progressBar?.show(this, false)}, 100)
        }
        else {
            progressBar?.dismissIfShowing(this)
        }
    }

    /**
     * Hides progress first, then changes the no-internet view on the UI thread, so this can be
     * called from a background thread.
     */
    override fun setViewVisibility(visible: Boolean) {
        hideProgress()
        runOnUiThread {
            noInternetView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The order matters: views must exist before observers fire or presenter.onStart triggers view
     * callbacks that touch noInternetView or recyclerView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers)
        setToolbar(findViewById(R.id.toolbar))
        presenter = OffersPresenterImpl(
            this,
            intent.getStringExtra("pre_req_id"),
            FeatureFlags.getBoolean("uc_credit_state")
        )
        initViews()
        observeViewModel()
        presenter?.onStart()
        // Logs the offers-viewed event with the pre-request id and category key from the launch
        // intent.
        AnalyticsTracker
            .dispatch(AnalyticsTriggers.OffersViewedOffersViewed, AnalyticsProps().apply {
                put("pre_request_id", intent.getStringExtra("pre_req_id"))
                setCategoryKey(intent.getStringExtra("category_key"))
            })
    }

    /**
     * A null coupon response is treated as a failure and shows the no-internet view. A null
     * progress or no-internet value counts as false through the == true checks.
     */
    private fun observeViewModel() {
        viewModel.couponResponse().observe(this, Observer<ValidateCouponResponseModel?> {
            if (it != null)
                handleCouponValidated(it)
            else
                setNoInternetVisible(true)
        })
        viewModel.progressState().observe(this, Observer {
            setProgressVisible(it == true)
        })
        viewModel.noInternetState().observe(this, Observer {
            setNoInternetVisible(it == true)
        })
    }

    fun setNoInternetVisible(isVisible: Boolean) {
        ViewUtils.setVisible(noInternetView, isVisible)
    }


    private fun initViews() {
        titleTextView = findViewById(R.id.titleTextView)
        noInternetView = findViewById(R.id.no_internet_view)
        recyclerView = findViewById(R.id.recycler_view_payment_methods)
        // Refresh runs presenter.onStart again, the same entry point used on first load.
        noInternetView.setRefreshClickListener(object : NoInternetView.RefreshClickListener {
            override fun onRefresh() {
                presenter?.onStart()
            }
        })
        DimenProvider.applyText(getString(R.string.checkout_offers_title), titleTextView!!)
        // Created here rather than at field declaration because it needs the activity instance.
        progressBar = UcAnimationProgressBar(this)
    }

    /**
     * Ignores a null action and any type other than gift card registration.
     */
    override fun onActionClicked(actionModel: ActionModel?) {
        if (actionModel != null && actionModel.type == TitleCtaActionTypes.REGISTER_GIFT_CARD.value)
            openGiftCardRegistration()
    }

    /**
     * title and action are force-unwrapped, so a response missing either throws a
     * NullPointerException before any dialog is shown.
     */
    fun handleCouponValidated(offerValidationResponseModel: ValidateCouponResponseModel) {
        SimpleDialogFactory.newInstance(
            SimpleDialogModel(
                offerValidationResponseModel.title!!,
                offerValidationResponseModel.desc,
                offerValidationResponseModel.action!!
            ),
            simpleDialog@{
                // Returning here skips both the result and finish, so the screen stays open when
                // the coupon was not applied.
                if (!offerValidationResponseModel.isCouponApplied) {
                    return@simpleDialog
                }
                Intent().let {
                    // The same checkout data is put twice: once as is under "data", and once
                    // serialised to JSON with Gson under "giftcard_checkout_data".
                    it.putExtra("data", viewModel.checkoutData())
                    it.putExtra("giftcard_checkout_data", Gson().toJson(viewModel.checkoutData()))
                    it.putExtra("coupon_code", viewModel.appliedCoupon())
                    setResult(Activity.RESULT_OK, it)
                    AnalyticsTracker.dispatch(
                        AnalyticsTriggers.OnlinePaymentApplyPromoCodeSuccessful, AnalyticsProps.create().apply {
                            put("promo_source", "pre-request")
                            put("promo_title", offerValidationResponseModel.title?.text)
                            setAmount(-100.0)
                        })
                }
                // Reached only when the coupon was applied, after setResult, so the caller
                // receives RESULT_OK with the extras above.
                finish()
            }
        ).let {
            supportFragmentManager.beginTransaction().add(
                it, "simple_dialog"
            ).commitAllowingStateLoss()
        }
    }

    /**
     * Both branches hide progress and show a toast that uses the server message text, falling back
     * to a local string when that text is null. Only success reloads offers through
     * presenter.onStart. Both analytics events send an empty string when the card number is null.
     */
    override fun onRegisterGiftCardResponse(registerGiftCardResponseModel: RegisterGiftCardResponseModel) {
        if (registerGiftCardResponseModel.isSuccess()) {
            hideProgress()
            ToastMessenger(this).showMessage(registerGiftCardResponseModel.getMessage()?.text ?: getString(R.string.gift_card_registered_successfully))
            presenter?.onStart()
            AnalyticsTracker.dispatch(AnalyticsTriggers.GiftCardsRegisterSuccess, AnalyticsProps().apply {
                setSource("summary")
                put("origin", "offers")
                setCity(CityUtilImpl.getCityId())
                setCityKey(LocationUtilImpl.cityKey)
                put("gift_card_id", registerGiftCardResponseModel.getCardNumber() ?: "")
            })
        } else {
            hideProgress()
            ToastMessenger(this).showMessage(registerGiftCardResponseModel.getMessage()?.text ?: getString(R.string.gift_card_could_not_be_registered))
            AnalyticsTracker.dispatch(AnalyticsTriggers.GiftCardsRegisterFailure, AnalyticsProps().apply {
                setSource("summary")
                put("origin", "offers")
                setCity(CityUtilImpl.getCityId())
                setCityKey(LocationUtilImpl.cityKey)
                put("gift_card_id", registerGiftCardResponseModel.getCardNumber() ?: "")
            })
        }
    }

    /**
     * Shows the registration dialog with this activity as its listener, then logs two events: a
     * gift card CTA click with city data, and an offers click with the pre-request id and category
     * key.
     */
    fun openGiftCardRegistration() {
        GiftCardRegistrationDialog.newInstance(this).let {
            it.show(supportFragmentManager, GiftCardRegistrationDialog.fragmentTag())
            AnalyticsTracker.dispatch(
                AnalyticsTriggers.GiftCardsRegisterCtaClicked,
                AnalyticsProps().apply {
                    setSource("summary")
                    put("origin", "offers")
                    setCity(CityUtilImpl.getCityId())
                    setCityKey(LocationUtilImpl.cityKey)
                }
            )

            AnalyticsTracker.dispatch(
                AnalyticsTriggers.OffersSelectedRegisterGiftCardClicked,
                AnalyticsProps().apply {
                    put("pre_request_id", intent.getStringExtra("pre_req_id"))
                    setCategoryKey(intent.getStringExtra("category_key"))
                }
            )
        }
    }

    /**
     * Driven by the view model's progress state. Unlike showProgress, it shows the bar immediately
     * with no delay.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            progressBar?.show(this, false)
        } else progressBar?.dismissIfShowing(this)
    }

    /**
     * Hands the activity itself to callers of OffersView that need a Context.
     */
    override fun getViewContext(): Context {
        return this
    }
}

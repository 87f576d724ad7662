/*
 * Lets a logged-in user in the IND region fill in sender and recipient details for a gift card and
 * start paying for it. onCreate gates entry: without login it opens the login screen and waits for
 * request 999, and outside IND it shows a dialog that closes the screen. initialize then builds
 * the form, and every edit flows through afterTextChanged into state held by
 * GiftCardDetailsViewModel, which also decides whether submit is enabled. Submit validates locally
 * and then asks the view model to submit. The response status LiveData either shows errors or
 * leads to proceedToPayment, whose web view result comes back through onActivityResult.
 */
package com.welbevia.welbevia.core.gift_card

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import lib.base.app.main.WebUrls as GiftCardLinks
import com.welbevia.welbevia.core.R
import lib.base.app.main.giftcard.GiftCardAdapter as GiftCardOverlayAdapter
import app.platform.main.feature.navigation.screens.launcher.AppNavigator
import app.platform.main.feature.navigation.web.config.defaults.options.WebViewDefaults
import app.platform.main.shared.DimenUtils
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl as LoadingIndicator
import com.welbevia.welbevia.ucshared.extras.ToastMessenger as LogInDelegate
import app.platform.main.shared.referrer.ReferrerHelper
import app.platform.main.shared.user.GiftCardsManager
import app.platform.main.shared.user.InputValidators
import com.welbevia.reactnative.views.ReactNativeLauncher as ReactNavigator
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler as AnalyticsManager
import app.platform.tracking.performance.payment.PaymentCheckoutDelegate
import app.platform.ui.toast.Toast
import com.bumptech.glide.load.DataSource
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab as BottomNavigationTabsConfig
import com.welbevia.welbevia.core.gift_card.models.ErrorChannel
import com.welbevia.welbevia.core.gift_card.models.GiftCardBaseAdapterModel
import com.welbevia.welbevia.core.gift_card.models.GiftCardDetailsActivityModel
import com.welbevia.welbevia.ucshared.common.RNRoutes
import com.welbevia.welbevia.ucshared.common.web.WebViewListenerMetaData
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.utilities.PhotoUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.widgetstore.UcProgressBar

/**
 * Registers itself as the TextWatcher for all five text fields, so afterTextChanged has to tell
 * them apart.
 */
class GiftCardDetailsActivity : BaseActivity(), TextWatcher {

    // The layout's views, by the names the screen gives them.
    private val et_sender_name get() = findViewById<EditText>(R.id.et_sender_name)
    private val et_recipient_name get() = findViewById<EditText>(R.id.et_recipient_name)
    private val et_recipient_number get() = findViewById<EditText>(R.id.et_recipient_number)
    private val et_recipient_email get() = findViewById<EditText>(R.id.et_recipient_email)
    private val et_message_container get() = findViewById<EditText>(R.id.et_message_container)
    private val tv_submit_button get() = findViewById<TextView>(R.id.tv_submit_button)
    private val pb_submit_button get() = findViewById<UcProgressBar>(R.id.pb_submit_button)
    private val gift_card_image get() = findViewById<ImageView>(R.id.gift_card_image)
    private val tv_overlay_title get() = findViewById<TextView>(R.id.tv_overlay_title)
    private val sender_name_title_spinner get() = findViewById<Spinner>(R.id.sender_name_title_spinner)
    private val recipient_name_title_spinner get() = findViewById<Spinner>(R.id.recipient_name_title_spinner)
    private val recipient_number_isd_spinner get() = findViewById<Spinner>(R.id.recipient_number_isd_spinner)
    private val rv_gift_cards_footer get() = findViewById<RecyclerView>(R.id.rv_gift_cards_footer)

    /**
     * Read once, on first use, from the "data" extra. The as cast requires that extra to be a
     * GiftCardDetailsActivityModel, and bindGiftCardDetails is the first place it is touched.
     */
    private val activityModel: GiftCardDetailsActivityModel by lazy {
        intent.getParcelableExtra<Parcelable>("data") as GiftCardDetailsActivityModel
    }

    /**
     * Built through ViewModelProvider with a Factory given the three shared objects, so this
     * activity gets the same instance, and the form state it holds, across configuration changes.
     */
    private val viewModel: GiftCardDetailsViewModel by lazy {
        ViewModelProvider(
            this, GiftCardDetailsViewModel.Factory(
                AnalyticsManager,
                GiftCardsManager,
                LoadingIndicator
            )
        ).get(GiftCardDetailsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is inflated unless the user is logged in and the country code is IND. In the
        // other branches the screen has no layout until it finishes, or until onActivityResult
        // calls initialize.
        if (GiftCardsManager.isUserLoggedIn()) {
            when (GiftCardsManager.getCountryCode()) {
                "IND" -> {
                    initialize()
                }
                else -> {
                    // Both buttons only call finish, so any region other than "IND" ends the
                    // screen.
                    UcAlertDialog.showDialogWithButtons(
                        this, object : UcAlertDialog.UcDialogReceiver() {
                            override fun positiveClicked() {
                                finish()
                            }

                            override fun negativeClicked() {
                                finish()
                            }
                        }, getString(R.string.not_supported_region_info), null, false,
                        getString(R.string.ok), null, true
                    )
                }
            }
        } else {
            LogInDelegate.getInstance().showMessage(getString(R.string.gift_card_login))
            // Request code 999 is matched in onActivityResult, which calls initialize only on
            // RESULT_OK with a logged-in user.
            AppNavigator.openLogin(
                this,
                "all_gift_cards",
                999, false
            )
        }
    }

    /**
     * Runs from onCreate or after login in onActivityResult. The order matters:
     * bindGiftCardDetails attaches the spinner adapters and text watchers before populateSavedName
     * runs. That way the saved name's text and title reach the view model through afterTextChanged
     * and SpinnerSelectionListener.
     */
    private fun initialize() {
        setContentView(R.layout.gift_card_details_activity)
        // Held back until the card image loads in bindGiftCardDetails, so the shared element
        // transition starts with the image in place.
        DimenUtils.runIfSupported { postponeEnterTransition() }
        bindGiftCardDetails()
        populateSavedName()
        setupToolbar()
        observeViewModel()
        viewModel.trackPageLoaded()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        return when (item.itemId) {
            android.R.id.home -> {
                // Finishing after the transition lets the shared card image and title animate back
                // to where they came from.
                supportFinishAfterTransition()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs after every edit to any of the five fields. Names are trimmed before they are stored,
     * while the phone and note are stored as typed and an empty email becomes null. The submit
     * button state is then recomputed from the stored values.
     */
    override fun afterTextChanged(editable: Editable?) {
        // The edited field is found by matching its text instance
        when (editable.hashCode()) {
            et_sender_name.text.hashCode() -> {
                viewModel.getSenderName().name = editable.toString().trim()
            }
            et_recipient_name.text.hashCode() -> {
                viewModel.getRecipientName().name = editable.toString().trim()
            }
            et_recipient_number.text.hashCode() -> {
                viewModel.getSenderPhone().phoneNumber = editable.toString()
            }
            et_recipient_email.text.hashCode() -> {
                if (editable.toString().isEmpty()) {
                    viewModel.setEmail(null)
                } else
                    viewModel.setEmail(editable.toString())
            }
            et_message_container.text.hashCode() -> {
                viewModel.setNote(editable.toString())
            }
            else -> {
            }
        }
        tv_submit_button.isEnabled = isSubmitEnabled()
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onBackPressed() {
        // Back behaves like the Up button and reverses the shared element transition.
        supportFinishAfterTransition()
    }

    private fun bindGiftCardDetails() {
        // The id is stored first, and proceedToPayment later reads it back through getGiftCardId.
        viewModel.setGiftCardId(activityModel.giftCardItemModel.giftCardId)
        // Transition names come from the launching intent and must equal those of the source
        // views, so the shared image and title animations can pair up.
        ViewCompat.setTransitionName(
            gift_card_image,
            intent.getStringExtra(
                "image_transition_name"
            )
        )
        ViewCompat.setTransitionName(
            tv_overlay_title, intent.getStringExtra(
                "overlay_transition_name"
            )
        )
        tv_overlay_title.text = activityModel.giftCardItemModel.title
        DimenUtils.loadImage(
            gift_card_image,
            activityModel.giftCardItemModel.cardImage.getDefaultUrl(), object : PhotoUtils.ImageLoadListener {
                override fun onResourceReady2(drawable: Drawable?, dataSource: DataSource?) {
                    // Releases the transition postponed in initialize.
                    DimenUtils.runIfSupported { startPostponedEnterTransition() }
                }

                override fun onLoadFailed2() {}
            })
        // Each spinner gets the view model's own NameData object, so a title choice is written
        // straight into it.
        setupNameSpinner(sender_name_title_spinner, viewModel.getSenderName())
        setupNameSpinner(recipient_name_title_spinner, viewModel.getRecipientName())
        // Only "+91" is offered and the spinner is locked, in line with the IND-only gate in
        // onCreate.
        val countryCodeAdapter = ArrayAdapter<String>(
            this,
            R.layout.spinner_item_layout_gift_card,
            listOf("+91")
        )
        countryCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        recipient_number_isd_spinner.isEnabled = false
        recipient_number_isd_spinner.isClickable = false
        recipient_number_isd_spinner.adapter = countryCodeAdapter
        // The activity itself watches all five fields, and afterTextChanged routes each change by
        // the field's text.
        et_sender_name.addTextChangedListener(this)
        et_recipient_name.addTextChangedListener(this)
        et_recipient_number.addTextChangedListener(this)
        et_recipient_email.addTextChangedListener(this)
        et_message_container.addTextChangedListener(this)
        rv_gift_cards_footer.layoutManager = LinearLayoutManager(this)
        setupFooterList()
        // Starts disabled. afterTextChanged turns it on once sender name, recipient name and phone
        // are all non-empty.
        tv_submit_button.isEnabled = false
        tv_submit_button.setOnClickListener {
            // Nothing is sent unless every local check passes. The outcome arrives through the
            // response status observed in observeViewModel.
            if (validateFields()) viewModel.submitPurchase()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun populateSavedName() {
        populateNames(GiftCardsManager.getSavedName())
    }

    /**
     * Request 105 is the payment web view opened by proceedToPayment. Result 701 retries the
     * payment, 702 opens the home screen and finishes, 703 finishes or goes home, and any other
     * result code leaves the screen open. Request 999 is the login started in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            105 -> {
                PaymentCheckoutDelegate.onPaymentResult()
                when (resultCode) {
                    701 -> {
                        proceedToPayment()
                    }
                    702 -> {
                        AppNavigator.openHomeScreen(this, true, false, 1)
                        finish()
                    }
                    703 -> {
                        finishOrGoHome()
                    }
                }
            }
            999 -> {
                if (resultCode == Activity.RESULT_OK && GiftCardsManager.isUserLoggedIn())
                    initialize()
                else
                    finishOrGoHome()
            }
        }
    }

    /**
     * The && chain stops at the first check that returns false, so one tap shows at most one
     * error. The order is sender name, recipient name, phone, then email. The lambdas passed in
     * put the message on the matching field. For example, a rejected sender name sets that field's
     * error and focuses it, and the later checks are skipped.
     */
    private fun validateFields(): Boolean {
        return InputValidators.validateName(viewModel.getSenderName().name) {
            showFieldErrorOrToast(
                getString(R.string.please_enter_your_full_name),
                ErrorChannel.SENDER_NAME_FIELD.value
            )
        } &&
                InputValidators.validateName(viewModel.getRecipientName().name) {
                    showFieldErrorOrToast(
                        getString(R.string.please_enter_recipient),
                        ErrorChannel.RECIPIENT_NAME_FIELD.value
                    )
                } &&
                InputValidators.validatePhone(viewModel.getSenderPhone()) {
                    // The recipient number field writes viewModel.getSenderPhone(), so its error is
                    // shown on that field.
                    showFieldErrorOrToast(
                        getString(R.string.please_enter_a_valid_number),
                        ErrorChannel.RECIPIENT_NUMBER_FIELD.value
                    )
                } &&
                InputValidators.validateEmail(viewModel.getEmail(), false) {
                    showFieldErrorOrToast(
                        getString(R.string.please_enter_a_valid_email),
                        ErrorChannel.RECIPIENT_EMAIL_FIELD.value
                    )
                }
    }

    /**
     * Maps a channel string to where the message appears: either a toast, or one field's error
     * plus focus. A channel that matches no branch, including null, shows nothing.
     */
    private fun showFieldErrorOrToast(
        errorMessage: String,
        errorChannel: String?
    ) {
        when (errorChannel) {
            ErrorChannel.TOAST.value -> {
                Toast.show(this, errorMessage)
            }
            ErrorChannel.SENDER_NAME_FIELD.value -> {
                et_sender_name.error = errorMessage
                et_sender_name.requestFocus()
            }
            ErrorChannel.RECIPIENT_NAME_FIELD.value -> {
                et_recipient_name.error = errorMessage
                et_recipient_name.requestFocus()
            }
            ErrorChannel.RECIPIENT_NUMBER_FIELD.value -> {
                et_recipient_number.error = errorMessage
                et_recipient_number.requestFocus()
            }
            ErrorChannel.RECIPIENT_EMAIL_FIELD.value -> {
                et_recipient_email.error = errorMessage
                et_recipient_email.requestFocus()
            }
            else -> {
            }
        }
    }

    /**
     * Builds a header followed by three link rows separated by light dividers. Tapping a row opens
     * its web page.
     */
    private fun setupFooterList() {
        val footerList = ArrayList<GiftCardBaseAdapterModel>()
        footerList.add(GiftCardBaseAdapterModel.Header(getString(R.string.know_more)))
        footerList.add(
            GiftCardBaseAdapterModel.BulletItem(
                getString(R.string.how_it_works),
                getString(R.string.tou_info)
            ) {
                AppNavigator.openWebPage(this, GiftCardLinks.howItWorksUrl(), null, null)
            })
        footerList.add(GiftCardBaseAdapterModel.LightDivider)
        footerList.add(
            GiftCardBaseAdapterModel.BulletItem(
                getString(R.string.faqs),
                getString(R.string.gift_card_disclaimer_info)
            ) {
                AppNavigator.openWebPage(this, GiftCardLinks.faqsUrl(), null, null)
            })
        footerList.add(GiftCardBaseAdapterModel.LightDivider)
        footerList.add(
            GiftCardBaseAdapterModel.BulletItem(
                getString(R.string.term_and_conditions),
                getString(R.string.faq_info)
            ) {
                AppNavigator.openWebPage(this, GiftCardLinks.termsUrl(), null, null)
            })
        rv_gift_cards_footer.adapter = GiftCardOverlayAdapter(footerList, null)
    }

    /**
     * Selection position 1 is MALE and 0 is FEMALE, which fits the FEMALE-first list that
     * setupNameSpinner builds in its else branch. A null NameData or any other title selects 0.
     * Calling setText with a null name leaves the field empty.
     */
    private fun populateNames(defaultNames: NameData?) {
        sender_name_title_spinner.setSelection(
            when (defaultNames?.title) {
                NameData.MALE -> 1
                NameData.FEMALE -> 0
                else -> 0
            }
        )
        et_sender_name.setText(defaultNames?.name)
    }

    /**
     * When this activity is the task's root, the home tab is opened first so that finishing does
     * not leave the task with no screen.
     */
    private fun finishOrGoHome() {
        if (isTaskRoot) {
            AppNavigator.openBottomTab(this, BottomNavigationTabsConfig.HOME.ordinal)
        }
        finish()
    }

    private fun observeViewModel() {
        // SUCCESS goes on to payment, and FAILURE toasts the view model's message. INVALID shows
        // each returned item on its own channel, or a generic toast when the item list is null.
        // Other statuses, and null values, are ignored.
        viewModel.getResponseStatus().observe(this, Observer {
            it?.let {
                when (it) {
                    GiftCardDetailsViewModel.ResponseStatus.SUCCESS -> {
                        proceedToPayment()
                    }

                    GiftCardDetailsViewModel.ResponseStatus.FAILURE -> {
                        showFieldErrorOrToast(viewModel.getErrorMessage(), "toast")
                    }

                    GiftCardDetailsViewModel.ResponseStatus.INVALID -> {
                        viewModel.getItems()?.let { items ->
                            for (item in items) {
                                // A null message is shown as an empty string. When several items
                                // each set a field error and request focus, the last one keeps the
                                // focus.
                                showFieldErrorOrToast(item.message ?: "", item.channel)
                            }
                        } ?: showFieldErrorOrToast(
                            getString(R.string.something_went_wrong),
                            "toast"
                        )
                    }

                    else -> {
                    }
                }
            }
        })

        // Only a true value shows the progress bar; false or null hides it.
        viewModel.isLoading().observe(this, Observer {
            if (it == true) {
                pb_submit_button.startProgress()
                pb_submit_button.visibility = View.VISIBLE
            } else {
                pb_submit_button.stopProgress()
                pb_submit_button.visibility = View.GONE
            }
        })
    }

    /**
     * Also runs again on result 701. When getEligibility is exactly true, it opens the React
     * Native payment options route with flow GIFT_CARD plus the id, amount and order id. When it
     * is false or null, it opens the payment web view for the order with request code 105, which
     * onActivityResult handles.
     */
    private fun proceedToPayment() {
        PaymentCheckoutDelegate.onPaymentStarted()
        if (viewModel.getEligibility() == true) {
            val params = Bundle().apply {
                putString("giftCardId", viewModel.getGiftCardId())
                putDouble("amount", viewModel.getAmount())
                putString("giftCardPurchaseId", viewModel.getOrderId())
            }
            val initialProps = Bundle().apply {
                putString("flow", "GIFT_CARD")
                putBundle("params", params)
            }

            // A missing user key is passed as an empty string.
            ReactNavigator.startForResult(
                this, RNRoutes.PAYMENT_OPTIONS.value,
                GiftCardsManager.getUserKey() ?: "", LoadingIndicator.locationKey,
                LoadingIndicator.cityName, initialProps,
                145
            )
        } else {
            AppNavigator.openPaymentWebView(
                this,
                viewModel.getOrderId(),
                ReferrerHelper.create(
                    this,
                    "gift_card_details_screen", false
                ).toString(),
                WebViewDefaults.defaultOptions(),
                WebViewListenerMetaData(viewModel.getGiftCardId()),
                105
            )
        }
    }

    /**
     * Email and note are optional here; only the three required values are checked.
     */
    private fun isSubmitEnabled() = DimenUtils.isEmpty(viewModel.getSenderName().name).not()
            && DimenUtils.isEmpty(viewModel.getRecipientName().name).not() && DimenUtils.isEmpty(viewModel.getSenderPhone().phoneNumber).not()

    /**
     * The listener is set before the adapter, so selections made once the adapter is attached are
     * written to the title of nameData. This includes the one made by populateNames.
     */
    private fun setupNameSpinner(spinner: Spinner, nameData: NameData) {
        spinner.onItemSelectedListener = SpinnerSelectionListener(nameData)
        val data = ArrayList<String>()
        if (nameData.equals(NameData.MALE)) {
            data.add(NameData.MALE)
            data.add(NameData.FEMALE)
        } else {
            data.add(NameData.FEMALE)
            data.add(NameData.MALE)
        }
        val nameAdapter = ArrayAdapter<String>(
            this,
            R.layout.spinner_item_layout_gift_card, data as List<String>
        )
        nameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = nameAdapter
    }
}

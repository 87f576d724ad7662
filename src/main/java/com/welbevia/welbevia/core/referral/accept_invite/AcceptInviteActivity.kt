/*
 * Shows the outcome of accepting or refreshing a referral invite, and lets a logged-out user sign
 * in without leaving the screen. onCreate inflates the bindings and reads the intent, which starts
 * refreshInvite, starts acceptInvite or sends the user home. It then observes the view model:
 * SUCCESS makes renderReferralState draw one of two layouts from viewModel.response, and FAILURE
 * shows a toast and goes home. buttonLabel is shared state that records whether the last request
 * was an accept or a refresh, and it picks the layout. Login runs through a blocker bottom sheet
 * and then an OTP sheet; a true login flag dismisses both sheets and refreshes the invite.
 */
package com.welbevia.welbevia.core.referral.accept_invite

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.DataSource
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.deeplinks.DeeplinkHandler
import com.welbevia.welbevia.core.databinding.AcceptInviteActivityV2Binding
import com.welbevia.welbevia.core.databinding.AcceptInviteOldTemplateBinding
import com.welbevia.welbevia.core.databinding.MultipleCategoryAcceptInviteBinding
import com.welbevia.welbevia.core.databinding.UcRewardsTripleBinding
import com.welbevia.welbevia.core.referral.accept_invite.AcceptInviteViewModel.ResultState
import com.welbevia.welbevia.core.referral.models.AcceptReferralCtaModel
import com.welbevia.welbevia.core.referral.models.AcceptReferralCtaType
import com.welbevia.welbevia.core.referral.models.CategoryDetail
import com.welbevia.welbevia.core.referral.models.ReferralState
import com.welbevia.welbevia.core.referral.models.ReferralStatusModel
import com.welbevia.welbevia.core.referral.models.RenderType
import com.welbevia.welbevia.login.fragments.select_country.CountryPickListener
import com.welbevia.welbevia.login.login_bottom_sheet.LoginBlockerBottomSheet
import com.welbevia.welbevia.login.login_bottom_sheet.OtpBottomSheet
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.LoginBottomSheetCallback
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.login.LoginCallback
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.PhotoUtils

/**
 * The overridden callbacks below are how the login blocker, OTP and country-picker sheets hand
 * events back to this screen. Most of them find the sheet by its fragment tag and forward the
 * event to it.
 */
class AcceptInviteActivity : UcBaseActivity(), LoginBottomSheetCallback, CountryPickListener, LoginCallback {

    /**
     * Assigned only in the multi-category branch of renderCategories, so reading it before that
     * branch has run throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutUcRewardsTripleBinding: UcRewardsTripleBinding
    private lateinit var layoutAcceptInviteActivityV2Binding: AcceptInviteActivityV2Binding
    private lateinit var ucMultipleCategoryAcceptInviteBinding: MultipleCategoryAcceptInviteBinding
    private lateinit var layoutAcceptInviteOldTemplateBinding: AcceptInviteOldTemplateBinding
    /**
     * Holds the localized accept or refresh string and is set just before each view model request.
     * renderReferralState compares it with getString(R.string.accept), so a label set to refresh
     * always leads to the default layout.
     */
    private var buttonLabel: String? = ""

    /**
     * Lazy, so the provider is built on first use inside onCreate, after super.onCreate. The
     * factory supplies the analytics sender plus the login and location utilities that the view
     * model needs.
     */
    private val viewModel: AcceptInviteViewModel by lazy {
        ViewModelProvider(
            this,
            AcceptInviteViewModel.Factory(DefaultAnalyticsSender,
                    LoginUtilImpl,
                    LocationUtilImpl)
        )
                .get(AcceptInviteViewModel::class.java)
    }

    /**
     * Back always opens the home tab and closes this screen, rather than returning to whatever
     * launched it.
     */
    override fun onBackPressed() {
        startHomeAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // All three bindings are inflated up front because the render methods write to views in
         // any of them; only the V2 root becomes the content view.
         layoutAcceptInviteActivityV2Binding = AcceptInviteActivityV2Binding.inflate(layoutInflater)
         ucMultipleCategoryAcceptInviteBinding= MultipleCategoryAcceptInviteBinding.inflate(layoutInflater)
         layoutAcceptInviteOldTemplateBinding = AcceptInviteOldTemplateBinding.inflate(layoutInflater)
        setContentView(layoutAcceptInviteActivityV2Binding.root)
        // Requests start before the observers are attached. LiveData delivers its latest value
        // when an observer is added, so a result that is already set still reaches
        // observeViewModel.
        readIntentData()
        observeViewModel()
    }

    private fun readIntentData() {
        // getParcelableExtra returns null when the "branch_data" extra is absent.
        viewModel.inviteUri = intent.getParcelableExtra("branch_data")
        // A launch from a notification takes the refresh path whatever the Uri holds, and it never
        // calls acceptInvite.
        if (intent.getStringExtra(NavigationUtil.SOURCE_DATA) == "notification") {
            buttonLabel = getString(R.string.refresh)
            viewModel.refreshInvite()
        } else if (viewModel.inviteUri == Uri.EMPTY) {
            startHomeAndFinish()
        } else {
            buttonLabel = getString(R.string.accept)
            viewModel.acceptInvite()
        }
    }


    /**
     * Called by the state observer on every SUCCESS. On the accept path the layout follows
     * renderType: TEMPLATIZED calls renderDefaultLayout, DEFAULT calls renderTemplatizedLayout,
     * and a null or other type draws nothing. Any other label, such as refresh, always draws the
     * default layout.
     */
    fun renderReferralState() {
        setToolbar(layoutAcceptInviteActivityV2Binding.toolbar)
        if (buttonLabel == getString(R.string.accept)) {
            when (viewModel.response?.renderType) {
                RenderType.TEMPLATIZED -> renderDefaultLayout()
                RenderType.DEFAULT -> renderTemplatizedLayout()
                else -> {}
            }
        } else {
            renderDefaultLayout()
        }
    }

    /**
     * Shows the multi-category container and hides the old template container, then fills the
     * title, CTA, categories, info section, reward text and state-specific views from the
     * response's dataStore. Any null piece of the response hides its view through setTextOrHide.
     */
    private fun renderDefaultLayout() {
        ucMultipleCategoryAcceptInviteBinding.containerLayout.visibility = View.VISIBLE
        layoutAcceptInviteOldTemplateBinding.containerLayout.visibility = View.GONE
        val statusModel = viewModel.response?.dataStore?.referralStatus
        val informationModel = viewModel.response?.dataStore?.referralInfoModel
        setTextOrHide(ucMultipleCategoryAcceptInviteBinding.tvTitle, statusModel?.heading)
        bindCtaButton(statusModel?.cta)
        renderCategories(statusModel?.referCategories)
        // The info section is drawn only when the response has a referral info model; otherwise
        // its separator and header keep whatever visibility they already had.
        if (informationModel != null) {
            layoutAcceptInviteActivityV2Binding.infoSeparator.visibility = View.VISIBLE
            layoutAcceptInviteActivityV2Binding.infoSectionHeader.visibility = View.VISIBLE
            setTextOrHide(layoutAcceptInviteActivityV2Binding.infoSectionHeader, informationModel.title)
            val inflater =
                    applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Cleared first so a second render, for example a refresh after login, replaces the
            // images instead of appending a second set.
            layoutAcceptInviteActivityV2Binding.infoSectionImage.removeAllViews()
            informationModel.imageTemplates.forEachIndexed { index, image ->
                val referralInfoSectionLayout = inflater.inflate(R.layout.uc_accept_invite_image_template, null)
                val imageView = referralInfoSectionLayout.findViewById<CachedImageView>(R.id.referral_image_item)
                AppUtil.loadPictureInto(imageView, image)
                layoutAcceptInviteActivityV2Binding.infoSectionImage.addView(
                    referralInfoSectionLayout, index, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }

        }

        setTextOrHide(ucMultipleCategoryAcceptInviteBinding.rewardAmount, statusModel?.amountText)
        setTextOrHide(ucMultipleCategoryAcceptInviteBinding.rewardDescription, statusModel?.serviceTitle)

        // ACCEPTED hides tvImage and logs success. REJECTED shows the progress bar while the
        // banner loads, hides both category containers and logs failure. Any other state leaves
        // the views as they are.
        when (statusModel?.state) {
            ReferralState.ACCEPTED -> {
                ucMultipleCategoryAcceptInviteBinding.tvImage.visibility = View.GONE
                viewModel.trackValidationSuccessLoaded()
            }
            ReferralState.REJECTED -> {
                toggleVisibility(layoutAcceptInviteActivityV2Binding.progressBar, true)
                ucMultipleCategoryAcceptInviteBinding.tvImage.visibility = View.VISIBLE
                ucMultipleCategoryAcceptInviteBinding.singleCategoryContainer.visibility = View.GONE
                ucMultipleCategoryAcceptInviteBinding.multiCategoryContainer.visibility = View.GONE
                loadBannerImage(statusModel)
                viewModel.trackValidationFailLoaded()
            }
            else -> {}
        }
        // The header image is shown only when headerTopImage is set; otherwise it is hidden so a
        // previous render's image does not remain.
        if (viewModel.response?.dataStore?.headerTopImage != null) {
            ucMultipleCategoryAcceptInviteBinding.tvTitleImage.visibility = View.VISIBLE
            AppUtil.loadUriInto(ucMultipleCategoryAcceptInviteBinding.tvTitleImage, viewModel.response?.dataStore?.headerTopImage)
        } else {
            ucMultipleCategoryAcceptInviteBinding.tvTitleImage.visibility = View.GONE
        }
        // Tapping the header image repeats the refresh. Because the label is set to refresh, the
        // next SUCCESS renders the default layout.
        ucMultipleCategoryAcceptInviteBinding.tvTitleImage.setOnClickListener {
            buttonLabel = getString(R.string.refresh)
            viewModel.refreshInvite()
        }

        // The event value joins the category ids, each in single quotes, with commas: ids a and b
        // give 'a','b'. The !! requires a status model with a non-null category list, or it throws
        // NullPointerException.
        AnalyticsHandler.send(
                AnalyticsTrigger.ReferralListCategoriesLoadedReceiver,
                AnalyticsProps.create()
                        .setEventValue(statusModel?.referCategories!!.joinToString(separator = ",") { it -> "'${it.id}'" })
        )
    }

    /**
     * Hides the multi-category container and shows the old template, then fills the heading,
     * subheading, CTA and info section the same way as renderDefaultLayout.
     */
    private fun renderTemplatizedLayout() {
        ucMultipleCategoryAcceptInviteBinding.containerLayout.visibility = View.GONE
        layoutAcceptInviteOldTemplateBinding.containerLayout.visibility = View.VISIBLE
        val data = viewModel.response?.dataStore?.referralStatus
        setTextOrHide(layoutAcceptInviteOldTemplateBinding.title, data?.heading)
        setTextOrHide(layoutAcceptInviteOldTemplateBinding.subtitle, data?.subHeading)
        bindCtaButton(data?.cta)
        viewModel.response?.dataStore?.referralInfoModel?.let {
            layoutAcceptInviteActivityV2Binding.infoSeparator.visibility = View.VISIBLE
            layoutAcceptInviteActivityV2Binding.infoSectionHeader.visibility = View.VISIBLE
            setTextOrHide(layoutAcceptInviteActivityV2Binding.infoSectionHeader,it.title)
            val inflater =
                    applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            layoutAcceptInviteActivityV2Binding.infoSectionImage.removeAllViews()
            it.imageTemplates.forEachIndexed { index, url ->
                val referralInfoSectionLayout = inflater.inflate(R.layout.uc_accept_invite_image_template, null)
                val imageView = referralInfoSectionLayout.findViewById<CachedImageView>(R.id.referral_image_item)
                AppUtil.loadPictureInto(imageView, url)
                layoutAcceptInviteActivityV2Binding.infoSectionImage.addView(
                    referralInfoSectionLayout, index, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
        // ACCEPTED shows the card_blue drawable with the amount and service text laid over it;
        // data is smart-cast as non-null inside this branch. REJECTED loads the banner behind a
        // progress bar.
        when (data?.state) {
            ReferralState.ACCEPTED -> {
                layoutAcceptInviteOldTemplateBinding.image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.card_blue))
                toggleVisibility(layoutAcceptInviteOldTemplateBinding.overlayAmount, true)
                toggleVisibility(layoutAcceptInviteOldTemplateBinding.overlayService, true)
                layoutAcceptInviteOldTemplateBinding.overlayAmount.text = data.amountText
                layoutAcceptInviteOldTemplateBinding.overlayService.text = data.serviceTitle
                viewModel.trackValidationSuccessLoaded()
            }
            ReferralState.REJECTED -> {
                toggleVisibility(layoutAcceptInviteActivityV2Binding.progressBar, true)
                loadBannerImage(data)
                viewModel.trackValidationFailLoaded()
            }
            else -> {}
        }

        // The event value is the CTA's category when one is present, otherwise the service title;
        // both may be null.
        AnalyticsHandler.send(
                AnalyticsTrigger.ReferralListCategoriesLoadedReceiver,
                AnalyticsProps.create()
                        .setEventValue(
                                if (data?.cta?.data?.category != null)
                                    data.cta.data.category
                                else data?.serviceTitle
                        )
        )
    }

    /**
     * Both layouts use the single CTA button in the old-template binding. It is hidden when there
     * is no CTA or its title is empty after trimming; otherwise it shows the title and runs
     * handleReferralCta on tap.
     */
    private fun bindCtaButton(cta: AcceptReferralCtaModel?) {
        if (cta == null || CodeUtil.isEmpty(cta.title?.trim().toString())) {
            toggleVisibility(layoutAcceptInviteOldTemplateBinding.ctaBookNow, false)
        } else {
            toggleVisibility(layoutAcceptInviteOldTemplateBinding.ctaBookNow, true)
            layoutAcceptInviteOldTemplateBinding.ctaBookNow.text = cta.title
            layoutAcceptInviteOldTemplateBinding.ctaBookNow.setOnClickListener { handleReferralCta() }
        }
    }

    /**
     * Loads referralAsset into the old-template image. A ready image hides the progress bar that
     * the REJECTED branches showed. A failed load does nothing, so only the delayed check below
     * clears the bar in that case.
     */
    private fun loadBannerImage(statusModel: ReferralStatusModel?) {
        CodeUtil.setImageWithCallback(layoutAcceptInviteOldTemplateBinding.image, statusModel?.referralAsset, object : PhotoUtils.ImageLoadListener {
            override fun onLoadFailed2() {}

            override fun onResourceReady2(
                drawable: Drawable?,
                dataSource: DataSource?
            ) {
                toggleVisibility(layoutAcceptInviteActivityV2Binding.progressBar, false)
            }
        })

        // Hides the loader after a second even if the image callback has not fired yet
        Handler(Looper.getMainLooper()).postDelayed(
                {
                    // Checks visibility first so the bar is left alone if the image callback
                    // already hid it.
                    if (layoutAcceptInviteActivityV2Binding.progressBar?.visibility == View.VISIBLE) {
                        toggleVisibility(layoutAcceptInviteActivityV2Binding.progressBar, false)
                    }
                }, 1000
        )
    }

    private fun observeViewModel() {
        // A null loading value is treated as false, so the bar is hidden.
        viewModel.loading.observe(this, Observer {
            toggleVisibility(layoutAcceptInviteActivityV2Binding.progressBar, it ?: false)
        })

        // Only SUCCESS and FAILURE are handled; any other state value is ignored.
        viewModel.state.observe(this, Observer {
            when (it) {
                ResultState.SUCCESS -> renderReferralState()
                ResultState.FAILURE -> {
                    // Uses the server's error detail when present, otherwise the generic
                    // something-went-wrong string.
                    ToastMessenger.getInstance().showMessage(viewModel.error?.detail
                            ?: getString(R.string.something_went_wrong))
                    startHomeAndFinish()
                }
            }
        })

        // The login observer is registered only if the user was logged out when the screen was
        // created. On a true flag it dismisses any blocker or OTP sheet, sets the label to
        // refresh, re-requests the invite and hides the keyboard.
        if (!LoginUtilImpl.isUserLoggedIn()) {
            LoginUtilImpl.getUserLoggedInLiveData().observe(this, androidx.lifecycle.Observer { loginFlag ->
                if (loginFlag!!) {
                    supportFragmentManager
                            .findFragmentByTag(LoginBlockerBottomSheet.tag)?.let {
                                (it as LoginBlockerBottomSheet).dismiss()
                            }

                    supportFragmentManager
                            .findFragmentByTag("otp")?.let {
                                (it as OtpBottomSheet).dismiss()
                            }
                    buttonLabel = getString(R.string.refresh)
                    viewModel.refreshInvite()
                    hideKeyboard()
                }
            })
        }
    }

    /**
     * Acts on the CTA type held in the current response. DEEPLINK opens a converted deeplink,
     * CATEGORY_LIST opens the category picker when ids exist, and DISMISS goes home. Every path,
     * unknown types included, ends in finish(), so the screen always closes after a CTA tap.
     */
    private fun handleReferralCta() {
        when (viewModel.response?.dataStore?.referralStatus?.cta?.type) {
            // The parsed deeplink is converted with toNewFlowUri before it is handled.
            AcceptReferralCtaType.DEEPLINK -> DeeplinkHandler.handleDeeplink(
                    this,
                    DeeplinkHandler.toNewFlowUri(Uri.parse(viewModel.response?.dataStore?.referralStatus?.cta?.data?.deeplink))
            )
            AcceptReferralCtaType.CATEGORY -> {
                if (viewModel.response?.dataStore?.referralStatus?.cta?.data?.category == null && viewModel.response?.dataStore?.referralStatus?.cta?.data?.category.equals("generic_referral")) {
                    startHomeAndFinish()
                }
            }
            AcceptReferralCtaType.CATEGORY_LIST -> {
                // The picker opens only for a non-empty id list; an empty or null list still
                // closes the screen through the finish() below.
                val categoryId = viewModel.response?.dataStore?.referralStatus?.cta?.data?.categories
                if (AppUtil.isListNotEmpty(categoryId)) {
                    NavigationUtil.startViewAllCategoriesActivity(
                            this@AcceptInviteActivity,
                            categoryId,
                            getString(R.string.select_a_service)
                    )
                }
            }
            AcceptReferralCtaType.DISMISS -> startHomeAndFinish()
            else -> {}
        }
        // The fail-proceed event is sent only when the current status is REJECTED.
        if (viewModel.response?.dataStore?.referralStatus?.state == ReferralState.REJECTED) {
            viewModel.trackValidationFailProceed()
        }
        finish()
    }

    private fun startHomeAndFinish() {
        // Passes the HOME enum's ordinal as the tab index for the bottom navigation screen.
        NavigationUtil.startBottomNavigationActivity(this@AcceptInviteActivity, BottomNavigationTab.HOME.ordinal)
        finish()
    }

    /**
     * Null-safe wrapper, so nullable binding views can be passed and a null view is skipped.
     */
    private fun toggleVisibility(view: View?, shouldShow: Boolean) = view?.toggleVisibility(shouldShow)

    /**
     * Text that is null, empty or only whitespace hides the view; "  " trims to "" and is hidden.
     * Any other text is shown as given, without trimming.
     */
    private fun setTextOrHide(view: UCTextView, text: String?) {
        if (CodeUtil.isEmpty(text?.trim()?.toString())) {
            toggleVisibility(view, false)
        } else {
            toggleVisibility(view, true)
            view.text = text
        }
    }

    /**
     * A null list draws nothing. Exactly one entry fills the single-category row; any other size
     * fills the first two slots of a triple layout, so that branch needs at least two entries.
     * Each image used must be non-null because of the !! calls.
     */
    private fun renderCategories(list: List<CategoryDetail>?) {
        if (list != null) {
            if (list.size == 1) {
                ucMultipleCategoryAcceptInviteBinding.singleCategoryContainer.visibility = View.VISIBLE
                AppUtil.loadPictureInto(ucMultipleCategoryAcceptInviteBinding.rewardImage, list[0].image!!)
                ucMultipleCategoryAcceptInviteBinding.singleCategoryText.text = list[0].title
                ucMultipleCategoryAcceptInviteBinding.singleCategoryContainer.setOnClickListener {
                    trackCategoryChosen(list[0].id)
                }
            } else {
                ucMultipleCategoryAcceptInviteBinding.multiCategoryContainer.visibility = View.VISIBLE
                val inflater = LayoutInflater.from(this)
                layoutUcRewardsTripleBinding = UcRewardsTripleBinding.inflate(inflater, ucMultipleCategoryAcceptInviteBinding.categoriesContainer, false)
                AppUtil.loadPictureInto(layoutUcRewardsTripleBinding.image0, list[0].image!!)
                layoutUcRewardsTripleBinding.title0.text = list[0].title
                layoutUcRewardsTripleBinding.category0Layout.setOnClickListener {
                    trackCategoryChosen(list[0].id)
                }
                AppUtil.loadPictureInto(layoutUcRewardsTripleBinding.image1, list[1].image!!)
                layoutUcRewardsTripleBinding.title1.text = list[1].title
                layoutUcRewardsTripleBinding.category1Layout.setOnClickListener {
                    trackCategoryChosen(list[1].id)
                }
                // With more than two categories the third slot becomes a summary: five categories
                // give "+3" and "+3 other trusted services". With exactly two, the third slot and
                // its view are hidden.
                if (list.size > 2) {
                    AppUtil.setVisibilityForViews(
                            View.VISIBLE, layoutUcRewardsTripleBinding.category2Layout,
                            layoutUcRewardsTripleBinding.category2View, layoutUcRewardsTripleBinding.imageText
                    )
                    // The picture is hidden so imageText, which holds the count, shows in its
                    // place.
                    layoutUcRewardsTripleBinding.image2.visibility = View.GONE
                    layoutUcRewardsTripleBinding.imageText.text = "+" + (list.size - 2)

                    layoutUcRewardsTripleBinding.title2.text = "+" + (list.size - 2) + " other trusted services"
                    // Tapping the summary opens the full list of categories, which happens only
                    // for a logged-in user.
                    layoutUcRewardsTripleBinding.category2Layout.setOnClickListener {
                        openAllCategories(list)
                    }
                } else {
                    AppUtil.setVisibilityForViews(
                            View.GONE, layoutUcRewardsTripleBinding.category2Layout, layoutUcRewardsTripleBinding.category2View
                    )
                }
            }
        }
    }

    /**
     * Always logs the chosen id; a logged-out user also gets the login blocker, and a logged-in
     * user gets nothing more.
     */
    private fun trackCategoryChosen(categoryId: String?) {
        AnalyticsHandler.send(
                AnalyticsTrigger.ReferralCategoryChosenReceiver,
                AnalyticsProps.create().setEventValue(categoryId)
        )
        if (!LoginUtilImpl.isUserLoggedIn()) {
            showLoginBlocker()
        }
    }

    /**
     * The sheet is added into login_signup_framelayout under LoginBlockerBottomSheet.tag, which is
     * how the login, country and activity-result handlers find it later. It is also put on the
     * back stack, so back removes the sheet before the activity's own back handling runs.
     */
    private fun showLoginBlocker() {
        if (!LoginUtilImpl.isUserLoggedIn()) {
            val loginBlockerBottomSheet = LoginBlockerBottomSheet.newInstance()
            val loginBlockerTransaction = supportFragmentManager.beginTransaction()
            loginBlockerTransaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_from_bottom)
            loginBlockerTransaction.add(R.id.login_signup_framelayout, loginBlockerBottomSheet, LoginBlockerBottomSheet.tag)
            loginBlockerTransaction.addToBackStack(null)
            loginBlockerTransaction.commit()
            loginBlockerBottomSheet.setLoginCallbackListener(this)
        }
    }

    /**
     * Runs only for a logged-in user. It collects the non-null ids in order and skips categories
     * without one; a null list throws through !!.
     */
    private fun openAllCategories(list: List<CategoryDetail>?) {
        if (LoginUtilImpl.isUserLoggedIn()) {
            val ids = ArrayList<String>()
            for (category in list!!) category.id?.let { ids.add(it) }
            if (AppUtil.isListNotEmpty(ids)) {
                NavigationUtil.startViewAllCategoriesActivity(
                        this@AcceptInviteActivity,
                        ids,
                        getString(R.string.select_a_service)
                )
            }
        }
    }

    /**
     * Called with the phone details from the blocker sheet. It adds the OTP sheet, tagged "otp",
     * into otp_framelayout and wires the blocker as its callback. It then slides the login frame
     * out over 300 ms and sets it to GONE when the animation ends.
     */
    override fun onLoginResult(countryCode: String?, phone: String?) {
        if (!LoginUtilImpl.isUserLoggedIn()) {
            val otpFragment = OtpBottomSheet.newInstance(countryCode, phone)
            val otpTransaction = supportFragmentManager.beginTransaction()
            otpTransaction.apply {
                setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                add(R.id.otp_framelayout, otpFragment, "otp")
                addToBackStack(null)
                commit()
                supportFragmentManager
                        .findFragmentByTag(LoginBlockerBottomSheet.tag)?.let {
                            otpFragment.setCallbackListener(it as LoginBlockerBottomSheet)
                        }
            }

            val animationOut = AnimationUtils.loadAnimation(this, R.anim.exit_to_left)
            animationOut.duration = 300
            layoutAcceptInviteActivityV2Binding.loginSignupFrame.startAnimation(animationOut)
            animationOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    layoutAcceptInviteActivityV2Binding.loginSignupFrame.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    /**
     * Makes the login frame visible again and slides it in over 300 ms, reversing what
     * onLoginResult did.
     */
    override fun onLoginDismissed() {
        layoutAcceptInviteActivityV2Binding.loginSignupFrame.visibility = View.VISIBLE
        val animationIn = AnimationUtils.loadAnimation(this, R.anim.enter_from_left)
        animationIn.duration = 300
        layoutAcceptInviteActivityV2Binding.loginSignupFrame.startAnimation(animationIn)
    }

    /**
     * Passes the received code to the OTP sheet for autofill; nothing happens if no sheet tagged
     * "otp" exists.
     */
    override fun onSuccess(otp: String) {
        supportFragmentManager
                .findFragmentByTag("otp")?.let {
                    (it as OtpBottomSheet).autoFillOtp(otp)
                }
    }

    /**
     * Uses the login frame's window token to close the soft keyboard.
     */
    override fun hideKeyboard() {
        val imm: InputMethodManager = this.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(layoutAcceptInviteActivityV2Binding.loginSignupFrame.windowToken, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 1 and 2 belong to the login bottom sheet
        if (requestCode == 1
                || requestCode == 2
        ) {
            // Forwards the result to the blocker sheet only if it is currently attached.
            supportFragmentManager
                    .findFragmentByTag(LoginBlockerBottomSheet.tag)?.let {
                        (it as LoginBlockerBottomSheet).handleActivityResult(requestCode, resultCode, data)
                    }
        }
    }

    override fun onIntentSendFailed(e: IntentSender.SendIntentException) {
        // The failure is only logged; the login flow is not told about it.
        UcSharedLogger.logErrorFormat(this, e.message)
    }

    /**
     * Forwards the picked country to the blocker sheet if one is attached; otherwise the pick is
     * dropped.
     */
    override fun onCountryPicked(countriesData: CountriesData) {
        supportFragmentManager
                .findFragmentByTag(LoginBlockerBottomSheet.tag)?.let {
                    (it as LoginBlockerBottomSheet).onCountryPicked(countriesData)
                }
    }

    companion object Keys {

    }
}

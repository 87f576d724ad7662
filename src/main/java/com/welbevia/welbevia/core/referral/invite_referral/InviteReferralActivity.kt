/*
 * Shows the referral invite screen: it builds the layout, feeds the view model's referral list
 * into a RecyclerView adapter, and drives a loading dialog and a no-internet view from the view
 * model's LiveData. It handles the scratch-card overlay, sharing to a chosen app, and the
 * contact-permission flow that opens ReferralContactActivity. Back presses go first to an open
 * scratch card, then to a one-time blocker bottom sheet. A broadcast receiver, registered in
 * onStart and unregistered in onStop, logs which app the user picked from the share sheet.
 * startActivity must inflate the binding before initViews and attachObservers run.
 */
package com.welbevia.welbevia.core.referral.invite_referral

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.InviteReferralsBinding
import com.welbevia.welbevia.core.referral.invite_referral.contact_share.ReferralContactActivity
import com.welbevia.welbevia.core.referral.invite_referral.contact_share.ReferralContactPitchBottomSheet
import com.welbevia.welbevia.core.referral.invite_referral.contact_share.ReferralSheetListener
import com.welbevia.welbevia.core.referral.models.ScratchCardStateEnum
import com.welbevia.welbevia.core.referral.models.SingleInviteActionData
import com.welbevia.welbevia.core.referral.repository.InviteReferralDataSourceImpl
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.common.CookieUtil
import com.welbevia.welbevia.ucshared.constants.ShareApp
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.ScratchCardView
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar

class InviteReferralActivity : UcBaseActivity(), ReferralActionListener, ScratchCardView.ScratchCardClickListener,
    ReferralSheetListener, ContactPermissionManager.ContactPermissionListener {

    /**
     * Created lazily on first access; ViewModelProvider keeps one instance for this activity
     * across configuration changes, so the factory's dependencies are only used the first time.
     */
    private val inviteReferralViewModel: InviteReferralViewModel by lazy {
        ViewModelProvider(
            this,
            InviteReferralViewModel.ViewModelFactory(
                InviteReferralDataSourceImpl(),
                DefaultNetworkChecker,
                LoginUtilImpl,
                DefaultAnalyticsSender
            )
        )[InviteReferralViewModel::class.java]
    }

    /**
     * Assigned only in startActivity; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityInviteReferralsLayout: InviteReferralsBinding
    private var optionsRecyclerView: RecyclerView? = null
    private var scratchCardView: ScratchCardView? = null
    private var inviteReferralItemsAdapter: InviteReferralItemAdapter? = null
    var contactPermissionManager: ContactPermissionManager? = null
    private var ucProgressDialog: UcAnimationProgressBar? = null
    private var noInternetView: NoInternetView? = null
    /**
     * Holds the share payload from appContactShare until the permission result arrives, so
     * contactPermissionGranted can pass it on.
     */
    var actionData: SingleInviteActionData? = null
    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Set to true once the blocker bottom sheet has been shown; after that, back presses outside
     * the scratch card go straight to the default behaviour. This class never resets it.
     */
    var isBackPressed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity()
    }

    /**
     * Observers are tied to this activity's lifecycle, so updates arrive only while it is at least
     * started.
     */
    private fun attachObservers() {
        inviteReferralViewModel.isWaitingForResponse
            .observe(this, Observer<Boolean?> { bool: Boolean? -> toggleCustomProgressBar(bool ?: false) })

        // Only a true value shows the no-internet view; a false value does not hide it again.
        inviteReferralViewModel.isNextworkOrResponseError
            .observe(this, Observer<Boolean?> { bool: Boolean? -> if (bool!!) showErrorState(bool) })

        inviteReferralViewModel.inviteReferralTemplatesList
            .observe(this, Observer { referredUserList ->
                if (referredUserList != null && referredUserList.size >= 0) {
                    inviteReferralItemsAdapter?.submitList(referredUserList)
                }
            })
    }

    override fun onScratchCardItemClick(
        state: ScratchCardStateEnum,
        rewardText: String?,
        walletTitle: String?,
        title: String?,
        currentCardId: String?
    ) {
        // Opens the overlay for the tapped card and logs ScratchCardOpened with the card id and
        // the state name.
        scratchCardView?.setScrachCardView(state.name, rewardText, walletTitle, title, currentCardId)
        DefaultAnalyticsSender.dispatchProps(
            AnalyticsTrigger.ScratchCardOpened,
            AnalyticsProps.create().setEventValue(currentCardId).setEventPositionValue(state.name)
        )
    }

    override fun onReferralBackAction() {
        this.finish()
    }

    override fun onReferralContactShare(actionData: SingleInviteActionData) {
        this.appContactShare(actionData)
    }

    override fun onBackPressed() {
        // Status 0 matches View.VISIBLE, so this branch runs while the scratch card overlay is
        // showing; the back press only closes the card.
        if (this.scratchCardView?.getVisibilityStatus() == 0) {
            this.scratchCardView?.hide()
            // If the card's last status was UNLOCKED, the list is fetched again so the row
            // reflects the change, and the mask is reset. If only the current status is UNLOCKED,
            // just the mask is reset.
            if (scratchCardView?.getLastStatus() != null && scratchCardView?.getLastStatus()!! == "UNLOCKED") {
                inviteReferralViewModel.getInviteReferralData()
                scratchCardView?.resetMask()
            } else if (scratchCardView?.getCurrentStatus().equals("UNLOCKED")) {
                scratchCardView?.resetMask()
            }
        } else if (!isBackPressed) {
            // The first back press outside the card tries to show the blocker sheet; with no sheet
            // data it falls through to the default back.
            if (!this.openBottomSheet()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reads views from the binding, so it must run after the binding is inflated.
     */
    private fun initViews() {
        contactPermissionManager = ContactPermissionManager(this, this)
        ucProgressDialog = UcAnimationProgressBar(this)
        scratchCardView = activityInviteReferralsLayout.scratchCard
        scratchCardView?.setScratchCardViewClickListener(this)
        // Starts hidden, so onBackPressed's first branch is skipped until a card is opened.
        scratchCardView?.hide()
        noInternetView = activityInviteReferralsLayout.noInternetView
        // Retry reloads the referral data, which also drives the loading and error LiveData.
        noInternetView?.setRefreshClickListener { inviteReferralViewModel.getInviteReferralData() }
        optionsRecyclerView = activityInviteReferralsLayout.recyclerView
        optionsRecyclerView?.layoutManager = LinearLayoutManager(activity)
        (optionsRecyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        inviteReferralItemsAdapter = InviteReferralItemAdapter(this)
        optionsRecyclerView?.adapter = inviteReferralItemsAdapter
    }

    override fun onScratchCardClicked(state: String, currentCardId: String) {
        // SCRATCHED reports the card to the server and logs it; UNLOCKED reloads the list. Any
        // other state is ignored.
        if (state == "SCRATCHED") {
            inviteReferralViewModel.apiCallOnCardScratched(currentCardId)
            DefaultAnalyticsSender.dispatchProps(
                AnalyticsTrigger.ScratchCardScratched,
                AnalyticsProps.create().setEventValue(currentCardId).setEventPositionValue(state)
            )
        } else if (state == "UNLOCKED") {
            inviteReferralViewModel.getInviteReferralData()
        }
    }


    private fun registerBroadcast() {
        // Reports which app was picked from the share intent sheet
        this.broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                val appName = intent.extras?.getString("appName")
                if (appName != null) {
                    this@InviteReferralActivity.sendIntentAppClickEvent(appName)
                }
            }
        }
        // The filter's action is this activity's simple class name, so only broadcasts sent with
        // that action reach the receiver.
        UcSharedModuleInteractor.registerReceiverCompat(activity,broadcastReceiver as BroadcastReceiver,IntentFilter(activity.javaClass.simpleName))
    }

    /**
     * Requests contact permission; on success, contactPermissionGranted forwards the stored
     * payload. The wallet ripple counter is reset to 0.
     */
    override fun appContactShare(actionData: SingleInviteActionData?) {
        this.actionData = actionData
        contactPermissionManager?.fetchContactPermission()
        CodeUtil.setWalletRippleCounter(0)
    }

    private fun sendCtaClickEvent(appName: String?) {
        val analyticsProps = AnalyticsProps.create()
            .setCustomerId(LoginUtilImpl.getUserId()).setEventSection(appName)
            .setCityKey(LocationUtilImpl.cityKey)
        DefaultAnalyticsSender.dispatchProps(AnalyticsTrigger.ReferralIconCtaClicked, analyticsProps)
    }

    /**
     * The app name is upper-cased and logged against REFERRAL_PAGE with the user id.
     */
    private fun sendIntentAppClickEvent(appName: String) {
        DefaultAnalyticsSender.dispatchProps(
            AnalyticsTrigger.IntentSheetClicked,
            AnalyticsProps.create()
                .setEventValue(appName.toUpperCase()).setEventPage(
                    REFERRAL_PAGE
                ).setCustomerId(LoginUtilImpl.getUserId())
        )
    }

    /**
     * Maps the picked app to a share target. GENERIC passes a null target and logs MORE, and COPY
     * copies the share text instead of sharing. An unknown name shares nothing, but the counter is
     * still reset. activity!! throws if activity is null.
     */
    override fun appShareRedirect(appName: String?, actionData: SingleInviteActionData?) {
        if (appName == ShareApp.MESSENGER.app) {
            CodeUtil.shareBradeRia(
                activity!!,
                actionData?.shareText, actionData?.shareImage, ShareApp.MESSENGER.app, REFERRAL
            )
            sendCtaClickEvent(ShareApp.MESSENGER.app)
        } else if (appName == ShareApp.WHATSAPP.app) {
            CodeUtil.shareBradeRia(
                activity!!,
                actionData?.shareText, actionData?.shareImage, ShareApp.WHATSAPP.app, REFERRAL
            )
            sendCtaClickEvent(ShareApp.WHATSAPP.app)
        } else if (appName == ShareApp.MESSAGE.app) {
            CodeUtil.shareBradeRia(
                activity!!,
                actionData?.shareText, actionData?.shareImage, ShareApp.MESSAGE.app, REFERRAL
            )
            sendCtaClickEvent(ShareApp.MESSAGE.app)
        } else if (appName == ShareApp.GENERIC.app) {
            CodeUtil.shareBradeRia(
                activity!!,
                actionData?.shareText, actionData?.shareImage, null, REFERRAL
            )
            sendCtaClickEvent(MORE)
        } else if (appName == ShareApp.COPY.app) {
            CodeUtil.copyText(actionData?.shareText)
            sendCtaClickEvent(ShareApp.COPY.app)
        }
        CodeUtil.setWalletRippleCounter(0)
    }

    override fun onRemindBookAServiceClicked(phoneNumber: String?) {
        // The toast appears before the reminder request is made; a null phone number throws at the
        // !!.
        CodeUtil.showToast(getString(R.string.your_friend_has_been_reminded))
        inviteReferralViewModel.getReminderReferralData(phoneNumber!!)
        DefaultAnalyticsSender.dispatchProps(
            AnalyticsTrigger.SenderReminderTriggered,
            AnalyticsProps.create().setCustomerId(LoginUtilImpl.getUserId())
                .setCityKey(LocationUtilImpl.cityKey).setEventValue(null)
        )
    }

    override fun contactPermissionGranted() {
        // Passes the payload saved by appContactShare; if that was never called, the extra is
        // null.
        startActivity(Intent(this, ReferralContactActivity::class.java).putExtra(NavigationUtil.KEY_DATA, actionData))
    }

    override fun openWebView(url: String?) {
        NavigationUtil.startUcWebViewActivity(this, url, CookieUtil.getBaseCookies().toString(), null)
    }

    private fun startHomeAndFinish() {
        // When this is the only activity in the task, the home tab is opened first, so closing
        // this screen does not leave the task empty.
        if (this.isTaskRoot) {
            NavigationUtil.startBottomNavigationActivity(this, BottomNavigationTab.HOME.ordinal)
        }
        this.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. A successful login with a logged-in user rebuilds the whole
        // screen. Any other outcome, including other request codes, closes it.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == -1 && LoginUtilImpl.isUserLoggedIn()) {
            startActivity()
        } else {
            this.startHomeAndFinish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so the manager can report back through this listener's callbacks.
        contactPermissionManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        this.registerBroadcast()
    }

    override fun onStop() {
        super.onStop()
        val broadcastReceiver = this.broadcastReceiver
        if (broadcastReceiver != null) {
            this.unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * A private no-argument method, separate from Context.startActivity(Intent). The order
     * matters: inflate, set content, set toolbar, bind views, observe, then fetch.
     */
    private fun startActivity() {
        activityInviteReferralsLayout = InviteReferralsBinding.inflate(layoutInflater)
        setContentView(activityInviteReferralsLayout.root)
        setToolbar(activityInviteReferralsLayout.toolbar)
        initViews()
        this.attachObservers()
        inviteReferralViewModel.getInviteReferralData()

    }

    fun openBottomSheet(): Boolean {
        // Returns false with no blocker data, so onBackPressed falls back to the default back.
        if (inviteReferralViewModel.blockerBottomSheetData == null) {
            return false
        }
        val bottomSheet = ReferralContactPitchBottomSheet.getInstance(inviteReferralViewModel.blockerBottomSheetData!!)
        bottomSheet.attachListener(this)
        bottomSheet.show(
            supportFragmentManager,
            ReferralContactPitchBottomSheet.TAG
        )
        // Marks the sheet as shown so later back presses skip it.
        isBackPressed = true
        DefaultAnalyticsSender.dispatchProps(
            AnalyticsTrigger.ContactBottomSheetLoaded,
            AnalyticsProps.create().setCityKey(LocationUtilImpl.cityKey)
        )
        return true
    }

    override fun triggerPermissionEvent(status:String) {
        DefaultAnalyticsSender.dispatchProps(
            AnalyticsTrigger.PermissionClicked,
            AnalyticsProps.create().setCityKey(LocationUtilImpl.cityKey).setEventValue(status)
        )
    }

    fun showErrorState(show: Boolean) {
        // Only toggles visibility; the retry action is wired once in initViews.
        noInternetView?.visibility = if (show ) View.VISIBLE else View.GONE
    }

    /**
     * Called for each isWaitingForResponse update; a null value is treated as false, which
     * dismisses the dialog.
     */
    fun toggleCustomProgressBar(shouldShowProgress: Boolean) {
            if (shouldShowProgress) {
                ucProgressDialog?.show(this, false)
            } else {
                ucProgressDialog?.dismissIfShowing(this)
            }
    }

    /**
     * LOGIN_REQUEST_CODE is matched in onActivityResult, and MORE is the section logged for a
     * generic share.
     */
    companion object {
        const val MORE: String = "more"
        const val LOGIN_REQUEST_CODE = 999
        const val REFERRAL: String = "referral"
        const val REFERRAL_PAGE = "referral_page"
    }
}

/*
 * Runs the invite-referral screen shown inside bottom navigation. When the view is created it
 * checks connectivity: offline, it shows a toast and stops there; online, it wires up views and
 * LiveData observers and asks the view model for referral templates, which then reach the list
 * adapter. The adapter calls back through ReferralActionListener to share, remind or open scratch
 * cards. Contact sharing stores the action data, runs the permission flow in
 * ContactPermissionManager, and waits for contactPermissionGranted to launch the contact screen.
 * Back presses first close the scratch-card overlay and then open the blocker bottom sheet once,
 * while a broadcast receiver logs which app was picked in the share sheet.
 */
package com.welbevia.welbevia.core.referral.invite_referral.bottom_nav

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.InviteReferralsBinding
import com.welbevia.welbevia.core.referral.invite_referral.ContactPermissionManager
import com.welbevia.welbevia.core.referral.invite_referral.InviteReferralItemAdapter
import com.welbevia.welbevia.core.referral.invite_referral.InviteReferralViewModel
import com.welbevia.welbevia.core.referral.invite_referral.ReferralActionListener
import com.welbevia.welbevia.core.referral.invite_referral.contact_share.ReferralContactActivity
import com.welbevia.welbevia.core.referral.invite_referral.contact_share.ReferralContactPitchBottomSheet
import com.welbevia.welbevia.core.referral.models.ScratchCardStateEnum
import com.welbevia.welbevia.core.referral.models.SingleInviteActionData
import com.welbevia.welbevia.core.referral.repository.InviteReferralDataSourceImpl
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.base.UcBaseFragment
import com.welbevia.welbevia.ucshared.common.CookieUtil
import com.welbevia.welbevia.ucshared.constants.ShareApp
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.ScratchCardView

import java.util.Locale

class BottomNavigationReferralFragment :
    UcBaseFragment(),
    ReferralActionListener,
    ScratchCardView.ScratchCardClickListener,
    ContactPermissionManager.ContactPermissionListener {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _activityInviteReferralsLayoutBinding: InviteReferralsBinding? = null

    /**
     * Throws if read outside the view's lifetime, so only code running while the view exists may
     * use it.
     */
    private val activityInviteReferralsLayoutBinding get() =
        _activityInviteReferralsLayoutBinding!!

    /**
     * Created in initViews, so it stays null when the view was created offline, and the forwarding
     * methods below then do nothing.
     */
    var contactPermissionManager: ContactPermissionManager? = null

    private var inviteReferralItemsAdapter: InviteReferralItemAdapter? = null
    /**
     * Kept by appContactShare so that contactPermissionGranted, which runs later once permission
     * is granted, can pass it to ReferralContactActivity.
     */
    var actionData: SingleInviteActionData? = null
    /**
     * Fragment-scoped view model, built on first access with a factory that supplies the data
     * source, network checker, login util and analytics sender.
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
        ).get(InviteReferralViewModel::class.java)
    }
    private var optionsRecyclerView: RecyclerView? = null
    private var noInternetView: NoInternetView? = null
    private var scratchCardView: ScratchCardView? = null
    /**
     * Created anew by registerBroadcast on every onStart and unregistered in onDestroy.
     */
    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Set to true once the blocker bottom sheet has been shown; after that, handleBackPress
     * returns false when no scratch card is visible, so the host handles the back press.
     */
    var isBackPressed: Boolean = false

    companion object {
        @JvmOverloads
        fun newInstance(): BottomNavigationReferralFragment {
            val args = Bundle()
            val fragment = BottomNavigationReferralFragment()
            fragment.arguments = args
            return fragment
        }

        const val PERMISSION_REQUEST = 123
        /**
         * Analytics section label used for the generic share option instead of an app key.
         */
        const val MORE = "more"
        /**
         * Page name passed to the share helper and to share-sheet analytics.
         */
        const val REFERRAL_PAGE: String = "referral_page"

        const val LOGIN_REQUEST_CODE = 999
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and never touch the
     * binding after onDestroyView.
     */
    private fun attachObservers() {
        // A null loading value is treated as not loading.
        inviteReferralViewModel.isWaitingForResponse.observe(viewLifecycleOwner) { toggleCustomProgressBar(it ?: false) }

        // Only a true value changes the UI; false never hides the error view here.
        inviteReferralViewModel.isNextworkOrResponseError.observe(viewLifecycleOwner) {
            if (it) {
                showErrorState(it)
            }
        }

        inviteReferralViewModel.inviteReferralTemplatesList.observe(viewLifecycleOwner) {
            // Any non-null list is submitted, an empty one included, so an empty result clears the
            // list.
            if (it != null && it.size >= 0) {
                inviteReferralItemsAdapter?.submitList(it)
            }
        }
    }

    private fun initViews() {
        // The scratch card is an overlay that starts hidden and is filled and shown by
        // onScratchCardItemClick.
        scratchCardView = activityInviteReferralsLayoutBinding.scratchCard
        scratchCardView?.setScratchCardViewClickListener(this)
        scratchCardView?.hide()
        noInternetView = activityInviteReferralsLayoutBinding.noInternetView
        // Retry from the no-internet view simply refetches the referral data.
        noInternetView?.setRefreshClickListener { inviteReferralViewModel.getInviteReferralData() }
        optionsRecyclerView = activityInviteReferralsLayoutBinding.recyclerView
        optionsRecyclerView?.layoutManager = LinearLayoutManager(activity)
        (optionsRecyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Adapter
        inviteReferralItemsAdapter = InviteReferralItemAdapter(this)
        // The adapter gets this fragment as its ReferralActionListener, which routes all row
        // actions into the overrides below.
        optionsRecyclerView?.adapter = inviteReferralItemsAdapter
        contactPermissionManager = ContactPermissionManager(
            requireActivity(),
            this
        )
    }

    private fun registerBroadcast() {
        // The receiver reads the "appName" extra, and onReceive returns early without logging when
        // the extra is missing.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                val appName = intent.extras?.getString("appName")
                sendIntentAppClickEvent(appName ?: return)
            }
        }
        activity?.let {
            // The filter action is the host activity's simple class name, so only broadcasts sent
            // with that exact action are received.
            UcSharedModuleInteractor.registerReceiverCompat(
                it,
                broadcastReceiver!!,
                IntentFilter(
                    activity!!::class.java.simpleName
                )
            )
        }
    }

    /**
     * Logs a referral CTA click with user id, city key and the share channel as section.
     */
    private fun sendCtaClickEvent(section: String) {
        DefaultAnalyticsSender.dispatchProps(AnalyticsTrigger.ReferralIconCtaClicked,
            AnalyticsProps.create().setCustomerId(LoginUtilImpl.getUserId())
                .setEventSection(section)
                .setCityKey(LocationUtilImpl.cityKey))
    }

    private fun sendIntentAppClickEvent(appName: String) {
        // The app name is uppercased with the default locale before it is logged.
        DefaultAnalyticsSender.dispatchProps(AnalyticsTrigger.IntentSheetClicked, AnalyticsProps.create()
            .setEventValue(appName.uppercase(Locale.getDefault()))
            .setEventPage(REFERRAL_PAGE)
            .setCustomerId(LoginUtilImpl.getUserId()))
    }

    /**
     * Stores the share data and then asks for contact permission; the launch happens in
     * contactPermissionGranted once the manager reports success.
     */
    override fun appContactShare(actionData: SingleInviteActionData?) {
        this.actionData = actionData
        contactPermissionManager?.fetchContactPermission()
        // The wallet ripple counter is reset to 0 on every share action, as in appShareRedirect.
        CodeUtil.setWalletRippleCounter(0)
    }

    override fun appShareRedirect(appName: String?, data: SingleInviteActionData?) {
        // Matches appName against each ShareApp key; Messenger, WhatsApp and Message share with
        // that app key and log it as the section.
        if (appName == ShareApp.MESSENGER.app) {
            CodeUtil.shareBradeRia(
                requireActivity(),
                data?.shareText,
                data?.shareImage,
                ShareApp.MESSENGER.app,
                REFERRAL_PAGE
            )
            sendCtaClickEvent(ShareApp.MESSENGER.app)
        } else if (appName == ShareApp.WHATSAPP.app) {
            CodeUtil.shareBradeRia(
                requireActivity(),
                data?.shareText,
                data?.shareImage,
                ShareApp.WHATSAPP.app,
                REFERRAL_PAGE
            )
            sendCtaClickEvent(ShareApp.WHATSAPP.app)
        } else if (appName == ShareApp.MESSAGE.app) {
            CodeUtil.shareBradeRia(
                requireActivity(),
                data?.shareText,
                data?.shareImage,
                ShareApp.MESSAGE.app,
                REFERRAL_PAGE
            )
            sendCtaClickEvent(ShareApp.MESSAGE.app)
        } else if (appName == ShareApp.GENERIC.app) {
            // The generic option passes null as the target app and logs the section as MORE.
            CodeUtil.shareBradeRia(requireActivity(), data?.shareText, data?.shareImage, null, REFERRAL_PAGE)
            sendCtaClickEvent(MORE)
        } else if (appName == ShareApp.COPY.app) {
            // Copy puts the share text on the clipboard instead of starting a share.
            CodeUtil.copyText(data?.shareText)
            sendCtaClickEvent(ShareApp.COPY.app)
        }
        // Runs even when appName matches no option, in which case nothing is shared or logged.
        CodeUtil.setWalletRippleCounter(0)
    }

    override fun contactPermissionGranted() {
        // actionData is the value last stored by appContactShare.
        startActivity(Intent(requireActivity(), ReferralContactActivity::class.java).putExtra(NavigationUtil.KEY_DATA, actionData))
    }

    /**
     * Returns true when the back press is consumed. A visible card whose last status is "UNLOCKED"
     * triggers a refetch and a mask reset; otherwise the mask is reset only if the current status
     * is "UNLOCKED", and the press is consumed either way. With no card visible and no sheet shown
     * yet, the result of openBottomSheet is returned, which is false if there is no blocker data.
     */
    fun handleBackPress(): Boolean {
        return if (scratchCardView != null && scratchCardView?.getVisibilityStatus() == View.VISIBLE) {
            scratchCardView?.hide()
            if (scratchCardView?.getLastStatus() != null) {
                // Status strings are compared case-sensitively.
                if (scratchCardView?.getLastStatus()!!.equals("UNLOCKED")) {
                    inviteReferralViewModel.getInviteReferralData()
                    scratchCardView?.resetMask()
                    true
                } else {
                    if ("UNLOCKED".equals(scratchCardView?.getCurrentStatus(), ignoreCase = false)) {
                        scratchCardView?.resetMask()
                    }
                    true
                }
            } else {
                if ("UNLOCKED".equals(scratchCardView?.getCurrentStatus(), ignoreCase = false)) {
                    scratchCardView?.resetMask()
                }
                true
            }
        } else if (!isBackPressed) {
            openBottomSheet()
        } else {
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _activityInviteReferralsLayoutBinding = InviteReferralsBinding.inflate(
            inflater,
            container,
            false
        )
        // Read through the non-null accessor right after inflating, so the binding exists before
        // onViewCreated.
        return activityInviteReferralsLayoutBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the activity only if the fragment is still attached to one.
        broadcastReceiver?.let {
            activity?.unregisterReceiver(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no reference to a destroyed view hierarchy.
        _activityInviteReferralsLayoutBinding = null
    }

    /**
     * The host must call this to pass activity results into the permission manager's flow.
     */
    fun onPermissionResults(requestCode: Int, resultCode: Int) {
        contactPermissionManager?.onActivityResult(requestCode, resultCode)
    }

    /**
     * Shows the toast before sending the request; a null referralId throws at the !! before the
     * request or analytics run.
     */
    override fun onRemindBookAServiceClicked(referralId: String?) {
        CodeUtil.showToast(getString(StringResources.your_friend_has_been_reminded))
        inviteReferralViewModel.getReminderReferralData(referralId!!)
        DefaultAnalyticsSender.dispatchProps(AnalyticsTrigger.SenderReminderTriggered,
            AnalyticsProps.create().setCustomerId(LoginUtilImpl.getUserId())
                .setCityKey(LocationUtilImpl.cityKey).setEventValue(null))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwards system permission results; nothing happens if the manager was never created.
        contactPermissionManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * "SCRATCHED" reports the card to the API and logs the scratch; "UNLOCKED" refetches the list;
     * any other state is ignored.
     */
    override fun onScratchCardClicked(state: String, currentCardId: String) {
        if (state == "SCRATCHED") {
            inviteReferralViewModel.apiCallOnCardScratched(currentCardId)

            DefaultAnalyticsSender.dispatchProps(AnalyticsTrigger.ScratchCardScratched, AnalyticsProps.create()
                .setEventValue(currentCardId)
                .setEventPositionValue(state))
        } else if (state == "UNLOCKED") {
            inviteReferralViewModel.getInviteReferralData()
        }
    }

    override fun onScratchCardItemClick(
        state: ScratchCardStateEnum,
        title: String?,
        subTitle: String?,
        image: String?,
        currentCardId: String?
    ) {
        // Fills the overlay with the enum's name as its state string, which is later compared with
        // "UNLOCKED".
        scratchCardView?.setScrachCardView(state.name, title, subTitle, image, currentCardId)
        DefaultAnalyticsSender.dispatchProps(AnalyticsTrigger.ScratchCardOpened, AnalyticsProps.create()
            .setEventValue(currentCardId)
            .setEventPositionValue(state.name))
    }

    override fun onStart() {
        super.onStart()
        // Registration follows each start, pairing with the unregister in onDestroy.
        registerBroadcast()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When offline, the return skips initViews, observers and the fetch, so the list, retry
        // view and permission manager stay unset for this view.
        if (!DefaultNetworkChecker.isConnected()) {
            Toast.makeText(
                context, StringResources.no_internet_access,
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            initViews()
            attachObservers()
            inviteReferralViewModel.getInviteReferralData()
        }
    }

    /**
     * Returns false without showing anything when the view model has no blocker data. Otherwise it
     * shows the sheet in the child fragment manager, with the host activity cast to
     * BottomNavigationBaseActivity as its listener, so another host type throws a
     * ClassCastException.
     */
    fun openBottomSheet(): Boolean {
        if (inviteReferralViewModel.blockerBottomSheetData == null) {
            return false
        }
        ReferralContactPitchBottomSheet.getInstance(inviteReferralViewModel.blockerBottomSheetData!!).apply {
            attachListener(this@BottomNavigationReferralFragment.activity as BottomNavigationBaseActivity)
            show(this@BottomNavigationReferralFragment.childFragmentManager, ReferralContactPitchBottomSheet.TAG)
            // Marks the sheet as shown so that later back presses are no longer intercepted.
            this@BottomNavigationReferralFragment.isBackPressed = true
        }
        DefaultAnalyticsSender.dispatchProps(AnalyticsTrigger.ContactBottomSheetLoaded,
            AnalyticsProps.create()
                .setCityKey(LocationUtilImpl.cityKey)
        )
        return true
    }

    override fun openWebView(url: String?) {
        // Opens the URL in the in-app web view, passing the base cookies as a string.
        NavigationUtil.startUcWebViewActivity(
            requireActivity(),
            url,
            CookieUtil.getBaseCookies().toString(),
            null
        )
    }

    fun showErrorState(visible: Boolean) {
        // Shows or hides the no-internet view; it does nothing before initViews has set the view.
        noInternetView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun toggleCustomProgressBar(visible: Boolean) {
        // The progress bar is nullable in the binding, so the safe call skips layouts without one.
        activityInviteReferralsLayoutBinding.progressBar?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Called by the permission manager with a status string, which is logged with the city key.
     */
    override fun triggerPermissionEvent(status: String) {
        DefaultAnalyticsSender.dispatchProps(AnalyticsTrigger.PermissionClicked,
            AnalyticsProps.create()
                .setCityKey(LocationUtilImpl.cityKey)
                .setEventValue(status)
        )
    }
}

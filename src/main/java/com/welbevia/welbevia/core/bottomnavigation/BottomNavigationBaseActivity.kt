package com.welbevia.welbevia.core.bottomnavigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.app_init.AppInitApiManager
import com.welbevia.welbevia.core.appUpgrade.AppUpdater
import com.welbevia.welbevia.core.bottomnavigation.orion.TabLandingCoordinator
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.Navigation.models.HomeActivityModel
import com.welbevia.welbevia.core.referral.invite_referral.bottom_nav.BottomNavigationReferralFragment
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.bottom_sheet.language_select.LanguageChangeListener
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.language.LanguageChangeRequester
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.ucshared.extras.UpdateAndInfoDialogModel
import java.lang.ref.WeakReference

/**
 * The home: the app's launcher. It hosts one screen per bottom tab in home_screen_fragment_container,
 * the bar of tabs under it and a loader over the tab. Written from its callers: the home intents of
 * NavigationUtil, notifications and shortcuts open it; React Native screen handlers, the wallet,
 * referral and profile fragments switch its tabs; branch links show its loader; the upgrade prompt
 * keeps its dialog model here.
 */
open class BottomNavigationBaseActivity : AppCompatActivity(), LanguageChangeListener, DefaultHardwareBackBtnHandler {

    companion object {
        /** The trace that measures the home screen's load. */
        const val PERF_ID = "home_screen_load"

        /** The request code TabLayoutRenderer opens the tab layout with. */
        private const val TAB_LAYOUT_REQUEST = 12001

        /**
         * The upgrade prompt and info alert that the app config (or the upgrade check) handed over;
         * AppUpdater acts on it and clears it when an optional update is declined.
         */
        @JvmStatic
        var updateInfoDialogModel: UpdateAndInfoDialogModel? = null

        /** The first intent of every home-screen shortcut: the home on a fresh task. */
        @JvmStatic
        fun createShortcutIntent(context: Context): Intent =
            Intent(context, BottomNavigationBaseActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        /** The model of a plain home intent (notifications, deep links): the home tab. */
        @JvmStatic
        fun createHomeModel(): HomeActivityModel = HomeActivityModel()
    }

    lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var loader: View
    private lateinit var bottomNavigationManager: BottomNavigationManager
    /** One page per tab, kept while the home lives. */
    private lateinit var tabFragments: BottomNavigationFragmentManager

    /** The ordinal of the tab shown, -1 before the first one is opened. */
    var currentTab: Int = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_bottom_navigation)
        bottomNavigationView = findViewById(ViewIds.bottom_navigation)
        loader = findViewById(ViewIds.loader)
        tabFragments = BottomNavigationFragmentManager(supportFragmentManager)
        bottomNavigationManager = BottomNavigationManager(bottomNavigationView) { currentTab = it.ordinal; tabFragments.setFragment(it.ordinal) }
        bottomNavigationManager.initView()
        // The app config at start: the cached one, then the server's (which may bring other tabs).
        AppInitApiManager().toggleConfigOverride(false)
        openNavigationFragment(savedInstanceState?.getInt(KEY_TAB, HOME_TAB) ?: requestedTab(intent))
        // A push's home popup (NotificationIntentReceiverActivity hands it over in the home model).
        intent?.getParcelableExtra<HomeActivityModel>(NavigationUtil.KEY_DATA)?.notificationDialog?.let { HSNotificationDialog(this, it).showDialog(this, this, HomePopupTrackingConfig) }
        // With bottom_tab_v2 the Orion tab layout hosts the tabs; it opens over the home for a result.
        if (ConfigUtil.getInstance().isBottomTabV2Enabled) {
            TabLandingCoordinator.createInstance()
            TabLandingCoordinator.getInstance()?.start(this)
        }
    }

    /** A language picked in the profile: after the user agrees, the app restarts in it. */
    override fun onLanguageChange(lang: String) {
        UcAlertDialog.showMessageDialog(
            this,
            object : UcAlertDialog.UcDialogReceiver() {
                override fun positiveClicked() {
                    CodeUtil.setLanguageForApp(lang)
                    LanguageChangeRequester.requestLanguageChange(CodeUtil.getLanguageFromLocale())
                    CodeUtil.triggerRebirth()
                }
            },
            ToastMessenger.getInstance().getString(StringResources.changing_your_language_will_just_take_a_minute),
            ToastMessenger.getInstance().getString(StringResources.switching_language)
        )
    }

    /**
     * The tab layout ends with RESULT_OK when its back press leaves the app; the update flow that
     * AppUpdater started over the home and the app settings the referral page opened report back here.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAB_LAYOUT_REQUEST && resultCode == RESULT_OK) finish()
        AppUpdater.getInstance().onActivityResult(WeakReference(this), requestCode, resultCode)
        referralPage()?.onPermissionResults(requestCode, resultCode)
    }

    /** The rewards tab's referral page asks for the contacts permission through the home (its ContactPermissionManager). */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        referralPage()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun referralPage() = tabFragments.findFragmentByTabId(BottomNavigationTab.REWARDS.ordinal)
        ?.childFragmentManager?.fragments?.filterIsInstance<BottomNavigationReferralFragment>()?.firstOrNull()

    /** Back at the home: a force update Play is still installing resumes; a downloaded one offers the restart. */
    override fun onStart() {
        super.onStart()
        AppUpdater.getInstance().checkAppUpdateOnStart()
    }

    /** A home intent to the home on screen (NavigationUtil's clear-top flags) switches its tab. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openNavigationFragment(requestedTab(intent))
    }

    /** NavigationUtil's home model carries the tab's ordinal as its requestCode. */
    private fun requestedTab(intent: Intent?): Int =
        intent?.getParcelableExtra<HomeActivityModel>(NavigationUtil.KEY_DATA)?.requestCode ?: HOME_TAB

    override fun onDestroy() {
        bottomNavigationManager.detach()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    /** Shows the tab of this ordinal (BottomNavigationTab order). */
    open fun openNavigationFragment(index: Int) {
        val id = BottomNavigationTab.fromOrdinal(index)?.id
        if (id != null && bottomNavigationView.menu.findItem(id) != null) {
            // The bar tells its manager, which sets currentTab.
            bottomNavigationView.selectedItemId = id
        } else {
            currentTab = index
            tabFragments.setFragment(index)
        }
    }

    /** Back to the home tab, e.g. after a login started from another tab. */
    fun resetToHomeTab() = openNavigationFragment(HOME_TAB)

    fun setLoaderVisibility2(visible: Boolean) {
        loader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Called when a React Native screen did not dismiss the native loader in time. */
    fun handleLoaderTimeout() = setLoaderVisibility2(false)

    /** Back from a tab's own screen: other tabs go back to the home tab, the home tab leaves. */
    fun handleBackPress2() {
        if (currentTab != HOME_TAB) resetToHomeTab() else finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBackPress2()

    /** A tab's React Native page did not handle back: the home's own back. */
    override fun invokeDefaultOnBackPressed() = handleBackPress2()
}

private const val KEY_TAB = "current_tab"
/** BottomNavigationTab.HOME's ordinal. */
private const val HOME_TAB = 0

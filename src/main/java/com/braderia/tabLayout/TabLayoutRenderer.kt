/*
 * Connects a tab screen to its owner. Each renderer registers itself under a numeric string ID in
 * a process-wide map, so an activity started with that ID can find it. Once attachView hands over
 * a host and a view model, tab commands are forwarded to them; before that, or after release, each
 * command is logged as ClassNotInitializedException and dropped. Lifecycle, back-press, permission
 * and tab events go the other way, to the delegate, and onViewUnload removes the renderer from the
 * map.
 */
package com.braderia.tabLayout

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.CountryConfig
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.tabLayout.interfaces.NativePageFactory
import com.braderia.tabLayout.interfaces.TabController
import com.braderia.tabLayout.interfaces.TabEventHandler
import com.braderia.tabLayout.interfaces.TabHost
import com.braderia.tabLayout.interfaces.TabLayoutListener
import com.braderia.tabLayout.models.TabConfig
import com.braderia.tabLayout.models.TabLayoutException
import com.braderia.tabLayout.models.TabLayoutProperties
import com.braderia.tabLayout.viewmodels.TabViewModel
import com.braderia.tabLayout.views.TabLayoutActivity

class TabLayoutRenderer(
    private val delegate: TabLayoutListener,
    val dataSource: NativePageFactory,
    val properties: TabLayoutProperties,
) : TabEventHandler {

    private var tabLayoutView: TabHost? = null
    private var orchestrator: TabController? = null


    companion object {
        /**
         * Holds a strong reference to each renderer until releaseViews removes it, so a renderer
         * whose view never unloads stays reachable here.
         */
        private val instances = hashMapOf<String, TabLayoutRenderer>()
        private var instanceCounter = 0
        /**
         * Pre-increment, so IDs start at "1" and are not reused within the process.
         */
        private fun nextInstanceId(): String = (++instanceCounter).toString()

        /**
         * Returns null for an unknown ID or one already released, and logs the whole map on every
         * lookup.
         */
        fun findInstance(instanceId: String): TabLayoutRenderer? {
            UcReactApplication.getInstance().loggerPlugin.logInfo(
                "TabLayoutRenderer",
                "Requesting instanceId=$instanceId from map=$instances"
            )
            return instances[instanceId]
        }
    }


    private val logger: LoggerPlugin by lazy {
        UcReactApplication.getInstance().loggerPlugin
    }

    /**
     * The same key is used to register and to remove; changing it after init would leave the old
     * key registered.
     */
    var instanceId: String = nextInstanceId()

    init {
        instances[instanceId] = this
        logger.logMessage(this, "TabLayoutRenderer initialized for instanceId=$instanceId hashCode=${System.identityHashCode(this)}")
    }

    override fun onViewLoad() {
        delegate.onViewLoad()
    }

    /**
     * The delegate is told first; then the host, the view model and the map entry are dropped.
     */
    override fun onViewUnload() {
        delegate.onViewUnload()
        releaseViews()
    }

    fun releaseViews() {
        orchestrator = null
        tabLayoutView = null
        instances.remove(instanceId)
    }

    val rootActivity: AppCompatActivity? get() {
        // Null when no host is attached, with a log event naming getRootView.
        return tabLayoutView?.getActivity2() ?: run {
            logger.logEvent(
                this, TabLayoutException.ClassNotInitializedException(
                    source = "getRootView",
                    exception = Exception("tabLayout not found")
                ).toLoggerData()
            )
            null
        }
    }

    fun isTabRendered(tabKey: String): Boolean {
        // Returns false when no view model is attached, not only when the tab has not rendered.
        return orchestrator?.isTabRendered(tabKey) ?: false
    }

    fun openTabLayoutActivity(activity: Activity) {
        val intent = Intent(activity, TabLayoutActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Passes instanceId under "instance_id" so the opened activity can resolve this renderer
        // through findInstance while it is still registered; 12001 is the request code passed with
        // it.
        intent.putExtra("instance_id", instanceId)
        activity.startActivityForResult(intent, 12001)
    }

    /**
     * Stores the view model as the TabController; until this runs, every forwarding call below
     * only logs.
     */
    fun attachView(containerView: TabHost, viewModel: TabViewModel) {
        tabLayoutView = containerView
        orchestrator = viewModel
    }

    fun refreshTab(tabKey: String) {
        tabLayoutView?.navigateTo(tabKey) ?: run {
            logger.logEvent(
                this, TabLayoutException.ClassNotInitializedException(
                    source = "refreshViewForTab",
                    exception = Exception("tabLayout not found")
                ).toLoggerData()
            )
        }
    }

    fun showFragment(fragment: Fragment?) {
        tabLayoutView?.showFragment(fragment) ?: run {
            logger.logEvent(
                this, TabLayoutException.ClassNotInitializedException(
                    source = "refreshViewForTab",
                    exception = Exception("tabLayout not found")
                ).toLoggerData()
            )
        }
    }

    /**
     * Activity results, back presses and permission results go straight to the delegate, and
     * onBackPress returns the delegate's answer unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        delegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPress(): Boolean {
        return delegate.onBackPress()
    }

    override fun onPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        delegate.onPermissionResult(requestCode, permissions, grantResults)
    }

    override fun onTabLoad(loadedTab: TabConfig) {
        delegate.onTabLoad(loadedTab)
    }

    override fun onTabSelect(selectedTab: TabConfig) {
        delegate.onTabSelect(selectedTab)
    }

    override fun onTabUpdate(updatedTab: TabConfig) {
        delegate.onTabUpdate(updatedTab)
    }

    public fun setLoaderVisibility(isVisible: Boolean) {
        orchestrator?.setLoaderVisibility(isVisible) ?: run {
            logger.logEvent(
                this, TabLayoutException.ClassNotInitializedException(
                    source = "setLoaderVisibility",
                    exception = Exception("orchestrator not found")
                ).toLoggerData()
            )
        }
    }

    fun setTabs(tabs: List<TabConfig>, defaultTabKey: String?) {
        // For the KSA default country, the first tab's title is replaced before the tabs are
        // passed on. This changes the caller's TabConfig object and needs at least one tab when
        // the flag is set.
        if (CountryConfig.isDefaultCountryKsa) {
            tabs[0].title = "Yammak"
        }
        orchestrator?.setTabs(tabs, defaultTabKey) ?: run {
            logger.logEvent(
                this, TabLayoutException.ClassNotInitializedException(
                    source = "setTabs",
                    exception = Exception("orchestrator not found")
                ).toLoggerData()
            )
        }
    }

    fun switchToTab(tabKey: String) {
        orchestrator?.switchToTab(tabKey) ?: run {
            logger.logEvent(
                this, TabLayoutException.ClassNotInitializedException(
                    source = "switchToTab",
                    exception = Exception("orchestrator not found")
                ).toLoggerData()
            )
        }
    }
}

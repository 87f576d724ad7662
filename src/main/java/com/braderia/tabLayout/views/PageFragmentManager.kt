/*
 * Builds one fragment per page key, keeps it, and shows only the active page's fragment inside the
 * container by hiding the previous fragment and then adding or showing the next one. setPages must
 * run before switchToPage, because switchToPage only finds fragments that setPages created and
 * stored. pageItems keeps the last data seen for each key, so switching again to the current key
 * refreshes its fragment only when that data differs. pagesAddedToContainer records which
 * fragments were already added, so each one is added once and afterwards only shown.
 */
package com.braderia.tabLayout.views

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.views.UCReactFragment
import com.braderia.tabLayout.interfaces.NativePageFactory
import com.braderia.tabLayout.interfaces.PageHost
import com.braderia.tabLayout.models.PageItem
import com.braderia.tabLayout.models.PageType
import com.braderia.tabLayout.models.TabLayoutException

internal class PageFragmentManager(
    private val container: ViewGroup,
    private val fragmentManager: FragmentManager,
    private val dataSource: NativePageFactory? = null
) {
    /**
     * setFragment compares against this key to choose between refreshing in place and running a
     * hide/show transaction.
     */
    private var activePage: PageItem? = null
    /**
     * Entries are only ever added here, so a fragment stays cached even when a later page list
     * leaves its key out.
     */
    private val pageFragments = HashMap<String, Fragment>()
    private val pageItems = HashMap<String, PageItem>()
    private val pagesAddedToContainer = HashSet<String>()
    private val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }

    /**
     * When there is no factory, or it returns null, the miss is logged and a React fragment is
     * built from the page's route, bundle and key instead.
     */
    private fun createNativeFragment(page: PageItem): Fragment {
        val nativePage = dataSource?.createNativePage(page.pageConfig)
        if (nativePage != null)
            return nativePage

        loggerPlugin.logEvent(
            this,
            TabLayoutException.PageNotFoundException(
                "PageFragmentManager.createNativeFragment($page)",
                exception = Exception("Native Page with key ${page.key} not found.")
            ).toLoggerData()
        )
        return UCReactFragment.getInstance(
            page.pageConfig.route,
            page.pageConfig.toBundle(),
            page.key
        )
    }

    private fun createPage(page: PageItem): Fragment =
        when (page.pageConfig.pageType) {
            PageType.ORION -> createReactFragment(page)
            PageType.NATIVE -> createNativeFragment(page)
        }

    private fun createReactFragment(page: PageItem): UCReactFragment =
        UCReactFragment.getInstance(page.bundle)

    private fun getFragmentByKey(key: String): Fragment? = pageFragments[key]

    private fun refreshTabIfDataChanged(pageItem: PageItem): Boolean {
        // Only a known page whose data differs from the stored item gets refreshed
        pageItems[pageItem.key].takeIf { pageItem != it }
            ?: return false

        // The fragment is refreshed before the stored item is replaced. For example, with stored
        // item A and incoming A' under the same key but with other data, A's fragment refreshes,
        // A' is stored and true is returned.
        refreshViewForTab(pageItem.key)
        pageItems[pageItem.key] = pageItem
        return true
    }

    private fun setFragment(activePage: PageItem, fragment: Fragment) {
        // Reselecting the current page runs no transaction; at most it refreshes when the data
        // changed.
        if (activePage.key == this.activePage?.key) {
            if (refreshTabIfDataChanged(activePage)) {
                this.activePage = activePage
            }
            return
        }
        var transaction = fragmentManager.beginTransaction()
        val currentPageKey = this.activePage?.key ?: ""
        val currentFragment = getFragmentByKey(currentPageKey)
        // The previous page's cached fragment, if any, is hidden so that only one fragment is
        // visible at a time.
        if (currentFragment != null) {
            transaction = transaction.hide(currentFragment)
        }
        if (pagesAddedToContainer.contains(activePage.key)) {
            // commitAllowingStateLoss lets the switch go through even after the activity saved its
            // state, although the change may then be lost on restore.
            transaction.show(fragment).commitAllowingStateLoss()
            refreshTabIfDataChanged(activePage)
        } else {
            // The tag is the page key, which is how visiblePage later finds this fragment through
            // findFragmentByTag.
            transaction
                .add(container.id, fragment, activePage.key)
                .commitAllowingStateLoss()
            pagesAddedToContainer.add(activePage.key)
        }
        this.activePage = activePage
    }

    /**
     * Looks the fragment up in the FragmentManager by tag rather than in the cache; logs and
     * returns null when no page is active or no fragment carries that tag.
     */
    val visiblePage: Fragment?
        get() {
            val activePage = this.activePage
            if (activePage != null) {
                val fragment = fragmentManager.findFragmentByTag(activePage.key)
                if (fragment != null) {
                    return fragment
                }
            }
            loggerPlugin.logEvent(
                this,
                TabLayoutException.PageNotFoundException(
                    "PageFragmentManager.getVisiblePage()",
                    exception = Exception("Active Page is not initialized yet.")
                ).toLoggerData()
            )
            return null
        }

    /**
     * Only PageHost fragments get the back press; React or other fragments, or no active page,
     * yield false.
     */
    fun handleBackPress(): Boolean {
        val activePage = this.activePage
        if (activePage != null) {
            val page = getFragmentByKey(activePage.key)
            if (page is PageHost) {
                return page.handleBackPress()
            }
        }
        return false
    }

    fun refreshViewForTab(tabKey: String) {
        val fragmentForTab = pageFragments[tabKey]
        // UCReactFragment is matched before PageHost; a cached fragment of any other type is only
        // logged.
        when (fragmentForTab) {
            null ->
                loggerPlugin.logEvent(
                    this,
                    TabLayoutException.PageNotFoundException(
                        "PageFragmentManager.refreshViewForTab($tabKey)",
                        exception = Exception("Page with key $tabKey not found.")
                    ).toLoggerData()
                )
            is UCReactFragment -> {
                fragmentForTab.refreshPage()
            }
            is PageHost -> {
                fragmentForTab.refreshPage()
            }
            else ->
                loggerPlugin.logEvent(
                    this,
                    TabLayoutException.InterfaceNotImplementedException(
                        "NativeTabFragment",
                        exception = Exception("Native Page with key $tabKey does not implement NativeTabFragment.")
                    ).toLoggerData()
                )
        }
    }

    /**
     * Only keys without a cached fragment get a new fragment and stored item. The active page is
     * matched by key, so if its key is absent from pages nothing is shown. Completion is always
     * called with true.
     */
    fun setPages(pages: List<PageItem>, activePage: PageItem, completion: (Boolean) -> Unit) {
        pages.forEach { page ->
            val tabFragment =
                pageFragments[page.key] ?: createPage(page).also {
                    pageFragments[page.key] = it
                    pageItems[page.key] = page
                }
            if (page.key == activePage.key) {
                this.setFragment(page, tabFragment)
            }
        }
        completion(true)
    }

    /**
     * Unknown keys are logged and ignored, because fragments are created only by setPages.
     */
    fun switchToPage(page: PageItem) {
        val pageFragment = pageFragments[page.key]
        if (pageFragment != null)
            setFragment(page, pageFragment)
        else
            loggerPlugin.logEvent(
                this,
                TabLayoutException.PageNotFoundException(
                    "PageFragmentManager.switchToPage($page)",
                    exception = Exception("Page with key ${page.key} not found.")
                ).toLoggerData()
            )
    }
}

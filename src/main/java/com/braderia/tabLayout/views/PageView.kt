/*
 * A frame layout that serves as the fragment container and wires a PageViewModel's LiveData to a
 * PageFragmentManager. attach creates the manager and registers three observers with
 * observeForever, which ignores lifecycle, so detachViewModel has to remove them and drop the
 * references. Page-list changes reach setPages, active-page changes reach switchToPage, and loader
 * visibility toggles focus and clicks. The remaining public calls forward to the manager and log
 * when it is absent.
 */
package com.braderia.tabLayout.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.tabLayout.interfaces.NativePageFactory
import com.braderia.tabLayout.models.PageItem
import com.braderia.tabLayout.models.TabLayoutException
import com.braderia.tabLayout.models.TabLayoutProperties
import com.braderia.tabLayout.viewmodels.PageViewModel

internal class PageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.getInstance().loggerPlugin }

    /**
     * Null before attach and after detachViewModel; every forwarding method checks for this.
     */
    var pageFragmentManager: PageFragmentManager? = null
    private var viewModel: PageViewModel? = null
    /**
     * The observers are kept so that detachViewModel can remove the exact instances that were
     * registered.
     */
    var pagesObserver: Observer<List<PageItem>>? = null
    var activePageChangeObserver: Observer<PageItem>? = null
    var loadingObserver: Observer<Boolean>? = null

    /**
     * Each read of this getter builds a new Observer, which is why attach stores the instance it
     * registers instead of reading the property again at removal time.
     */
    private val activePageObserver: Observer<PageItem>
        get() = Observer {
            val pageFragmentManager = pageFragmentManager
            if (pageFragmentManager != null) {
                pageFragmentManager.switchToPage(it)
            } else {
                logFragmentManagerNotInitialized("getActivePageObserver")
            }
        }

    private val loadingStateObserver: Observer<Boolean>
        get() = Observer {
            // While the loader is visible, the view is neither focusable nor clickable.
            this.isFocusable = !it
            this.isClickable = !it
        }

    private val pageObserver: Observer<List<PageItem>>
        get() = Observer { pages ->
            if (pages.isNotEmpty()) {
                // Falls back to the first page, after logging, when there is no view model or it
                // has no active page yet.
                val activePage = viewModel?.activePage?.value ?: run {
                    logViewModelNotInitialized("getPageObserver")
                    pages[0]
                }
                if (pageFragmentManager != null) {
                    // onPagesUpdated is reported only through setPages' completion, so without a
                    // manager the update is never reported.
                    pageFragmentManager?.setPages(pages, activePage) {
                        viewModel?.onPagesUpdated(pages)
                    }
                } else
                    logFragmentManagerNotInitialized("getPageObserver")
            } else {
                // An empty list skips the manager and is reported straight away.
                viewModel?.onPagesUpdated(pages)
            }
        }

    fun detachViewModel() {
        // Existing fragments stay in the FragmentManager; only this view's references are cleared.
        this.pageFragmentManager = null
        this.viewModel?.let { viewModel ->
            pagesObserver?.let { viewModel.pages.removeObserver(it) }
            activePageChangeObserver?.let { viewModel.activePage.removeObserver(it) }
            loadingObserver?.let { viewModel.isLoaderVisible.removeObserver(it) }
        }
        this.pagesObserver = null
        this.activePageChangeObserver = null
        this.loadingObserver = null
        this.viewModel = null
    }

    val visiblePage: Fragment?
        get() = pageFragmentManager?.visiblePage

    fun handleBackPress(): Boolean {
        val pageFragmentManager = pageFragmentManager ?: run {
            logFragmentManagerNotInitialized("PageView.handleBackPress")
            return false
        }
        return pageFragmentManager.handleBackPress()
    }

    fun attach(
        viewModel: PageViewModel,
        nativePageFactory: NativePageFactory?,
        fragmentManager: FragmentManager,
        properties: TabLayoutProperties?
    ) {
        pageFragmentManager = PageFragmentManager(this, fragmentManager, nativePageFactory)
        this.viewModel = viewModel
        // The page observer is registered before the active-page observer, so when both LiveData
        // already hold values, fragments exist before switchToPage looks them up.
        viewModel.pages.observeForever(pageObserver.also { this.pagesObserver = it })
        viewModel.activePage.observeForever(activePageObserver.also { activePageChangeObserver = it })
        viewModel.isLoaderVisible.observeForever(loadingStateObserver.also { loadingObserver = it })
    }

    private fun logFragmentManagerNotInitialized(it: String) {
        loggerPlugin.logEvent(
            this,
            TabLayoutException.ClassNotInitializedException(
                it,
                exception = Exception("fragmentManager not initialized")
            ).toLoggerData()
        )
    }

    private fun logViewModelNotInitialized(it: String) {
        loggerPlugin.logEvent(
            this,
            TabLayoutException.ClassNotInitializedException(
                it,
                exception = Exception(
                    "viewModel not initialized"
                )
            ).toLoggerData()
        )
    }

    fun refreshViewForTab(tabKey: String) {
        val pageFragmentManager = pageFragmentManager ?: run {
            logFragmentManagerNotInitialized("PageView.refeshViewForTab")
            return
        }

        pageFragmentManager.refreshViewForTab(tabKey)
    }
}

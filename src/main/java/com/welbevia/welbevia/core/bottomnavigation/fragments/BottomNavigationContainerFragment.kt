/*
 * Hosts the help center web page inside a bottom navigation tab by placing a UcWebViewFragment in
 * the child container, with a login prompt layout that can be shown instead. onViewCreated picks
 * between the prompt and the page. onLoginStateChanged and setUserVisibleHint both reload the page
 * through loadWebPage, which replaces any earlier web fragment registered under one tag. Back
 * presses are delegated to that child, and its close callback is forwarded to the host activity on
 * the main thread.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.welbevia.welbevia.core.AppUrls
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.widgets.uc_webview.UcWebViewFragment
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivityIntentConstants
import com.welbevia.welbevia.core.databinding.HomeContainerFragmentBinding
import com.welbevia.welbevia.ucshared.base.BottomNavigationBaseFragment
import com.welbevia.welbevia.ucshared.common.CookieUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import java.lang.ref.WeakReference

class BottomNavigationContainerFragment : BottomNavigationBaseFragment() {

    private var _binding: HomeContainerFragmentBinding? = null
    private val binding get() = _binding!!
    private var requiresLogin = false
    /**
     * Shared by loadWebPage, which registers the child under this tag, and handleBackPress, which
     * looks the child up by it.
     */
    private val webFragmentTag = "web_fragment"

    override fun isLoginRequired(): Boolean {
        return false
    }

    /**
     * Relies on loadWebPage having already committed the child. The child's answer is inverted, so
     * when the web view consumes the back press this returns false, and the other way round.
     */
    override fun handleBackPress(): Boolean {
        val fragment: UcWebViewFragment = childFragmentManager
            .findFragmentByTag(webFragmentTag) as UcWebViewFragment

        return !fragment.handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = HomeContainerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requiresLogin && !LoginUtilImpl.isUserLoggedIn()) {
            showLoginPrompt()
        } else {
            showWebContent()
        }
    }

    override fun onLoginStateChanged() {
        showWebContent()
    }

    override fun refreshContent() {

    }

    private fun showWebContent() {
        binding.loginContainer.visibility = View.GONE
        loadWebPage()
    }

    private fun showLoginPrompt() {
        binding.loginContainer.visibility = View.VISIBLE
        binding.toolbar.headerText.text = getString(StringResources.help_center)
        binding.loginText.setOnClickListener {
            onWalletClick(it)
        }
    }

    private fun onWalletClick(view: View) {
        // Login uses page source "wallet" and request code 102. A skip does nothing, and on
        // success the host is sent back to its home tab.
        NavigationUtil.startLoginV2(
            WeakReference(requireActivity()),
            "wallet",
            object : LoginCompletionCallback {
                override fun onLoginSkipped(activity: WeakReference<FragmentActivity>, pageSource: String) {}

                override fun onLoginSuccess(
                    activityRef: WeakReference<FragmentActivity>,
                    pageSource: String,
                    bundle: Bundle?
                ) {
                    // The weak reference may have been cleared, in which case get() returns null
                    // and no branch matches.
                    when (val uCCompatActivity = activityRef.get()) {
                        is BottomNavigationBaseActivity -> {
                            uCCompatActivity.resetToHomeTab()
                        }
                    }
                }
            },
            102
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The context check skips reloading before the fragment is attached. Every transition to
        // visible builds a fresh web fragment.
        if (isVisibleToUser && context != null) {
            loadWebPage()
        }
    }

    private fun loadWebPage() {
        val source = arguments?.getString("source")
        val url = AppUrls.helpCenterUrl(null, null)
        val fragment = UcWebViewFragment.newInstance(
            url,
            CookieUtil.getCookie(context, source, true),
            UcWebViewActivityIntentConstants.helpCenterActivityKey
        )
        fragment.setCloseCallback {
            // Posting defers notifyActivity until after the close callback returns and runs it on
            // the main thread.
            Handler(Looper.getMainLooper()).post { notifyActivity(this) }
        }
        // replace removes any earlier web fragment in the container. commitAllowingStateLoss
        // avoids the exception a plain commit throws after state is saved, at the cost of losing
        // this transaction on restore.
        childFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragment_container,
                fragment,
                webFragmentTag
            )
            .commitAllowingStateLoss()
    }

    /**
     * Expects the host to be a BottomNavigationBaseActivity, and the cast fails otherwise.
     */
    private fun notifyActivity(fragment: BottomNavigationContainerFragment) {
        val homeActivity: BottomNavigationBaseActivity =
            fragment.activity as BottomNavigationBaseActivity
        homeActivity.handleBackPress2()
    }
}

package com.welbevia.welbevia.core.common.widgets.uc_webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivityIntentConstants
import com.welbevia.welbevia.core.get_help.GetHelpEventHandler
import com.welbevia.welbevia.core.gift_card.GiftCardPurchaseWebViewListener
import com.welbevia.welbevia.core.homescreen.WebViewEventHandler
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.common.web.WebViewListenerMetaData
import com.welbevia.welbevia.widgetstore.NoInternetView
import com.welbevia.welbevia.widgetstore.uc_webview.DismissListener
import com.welbevia.welbevia.widgetstore.uc_webview.UcWebView
import com.welbevia.welbevia.widgetstore.uc_webview.UcWebViewEventTypes
import com.welbevia.welbevia.widgetstore.uc_webview.WebEventListener
import com.welbevia.welbevia.widgetstore.uc_webview.WebViewAction
import org.json.JSONObject

/**
 * The app's web page: loads its url with the given cookies, goes back through the page's own
 * history first, and without a network shows the no-internet view, whose action goes to the host.
 * No file held it: written from its callers (UcWebViewActivity, the help center tab).
 */
class UcWebViewFragment : Fragment() {

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_COOKIES = "cookies"
        private const val KEY_LISTENER = "ucWebViewListenerString"
        private const val KEY_META_DATA = "meta_data"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            url: String,
            cookies: String?,
            ucWebViewListenerString: String?,
            metaData: WebViewListenerMetaData? = null
        ) = UcWebViewFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_COOKIES, cookies)
                putString(KEY_LISTENER, ucWebViewListenerString)
                putParcelable(KEY_META_DATA, metaData)
            }
        }
    }

    var webView: UcWebView? = null
        private set
    private var noInternetErrorAction: (() -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null

    /** Which page opened the web view (UcWebViewActivityIntentConstants keys). */
    val ucWebViewListenerString: String? get() = arguments?.getString(KEY_LISTENER)

    fun setNoInternetErrorFragmentActionListener(action: () -> Unit) {
        noInternetErrorAction = action
    }

    fun setCloseCallback(callback: () -> Unit) {
        closeCallback = callback
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        if (!DefaultNetworkChecker.isConnected()) {
            val noInternet = NoInternetView(inflater.context)
            noInternet.setRefreshClickListener { noInternetErrorAction?.invoke() }
            root.addView(noInternet)
            noInternet.show()
            return root
        }
        val url = requireArguments().getString(KEY_URL)!!
        val cookies = arguments?.getString(KEY_COOKIES)
        // the cookie string holds several "name=value;" pairs, and setCookie takes one cookie at a time
        cookies?.split(";")?.forEach { CookieManager.getInstance().setCookie(url, it) }
        webView = UcWebView(requireActivity()).apply {
            setWebViewClient(WebViewClient())
            // The page's events go to the handler of the page that opened it (help center: edit profile, deep
            // links, dismiss; gift card payment: its purchase result).
            val dismiss = object : DismissListener {
                override fun onDismiss() { closeCallback?.invoke() ?: activity?.finish() }
            }
            when (ucWebViewListenerString) {
                UcWebViewActivityIntentConstants.helpCenterActivityKey ->
                    setListener(this@UcWebViewFragment, GetHelpEventHandler(this@UcWebViewFragment, requireActivity(), dismiss))
                UcWebViewActivityIntentConstants.homescreenKey ->
                    setListener(this@UcWebViewFragment, WebViewEventHandler(this@UcWebViewFragment, requireActivity(), dismiss))
                UcWebViewActivityIntentConstants.bookingResponseFragmentKey -> setListener(this@UcWebViewFragment,
                    com.welbevia.welbevia.core.post_request_new.booking.helpers.WebViewEventHandler(this@UcWebViewFragment, requireActivity(), dismiss))
                UcWebViewActivityIntentConstants.giftCardDetailsActivityKey -> {
                    val purchase = GiftCardPurchaseWebViewListener(this@UcWebViewFragment, requireActivity(), dismiss,
                        arguments?.getParcelable(KEY_META_DATA))
                    setListener(this@UcWebViewFragment, object : WebEventListener {
                        override fun onEvent(action: WebViewAction, event: JSONObject) =
                            purchase.onWebViewEvent(UcWebViewEventTypes.get(action.getName()), event)
                        override fun shouldOverrideUrlLoading(currentUrl: String?) = !purchase.canLoadUrl(currentUrl)
                    })
                }
            }
            loadUrl(url)
        }
        root.addView(webView)
        return root
    }

    /**
     * True when the page has no history left (the host may close); otherwise the page goes back.
     */
    fun handleBackPress(): Boolean = webView?.handleBackPress() ?: true

    /** The host is closing the page. */
    fun onBackPressed() {
        closeCallback?.invoke()
    }

    override fun onDestroyView() {
        webView?.destroyWebView()
        webView = null
        super.onDestroyView()
    }
}

/*
 * Wraps a CustomWebView and a UcProgressBar inflated from one layout, and forwards configuration,
 * navigation, result and lifecycle calls to the web view. setListener registers this view as the
 * web view's message handler. Each incoming JSON message is mapped to a WebViewAction, which may
 * show or hide the loader or open the keyboard on the UI thread. The message is then passed on to
 * the caller's WebEventListener. loadUrl shows the loader until a message or setLoaderVisible
 * hides it.
 */
package com.welbevia.welbevia.widgetstore.uc_webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.welbevia.welbevia.widgetstore.R
import com.welbevia.welbevia.widgetstore.UcProgressBar
import com.welbevia.utilities.Utils
import org.json.JSONException
import org.json.JSONObject

class UcWebView : FrameLayout, JsMessageHandler {
    private var webView: CustomWebView? = null
    private var progressBar: UcProgressBar? = null
    private var eventListener: WebEventListener? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    fun setWebChromeClient(client: WebChromeClient) {
        webView?.setWebChromeClient(client)
    }

    fun setWebViewClient(client: WebViewClient) {
        webView?.setWebViewClient(client)
    }

    /**
     * The cast requires a non-null fragment and throws on null. The web view is given this view
     * rather than the listener, so messages pass through onJsMessage first.
     */
    fun setListener(fragment: Fragment?, listener: WebEventListener?) {
        this.eventListener = listener
        webView?.setListener(fragment as Fragment, this)
    }

    fun setListener(activity: Activity?, listener: WebEventListener?) {
        this.eventListener = listener
        webView?.setListener(activity, this)
    }

    @Throws(JSONException::class)
    override fun onJsMessage(message: String?) {
        // Throws JSONException when the message is not a JSON object or has no eventName string.
        val jsonObject = JSONObject(message)
        val webViewAction = WebViewAction.get(jsonObject.getString("eventName"))
        when (webViewAction) {
            // Loader and keyboard changes touch views, so they are posted to the UI thread. This
            // requires context to be an Activity, or the cast throws.
            WebViewAction.HIDE_LOADER, WebViewAction.PAGE_LOADED ->
                (context as Activity).runOnUiThread { hideLoader(this) }
            WebViewAction.SHOW_LOADER ->
                (context as Activity).runOnUiThread { showLoader(this) }
            WebViewAction.OPEN_KEYBOARD ->
                (context as Activity).runOnUiThread { openKeyboard(this) }
            else -> {
            }
        }
        // Every action is forwarded with the parsed object, both the ones handled above and the
        // unmatched ones.
        eventListener?.onEvent(webViewAction, jsonObject)
    }

    private fun initViews(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_ucwebview, this)
        webView = findViewById(R.id.web_view)
        progressBar = findViewById(R.id.progress_bar)
    }

    fun loadUrl(url: String) {
        // Settings are applied before loading so the page renders with them. The loader shown here
        // stays until a HIDE_LOADER or PAGE_LOADED message or setLoaderVisible(false) hides it.
        setImageConfiguration(url)
        progressBar?.visibility = VISIBLE
        webView?.loadUrl(url)
    }

    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        webView?.onActivityResult(requestCode, resultCode, data)
    }

    fun handleBackPress(): Boolean {
        // Returns true when there is no web view to hand the press to.
        return webView?.onBackPressed() ?: true
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        webView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun reload() {
        webView?.reload()
    }

    fun setLoaderVisible(isVisible: Boolean) {
        if (isVisible) {
            progressBar?.visibility = VISIBLE
        } else {
            progressBar?.visibility = GONE
        }
    }

    fun setCookiesEnabled(enabled: Boolean) {
        webView?.setCookiesEnabled(enabled)
    }

    fun setMixedContentAllowed(allowed: Boolean) {
        webView?.setMixedContentAllowed(allowed)
    }

    fun setThirdPartyCookiesEnabled(enabled: Boolean) {
        webView?.setThirdPartyCookiesEnabled(enabled)
    }

    fun setUploadableFileTypes(mimeType: String) {
        webView?.setUploadableFileTypes(mimeType)
    }

    fun evaluateScript(
        script: String,
        callback: ValueCallback<String>?
    ) {
        webView?.evaluateJavascript(script, callback)
    }

    fun clearCache() {
        // The true argument also clears disk-cached files, not only the memory cache.
        webView?.clearCache(true)
    }

    fun destroyWebView() {
        webView?.destroy()
    }

    fun setImageConfiguration(url: String) {
        // Only URLs under this fixed image-upload prefix get a fit-to-width layout with pinch zoom
        // and no on-screen zoom buttons. The settings are never reset, so they remain for later
        // URLs loaded in this web view.
        if (url.startsWith("https://res.cloudinary.com/example-account/image/upload")) {
            webView?.settings?.useWideViewPort = true
            webView?.settings?.loadWithOverviewMode = true
            webView?.settings?.builtInZoomControls = true
            webView?.settings?.displayZoomControls = false
        }
    }

    companion object {
        /**
         * The helpers take the instance explicitly because they live in the companion, from which
         * they reach its private views.
         */
        private fun hideLoader(ucWebView: UcWebView) {
            ucWebView.progressBar?.visibility = GONE
        }

        private fun openKeyboard(ucWebView: UcWebView) {
            Utils.uiHelper.showKeyboard(ucWebView.webView)
        }

        private fun showLoader(ucWebView: UcWebView) {
            ucWebView.progressBar?.visibility = VISIBLE
        }
    }
}

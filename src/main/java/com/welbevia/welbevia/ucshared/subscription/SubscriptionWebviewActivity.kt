/*
 * Shows a subscription web page in a WebView and acts as the native side of its JavaScript bridge.
 * onCreate reads the launch model, lays out a transparent toolbar over the WebView, sets cookies
 * and loads the page, then listens for login so it can hand user details back to the page. The
 * page calls the JSInterface methods to report plan and voucher choices, extensions, refreshes and
 * dismissal. Those calls update shared flags and ids that setActivityResult packs into a
 * SubscriptionWebResponse just before the screen finishes. CustomWebClient serves requested
 * resources from an on-disk cache when a cached file and a known content type both exist.
 */
package com.welbevia.welbevia.ucshared.subscription

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.ucshared.LoginBottomSheetCallback
import com.welbevia.welbevia.ucshared.R
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.common.CookieUtil
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.common.web.contentTypes
import com.welbevia.welbevia.ucshared.common.web.webResourcesCacheFilePath
import com.welbevia.welbevia.ucshared.databinding.WebViewBinding
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.login.LoginCallback
import com.welbevia.welbevia.ucshared.models.WebViewActivityModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionWebResponse
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.equalsIgnoreCase
import extras.UcColor
import java.io.File
import java.io.FileInputStream
import org.json.JSONObject

/**
 * Also receives login sheet and login results through the two callback interfaces, and passes
 * itself to the WebView as the "JSInterface" object.
 */
class SubscriptionWebviewActivity : UcBaseActivity(), LoginBottomSheetCallback, LoginCallback {
    private var webView: WebView? = null
    private var activityModel: WebViewActivityModel? = null
    private var progressBar: ProgressBar? = null
    private var toolbar: Toolbar? = null
    private lateinit var toolbarTitle: UCTextView
    /**
     * These flags and the ids below start false or empty and only change through bridge calls or
     * back handling; setActivityResult reads whatever values they hold at that moment.
     */
    private var isSubscriptionPlanExtended: Boolean = false
    private var isSubscriptionPlanSelected: Boolean = false
    private var isVoucherSelected: Boolean = false
    private var isRefreshRequired: Boolean = false
    private var isBackPressed = false
    private lateinit var activityWebViewBinding: WebViewBinding
    private var selectedPlanId = ""
    private var selectedVoucherId = ""
    private var dismissMessage: String = ""
    private fun readModelFromIntent(intent: Intent) {
        // Every later use of activityModel in initViews and setupWebView dereferences it with !!,
        // so a missing "data" extra makes onCreate throw.
        activityModel = intent.getParcelableExtra("data")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // The custom client must be installed before loadUrl so the very first request can already
        // be served from the resource cache.
        webView!!.webViewClient = CustomWebClient()
        // Exposes this activity's @JavascriptInterface methods to page scripts; the bridge only
        // works because JavaScript is turned on in the next line.
        webView!!.addJavascriptInterface(this, "JSInterface")
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.useWideViewPort = true
        webView!!.settings.domStorageEnabled = true
        webView!!.settings.loadsImagesAutomatically = true
        webView!!.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        // Clears the WebView's own cache so the page is fetched again each time; files served by
        // CustomWebClient come from a separate cache directory and are not affected.
        webView!!.clearCache(true)
        val cookieStringBuilder = StringBuilder()
        // Base cookies are only added when a user token exists, so a logged-out visitor loads the
        // page without them.
        if (LoginUtilImpl.getUserToken() != null) {
            cookieStringBuilder.append(CookieUtil.getBaseCookies())
        }
        // The SKU cookie is added only when both voucherDetails and skuDetails are present.
        if (activityModel!!.voucherDetails != null) {
            if (activityModel!!.skuDetails != null) {
                cookieStringBuilder.append(CookieUtil.getSkuCookie(activityModel!!.skuDetails))
            }
        }
        // CookieManager.setCookie takes one cookie per call, so the combined string is split on
        // ";" and each piece is set against the same URL that is loaded below.
        val cookies = cookieStringBuilder.split(";")
        for (cookie in cookies) {
            CookieManager.getInstance().setCookie(activityModel!!.title, cookie)
        }
        // The page URL is taken from the model's title field, the same value the cookies were
        // scoped to.
        webView!!.loadUrl(activityModel!!.title)
    }

    private fun initViews() {
        val constrainedActionBarLayout = findViewById<ConstraintLayout>(R.id.main_layout)
        val set = ConstraintSet()
        set.clone(constrainedActionBarLayout)
        toolbar = findViewById(R.id.webview_toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        // Fully transparent background lets the web content show through behind the toolbar.
        toolbar?.setBackgroundColor(UcColor.parseColor("#00000000"))
        webView = findViewById(R.id.webview)
        progressBar = findViewById(R.id.webview_progress)
        setToolbar(toolbar)
        // A light toolbar is chosen when footerText matches "HOMECARE_BUCKET" ignoring case or
        // when isEnabled is true; the navigation icon is then tinted dark (black87) so it stays
        // visible, otherwise white.
        val isLightToolBar = "HOMECARE_BUCKET"
                .equalsIgnoreCase(activityModel!!.footerText) || activityModel!!.isEnabled
        val color = if (isLightToolBar) R.color.black87 else R.color.white
        toolbar?.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, color),
            PorterDuff.Mode.SRC_ATOP
        )
        // Pins the WebView's top to the layout's top, so the page runs underneath the overlaid
        // toolbar instead of below it.
        set.connect(webView?.id!!, ConstraintSet.TOP, constrainedActionBarLayout?.id!!, ConstraintSet.TOP)
        set.applyTo(constrainedActionBarLayout)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Anchors the toolbar to the top-left of the main layout so it floats over the WebView at
        // its content size.
        params.topToTop = R.id.main_layout
        params.leftToLeft = R.id.main_layout
        toolbar?.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityWebViewBinding = WebViewBinding.inflate(layoutInflater)
        setContentView(activityWebViewBinding.root)
        // Order matters: the model must be read before initViews and setupWebView, which both
        // dereference it.
        readModelFromIntent(intent)
        initViews()
        setupWebView()
        showProgress()

        // The observer is only registered when the user starts logged out, so a later login on
        // this screen can be forwarded to the page.
        if (!LoginUtilImpl.isUserLoggedIn()) {
            LoginUtilImpl.getUserLoggedInLiveData().observe(this, Observer<Boolean> {
                if (it!!) {
                    // Removes every attached fragment, such as any login UI, before telling the
                    // page about the login.
                    supportFragmentManager.fragments.forEach {
                        supportFragmentManager.beginTransaction().remove(it)
                            .commitAllowingStateLoss()
                    }
                    val user = HashMap<String, String?>().apply {
                        put("_uc_user_token", LoginUtilImpl.getUserToken() ?: "")
                        put("_uc_user_id", LoginUtilImpl.getUserId())
                        put("_uc_user_name", LoginUtilImpl.getUserName())
                        put("_uc_user_phone", LoginUtilImpl.getUserPhoneNumberWithIsdCode())
                        put("_uc_user_email", LoginUtilImpl.getUserEmail())
                    }
                    // The user map is serialised to JSON and passed into the page's onLoginSuccess
                    // function.
                    notifyLoginSuccess(Gson().toJson(user))
                }
            })
        }
    }

    /**
     * Called by page script with a JSON string; a missing flow, amount, planId or category key
     * makes the JSONObject getters throw, and no screen is launched.
     */
    @JavascriptInterface
    fun openPaymentOptions(jsObjEncoded: String) {
        val jsObjDecoded = JSONObject(jsObjEncoded)
        println(jsObjDecoded.toString())
        val flow = jsObjDecoded.getString("flow")
        val amount = jsObjDecoded.getDouble("amount")
        val planId = jsObjDecoded.getString("planId")
        val category = jsObjDecoded.getString("category")
        val bundle = Bundle().apply {
            putString("planId", planId)
            putDouble("amount", amount)
            putString("category", category)
        }
        // The launch bundle nests the plan details under "params" next to the flow value, and is
        // handed to the React Native payment options screen with 145 as the final argument.
        val launchBundle = Bundle().apply {
            putString("flow", flow)
            putBundle("params", bundle)
        }

        ReactNativeLauncher.startReactNativeScreen(
            this,
            ScreenName.PAYMENT_OPTIONS.value,
            LoginUtilImpl.getUserId() ?: "",
            LocationUtilImpl.cityKey,
            LocationUtilImpl.countryId,
            launchBundle,
            145
        )
    }

    @JavascriptInterface
    fun pageLoaded() {
        // Bridge methods run on a WebView background thread, so the view change is posted to the
        // UI thread.
        runOnUiThread {
            hideProgress()
        }
        logAnalytics()
    }

    /**
     * Sends the model's fields as a custom analytics event, then flushes queued events.
     */
    private fun logAnalytics() {
        with(UcSharedModuleInteractor) {
            trackCustomEvent(
                activityModel?.shareText,
                activityModel?.footerText,
                activityModel?.url,
                activityModel?.buttonText,
                activityModel?.actionUrl
            )
            flushEvents()
        }
    }

    @JavascriptInterface
    fun onPlanExtended(dismissMessage: String) {
        // The message and flag are stored first because setActivityResult reads these fields when
        // it builds the result.
        this.dismissMessage = dismissMessage
        isSubscriptionPlanExtended = true
        setActivityResult()
        finish()
    }

    @JavascriptInterface
    fun subscriptionPlanSelected(planId: String) {
        selectedPlanId = planId
        isSubscriptionPlanSelected = true
    }

    @JavascriptInterface
    fun voucherSelected(voucherId: String) {
        selectedVoucherId = voucherId
        isVoucherSelected = true
    }

    /**
     * Builds the result from the current field values and always reports RESULT_OK; the
     * back_pressed extra lets the caller tell a back exit apart from a page-driven one.
     */
    private fun setActivityResult() {
        val intent = Intent()
        intent.putExtra(
            "data",
            SubscriptionWebResponse(
                selectedPlanId,
                dismissMessage,
                isSubscriptionPlanExtended,
                isSubscriptionPlanSelected,
                isRefreshRequired,
                selectedVoucherId,
                isVoucherSelected
            )
        )
        intent.putExtra("back_pressed", isBackPressed)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Back steps through the WebView history first, then the fragment back stack, and only then
     * leaves the screen.
     */
    override fun onBackPressed() {
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            // A "deeplink" shareText opens the home screen and finishes without setting a result;
            // otherwise the refresh and back flags are set before the result is built.
            if (activityModel?.shareText == "deeplink") {
                UcSharedModuleInteractor.openHomeScreen(this)
                finish()
            } else {
                isRefreshRequired = true
                isBackPressed = true
                setActivityResult()
                super.onBackPressed()
            }
        }
    }

    private fun hideProgress() {
        activityWebViewBinding.webviewProgressCircular.visibility = View.GONE
    }

    private fun showProgress() {
        activityWebViewBinding.webviewProgressCircular.visibility = View.VISIBLE
    }

    @JavascriptInterface
    fun login() {
        UcSharedModuleInteractor.openLoginScreen(this, this)
    }

    @JavascriptInterface
    fun refresh() {
        // postValue is used because this bridge call runs off the main thread.
        SubscriptionUtils.subscriptionStandalonePurchaseLiveData.postValue(true)
        isRefreshRequired = true
        setActivityResult()
        finish()
    }

    @JavascriptInterface
    fun dismiss() {
        // Returns whatever plan and voucher selections have been recorded so far.
        setActivityResult()
        finish()
    }

    @JavascriptInterface
    fun redirectToHomeScreen() {
        UcSharedModuleInteractor.openHomeScreen(this)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Shows the login sheet with the token and user id, then slides the login frame out over 300
     * ms and hides it once the animation ends.
     */
    override fun onLoginResult(token: String?, userId: String?) {
        UcSharedModuleInteractor.showLoginSheet(
            this@SubscriptionWebviewActivity,
            token,
            userId
        )
        val animation =
            AnimationUtils.loadAnimation(activity, R.anim.exit_to_left).apply {
                duration = 300
            }
        activityWebViewBinding.loginSignupFrame.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                activityWebViewBinding.loginSignupFrame.visibility = View.GONE
            }
        })
    }

    override fun onLoginDismissed() {
        // The frame is made visible before the enter animation starts, reversing the hide done in
        // onLoginResult.
        activityWebViewBinding.loginSignupFrame.visibility = View.VISIBLE
        val animation =
            AnimationUtils.loadAnimation(this, R.anim.enter_from_left).apply {
                duration = 300
            }
        activityWebViewBinding.loginSignupFrame.startAnimation(animation)

    }

    override fun onSuccess(otp: String) {
        UcSharedModuleInteractor.verifyOtp(this, otp)
    }

    override fun onIntentSendFailed(e: IntentSender.SendIntentException) {
        UcSharedLogger.logErrorFormat(this, e.message)
    }

    fun notifyLoginSuccess(data: String) {
        // The JSON is placed inside single quotes in a javascript: URL, which runs the page's
        // onLoginSuccess function with it.
        webView?.loadUrl("javascript:onLoginSuccess('$data');")
    }

    private inner class CustomWebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgress()
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            url: String?
        ): WebResourceResponse? {
            val webResourceResponse: WebResourceResponse?
            val fileName = url?.hashCode().toString()
            try {
                val webResourceCache = File(
                    this@SubscriptionWebviewActivity.webResourcesCacheFilePath(),
                    fileName
                )

                // A cached response is served only when the file exists and a content type is
                // registered under the same name; anything else, including an exception while
                // opening the file, falls back to normal loading.
                if (webResourceCache.exists() && contentTypes[fileName] != null) {
                    val mimeType = contentTypes[fileName]
                    val fIS = FileInputStream(webResourceCache)
                    webResourceResponse = WebResourceResponse(mimeType, "UTF-8", fIS)
                    return webResourceResponse
                } else {
                    return super.shouldInterceptRequest(view, url)
                }
            } catch (exp: Exception) {
                return super.shouldInterceptRequest(view, url)
            }
        }

        /**
         * Request-based overload used on API 21 and later; a null request URL hashes to 0, giving
         * the file name "0".
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            val webResourceResponse: WebResourceResponse?
            val fileName = request?.url?.toString().hashCode().toString()
            try {
                val webResourceCache = File(
                    this@SubscriptionWebviewActivity.webResourcesCacheFilePath(),
                    fileName
                )

                // Same rule as the URL-based overload: both the cached file and its content type
                // must exist, or the request loads normally.
                if (webResourceCache.exists() && contentTypes[fileName] != null) {
                    val mimeType = contentTypes[fileName]
                    val fIS = FileInputStream(webResourceCache)
                    webResourceResponse = WebResourceResponse(mimeType, "UTF-8", fIS)
                    return webResourceResponse
                } else {
                    return super.shouldInterceptRequest(view, request)
                }
            } catch (exp: Exception) {
                return super.shouldInterceptRequest(view, request)
            }
        }
    }
}

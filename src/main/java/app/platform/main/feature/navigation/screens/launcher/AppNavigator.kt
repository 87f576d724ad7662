package app.platform.main.feature.navigation.screens.launcher

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivityIntentConstants
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.common.web.WebViewListenerMetaData
import java.lang.ref.WeakReference

/**
 * The screens the gift card screens open: login for a result, web pages, home and its tabs, and
 * the payment page of an order.
 */
object AppNavigator {
    /** The login sheet; its result comes back to the activity under requestCode. */
    @JvmStatic
    fun openLogin(activity: FragmentActivity, source: String, requestCode: Int, fullPage: Boolean) {
        NavigationUtil.startLoginV2(
            WeakReference(activity), source, object : LoginCompletionCallback {
                override fun onLoginSkipped(activityRef: WeakReference<FragmentActivity>, pageSource: String) {}
                override fun onLoginSuccess(activityRef: WeakReference<FragmentActivity>, pageSource: String, data: Bundle?) {}
            }, requestCode,
            if (fullPage) PresentationStyle.FullPage else PresentationStyle.BottomSheet,
            LoginHelperModel(null, false, false, false, false, true)
        )
    }

    @JvmStatic
    fun openWebPage(context: Context, url: String, source: String?, metaData: WebViewListenerMetaData?) =
        NavigationUtil.startUcWebViewActivity(context, url, null, source, metaData)

    @JvmStatic
    fun openHomeScreen(activity: Activity, clearTop: Boolean, fromDeeplink: Boolean, tab: Int) =
        NavigationUtil.startBottomNavigationActivity(activity, tab)

    @JvmStatic
    fun openBottomTab(activity: Activity, tab: Int) = NavigationUtil.startBottomNavigationActivity(activity, tab)

    /**
     * The payment page of the order, in the web view, with the gift card purchase's listener; its result comes back
     * under requestCode.
     */
    @JvmStatic
    fun openPaymentWebView(
        activity: Activity, orderId: String?, referrer: String?, options: Bundle,
        metaData: WebViewListenerMetaData?, requestCode: Int
    ) = NavigationUtil.startUcWebViewActivityForResult(
        activity, EnvConstants.webBaseUrl + "payments?order_id=" + orderId + "&referrer=" + android.net.Uri.encode(referrer),
        null, UcWebViewActivityIntentConstants.giftCardDetailsActivityKey, metaData, requestCode
    )
}

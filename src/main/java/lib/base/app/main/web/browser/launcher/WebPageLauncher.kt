package lib.base.app.main.web.browser.launcher

import android.content.Context
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.common.web.WebViewListenerMetaData

/**
 * Opens a web page in the app's web view screen. The source only tells callers' openings apart;
 * the web view is given no listener type for it.
 */
object WebPageLauncher {
    @JvmStatic
    fun openWebPage(context: Context, url: String, source: String?, metaData: WebViewListenerMetaData?) {
        NavigationUtil.startUcWebViewActivity(context, url, null, null, metaData)
    }
}

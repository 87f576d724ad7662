package app.lib.modules.core.routing.deeplink.handlers

import android.app.Activity
import android.content.Context
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.common.web.WebViewListenerMetaData

/**
 * The screens a received gift card leads to: a web page, and the services it can be used on.
 */
object Navigator {
    @JvmStatic
    fun openWebPage(context: Context, url: String, source: String?, metaData: WebViewListenerMetaData?) =
        NavigationUtil.startUcWebViewActivity(context, url, null, null, metaData)

    /** The categories the card is good for; the title is the screen's question, not shown here. */
    @JvmStatic
    fun openServiceSelection(activity: Activity, categories: List<String>, title: String) =
        NavigationUtil.startViewAllCategoriesActivity(activity, categories, null)
}

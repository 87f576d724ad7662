package app.platform.main.shared.referrer

import android.content.Context
import org.json.JSONObject

/**
 * Where a screen was opened from, sent along with the page it opens.
 */
object ReferrerHelper {
    @JvmStatic
    fun create(context: Context, screen: String, fromDeeplink: Boolean): JSONObject =
        JSONObject().put("screen", screen).put("source", context.javaClass.simpleName).put("is_deeplink", fromDeeplink)
}

package app.platform.main.feature.navigation.web.config.defaults.options

import android.os.Bundle

/**
 * The web view's default options: none set.
 */
object WebViewDefaults {
    @JvmStatic
    fun defaultOptions(): Bundle = Bundle()
}

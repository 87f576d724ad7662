/*
 * Caches loaded Typeface objects by font resource id in one shared, lazily created instance, and
 * every lookup goes through the companion. getTypefaceOrLoad returns the cached typeface or calls
 * loadFont, which reads the font through ResourcesCompat with the application context and stores
 * the result. preloadFonts runs that lookup ahead of use for three text fonts and the default
 * font, and resetInstance swaps in an empty instance.
 */
package com.braderia.authentication.widgetStore.Helpers

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.AuthFontResources

class FontCacheUtil {
    /**
     * Maps a font resource id to its loaded typeface; a null value can be stored, but the lookups
     * treat it as missing.
     */
    private val typefaceCache: HashMap<Int, Typeface?> = HashMap()

    companion object {
        private var _instance: FontCacheUtil? = null

        private val defaultFontId: Int = AuthFontResources.ucicons

        // Replaces the shared instance with an empty one, so every font is reloaded on its next
        // request.
        fun resetInstance() {
            _instance = FontCacheUtil()
        }

        // Loads the login screens' fonts ahead of them (LoginFlowManager.startLogin).
        fun preloadFonts() {
            listOf(AuthFontResources.os_regular, AuthFontResources.os_semi_bold, AuthFontResources.os_bold, defaultFontId)
                .forEach { getTypefaceOrLoad(it) }
        }

        private fun loadFont(@FontRes id: Int): Typeface? {
            val font = ResourcesCompat.getFont(appContext, id)
            val cache: kotlin.collections.MutableMap<Int, Typeface?> = typefaceMap
            cache[id] = font
            return font
        }

        fun getTypefaceOrLoad(@FontRes id: Int): Typeface? {
            val cache: Map<Int, Typeface?> = typefaceMap
            // A cached null looks the same as a miss here, so a font that failed to load is tried
            // again on every call.
            return cache[id] ?: loadFont(id)
        }

        private val typefaceMap: HashMap<Int, Typeface?>
            get() {
                val sharedInstance = FontCacheUtil.sharedInstance
                return sharedInstance.typefaceCache
            }

        private val appContext: Context
            get() {
                // Uses the application context, so loading needs no Activity.
                return UcReactApplication.getInstance().application.applicationContext
            }

        private val defaultTypeface: Typeface?
            get() {
                val cache: Map<Int, Typeface?> = typefaceMap
                val defaultFontId = defaultFontId
                return cache[defaultFontId] ?: loadFont(defaultFontId)
            }

        val defaultTypefaceOrNull: Typeface?
            get() {
                return defaultTypeface
            }

        // Lazily creates the shared instance on first use
        private val sharedInstance: FontCacheUtil
            get() {
                if (_instance == null) {
                    resetInstance()
                }
                return _instance!!
            }
    }
}

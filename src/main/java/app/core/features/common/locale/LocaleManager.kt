/*
 * Both functions wrap the given context with LocaleContextWrapper, using
 * UcSharedApplication.language read at each call. A language change therefore applies to contexts
 * wrapped after it.
 */
package app.core.features.common.locale

import android.content.Context
import app.core.features.common.LocaleImplementation
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.language.LocaleContextWrapper

/** Wraps a context so its resources resolve in the app's chosen language. */
object LocaleManager {
    fun wrapBaseContext(base: Context, implementation: LocaleImplementation): Context =
        LocaleContextWrapper.wrapContext(base, UcSharedApplication.language)

    fun wrapApplicationContext(context: Context, implementation: LocaleImplementation): Context =
        LocaleContextWrapper.wrapContext(context, UcSharedApplication.language)
}

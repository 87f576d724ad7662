/*
 * Returns a context whose resources use the given language and also makes that language the JVM
 * default locale. Any exception, including the one from a null language, is swallowed and the
 * original context is returned.
 */
package com.welbevia.welbevia.ucshared.language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleContextWrapper {

    @JvmStatic
    fun wrapContext(context: Context, language:String?): Context {
        var newContext = context
        try{
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            newContext = context.createConfigurationContext(configuration)
        }catch (e:Exception){
        }
        return newContext
    }
}

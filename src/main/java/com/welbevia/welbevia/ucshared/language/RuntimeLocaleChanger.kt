/*
 * Sets the JVM default locale from the given code. It then reapplies the application context's
 * current resource configuration, together with its display metrics, through updateConfiguration.
 */
package com.welbevia.welbevia.ucshared.language

import com.welbevia.welbevia.ucshared.UcSharedApplication
import java.util.Locale

class RuntimeLocaleChanger {
    companion object {
        @JvmStatic
        fun setAppLocale(localeCode:String){
            val application = UcSharedApplication
            val configuration = application.appContext.resources.configuration
            Locale.setDefault(Locale(localeCode))
            application.appContext.resources.updateConfiguration(configuration, application.appContext.resources.displayMetrics);
        }
    }
}

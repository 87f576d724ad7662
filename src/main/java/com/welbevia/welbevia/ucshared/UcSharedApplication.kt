/*
 * Application subclass that keeps process-wide statics: a locale-wrapped context, the raw
 * application, the instance and the current language code. attachBaseContext and onCreate limit
 * the language to "en" or "ar" and wrap contexts with LocaleContextWrapper. onCreate then sets up
 * the database and the repositories built on it. The lateinit statics throw
 * UninitializedPropertyAccessException if they are read before onCreate has run.
 */
package com.welbevia.welbevia.ucshared

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import com.welbevia.welbevia.ucshared.language.LocaleContextWrapper
import com.welbevia.welbevia.ucshared.models.persistance.app_config.AppConfigStore
import com.welbevia.welbevia.ucshared.models.persistance.download_task.TaskRepository
import com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.VideoSeenStatusRepository
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.WebResourceRepository
import com.welbevia.welbevia.ucshared.models.uccart.UCDatabase
import com.welbevia.welbevia.widgetstore.WidgetsApplication
import java.util.Locale

open class UcSharedApplication : WidgetsApplication() {

    companion object {
        /**
         * The locale-wrapped context, replaced each time setLanguage is called.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context

        /**
         * The application itself, for code that needs an application-wide context; set in onCreate,
         * like context.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var appContext: Context

        /**
         * Set in onCreate; getInstance() throws if called before that.
         */
        private lateinit var instance: UcSharedApplication

        @JvmStatic
        fun getInstance(): UcSharedApplication = instance

        @JvmField
        var language = "en"

        @JvmStatic
        fun setLanguage(lang: String) {
            language = lang
            // Only context is rewrapped; appContext and the application's own resources keep their
            // earlier locale.
            context = LocaleContextWrapper.wrapContext(context, language)
        }

    }

    override fun attachBaseContext(newBase: Context) {
        language = Locale.getDefault().language
        // Any other device language, such as "fr", falls back to "en".
        if (language != "en" && language != "ar")
            language = "en"

        super.attachBaseContext(LocaleContextWrapper.wrapContext(newBase, language))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Here the language is taken as reported, with no limit to "en" or "ar".
        language = newConfig.locale.language
        LocaleContextWrapper.wrapContext(this, language)
    }

    override fun onCreate() {
        super.onCreate()
        language = Locale.getDefault().language
        if (language != "en" && language != "ar")
            language = "en"

        // context holds the wrapped copy, while appContext gets the application object itself.
        context = LocaleContextWrapper.wrapContext(this, language)
        appContext = this
        instance = this
        // The stores over UCDatabase are reached through getInstance(), so they are made here.
        UCDatabase.initialize(this)
        AppConfigStore.initialize(this)
        TaskRepository.initialize(this)
        WebResourceRepository.initialize(this)
        VideoSeenStatusRepository.initialize(this)
    }
}

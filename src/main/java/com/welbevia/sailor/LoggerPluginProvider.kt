/*
 * Keeps process-wide Sailor state in a Kotlin object. registerHandlers builds a
 * RequestCodeGenerator and a SailorManager over the same registry map, so both see the same screen
 * names, and it keeps the logger and intent factory for the getters. The navigator is created
 * eagerly with the object, so getNavigator works before registration. Calling registerHandlers
 * again replaces all four lateinit values.
 */
package com.welbevia.sailor

import android.content.Context
import android.content.Intent
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.sailor.handler.BaseSailorScreenHandler
import com.welbevia.sailor.helper.SailorIntentFactory
import com.welbevia.sailor.helper.SailorNavigator
import com.welbevia.sailor.helper.SailorTransactionHelper
import com.welbevia.sailor.utils.RequestCodeGenerator

/**
 * Sailor's entry point: the navigator plugin registers the screen handlers, its logger and the
 * factory of the main activity intent once, then launches screens through getSailorManager().
 * Reading anything before registerHandlers throws UninitializedPropertyAccessException.
 */
object LoggerPluginProvider {
    private lateinit var loggerPlugin: LoggerPlugin
    private lateinit var intentFactory: SailorIntentFactory
    private lateinit var sailorManager: SailorManager
    private lateinit var requestCodeGenerator: RequestCodeGenerator
    private val navigator: SailorNavigator = SailorTransactionHelper()

    /**
     * Returns the object itself; there is no separate instance.
     */
    val instance: LoggerPluginProvider
        get() = this

    fun registerHandlers(
        screenHandlerRegistry: HashMap<String, BaseSailorScreenHandler>,
        loggerPlugin: LoggerPlugin,
        intentFactory: SailorIntentFactory
    ) {
        this.loggerPlugin = loggerPlugin
        this.intentFactory = intentFactory
        // Uses the same registry instance as SailorManager, whose propagateResult maps a request
        // code back to a screen name through this generator.
        requestCodeGenerator = RequestCodeGenerator(screenHandlerRegistry)
        sailorManager = SailorManager(screenHandlerRegistry, intentFactory)
    }

    fun getSailorManager(): SailorManager = sailorManager

    fun getLoggerPlugin(): LoggerPlugin = loggerPlugin

    fun logger(): LoggerPlugin = loggerPlugin

    fun getNavigator(): SailorNavigator = navigator

    fun getRequestCodeProvider(): RequestCodeGenerator = requestCodeGenerator

    fun getMainActivityIntent(context: Context): Intent = intentFactory.createIntent(context)
}

package com.welbevia.sailor

/**
 * The app's Sailor registration (NavigatorPluginImpl's, made once in the JVM), kept while a test registers its own
 * handlers and put back after it, so later tests' screens lead home through the app's main activity intent.
 */
class SailorRegistration {
    private val fields = listOf("loggerPlugin", "intentFactory", "sailorManager", "requestCodeGenerator")
        .map { LoggerPluginProvider::class.java.getDeclaredField(it).apply { isAccessible = true } }
    private val saved = fields.map { it.get(LoggerPluginProvider) }

    fun restore() = fields.forEachIndexed { i, field -> field.set(LoggerPluginProvider, saved[i]) }
}

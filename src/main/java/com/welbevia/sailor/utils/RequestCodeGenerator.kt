/*
 * Assigns each screen name a stable integer request code and keeps both directions of the mapping,
 * so a code can later be turned back into its screen name. A name gets its code on its first
 * getRequestCode call, and getScreenName can only resolve codes handed out that way. The two maps
 * and the counter are shared mutable state with no synchronization.
 */
package com.welbevia.sailor.utils

import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.sailor.LoggerPluginProvider
import com.welbevia.sailor.handler.BaseSailorScreenHandler
import java.util.HashMap

class RequestCodeGenerator(val screenHandlerRegistry: HashMap<String, BaseSailorScreenHandler>) {
    /**
     * Pre-incremented before use, so the first code handed out is 901, the next 902, and so on.
     */
    private var requestCodeCounter: Int = 900
    private val screenNamesByCode = hashMapOf<Int, String>()
    private val requestCodesByName = hashMapOf<String, Int>()
    private val loggerPlugin: LoggerPlugin by lazy { LoggerPluginProvider.logger() }

    fun getRequestCode(screenName: String): Int {
        // A repeat name returns its existing code, so the same screen always maps to one code.
        if (requestCodesByName.containsKey(screenName)) {
            loggerPlugin.logInfo(this, "RequestCodeGenerator : if screen name " +
                                       " = $screenName is already present returned request code = " +
                                       "${requestCodesByName[screenName]!!}")
            return requestCodesByName[screenName]!!
        }
        screenNamesByCode[++requestCodeCounter] = screenName
        requestCodesByName[screenName] = requestCodeCounter
        loggerPlugin.logInfo(this, "RequestCodeGenerator : if screen name " +
                                   " = $screenName is not present returned request code = " +
                                   requestCodeCounter)
        return requestCodeCounter
    }

    fun getScreenName(requestCode: Int): String {
        // Codes never handed out resolve to an empty string rather than null.
        val screenName: String = if (screenNamesByCode.containsKey(requestCode))
            screenNamesByCode[requestCode]!!
        else ""
        loggerPlugin.logInfo(this, "RequestCodeGenerator : getScreenName screenName = $screenName request code = $requestCode")
        return screenName
    }
}

/*
 * Holds the current deeplink's data as a shared, replaceable object and maps a few deeplink paths
 * to fixed page configs. updateDeeplinkData applies setters to the existing object in place. reset
 * swaps in a fresh DeeplinkData, so references taken before a reset keep the old object.
 * resolveStaticPage checks the URL path against three named pages first, then against a
 * two-segment track path, and returns null otherwise.
 */
package com.welbevia.reactnative.core.deeplink.utils

import android.net.Uri
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkData
import com.welbevia.reactnative.utils.UrlUtils
import org.json.JSONObject

object DeeplinkHelper {

    var deeplinkData: DeeplinkData = DeeplinkData()

    fun updateDeeplinkData(setters: DeeplinkData.() -> Unit) {
        deeplinkData.setters()
    }

    fun reset() {
        deeplinkData = DeeplinkData()
    }

    // Returns the hard-coded page config for known deeplink paths, or null
    fun resolveStaticPage(deeplinkPath: String): JSONObject? {
        val url = Uri.parse(deeplinkPath)
        // Only an exact match on the string that UrlUtils.getUrlPath returns selects one of these
        // three configs.
        when (UrlUtils.getUrlPath(url)) {
            "wallet" -> {
                return JSONObject("{\n" +
                        "    \"deeplinkPath\": \"wallet\",\n" +
                        "    \"pageAlias\": \"Wallet\",\n" +
                        "    \"features\": {\n" +
                        "        \"auth\": true,\n" +
                        "        \"location\": true\n" +
                        "    },\n" +
                        "    \"pageType\": \"NATIVE\"\n" +
                        "}")
            }
            "refer" -> {
                return JSONObject("{\n" +
                        "    \"deeplinkPath\": \"refer\",\n" +
                        "    \"pageAlias\": \"Refer\",\n" +
                        "    \"features\": {\n" +
                        "        \"auth\": true,\n" +
                        "        \"location\": true\n" +
                        "    },\n" +
                        "    \"pageType\": \"NATIVE\"\n" +
                        "}")
            }
            "home" -> {
                // Home is the only static page here with auth set to false.
                return JSONObject("{\n" +
                        "    \"deeplinkPath\": \"home\",\n" +
                        "    \"pageAlias\": \"HomeScreen\",\n" +
                        "    \"features\": {\n" +
                        "        \"auth\": false,\n" +
                        "        \"location\": true\n" +
                        "    },\n" +
                        "    \"pageType\": \"NATIVE\"\n" +
                        "}   ")
            }
        }

        // For example, track/123 has two segments, track and 123, so it gets the Track web-view
        // config; track or track/1/2 skip this check.
        if(url.pathSegments.size == 2 && url.pathSegments[0] == "track") {
            return JSONObject("{\n" +
                    "    \"deeplinkPath\": \"track/:requestId\",\n" +
                    "    \"pageAlias\": \"Track\",\n" +
                    "    \"features\": {\n" +
                    "        \"auth\": true,\n" +
                    "        \"location\": true\n" +
                    "    },\n" +
                    "    \"pageType\": \"WEB_VIEW\"\n" +
                    "}")
        }
        // Null means the path has no static config here.
        return null
    }
}

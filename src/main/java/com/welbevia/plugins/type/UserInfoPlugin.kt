/*
 * Abstract plugin that exposes the user's id, name, access token, phone number, login state and
 * location, with setters for a JSON profile and for location.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.data.impl.LocationPluginData
import org.json.JSONObject

abstract class UserInfoPlugin : BasePlugin() {
    abstract fun getUserId() : String?
    abstract fun isLoggedIn() : Boolean
    abstract fun getUserName(): String?
    abstract fun getAccessToken() : String?
    abstract fun getPhoneNumber() : String?
    abstract fun setUserProfile(userProfile : JSONObject)
    abstract fun getLocation() : LocationPluginData?
    abstract fun setLocation(data: LocationPluginData)
    /**
     * Returns false unless a subclass overrides it, so plugins that ignore premium status report
     * non-premium.
     */
    open fun isPremium() : Boolean { return false }
}

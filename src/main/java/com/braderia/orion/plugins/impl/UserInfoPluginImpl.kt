/*
 * Supplies a user-info plugin that holds no user data: every getter returns null except
 * isLoggedIn, which always returns true, and both setters discard their input.
 */
package com.braderia.orion.plugins.impl

import com.welbevia.plugins.data.impl.LocationPluginData
import com.welbevia.plugins.type.UserInfoPlugin
import org.json.JSONObject

object UserInfoPluginImpl : UserInfoPlugin() {
    override fun getUserId(): String? = null
    override fun getUserName(): String? = null
    override fun getLocation(): LocationPluginData? = null
    override fun getPhoneNumber(): String? = null
    override fun isLoggedIn(): Boolean = true
    override fun getAccessToken(): String? = null

    override fun setLocation(locationData: LocationPluginData) {

    }

    override fun setUserProfile(userData: JSONObject) {

    }
}

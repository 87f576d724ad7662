package com.braderia.orion.plugins.impl

import com.welbevia.plugins.data.impl.LocationPluginData
import com.welbevia.plugins.type.UserInfoPlugin
import org.json.JSONObject

/**
 * isLoggedIn is always true while userId, phoneNumber and accessToken stay null. Both setters
 * discard their input.
 */
object UserInfoPluginImpl : UserInfoPlugin() {
    override val userId: String? = null
    override val userName: String? = null
    override val location: LocationPluginData? = null
    override val phoneNumber: String? = null
    override val isLoggedIn: Boolean = true
    override val accessToken: String? = null

    override fun setLocation(locationData: LocationPluginData) {

    }

    override fun setUserProfile(userData: JSONObject) {

    }
}

/*
 * Declares the user queries and the UserData setter that LoginUtilImpl implements.
 */
package com.welbevia.welbevia.ucshared.utils

import com.welbevia.welbevia.ucshared.models.UserData

interface LoginUtil {

    fun getUserGender(): String?

    fun getUserId(): String?

    fun getUserType(): String?

    fun isUserLoggedIn(): Boolean

    fun setUserData(userData: UserData)
}

/*
 * Single callback that hands over a UserDetail.
 */
package com.welbevia.welbevia.ucshared.common

import com.welbevia.welbevia.ucshared.models.UserDetail

interface UserDetailListener {
    fun onUserDetailReceived(userDetail: UserDetail)
}

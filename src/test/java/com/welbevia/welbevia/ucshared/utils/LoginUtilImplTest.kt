package com.welbevia.welbevia.ucshared.utils

import com.google.gson.Gson
import com.welbevia.welbevia.login.UcLoginRequests
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.models.UserDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginUtilImplTest {
    @After
    fun tearDown() = LoginUtilImpl.logoutUser()

    /** The gender saved from the user's details is read back from preferences at the next start. */
    @Test
    fun theSavedGenderIsReadBackAtTheNextStart() {
        UcLoginRequests.saveUserDetail(Gson().fromJson("""{"data":{"gender":"female"}}""", UserDetail::class.java))
        // A new start holds no user in memory; LoginUtilImpl's init then reloads it from preferences.
        LoginUtilImpl::class.java.getDeclaredField("userData").apply { isAccessible = true }.set(null, null)
        LoginUtilImpl::class.java.getDeclaredMethod("initializeUserObject", UserData::class.java)
            .apply { isAccessible = true }.invoke(LoginUtilImpl, null)
        assertEquals("female", LoginUtilImpl.getUserGender())
    }
}

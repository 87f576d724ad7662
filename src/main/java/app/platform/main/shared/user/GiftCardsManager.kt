package app.platform.main.shared.user

import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

/**
 * The signed-in user as the gift card screens see them: logged in, their country, their saved name.
 */
object GiftCardsManager : LoginUtil by LoginUtilImpl {
    @JvmStatic
    fun getCountryCode(): String? = LoginUtilImpl.getUserCountryId()

    @JvmStatic
    fun getSavedName(): NameData? = LoginUtilImpl.getUserNameData()

    @JvmStatic
    fun getUserKey(): String? = LoginUtilImpl.getUserId()
}

/*
 * Keeps the signed-in user as one in-memory UserData, mirrored field by field into PrefsUtil so
 * the session survives restarts. On first access the object loads UserData from preferences and
 * posts the login state to a LiveData. setUserData replaces the whole object and rewrites every
 * key, while each single-field setter creates an empty UserData when needed and persists only its
 * own key. The getters read only the in-memory copy, and logoutUser clears memory, preferences and
 * the LiveData together.
 */
package com.welbevia.welbevia.ucshared.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.extras.LoginChannel
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.UserData

object LoginUtilImpl : LoginUtil {

    /**
     * Null after logoutUser, when the getters return null and isUserLoggedIn returns false.
     */
    private var userData: UserData? = null
    /**
     * Channels keyed by name; setLoginChannels adds to this map and nothing here removes entries.
     */
    private val loginChannels = HashMap<String, LoginChannel>()
    /**
     * Observable login state: init seeds it, and logoutUser and setUserLoggedInStatus update it,
     * but setUserData does not.
     */
    private val userLoggedInStatus = MutableLiveData<Boolean>()

    init {
        // A null argument restores the saved session from preferences instead of writing to them.
        initializeUserObject(null)
        // postValue may be called from any thread, so the object can be touched first off the main
        // thread; observers receive the value later, on the main thread.
        userLoggedInStatus.postValue(isUserLoggedIn())
    }

    /**
     * Clears only the stored keys plus the referral flag; logoutUser nulls the in-memory userData
     * separately.
     */
    private fun clearUserDataFromPreference() {
        PrefsUtil.remove(KEY_USER_ID)
        PrefsUtil.remove(KEY_USER_NAME)
        PrefsUtil.remove(KEY_USER_EMAIL)
        PrefsUtil.remove(KEY_USER_PHONE)
        PrefsUtil.remove(KEY_USER_PROFILE_PIC)
        PrefsUtil.remove(KEY_USER_TOKEN)
        PrefsUtil.remove(KEY_USER_CHAT_ID)
        PrefsUtil.remove(KEY_USER_HASH_KEY)
        PrefsUtil.remove("referral_success_shown_once")
        PrefsUtil.remove(KEY_USER_TITLE)
        PrefsUtil.remove(KEY_USER_TYPE)
        PrefsUtil.remove(KEY_USER_GENDER)
        PrefsUtil.remove(KEY_USER_SEGMENT)
    }

    private fun initializeUserDataFromSharedPreference() {
        if (userData == null) {
            userData = UserData()
        }
        // Missing keys come back as null, so with nothing stored every one of these fields is null
        // and isUserLoggedIn is false.
        userData!!.userId = PrefsUtil.getString(KEY_USER_ID, null)
        userData!!.name = PrefsUtil.getString(KEY_USER_NAME, null)
        userData!!.email = PrefsUtil.getString(KEY_USER_EMAIL, null)
        userData!!.phoneDataValue = PrefsUtil.getString(KEY_USER_PHONE, null)
        userData!!.alternateName = PrefsUtil.getString(KEY_USER_PROFILE_PIC, null)
        userData!!.alternatePhone = PrefsUtil.getString(KEY_USER_TOKEN, null)
        userData!!.chatId = PrefsUtil.getString(KEY_USER_CHAT_ID, null)
        userData!!.phoneNumber = PrefsUtil.getString(KEY_USER_ISD_CODE, null)
        userData!!.countryId = PrefsUtil.getString(KEY_USER_COUNTRY_ID, null)
        userData!!.gender = PrefsUtil.getString(KEY_USER_GENDER, null)
        // The name is read again with an empty-string default for NameData, and the title falls
        // back to NameData's default title.
        val name = PrefsUtil.getString(KEY_USER_NAME, "")
        val title = PrefsUtil.getString(KEY_USER_TITLE, NameData.CREATOR.defaultTitle())
        val nameData = NameData(name, title)
        userData!!.nameData = nameData
        // sessionToken, which getUserType returns, defaults to "new_user" when no type is stored.
        userData!!.sessionToken = PrefsUtil.getString(KEY_USER_TYPE, "new_user")
    }

    /**
     * A non-null value is wrapped in a new UserData built from it and is also written to
     * preferences.
     */
    private fun initializeUserObject(data: UserData?) {
        when {
            data == null -> initializeUserDataFromSharedPreference()
            else -> {
                userData = UserData(data)
                updateSharedPreference(data)
            }
        }
    }

    private fun updateAuthTokenInSharedPref(authToken: String) {
        PrefsUtil.putString(KEY_USER_TOKEN, authToken)
    }

    private fun updateChatIdInSharedPref(chatId: String) {
        PrefsUtil.putString(KEY_USER_CHAT_ID, chatId)
    }

    private fun updateEmailInSharedPref(email: String) {
        PrefsUtil.putString(KEY_USER_EMAIL, email)
    }

    private fun updateGenderInSharedPref(gender: String) {
        PrefsUtil.putString(KEY_USER_GENDER, gender)
    }

    private fun updateHashKeyInSharedPref(hashKey: String) {
        PrefsUtil.putString(KEY_USER_HASH_KEY, hashKey)
    }

    private fun updateNameDataInSharedPref(nameData: NameData) {
        PrefsUtil.putString(KEY_USER_NAME, nameData.name)
        PrefsUtil.putString(KEY_USER_TITLE, nameData.title)
    }

    private fun updatePhoneInSharedPref(phone: String) {
        PrefsUtil.putString(KEY_USER_PHONE, phone)
    }

    /**
     * Rewrites every user key from data; when nameData is set its name is used for KEY_USER_NAME,
     * otherwise data.name is used and the title key keeps its old value.
     */
    private fun updateSharedPreference(data: UserData) {
        PrefsUtil.putString(KEY_USER_ID, data.userId)
        val nameData = data.nameData

        if (nameData != null) {
            PrefsUtil.putString(KEY_USER_NAME, nameData.name)
            PrefsUtil.putString(KEY_USER_TITLE, nameData.title)
        } else
            PrefsUtil.putString(KEY_USER_NAME, data.name)
        PrefsUtil.putString(KEY_USER_EMAIL, data.email)
        PrefsUtil.putString(KEY_USER_PHONE, data.phoneDataValue)
        PrefsUtil.putString(KEY_USER_PROFILE_PIC, data.alternateName)
        // The auth token is held in alternatePhone, the same field isUserLoggedIn checks.
        PrefsUtil.putString(KEY_USER_TOKEN, data.alternatePhone)
        PrefsUtil.putString(KEY_USER_CHAT_ID, data.chatId)
        PrefsUtil.putString(KEY_USER_ISD_CODE, data.resolvedPhoneNumber)
        PrefsUtil.putString(KEY_USER_COUNTRY_ID, data.countryId)
        PrefsUtil.putString(KEY_USER_TYPE, data.sessionToken)
        PrefsUtil.putString(KEY_USER_GENDER, data.gender)
        PrefsUtil.putString(KEY_USER_SEGMENT, data.userSegment)
    }

    private fun updateUserSegmentInSharedPref(userSegment: String) {
        PrefsUtil.putString(KEY_USER_SEGMENT, userSegment)
    }

    fun getHashKey() = userData?.hashKey

    fun getLoginChannel(name: String) = loginChannels[name]

    fun getUserAge(): String? = ""

    fun getUserCountryId() = userData?.countryId

    fun getUserEmail() = userData?.email

    override fun getUserGender() = userData?.gender

    override fun getUserId() = userData?.userId

    fun getUserLastCity() = userData?.city

    /**
     * Exposes the mutable status to observers as read-only LiveData.
     */
    fun getUserLoggedInLiveData(): LiveData<Boolean> = userLoggedInStatus

    fun getUserName() = userData?.name

    fun getUserNameData(): NameData? = userData?.nameData

    fun getUserPhoneNumber() = userData?.phoneDataValue

    /**
     * Returns resolvedPhoneNumber, the value updateSharedPreference saves under KEY_USER_ISD_CODE.
     */
    fun getUserPhoneNumberISDCode(): String? {
        return userData?.resolvedPhoneNumber
    }

    fun getUserPhoneNumberWithIsdCode(): String? {
        // Joins code and number with one space, so "+44" and "7700" give "+44 7700".
        return getUserPhoneNumberISDCode() + " " + getUserPhoneNumber()
    }

    fun getUserProfileImageUrl() = userData?.alternateName

    fun getUserSegment(): String? {
        return userData?.userSegment
    }

    fun getUserToken() = userData?.alternatePhone

    override fun getUserType() = userData?.sessionToken

    // Logged in only when both the user id and the auth token are non-blank
    override fun isUserLoggedIn() = (userData != null &&
            userData?.userId != null && userData?.userId?.trim { it <= ' ' } != "" &&
            userData?.alternatePhone != null && userData?.alternatePhone?.trim { it <= ' ' } != "")

    fun isUserSameUser(userId: String): Boolean {
        // Only the stored id is trimmed: a stored " u7 " matches "u7", but the argument " u7" does
        // not.
        return isUserLoggedIn() && userData?.userId?.trim { it <= ' ' } == userId
    }

    fun logoutUser() {
        // Memory is cleared before the module callback runs, so any getter called during onLogout
        // already returns null.
        userData = null
        clearUserDataFromPreference()
        UcSharedModuleInteractor.onLogout(UcSharedApplication.appContext)
        // Assigning value directly must happen on the main thread, unlike the postValue in init.
        userLoggedInStatus.value = false
    }

    fun setEmail(email: String) {
        // Like the other single-field setters, this creates an empty UserData if none exists; such
        // a partial user stays logged out until both an id and a token are set.
        if (userData == null) {
            userData = UserData()
        }
        userData?.email = email
        updateEmailInSharedPref(email)
    }

    fun setGender(gender: String) {
        if (userData == null) {
            userData = UserData()
        }
        userData?.gender = gender
        updateGenderInSharedPref(gender)
    }

    fun setLoginChannels(loginChannels: Array<LoginChannel>) {
        // A channel whose name already exists replaces the old one, and channels missing from this
        // array stay in the map.
        loginChannels.forEach { loginChannel ->
            this.loginChannels[loginChannel.name] = loginChannel
        }
    }

    /**
     * Persists name and title together, but leaves userData.name unchanged.
     */
    fun setNameDate(nameData: NameData) {
        if (userData == null) {
            userData = UserData()
        }
        userData?.nameData = nameData
        updateNameDataInSharedPref(nameData)
    }

    fun setPhone(phone: String) {
        if (userData == null) {
            userData = UserData()
        }
        userData?.phoneDataValue = phone
        updatePhoneInSharedPref(phone)
    }

    /**
     * Sets the token that isUserLoggedIn checks, yet userLoggedInStatus is not updated here.
     */
    fun setUserAuthToken(authToken: String) {
        if (userData == null) {
            userData = UserData()
        }
        userData?.alternatePhone = authToken
        updateAuthTokenInSharedPref(authToken)
    }

    override fun setUserData(userData: UserData) {
        // Preferences are written before onLoginStateChanged(true) fires, so listeners can read
        // the new user at once.
        initializeUserObject(userData)
        UcSharedModuleInteractor.onLoginStateChanged(true)
    }

    fun setUserLoggedInStatus(isMember: Boolean) {
        // Changes only the observable state, not userData or preferences.
        userLoggedInStatus.value = isMember
    }

    fun setUserSegment(userSegment: String) {
        if (userData == null) {
            userData = UserData()
        }
        userData?.userSegment = userSegment
        updateUserSegmentInSharedPref(userSegment)
    }

    /**
     * Preference key names; renaming one strands values already saved under the old key.
     */
    private const val KEY_USER_ID = "userid"
    private const val KEY_USER_NAME = "username"
    private const val KEY_USER_EMAIL = "email"
    private const val KEY_USER_PHONE = "phone"
    private const val KEY_USER_PROFILE_PIC = "pic"
    private const val KEY_USER_TOKEN = "token"
    private const val KEY_USER_CHAT_ID = "chatId"
    private const val KEY_USER_HASH_KEY = "hashKey"
    private const val KEY_USER_TITLE = "title"
    private const val KEY_USER_TYPE = "user_type"
    private const val KEY_USER_GENDER = "gender"
    private const val KEY_USER_ISD_CODE = "isd_code"
    private const val KEY_USER_COUNTRY_ID = "country_id"
    private const val KEY_USER_SEGMENT = "user_segment"

}

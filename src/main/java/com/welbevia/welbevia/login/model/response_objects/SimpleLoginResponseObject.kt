/*
 * Login response read by Gson and passed between Android components as a Parcelable. Its four
 * properties have private setters, so only Gson reflection or the parcel constructor fill them,
 * and CREATOR calls that constructor when unparcelling.
 */
package com.welbevia.welbevia.login.model.response_objects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.UserData

class SimpleLoginResponseObject() : ResponseBaseModel() {

    @SerializedName("token")
    var token: String? = null
        private set

    @SerializedName("user")
    var user: UserData? = null
        private set

    @SerializedName("user_type")
    var userType: String? = null
        private set

    @SerializedName("last_cr_city")
    var lastCity: UserData.City? = null
        private set

    /**
     * Reads token, user, userType and lastCity in the same order writeToParcel writes them.
     * Changing one order without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        token = parcel.readString()
        user = parcel.readParcelable(UserData::class.java.classLoader)
        userType = parcel.readString()
        lastCity = parcel.readParcelable(UserData.City::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(token)
        parcel.writeParcelable(user, flags)
        parcel.writeString(userType)
        parcel.writeParcelable(lastCity, flags)
    }

    /**
     * newArray returns an all-null array of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<SimpleLoginResponseObject> {
        override fun createFromParcel(parcel: Parcel): SimpleLoginResponseObject {
            return SimpleLoginResponseObject(parcel)
        }

        override fun newArray(size: Int): Array<SimpleLoginResponseObject?> {
            return arrayOfNulls(size)
        }
    }
}

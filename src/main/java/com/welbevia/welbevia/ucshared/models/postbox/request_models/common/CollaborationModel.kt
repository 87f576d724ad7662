/*
 * Holds the details of an offer: its URL, a title to show while it loads and one to show once it
 * has loaded, a login flag and a type. Gson fills it from JSON by the serialized names, and it
 * travels between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the five fields in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.KParcelable

class CollaborationModel() : KParcelable {

    @SerializedName("offer_url")
    var offerUrl: String? = null


    @SerializedName("loading_title")
    var loadingTitle: String? = null

    @SerializedName("loaded_title")
    var loadedTitle: String? = null

    @SerializedName("is_login_required")
    var isLoginRequired = true

    @SerializedName("offer_type")
    var offerType: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Keep this order in step with the reads in the Parcel constructor, or fields will be read
        // into the wrong properties.
        dest.writeString(offerUrl)
        dest.writeString(loadingTitle)
        dest.writeString(loadedTitle)
        dest.writeBoolean(isLoginRequired)
        dest.writeString(offerType)
    }

    /**
     * Leaves isLoginRequired at true and offerType at null.
     */
    constructor(url : String, loadingtitle : String, loadedTitle : String) : this(){
        this.offerUrl = url
        this.loadingTitle = loadingtitle
        this.loadedTitle = loadedTitle
    }

    constructor(parcel: Parcel) : this() {
        offerUrl = parcel.readString()
        loadingTitle = parcel.readString()
        loadedTitle = parcel.readString()
        isLoginRequired = parcel.readBoolean()
        offerType = parcel.readString()
    }


    override fun describeContents() = super.describeContents()

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CollaborationModel> = object : Parcelable.Creator<CollaborationModel> {

            override fun createFromParcel(source: Parcel) = CollaborationModel(source)

            override fun newArray(size: Int) = arrayOfNulls<CollaborationModel?>(size)
        }

    }

}

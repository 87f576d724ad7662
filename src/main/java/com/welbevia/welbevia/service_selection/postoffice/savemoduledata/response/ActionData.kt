/*
 * Holds an action returned by the server: a pre-request id, title and subtitle texts, positive and
 * negative call-to-action buttons, a toast text and an image, all nullable. Gson fills it from
 * JSON by the serialized names. Being Parcelable lets it move between Android components:
 * writeToParcel flattens the fields, and CREATOR rebuilds an instance through the Parcel
 * constructor, which must read them back in the same order.
 */
package com.welbevia.welbevia.service_selection.postoffice.savemoduledata.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.ucshared.models.TextModel

data class ActionData(
    @SerializedName("pre_request_id")
    val preRequestId: String?,
    @SerializedName("title")
    val title: TextModel?,
    @SerializedName("subtitle")
    val subTitle: TextModel?,
    @SerializedName("positive_cta")
    val positiveCta: CallToActionModel?,
    @SerializedName("negative_cta")
    val negativeCta: CallToActionModel?,
    @SerializedName("toast_text")
    val toastText: String?,
    @SerializedName("image_url")
    val imageUrl: PictureObject?
) : Parcelable {

    /**
     * Constructor for parcelable
     */
    constructor(`in`: Parcel) : this(`in`.readString(),
        `in`.readParcelable(TextModel::class.java.classLoader),
        `in`.readParcelable(TextModel::class.java.classLoader),
        `in`.readParcelable(CallToActionModel::class.java.classLoader),
        `in`.readParcelable(CallToActionModel::class.java.classLoader),
        `in`.readString(),
        `in`.readParcelable(PictureObject::class.java.classLoader))

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parceliser for this structure
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The write order (string, four parcelables, string, parcelable) must match the reads in
        // the Parcel constructor; moving or adding a field on one side only shifts every later
        // read.
        parcel.writeString(preRequestId)
        parcel.writeParcelable(title, i)
        parcel.writeParcelable(subTitle, i)
        parcel.writeParcelable(positiveCta, i)
        parcel.writeParcelable(negativeCta, i)
        parcel.writeString(toastText)
        parcel.writeParcelable(imageUrl, i)
    }
    /**
     * Parcel creator that builds each instance with the Parcel constructor.
     */
    class ActionDataCreator :
        Parcelable.Creator<ActionData> {
        override fun createFromParcel(`in`: Parcel): ActionData {
            return ActionData(`in`)
        }

        override fun newArray(size: Int): Array<ActionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: ActionDataCreator = ActionDataCreator()
    }
}

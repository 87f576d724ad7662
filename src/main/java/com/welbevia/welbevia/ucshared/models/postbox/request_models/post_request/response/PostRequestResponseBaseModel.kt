/*
 * Open base for post-request responses. It adds an is_templatized flag to ResponseBaseModel and
 * carries it in the parcel. The constructor lets super read the base fields and then reads this
 * boolean. writeToParcel mirrors that by writing the base fields first and then the flag, so
 * subclasses that append fields must keep this same order.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.post_request.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

open class PostRequestResponseBaseModel(parcel: Parcel) : ResponseBaseModel(parcel) {

    @SerializedName("is_templatized")
    var isTemplatized: Boolean = false

    init {
        // Must come after the base class's reads, matching the write order in writeToParcel.
        isTemplatized = parcel.readBoolean()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        parcel.writeBoolean(isTemplatized)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostRequestResponseBaseModel> =
            object : Parcelable.Creator<PostRequestResponseBaseModel> {
                override fun createFromParcel(source: Parcel): PostRequestResponseBaseModel =
                    PostRequestResponseBaseModel(source)

                override fun newArray(size: Int): Array<PostRequestResponseBaseModel?> = arrayOfNulls(size)
            }
    }
}

/*
 * Parcelable holder of the current review id, filled by Gson and carried between Android
 * components through the Parcel constructor and CREATOR.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProviderModel() : Parcelable {
    @SerializedName("current_review_id")
    private var currentReviewId: String? = null

    /**
     * Reads the single string written by writeToParcel, so a null id round-trips as null.
     */
    constructor(parcel: Parcel) : this() {
        currentReviewId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentReviewId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProviderModel> {
        override fun createFromParcel(parcel: Parcel): ProviderModel {
            return ProviderModel(parcel)
        }

        override fun newArray(size: Int): Array<ProviderModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Immutable trio of low, medium and high resolution path strings for one photo size, any of which
 * may be null. It supports Parcelable and Serializable, and its equality is based on the values of
 * all three fields.
 */
package models.upload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PhotoResUrlsModel(@field:SerializedName("low_res")
                        @field:Expose
                        val lowRes: String?,
                        @field:SerializedName("medium_res")
                        @field:Expose
                        val mediumRes: String?,
                        @field:SerializedName("high_res")
                        @field:Expose
                        val highRes: String?) : Cloneable, Parcelable, Serializable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents() = 0

    /**
     * Strings are written low, medium, high, and the Parcel constructor reads them back in that
     * same order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lowRes)
        dest.writeString(mediumRes)
        dest.writeString(highRes)
    }

    override fun toString(): String {
        return "PhotoResUrlsModel(lowRes=$lowRes, mediumRes=$mediumRes, highRes=$highRes)"
    }

    override fun hashCode(): Int {
        // Combines the three hashes as (low*31 + medium)*31 + high, with null counting as 0; for
        // example, all-null fields hash to 0.
        return ((((lowRes?.hashCode() ?: 0) * 31) + (mediumRes?.hashCode() ?: 0)) * 31) + (highRes?.hashCode() ?: 0)
    }

    /**
     * Equal only to another PhotoResUrlsModel whose three strings all match, which keeps it
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoResUrlsModel) return false
        if (lowRes != other.lowRes) return false
        if (mediumRes != other.mediumRes) return false
        if (highRes != other.highRes) return false

        return true
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoResUrlsModel> {
            override fun createFromParcel(source: Parcel): PhotoResUrlsModel {
                return PhotoResUrlsModel(source)
            }

            override fun newArray(size: Int): Array<PhotoResUrlsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString())
}

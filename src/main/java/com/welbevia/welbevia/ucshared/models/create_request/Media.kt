/*
 * A typed group of media items, read from JSON by Gson and passed between Android components as a
 * Parcelable. The group type is parcelled as a Serializable enum and the items as a typed list
 * rebuilt through MediaItem.CREATOR.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Media : Parcelable {

    companion object {

        @JvmField
        val CREATOR: MediaCreator = MediaCreator()
    }

    @SerializedName("type")
    private val mediaType: MediaType

    @SerializedName("items")
    private var mediaList: List<MediaItem>

    constructor(mediaType: MediaType, mediaList: List<MediaItem>) {
        this.mediaType = mediaType
        this.mediaList = mediaList
    }

    fun getMediaList(): List<MediaItem> {
        return mediaList
    }

    fun getMediaType(): MediaType {
        return mediaType
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false

        if (mediaType != other.mediaType) return false
        if (mediaList != other.mediaList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaType.hashCode()
        result = 31 * result + mediaList.hashCode()
        return result
    }

    override fun toString(): String {
        return "Media(mediaType=$mediaType, mediaList=$mediaList)"
    }

    /**
     * The Parcel constructor reads in the same order: type first, then the item list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(mediaType)
        dest.writeTypedList(mediaList)
    }

    constructor(source: Parcel) {
        this.mediaType = source.readSerializable() as MediaType
        // The !! assumes a list written by writeTypedList; a null list here would throw.
        this.mediaList = source.createTypedArrayList(MediaItem.CREATOR)!!
    }

    class MediaCreator : Parcelable.Creator<Media> {
        override fun createFromParcel(source: Parcel): Media {
            return Media(source)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }

    }


}

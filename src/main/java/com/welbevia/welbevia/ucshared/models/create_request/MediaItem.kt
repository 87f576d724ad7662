/*
 * One entry in a Media group: an image or a video plus an integer duration, typed by SubMediaType.
 * startTime, endTime and selected are mutable and sit outside equals, hashCode, toString and
 * parcelling, so two items that differ only in those fields compare equal. Type, picture, video
 * and duration are parcelled in a fixed order that the Parcel constructor reads back.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.VideoDetailModel

class MediaItem : Parcelable {

    companion object {

        @JvmField
        val CREATOR: MediaItemCreator = MediaItemCreator()
    }


    @SerializedName("type")
    private val mediaType: SubMediaType

    /**
     * Nullable like videoModel; writeParcelable accepts null and readParcelable returns it.
     */
    @SerializedName("image")
    private val pictureObject: PictureObject?

    var startTime: Long = 0

    @SerializedName("video")
    private val videoModel: VideoDetailModel?

    @SerializedName("duration")
    private val duration: Int

    var endTime: Long =0

    var selected: Boolean = false

    constructor(mediaType: SubMediaType, pictureObject: PictureObject?, videoModel: VideoDetailModel?, duration: Int) {
        this.mediaType = mediaType
        this.pictureObject = pictureObject
        this.videoModel = videoModel
        this.duration = duration

    }

    fun getMediaType(): SubMediaType {
        return mediaType
    }

    fun getPictureObject(): PictureObject? {
        return pictureObject
    }

    fun getVideoModel(): VideoDetailModel? {
        return videoModel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem) return false

        if (mediaType != other.mediaType) return false
        if (pictureObject != other.pictureObject) return false
        if (videoModel != other.videoModel) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaType.hashCode()
        result = 31 * result + (pictureObject?.hashCode() ?: 0)
        result = 31 * result + (videoModel?.hashCode() ?: 0)
        // duration is already an Int, so it is added to the hash directly.
        result = 31 * result + duration
        return result
    }

    override fun toString(): String {
        return "MediaItem(mediaType=$mediaType, pictureObject=$pictureObject, videoModel=$videoModel, duration=$duration)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(mediaType)
        dest.writeParcelable(pictureObject, flags)
        dest.writeParcelable(videoModel, flags)
        dest.writeInt(duration)
    }

    constructor(source: Parcel) {
        this.mediaType = source.readSerializable() as SubMediaType
        // Each nested Parcelable is read with its own class loader, in the order writeToParcel
        // wrote it.
        this.pictureObject = source.readParcelable(PictureObject::class.java.classLoader)
        this.videoModel = source.readParcelable(VideoDetailModel::class.java.classLoader)
        this.duration = source.readInt()
    }

    class MediaItemCreator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(source: Parcel): MediaItem {
            return MediaItem(source)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }

    }
}

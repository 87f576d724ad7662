/*
 * Holds a video bottom sheet payload that Gson fills from the JSON keys named in SerializedName,
 * and lets it be passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form one positional format and must list the seven fields in the same order;
 * CREATOR is how the platform reaches that constructor. equals and hashCode both use all seven
 * fields, so two instances with the same content compare and hash alike.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.VideoDetailModel

class VideoBottomSheetModel(
    @SerializedName("cta")
    val videoBottomSheetCta: VideoBottomSheetCta?,
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("max_otp_threshold")
    val maxOtpThreshold: Int?,
    @SerializedName("otp_threshold_time")
    val otpThresholdTime: Int?,
    @SerializedName("sub_heading")
    val subHeading: String?,
    @SerializedName("video")
    val videoDetails: VideoDetailModel?

): Parcelable {
    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel writes them;
     * adding, removing or reordering a field on only one side makes every later read land on the
     * wrong data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(VideoBottomSheetCta::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readParcelable(VideoDetailModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(videoBottomSheetCta, flags)
        parcel.writeString(heading)
        parcel.writeString(code)
        // writeValue stores a type tag with the value, which keeps null distinct from 0 for these
        // optional counts, unlike writeInt.
        parcel.writeValue(maxOtpThreshold)
        parcel.writeValue(otpThresholdTime)
        parcel.writeString(subHeading)
        parcel.writeParcelable(videoDetails, flags)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VideoBottomSheetModel) return false

        if (videoBottomSheetCta != other.videoBottomSheetCta) return false
        if (heading != other.heading) return false
        if (code != other.code) return false
        if (maxOtpThreshold != other.maxOtpThreshold) return false
        if (otpThresholdTime != other.otpThresholdTime) return false
        if (subHeading != other.subHeading) return false
        return videoDetails == other.videoDetails
    }

    /**
     * Uses the 31-multiplier combination over the same fields equals compares, with null counting
     * as 0, so equal instances get the same hash.
     */
    override fun hashCode(): Int {
        var result = videoBottomSheetCta?.hashCode() ?: 0
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (maxOtpThreshold?.hashCode() ?: 0)
        result = 31 * result + (otpThresholdTime?.hashCode() ?: 0)
        result = 31 * result + (subHeading?.hashCode() ?: 0)
        result = 31 * result + (videoDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoBottomSheetModel(videoBottomSheetCta=$videoBottomSheetCta, heading=$heading, code=$code, " +
                "maxOtpThreshold=$maxOtpThreshold, otpThresholdTime=$otpThresholdTime, subHeading=$subHeading, " +
                "videoDetails=$videoDetails)"
    }

    companion object CREATOR : Parcelable.Creator<VideoBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): VideoBottomSheetModel {
            return VideoBottomSheetModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }

}

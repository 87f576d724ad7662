/*
 * Parcelable wrapper carrying the video details into VideoPlayerActivity's "data" intent extra.
 */
package com.welbevia.welbevia.ucshared.video

import android.os.Parcelable
import com.welbevia.welbevia.ucshared.models.VideoDetailModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoPlayerActivityModel(val videoModel: VideoDetailModel):Parcelable {
}

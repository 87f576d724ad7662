/*
 * Carries a video's source type, id, title, thumbnail URL, channel name and source as a Parcelable
 * so it can pass between Android components. Both constructors route values through the final
 * setters, and values are read back through getters or the public fields. writeToParcel and the
 * Parcel constructor mirror each other field by field, in the same order.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

import enums.VideoSourceType;

public class YoutubeActivityModel implements Parcelable {

    public VideoSourceType type;
    public String videoId;
    public String title;
    public String thumbnailUrl;
    public String channelName;
    public String source;

    /**
     * Only the id is known here; type becomes VideoSourceType.DEFAULT so writeToParcel has a name
     * to write, and the other fields stay null.
     */
    public YoutubeActivityModel(String videoId) {
        setVideoId(videoId);
        setType(VideoSourceType.DEFAULT);
    }

    public YoutubeActivityModel(VideoSourceType type, String videoId, String title, String thumbnailUrl, String channelName, String source) {
        setType(type);
        setVideoId(videoId);
        setTitle(title);
        setThumbnailUrl(thumbnailUrl);
        setChannelName(channelName);
        setSource(source);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getSource() {
        return source;
    }

    public String getChannelName() {
        return channelName;
    }

    public VideoSourceType getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setType(VideoSourceType type) {
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum travels as its constant name, so type must be non-null at this point; the
        // reader maps the name back with valueOf.
        dest.writeString(this.type.name());
        dest.writeString(this.videoId);
        dest.writeString(this.title);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.channelName);
        dest.writeString(this.source);
    }

    public YoutubeActivityModel(Parcel in) {
        // valueOf throws IllegalArgumentException when the string matches no constant, so written
        // names and the enum's constants must agree.
        this.type = VideoSourceType.valueOf(in.readString());
        this.videoId = in.readString();
        this.title = in.readString();
        this.thumbnailUrl = in.readString();
        this.channelName = in.readString();
        this.source = in.readString();
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<YoutubeActivityModel> CREATOR = new Creator<YoutubeActivityModel>() {
        @Override
        public YoutubeActivityModel createFromParcel(Parcel source) {
            return new YoutubeActivityModel(source);
        }

        @Override
        public YoutubeActivityModel[] newArray(int size) {
            return new YoutubeActivityModel[size];
        }
    };
}

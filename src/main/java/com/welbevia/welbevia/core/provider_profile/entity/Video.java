package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Video section of a provider profile (written from DataStore, which only carries it): its titles
 * and the video's address.
 */
public class Video implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("tab_title")
    private String tabTitle;

    @SerializedName("url")
    private String url;

    public Video(Parcel in) {
        this.title = in.readString();
        this.tabTitle = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.tabTitle);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}

package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Album section of a provider profile (written from DataStore and the details screen): its title
 * and the previews of the provider's albums.
 */
public class Album implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("albums")
    private List<PreviewAlbum> albums;

    public String getTitle() {
        return title;
    }

    public List<PreviewAlbum> getAlbums() {
        return albums;
    }

    public Album(Parcel in) {
        this.title = in.readString();
        this.albums = in.createTypedArrayList(PreviewAlbum.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.albums);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}

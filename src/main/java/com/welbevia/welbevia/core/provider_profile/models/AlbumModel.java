package com.welbevia.welbevia.core.provider_profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one album of a provider's work photos. Parcel order is albumId, title, photos.
 */
public class AlbumModel implements Parcelable {
    public static final Creator<AlbumModel> CREATOR = new Creator<AlbumModel>() {
        @Override
        public AlbumModel createFromParcel(Parcel source) {
            return new AlbumModel(source);
        }

        @Override
        public AlbumModel[] newArray(int size) {
            return new AlbumModel[size];
        }
    };
    @SerializedName("album_id")
    private String albumId;
    @SerializedName("title")
    private String title;
    @SerializedName("photos")
    private List<AlbumPhoto> photos;

    protected AlbumModel(Parcel in) {
        this.albumId = in.readString();
        this.title = in.readString();
        this.photos = in.createTypedArrayList(AlbumPhoto.CREATOR);
    }

    public List<AlbumPhoto> getPhotos() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumId);
        dest.writeString(this.title);
        dest.writeTypedList(this.photos);
    }
}

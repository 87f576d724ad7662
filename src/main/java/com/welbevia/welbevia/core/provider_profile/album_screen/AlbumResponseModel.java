/*
 * Response holding one album and a flag from the "next" key, read from JSON by the keys on its
 * fields and passed between Android components as a Parcelable. The parcel layout writes the base
 * class fields first, then the album, then the flag. The Parcel constructor reads them back in
 * that same order.
 */
package com.welbevia.welbevia.core.provider_profile.album_screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.core.provider_profile.models.AlbumModel;
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel;

public class AlbumResponseModel extends ApiResponseBaseModel {

    @SerializedName("album")
    private AlbumModel album;

    @SerializedName("next")
    private boolean next;

    public AlbumModel getAlbum() {
        return album;
    }

    public boolean isNext() {
        return next;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(album, flags);
        // The flag is stored as a single byte, 1 for true and 0 for false. The constructor treats
        // any non-zero byte as true.
        dest.writeByte(next ? (byte) 1 : (byte) 0);
    }

    public AlbumResponseModel() {
    }

    public AlbumResponseModel(Parcel in) {
        // The base class must consume exactly what its writeToParcel wrote, or the album read
        // below starts at the wrong position.
        super(in);
        album = in.readParcelable(AlbumModel.class.getClassLoader());
        next = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AlbumResponseModel> CREATOR = new Parcelable.Creator<AlbumResponseModel>() {
        @Override
        public AlbumResponseModel createFromParcel(Parcel source) {
            return new AlbumResponseModel(source);
        }

        @Override
        public AlbumResponseModel[] newArray(int size) {
            return new AlbumResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

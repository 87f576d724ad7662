/*
 * Describes a work-photo section parsed by Gson: a title, a maximum overview count, an AlbumModel
 * and a "next" flag. It is carried between components as a Parcelable. The fields are written as
 * string, int, nested Parcelable and byte, and the Parcel constructor reads them back in that
 * order. CREATOR is assigned in a static initialiser rather than inline.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.core.provider_profile.models.AlbumModel;

public class WorkPhotos implements Parcelable {
    public static final Creator<WorkPhotos> CREATOR;

    @SerializedName("title")
    private String title;

    @SerializedName("max_overview_count")
    private int maxOverviewCount;

    @SerializedName("album")
    private AlbumModel album;

    @SerializedName("next")
    private boolean next;

    public WorkPhotos(Parcel in) {
        title = in.readString();
        maxOverviewCount = in.readInt();
        // AlbumModel's class loader is used to find its CREATOR; a null album written by
        // writeParcelable reads back as null.
        album = in.readParcelable(AlbumModel.class.getClassLoader());
        // A Parcel has no boolean slot, so the flag travels as a byte; any non-zero byte reads
        // back as true.
        next = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public int getMaxOverviewCount() {
        return maxOverviewCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeInt(maxOverviewCount);
        parcel.writeParcelable(album, i);
        parcel.writeByte((byte) (next ? 1 : 0));
    }

    public AlbumModel getAlbum() {
        return album;
    }

    static {
        // This runs once, when the class is initialised, so CREATOR is set before the platform can
        // ask for it.
        CREATOR = new Creator<WorkPhotos>() {
            @Override
            public WorkPhotos createFromParcel(Parcel in) {
                return new WorkPhotos(in);
            }

            @Override
            public WorkPhotos[] newArray(int size) {
                return new WorkPhotos[size];
            }
        };
    }
}

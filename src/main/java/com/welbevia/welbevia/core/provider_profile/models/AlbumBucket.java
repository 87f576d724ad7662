/*
 * One group of preview albums from the albums response, with a title, a provider category key and
 * a selection flag. Gson fills it from JSON, and it is carried as a Parcelable. The parcel order
 * is title, category key, selected byte, then the album list. This differs from the field
 * declaration order, and the Parcel constructor reads in the parcel order.
 */
package com.welbevia.welbevia.core.provider_profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.core.provider_profile.entity.PreviewAlbum;

import java.util.ArrayList;

public class AlbumBucket implements Parcelable {
    public static final Creator<AlbumBucket> CREATOR = new Creator<AlbumBucket>() {
        @Override
        public AlbumBucket createFromParcel(Parcel source) {
            return new AlbumBucket(source);
        }

        @Override
        public AlbumBucket[] newArray(int size) {
            return new AlbumBucket[size];
        }
    };
    @SerializedName("title")
    private String title;
    @SerializedName("albums")
    private ArrayList<PreviewAlbum> albums;
    @SerializedName("provider_category_key")
    private String providerCategoryKey;
    @SerializedName("is_selected")
    private boolean selected;

    public ArrayList<PreviewAlbum> getAlbums() {
        return albums;
    }

    public String getProviderCategoryKey() {
        return providerCategoryKey;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.providerCategoryKey);
        // The boolean is stored as 1 or 0. On reading, any non-zero byte gives true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // The list is written last, so it must also be read last. A null list round-trips as null.
        dest.writeTypedList(this.albums);
    }

    public AlbumBucket(Parcel in) {
        this.title = in.readString();
        this.providerCategoryKey = in.readString();
        this.selected = in.readByte() != 0;
        // PreviewAlbum.CREATOR rebuilds each element, in the same order in which they were
        // written.
        this.albums = in.createTypedArrayList(PreviewAlbum.CREATOR);
    }

}

/*
 * Immutable-by-convention holder for one album's id, name, image URL and optional description,
 * made Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must stay in the same field order, and CREATOR ties the two together when Android
 * rebuilds the object.
 */
package com.welbevia.welbevia.core.provider_profile.screens.detail.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailsAlbumViewEntity implements Parcelable {

    @NonNull
    public String id;
    @NonNull
    public String name;
    @NonNull
    public String imageUrl;
    @Nullable
    public String description;

    @NonNull
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public String getDescription() {
        return this.description;
    }

    @NonNull
    public String getId() {
        return this.id;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings in a fixed order: id, name, imageUrl, description. Adding, removing or
     * reordering a field here without the same change in the Parcel constructor makes every later
     * field read the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.description);
    }

    public DetailsAlbumViewEntity(@NonNull String id, @NonNull String name, @NonNull String imageUrl, @Nullable String description) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. A null description
     * survives the round trip, because writeString and readString carry null.
     */
    public DetailsAlbumViewEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.description = in.readString();
    }

    /**
     * Android looks up this static field by its name to rebuild instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<DetailsAlbumViewEntity> CREATOR = new Parcelable.Creator<DetailsAlbumViewEntity>() {
        @Override
        public DetailsAlbumViewEntity createFromParcel(Parcel source) {
            return new DetailsAlbumViewEntity(source);
        }

        @Override
        public DetailsAlbumViewEntity[] newArray(int size) {
            return new DetailsAlbumViewEntity[size];
        }
    };
}

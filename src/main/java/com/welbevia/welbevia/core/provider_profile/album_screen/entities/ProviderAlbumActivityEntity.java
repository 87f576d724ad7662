/*
 * Launch argument for the album screen, carrying a provider's uuid, name and category name through
 * an Intent as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order: uuid, then name, then category name.
 */
package com.welbevia.welbevia.core.provider_profile.album_screen.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ProviderAlbumActivityEntity implements Parcelable {

    @NonNull
    public String uuid;

    @NonNull
    public String name;

    @NonNull
    public String categoryName;

    public ProviderAlbumActivityEntity(@NonNull String uuid, @NonNull String name, @NonNull String categoryName) {
        this.uuid = uuid;
        this.name = name;
        this.categoryName = categoryName;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getUuid() {
        return uuid;
    }

    @NonNull
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.name);
        dest.writeString(this.categoryName);
    }

    /**
     * Reads the three strings back in write order. All three are strings, so swapping two lines
     * would silently put one value in the other's field.
     */
    public ProviderAlbumActivityEntity(Parcel in) {
        this.uuid = in.readString();
        this.name = in.readString();
        this.categoryName = in.readString();
    }

    public static final Parcelable.Creator<ProviderAlbumActivityEntity> CREATOR = new Parcelable.Creator<ProviderAlbumActivityEntity>() {
        @Override
        public ProviderAlbumActivityEntity createFromParcel(Parcel source) {
            return new ProviderAlbumActivityEntity(source);
        }

        @Override
        public ProviderAlbumActivityEntity[] newArray(int size) {
            return new ProviderAlbumActivityEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

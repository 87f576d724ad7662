/*
 * Holds the title, date and description of one activity entry and lets it cross component
 * boundaries as a Parcelable. Instances come either from the three-string constructor or from a
 * Parcel through CREATOR, which rebuilds them from what writeToParcel wrote.
 */
package com.welbevia.welbevia.core.provider_profile.screens.overview.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ProviderProfileActivityEntity implements Parcelable {

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getDate() {
        return date;
    }

    @NonNull
    public String title;
    @NonNull public String date;
    @NonNull public String description;

    /**
     * Reads the strings in the order writeToParcel writes them (title, date, description);
     * changing one order without the other would swap the values between fields.
     */
    public ProviderProfileActivityEntity(Parcel in) {
        title = in.readString();
        date = in.readString();
        description = in.readString();
    }

    public static final Creator<ProviderProfileActivityEntity> CREATOR = new Creator<ProviderProfileActivityEntity>() {
        @Override
        public ProviderProfileActivityEntity createFromParcel(Parcel in) {
            return new ProviderProfileActivityEntity(in);
        }

        @Override
        public ProviderProfileActivityEntity[] newArray(int size) {
            return new ProviderProfileActivityEntity[size];
        }
    };

    public ProviderProfileActivityEntity(@NonNull String title, @NonNull String date, @NonNull String description) {
        this.title = title;
        this.date = date;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused, since the object holds only strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(date);
        parcel.writeString(description);
    }
}

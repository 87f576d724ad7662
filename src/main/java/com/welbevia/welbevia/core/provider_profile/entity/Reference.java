package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of a provider profile's reference list. Parcel order is name, text.
 */
public class Reference implements Parcelable {
    public static final Creator<Reference> CREATOR = new Creator<Reference>() {
        @Override
        public Reference createFromParcel(Parcel source) {
            return new Reference(source);
        }

        @Override
        public Reference[] newArray(int size) {
            return new Reference[size];
        }
    };
    @SerializedName("name")
    private String name;
    @SerializedName("text")
    private String text;

    protected Reference(Parcel in) {
        this.name = in.readString();
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.text);
    }
}

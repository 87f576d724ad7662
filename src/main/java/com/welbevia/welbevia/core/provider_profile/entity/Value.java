/*
 * One value/display-key pair inside a TagEntity, filled by Gson and made Parcelable so that
 * TagEntity can write it as a typed list. The write and read order is value, then displayKey.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Value implements Parcelable {

    @SerializedName("value")
    private String value;

    /**
     * This field has no getter, but it is still written to and read from the parcel.
     */
    @SerializedName("display_key")
    private String displayKey;

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor, or the two strings come
        // back swapped.
        dest.writeString(value);
        dest.writeString(displayKey);
    }

    public Value(Parcel in) {
        value = in.readString();
        displayKey = in.readString();
    }

    public static final Creator<Value> CREATOR = new Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            return new Value(in);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };
}

/*
 * One key/value option of a Mismatch, with both values taken as strings from JSON and parcelled
 * key first, then value.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MismatchOption implements Parcelable {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public MismatchOption() {
    }

    public MismatchOption(Parcel in) {
        // Key and value are both strings, so swapping these reads would not fail; it would
        // exchange them. The order matches writeToParcel.
        key = in.readString();
        value = in.readString();
    }

    public static final Creator<MismatchOption> CREATOR = new Creator<MismatchOption>() {
        @Override
        public MismatchOption createFromParcel(Parcel in) {
            return new MismatchOption(in);
        }

        @Override
        public MismatchOption[] newArray(int size) {
            return new MismatchOption[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }
}

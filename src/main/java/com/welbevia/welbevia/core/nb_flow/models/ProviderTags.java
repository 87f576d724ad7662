/*
 * Maps one JSON key/value pair and parcels the two strings, key first and value second, in the
 * order its Parcel constructor reads them back. ProviderResponse rebuilds its tag list through
 * this CREATOR.
 */
package com.welbevia.welbevia.core.nb_flow.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderTags implements Parcelable {
    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("value")
    private String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    /**
     * Reads key then value, matching writeToParcel. Reversing the order on only one side would
     * swap the two strings.
     */
    public ProviderTags(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Creator<ProviderTags> CREATOR = new Creator<ProviderTags>() {
        @Override
        public ProviderTags createFromParcel(Parcel source) {
            return new ProviderTags(source);
        }

        @Override
        public ProviderTags[] newArray(final int size) {
            return new ProviderTags[size];
        }
    };
}

/*
 * Holds a title and a description mapped from JSON and parcels the two strings in that order,
 * which its Parcel constructor reads back the same way. ProviderResponse stores one of these and
 * parcels it with writeParcelable, so reading it back depends on this CREATOR.
 */
package com.welbevia.welbevia.core.nb_flow.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UrgencyTagModel implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Gson uses this empty constructor and then fills both fields from the JSON keys.
     */
    public UrgencyTagModel(){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    public UrgencyTagModel(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<UrgencyTagModel> CREATOR = new Parcelable.Creator<UrgencyTagModel>() {
        @Override
        public UrgencyTagModel createFromParcel(Parcel source) {
            return new UrgencyTagModel(source);
        }

        @Override
        public UrgencyTagModel[] newArray(final int size) {
            return new UrgencyTagModel[size];
        }
    };
}

/*
 * Holds an offer title and an array of description lines, read by Gson from "title" and "desc". It
 * is passed through a Parcel with title first and then the array. There are no getters, so the
 * values are reached through Gson and the parcel.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfferText implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String[] desc;

    public OfferText() {
    }

    public static final Creator<OfferText> CREATOR = new Creator<OfferText>() {
        @Override
        public OfferText createFromParcel(Parcel in) {
            return new OfferText(in);
        }

        @Override
        public OfferText[] newArray(int size) {
            return new OfferText[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeStringArray records the length before the strings. createStringArray then rebuilds
        // an array of that size, and a null array comes back as null.
        dest.writeStringArray(desc);
    }

    public OfferText(Parcel in) {
        title = in.readString();
        desc = in.createStringArray();
    }
}

/*
 * Holds one offer's title, description and icon, filled from JSON by the SerializedName keys and
 * passed between screens as a Parcelable; the getters are its only read access.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One offer of a BankOffers group: its text and the bank's icon.
 */
public class Offers implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;

    public Offers() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; reordering either side
     * without the other would shift each value into the wrong field.
     */
    public Offers(Parcel in) {
        title = in.readString();
        description = in.readString();
        icon = in.readString();
    }

    public static final Creator<Offers> CREATOR = new Creator<Offers>() {
        @Override
        public Offers createFromParcel(Parcel in) {
            return new Offers(in);
        }

        @Override
        public Offers[] newArray(int size) {
            return new Offers[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, since writeString and readString both accept null.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(icon);
    }
}

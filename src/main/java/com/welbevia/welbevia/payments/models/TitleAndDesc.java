/*
 * Pairs a text with a color string, which Gson reads from the "text" and "color" keys. Both travel
 * through a Parcel, text first and color second.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TitleAndDesc implements Parcelable {

    @SerializedName("text")
    private String text;

    @SerializedName("color")
    private String color;

    /**
     * Used when Gson builds the object; a key missing from the JSON leaves its field null.
     */
    public TitleAndDesc() {
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read text and color in this same order.
        dest.writeString(text);
        dest.writeString(color);
    }

    public TitleAndDesc(Parcel in) {
        text = in.readString();
        color = in.readString();
    }

    public static final Creator<TitleAndDesc> CREATOR = new Creator<TitleAndDesc>() {
        @Override
        public TitleAndDesc createFromParcel(Parcel in) {
            return new TitleAndDesc(in);
        }

        @Override
        public TitleAndDesc[] newArray(int size) {
            return new TitleAndDesc[size];
        }
    };
}

/*
 * Holds a text string and a color string that Gson fills from the "text" and "color" keys, and
 * carries both between Android components as a Parcelable. The only getter returns text; color
 * travels through the parcel.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MissMatchAndCod implements Parcelable {

    @SerializedName("text")
    private String text;

    @SerializedName("color")
    private String color;

    public MissMatchAndCod() {
    }

    public String getText() {
        return text;
    }

    public static final Creator<MissMatchAndCod> CREATOR = new Creator<MissMatchAndCod>() {
        @Override
        public MissMatchAndCod createFromParcel(Parcel in) {
            return new MissMatchAndCod(in);
        }

        @Override
        public MissMatchAndCod[] newArray(int size) {
            return new MissMatchAndCod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes text and then color. The Parcel constructor below must read them in the same order,
     * or the two strings are swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(color);
    }

    public MissMatchAndCod(Parcel in) {
        text = in.readString();
        color = in.readString();
    }
}

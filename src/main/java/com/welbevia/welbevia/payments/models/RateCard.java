/*
 * Holds one rate card row read by Gson: a category, a header, an integer rate, a unit, an icon and
 * a list of text lines. It is passed through a Parcel in that field order. Getters cover category,
 * rate, unit and text; header and icon travel in the parcel without getters.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RateCard implements Parcelable {
    @SerializedName("category")
    private String category;

    @SerializedName("header")
    private String header;

    /**
     * Parsed as an int, so a JSON value with a fractional part cannot be held here.
     */
    @SerializedName("rate")
    private int rate;

    @SerializedName("unit")
    private String unit;

    @SerializedName("icon")
    private String icon;

    @SerializedName("text")
    private ArrayList<String> text;

    public RateCard() {
    }

    public String getCategory() {
        return category;
    }

    public int getRate() {
        return rate;
    }

    public ArrayList<String> getText() {
        return text;
    }

    public String getUnit() {
        return unit;
    }

    public static final Creator<RateCard> CREATOR = new Creator<RateCard>() {
        @Override
        public RateCard createFromParcel(Parcel in) {
            return new RateCard(in);
        }

        @Override
        public RateCard[] newArray(int size) {
            return new RateCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(header);
        dest.writeInt(rate);
        dest.writeString(unit);
        dest.writeString(icon);
        // writeStringList writes the count first. createStringArrayList then rebuilds a list of
        // that size, and a null list reads back as null.
        dest.writeStringList(text);
    }

    public RateCard(Parcel in) {
        category = in.readString();
        header = in.readString();
        rate = in.readInt();
        unit = in.readString();
        icon = in.readString();
        text = in.createStringArrayList();
    }
}

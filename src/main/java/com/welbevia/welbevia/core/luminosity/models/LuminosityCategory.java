/*
 * Holds a dated, named entry with a display date and city, filled from JSON by Gson through the
 * serialized names and passed between components as a Parcelable.
 */
package com.welbevia.welbevia.core.luminosity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LuminosityCategory implements Parcelable {

    public static final Creator<LuminosityCategory> CREATOR = new Creator<LuminosityCategory>() {
        @Override
        public LuminosityCategory createFromParcel(Parcel in) {
            return new LuminosityCategory(in);
        }

        @Override
        public LuminosityCategory[] newArray(int size) {
            return new LuminosityCategory[size];
        }
    };
    @SerializedName("date")
    @Expose
    String mDate;
    @SerializedName("date_display")
    @Expose
    String mDisplayDate;
    @SerializedName("name")
    @Expose
    String mName;
    @SerializedName("city")
    String city;

    /**
     * Gives Gson a no-argument constructor to build instances before it sets the fields.
     */
    private LuminosityCategory() {
    }

    /**
     * Field order here must match writeToParcel exactly: date, display date, name, city.
     */
    public LuminosityCategory(Parcel in) {
        mDate = in.readString();
        mDisplayDate = in.readString();
        mName = in.readString();
        city = in.readString();
    }

    public String getCity() {
        return city;
    }

    public String getDisplayDate() {
        return mDisplayDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDate);
        dest.writeString(mDisplayDate);
        dest.writeString(mName);
        dest.writeString(city);
    }
}

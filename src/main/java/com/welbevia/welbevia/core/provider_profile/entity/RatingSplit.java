/*
 * One rating split entry, holding a title, a color string and a count. It is filled from JSON and
 * carried as a Parcelable in that field order.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RatingSplit implements Parcelable {

    @SerializedName("title")
    private String title;

    /**
     * The color is kept as text exactly as it arrives from JSON and is parcelled along with the
     * other two fields.
     */
    @SerializedName("color")
    private String color;

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, color and count. The Parcel constructor reads them in the same order, so
        // reordering either side shifts the values between fields.
        dest.writeString(this.title);
        dest.writeString(this.color);
        dest.writeInt(this.count);
    }

    public RatingSplit(Parcel in) {
        this.title = in.readString();
        this.color = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<RatingSplit> CREATOR = new Parcelable.Creator<RatingSplit>() {
        @Override
        public RatingSplit createFromParcel(Parcel source) {
            return new RatingSplit(source);
        }

        @Override
        public RatingSplit[] newArray(int size) {
            return new RatingSplit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

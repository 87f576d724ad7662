/*
 * Pairs a surge label with a color string, set from JSON or the constructor, and parcels both
 * strings in value-then-color order.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SurgeText implements Parcelable {

    @SerializedName("value")
    private String value;
    @SerializedName("color")
    private String color;

    public SurgeText(String value, String color) {
        this.value = value;
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SurgeText)) {
            return false;
        }
        SurgeText surge = (SurgeText) obj;
        // Two texts are equal only when both value and color match by String equals.
        return (value.equals(surge.value)) && (color.equals(surge.color));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.color);
    }

    /**
     * Reads value before color, matching the order in writeToParcel.
     */
    public SurgeText(Parcel in) {
        this.value = in.readString();
        this.color = in.readString();
    }

    public static final Parcelable.Creator<SurgeText> CREATOR = new Parcelable.Creator<SurgeText>() {
        @Override
        public SurgeText createFromParcel(Parcel source) {
            return new SurgeText(source);
        }

        @Override
        public SurgeText[] newArray(int size) {
            return new SurgeText[size];
        }
    };

}

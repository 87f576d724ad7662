/*
 * Describes a surge with a styled text, an optional integer value, a footer text, a type string
 * and icon details. It is filled either from JSON or by the five-argument constructor and passed
 * between components as a Parcelable. Equality compares the type, footer, value and text, and
 * leaves the icon details out.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SurgeObject implements Parcelable {

    @SerializedName("text")
    private SurgeText surgeText;
    /**
     * Boxed so that JSON without a value leaves it null; writeValue and readValue carry that null
     * through the parcel, which writeInt could not.
     */
    @SerializedName("value")
    private Integer value;
    @SerializedName("footer_text")
    private String footerText;
    @SerializedName("type")
    private String type;
    @SerializedName("surge_icon_details")
    private SurgeIconDetails surgeIconDetails;

    /**
     * The int argument is boxed on assignment, so an object built here always has a non-null
     * value.
     */
    public SurgeObject(SurgeText surgeText, int value, String footerText, String type, SurgeIconDetails surgeObject) {
        this.surgeText = surgeText;
        this.value = value;
        this.footerText = footerText;
        this.type = type;
        this.surgeIconDetails = surgeObject;
    }

    public SurgeText getSurgeText() { return surgeText; }

    public Integer getValue() { return value; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SurgeObject)) {
            return false;
        }
        SurgeObject surge = (SurgeObject) obj;
        // Compares type, footerText, value and surgeText in that order, each through its own
        // equals, so two surges that differ only in icon details count as equal.
        return (type.equals(surge.type)) && (footerText.equals(surge.footerText)) && (value.equals(surge.value)) && (surgeText.equals(surge.surgeText));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.surgeText, flags);
        dest.writeValue(this.value);
        dest.writeString(this.footerText);
        dest.writeString(this.type);
        dest.writeParcelable(this.surgeIconDetails, flags);
    }

    /**
     * Reads in the order writeToParcel writes: text, value, footer, type, then icon details.
     */
    public SurgeObject(Parcel in) {
        this.surgeText = in.readParcelable(SurgeText.class.getClassLoader());
        this.value = (Integer) in.readValue(Integer.class.getClassLoader());
        this.footerText = in.readString();
        this.type = in.readString();
        this.surgeIconDetails = in.readParcelable(SurgeIconDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<SurgeObject> CREATOR = new Parcelable.Creator<SurgeObject>() {
        @Override
        public SurgeObject createFromParcel(Parcel source) {
            return new SurgeObject(source);
        }

        @Override
        public SurgeObject[] newArray(int size) {
            return new SurgeObject[size];
        }
    };
}

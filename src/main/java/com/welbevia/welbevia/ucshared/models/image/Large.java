/*
 * Holds three resolution strings for one image size, filled by Gson from the low_res, medium_res
 * and high_res keys and passed between Android components as a Parcelable. The private Parcel
 * constructor and writeToParcel move the three strings in one fixed order, so a parcel written on
 * one side rebuilds the same values on the other.
 */
package com.welbevia.welbevia.ucshared.models.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Large implements Parcelable {
    @SerializedName("low_res")
    public String lowRes;
    @SerializedName("medium_res")
    public String mediumRes;
    @SerializedName("high_res")
    public String highRes;

    public String getMediumRes() {
        return mediumRes;
    }
    // Parcelling things to construct model.
    private Large(Parcel parcel) {
        // Reads in the same order writeToParcel writes: low, medium, high; swapping any two lines
        // would put values into the wrong fields without any error.
        lowRes = parcel.readString();
        mediumRes = parcel.readString();
        highRes = parcel.readString();
    }
    public static final Creator<Large> CREATOR = new Creator<Large>() {
        @Override
        public Large createFromParcel(Parcel parcel) {
            return new Large(parcel);
        }

        @Override
        public Large[] newArray(int i) {
            return new Large[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(lowRes);
        parcel.writeString(mediumRes);
        parcel.writeString(highRes);
    }

    public Large(String lowRes, String mediumRes, String highRes) {
        this.lowRes = lowRes;
        this.mediumRes = mediumRes;
        this.highRes = highRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Large)) {
            return false;
        }

        Large large = (Large) obj;
        // Compares all three strings by value; the instanceof check above also returns false when
        // obj is null.
        return highRes.equals(large.highRes)
                && mediumRes.equals(large.mediumRes)
                && lowRes.equals(large.lowRes);
    }
}

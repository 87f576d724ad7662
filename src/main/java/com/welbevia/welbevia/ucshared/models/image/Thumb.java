/*
 * Describes the thumbnail size of an image as three resolution strings that Gson fills from
 * snake_case keys. lowRes and mediumRes have getters, which PhotoEntity uses for its two thumbnail
 * URLs. The Parcelable methods move all three strings in a fixed low, medium, high order.
 */
package com.welbevia.welbevia.ucshared.models.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Thumb implements Parcelable {
    @SerializedName("low_res")
    private String lowRes;
    @SerializedName("medium_res")
    private String mediumRes;
    @SerializedName("high_res")
    private String highRes;

    public String getLowRes() {
        return lowRes;
    }
    public String getMediumRes() {
        return mediumRes;
    }
    // Parcelling things to construct model.
    private Thumb(Parcel parcel) {
        // Field order here mirrors writeToParcel; a mismatch would shift strings into the wrong
        // fields rather than fail.
        lowRes = parcel.readString();
        mediumRes = parcel.readString();
        highRes = parcel.readString();
    }
    public static final Creator<Thumb> CREATOR = new Creator<Thumb>() {
        @Override
        public Thumb createFromParcel(Parcel parcel) {
            return new Thumb(parcel);
        }

        @Override
        public Thumb[] newArray(int i) {
            // Creates an empty array of the requested length for Parcel to fill.
            return new Thumb[i];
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

    public Thumb(String lowRes, String mediumRes, String highRes) {
        this.lowRes = lowRes;
        this.mediumRes = mediumRes;
        this.highRes = highRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Thumb)) {
            return false;
        }

        Thumb thumb = (Thumb) obj;
        // True only when all three strings match by value; an argument of another type or null
        // gives false.
        return highRes.equals(thumb.highRes)
                && mediumRes.equals(thumb.mediumRes)
                && lowRes.equals(thumb.lowRes);
    }
}

/*
 * Stores low, medium and high resolution strings for the medium image size, filled by Gson from
 * snake_case keys and carried across Android components as a Parcelable. Only mediumRes has a
 * getter; writeToParcel and the private Parcel constructor keep the three strings in the same
 * order, which is what lets CREATOR rebuild an equal object.
 */
package com.welbevia.welbevia.ucshared.models.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Medium implements Parcelable {
    @SerializedName("low_res")
    private String lowRes;
    @SerializedName("medium_res")
    private String mediumRes;
    @SerializedName("high_res")
    private String highRes;

    public String getMediumRes() {
        return mediumRes;
    }
    // Parcelling things to construct model.
    private Medium(Parcel parcel) {
        // Must read in the order writeToParcel writes; a new field has to be added at the same
        // position in both methods.
        lowRes = parcel.readString();
        mediumRes = parcel.readString();
        highRes = parcel.readString();
    }
    public static final Creator<Medium> CREATOR = new Creator<Medium>() {
        @Override
        public Medium createFromParcel(Parcel parcel) {
            return new Medium(parcel);
        }

        @Override
        public Medium[] newArray(int i) {
            return new Medium[i];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(lowRes);
        parcel.writeString(mediumRes);
        parcel.writeString(highRes);
    }

    public Medium(String lowRes, String mediumRes, String highRes) {
        this.lowRes = lowRes;
        this.mediumRes = mediumRes;
        this.highRes = highRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Medium)) {
            return false;
        }

        Medium medium = (Medium) obj;
        return highRes.equals(medium.highRes)
                && mediumRes.equals(medium.mediumRes)
                && lowRes.equals(medium.lowRes);
    }
}

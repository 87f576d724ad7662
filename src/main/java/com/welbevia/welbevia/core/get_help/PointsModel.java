/*
 * Holds a double array, a place id and a description. Gson fills them from the point, place_id and
 * description keys, and Parcel carries them between Android components.
 */
package com.welbevia.welbevia.core.get_help;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

 public class PointsModel implements Parcelable {
    @Expose
    @SerializedName("point")
    private double[] points;

    @SerializedName("place_id")
    private String placeId;

    @SerializedName("description")
    private String description;

    /**
     * Reads in the exact order writeToParcel writes: the array, then placeId, then description. An
     * array written as null comes back null.
     */
    public PointsModel(Parcel parcel) {
        points = parcel.createDoubleArray();
        placeId = parcel.readString();
        description = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDoubleArray(points);
        parcel.writeString(placeId);
        parcel.writeString(description);
    }

    public static final Creator<PointsModel> CREATOR = new Creator<PointsModel>() {
        @Override
        public PointsModel createFromParcel(Parcel in) {
            return new PointsModel(in);
        }

        @Override
        public PointsModel[] newArray(int size) {
            return new PointsModel[size];
        }
    };
}

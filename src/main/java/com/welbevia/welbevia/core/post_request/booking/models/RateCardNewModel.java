/*
 * A rate card section, made of a heading and the RateCardItemModel rows Gson reads from the JSON
 * data key, carried through a Parcel.
 */
package com.welbevia.welbevia.core.post_request.booking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RateCardNewModel implements Parcelable {

    @SerializedName("heading")
    private String heading;

    @SerializedName("data")
    private ArrayList<RateCardItemModel> items;

    public RateCardNewModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.heading);
        // writeList stores each element together with its class name, unlike writeTypedList, so
        // the reader needs a class loader that can find RateCardItemModel.
        dest.writeList(this.items);
    }

    public RateCardNewModel(Parcel in) {
        this.heading = in.readString();
        // The list must exist before readList because readList appends into a given list. As a
        // result, a list written as null comes back empty, not null.
        this.items = new ArrayList<RateCardItemModel>();
        in.readList(this.items, RateCardItemModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RateCardNewModel> CREATOR = new Creator<RateCardNewModel>() {
        @Override
        public RateCardNewModel createFromParcel(Parcel source) {
            return new RateCardNewModel(source);
        }

        @Override
        public RateCardNewModel[] newArray(int size) {
            return new RateCardNewModel[size];
        }
    };
}

/*
 * One line of a rate card, with cost, id and label all kept as strings from JSON. The Parcelable
 * code writes and reads the three strings in the same order.
 */
package com.welbevia.welbevia.core.post_request.booking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RateCardItemModel implements Parcelable {

    @SerializedName("cost")
    private String cost;

    @SerializedName("id")
    private String itemId;

    @SerializedName("label")
    private String label;

    public RateCardItemModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order cost, itemId, label must match the Parcel constructor, because a Parcel is
        // read by position and not by name.
        dest.writeString(this.cost);
        dest.writeString(this.itemId);
        dest.writeString(this.label);
    }

    public RateCardItemModel(Parcel in) {
        this.cost = in.readString();
        this.itemId = in.readString();
        this.label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, including the rows inside
     * RateCardNewModel's list.
     */
    public static final Creator<RateCardItemModel> CREATOR = new Creator<RateCardItemModel>() {
        @Override
        public RateCardItemModel createFromParcel(Parcel source) {
            return new RateCardItemModel(source);
        }

        @Override
        public RateCardItemModel[] newArray(int size) {
            return new RateCardItemModel[size];
        }
    };
}

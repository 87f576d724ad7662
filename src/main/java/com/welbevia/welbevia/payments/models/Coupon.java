/*
 * Three coupon display flags parsed from JSON, each parcelled as one byte: whether a coupon is
 * allowed, whether it sits on top, and whether it shows expanded.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Coupon implements Parcelable {

    @SerializedName("is_allowed")
    private boolean allowed;

    @SerializedName("on_top")
    private boolean onTop;

    @SerializedName("show_expanded")
    private boolean showExpanded;

    public Coupon() {
    }

    public Coupon(Parcel in) {
        // The flags are read in the order they are written: allowed, onTop, showExpanded. All
        // three are bytes, so reordering one side would not fail; it would silently swap flag
        // values.
        allowed = in.readByte() != 0;
        onTop = in.readByte() != 0;
        showExpanded = in.readByte() != 0;
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };


    public boolean getAllowed() {
        return allowed;
    }

    public boolean getOnTop() {
        return onTop;
    }

    public boolean getShowExpanded() {
        return showExpanded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (allowed ? 1 : 0));
        dest.writeByte((byte) (onTop ? 1 : 0));
        dest.writeByte((byte) (showExpanded ? 1 : 0));
    }
}

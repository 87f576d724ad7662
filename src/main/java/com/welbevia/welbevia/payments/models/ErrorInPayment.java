/*
 * A payment error message with a list of option strings, parsed from the "message" and "options"
 * keys. It is parcelled as a string followed by a string list.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ErrorInPayment implements Parcelable {

    @SerializedName("message")
    private String message;

    @SerializedName("options")
    private ArrayList<String> options;

    public ErrorInPayment() {
    }

    public ErrorInPayment(Parcel in) {
        message = in.readString();
        // Pairs with writeStringList. An absent options list stays null through the round trip,
        // rather than becoming empty.
        options = in.createStringArrayList();
    }

    public static final Creator<ErrorInPayment> CREATOR = new Creator<ErrorInPayment>() {
        @Override
        public ErrorInPayment createFromParcel(Parcel in) {
            return new ErrorInPayment(in);
        }

        @Override
        public ErrorInPayment[] newArray(int size) {
            return new ErrorInPayment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeStringList(options);
    }
}

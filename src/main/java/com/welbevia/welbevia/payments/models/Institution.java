/*
 * An institution's list of BIN strings, parsed from the "bins" key and parcelled as a single
 * string list.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Institution implements Parcelable {

    @SerializedName("bins")
    private ArrayList<String> bins;

    public Institution() {
    }

    public Institution(Parcel in) {
        // Mirrors writeStringList: a null bins list is written as a marker and read back as null.
        bins = in.createStringArrayList();
    }

    public static final Creator<Institution> CREATOR = new Creator<Institution>() {
        @Override
        public Institution createFromParcel(Parcel in) {
            return new Institution(in);
        }

        @Override
        public Institution[] newArray(int size) {
            return new Institution[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(bins);
    }
}

/*
 * A mismatch prompt made of a TitleAndDesc heading and a list of key/value MismatchOption choices,
 * parsed from the "title" and "options" keys. The title is parcelled as a nested Parcelable and
 * the options as a typed list, in that order.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Mismatch implements Parcelable {

    @SerializedName("title")
    private TitleAndDesc title;

    @SerializedName("options")
    private ArrayList<MismatchOption> options;

    public Mismatch() {
    }

    public Mismatch(Parcel in) {
        title = in.readParcelable(TitleAndDesc.class.getClassLoader());
        // createTypedArrayList uses MismatchOption.CREATOR directly, so elements are rebuilt
        // without stored class names. The list is null if null was written.
        options = in.createTypedArrayList(MismatchOption.CREATOR);
    }

    public static final Creator<Mismatch> CREATOR = new Creator<Mismatch>() {
        @Override
        public Mismatch createFromParcel(Parcel in) {
            return new Mismatch(in);
        }

        @Override
        public Mismatch[] newArray(int size) {
            return new Mismatch[size];
        }
    };

    public ArrayList<MismatchOption> getOptions() {
        return options;
    }

    public TitleAndDesc getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(title, flags);
        dest.writeTypedList(options);
    }
}

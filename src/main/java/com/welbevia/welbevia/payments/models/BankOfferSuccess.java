/*
 * Holds the title and description of a bank offer's success message, each a TitleAndDesc that Gson
 * parses from the "title" and "description" keys. Both are written as nested Parcelables, title
 * first, and read back in that order.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BankOfferSuccess implements Parcelable {

    @SerializedName("title")
    private TitleAndDesc title;

    @SerializedName("description")
    private TitleAndDesc description;

    public BankOfferSuccess() {
    }

    public BankOfferSuccess(Parcel in) {
        // Both fields have the type TitleAndDesc, so only their position tells them apart.
        // Swapping these two reads without swapping the writes would exchange the title and the
        // description.
        title = in.readParcelable(TitleAndDesc.class.getClassLoader());
        description = in.readParcelable(TitleAndDesc.class.getClassLoader());
    }

    public static final Creator<BankOfferSuccess> CREATOR = new Creator<BankOfferSuccess>() {
        @Override
        public BankOfferSuccess createFromParcel(Parcel in) {
            return new BankOfferSuccess(in);
        }

        @Override
        public BankOfferSuccess[] newArray(int size) {
            return new BankOfferSuccess[size];
        }
    };

    public TitleAndDesc getDescription() {
        return description;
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
        dest.writeParcelable(description, flags);
    }
}

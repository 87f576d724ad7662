/*
 * Holds a title and a description, each a TitleAndDesc, read by Gson from "title" and
 * "description". The object is passed through a Parcel. Both nested objects go through
 * writeParcelable and are read back with the TitleAndDesc class loader, title first and
 * description second. There are no getters.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchOfferCommunicationSuccess implements Parcelable {

    @SerializedName("title")
    private TitleAndDesc title;

    @SerializedName("description")
    private TitleAndDesc description;

    public SearchOfferCommunicationSuccess(Parcel in) {
        title = in.readParcelable(TitleAndDesc.class.getClassLoader());
        description = in.readParcelable(TitleAndDesc.class.getClassLoader());
    }

    /**
     * The write order, title then description, must match the constructor's read order. Both items
     * have the same type, so a swap would not cause a read error; the two values would just be
     * exchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(title, flags);
        dest.writeParcelable(description, flags);
    }

    public static final Creator<SearchOfferCommunicationSuccess> CREATOR = new Creator<SearchOfferCommunicationSuccess>() {
        @Override
        public SearchOfferCommunicationSuccess createFromParcel(Parcel in) {
            return new SearchOfferCommunicationSuccess(in);
        }

        @Override
        public SearchOfferCommunicationSuccess[] newArray(int size) {
            return new SearchOfferCommunicationSuccess[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

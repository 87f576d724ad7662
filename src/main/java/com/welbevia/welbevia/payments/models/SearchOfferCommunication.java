/*
 * Wraps a single SearchOfferCommunicationSuccess that Gson reads from the "success" key. The
 * object is passed between components as a Parcelable through one writeParcelable and
 * readParcelable pair. Nothing reads the field back; there is no getter.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchOfferCommunication implements Parcelable {

    @SerializedName("success")
    private SearchOfferCommunicationSuccess success;

    public SearchOfferCommunication(Parcel in) {
        success = in.readParcelable(SearchOfferCommunication.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested object's class name with its data, and a null value is
        // written as a null marker.
        dest.writeParcelable(success, flags);
    }

    public static final Creator<SearchOfferCommunication> CREATOR = new Creator<SearchOfferCommunication>() {
        @Override
        public SearchOfferCommunication createFromParcel(Parcel in) {
            return new SearchOfferCommunication(in);
        }

        @Override
        public SearchOfferCommunication[] newArray(int size) {
            return new SearchOfferCommunication[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

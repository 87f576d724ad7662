/*
 * Holds a BIN and the id and code of the offer found for it, filled from JSON by the
 * SerializedName keys and carried between screens as a Parcelable with read-only getters.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The offer the backend found for a card's BIN: the BIN, the offer's id and its code, sent back
 * with the card.
 */
public class SearchOfferSummary implements Parcelable {

    @SerializedName("bin")
    private String bin;

    @SerializedName("offer_id")
    private String offerId;

    @SerializedName("offer_code")
    private String offerCode;

    public SearchOfferSummary() {
    }

    /**
     * The order here, bin then offerId then offerCode, must match writeToParcel, since a Parcel is
     * read back by position and not by name.
     */
    public SearchOfferSummary(Parcel in) {
        bin = in.readString();
        offerId = in.readString();
        offerCode = in.readString();
    }

    public static final Creator<SearchOfferSummary> CREATOR = new Creator<SearchOfferSummary>() {
        @Override
        public SearchOfferSummary createFromParcel(Parcel in) {
            return new SearchOfferSummary(in);
        }

        @Override
        public SearchOfferSummary[] newArray(int size) {
            return new SearchOfferSummary[size];
        }
    };

    public String getBin() {
        return bin;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferCode() {
        return offerCode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bin);
        dest.writeString(offerId);
        dest.writeString(offerCode);
    }
}

/*
 * A request-state header with a main text and a subtext, filled by Gson and passed through a
 * Parcel as two strings in a fixed order.
 */
package com.welbevia.welbevia.core.post_request.booking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequestStateHeader implements Parcelable{

    @SerializedName("text")
    private String headerText;

    @SerializedName("sub_text")
    private String subText;

    public String getHeaderText() {
        return headerText;
    }

    public RequestStateHeader() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads headerText and then subText, so this write order must not change.
        dest.writeString(headerText);
        dest.writeString(subText);
    }

    /**
     * readString gives back null for a string that was written as null, so either text may be null
     * after unparceling.
     */
    public RequestStateHeader(Parcel in) {
        this.headerText = in.readString();
        this.subText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestStateHeader> CREATOR = new Creator<RequestStateHeader>() {
        @Override
        public RequestStateHeader createFromParcel(Parcel source) {
            return new RequestStateHeader(source);
        }

        @Override
        public RequestStateHeader[] newArray(int size) {
            return new RequestStateHeader[size];
        }
    };
}

/*
 * A client auth token and its expiry, parsed by Gson from "client_auth_token" and
 * "client_auth_token_expiry". They are parcelled as two strings, expiry first. The expiry is kept
 * as the raw string from JSON, and nothing here interprets it.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DortarixToken implements Parcelable {

    @SerializedName("client_auth_token_expiry")
    private String clientAuthTokenExpiry;

    @SerializedName("client_auth_token")
    private String clientAuthToken;

    public DortarixToken(Parcel in) {
        // The expiry is read before the token because writeToParcel writes it first. Both are
        // strings, so a swapped order would exchange them without any error.
        clientAuthTokenExpiry = in.readString();
        clientAuthToken = in.readString();
    }

    public static final Creator<DortarixToken> CREATOR = new Creator<DortarixToken>() {
        @Override
        public DortarixToken createFromParcel(Parcel in) {
            return new DortarixToken(in);
        }

        @Override
        public DortarixToken[] newArray(int size) {
            return new DortarixToken[size];
        }
    };

    public String getClientAuthToken() {
        return clientAuthToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientAuthTokenExpiry);
        dest.writeString(clientAuthToken);
    }
}

package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Holds a client auth token, a title and the list of payment modes that Gson reads from the
 * response. It is passed through a Parcel in that order. The modes list uses the generic writeList
 * and readList pair instead of the typed calls used in Modes.
 */
public class PaymentOptions implements Parcelable {
    @SerializedName("client_auth_token")
    private String clientAuthToken;

    @SerializedName("title")
    private String title;

    @SerializedName("modes")
    private ArrayList<Modes> modes;

    public PaymentOptions() {
    }

    public String getClientAuthToken() {
        return clientAuthToken;
    }

    public ArrayList<Modes> getModes() {
        return modes;
    }

    public String getTitle() {
        return title;
    }


    public static final Creator<PaymentOptions> CREATOR = new Creator<PaymentOptions>() {
        @Override
        public PaymentOptions createFromParcel(Parcel in) {
            return new PaymentOptions(in);
        }

        @Override
        public PaymentOptions[] newArray(int size) {
            return new PaymentOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientAuthToken);
        dest.writeString(title);
        // writeList writes the element count and then each Modes with its class name. A null list
        // is written as a count of -1.
        dest.writeList(modes);
    }

    public PaymentOptions(Parcel in) {
        clientAuthToken = in.readString();
        title = in.readString();
        // The list is created here before readList fills it. Because readList adds nothing when
        // the count is -1 or 0, a null modes list that is written and read back becomes an empty
        // list, not null.
        modes = new ArrayList<Modes>();
        in.readList(modes, Modes.class.getClassLoader());
    }
}

/*
 * A group of bank offers under an icon and a title, with a list of Offers and a show_expanded
 * flag; Gson reads it from JSON and it is parcelled field by field. The offers list goes through
 * writeTypedList and createTypedArrayList with Offers.CREATOR, which store no class names, so each
 * element is rebuilt as an Offers.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BankOffers implements Parcelable {

    /**
     * Maps the JSON "icon" key. The capitalised field name has no effect on parsing, because
     * SerializedName sets the key.
     */
    @SerializedName("icon")
    private String Icon;

    @SerializedName("title")
    private String title;

    @SerializedName("offers")
    private ArrayList<Offers> offers;

    @SerializedName("show_expanded")
    private boolean showExpanded;

    public BankOffers() {
    }

    public BankOffers(Parcel in) {
        Icon = in.readString();
        title = in.readString();
        // A null offers list is written as a marker and comes back as null, not as an empty list.
        offers = in.createTypedArrayList(Offers.CREATOR);
        // writeToParcel writes only 1 or 0, and any nonzero byte reads back as true.
        showExpanded = in.readByte() != 0;
    }

    public static final Creator<BankOffers> CREATOR = new Creator<BankOffers>() {
        @Override
        public BankOffers createFromParcel(Parcel in) {
            return new BankOffers(in);
        }

        @Override
        public BankOffers[] newArray(int size) {
            return new BankOffers[size];
        }
    };

    public ArrayList<Offers> getOffers() {
        return offers;
    }

    public String getTitle() {
        return title;
    }

    public boolean getShowExpanded() {
        return showExpanded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Icon);
        dest.writeString(title);
        dest.writeTypedList(offers);
        dest.writeByte((byte) (showExpanded ? 1 : 0));
    }
}

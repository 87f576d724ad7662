/*
 * Maps a JSON section with a heading, an id, an importance value and a list of Content items, and
 * parcels them in a fixed order. The Parcel constructor reads heading, id, isImportant and then
 * the content list, mirroring writeToParcel. Each Content element is handled by Content.CREATOR.
 */
package com.welbevia.welbevia.core.nb_flow.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestDetails implements Parcelable {
    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("_id")
    private String id;

    /**
     * Held as a String rather than a boolean, so it parcels as text with writeString.
     */
    @Expose
    @SerializedName("is_important")
    private String isImportant;

    @Expose
    @SerializedName("content")
    private ArrayList<Content> content;

    public RequestDetails(Parcel in) {

        this.heading = in.readString();
        this.id = in.readString();
        this.isImportant = in.readString();
        // The list must be read after the three strings because writeToParcel writes it last.
        this.content = in.createTypedArrayList(Content.CREATOR);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.heading);
        dest.writeString(this.id);
        dest.writeString(this.isImportant);
        // A null content list is written as length -1 and read back as null.
        dest.writeTypedList(this.content);
    }

    public static final Creator<RequestDetails> CREATOR = new Creator<RequestDetails>() {
        @Override
        public RequestDetails createFromParcel(Parcel source) {
            return new RequestDetails(source);
        }

        @Override
        public RequestDetails[] newArray(final int size) {
            return new RequestDetails[size];
        }
    };
}

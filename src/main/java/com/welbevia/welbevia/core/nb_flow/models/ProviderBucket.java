/*
 * Groups a list of ProviderResponse items with a title, a text, alternate texts and a CTA flag;
 * Gson fills them and Parcel carries them. Buckets sort by orderIndex through compareTo, so
 * sorting a list of them gives ascending orderIndex.
 */
package com.welbevia.welbevia.core.nb_flow.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProviderBucket implements Parcelable, Comparable<ProviderBucket> {

    /**
     * The default "none" stays when Gson builds the object through the no-arg constructor and the
     * type key is absent. The Parcel constructor replaces it with whatever was written, including
     * null.
     */
    @Expose
    @SerializedName("type")
    private String type = "none";

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("text")
    private String text;

    @Override
    public int compareTo(@NonNull ProviderBucket o) {
        // The sign of the difference decides the order: orderIndex 1 against 3 returns -2, so the
        // first bucket sorts earlier, and equal indices return 0.
        return orderIndex - o.getOrderIndex();
    }

    @SerializedName("order_index")
    private int orderIndex;

    public int getOrderIndex() {
        return orderIndex;
    }


    @Expose
    @SerializedName("provider_list")
    private ArrayList<ProviderResponse> providerList;

    @Expose
    @SerializedName("alt_types")
    private String altTypes;

    @Expose
    @SerializedName("alt_title")
    private String altTitle;

    @Expose
    @SerializedName("alt_text")
    private String altText;

    @Expose
    @SerializedName("cta_text")
    private String ctaText;

    @Expose
    @SerializedName("bucket_cta_show")
    private boolean bucketCtaShow;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeInt(this.orderIndex);
        // Written as a typed list so the Parcel constructor can rebuild it with
        // ProviderResponse.CREATOR; the write and the read must stay at the same position in the
        // sequence.
        dest.writeTypedList(this.providerList);
        dest.writeString(this.altTypes);
        dest.writeString(this.altTitle);
        dest.writeString(this.altText);
        dest.writeString(this.ctaText);
        dest.writeByte((byte) (bucketCtaShow ? 1 : 0));
    }

    public ProviderBucket() {

    }

    public ProviderBucket(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.orderIndex = in.readInt();
        this.providerList = in.createTypedArrayList(ProviderResponse.CREATOR);
        this.altTypes = in.readString();
        this.altTitle = in.readString();
        this.altText = in.readString();
        this.ctaText = in.readString();
        this.bucketCtaShow = in.readByte() != 0;
    }

    public static final Creator<ProviderBucket> CREATOR = new Creator<ProviderBucket>() {
        @Override
        public ProviderBucket createFromParcel(Parcel source) {
            return new ProviderBucket(source);
        }

        @Override
        public ProviderBucket[] newArray(int size) {
            return new ProviderBucket[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

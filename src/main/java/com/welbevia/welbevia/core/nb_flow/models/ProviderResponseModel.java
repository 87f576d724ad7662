/*
 * Carries a provider's contact, location and status details as public fields and passes them
 * between Android components as a Parcelable. The Parcel constructor reads back exactly the
 * sequence writeToParcel writes: booleans as bytes, distance as a double and the creation date
 * through Java serialization. Sorting looks only at the featured flag of the object passed in.
 */
package com.welbevia.welbevia.core.nb_flow.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Date;

public class ProviderResponseModel implements Parcelable, Comparable<ProviderResponseModel> {
    public int count;
    public String providerName;

    public String phone = null;
    public String address;
    public String city;
    public String state;
    public String country;
    public String zipCode;
    public String email;
    public String website;
    public String description;
    /**
     * Starts as an empty string rather than null, but the Parcel constructor replaces it with
     * whatever was written, null included.
     */
    public String title = "";
    public String subtitle;
    public boolean isVerifiedFlag;
    public boolean featured;
    public double distance;
    public boolean isActive;
    public boolean isHired;
    public boolean isChatEnabled;
    public boolean isReviewed;
    public boolean isRejected;
    public boolean isNew;
    public Date createdDate;
    public int ratingCount;
    public float rating;
    /**
     * New instances start selected, and the flag travels in the parcel, so a restored copy keeps
     * the written value.
     */
    public boolean isSelected = true;

    @Override
    public int compareTo(@NonNull ProviderResponseModel providerSearchModel) {
        // Returns 1 whenever the argument is featured and -1 otherwise, never 0, and ignores this
        // object's own flag. A featured A compared with an unfeatured B gives -1, and B compared
        // with A gives 1.
        if (providerSearchModel.isFeatured())
            return 1;
        else
            return -1;
    }

    public boolean isFeatured() {
        return featured;
    }

    public ProviderResponseModel() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, so any change to one method needs the
     * same change in the other.
     */
    public ProviderResponseModel(Parcel in) {
        this.count = in.readInt();
        this.providerName = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.country = in.readString();
        this.zipCode = in.readString();
        this.email = in.readString();
        this.website = in.readString();
        this.description = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.isVerifiedFlag = in.readByte() != 0;
        this.featured = in.readByte() != 0;
        this.distance = in.readDouble();
        this.isActive = in.readByte() != 0;
        this.isHired = in.readByte() != 0;
        this.isChatEnabled = in.readByte() != 0;
        this.isReviewed = in.readByte() != 0;
        this.isRejected = in.readByte() != 0;
        this.isNew = in.readByte() != 0;
        // The date travels through writeSerializable, so a null date is read back as null.
        this.createdDate = (Date) in.readSerializable();
        this.ratingCount = in.readInt();
        this.rating = in.readFloat();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.providerName);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.country);
        dest.writeString(this.zipCode);
        dest.writeString(this.email);
        dest.writeString(this.website);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        // Each boolean becomes one byte, 1 or 0, which the constructor reads back as true for any
        // non-zero value.
        dest.writeByte((byte) (this.isVerifiedFlag ? 1 : 0));
        dest.writeByte((byte) (this.featured ? 1 : 0));
        dest.writeDouble(this.distance);
        dest.writeByte((byte) (this.isActive ? 1 : 0));
        dest.writeByte((byte) (this.isHired ? 1 : 0));
        dest.writeByte((byte) (this.isChatEnabled ? 1 : 0));
        dest.writeByte((byte) (this.isReviewed ? 1 : 0));
        dest.writeByte((byte) (this.isRejected ? 1 : 0));
        dest.writeByte((byte) (this.isNew ? 1 : 0));
        dest.writeSerializable(this.createdDate);
        dest.writeInt(this.ratingCount);
        dest.writeFloat(this.rating);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }


    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<ProviderResponseModel> CREATOR = new Creator<ProviderResponseModel>() {
        @Override
        public ProviderResponseModel createFromParcel(Parcel source) {
            return new ProviderResponseModel(source);
        }

        @Override
        public ProviderResponseModel[] newArray(final int size) {
            return new ProviderResponseModel[size];
        }
    };
}

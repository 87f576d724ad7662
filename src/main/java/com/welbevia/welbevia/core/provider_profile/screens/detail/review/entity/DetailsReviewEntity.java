/*
 * Holds one review shown on the detail screen: id, customer name, date string, optional note and a
 * nested Reviews object, all made Parcelable. The four strings are written first and the Reviews
 * object last, and the Parcel constructor reads them back in that same order. CREATOR hands a
 * Parcel to that constructor when Android restores the entity.
 */
package com.welbevia.welbevia.core.provider_profile.screens.detail.review.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.provider_profile.entity.Reviews;

public class DetailsReviewEntity implements Parcelable {

    @NonNull
    public String id;
    @NonNull
    public String customerName;
    @NonNull
    public String date;
    @Nullable
    public String note;
    @NonNull
    public Reviews reviews;

    @NonNull
    public String getDate() {
        return this.date;
    }

    @Nullable
    public String getNote() {
        return this.note;
    }

    @NonNull
    public String getId() {
        return this.id;
    }

    @NonNull
    public String getCustomerName() {
        return this.customerName;
    }

    @NonNull
    public Reviews getReviews() {
        return this.reviews;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The string order here (id, customerName, date, note) and the nested Reviews written last
     * must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.customerName);
        dest.writeString(this.date);
        dest.writeString(this.note);
        // writeParcelable records the Reviews class name before its data, so the reader can find
        // the right CREATOR; the outer flags are passed on unchanged.
        dest.writeParcelable(this.reviews, flags);
    }

    public DetailsReviewEntity(@NonNull String id, @NonNull String customerName,
                               @NonNull String date, @Nullable String note, @NonNull Reviews reviews) {
        this.id = id;
        this.customerName = customerName;
        this.date = date;
        this.note = note;
        this.reviews = reviews;
    }

    /**
     * Reads the strings in the same order they were written, so a null note comes back as null.
     */
    public DetailsReviewEntity(Parcel in) {
        this.id = in.readString();
        this.customerName = in.readString();
        this.date = in.readString();
        this.note = in.readString();
        // Reviews' own class loader is passed so the class named in the parcel can be resolved
        // when the Parcel is read outside the app's default loader.
        this.reviews = in.readParcelable(Reviews.class.getClassLoader());
    }

    /**
     * Android looks this field up by the name CREATOR to turn a Parcel back into an entity.
     */
    public static final Parcelable.Creator<DetailsReviewEntity> CREATOR = new Parcelable.Creator<DetailsReviewEntity>() {
        @Override
        public DetailsReviewEntity createFromParcel(Parcel source) {
            return new DetailsReviewEntity(source);
        }

        @Override
        public DetailsReviewEntity[] newArray(int size) {
            return new DetailsReviewEntity[size];
        }
    };
}

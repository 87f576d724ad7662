/*
 * The Reviews section of a provider profile: headings, counts, an overall rating, a split by
 * rating, the loaded reviews and a next flag. Gson fills it from JSON, and it is passed as a
 * Parcelable with twelve fields written and read in matching order. addReviews grows the reviews
 * list in place, so later pages build up on the same object. Anyone holding the list from
 * getReviews sees the added reviews.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Reviews implements Parcelable {

    @SerializedName("title")
    private String title = "Reviews";

    @SerializedName("tab_title")
    private String tabTitle = "Reviews";

    @SerializedName("desc")
    private String desc;

    @SerializedName("testimonial_title")
    private String testimonialTitle = "Testimonials";

    @SerializedName("testimonial_count")
    private int testimonialCount;

    @SerializedName("review_count")
    private int reviewCount;

    /**
     * The overall rating is kept as Number so callers choose the conversion. It is parcelled
     * through Java serialization.
     */
    @SerializedName("ratings")
    private Number ratings;

    @SerializedName("rating_count")
    private int ratingCount;

    @SerializedName("rating_split")
    private List<RatingSplit> ratingSplit = null;

    @SerializedName("reviews")
    private List<Review> reviews = null;

    @SerializedName("max_overview_count")
    private int maxOverviewCount;

    @SerializedName("next")
    private boolean next;

    /**
     * Appends to the current list in place, without copying, so the list must already be non-null.
     * Only the list changes; next, reviewCount and the other counts keep their values.
     */
    public void addReviews(@NonNull List<Review> reviews) {
        this.reviews.addAll(reviews);
    }

    public String getDesc() {
        return desc;
    }

    public int getMaxOverviewCount() {
        return maxOverviewCount;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public List<RatingSplit> getRatingSplit() {
        return ratingSplit;
    }

    public Number getRatings() {
        return ratings;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it and through addReviews
     * are shared.
     */
    public List<Review> getReviews() {
        return this.reviews;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public String getTestimonialTitle() {
        return testimonialTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNext() {
        return next;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maxOverviewCount);
        dest.writeString(this.title);
        dest.writeString(this.tabTitle);
        dest.writeString(this.desc);
        dest.writeString(this.testimonialTitle);
        dest.writeInt(this.testimonialCount);
        dest.writeInt(this.reviewCount);
        // Number is Serializable, so the rating is written through Java serialization, and the
        // constructor casts it back to Number. A null rating stays null.
        dest.writeSerializable(this.ratings);
        dest.writeInt(this.ratingCount);
        dest.writeTypedList(this.ratingSplit);
        dest.writeTypedList(this.reviews);

        // next is one byte, 1 or 0. The constructor treats any non-zero byte as true.
        dest.writeByte(this.next ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the twelve fields in writeToParcel's order. A list written as null comes back null
     * here, which addReviews cannot then append to.
     */
    public Reviews(Parcel in) {
        this.maxOverviewCount = in.readInt();
        this.title = in.readString();
        this.tabTitle = in.readString();
        this.desc = in.readString();
        this.testimonialTitle = in.readString();
        this.testimonialCount = in.readInt();
        this.reviewCount = in.readInt();
        this.ratings = (Number) in.readSerializable();
        this.ratingCount = in.readInt();
        this.ratingSplit = in.createTypedArrayList(RatingSplit.CREATOR);
        this.reviews = in.createTypedArrayList(Review.CREATOR);
        this.next = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Reviews> CREATOR = new Parcelable.Creator<Reviews>() {
        @Override
        public Reviews createFromParcel(Parcel source) {
            return new Reviews(source);
        }

        @Override
        public Reviews[] newArray(int size) {
            return new Reviews[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

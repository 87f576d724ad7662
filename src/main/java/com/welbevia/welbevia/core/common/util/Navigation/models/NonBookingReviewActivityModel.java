/*
 * Carries a review's details between components as a Parcelable: headline, photo, tags, booking
 * id, provider, customer and service names, date, title, comment, rating, anonymous and verified
 * flags, and a source. The only constructor reads from a parcel, and the public fields allow
 * direct assignment afterwards. Both Parcel methods share one field order that differs from the
 * declaration order: headline comes first and providerName fifth.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

import java.util.ArrayList;

public class NonBookingReviewActivityModel implements Parcelable {
    public String providerName;
    public String headline;
    public PhotoEntity photo;
    public ArrayList<String> tags;
    public String bookingId;
    public String customerName;
    public String serviceName;
    public String reviewDate;
    public String reviewTitle;
    public String comment;
    public Number rating;
    public boolean anonymous;
    public boolean verified;
    public String source;

    public NonBookingReviewActivityModel(Parcel in) {
        headline = in.readString();
        photo = in.readParcelable(PhotoEntity.class.getClassLoader());
        // A null tags list written by writeStringList is read back as null, not as an empty list.
        tags = in.createStringArrayList();
        bookingId = in.readString();
        providerName = in.readString();
        customerName = in.readString();
        serviceName = in.readString();
        reviewDate = in.readString();
        reviewTitle = in.readString();
        anonymous = in.readByte() != 0;
        // rating is sent as a Serializable, so it must hold a serializable Number type such as
        // Integer or Double. The cast restores it as a Number, and a null rating comes back null.
        rating = (Number) in.readSerializable();
        comment = in.readString();
        verified = in.readByte() != 0;
        source = in.readString();
    }

    public static final Creator<NonBookingReviewActivityModel> CREATOR = new Creator<NonBookingReviewActivityModel>() {
        @Override
        public NonBookingReviewActivityModel createFromParcel(Parcel in) {
            return new NonBookingReviewActivityModel(in);
        }

        @Override
        public NonBookingReviewActivityModel[] newArray(int size) {
            return new NonBookingReviewActivityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headline);
        dest.writeParcelable(photo, flags);
        dest.writeStringList(tags);
        dest.writeString(bookingId);
        dest.writeString(providerName);
        dest.writeString(customerName);
        dest.writeString(serviceName);
        dest.writeString(reviewDate);
        dest.writeString(reviewTitle);
        dest.writeByte((byte) (anonymous ? 1 : 0));
        dest.writeSerializable(rating);
        dest.writeString(comment);
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeString(source);
    }
}

/*
 * Profile data for the service provider on a booking: identity, picture, name, ratings, review
 * figures, status texts, phone, skills and temperature details. Gson fills it from JSON.
 * writeToParcel and the Parcel constructor copy all fourteen fields in one fixed order, so a new
 * field must go in at the same position on both sides.
 */
package com.welbevia.welbevia.core.post_request.booking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.core.provider_profile.entity.TemperatureDetails;

import java.util.ArrayList;

public class Provider implements Parcelable {

    @SerializedName("provider_id")
    private String providerId;

    @SerializedName("profile_pic")
    private PictureObject profilePic;

    @SerializedName("profile_name")
    private String profileName;

    /**
     * Typed as Number so the JSON value may be whole or fractional. Parcel has no writer for an
     * abstract Number, so the Parcel code stores it with Java serialization.
     */
    @SerializedName("rating")
    private Number rating;

    @SerializedName("hygiene_rating")
    private Number hygieneRating;

    @SerializedName("total_review")
    private String totalReview;

    @SerializedName("status_text")
    private String statusText;

    @SerializedName("status_time")
    private String statusTime;

    @SerializedName("phone")
    private String phone;

    @SerializedName("is_call_disabled")
    private boolean isCallDisabled;

    @SerializedName("pro_skills")
    private ArrayList<ProSkills> proSkills;

    @SerializedName("temperature_details")
    private TemperatureDetails temperatureDetails;

    /**
     * Because this is a primitive, it reads as 0 when the JSON has no review_count.
     */
    @SerializedName("review_count")
    private int reviewCount;

    /**
     * Boxed, so absence in the JSON stays null and is kept apart from false.
     */
    @SerializedName("enabled")
    private Boolean enabled;

    public Provider() {
    }

    public PictureObject getProfilePic() {
        return profilePic;
    }

    public String getProviderId() {
        return providerId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
        dest.writeParcelable(this.profilePic, flags);
        dest.writeString(this.profileName);
        dest.writeSerializable(this.rating);
        dest.writeSerializable(this.hygieneRating);
        dest.writeString(this.totalReview);
        dest.writeString(this.statusText);
        dest.writeString(this.statusTime);
        dest.writeString(this.phone);
        dest.writeByte(this.isCallDisabled ? (byte) 1 : (byte) 0);
        dest.writeTypedList(proSkills);
        dest.writeParcelable(temperatureDetails, flags);
        dest.writeInt(reviewCount);
        // Encodes null as 0, true as 1 and false as 2, so all three states survive the Parcel.
        dest.writeByte((byte) (this.enabled ==  null ? 0 : this.enabled ? 1 : 2));
    }

    public Provider(Parcel in) {
        this.providerId = in.readString();
        this.profilePic = in.readParcelable(PictureObject.class.getClassLoader());
        this.profileName = in.readString();
        this.rating = (Number) in.readSerializable();
        this.hygieneRating = (Number) in.readSerializable();
        this.totalReview = in.readString();
        this.statusText = in.readString();
        this.statusTime = in.readString();
        this.phone = in.readString();
        this.isCallDisabled = in.readByte() != 0;
        // Reads with ProSkills.CREATOR, which matches the writeTypedList call; a list written as
        // null comes back null.
        this.proSkills = in.createTypedArrayList(ProSkills.CREATOR);
        this.temperatureDetails = in.readParcelable(TemperatureDetails.class.getClassLoader());
        this.reviewCount = in.readInt();
        // Each marker byte is checked separately. A byte other than 0, 1 or 2 sets nothing and
        // leaves the field at its default of null.
        byte tmpEnabled = in.readByte();
        if (tmpEnabled == 0) this.enabled = null;
        if (tmpEnabled == 1) this.enabled = true;
        if (tmpEnabled == 2) this.enabled = false;
    }

    public static final Creator<Provider> CREATOR = new Creator<Provider>() {
        @Override
        public Provider createFromParcel(Parcel source) {
            return new Provider(source);
        }

        @Override
        public Provider[] newArray(int size) {
            return new Provider[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

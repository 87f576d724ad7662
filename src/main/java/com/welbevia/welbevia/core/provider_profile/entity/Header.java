/*
 * Top-of-profile summary for a provider: two ratings, counts of references, hires and rebookings,
 * category names, business name, profile photo, address and hygiene rating info. Gson fills it by
 * the JSON keys on the fields. It is passed between components as a Parcelable whose write and
 * read methods list the ten fields in the same order.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

import java.util.List;

public class Header implements Parcelable {

    /**
     * Kept as the abstract Number type, so callers choose the numeric conversion they need, such
     * as intValue or doubleValue.
     */
    @SerializedName("rating")
    private Number rating;

    @SerializedName("hygiene_rating")
    private Number hygieneRating;

    @SerializedName("reference_count")
    private int referenceCount;

    @SerializedName("hired_count")
    private int hiredCount;

    @SerializedName("category_list")
    private List<String> categoryList = null;

    @SerializedName("rebooking_count")
    private int rebookingCount;

    @SerializedName("business_name")
    private String businessName;

    @SerializedName("profile_photo")
    private PhotoEntity profilePhoto;

    @SerializedName("address")
    private UcAddress address;

    @SerializedName("hygiene_rating_info")
    private HygieneRatingInfoModel hygieneRatingInfo;

    public UcAddress getAddress() {
        return address;
    }

    public String getBusinessName() {
        return businessName;
    }

    public List<String> getCategoryList() {
        return categoryList;
    }

    public int getHiredCount() {
        return hiredCount;
    }

    public Number getHygieneRating() {
        return hygieneRating;
    }

    public HygieneRatingInfoModel getHygieneRatingInfo() {
        return hygieneRatingInfo;
    }

    public PhotoEntity getProfilePhoto() {
        return profilePhoto;
    }

    public Number getRating() {
        return rating;
    }

    public int getReferenceCount() {
        return referenceCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Number is Serializable, so both ratings go through Java serialization and the
        // constructor casts them back to Number. A null rating is written and read back as null.
        dest.writeSerializable(this.rating);
        dest.writeSerializable(this.hygieneRating);
        dest.writeInt(this.referenceCount);
        dest.writeInt(this.hiredCount);
        // writeStringList and createStringArrayList keep a null list as null and an empty list as
        // empty.
        dest.writeStringList(this.categoryList);
        dest.writeInt(this.rebookingCount);
        dest.writeString(this.businessName);
        dest.writeParcelable(this.profilePhoto, flags);
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.hygieneRatingInfo,flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: two serialized numbers, two ints, the
     * category list, another int, the business name, then three nested Parcelables, each resolved
     * with its own class loader.
     */
    public Header(Parcel in) {
        this.rating = (Number) in.readSerializable();
        this.hygieneRating = (Number) in.readSerializable();
        this.referenceCount = in.readInt();
        this.hiredCount = in.readInt();
        this.categoryList = in.createStringArrayList();
        this.rebookingCount = in.readInt();
        this.businessName = in.readString();
        this.profilePhoto = in.readParcelable(PhotoEntity.class.getClassLoader());
        this.address = in.readParcelable(UcAddress.class.getClassLoader());
        this.hygieneRatingInfo = in.readParcelable(HygieneRatingInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<Header> CREATOR = new Parcelable.Creator<Header>() {
        @Override
        public Header createFromParcel(Parcel source) {
            return new Header(source);
        }

        @Override
        public Header[] newArray(int size) {
            return new Header[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Describes a provider that can be offered for selection, with rating, name, profile photo and
 * overlay image read from JSON or copied from a rebooking provider. It also carries a local
 * selected flag that is parcelled together with the JSON-backed fields. Every field is written to
 * and read from the parcel in one fixed order.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;

public class PreferredProviderModel implements Parcelable {
    /**
     * Selection state for this provider; reset to false when copied from a rebooking model and
     * carried through the parcel as a single byte.
     */
    public boolean selected = false;

    public String getId() { return providerId; }
    public String getName() { return providerName; }
    /**
     * Yields null when no profile photo is present, otherwise that picture's default URL.
     */
    public String getImageUrl() { return providerPhoto == null ? null : providerPhoto.getDefaultUrl(); }
    public int getRating() { return rating; }
    @SerializedName("rating")
    @Expose
    private int rating;
    @SerializedName("customer_category_key")
    @Expose
    private String categoryKey;

    @SerializedName("customer_category")
    @Expose
    private String category;

    @SerializedName("provider_id")
    @Expose
    private String providerId;

    @SerializedName("provider_name")
    @Expose
    private String providerName;

    @SerializedName("profile_photo")
    @Expose
    private PictureObject providerPhoto;

    @SerializedName("overlay_image")
    @Expose
    private PictureObject overlayImage;

    @SerializedName("is_ucplus_provider")
    private boolean isUcPlusProvider;

    @SerializedName("description")
    private String description;

    /**
     * Copies rating, id, name, profile photo and overlay image, mostly from the rebooking model's
     * metadata, which must be non-null. Category key, category and description stay null and the
     * plus-provider flag stays false.
     */
    public PreferredProviderModel(ReBookingProviderModel providerModel) {
        rating = providerModel.getMetaData().getRating();
        providerId = providerModel.getProviderId();
        providerName = providerModel.getMetaData().getProviderName();
        providerPhoto = providerModel.getMetaData().getProfilePic();
        selected = false;
        overlayImage = providerModel.getMetaData().getOverlayImage();
    }

    /**
     * Read order must match writeToParcel field for field; booleans come back from one byte each,
     * where any nonzero value means true.
     */
    private PreferredProviderModel(Parcel in) {
        rating = in.readInt();
        categoryKey = in.readString();
        category = in.readString();
        providerId = in.readString();
        providerName = in.readString();
        providerPhoto = in.readParcelable(PictureObject.class.getClassLoader());
        selected = in.readByte() != 0;
        overlayImage = in.readParcelable(PictureObject.class.getClassLoader());
        isUcPlusProvider = in.readByte() != 0;
        description = in.readString();
    }

    public static final Creator<PreferredProviderModel> CREATOR = new Creator<PreferredProviderModel>() {
        @Override
        public PreferredProviderModel createFromParcel(Parcel in) {
            return new PreferredProviderModel(in);
        }

        @Override
        public PreferredProviderModel[] newArray(int size) {
            return new PreferredProviderModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rating);
        dest.writeString(categoryKey);
        dest.writeString(category);
        dest.writeString(providerId);
        dest.writeString(providerName);
        dest.writeParcelable(providerPhoto, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeParcelable(overlayImage, flags);
        dest.writeByte(isUcPlusProvider ? (byte) 1 : (byte) 0);
        dest.writeString(description);
    }
}

/*
 * Models a stored photo as a base URL, a storage path and three size descriptors (Thumb, Medium,
 * Large), read by Gson and passed as a Parcelable. Each URL getter joins baseUrl, one resolution
 * string from a size descriptor, the literal ",f_webp" and s3Path, in that order. isValid checks
 * only the two strings, so a URL getter still needs its size object to be present.
 */
package com.welbevia.welbevia.ucshared.models.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoEntity implements Parcelable {

    @SerializedName("s3_path")
    private String s3Path;
    @SerializedName("base_url")
    private String baseUrl;
    @SerializedName("thumb")
    private Thumb thumb;
    @SerializedName("medium")
    private Medium medium;
    @SerializedName("large")
    private Large large;

    /**
     * Starts with empty strings, so isValid returns false and equals has non-null strings to
     * compare; thumb, medium and large stay null.
     */
    public PhotoEntity() {
        this.s3Path = "";
        this.baseUrl = "";
    }

    public PhotoEntity(String s3Path, String baseUrl, Thumb thumb, Medium medium, Large large) {
        this.s3Path = s3Path;
        this.baseUrl = baseUrl;
        this.thumb = thumb;
        this.medium = medium;
        this.large = large;
    }
    // Parcelling things to construct model.
    private PhotoEntity(Parcel parcel) {
        this.s3Path = parcel.readString();
        this.baseUrl = parcel.readString();
        // Each nested object is read with its own class loader so the Parcel can find its CREATOR;
        // the order must match writeToParcel.
        this.thumb = parcel.readParcelable(Thumb.class.getClassLoader());
        this.medium = parcel.readParcelable(Medium.class.getClassLoader());
        this.large = parcel.readParcelable(Large.class.getClassLoader());
    }

    public static final Creator<PhotoEntity> CREATOR = new Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel parcel) {
            return new PhotoEntity(parcel);
        }

        @Override
        public PhotoEntity[] newArray(int i) {
            return new PhotoEntity[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(s3Path);
        parcel.writeString(baseUrl);
        // A null size object is written as a null marker and comes back as null when the parcel is
        // read.
        parcel.writeParcelable(thumb, i);
        parcel.writeParcelable(medium, i);
        parcel.writeParcelable(large, i);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getLargeUrl() {
        // For baseUrl "b/", a medium resolution "m" and s3Path "/p" this yields "b/m,f_webp/p"; it
        // throws NullPointerException when large is null, as after the no-arg constructor.
        return baseUrl + large.getMediumRes() + ",f_webp" + s3Path;
    }

    public String getMediumUrl() {
        return baseUrl + medium.getMediumRes() + ",f_webp" + s3Path;
    }

    public String getS3Path() {
        return s3Path;
    }

    public String getThumbUrl() {
        // Uses the thumbnail's low resolution string, whereas getThumbMediumUrl takes its medium
        // one.
        return baseUrl + thumb.getLowRes() + ",f_webp" + s3Path;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PhotoEntity)) {
            return false;
        }

        PhotoEntity photo = (PhotoEntity) obj;
        return s3Path.equals(photo.s3Path)
                && baseUrl.equals(photo.baseUrl)
                && thumb == photo.thumb
                && medium == photo.medium
                && large == photo.large;
    }

    public String getThumbMediumUrl() {
        return baseUrl + thumb.getMediumRes() + ",f_webp" + s3Path;
    }

    public String getLargeMediumPath() {
        return large.getMediumRes();
    }

    public boolean isValid() {
        if ((s3Path != null && s3Path.length() > 0) && (baseUrl != null && baseUrl.length() > 0))
            return true;
        else return false;
    }

    public String getThumbMediumRes() {
        return thumb.getMediumRes();
    }

    public String getMediumResPath() {
        return medium.getMediumRes();
    }
}

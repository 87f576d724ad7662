/*
 * One photo in an album: an id, a PhotoEntity holding the image, and a share URL. Gson fills it
 * from JSON, and it is carried as a Parcelable. It is written as string, nested Parcelable and
 * string, and the Parcel constructor reads them back in that order through CREATOR.
 */
package com.welbevia.welbevia.core.provider_profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

public class AlbumPhoto implements Parcelable {
    public static final Creator<AlbumPhoto> CREATOR = new Creator<AlbumPhoto>() {
        @Override
        public AlbumPhoto createFromParcel(Parcel source) {
            return new AlbumPhoto(source);
        }

        @Override
        public AlbumPhoto[] newArray(int size) {
            return new AlbumPhoto[size];
        }
    };
    @SerializedName("photo_uuid")
    private String photoUuid;
    @SerializedName("image_object")
    private PhotoEntity imageObject;
    @SerializedName("share_url")
    private String shareUrl;

    public PhotoEntity getImageObject() {
        return imageObject;
    }

    public String getPhotoUuid() {
        return photoUuid;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photoUuid);
        // The caller's flags are passed on to the PhotoEntity write.
        dest.writeParcelable(this.imageObject, flags);
        dest.writeString(this.shareUrl);
    }

    public AlbumPhoto(Parcel in) {
        this.photoUuid = in.readString();
        // PhotoEntity's class loader is used to find its CREATOR. This read has to sit between the
        // two string reads to match writeToParcel.
        this.imageObject = in.readParcelable(PhotoEntity.class.getClassLoader());
        this.shareUrl = in.readString();
    }
}

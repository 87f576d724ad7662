/*
 * Summary of one album for a preview, holding its uuid, name, category name, photo count and one
 * photo. It is filled from JSON and carried as a Parcelable whose five fields are written and read
 * in the same order.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

public class PreviewAlbum implements Parcelable {

    /**
     * Holds the JSON "uuid" value and is what getUuid returns. getCategoryName returns
     * categoryNameText, read from "category_name", instead.
     */
    @SerializedName("uuid")
    private String categoryName;

    @SerializedName("photo_count")
    private int photoCount;

    @SerializedName("name")
    private String name;

    @SerializedName("category_name")
    private String categoryNameText;

    @SerializedName("photo")
    private PhotoEntity photo;

    /**
     * Lets an empty instance be created without a parcel, for example by Gson before it sets the
     * fields from JSON.
     */
    public PreviewAlbum() {
    }

    public String getCategoryName() {
        return categoryNameText;
    }

    public String getName() {
        return name;
    }

    public PhotoEntity getPhoto() {
        return photo;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public String getUuid() {
        return categoryName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is uuid, photo count, name, category text, then photo. The constructor
        // below reads the same sequence.
        dest.writeString(this.categoryName);
        dest.writeInt(this.photoCount);
        dest.writeString(this.name);
        dest.writeString(this.categoryNameText);
        dest.writeParcelable(this.photo, flags);
    }

    public PreviewAlbum(Parcel in) {
        this.categoryName = in.readString();
        this.photoCount = in.readInt();
        this.name = in.readString();
        this.categoryNameText = in.readString();
        this.photo = in.readParcelable(PhotoEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<PreviewAlbum> CREATOR = new Parcelable.Creator<PreviewAlbum>() {
        @Override
        public PreviewAlbum createFromParcel(Parcel source) {
            return new PreviewAlbum(source);
        }

        @Override
        public PreviewAlbum[] newArray(int size) {
            return new PreviewAlbum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

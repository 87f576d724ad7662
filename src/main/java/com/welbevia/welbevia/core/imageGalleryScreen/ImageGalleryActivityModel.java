/*
 * Carries a photo list and a starting position between screens as a Parcelable, for use by
 * ImageGalleryActivity.
 */
package com.welbevia.welbevia.core.imageGalleryScreen;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

import java.util.List;

public class ImageGalleryActivityModel implements Parcelable {

    public static final Creator<ImageGalleryActivityModel> CREATOR = new Creator<ImageGalleryActivityModel>() {
        @Override
        public ImageGalleryActivityModel createFromParcel(Parcel in) {
            return new ImageGalleryActivityModel(in);
        }

        @Override
        public ImageGalleryActivityModel[] newArray(int size) {
            return new ImageGalleryActivityModel[size];
        }
    };
    @NonNull
    public List<PhotoEntity> photos;
    /**
     * Index of the photo to open first; ImageGalleryActivity only jumps to it when it is zero or
     * more.
     */
    public int position;

    public ImageGalleryActivityModel(int position, @NonNull List<PhotoEntity> photos) {
        this.position = position;
        this.photos = photos;
    }

    /**
     * Reads the position first and the photos second, the same order writeToParcel writes them;
     * changing one side without the other misaligns the data.
     */
    public ImageGalleryActivityModel(Parcel in) {
        position = in.readInt();
        photos = in.createTypedArrayList(PhotoEntity.CREATOR);
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    public List<PhotoEntity> getPhotos() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        // writeTypedList writes each PhotoEntity through its own writeToParcel, which
        // PhotoEntity.CREATOR reads back on the other side.
        dest.writeTypedList(photos);
    }
}

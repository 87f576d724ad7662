/*
 * Holds one section navigator entry, made of a title, an image and a selected flag, and makes it
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

public class SectionNavigatorItemModel implements Parcelable {

    public String title;
    public PhotoEntity image;
    public boolean selected;

    public SectionNavigatorItemModel(String name, PhotoEntity imageUrl, boolean selected) {
        this.title = name;
        this.image = imageUrl;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The flag is mutable, so the same model instance can be reselected in place.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.image, flags);
        // The boolean travels as a byte: true is written as 1, and on reading any nonzero byte
        // gives true.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }


    public SectionNavigatorItemModel(Parcel in) {
        this.title = in.readString();
        // The image's class loader is passed so the nested PhotoEntity can be rebuilt.
        this.image = (PhotoEntity) in.readParcelable(PhotoEntity.class.getClassLoader());
        this.selected = in.readByte() != 0;
    }

    /**
     * Parcel-based creation always goes through the Parcel constructor, so the field order there
     * governs every restore.
     */
    public static final Creator<SectionNavigatorItemModel> CREATOR = new Creator<SectionNavigatorItemModel>() {
        @Override
        public SectionNavigatorItemModel createFromParcel(Parcel source) {
            return new SectionNavigatorItemModel(source);
        }


        @Override
        public SectionNavigatorItemModel[] newArray(int size) {
            return new SectionNavigatorItemModel[size];
        }
    };
}

/*
 * Carries a section type and a list of BulletModel items, mapped by Gson from the section_type and
 * items keys and made Parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.create_request.BulletModel;

import java.util.ArrayList;

public class SectionModel implements Parcelable {
    @SerializedName("section_type")
    private String sectionType;
    @SerializedName("items")
    private ArrayList<BulletModel> items;

    public SectionModel(Parcel in) {
        this.sectionType = in.readString();
        // Reads the items with BulletModel.CREATOR from the same position where writeTypedList put
        // them; a null list written there comes back as null rather than empty.
        this.items = in.createTypedArrayList(BulletModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sectionType);
        dest.writeTypedList(this.items);
    }

    public static final Creator<SectionModel> CREATOR = new Creator<SectionModel>() {
        @Override
        public SectionModel createFromParcel(Parcel source) {
            return new SectionModel(source);
        }

        @Override
        public SectionModel[] newArray(int size) {
            return new SectionModel[size];
        }
    };
}

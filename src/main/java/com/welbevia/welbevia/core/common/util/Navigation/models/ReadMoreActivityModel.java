/*
 * Wraps a list of ReadMoreDisplayModel items as a Parcelable, built either from a list or from a
 * parcel. The list is written as a typed list and rebuilt with ReadMoreDisplayModel.CREATOR.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.ucshared.models.ReadMoreDisplayModel;

import java.util.ArrayList;

public class ReadMoreActivityModel implements Parcelable {
    public ArrayList<ReadMoreDisplayModel> items;

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public ReadMoreActivityModel(ArrayList<ReadMoreDisplayModel> items) { this.items = items; }

    public ReadMoreActivityModel(Parcel in) {
        items = in.createTypedArrayList(ReadMoreDisplayModel.CREATOR);
    }

    public static final Creator<ReadMoreActivityModel> CREATOR = new Creator<ReadMoreActivityModel>() {
        @Override
        public ReadMoreActivityModel createFromParcel(Parcel in) {
            return new ReadMoreActivityModel(in);
        }

        @Override
        public ReadMoreActivityModel[] newArray(int size) {
            return new ReadMoreActivityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }
}

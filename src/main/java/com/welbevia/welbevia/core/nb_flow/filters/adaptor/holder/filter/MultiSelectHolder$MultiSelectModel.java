/*
 * Concrete multi-select filter model with no fields of its own, so its parcel layout and equality
 * are entirely the base model's, and CREATOR lets Parcel rebuild it. Because the base equals
 * compares getClass(), it never equals a single-select model holding the same lists.
 */
package com.welbevia.welbevia.core.nb_flow.filters.adaptor.holder.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiSelectHolder$MultiSelectModel extends FilterSelectBaseHolder$FilterSelectBaseModel {
    public static final Parcelable.Creator<MultiSelectHolder$MultiSelectModel> CREATOR = new MultiSelectModelCreator();

    static class MultiSelectModelCreator implements Parcelable.Creator<MultiSelectHolder$MultiSelectModel> {
        MultiSelectModelCreator() {
        }

        @Override
        public MultiSelectHolder$MultiSelectModel createFromParcel(Parcel in) {
            return new MultiSelectHolder$MultiSelectModel(in);
        }

        @Override
        public MultiSelectHolder$MultiSelectModel[] newArray(int size) {
            return new MultiSelectHolder$MultiSelectModel[size];
        }
    }

    public MultiSelectHolder$MultiSelectModel(Parcel in) {
        super(in);
    }
}

/*
 * Concrete single-select filter model with no fields of its own; it reuses the base model's parcel
 * layout and equality, and CREATOR rebuilds it from a Parcel. The getClass() check in the base
 * equals keeps it unequal to a multi-select model with identical lists.
 */
package com.welbevia.welbevia.core.nb_flow.filters.adaptor.holder.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleSelectHolder$SingleSelectModel extends FilterSelectBaseHolder$FilterSelectBaseModel {
    public static final Parcelable.Creator<SingleSelectHolder$SingleSelectModel> CREATOR = new SingleSelectModelCreator();

    static class SingleSelectModelCreator implements Parcelable.Creator<SingleSelectHolder$SingleSelectModel> {
        SingleSelectModelCreator() {
        }

        @Override
        public SingleSelectHolder$SingleSelectModel createFromParcel(Parcel in) {
            return new SingleSelectHolder$SingleSelectModel(in);
        }

        @Override
        public SingleSelectHolder$SingleSelectModel[] newArray(int size) {
            return new SingleSelectHolder$SingleSelectModel[size];
        }
    }

    public SingleSelectHolder$SingleSelectModel(Parcel in) {
        super(in);
    }
}

/*
 * Filter model for a numeric range. The bounds, their labels and the unit are final and set once
 * from a Parcel, while selectedValue can change afterwards. equals and hashCode look only at
 * superclass state and selectedValue, so ranges with different bounds but the same selection and
 * base state compare equal.
 */
package com.welbevia.welbevia.core.nb_flow.filters.adaptor.holder.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class RangeHolder$RangeModel extends FilterBaseHolder$FilterBaseModel {
    public static final Parcelable.Creator<RangeHolder$RangeModel> CREATOR = new RangeModelCreator();
    public final int minValue;
    public final String minLabel;
    public final int maxValue;
    public final String maxLabel;
    public final String unit;
    /**
     * Not final, so it can be updated after unparcelling, and writeToParcel writes the current
     * value.
     */
    public int selectedValue;

    static class RangeModelCreator implements Parcelable.Creator<RangeHolder$RangeModel> {
        RangeModelCreator() {
        }

        @Override
        public RangeHolder$RangeModel createFromParcel(Parcel source) {
            return new RangeHolder$RangeModel(source);
        }

        @Override
        public RangeHolder$RangeModel[] newArray(int size) {
            return new RangeHolder$RangeModel[size];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.selectedValue != ((RangeHolder$RangeModel) obj).selectedValue) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a superclass hash of 2 and a selectedValue of 5 give 2 * 31 + 5 = 67.
        return (super.hashCode() * 31) + this.selectedValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.minValue);
        dest.writeString(this.minLabel);
        dest.writeInt(this.maxValue);
        dest.writeString(this.maxLabel);
        dest.writeString(this.unit);
        dest.writeInt(this.selectedValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match writeToParcel exactly, superclass first, or every later value is
     * read from the wrong position.
     */
    public RangeHolder$RangeModel(Parcel in) {
        super(in);
        this.minValue = in.readInt();
        this.minLabel = in.readString();
        this.maxValue = in.readInt();
        this.maxLabel = in.readString();
        this.unit = in.readString();
        this.selectedValue = in.readInt();
    }
}

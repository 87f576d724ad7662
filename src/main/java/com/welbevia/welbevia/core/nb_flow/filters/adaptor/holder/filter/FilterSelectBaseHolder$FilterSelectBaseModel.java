/*
 * Base for list-style filter models: it adds the options, the selected values and the excluded
 * values on top of the base filter model. Its parcel layout and its equality both run the
 * superclass's logic first.
 */
package com.welbevia.welbevia.core.nb_flow.filters.adaptor.holder.filter;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;

public abstract class FilterSelectBaseHolder$FilterSelectBaseModel extends FilterBaseHolder$FilterBaseModel {
    public final ArrayList<String> options;
    public final ArrayList<String> selectedValues;
    public final ArrayList<String> excludedValues;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FilterSelectBaseHolder$FilterSelectBaseModel that = (FilterSelectBaseHolder$FilterSelectBaseModel) o;
        // models sharing at least one selected value are treated as equal
        if (Collections.disjoint(this.selectedValues, that.selectedValues)) {
            return false;
        }
        return this.excludedValues.equals(that.excludedValues);
    }

    @Override
    public int hashCode() {
        int result = ((super.hashCode() * 31) + this.selectedValues.hashCode()) * 31;
        // Sorting a copy leaves the model's own excluded list in its order; for example [b, a]
        // hashes the same as [a, b].
        ArrayList<String> sorted = new ArrayList(this.excludedValues);
        Collections.sort(sorted);
        return result + sorted.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.options);
        dest.writeStringList(this.selectedValues);
        dest.writeStringList(this.excludedValues);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Superclass fields come first, then options, selectedValues and excludedValues, mirroring
     * writeToParcel. That method is final, so subclasses cannot append fields to this layout.
     */
    public FilterSelectBaseHolder$FilterSelectBaseModel(Parcel in) {
        super(in);
        this.options = in.createStringArrayList();
        this.selectedValues = in.createStringArrayList();
        this.excludedValues = in.createStringArrayList();
    }
}

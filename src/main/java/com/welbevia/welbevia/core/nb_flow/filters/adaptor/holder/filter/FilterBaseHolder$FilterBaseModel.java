package com.welbevia.welbevia.core.nb_flow.filters.adaptor.holder.filter;

import android.os.Parcel;

/**
 * Base of the filter models (range, single and multi select): the filter's key, which two models
 * must share to be equal. Subclasses parcel their own fields after it.
 */
public abstract class FilterBaseHolder$FilterBaseModel implements FilterModel {
    public final String key;

    public FilterBaseHolder$FilterBaseModel(Parcel in) {
        this.key = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return java.util.Objects.equals(key, ((FilterBaseHolder$FilterBaseModel) o).key);
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }
}

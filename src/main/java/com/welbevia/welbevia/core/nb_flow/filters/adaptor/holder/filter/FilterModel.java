package com.welbevia.welbevia.core.nb_flow.filters.adaptor.holder.filter;

import android.os.Parcelable;

/**
 * Marker interface for all the models for the filters in list
 */
public interface FilterModel extends Parcelable {
}

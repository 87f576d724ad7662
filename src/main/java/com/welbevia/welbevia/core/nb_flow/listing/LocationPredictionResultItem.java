/*
 * Wraps one location autocomplete result, its id, description text, the underlying
 * AutocompletePredictionResponse and its list position, so it can travel between components as a
 * Parcelable. The Parcel layout is four values in a fixed order that the Parcel constructor and
 * writeToParcel share.
 */
package com.welbevia.welbevia.core.nb_flow.listing;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.core.nb_flow.listing.adapter.AutocompletePredictionResponse;

public class LocationPredictionResultItem implements Parcelable {

    public static final Creator<LocationPredictionResultItem> CREATOR = new Creator<LocationPredictionResultItem>() {
        @Override
        public LocationPredictionResultItem createFromParcel(Parcel in) {
            return new LocationPredictionResultItem(in);
        }

        @Override
        public LocationPredictionResultItem[] newArray(int size) {
            return new LocationPredictionResultItem[size];
        }
    };

    public int resultId;
    public String description;
    public AutocompletePredictionResponse prediction;
    /**
     * Index of this result in its list, carried through parceling unchanged.
     */
    public int position;

    public LocationPredictionResultItem(int resultId, String description, AutocompletePredictionResponse prediction, int position) {
        this.resultId = resultId;
        this.description = description;
        this.prediction = prediction;
        this.position = position;
    }

    @SuppressWarnings("unchecked")
    public LocationPredictionResultItem(Parcel in) {
        resultId = in.readInt();
        description = in.readString();
        prediction = (AutocompletePredictionResponse) in.readParcelable(AutocompletePredictionResponse.class.getClassLoader());
        position = in.readInt();
    }

    public int getPosition() {
        return position;
    }

    public AutocompletePredictionResponse getPrediction() {
        return prediction;
    }

    public String getDescription() {
        return description;
    }

    public int getResultId() {
        return resultId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultId);
        dest.writeString(description);
        // Writes the prediction as a nested Parcelable between the description and the position,
        // the slot the Parcel constructor reads it from.
        dest.writeParcelable((Parcelable) prediction, flags);
        dest.writeInt(position);
    }
}

/*
 * Carries a provider id and display name for a reschedule, mapped by Gson to provider_id and name
 * and parcelable for passing between Android components. Both strings are parceled in a fixed
 * order, id then name.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RescheduleProviderModel implements Parcelable {
    @SerializedName("provider_id")

    @Expose
    private String providerId;
    @Expose
    @SerializedName("name")
    private String providerName;

    /**
     * Sets both fields directly with no checks, so null values are kept and parceled as null.
     */
    public RescheduleProviderModel(String providerId, String providerName) {
        super();
        this.providerId = providerId;
        this.providerName = providerName;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
        dest.writeString(providerName);
    }

    /**
     * Must read the id before the name, the order writeToParcel uses; reversing either side would
     * swap the two values.
     */
    public RescheduleProviderModel(Parcel in) {
        providerId = in.readString();
        providerName = in.readString();
    }

    public static final Creator<RescheduleProviderModel> CREATOR = new Creator<RescheduleProviderModel>() {
        @Override public RescheduleProviderModel createFromParcel(Parcel in) {
            return new RescheduleProviderModel(in);
        }

        @Override public RescheduleProviderModel[] newArray(int size) {
            return new RescheduleProviderModel[size];
        }
    };
}

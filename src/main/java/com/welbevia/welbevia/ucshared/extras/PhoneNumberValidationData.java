/*
 * Holds the list of integers from number_length, which CountriesData exposes as its phone
 * validation data. It parcels that list with writeList and rebuilds it with readList.
 */
package com.welbevia.welbevia.ucshared.extras;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PhoneNumberValidationData implements Parcelable
{

    @SerializedName(value = "number_length")
    @Expose
    private ArrayList<Integer> numberLenghts;

    public PhoneNumberValidationData() {
    }

    /**
     * readList appends into an existing list, so a fresh ArrayList is created first. Integer's
     * class loader is passed for the boxed values.
     */
    public PhoneNumberValidationData(Parcel in) {
        numberLenghts = new ArrayList<>();
        in.readList(numberLenghts, Integer.class.getClassLoader());
    }

    public static final Creator<PhoneNumberValidationData> CREATOR = new Creator<PhoneNumberValidationData>() {
        @Override
        public PhoneNumberValidationData createFromParcel(Parcel in) {
            return new PhoneNumberValidationData(in);
        }

        @Override
        public PhoneNumberValidationData[] newArray(int size) {
            return new PhoneNumberValidationData[size];
        }
    };

    /**
     * Returns the field itself rather than a copy, so changes made by a caller show up in this
     * object. It is null after the no-argument constructor until Gson sets it.
     */
    public ArrayList<Integer> getNumberLengths() {
        return numberLenghts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(numberLenghts);
    }
}

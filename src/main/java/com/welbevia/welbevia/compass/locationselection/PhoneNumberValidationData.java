/*
 * Phone-number rules for a country, holding the allowed digit counts that Gson reads from
 * "number_length". The list is written to a Parcel as a generic list and read back into a fresh
 * ArrayList of Integer.
 */
package com.welbevia.welbevia.compass.locationselection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PhoneNumberValidationData implements Parcelable {

	@Expose
	@SerializedName("number_length")
	private ArrayList<Integer> numberLengths;

	public PhoneNumberValidationData() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(numberLengths);
	}

	/**
	 * The list is created before readList fills it, so a parcel built by this constructor always
	 * yields a non-null list, even when the sent object held none.
	 */
	public PhoneNumberValidationData(Parcel in) {
		numberLengths = new ArrayList<>();
		in.readList(numberLengths, Integer.class.getClassLoader());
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

	public ArrayList<Integer> getNumberLengths() {
		return numberLengths;
	}
}

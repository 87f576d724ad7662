/*
 * Gson-mapped city record that can also travel between Android components as a Parcelable. Its
 * fields are filled by name from the JSON keys, or restored by the Parcel constructor in exactly
 * the order writeToParcel wrote them. compareTo orders cities by name, so sorted lists are
 * alphabetical by case-sensitive String order. The nested CountriesData is parcelled through its
 * own CREATOR, so the country is carried along with the city.
 */
package com.welbevia.welbevia.compass.locationselection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CitiesData implements Comparable<CitiesData>, Parcelable {

	@Expose
	@SerializedName("name")
	public String name;

	@Expose
	@SerializedName("key")
	public String key;

	@Expose
	@SerializedName("state")
	public String state;

	@Expose
	@SerializedName("regex")
	public String[] regex;

	@Expose
	@SerializedName("subcities")
	public String[] subcities;

	@Expose
	@SerializedName("bounds")
	public double[] bounds;

	@SerializedName("country_id")
	public String countryId;

	@SerializedName("country_data")
	public CountriesData countryData;

	/**
	 * @return the countryId
	 */
	public String getCountryId() {
		return countryId;
	}

	public CitiesData() {
	}

	/**
	 * @return the bounds
	 */
	public double[] getBounds() {
		return bounds;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the regex
	 */
	public String[] getRegex() {
		return regex;
	}

	/**
	 * @return the subcities
	 */
	public String[] getSubcities() {
		return subcities;
	}

	/**
	 * Both cities must have a non-null name, otherwise String.compareTo throws a
	 * NullPointerException; for example "Abu Dhabi" sorts before "Dubai" because 'A' precedes 'D'.
	 */
	@Override
	public int compareTo(@NonNull CitiesData another) {
		return this.getName().compareTo(another.getName());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here is the wire format; the Parcel constructor below must read the same
	 * fields in the same order, or every later field is misread.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(key);
		dest.writeString(state);
		dest.writeStringArray(regex);
		dest.writeStringArray(subcities);
		dest.writeDoubleArray(bounds);
		dest.writeString(countryId);
		dest.writeParcelable(countryData, flags);
	}

	public CitiesData(Parcel in) {
		name = in.readString();
		key = in.readString();
		state = in.readString();
		regex = in.createStringArray();
		subcities = in.createStringArray();
		bounds = in.createDoubleArray();
		countryId = in.readString();
		// Passing CountriesData's class loader lets the nested Parcelable's CREATOR be found when
		// the parcel is unpacked.
		countryData = in.readParcelable(CountriesData.class.getClassLoader());
	}

	public static final Creator<CitiesData> CREATOR = new Creator<CitiesData>() {
		@Override
		public CitiesData createFromParcel(Parcel in) {
			return new CitiesData(in);
		}

		@Override
		public CitiesData[] newArray(int size) {
			return new CitiesData[size];
		}
	};
}

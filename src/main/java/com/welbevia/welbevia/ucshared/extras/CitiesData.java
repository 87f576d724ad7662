/*
 * Describes a city with its key, state, subcities, regex list, bounds and country, as parsed by
 * Gson and passed between components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: name, key, state, regex, subcities, bounds, country
 * id, country data. That order differs from the order the fields are declared in, so both methods
 * must change together. compareTo lets lists of cities sort by name.
 */
package com.welbevia.welbevia.ucshared.extras;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CitiesData implements Parcelable, Comparable<CitiesData>
{

	@SerializedName(value = "subcities")
	@Expose
	String[] mSubCities;
	@SerializedName(value = "name")
	@Expose
	String mName;
	@SerializedName(value = "key")
	@Expose
	String mKey;
	@SerializedName(value = "state")
	@Expose
	String mState;
	@SerializedName(value = "regex")
	@Expose
	String[] mRegex;
	@SerializedName(value = "bounds")
	@Expose
	double[] mBounds;

	@SerializedName(value = "country_data")
	CountriesData countriesData;

	@SerializedName(value = "country_id")
	String countryId;


	public CitiesData(Parcel in) {
		mName = in.readString();
		mKey = in.readString();
		mState = in.readString();
		mRegex = in.createStringArray();
		mSubCities = in.createStringArray();
		mBounds = in.createDoubleArray();
		countryId = in.readString();
		countriesData = in.readParcelable(CountriesData.class.getClassLoader());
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

	public String[] getSubCities()
	{
		return mSubCities;
	}

	/**
	 * Uses String.compareTo on the names, so the ordering is case-sensitive and goes by UTF-16
	 * code unit. For example, "Agra" sorts before "Pune", but "agra" sorts after "Pune" because
	 * lowercase letters have higher codes.
	 */
	@Override
	public int compareTo(@NonNull CitiesData citiesData)
	{
		return getName().compareTo(citiesData.getName());
	}


	public String getCountryId() {
		return countryId;
	}

	/**
	 * The no-argument constructor leaves every field null, the state Gson starts from before
	 * filling fields.
	 */
	public CitiesData()
	{
	}

	public double[] getBounds()
	{
		return mBounds;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKey()
	{
		return mKey;
	}

	public String getName()
	{
		return mName;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(mName);
		parcel.writeString(mKey);
		parcel.writeString(mState);
		parcel.writeStringArray(mRegex);
		parcel.writeStringArray(mSubCities);
		parcel.writeDoubleArray(mBounds);
		parcel.writeString(countryId);
		parcel.writeParcelable(countriesData, i);
	}

	public String[] getRegex()
	{
		return mRegex;
	}
}

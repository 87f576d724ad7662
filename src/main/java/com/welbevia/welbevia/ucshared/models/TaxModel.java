/*
 * Holds a tax flag, a percentage and a display label mapped from JSON, and moves them through a
 * Parcel as a byte, a double and a string in that order.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaxModel implements Parcelable {

	@SerializedName("is_tax")
	private boolean isTaxEnabled;

	/**
	 * Starts at 0.0 before any value is assigned; the Parcel constructor overwrites it with the
	 * stored double.
	 */
	@SerializedName("tax_in_percentage")
	private double taxPercentage = 0.0;

	@SerializedName("display_text")
	private String taxTypeDisplayText;

	public TaxModel(Parcel in) {
		isTaxEnabled = in.readByte() != 0;
		taxPercentage = in.readDouble();
		taxTypeDisplayText = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte)(isTaxEnabled ? 1 : 0));
		dest.writeDouble(taxPercentage);
		dest.writeString(taxTypeDisplayText);
	}

	public static final Creator<TaxModel> CREATOR = new Creator<TaxModel>() {
		@Override
		public TaxModel createFromParcel(Parcel in) {
			return new TaxModel(in);
		}

		@Override
		public TaxModel[] newArray(int size) {
			return new TaxModel[size];
		}
	};
}

/*
 * Parcelable pair of key and value strings, so a pair that Gson parsed from "key" and "value" can
 * be passed in a Parcel, such as an Intent extra. CREATOR rebuilds each object through the private
 * Parcel constructor.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PurchaseHistoryData implements Parcelable {
	@SerializedName("key")
	private String key;
	@SerializedName("value")
	private String value;

	public static final Creator<PurchaseHistoryData> CREATOR = new Creator<PurchaseHistoryData>() {
		@Override
		public PurchaseHistoryData createFromParcel(Parcel in) {
			return new PurchaseHistoryData(in);
		}

		@Override
		public PurchaseHistoryData[] newArray(int size) {
			return new PurchaseHistoryData[size];
		}
	};

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int describeContents() {
		// Returns zero because the object holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(key);
		parcel.writeString(value);
	}

	/**
	 * Reads the strings in the same order writeToParcel wrote them, key then value; changing the
	 * order on either side would swap the two fields.
	 */
	private PurchaseHistoryData(Parcel in) {
		key = in.readString();
		value = in.readString();
	}
}

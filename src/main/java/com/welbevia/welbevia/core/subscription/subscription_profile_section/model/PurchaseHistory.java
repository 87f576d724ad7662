package com.welbevia.welbevia.core.subscription.subscription_profile_section.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One purchase in the subscription purchase history: a title and its key/value rows, read by Gson
 * and carried through a Parcel.
 */
public class PurchaseHistory implements Parcelable {
	@SerializedName("title")
	private String title;
	@SerializedName("data")
	private ArrayList<PurchaseHistoryData> data;

	public static final Creator<PurchaseHistory> CREATOR = new Creator<PurchaseHistory>() {
		@Override
		public PurchaseHistory createFromParcel(Parcel in) {
			return new PurchaseHistory(in);
		}

		@Override
		public PurchaseHistory[] newArray(int size) {
			return new PurchaseHistory[size];
		}
	};

	public String getTitle() {
		return title;
	}

	public ArrayList<PurchaseHistoryData> getData() {
		return data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match the private constructor's read order: title, then data.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(title);
		parcel.writeTypedList(data);
	}

	private PurchaseHistory(Parcel in) {
		title = in.readString();
		data = in.createTypedArrayList(PurchaseHistoryData.CREATOR);
	}
}

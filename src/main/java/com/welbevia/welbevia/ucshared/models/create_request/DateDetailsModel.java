/*
 * Holds the display parts of one date as strings: the month, the day of the week and the day of
 * the month. They are mapped from the "month", "name" and "number" keys and come with getters and
 * Parcel support.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DateDetailsModel implements Parcelable {
	
	
	@SerializedName("month")
	private String month;
	/**
	 * The JSON key "name" fills dayInWeek and "number" below fills dayInMonth, so renaming a Java
	 * field does not change the key it reads.
	 */
	@SerializedName("name")
	private String dayInWeek;
	
	@SerializedName("number")
	private String dayInMonth;
	
	public String getMonth() { return month; }
	public String getDayInWeek() { return dayInWeek; }
	public String getDayInMonth() { return dayInMonth; }

	public static final Creator<DateDetailsModel> CREATOR = new Creator<DateDetailsModel>() {
		@Override
		public DateDetailsModel createFromParcel(Parcel in) {
			return new DateDetailsModel(in);
		}
		
		@Override
		public DateDetailsModel[] newArray(int size) {
			return new DateDetailsModel[size];
		}
	};
	
	/**
	 * Only this Parcel constructor is declared, and it reads month, week day and month day in the
	 * order writeToParcel writes them.
	 */
	public DateDetailsModel(Parcel in) {
		month = in.readString();
		dayInWeek = in.readString();
		dayInMonth = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(month);
		dest.writeString(dayInWeek);
		dest.writeString(dayInMonth);
	}
}

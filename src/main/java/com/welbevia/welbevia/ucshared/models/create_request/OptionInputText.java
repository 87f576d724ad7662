/*
 * Describes a text input option: placeholder text plus a minimum and a maximum length. All three
 * are kept as strings from the "placeholder", "min_length" and "max_length" keys and carried
 * through a Parcel.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionInputText implements Parcelable {
	
	@Expose
	@SerializedName("placeholder")
	private String placeholder;
	
	/**
	 * The lengths stay strings here, and this class neither parses them nor checks that the
	 * minimum is below the maximum.
	 */
	@Expose
	@SerializedName("min_length")
	private String minLength;
	
	@Expose
	@SerializedName("max_length")
	private String maxLength;
	
	public static final Creator<OptionInputText> CREATOR = new Creator<OptionInputText>() {
		@Override
		public OptionInputText createFromParcel(Parcel in) {
			return new OptionInputText(in);
		}
		
		@Override
		public OptionInputText[] newArray(int size) {
			return new OptionInputText[size];
		}
	};
	
	/**
	 * Reads placeholder, minimum and maximum in the same order writeToParcel writes them.
	 */
	public OptionInputText(Parcel in) {
		placeholder = in.readString();
		minLength = in.readString();
		maxLength = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(placeholder);
		dest.writeString(minLength);
		dest.writeString(maxLength);
	}
}

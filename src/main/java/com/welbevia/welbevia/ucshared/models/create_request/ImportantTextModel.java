/*
 * Holds a highlighted text with its text color and background color, from the "text", "text_color"
 * and "background_color" keys. The color getters supply fixed default color strings when a value
 * is null or empty. writeToParcel keeps the raw fields, so a missing color stays missing after a
 * round trip.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ImportantTextModel implements Parcelable {
	
	@SerializedName("text")
	private String text;
	
	@SerializedName("text_color")
	private String textColor;
	
	@SerializedName("background_color")
	private String backgroundColor;
	
	public static final Creator<ImportantTextModel> CREATOR = new Creator<ImportantTextModel>() {
		@Override
		public ImportantTextModel createFromParcel(Parcel in) {
			return new ImportantTextModel(in);
		}
		
		@Override
		public ImportantTextModel[] newArray(int size) {
			return new ImportantTextModel[size];
		}
	};
	
	public ImportantTextModel(Parcel in) {
		this.text = in.readString();
		this.textColor = in.readString();
		this.backgroundColor = in.readString();
	}
	
	public String getBackgroundColor() {
		// TextUtils.isEmpty is true for both null and "", so either case returns the fallback
		// literal instead.
		return TextUtils.isEmpty(backgroundColor) ? "#f6870f" : backgroundColor;
	}
	
	public String getText() {
		return text;
	}
	
	public String getTextColor() {
		// Uses the same fallback rule as the background color, with its own default literal.
		return TextUtils.isEmpty(textColor) ? "#ffffff" : textColor;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.text);
		dest.writeString(this.textColor);
		dest.writeString(this.backgroundColor);
	}
}

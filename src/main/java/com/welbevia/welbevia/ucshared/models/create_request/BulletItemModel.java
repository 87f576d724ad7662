/*
 * Describes one bullet entry: its text, an icon font value and an icon color, mapped from the
 * "text", "icon_font" and "icon_color" keys and exposed through getters. It can be built directly
 * from three strings or carried through a Parcel.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BulletItemModel implements Parcelable {
	
	@SerializedName("text")
	private String text;
	
	@SerializedName("icon_font")
	private String iconFont;
	
	@SerializedName("icon_color")
	private String iconColor;
	
	public static final Creator<BulletItemModel> CREATOR = new Creator<BulletItemModel>() {
		@Override
		public BulletItemModel createFromParcel(Parcel in) {
			return new BulletItemModel(in);
		}
		
		@Override
		public BulletItemModel[] newArray(int size) {
			return new BulletItemModel[size];
		}
	};
	
	public BulletItemModel(String text, String iconFont, String iconColor) {
		this.text = text;
		this.iconFont = iconFont;
		this.iconColor = iconColor;
	}
	
	public String getIconColor() {
		return iconColor;
	}
	
	public String getIconFont() {
		return iconFont;
	}
	
	public String getText() {
		return text;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes text, icon font and icon color in that order, and the Parcel constructor below reads
	 * them back in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
		dest.writeString(iconFont);
		dest.writeString(iconColor);
	}
	
	/**
	 * Must consume the three strings in exactly the order writeToParcel wrote them.
	 */
	public BulletItemModel(Parcel in) {
		this.text = in.readString();
		this.iconFont = in.readString();
		this.iconColor = in.readString();
	}
}

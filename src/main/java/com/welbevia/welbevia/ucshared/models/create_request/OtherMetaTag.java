/*
 * Holds a metatag string and an id from the "metatag" and "_id" keys. It is the base class whose
 * two-string Parcel layout FilterMetaTag extends.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherMetaTag implements Parcelable {

	@Expose
	@SerializedName("metatag")
	String metaTag;

	@Expose
	@SerializedName("_id")
	String id;

	public static final Creator<OtherMetaTag> CREATOR = new Creator<OtherMetaTag>() {
		@Override
		public OtherMetaTag createFromParcel(Parcel in) {
			return new OtherMetaTag(in);
		}

		@Override
		public OtherMetaTag[] newArray(int size) {
			return new OtherMetaTag[size];
		}
	};

	/**
	 * Public, so subclasses can call it through super(in); it must read exactly metaTag, then id,
	 * so that subclass fields read afterwards line up.
	 */
	public OtherMetaTag(Parcel in) {
		metaTag = in.readString();
		id = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(metaTag);
		dest.writeString(id);
	}

}

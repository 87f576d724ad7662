/*
 * Maps a data type, an array of string values and a heading from JSON, and declares no accessors
 * or Parcel support.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageInfoMetadata {

	@Expose
	@SerializedName("data_type")

	private String type;

	@Expose
	@SerializedName("value")
	private String[] values;

	@Expose
	@SerializedName("heading")
	private String heading;
}

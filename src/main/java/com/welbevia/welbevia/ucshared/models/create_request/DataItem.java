/*
 * Holds one selectable item with its pricing, quantity rules, text and selection flags. Some
 * fields come from JSON through Gson keys, while public fields such as minOrder, stepSize,
 * quantity, isSelected and statusText are open for other code to set directly. The whole item,
 * including those public fields, is copied through a Parcel, so its state survives being handed
 * between Android components.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataItem implements Parcelable {
	
	
	public int minOrder;
	
	public int stepSize;

	public int unitCount;

	public int quantityLimit;

	/**
	 * Starts false for a new instance, and the Parcel constructor overwrites it with the stored
	 * value.
	 */
	public boolean isSelected = false;

	@SerializedName("max")
	private int max;

	@SerializedName("price")
	private int price;

	@SerializedName("old_price")
	private int oldPrice;

	public int quantity = 0;

	@SerializedName("unit")
	private String unit;

	@SerializedName("key_name")
	private String keyName;

	@SerializedName("title")
	private String title;

	@SerializedName("desc")
	private String desc;

	@SerializedName("bullet_desc")
	private ArrayList<String> bulletDescList;

	@SerializedName("package_id")
	private String packageId;
	
	public String subtitle;
	
	public String footerText;

	public boolean isRequired = false;

	public boolean isEnabled = false;

	/**
	 * Filled from the "is_extra_info" key, not from a key matching the Java name.
	 */
	@SerializedName("is_extra_info")
	private boolean isInfoEnable = false;

	@SerializedName("is_pre_selected")
	private boolean isPreSelected;

	@SerializedName("pre_selected_quantity")
	private int preSelectedQuantity;

	public String statusText;

	public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
		@Override
		public DataItem createFromParcel(Parcel in) {
			return new DataItem(in);
		}

		@Override
		public DataItem[] newArray(int size) {
			return new DataItem[size];
		}
	};

	/**
	 * Price and quantity are the only getters here; the other private fields have no accessor in
	 * this class.
	 */
	public int getPrice() {
		return price;
	}

	public int getQuantity() {
		return quantity;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(minOrder);
		dest.writeInt(stepSize);
		dest.writeInt(unitCount);
		dest.writeInt(quantityLimit);
		// Each boolean is written as one byte, 1 for true and 0 for false, and the constructor
		// maps any nonzero byte back to true, so a true isSelected writes 1 and reads back as
		// true.
		dest.writeByte((byte) (isSelected ? 1 : 0));
		dest.writeInt(max);
		dest.writeInt(price);
		dest.writeInt(oldPrice);
		dest.writeInt(quantity);
		dest.writeString(unit);
		dest.writeString(keyName);
		dest.writeString(title);
		dest.writeString(desc);
		// writeStringList pairs with createStringArrayList in the constructor, and a null list
		// comes back as null.
		dest.writeStringList(bulletDescList);
		dest.writeString(packageId);
		dest.writeString(subtitle);
		dest.writeString(footerText);
		dest.writeByte(isRequired ? (byte) 1 : (byte) 0);
		dest.writeByte(isEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(isInfoEnable ? (byte) 1 : (byte) 0);
		dest.writeByte(isPreSelected ? (byte) 1 : (byte) 0);
		dest.writeInt(preSelectedQuantity);
		dest.writeString(statusText);
	}

	/**
	 * Leaves every field at its Java default or declared initializer, for example quantity 0 and
	 * isSelected false.
	 */
	public DataItem() {
		super();
	}

	/**
	 * Reads in exactly the order writeToParcel writes: four ints, the selected byte, four ints,
	 * four strings, the bullet list, three strings, four boolean bytes, the preselected quantity
	 * and the status text. A new field must go in at the same position in both methods.
	 */
	public DataItem(Parcel in) {
		this.minOrder = in.readInt();
		this.stepSize = in.readInt();
		this.unitCount = in.readInt();
		this.quantityLimit = in.readInt();
		this.isSelected = in.readByte() != 0;
		this.max = in.readInt();
		this.price = in.readInt();
		this.oldPrice = in.readInt();
		this.quantity = in.readInt();
		this.unit = in.readString();
		this.keyName = in.readString();
		this.title = in.readString();
		this.desc = in.readString();
		this.bulletDescList = in.createStringArrayList();
		this.packageId = in.readString();
		this.subtitle = in.readString();
		this.footerText = in.readString();
		this.isRequired = in.readByte() != 0;
		this.isEnabled = in.readByte() != 0;
		this.isInfoEnable = in.readByte() != 0;
		this.isPreSelected = in.readByte() != 0;
		this.preSelectedQuantity = in.readInt();
		this.statusText = in.readString();
	}
}

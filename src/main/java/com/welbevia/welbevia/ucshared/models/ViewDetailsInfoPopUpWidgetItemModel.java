/*
 * Models one widget of a details pop-up: a widget type string paired with a DataModel, all mapped
 * from JSON through Gson names. The DataModel carries a heading image, heading, title, price, old
 * price and discount texts, and a list of bullet items. Both classes are Parcelable so the widget
 * can be handed to another component, and each class must write and read its fields in the same
 * order.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.ucshared.models.create_request.BulletItemModel;

import java.util.ArrayList;

public class ViewDetailsInfoPopUpWidgetItemModel implements Parcelable {
	@SerializedName("widget_type")
	private String widgetType;
	@SerializedName("data")
	private DataModel dataModel;

	public ViewDetailsInfoPopUpWidgetItemModel(String widgetType, DataModel dataModel) {
		this.widgetType = widgetType;
		this.dataModel = dataModel;
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	public String getWidgetType() {
		return widgetType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.widgetType);
		// The data model is written with its class name and may be null, in which case
		// readParcelable gives null back.
		dest.writeParcelable(this.dataModel, flags);
	}

	public ViewDetailsInfoPopUpWidgetItemModel(Parcel in) {
		this.widgetType = in.readString();
		this.dataModel = in.readParcelable(DataModel.class.getClassLoader());
	}

	public static final Creator<ViewDetailsInfoPopUpWidgetItemModel> CREATOR = new Creator<ViewDetailsInfoPopUpWidgetItemModel>() {
		@Override
		public ViewDetailsInfoPopUpWidgetItemModel createFromParcel(Parcel source) {
			return new ViewDetailsInfoPopUpWidgetItemModel(source);
		}

		@Override
		public ViewDetailsInfoPopUpWidgetItemModel[] newArray(int size) {
			return new ViewDetailsInfoPopUpWidgetItemModel[size];
		}
	};

	public static class DataModel implements Parcelable {
		@SerializedName("heading_image")
		private PictureObject image;
		@SerializedName("heading_text")
		private String headingText;
		@SerializedName("title")
		private String title;
		@SerializedName("price_text")
		private String priceText;
		@SerializedName("old_price_text")
		private String oldPriceText;
		@SerializedName("discount_text")
		private String discountText;
		/**
		 * createTypedArrayList returns an ArrayList, which this field type accepts directly.
		 */
		@SerializedName("bullets")
		private ArrayList<BulletItemModel> bullets;

		public DataModel() {
		}

		public ArrayList<BulletItemModel> getBullets() {
			return bullets;
		}

		public String getDiscountText() {
			return discountText;
		}

		public String getHeadingText() {
			return headingText;
		}

		public PictureObject getImage() {
			return image;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public String getOldPriceText() {
			return oldPriceText;
		}

		public String getPriceText() {
			return priceText;
		}

		public String getTitle() {
			return title;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(this.image, flags);
			dest.writeString(this.headingText);
			dest.writeString(this.title);
			dest.writeString(this.priceText);
			dest.writeString(this.oldPriceText);
			dest.writeString(this.discountText);
			// Bullets are written last as a typed list, a count followed by each item without its
			// class name, so the reader must supply BulletItemModel.CREATOR; a null list is
			// written as a count of -1.
			dest.writeTypedList(this.bullets);
		}

		public DataModel(Parcel in) {
			this.image = in.readParcelable(PictureObject.class.getClassLoader());
			this.headingText = in.readString();
			this.title = in.readString();
			this.priceText = in.readString();
			this.oldPriceText = in.readString();
			this.discountText = in.readString();
			// Rebuilds the list with BulletItemModel's creator; a stored count of -1 gives null
			// rather than an empty list.
			this.bullets = in.createTypedArrayList(BulletItemModel.CREATOR);
		}

		public static final Creator<DataModel> CREATOR = new Creator<DataModel>() {
			@Override
			public DataModel createFromParcel(Parcel source) {
				return new DataModel(source);
			}

			@Override
			public DataModel[] newArray(int size) {
				return new DataModel[size];
			}
		};
	}
}

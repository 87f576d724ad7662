/*
 * Bundles a title and URL with an image, description, footer, button and share texts, an action
 * URL, optional voucher and SKU details and an enabled flag, for passing between components as a
 * Parcelable. The fields are public and also have getters and setters, so callers can change them
 * either way after construction. writeToParcel and the Parcel constructor must move the eleven
 * values in the same order.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.ucshared.models.create_request.SelectedSkuDetails;
import com.welbevia.welbevia.ucshared.models.create_request.VoucherDetails;

public class WebViewActivityModel implements Parcelable {
	public String title;
	public String url;
	public String imageUrl;
	public String description;
	public String footerText;
	public String buttonText;
	public String actionUrl;
	public String shareText;
	public VoucherDetails voucherDetails;
	public SelectedSkuDetails skuDetails;
	public boolean enabled;

    /**
     * Assigns every field through its setter, url before title. The Boolean enabled is unboxed
     * when passed to setEnabled, so a null argument throws NullPointerException and callers must
     * pass true or false.
     */
    public WebViewActivityModel(String title, String url, String imageUrl, String description, String footerText, String buttonText,
                                String actionUrl, String shareText, VoucherDetails voucherDetails, SelectedSkuDetails skuDetails,
                                Boolean enabled) {
		setUrl(url);
		setTitle(title);
		setImageUrl(imageUrl);
		setDescription(description);
		setFooterText(footerText);
		setButtonText(buttonText);
		setActionUrl(actionUrl);
		setShareText(shareText);
		setVoucherDetails(voucherDetails);
		setSkuDetails(skuDetails);
		setEnabled(enabled);
	}

	public String getButtonText() {
		return buttonText;
	}

	public String getShareText() {
		return shareText;
	}

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public String getUrl() {
		return url;
	}

	public SelectedSkuDetails getSkuDetails() {
		return skuDetails;
	}

	public String getFooterText() {
		return footerText;
	}

	public VoucherDetails getVoucherDetails() {
		return voucherDetails;
	}

	public String getTitle() {
		return title;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSkuDetails(SelectedSkuDetails skuDetails) {
		this.skuDetails = skuDetails;
	}

	public void setFooterText(String footerText) {
		this.footerText = footerText;
	}

	public void setVoucherDetails(VoucherDetails voucherDetails) {
		this.voucherDetails = voucherDetails;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.url);
		dest.writeString(this.imageUrl);
		dest.writeString(this.description);
		dest.writeString(this.footerText);
		dest.writeString(this.buttonText);
		dest.writeString(this.actionUrl);
		dest.writeString(this.shareText);
		// Voucher and SKU details are written with their class names and may be null; the Parcel
		// constructor reads them back with each class's own loader.
		dest.writeParcelable(this.voucherDetails, flags);
		dest.writeParcelable(this.skuDetails, flags);
		// enabled is stored as one byte and read back as true for any non-zero byte.
		dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads the eight strings in write order, then the two nested objects and the flag, setting
	 * fields directly instead of through the setters.
	 */
	public WebViewActivityModel(Parcel in) {
		this.title = in.readString();
		this.url = in.readString();
		this.imageUrl = in.readString();
		this.description = in.readString();
		this.footerText = in.readString();
		this.buttonText = in.readString();
		this.actionUrl = in.readString();
		this.shareText = in.readString();
		this.voucherDetails = in.readParcelable(VoucherDetails.class.getClassLoader());
		this.skuDetails = in.readParcelable(SelectedSkuDetails.class.getClassLoader());
		this.enabled = in.readByte() !=0;
	}

	/**
	 * Lets Parcel and Intent extras rebuild instances and arrays of this model.
	 */
	public static final Creator<WebViewActivityModel> CREATOR = new Creator<WebViewActivityModel>() {
		@Override
		public WebViewActivityModel createFromParcel(Parcel source) {
			return new WebViewActivityModel(source);
		}

		@Override
		public WebViewActivityModel[] newArray(int size) {
			return new WebViewActivityModel[size];
		}
	};
}

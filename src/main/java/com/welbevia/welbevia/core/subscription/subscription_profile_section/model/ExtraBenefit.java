/*
 * Data holder for one extra subscription benefit, filled by Gson from the JSON keys in the
 * annotations. After parsing, only the enabled flag can be changed, and every other value is read
 * back through a getter.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExtraBenefit {

	public boolean enabled;

	@SerializedName("type")
	private BenefitType benefitType;

	@SerializedName("price_text")
	private String priceFreeText;

	/**
	 * Holds "strike_off_price_text", while "price_text" goes to priceFreeText.
	 */
	@SerializedName("strike_off_price_text")
	private String priceText;

	@SerializedName("expire_text")
	private String expireText;

	@SerializedName("message")
	private String message;

	@SerializedName("how_to_avail")
	private ArrayList<String> howToAvailList;

	@SerializedName("coupon_code")
	private String couponCode;

	@SerializedName("benefit_detail_text")
	private String benefitDetailText;

	public String getPriceFreeText() {
		return priceFreeText;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getPriceText() {
		return priceText;
	}

	public String getExpireText() {
		return expireText;
	}

	public String getMessage() {
		return message;
	}

	public ArrayList<String> getHowToAvailList() {
		return howToAvailList;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public String getBenefitDetailText() {
		return benefitDetailText;
	}
}

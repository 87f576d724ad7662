/*
 * Country record filled from JSON by Gson and passed between Android components as a Parcelable.
 * It holds the dialing code (as text and as an int), ISO code, names, flag image, currency,
 * locale, phone-number length rules, company details and supported languages. Nested objects are
 * parcelled through their own CREATORs, and writeToParcel and the Parcel constructor share one
 * fixed field order. Getters return fields unchanged, except getCurrencyCode, which appends a
 * space.
 */
package com.welbevia.welbevia.compass.locationselection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.utilities.internationalization.model.SupportedLanguages;

public class CountriesData implements Parcelable {

	@Expose
	@SerializedName("isd_code")
	private String isdCode;

	@Expose
	@SerializedName("isd_code_int")
	private int isdCodeInt;

	@Expose
	@SerializedName("iso_code")
	private String isoCode;

	@Expose
	@SerializedName("country_name")
	private String countryName;

	@Expose
	@SerializedName("country_id")
	private String countryId;

	@Expose
	@SerializedName("display_name")
	private String displayName;

	@Expose
	@SerializedName("country_flag")
	private PictureObject countryFlag;

	@Expose
	@SerializedName("google_country_filter")
	private String googleCountryFilter;

	@Expose
	@SerializedName("currency_code")
	private String currencyCode;

	@SerializedName("currency_code_symbol")
	private String currencySymbol;

	@Expose
	@SerializedName("locale")
	private String locale;

	@Expose
	@SerializedName("phone_validation")
	private PhoneNumberValidationData phoneValidation;

	/**
	 * The serialized key is spelled "comapny_details", so the JSON must use that exact spelling
	 * for this field to be filled.
	 */
	@SerializedName("comapny_details")
	private CompanyDetails companyDetails;

	@SerializedName("customer_supported_languages")
	private SupportedLanguages supportedLanguages;

	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @return the isdCode
	 */
	public String getIsdCode() {
		return isdCode;
	}

	/**
	 * @return the isoCode
	 */
	public String getIsoCode() {
		return isoCode;
	}

	/**
	 * @return the countryId
	 */
	public String getCountryId() {
		return countryId;
	}

	/**
	 * @return the countryFlag
	 */
	public PictureObject getCountryFlag() {
		return countryFlag;
	}

	public String getGoogleCountryFilter() {
		return googleCountryFilter;
	}

	/**
	 * A space is appended so the result can sit directly before an amount; a code "AED" gives "AED
	 * ", and a null code gives the text "null ".
	 */
	public String getCurrencyCode() {
		return currencyCode + " ";
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public String getLocale() {
		return locale;
	}

	public CountriesData() {
	}

	public PhoneNumberValidationData getPhoneValidation() {
		return phoneValidation;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The parcel order differs from declaration order, with locale written before currencyCode and
	 * currencySymbol. The constructor below mirrors this order, and both sides must be changed
	 * together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(isdCode);
		dest.writeInt(isdCodeInt);
		dest.writeString(isoCode);
		dest.writeString(countryName);
		dest.writeString(countryId);
		dest.writeString(displayName);
		dest.writeParcelable(countryFlag, flags);
		dest.writeString(googleCountryFilter);
		dest.writeString(locale);
		dest.writeString(currencyCode);
		dest.writeString(currencySymbol);
		dest.writeParcelable(phoneValidation, flags);
		dest.writeParcelable(companyDetails, flags);
		dest.writeParcelable(supportedLanguages, flags);
	}

	/**
	 * Each nested Parcelable is read with its own class loader so its CREATOR can be found; a
	 * field written as null comes back as null.
	 */
	public CountriesData(Parcel in) {
		isdCode = in.readString();
		isdCodeInt = in.readInt();
		isoCode = in.readString();
		countryName = in.readString();
		countryId = in.readString();
		displayName = in.readString();
		countryFlag = in.readParcelable(PictureObject.class.getClassLoader());
		googleCountryFilter = in.readString();
		locale = in.readString();
		currencyCode = in.readString();
		currencySymbol = in.readString();
		phoneValidation = in.readParcelable(PhoneNumberValidationData.class.getClassLoader());
		companyDetails = in.readParcelable(CompanyDetails.class.getClassLoader());
		supportedLanguages = in.readParcelable(SupportedLanguages.class.getClassLoader());
	}

	public static final Creator<CountriesData> CREATOR = new Creator<CountriesData>() {
		@Override
		public CountriesData createFromParcel(Parcel in) {
			return new CountriesData(in);
		}

		@Override
		public CountriesData[] newArray(int size) {
			return new CountriesData[size];
		}
	};

	public SupportedLanguages getSupportedLanguages() {
		return supportedLanguages;
	}
}

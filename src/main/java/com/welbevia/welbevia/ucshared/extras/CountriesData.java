/*
 * Describes a country: dialing codes, names, flag, search filter, locale, currency, phone
 * validation rules, company details and supported languages. Gson fills it from the JSON keys, and
 * it also travels as a Parcelable. writeToParcel and the Parcel constructor walk the same fourteen
 * fields in the same order. Nested picture, validation, company and language objects are written
 * as parcelables and read back with their own class loaders.
 */
package com.welbevia.welbevia.ucshared.extras;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.utilities.internationalization.model.SupportedLanguages;

public class CountriesData implements Parcelable {

  @SerializedName(value = "isd_code")
  @Expose
  private String isdCode;

  /**
   * A numeric form kept beside the string isdCode and parcelled with writeInt; when the JSON lacks
   * the key, Gson leaves it at 0.
   */
  @SerializedName(value = "isd_code_int")
  @Expose
  private int isdCodeInt;

  @SerializedName(value = "iso_code")
  @Expose
  private String isoCode;

  @SerializedName(value = "country_name")
  @Expose
  private String countryName;

  @SerializedName(value = "country_id")
  @Expose
  private String countryId;

  @SerializedName(value = "display_name")
  @Expose
  private String displayName;

  @SerializedName(value = "country_flag")
  @Expose
  private PictureObject countryFlag;

  @SerializedName(value = "google_country_filter")
  @Expose
  private String googleCountrySearchFilter;

  @SerializedName(value = "locale")
  @Expose
  private String locale;

  @SerializedName(value = "currency_code")
  @Expose
  private String currencyCode;

  @SerializedName(value = "currency_code_symbol")
  private String currencyCodeSymbol;

  public PictureObject getCountryFlag() {
    return countryFlag;
  }

  public String getCountryId() {
    return countryId;
  }

  public String getCountryName() {
    return countryName;
  }

  public PhoneNumberValidationData getPhoneNumberValidationData() {
    return phoneNumberValidationData;
  }

  @SerializedName(value = "phone_validation")
  @Expose
  private PhoneNumberValidationData phoneNumberValidationData;

  @SerializedName(value = "comapny_details")
  private CompanyDetails companyDetails;

  @SerializedName(value = "customer_supported_languages")
  private SupportedLanguages supportedLanguages;

  /**
   * Appends one space to the currency code, so a code of INR yields "INR ".
   */
  public String getFormattedCurrencyCode() {
    return currencyCode + " ";
  }

  /**
   * Starting point for Gson: every field begins as null, or 0 for isdCodeInt.
   */
  public CountriesData() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getCurrencyCodeSymbol() {
    return currencyCodeSymbol;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getGoogleCountrySearchFilter() {
    return googleCountrySearchFilter;
  }

  public String getIsdCode() {
    return isdCode;
  }

  public String getIsoCode() {
    return isoCode;
  }

  public String getLocale() {
    return locale;
  }

  public SupportedLanguages getSupportedLanguages() {
    return supportedLanguages;
  }

  /**
   * Writes the fields in the order the Parcel constructor reads them. isdCodeInt goes second, as
   * an int between two strings.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(isdCode);
    parcel.writeInt(isdCodeInt);
    parcel.writeString(isoCode);
    parcel.writeString(countryName);
    parcel.writeString(countryId);
    parcel.writeString(displayName);
    parcel.writeParcelable(countryFlag, i);
    parcel.writeString(googleCountrySearchFilter);
    parcel.writeString(locale);
    parcel.writeString(currencyCode);
    parcel.writeString(currencyCodeSymbol);
    parcel.writeParcelable(phoneNumberValidationData, i);
    parcel.writeParcelable(companyDetails, i);
    parcel.writeParcelable(supportedLanguages, i);
  }

  /**
   * Each read must match writeToParcel's order and type. If isdCodeInt were read with anything but
   * readInt, or moved, every later field would misalign.
   */
  public CountriesData(Parcel in) {
    isdCode = in.readString();
    isdCodeInt = in.readInt();
    isoCode = in.readString();
    countryName = in.readString();
    countryId = in.readString();
    displayName = in.readString();
    countryFlag = in.readParcelable(PictureObject.class.getClassLoader());
    googleCountrySearchFilter = in.readString();
    locale = in.readString();
    currencyCode = in.readString();
    currencyCodeSymbol = in.readString();
    phoneNumberValidationData = in.readParcelable(PhoneNumberValidationData.class.getClassLoader());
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
}

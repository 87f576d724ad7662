/*
 * Holds one country's dialing, ISO, naming, locale, currency and flag data parsed from JSON, with
 * each property bound to a snake_case key through Gson's SerializedName. It can be passed between
 * Android components as a Parcelable or a Serializable.
 */
package com.welbevia.utilities.internationalization.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize
import models.upload.PhotoCdnModel
import android.os.Parcelable

/**
 * Only the phone validation and supported languages are var, so they can be reassigned after
 * parsing. The JSON key currency_code fills currencySymbol.
 */
@Parcelize
data class Country(@SerializedName("isd_code") val isdCode: String,
                   @SerializedName("isd_code_int") val isdCodeInt: Int?,
                   @SerializedName("iso_code") val isoCode: String,
                   @SerializedName("country_name") val countryName: String,
                   @SerializedName("country_id") val countryId: String,
                   @SerializedName("display_name") val displayName: String,
                   @SerializedName("country_flag") val countryFlag: PhotoCdnModel?,
                   @SerializedName("google_country_filter") val googleCountryFilter: String,
                   @SerializedName("locale") val locale: String,
                   @SerializedName("currency_code") val currencySymbol: String,
                   @SerializedName("phone_validation") var phoneNumberValidation: PhoneNumberValidation?,
                   @SerializedName("customer_supported_languages") var supportedLanguages: SupportedLanguages?): Serializable, Parcelable

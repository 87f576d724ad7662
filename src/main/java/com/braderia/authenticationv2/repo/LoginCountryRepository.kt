package com.braderia.authenticationv2.repo

import com.braderia.authenticationv2.model.LoginCountryModel

/**
 * LoginCountryRepository, provides the default country used for login
 */
object LoginCountryRepository {

    /**
     * A new LoginCountryModel is built on every call, and nothing is cached.
     */
    fun getDefaultCountry() = LoginCountryModel(
        countryName = "India",
        countryPhoneCode = "+91",
        countryCode = "IN",
        countryCode3Letter = "IND",
        countryPhoneNumberLength = 10,
        false
    )
}

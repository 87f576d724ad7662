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
        name = "India",
        isdCode = "+91",
        isoCode = "IN",
        countryId = "IND",
        numberOfPhoneDigits = 10,
        false
    )
}

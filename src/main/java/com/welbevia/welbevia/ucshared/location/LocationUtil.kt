package com.welbevia.welbevia.ucshared.location

import com.welbevia.welbevia.ucshared.CodeUtil

/** The current location as the scheduler reads it: LocationProvider's keys and the country's currency code. */
interface LocationUtil : LocationProvider {
    val currencyCode: String
        get() = CodeUtil.getCurrencyCode(countryId)
}

/*
 * Passed to showLoginBlocker; implementers receive dismissal or a possibly-null phone and country.
 */
package com.welbevia.welbevia.ucshared

interface LoginBottomSheetCallback {
    fun onLoginDismissed()

    fun onLoginResult(phoneNumber: String?, countryIsoCode: String?)

}

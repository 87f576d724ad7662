/*
 * Login-page events, each mapped to a string value that can differ from the constant's name; for
 * example, PhoneEntered maps to "entered_phone_number".
 */
package com.braderia.authenticationv2.events

enum class LoginPageEvent(val value: String) {
    PageLoaded("login_page_loaded"),
    CountryChangeClicked("country_change_button_clicked"),
    LoginButtonClicked("login_button_clicked"),
    CountryChanged("country_changed"),
    LoginSuccess("login_success"),
    LoginSkipped("login_skipped"),
    LanguageChange("language_change"),
    PhoneNavigateBack("phone_navigate_back"),
    PhoneEntered("entered_phone_number")
}

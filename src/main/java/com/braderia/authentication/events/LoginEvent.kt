/*
 * Login-screen event constants; each value holds the snake_case event name, so callers send value
 * rather than the enum name.
 */
package com.braderia.authentication.events

enum class LoginEvent(val value: String) {
    PageLoaded("login_page_loaded"),
    CountryChangeClicked("country_change_button_clicked"),
    LoginButtonClicked("login_button_clicked"),
    CountryChanged("country_changed"),
    LoginSuccess("login_success"),
    LoginSkipped("login_skipped")
}

package com.braderia.authentication.events

/**
 * Signup-screen event names; EditNumberClicked has the same value as OtpEvent.EditNumberClicked,
 * so the two cannot be told apart by string alone.
 */
enum class SignupEvent(val value: String) {
    PageLoaded("signup_page_loaded"),
    ButtonClicked("signup_button_clicked"),
    SignupSuccess("signup_success"),
    EditNumberClicked("edit_number_clicked"),
    GenderSelectionButtonClicked("gender_selection_button_clicked"),
    GenderSelected("gender_selected"),
}

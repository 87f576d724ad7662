/*
 * Account-recovery page events for load, the recover click and back navigation, each with a string
 * value.
 */
package com.braderia.authenticationv2.events

enum class RecoveryPageEvent(val value: String) {
    PageLoaded("recovery_page_loaded"),
    RecoveryButtonClicked("recover_account_clicked"),
    RecoveryNavigateBack("recovery_navigate_back")
}

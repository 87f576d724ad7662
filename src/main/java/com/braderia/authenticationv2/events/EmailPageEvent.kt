/*
 * Email-page events, each mapped to a fixed snake_case string in value.
 */
package com.braderia.authenticationv2.events

enum class EmailPageEvent(val value: String) {
    PageLoaded("email_page_loaded"),
    EmailSkipped("email_skipped"),
    EmailButtonClicked("add_email_clicked")
}

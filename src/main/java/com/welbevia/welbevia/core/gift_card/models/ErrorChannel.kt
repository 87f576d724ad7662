/*
 * Pairs each wire string naming where an error is shown, either a toast or one form field, with a
 * constant.
 */
package com.welbevia.welbevia.core.gift_card.models

enum class ErrorChannel(val value: String) {
    TOAST("toast"),
    SENDER_NAME_FIELD("gifter_name"),
    RECIPIENT_NAME_FIELD("giftee_name"),
    RECIPIENT_NUMBER_FIELD("giftee_phone"),
    RECIPIENT_EMAIL_FIELD("giftee_email")
}

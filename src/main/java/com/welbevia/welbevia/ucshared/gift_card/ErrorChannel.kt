package com.welbevia.welbevia.ucshared.gift_card

/**
 * Error targets: a toast or one of four form fields, each identified by its string value; both
 * RECIPIENT entries use giftee keys.
 */
public enum class ErrorChannel(public final val value: String) {
    TOAST("toast"),
    RECIPIENT_NAME_FIELD("giftee_name"),
    RECIPIENT_EMAIL_FIELD("giftee_email"),
    GIFT_CARD_NUMBER("gift_card_number"),
    GIFT_CARD_PIN("gift_card_pin")
    ;
}

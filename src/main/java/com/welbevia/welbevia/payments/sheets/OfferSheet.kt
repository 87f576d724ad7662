package com.welbevia.welbevia.payments.sheets

/** Only its Listener is named (by the payment options screen, which implements it). */
class OfferSheet {
    /** Events of the offer sheet. */
    interface Listener
}

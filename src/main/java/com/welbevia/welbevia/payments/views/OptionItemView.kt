package com.welbevia.welbevia.payments.views

/** Only its Listener is named (by the payment options screen, which implements it). */
class OptionItemView {
    /** Events of an option row. */
    interface Listener
}

package com.welbevia.welbevia.payments.views

/** Only its Listener is named (by the payment options screen, which implements it). */
class OptionDialog {
    /** Events of the option dialog. */
    interface Listener
}

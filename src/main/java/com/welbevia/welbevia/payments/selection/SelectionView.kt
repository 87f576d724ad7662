package com.welbevia.welbevia.payments.selection

/** Only its Listener is named (by the payment options screen, which implements it). */
class SelectionView {
    /** Events of the selection view. */
    interface Listener
}

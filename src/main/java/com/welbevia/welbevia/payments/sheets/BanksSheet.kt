package com.welbevia.welbevia.payments.sheets

/** Only its Listener is named (by the payment options screen, which implements it). */
class BanksSheet {
    /** Events of the banks sheet. */
    interface Listener
}

package com.welbevia.welbevia.payments.summary

/** Only its Listener is named (by the payment options screen, which implements it). */
class SummaryView {
    /** Events of the payment summary. */
    interface Listener
}

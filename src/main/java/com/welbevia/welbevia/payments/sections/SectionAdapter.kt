package com.welbevia.welbevia.payments.sections

/** Only its Listener is named (by the payment options screen, which implements it). */
class SectionAdapter {
    /** Events of the sections list. */
    interface Listener
}

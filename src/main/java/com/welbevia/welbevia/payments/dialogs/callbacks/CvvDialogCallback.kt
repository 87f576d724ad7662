package com.welbevia.welbevia.payments.dialogs.callbacks

/** The screen that asked for a saved card's CVV. */
interface CvvDialogCallback {
    fun onCvvEntered(cvv: String?)
}

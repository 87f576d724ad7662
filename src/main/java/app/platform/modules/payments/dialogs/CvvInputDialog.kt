package app.platform.modules.payments.dialogs

import com.welbevia.welbevia.payments.dialogs.callbacks.CvvDialogCallback

/** Only its Listener is named (by the payment options screen, which implements it). */
class CvvInputDialog {
    /** The CVV of the chosen saved card was entered (the CVV dialog calls its screen back as a CvvDialogCallback). */
    interface Listener : CvvDialogCallback
}

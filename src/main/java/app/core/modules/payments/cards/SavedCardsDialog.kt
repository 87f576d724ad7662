package app.core.modules.payments.cards

/** Only its Listener is named (by the payment options screen, which implements it). */
class SavedCardsDialog {
    /** Events of the saved cards dialog. */
    interface Listener
}

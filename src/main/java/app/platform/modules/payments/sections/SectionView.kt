package app.platform.modules.payments.sections

/** Only its Listener is named (by the payment options screen, which implements it). */
class SectionView {
    /** Events of a section of the options list. */
    interface Listener
}

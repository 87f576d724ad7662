package app.platform.modules.payments.sections

/** Only its Listener is named (by the payment options screen, which implements it). */
class SectionHolder {
    /** The hidden group of options is to be shown again. */
    interface Listener {
        fun onRevealGroup()
    }
}

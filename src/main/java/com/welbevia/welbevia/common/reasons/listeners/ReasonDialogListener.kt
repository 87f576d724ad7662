package com.welbevia.welbevia.common.reasons.listeners

/** The host of a reasons dialog/sheet: told the confirmed reason (by the dialog's tag) and asked to add the hygiene image. */
interface ReasonDialogListener {
    fun onReasonDialogOptionSelected(tag: String, index: Int)
    fun showHygieneImage()
}

package com.welbevia.welbevia.widgetstore.single_select_dialog.helpers

/** Receives the dialog's tag and the chosen index when the choice is submitted. */
interface SubmitListener {
    fun onSubmit(tag: String?, selectedIndex: Int)
}

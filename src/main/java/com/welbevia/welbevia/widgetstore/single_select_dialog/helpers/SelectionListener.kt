package com.welbevia.welbevia.widgetstore.single_select_dialog.helpers

/** Told the index of a tapped option (the dialog, and whoever listens to it). */
interface SelectionListener {
    fun onOptionSelected(index: Int)
}

/*
 * Callback carrying a single no-argument notice that a selection was made.
 */
package com.welbevia.welbevia.widgetstore.single_select_dialog.helpers

interface SelectionCallback {
    fun onSelectionMade()
}

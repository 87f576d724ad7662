package com.welbevia.welbevia.widgetstore.single_select_dialog.helpers

/** Told once the dialog's views are ready. */
interface LifecycleListener {
    fun onDialogReady()
}

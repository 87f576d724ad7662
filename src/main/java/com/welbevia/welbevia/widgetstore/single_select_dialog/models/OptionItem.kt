package com.welbevia.welbevia.widgetstore.single_select_dialog.models

/**
 * One choice of UcSingleSelectDialog: its text and whether it is the picked one (written from the
 * dialog, which builds one per option string and marks the selection).
 */
class OptionItem(val title: String?) {
    var isSelected: Boolean = false
}

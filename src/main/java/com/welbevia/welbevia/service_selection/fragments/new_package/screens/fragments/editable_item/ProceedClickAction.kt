/*
 * Proceed action: hands the edited item to the sheet's callback, logs a "proceed" click with the
 * current price, then closes the sheet; mItem must be set.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item

internal class ProceedClickAction(private val sheet: EditablePackageBottomSheet) :
    Function0<Unit> {

    override fun invoke() {
        sheet.mCallback?.onItemModified(sheet.mItem!!)
        sheet.shootPackageScreenClickedEvent(
            section = "proceed",
            price = sheet.price
        )
        sheet.dismiss()
    }
}

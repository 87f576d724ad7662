package lib.app.modules.location.ui.details

/** Told when the address form's sheet opens or closes. */
interface SheetComponentListener {
    fun onSheetOpened()
    fun onSheetClosed()
}

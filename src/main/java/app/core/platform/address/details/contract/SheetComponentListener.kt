package app.core.platform.address.details.contract

/** Told by the map address sheet as the user works in it. */
interface SheetComponentListener {
    fun onSheetExpandedCheck()
    fun onSearchCleared()
    fun onRetryRequested()
    fun onSheetAnimationEnd()
}

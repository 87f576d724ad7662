package platform.core.modules.listeners

/**
 * Told when a page's list has been bound.
 */
interface OnBindListener {
    fun onBind()
}

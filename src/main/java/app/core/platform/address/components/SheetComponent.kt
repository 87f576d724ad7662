package app.core.platform.address.components

/** A view in the map address sheet that shows one or more of the address's fields (AddressCacheKeys). */
interface SheetComponent {
    fun update(value: String?, key: String, mode: String)
}

package app.core.platform.address

/**
 * The names the map address screen's sheet uses: item types from the server, the fields a sheet component shows
 * or edits, and whether a value is a component's first one (initial) or a later change (update).
 */
object AddressCacheKeys {
    @JvmStatic fun typeContent() = "content"
    @JvmStatic fun typeInteraction() = "interaction"
    @JvmStatic fun typeItem() = "item"
    @JvmStatic fun keyAddressTitle() = "address_title"
    @JvmStatic fun keyAddressSubtitle() = "address_subtitle"
    @JvmStatic fun keyAddressDescription() = "address_description"
    @JvmStatic fun keyFlatDetails() = "flat_details"
    @JvmStatic fun keyLandmark() = "landmark"
    @JvmStatic fun keyErrorMessage() = "error_message"
    @JvmStatic fun modeInitial() = "initial"
    @JvmStatic fun modeUpdate() = "update"
}

package app.modules.customer.address.edit.state

/**
 * Whether the address being edited can be saved, and what it still lacks (in form order: the location on the map,
 * the house/flat, a valid name). Only a complete address is valid.
 */
data class AddressState(val missing: List<Field>) {

    enum class Field { LOCATION, HOUSE, NAME }

    fun isValid(): Boolean = missing.isEmpty()

    companion object {
        @JvmStatic
        fun of(hasLocation: Boolean, house: String?, houseValid: Boolean, nameValid: Boolean): AddressState =
            AddressState(listOfNotNull(
                Field.LOCATION.takeIf { !hasLocation },
                Field.HOUSE.takeIf { house.isNullOrBlank() || !houseValid },
                Field.NAME.takeIf { !nameValid }
            ))
    }
}

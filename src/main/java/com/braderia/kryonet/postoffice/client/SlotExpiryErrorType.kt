/*
 * Maps an error type string to a constant, and fromType matches exactly and returns null for any
 * unknown string.
 */
package com.braderia.kryonet.postoffice.client

enum class SlotExpiryErrorType(val type: String) {
    SLOT_EXPIRY_ERROR_TYPE("slot_expiry_error");

    companion object {
        fun fromType(type: String): SlotExpiryErrorType? {
            return SlotExpiryErrorType.values().find { slotExpiryErrorType ->
                slotExpiryErrorType.type == type
            }
        }
    }
}

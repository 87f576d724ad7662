/*
 * Enum of known error types, each keyed by a string.
 */
package com.welbevia.postoffice.client

enum class ErrorType(val type: String) {
    SLOT_EXPIRY_ERROR_TYPE("slot_expiry_error");

    companion object {
        /**
         * Compares the exact strings of the values in turn, so an unknown or differently cased
         * string returns null.
         */
        fun fromString(type: String): ErrorType? {
            return values().firstOrNull { it.type == type }
        }
    }
}

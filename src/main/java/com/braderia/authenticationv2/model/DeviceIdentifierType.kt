/*
 * Single-constant internal enum whose DEVICE_ID constant carries the type string "device_id".
 */
package com.braderia.authenticationv2.model

internal enum class DeviceIdentifierType(val type: String) {
    DEVICE_ID(type = "device_id")
}

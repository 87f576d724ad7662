/*
 * Availability status enum with two plain constants and no properties or lookup helpers.
 */
package com.welbevia.plugins.enums

enum class AvailabilityStatus{
    AVAILABLE,
    UNAVAILABLE
}

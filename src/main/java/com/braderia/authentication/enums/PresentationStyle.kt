/*
 * Enumerates two presentation choices, FullPage and BottomSheet, as a closed set.
 */
package com.braderia.authentication.enums

enum class PresentationStyle(s: String) {
    FullPage("full_page"),
    BottomSheet("full_page")
}

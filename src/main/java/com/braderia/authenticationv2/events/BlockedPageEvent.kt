/*
 * Blocked-page events, each mapped to the fixed string held in value.
 */
package com.braderia.authenticationv2.events

enum class BlockedPageEvent(val value: String) {
    PageLoaded("blocked_page_loaded"),
    CloudFlareNavigateBack("blocked_navigate_back")
}

/*
 * Flow pages with page strings; RECOVERY and SIGN_UP strings don't echo their names.
 */
package com.braderia.authenticationv2.model

internal enum class AuthFlowPage(val page: String) {
    HOMESCREEN(page = "homescreen"),
    EMAIL(page = "email"),
    RECOVERY(page = "soft_delete"),
    SIGN_UP(page = "profile_creation")
}

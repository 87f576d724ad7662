/*
 * Lists card element kinds, each holding a string key identical to its constant name.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

enum class CardElementType(val key: String) {
    IMAGE("IMAGE"),
    DESC("DESC"),
    TITLE("TITLE"),
    CTA("CTA"),
    PLAN_DETAILS("PLAN_DETAILS")
}

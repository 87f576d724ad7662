/*
 * Lists the two app variants, customer and provider.
 */
package com.welbevia.reactnative.modal

enum class AppVariant {
    CUSTOMER, PROVIDER
}

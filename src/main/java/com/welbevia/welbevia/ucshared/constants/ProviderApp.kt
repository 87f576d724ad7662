/*
 * Names the provider app with its identifier and Android package name.
 */
package com.welbevia.welbevia.ucshared.constants

enum class ProviderApp(val app: String, val packageName: String) {
    UC_PROVIDER(
        "uc_provider", PaymentUrlBuilder.getProviderPackageName()
    )
}

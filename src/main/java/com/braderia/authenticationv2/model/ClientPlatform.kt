/*
 * Single-constant internal enum that exposes ANDROID as the type string "android".
 */
package com.braderia.authenticationv2.model

internal enum class ClientPlatform(val type: String) {
    ANDROID(type = "android")
}

/*
 * Public enum giving the consumer and provider user types their lowercase string values.
 */
package com.braderia.authenticationv2.model

enum class UserType(val type: String) {
    CONSUMER("consumer"),
    PROVIDER("provider")
}

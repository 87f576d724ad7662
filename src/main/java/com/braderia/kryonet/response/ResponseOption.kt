/*
 * Names for responses; the handler compares UC_LOGIN_SIGNUP's name to suppress logout forwarding.
 */
package com.braderia.kryonet.response

enum class ResponseOption {
    UC_LOGIN_SIGNUP,
    POST_OPTIONS,
    GET_OPTIONS,
    PUT_OPTIONS,
}

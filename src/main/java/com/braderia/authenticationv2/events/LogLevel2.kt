/*
 * Two log levels, error and info, each mapped to a lowercase string value.
 */
package com.braderia.authenticationv2.events

enum class LogLevel2(val value: String) {
    LOG_LEVEL_ERROR("error"),
    LOG_LEVEL_INFO("info");
}

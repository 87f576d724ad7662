/*
 * Two log severities, each holding its lowercase name in type.
 */
package com.welbevia.reactnative.core.deeplink.enums

enum class LogLevel2(val type: String) {
    ERROR("error"),
    INFO("info");
}

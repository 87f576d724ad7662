/*
 * Error event categories, each mapped to a string value; ERROR_TYPE_INFO_LOG's value is camelCase,
 * unlike the others.
 */
package com.braderia.authenticationv2.events

enum class ErrorEventType(val value: String) {
    ERROR_TYPE_IMPLEMENTATION("implementation_error"),
    ERROR_TYPE_PARSING("parsing_error"),
    ERROR_TYPE_INFO_LOG("infoLog"),
    ERROR_TYPE_API("api_error"),

    ERROR_TYPE_PLUGIN("plugin_error");
}

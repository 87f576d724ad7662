/*
 * Priority levels, mapped one to one onto the postman priorities.
 */
package com.welbevia.postoffice.client

enum class RequestPriority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}

package com.braderia.kryonet.postoffice.client

/**
 * Constants for priority levels for different requests.
 */
enum class RequestPriority {
    /**
     * Lowest priority request.
     */
    LOW,

    /**
     * Normal Priority. Use this for requests unless
     * there is a reason to utilize a different priority level.
     */
    NORMAL,

    /**
     * High priority request.
     */
    HIGH,

    /**
     * Highest priority level requests.
     */
    IMMEDIATE
}

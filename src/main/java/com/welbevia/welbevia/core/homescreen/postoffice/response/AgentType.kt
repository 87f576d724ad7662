/*
 * Pairs each agent type with a fixed string key; one constant exists.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

enum class AgentType(val key: String) {
    CUSTOMER_AGENT("CUSTOMER-AGENT")
}

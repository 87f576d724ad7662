package com.welbevia.analytics_client.ucanalytics

/**
 * A kind of server event: the endpoint it is posted to and the table it waits in
 * (DatabaseHelper creates both tables).
 */
enum class EventType(val endpoint: String, val tableName: String) {
    UCSERVER("events", "events_ucserver"),
    UCPERFORMANCE("performance", "events_ucperformance")
}

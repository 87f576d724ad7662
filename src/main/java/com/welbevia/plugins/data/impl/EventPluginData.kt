/*
 * Builds an event payload by writing fixed keys into one mutable JSONObject, with each setter
 * returning the same instance so calls can be chained in any order. A later call that writes the
 * same key overwrites the earlier value: withKeyValue1("a", 5) followed by eventValue1("x") leaves
 * event_value_1 as "x". isV2Event and isTracked travel beside the payload but are never written
 * into it. Equality, hash code and toString use only isV2Event, so two instances holding different
 * event data compare equal.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData
import org.json.JSONObject

class EventPluginData(v2Event: Boolean = false) : BasePluginCapabilityData() {

    /**
     * Public var shared by every setter, so assigning a new object here discards everything
     * written so far.
     */
    var eventData = JSONObject()
    var isV2Event = v2Event
    var isTracked = false
    fun eventName(type: String): EventPluginData {
        eventData.put("event_name", type)
        return this
    }

    fun eventSection(section: String): EventPluginData {
        eventData.put("event_section", section)
        return this
    }

    fun eventType(type: String): EventPluginData {
        eventData.put("event_type", type)
        return this
    }

    fun eventAction(action: String): EventPluginData {
        eventData.put("event_action", action)
        return this
    }

    fun withKeyValue1(key1: String, value1: Any): EventPluginData {
        eventData.put("event_key_1", key1)
        eventData.put("event_value_1", value1)
        return this
    }

    fun withKeyValue2(key2: String, value2: Any): EventPluginData {
        eventData.put("event_key_2", key2)
        eventData.put("event_value_2", value2)
        return this
    }

    fun withKeyValue3(key3: String, value3: Any): EventPluginData {
        eventData.put("event_key_3", key3)
        eventData.put("event_value_3", value3)
        return this
    }

    fun eventValue1(value: String): EventPluginData {
        eventData.put("event_value_1", value)
        return this
    }

    fun eventValue2(value: String): EventPluginData {
        eventData.put("event_value_2", value)
        return this
    }

    fun itemPosition(itemPosition: Int): EventPluginData {
        // Stored as a string, so position 3 becomes "3" rather than a JSON number.
        eventData.put("event_item_position", "$itemPosition")
        return this
    }

    fun templatePosition(templatePosition: Int): EventPluginData {
        eventData.put("event_template_position", "$templatePosition")
        return this
    }

    fun categoryKey(categoryKey: String?): EventPluginData {
        // JSONObject.put with a null value removes the key, so passing null clears any
        // category_key set earlier.
        eventData.put("category_key", categoryKey)
        return this
    }

    fun putParam(key: String, value: String?): EventPluginData {
        // Unlike categoryKey, a null value returns early and leaves any existing mapping for the
        // key untouched.
        if (value == null) return this
        eventData.put(key, value)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventPluginData) return false

        return isV2Event == other.isV2Event
    }

    override fun hashCode(): Int {
        // Agrees with equals because both depend only on isV2Event.
        return if (isV2Event) 1 else 0
    }

    override fun toString(): String {
        return "EventPluginData(isV2Event=$isV2Event)"
    }
}

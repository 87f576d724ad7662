package com.welbevia.analytics_client_manager_android;

import java.util.HashMap;

/**
 * Where each property of an event is taken from: a key path of the event sent to the channel
 * (for example "event.section") maps to the name of the property passed with the trigger
 * (for example "event_section").
 */
public class DevOverrides extends HashMap<String, String> {
}

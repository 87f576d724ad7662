// Stands in for Firebase Performance Monitoring's Trace (see FirebasePerformance): a named trace with
// its attributes and its start and stop times, kept in memory.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTime = -1;
    private long stopTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public void start() {
        if (startTime < 0) startTime = System.currentTimeMillis();
    }

    public void stop() {
        if (startTime >= 0 && stopTime < 0) stopTime = System.currentTimeMillis();
    }
}

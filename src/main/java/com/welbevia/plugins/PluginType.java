/*
 * Enumerates six plugin kinds; declaration order fixes each constant's ordinal value.
 */
package com.welbevia.plugins;

public enum PluginType {
    REACT,
    NETWORK,
    ANALYTICS,
    ORION,
    COMMUNICATION,
    IOT
    ;
}

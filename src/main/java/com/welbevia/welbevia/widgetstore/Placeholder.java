package com.welbevia.welbevia.widgetstore;

/**
 * Declares no members; being final, it can be instantiated but never subclassed.
 */
public final class Placeholder {

}

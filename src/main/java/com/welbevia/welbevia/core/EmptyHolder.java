/*
 * Declares a final class with no fields or methods, so it carries no state or behaviour.
 */
package com.welbevia.welbevia.core;

public final class EmptyHolder {
}

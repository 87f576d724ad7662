/*
 * Declares an empty final class with no members or state.
 */
package com.welbevia.welbevia.compass;

public final class CompassUtil {
}

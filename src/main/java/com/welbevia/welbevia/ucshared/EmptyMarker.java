/*
 * An empty final class; only the type itself is defined.
 */
package com.welbevia.welbevia.ucshared;

public final class EmptyMarker {
}

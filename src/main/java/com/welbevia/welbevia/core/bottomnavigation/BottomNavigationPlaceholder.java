/*
 * Declares an empty final class with no fields or methods.
 */
package com.welbevia.welbevia.core.bottomnavigation;

public final class BottomNavigationPlaceholder {
}

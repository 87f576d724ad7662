/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.welbevia.welbevia.ucshared.helpers;

public final class HideFlag {
}

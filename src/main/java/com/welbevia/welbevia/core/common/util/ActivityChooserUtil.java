/*
 * Declares a public utility class with no fields or methods of its own.
 */
package com.welbevia.welbevia.core.common.util;

public class ActivityChooserUtil {
}

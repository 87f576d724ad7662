/*
 * Declares an empty final class with no fields or methods.
 */
package com.welbevia.welbevia.widgetstore.text_field;

public final class FontFamily {
}

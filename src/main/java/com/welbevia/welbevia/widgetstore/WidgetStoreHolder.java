/*
 * An empty final class with no members and no state.
 */
package com.welbevia.welbevia.widgetstore;

public final class WidgetStoreHolder {
}

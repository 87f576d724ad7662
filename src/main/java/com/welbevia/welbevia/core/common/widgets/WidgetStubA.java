package com.welbevia.welbevia.core.common.widgets;

/**
 * Declares no members, and being final it cannot be subclassed.
 */
public final class WidgetStubA {
}

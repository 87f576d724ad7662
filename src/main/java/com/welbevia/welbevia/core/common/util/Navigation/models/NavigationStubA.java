/*
 * Declares an empty final class with no fields or methods; it cannot be subclassed.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models;

public final class NavigationStubA {
}

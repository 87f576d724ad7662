/*
 * Empty final class with no fields or methods, holding no state.
 */
package com.welbevia.welbevia.ucshared.models;

public final class UcSharedModelsMarker {
}

/*
 * Declares an empty final class, holding no fields or methods.
 */
package com.welbevia.welbevia.core.nb_flow.listing;

public final class ListingPlaceholder {
}

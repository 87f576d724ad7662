/*
 * Declares an empty final class with no members at all.
 */
package com.welbevia.welbevia.core.luminosity.models.reviews;

public final class ReviewsPlaceholderB {
}

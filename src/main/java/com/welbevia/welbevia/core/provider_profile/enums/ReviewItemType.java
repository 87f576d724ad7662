/*
 * Two constants, one for a no-reviews entry and one for a review entry.
 */
package com.welbevia.welbevia.core.provider_profile.enums;

public enum ReviewItemType {
    ZERO_REVIEWS,
    REVIEW_ITEM
}

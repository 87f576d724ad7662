/*
 * Five constant profile types with no fields or behaviour, compared by identity.
 */
package com.welbevia.welbevia.core.provider_profile.enums;

public enum ProfileType {
    LISTING,
    ADD_MORE_PROS,
    ENQUIRY_SENT,
    NON_BOOKING_POST_REQUEST,
    BOOKING_POST_REQUEST
}

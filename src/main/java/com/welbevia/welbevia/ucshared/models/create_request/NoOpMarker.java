/*
 * Declares a final class with no members, so instances hold no state.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

public final class NoOpMarker {

}

/*
 * Declares an empty marker interface with no members for types to implement.
 */
package com.welbevia.welbevia.core.homescreen

interface HomescreenMarker {
}

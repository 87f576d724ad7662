/*
 * Declares an empty marker interface that carries no members or behavior.
 */
package com.welbevia.reactnative.core.layoutmanager

interface LayoutManagerMarker

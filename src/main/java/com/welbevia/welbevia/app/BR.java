/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.welbevia.welbevia.app;

public class BR {
}

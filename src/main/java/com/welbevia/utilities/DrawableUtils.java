/*
 * Declares an empty public class with no fields or methods.
 */
package com.welbevia.utilities;

public class DrawableUtils {}

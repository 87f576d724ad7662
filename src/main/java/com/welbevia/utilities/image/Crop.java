/*
 * Declares an empty, non-final public class with no members.
 */
package com.welbevia.utilities.image;

public class Crop {}

package com.welbevia.utilities

/**
 * A null other gives false; letter case is ignored.
 */
fun String.equalsIgnoreCase(other: String?) = this.equals(other, true)

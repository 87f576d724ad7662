/*
 * Infix, case-insensitive string equality; a null other compares as false.
 */
package com.welbevia.utilities

infix fun String.equalsIgnoreCase(other: String?) = this.equals(other, true)

/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.galvoza.magic.core.services;

public final class EmptyHolder {
}

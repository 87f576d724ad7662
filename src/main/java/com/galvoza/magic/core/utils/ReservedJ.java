/*
 * Declares a final class in utils with an empty body.
 */
package com.galvoza.magic.core.utils;

public final class ReservedJ {

}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.galvoza.magic.core.communication.accesspoint;

public final class ApReserved {}

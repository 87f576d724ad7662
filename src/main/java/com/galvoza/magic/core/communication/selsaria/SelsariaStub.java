/*
 * Declares an empty final class with no members or behavior.
 */
package com.galvoza.magic.core.communication.selsaria;

public final class SelsariaStub {
}

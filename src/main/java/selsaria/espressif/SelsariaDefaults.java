/*
 * Empty final class; declares no fields or methods of its own.
 */
package selsaria.espressif;

public final class SelsariaDefaults {
}

/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.galvoza.magic.core.communication.selsaria.tasks;

public final class TaskUtils {
}

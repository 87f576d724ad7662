/*
 * An empty final class that declares no fields or methods.
 */
package com.galvoza.magic;

public final class MagicHelper {

}

/*
 * Holds nothing: an empty final class that code may instantiate but never subclass.
 */
package com.braderia.authenticationv2.view.activity;

public final class ActivityResourcesB {
}

/*
 * Declares an empty final class with no fields or methods; nothing can extend it.
 */
package com.braderia.authenticationv2.view.activity;

public final class ActivityResourcesA {
}

/*
 * An empty final class with no fields or methods; it cannot be subclassed.
 */
package com.braderia.authentication;

public final class AuthenticationHelper {
}

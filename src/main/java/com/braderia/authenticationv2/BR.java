/*
 * An empty, non-final public class that declares no fields or methods.
 */
package com.braderia.authenticationv2;

public class BR {
}

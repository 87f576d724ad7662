/*
 * Declares the public class BR in this package; its body is empty, with no fields or methods.
 */
package com.braderia.uicomponents;

public class BR {
}

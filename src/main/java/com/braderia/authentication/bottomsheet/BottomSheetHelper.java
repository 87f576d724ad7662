/*
 * An empty final class with no fields or methods; it cannot be extended.
 */
package com.braderia.authentication.bottomsheet;

public final class BottomSheetHelper {
}

/*
 * Declares a public class with no fields or methods.
 */
package org.elrilin.btbplibrary.Utilities;

public class SharedPreferenceUtils {
}

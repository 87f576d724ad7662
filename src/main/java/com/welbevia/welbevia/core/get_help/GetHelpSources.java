/*
 * Declares an empty public class with no fields or methods.
 */
package com.welbevia.welbevia.core.get_help;

public class GetHelpSources {
}

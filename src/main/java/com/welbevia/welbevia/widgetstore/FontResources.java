/*
 * Font resource identifiers; the four set in the static block are read at run time, while
 * roboto_medium_numbers is a constant inlined into callers.
 */
package com.welbevia.welbevia.widgetstore;

public final class FontResources {
    public static final int os_bold;
    public static final int os_regular;
    public static final int os_semi_bold;
    public static final int roboto_medium_numbers = 2131296261;
    public static final int ucicons;

    static {
        os_bold = 2131296257;
        os_regular = 2131296258;
        os_semi_bold = 2131296259;
        ucicons = 2131296262;
    }
}

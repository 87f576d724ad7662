package org.elrilin.btbplibrary.Utilities;

/**
 * Mutable static fields shared across the process, with no synchronization.
 */
public class StaticVars {

    public static long startTimeMillis;

    public static String libraryPath;

    public static boolean isInitialized = false;
    public static boolean isLoaded = false;

    public static int frameWidth = 0;
    public static int frameHeight = 0;
}

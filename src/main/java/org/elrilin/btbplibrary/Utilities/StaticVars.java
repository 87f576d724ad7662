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

    /** The capture screen's size (AutoCaptureFragment sets them when it lays out its controls). */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    /** When the capture screen was last destroyed, in ms. */
    public static long lastDestroyTime;
    public static boolean isCapturing = false;
    public static boolean foundationSelected = false;
}

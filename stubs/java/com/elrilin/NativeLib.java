// Native stand-in, plain: stands in for the loader of the camera library's native image-analysis
// code (libBTBP, JNI), which is not in this tree and cannot run on the JVM host. loadLibrary()
// tries the library and records that it is missing; the native methods of AI.Mat and
// AI.ImageAnalysisJNI are then unavailable, and the camera's Java side must not call them.
package com.elrilin;

public final class NativeLib {
    public static final String LIBRARY_NAME = "BTBP";
    private static boolean loaded;

    private NativeLib() {
    }

    public static synchronized void loadLibrary() {
        if (loaded) return;
        try {
            System.loadLibrary(LIBRARY_NAME);
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }

    /** Names an OpenCV-style matrix type, e.g. 0 gives "CV_8UC1". */
    public static String typeToString(int type) {
        String[] depths = {"CV_8U", "CV_8S", "CV_16U", "CV_16S", "CV_32S", "CV_32F", "CV_64F", "CV_USRTYPE1"};
        int depth = type & 7;
        int channels = (type >> 3) + 1;
        return depths[depth] + "C" + channels;
    }
}

package com.elrilin;

/**
 * Shared state of the image analysis: whether the model is loaded, and the matrix type of a
 * preview frame (8-bit, one channel: the NV21 frame as a YUV plane).
 */
public final class AnalysisState {
    public static boolean modelLoaded = false;
    public static int matType = 0;

    private AnalysisState() {
    }
}

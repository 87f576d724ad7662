/*
 * Declares the native image-analysis entry points; all work is done in native code, and the static
 * block binds the library during class initialisation, before any instance method can run.
 */
package AI;

import com.elrilin.NativeLib;

public class ImageAnalysisJNI {

    static {
        // Runs once per class load, so repeated instances do not reload the library.
        NativeLib.loadLibrary();
    }

    public native void n_loadModel(String modelPath);

    public native void n_setFPS(int fullFps, int forcedFps);

    public native int[] n_faceBoxDetection(long grayMat,double prescaleFactor);

    public native int n_imageQualityChecking(long frameDataAddr, int[] users, double[] data, int threadIdx);

    /**
     * Every input is passed straight to native code; the Java side checks nothing.
     */
    public native int[] n_facialLandmarkDetection_SingleFace(long grayMat, double prescaleFactor, boolean smallface,
                                                           int[] users, boolean quality, boolean maximumFaceOnly, int threadIdx);

    public native int n_capturedImageQualityChecking(String cropImgPath, int maxImgPixelSize, int frameD, double[] data);

    public native void n_preprocessing(byte[] buff, long frameDataAddr, long drawBufferAddr,
                                       double scaleFactor, int savedImgWidth, int savedImgHeight);

    public native void n_releaseMemory(int drawMode);
}

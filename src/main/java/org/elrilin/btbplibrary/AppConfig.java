package org.elrilin.btbplibrary;

import java.io.Serializable;

/**
 * The capture screen's options, handed to AutoCaptureFragment as the "appConfig" intent extra; a
 * screen started without one gets these defaults (auto capture with the front camera, instructions
 * and the camera button shown, 2-5 megapixel pictures at 3:4).
 */
public class AppConfig implements Serializable {
    private boolean autoCaptureEnabled = true;
    private boolean featureEnabled = false;
    private boolean switchCameraEnabled = true;
    private boolean galleryEnabled = false;
    private boolean instructionEnabled = true;
    private boolean delayEnabled = false;
    private boolean cameraButtonEnabled = true;
    /** 1 front, 0 back. */
    private int cameraFacing = 1;
    private float minPictureMegapixels = 2.0f;
    private float maxPictureMegapixels = 5.0f;
    private float pictureAspectRatio = 0.75f;

    public boolean isAutoCaptureEnabled() { return autoCaptureEnabled; }
    public boolean isFeatureEnabled() { return featureEnabled; }
    public boolean isSwitchCameraEnabled() { return switchCameraEnabled; }
    public boolean isGalleryEnabled() { return galleryEnabled; }
    public boolean isInstructionEnabled() { return instructionEnabled; }
    public boolean isDelayEnabled() { return delayEnabled; }
    public boolean isCameraButtonEnabled() { return cameraButtonEnabled; }
    public int getCameraFacing() { return cameraFacing; }
    public float getMinPictureMegapixels() { return minPictureMegapixels; }
    public float getMaxPictureMegapixels() { return maxPictureMegapixels; }
    public float getPictureAspectRatio() { return pictureAspectRatio; }
}

package org.elrilin.btbplibrary;

/**
 * What a capture hands to the mirror callback: the saved image, its rotation, the camera that
 * took it, whether the platform face check stands in for the native one, and whether it came
 * from the gallery.
 */
public class MirrorDetails {
    public final String imagePath;
    public final String imageName;
    public final int rotation;
    public final int cameraId;
    public final boolean androidIqcNeeded;
    public final boolean fromGallery;

    public MirrorDetails(String imagePath, String imageName, int rotation, int cameraId,
                         boolean androidIqcNeeded, boolean fromGallery) {
        this.imagePath = imagePath;
        this.imageName = imageName;
        this.rotation = rotation;
        this.cameraId = cameraId;
        this.androidIqcNeeded = androidIqcNeeded;
        this.fromGallery = fromGallery;
    }
}

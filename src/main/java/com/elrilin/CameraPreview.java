package com.elrilin;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Class for handling and displaying camera preview
 * Handles addition or change in camera view
 * Handles addition or change in preview surface
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder holder;
    public Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        holder = getHolder();
        holder.addCallback(this);
        // deprecated setting
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // start preview with new settings
        new StringBuilder().append("View width and height  ").append(getWidth()).append("*").append(getHeight());
        if (this.holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        } catch (Exception e) {
            new StringBuilder().append("Error at surfaceChanged:  ").append(e.getMessage());
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // stop preview and release camera
        try{
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }catch (Exception e){
            new StringBuilder().append("Error at surfaceDestroyed: ").append(e.getMessage());
        }
    }
}

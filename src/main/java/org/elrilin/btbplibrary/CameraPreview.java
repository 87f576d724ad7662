/*
 * Shows the camera preview on a surface and reacts to face detection by beeping and, once the face
 * is large enough, clicking the capture button. The surface callbacks drive the camera:
 * surfaceCreated attaches the display and registers the face listener, surfaceChanged restarts
 * preview and detection, and surfaceDestroyed stops and releases the camera. The face listener
 * maps the first face into view coordinates and places the shared face box view over it. It keeps
 * beepCount and lastBeepTime across calls to pace the sounds.
 */
package org.elrilin.btbplibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.IOException;

/*
 * A camera preview that beeps when a face is detected.
 * The bigger the face gets, the louder and more often it beeps.
 */

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	public SurfaceHolder surfaceHolder;
	public Camera camera;
	/**
	 * Built at construction from the face box view's current size, so CameraActivity.faceBoxView
	 * must already exist before this preview is created.
	 */
	public RelativeLayout.LayoutParams faceLayoutParams = new RelativeLayout.LayoutParams(
			CameraActivity.faceBoxView.getWidth(),
			CameraActivity.faceBoxView.getHeight());
	public SoundPool soundPool;
	public int beepSoundId;
	public int doubleBeepSoundId;
	/**
	 * Counts sounds and clicks given while the face stays above 30% of the preview; reset to 0
	 * when the face is smaller, too near the top or bottom edge, or absent.
	 */
	public int beepCount = 0;
	public long lastBeepTime = 0;

	@SuppressWarnings("deprecation")
	public CameraPreview(Context context, Camera camera) {
		super(context);
		this.camera = camera;
		// The pool plays at most one stream at a time.
		soundPool = new SoundPool(1,AudioManager.STREAM_SYSTEM,1);
		beepSoundId = soundPool.load(getContext(),SoundResources.beep,1);
		doubleBeepSoundId = soundPool.load(getContext(),SoundResources.double_beep,1);

		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

		if (surfaceHolder.getSurface() == null) {
			return;
		}

		// The preview is stopped before the display is attached again after a size or format
		// change; failures are ignored because the preview may not be running yet.
		try {
			camera.stopFaceDetection();
			camera.stopPreview();
		} catch (Exception e) {
			// ignore: tried to stop a non-existent preview
		}

		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();

			if (CameraActivity.supportsFaceDetection())
				camera.startFaceDetection();
		} catch (Exception e) {
		      String message = "Error starting camera preview: " + e.getMessage();
		}
	}

	/**
	 * 
	 *  Maps the first detected face to preview coordinates and places the face box over it. <p>
	 *  While the face covers more than 10% but at most 30% of the preview, a beep is given, louder and more often as the face grows.<br>
	 *  If face area > 30% then a double beep will be given and on the next detection the capture button will be clicked.
	 */
	@SuppressLint({ "NewApi", "NewApi", "NewApi", "NewApi", "NewApi", "NewApi",
			"NewApi", "NewApi", "NewApi", "NewApi" })
	public Camera.FaceDetectionListener faceListener = new Camera.FaceDetectionListener() {

		@Override
		public void onFaceDetection(Camera.Face[] faces, Camera camera) {

			// Once a double beep and a capture click have happened (beepCount above 1), this
			// detection only hides the box and resets the count.
			if (beepCount > 1) {
				CameraActivity.faceBoxView.setVisibility(View.GONE);
				beepCount = 0;

			} else {
				if (faces.length == 0) {
					beepCount = 0;
					CameraActivity.faceBoxView.setVisibility(View.GONE);

				} else {
					CameraActivity.faceBoxView.setVisibility(View.VISIBLE);
					Rect rect = faces[0].rect;
					// Face rects use -1000..1000 camera coordinates with the axes swapped:
					// rect.left and rect.right become vertical positions and rect.top and
					// rect.bottom horizontal ones; for example rect.left -500 on a 1600 px high
					// view gives top = 500*1600/2000 = 400.
					int top = (rect.left + 1000) * getHeight() / 2000;
					int left = (rect.top + 1000) * getWidth() / 2000;
					int bottom = (rect.right + 1000) * getHeight() / 2000;
					int right = (rect.bottom + 1000) * getWidth() / 2000;

					// Box area as a percentage of the view, e.g. 400x300 on 1000x1000 gives 12.
					float areaPerc = (bottom - top) * (right - left) / (float) (getWidth() * getHeight()) * 100;

					// Beeps only when the face covers over 10% and leaves more than a tenth of the
					// height free both above and below it.
					if (areaPerc > 10 && top > getHeight() / 10
							&& getHeight() - (top + (bottom - top)) > getHeight() / 10) {

						long currentTime = System.currentTimeMillis();
						long interval = currentTime - lastBeepTime;
						// Above 30% the steps are spaced at least 800 ms apart: the first gives a
						// double beep and the next clicks capture.
						if (areaPerc > 30) {
							String beepsMessage = "beeps " + beepCount;
							if (interval > 800)
							{
								if(beepCount == 0)
									soundPool.play(doubleBeepSoundId,1.0f, 1.0f, 1, 0, 1.0f);
								
								else 
								{
								 CameraActivity.captureButton.performClick();
								}
								
								lastBeepTime = currentTime;
								beepCount++;
							}

						} else {
							// Closer faces beep more often and louder on the left channel: over
							// 20% gives 800 ms and 0.8, over 15% gives 1000 ms and 0.5, otherwise
							// 1200 ms and 0.2.
							beepCount = 0;
							float leftVolume=0.2f;
							if(areaPerc > 20)
								leftVolume=0.8f;
							else if(areaPerc > 15)
								leftVolume=0.5f;
							
							int beepNumber=1200;
							if(areaPerc > 20)
								beepNumber=800;
							else if(areaPerc > 15)
								beepNumber=1000;
							
							if (interval > beepNumber) {
								soundPool.play(beepSoundId, 1.0f, leftVolume, 1, 0, 1.0f);
								lastBeepTime = currentTime;
							}

						}

					} else {
						beepCount = 0;
					}
					// The left margin is measured from the right edge, mirroring the box
					// horizontally.
					faceLayoutParams.leftMargin = getWidth() - right;
					faceLayoutParams.height = bottom - top;
					faceLayoutParams.width = right - left;
					faceLayoutParams.topMargin = top;

					CameraActivity.faceBoxView.setLayoutParams(faceLayoutParams);
				}

			}
		}
	};

	@SuppressWarnings("deprecation")
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The listener is registered before the preview starts; detection itself is started in
			// surfaceChanged.
			camera.setPreviewDisplay(holder);

			// check for face detection
			if (CameraActivity.supportsFaceDetection())
				camera.setFaceDetectionListener(faceListener);
			camera.startPreview();

		} catch (IOException e) {
		      String message = "Error setting camera preview: " + e.getMessage();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			camera.stopFaceDetection();
			camera.stopPreview();
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		} catch (Exception e) {
		}
	}

}

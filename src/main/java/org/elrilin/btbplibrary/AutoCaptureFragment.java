/*
 * Runs a face-photo capture screen on the legacy Android Camera API, with optional automatic
 * capture driven by native frame analysis. onPreviewFrame converts each NV21 preview frame into
 * scaledMat under the fragment's monitor and wakes LandmarkWorker. LandmarkWorker detects
 * landmarks, then hands the frame to QualityWorker through the landmarkThread monitor.
 * QualityWorker passes a quality code to showFeedback, which runs a 3-2-1 countdown and calls
 * takePicture, or shows a correction message. pictureCallback saves the JPEG and
 * processCapturedImage checks the license and the saved image before calling mirrorCallback.
 * initialize, called from onActivityCreated, must run before the camera opens, because it binds
 * the views, reads AppConfig and allocates the Mats.
 */
package org.elrilin.btbplibrary;

import AI.ImageAnalysisJNI;
import AI.Mat;

import android.Manifest;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.FaceDetector;
import android.media.SoundPool;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.RecyclerView;

import com.elrilin.AnalysisState;
import com.elrilin.CameraPreview;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.elrilin.btbplibrary.Utilities.BitmapUtils;
import org.elrilin.btbplibrary.Utilities.DeviceHelper;
import org.elrilin.btbplibrary.Utilities.StaticVars;
import com.welbevia.welbevia.core.AnimResources;

/**
 * Fragment that owns the camera, the two analysis threads and the capture overlay; it is also the
 * Camera.PreviewCallback, registered in setupCamera with a single reusable buffer.
 */
public class AutoCaptureFragment extends Fragment implements
        Camera.PreviewCallback {

    /** ---------- Camera ---------- */
    public Context context;
    /**
     * Null whenever no camera is open; releaseCamera sets it back to null, and showFeedback and
     * onPreviewFrame check it before using the device.
     */
    public Camera camera;
    public CameraPreview cameraPreview;

    /** ---------- Capture States ---------- */
    public CaptureMode captureMode = CaptureMode.UN_DEFINED;
    /**
     * Set by openGallery and cleared at the end of onActivityResult, after processCapturedImage
     * has already copied it into MirrorDetails.
     */
    public static boolean isFromGallery;
    /**
     * True from setAnalysisRunning(true) until setAnalysisRunning(false); setupCamera reads it so
     * the workers are not started twice, and releaseCamera reads it to decide whether they must be
     * stopped.
     */
    public boolean isAnalysisRunning = false;
    /**
     * Cleared by processCapturedImage, so a later onResume does not reopen the camera over a
     * captured result, and onPause skips removing a preview view.
     */
    public boolean shouldOpenCamera = true;

    /** ---------- Capture Variables ---------- */
    public double countdownStart = 0.0;
    /**
     * Index into responseCodes of the last failing code counted by showFeedback, or -1 before any;
     * when the index changes, the counter of the previous code is zeroed.
     */
    public int lastFeedbackIndex = -1;
    /**
     * Last code whose message was put on screen; showFeedback skips rewriting the same message,
     * and a passing frame resets it to 0.
     */
    public int lastFeedbackCode = 0;
    /**
     * Divisor from the preview resolution to the analysis resolution, computed in setupCamera and
     * passed to n_preprocessing.
     */
    public double scaleFactor = 0.0;
    public double faceBoxScale = 0.0;
    /**
     * Counts preview frames so that face-box detection runs on every third one; it is reset to 0
     * each time detection starts.
     */
    public int frameCounter = 0;
    /**
     * Number of consecutive frames with the same failing code that must pass before its message
     * shows; showFeedback recomputes it each second as a third of the measured rate.
     */
    public int feedbackThreshold = 5;
    /**
     * Path of the model file, set in initialize only on the supported ABIs and read by
     * loadAnalysisModel.
     */
    public String modelPath = null;
    /**
     * Rotation in degrees set by setCameraOrientation; it is passed to n_preprocessing so analysed
     * frames are upright.
     */
    public int pictureRotation = 0;
    /**
     * Holds 0 or 1 and serves both as the id given to Camera.open and as the value compared with
     * the facing constants (back is 0, front is 1); it is static, so the choice survives a new
     * fragment instance.
     */
    public static int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /** ---------- Threads for Analysis ---------- */
    public Thread landmarkThread;
    /**
     * Hand-off flags between the three threads: frameReady is set under the fragment's monitor by
     * onPreviewFrame, landmarksReady under the landmarkThread monitor by LandmarkWorker, and
     * stopAnalysis ends both worker loops.
     */
    public boolean frameReady = false, landmarksReady = false, stopAnalysis = false;
    /**
     * Set only when isDeviceCapable passes during initialize; it guards allocating, using and
     * freeing the three Mats, which stay null otherwise.
     */
    public boolean isAnalysisSupported = false;
    public Thread qualityThread;

    /** ---------- Detection Arrays ---------- */
    public int[] faceBox = new int[4];
    /**
     * Thirteen native quality limits, filled in initialize from resource arrays and passed to both
     * the live and the captured-image quality checks.
     */
    public final double[] qualityThresholds = new double[13];
    /**
     * Landmark result shared from LandmarkWorker to QualityWorker; element 150 is set to 1 when no
     * face box was found, which QualityWorker turns into the first response code.
     */
    public int[] landmarks = new int[151];
    /**
     * For each of the thirteen threshold resource arrays, which entry initialize picks.
     */
    public final int[] thresholdLevels = new int[13];
    /**
     * One streak counter per entry of responseCodes, counting consecutive frames that reported
     * that code.
     */
    public final int[] feedbackCounts = new int[17];

    /** ---------- Image Mats ---------- */
    public Mat yuvMat;
    /**
     * Downscaled frame written by n_preprocessing and read by detectFaceBox and LandmarkWorker;
     * LandmarkWorker copies it out while holding the fragment's monitor.
     */
    public Mat scaledMat;
    /**
     * Copy of the exact frame the landmarks came from, so QualityWorker checks the same image the
     * landmarks describe.
     */
    public Mat landmarkMat;
    /**
     * The one callback buffer given to the camera; onPreviewFrame hands it back after every frame,
     * or no further frames arrive.
     */
    public byte[] previewBuffer;
    /**
     * Bitmap shown in featureImageView, sized in setupCamera to the analysis resolution and
     * recycled in onDestroy.
     */
    public Bitmap featureBitmap;

    /** ---------- UI - Instruction Overlay ---------- */
    public RelativeLayout instructionLayout;
    public ImageButton galleryButton, captureButton, switchCameraButton;
    /**
     * Container that retake hides.
     */
    public RelativeLayout autoCaptureControlLayout;
    public LinearLayout autoCaptureOnLayout;
    /**
     * Checked means manual capture and unchecked means automatic, as onCaptureModeChanged reads
     * it.
     */
    public Switch captureModeSwitch;

    /** ---------- UI - Camera Preview ---------- */
    public RelativeLayout cameraLayout;
    /**
     * Holder of the current CameraPreview; restartPreview attaches a reopened camera to it instead
     * of creating a new view.
     */
    public SurfaceHolder surfaceHolder;

    /** ---------- UI - Notifications ---------- */
    public String imagePath = "";
    /**
     * positionText and feedbackText show position and correction messages; countdownText shows the
     * 3-2-1 countdown.
     */
    public TextView positionText, feedbackText, countdownText;

    /** ---------- UI - Feature ---------- */
    public ImageView faceOutline, featureImageView = null;
    /**
     * Start time in milliseconds of the current one-second frame-rate window; 0 until the first
     * window begins.
     */
    public double lastFpsTime = 0.0;
    /**
     * frameCount counts showFeedback calls in the current window; fps holds the last measured
     * rate, 30 until the first full second has been measured.
     */
    public int frameCount = 0, fps = 30;

    /** ---------- UI - Capture Buttons ---------- */
    public ImageButton captureImageButton;
    /**
     * Overlay of capture controls, brought to the front after the preview view is added.
     */
    public RelativeLayout userControls;
    /**
     * Inflated layout from onCreateView; every view lookup goes through it.
     */
    public ViewGroup rootView;

    /** ---------- Resources ---------- */
    public ProgressDialog progressDialog;
    /**
     * Taken from the activity intent extra "appConfig"; a default AppConfig is used when the extra
     * is absent.
     */
    public AppConfig appConfig;
    /**
     * Copied from the static BTBP callbacks in initialize and used to report the capture result.
     */
    public BTBP.MirrorCallback mirrorCallback;
    /**
     * Receives license errors and every error code sent through finishWithError and
     * finishWithErrorMessage.
     */
    public BTBP.LicenseStatusCallback licenseCallback;
    /**
     * Created in initialize and used for the model copy and for stored preferences.
     */
    public DeviceHelper deviceHelper;

    /** ---------- Flags ---------- */
    public boolean galleryEnabled = false, autoCapture = true;

    /** ---------- Sound ---------- */
    public SoundPool soundPool;

    /** ---------- Dimensions ---------- */
    public int screenWidth;
    /**
     * Screen size in pixels from updateScreenSize; setupCamera fits the preview to it and the
     * fallback face check decodes images at this size.
     */
    public int screenHeight;

    /** ---------- String Arrays - Progress Error Titles ---------- */
    public String[] responseTitleKeys = { "FACE_NOT_DETECTED_TITLE", "FACE_IS_TOO_FAR_TITLE",
            "FACE_IS_TOO_CLOSE_TITLE", "YOUR_MOUTH_IS_OPEN_TITLE",
            "FACE_IS_TOO_DARK_TITLE", "FACE_NOT_CENTER_ALIGNED_TITLE",
            "HEAD_TILT_LEFT_TITLE", "HEAD_TILT_RIGHT_TITLE",
            "UNEVENLY_LIT_OR_BLURRY_TITLE", "HEAD_TILTED_UPWARD_TITLE",
            "HEAD_TILTED_DOWNWARD_TITLE", "ROTATED_TOWARD_LEFT_TITLE",
            "ROTATED_TOWARD_RIGHT_TITLE",
            "UNEVENLY_LIT_ON_THE_FOREHEAD_TITLE",
            "FACE_HAS_LEFT_TO_RIGHT_GRADIENT_TITLE",
            "FACE_HAS_TOP_TO_BOTTOM_GRADIENT_TITLE",
            "FACE_IS_TOO_BRIGHT_TITLE" };

    /** ---------- String Arrays - Progress Error Content ---------- */
    public String[] responseContentKeys = { "FACE_NOT_DETECTED_REASON", "FACE_IS_TOO_FAR_REASON",
            "FACE_IS_TOO_CLOSE_REASON", "YOUR_MOUTH_IS_OPEN_REASON",
            "FACE_IS_TOO_DARK_REASON", "FACE_NOT_CENTER_ALIGNED_REASON",
            "HEAD_TILT_LEFT_REASON", "HEAD_TILT_RIGHT_REASON",
            "UNEVENLY_LIT_OR_BLURRY_REASON", "HEAD_TILTED_UPWARD_REASON",
            "HEAD_TILTED_DOWNWARD_REASON", "ROTATED_TOWARD_LEFT_REASON",
            "ROTATED_TOWARD_RIGHT_REASON",
            "UNEVENLY_LIT_ON_THE_FOREHEAD_REASON",
            "FACE_HAS_LEFT_TO_RIGHT_GRADIENT_REASON",
            "FACE_HAS_TOP_TO_BOTTOM_GRADIENT_REASON",
            "FACE_IS_TOO_BRIGHT_REASON" };

    /* ---------- Map for Responses ---------- */
    public HashMap<String, HashMap<String, String>> responseMessages;
    /**
     * Copy of BTBP.settings; when it is non-empty, loadCustomResponseMessages rebuilds the whole
     * message map from it, keyed by the title and content key names.
     */
    public HashMap<String, String> customStrings = new HashMap<>();

    /** ---------- Progress Error Configuration ---------- */
    public final int[] responseCodes = new int[] { 2012, 2013, 2014, 2015, 2016, 2017,
            2001, 2002, 2003, 2004, 2005, 2006, 2007, 2008, 2009, 2010, 2011 };

    /** ---------- Analysis JNI ---------- */
    public ImageAnalysisJNI imageAnalysis;

    /** ---------- Memory & CPU ---------- */
    public final long minMemoryMb = 600L;
    /**
     * Native analysis is used only on these two ABIs; on any other ABI the captured image is
     * checked with the Android FaceDetector instead.
     */
    public final String[] supportedAbis = new String[] { "armeabi-v7a",
            "arm64-v8a" };
    /**
     * Minimum core count; isDeviceCapable also requires 600 MB of memory and one of the ABIs
     * above.
     */
    public final int minCpuCores = 2;

    /** ---------- Device ABI & Captured File ---------- */
    public String cpuAbi, imageName = "";
    public String lastImagePath = "";
    public boolean retakePending = false;

    /** ---------- UI Control Flags ---------- */
    public boolean featureEnabled = false;
    /**
     * While true the instructions overlay is up, and showFeedback neither counts down nor shows
     * feedback messages.
     */
    public boolean showInstructions = false;

    /** ---------- Picture Size Range (Megapixels) ---------- */
    public float minMegapixels = 2.0f, maxMegapixels = 5.0f;
    /**
     * Height over width that a picture size must match exactly as a float; for example 0.75
     * matches 1600x1200, because 1200/1600 is 0.75.
     */
    public float pictureAspectRatio = 0.75f;

    public final boolean multiFaceEnabled = false;
    public final boolean debugEnabled = false;
    public final BitmapUtils bitmapUtils = new BitmapUtils();

    /** ---------- Enum for Capture Mode ---------- */
    public enum CaptureMode {
        /**
         * UN_DEFINED means no capture is under way and showFeedback may count down; AUTO is set
         * when the countdown fires and MANUAL by takePictureManually, and both stop further
         * countdowns until resetCaptureMode or retake.
         */
        MANUAL, AUTO, UN_DEFINED
    }

    /**
     * Copy of faceBox taken under the fragment's monitor, so a face-box thread that replaces
     * faceBox cannot change the box while landmarks are being detected.
     */
    public int[] faceBoxSnapshot = new int[4];

    public boolean pendingCapture = false;

    /** ---------- Picture Callback ---------- */
    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        /** Called when a picture is taken: saves image to the app directory and checks it */
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The folder under the app's private files directory is named after the app name
            // string.
            String call_app_name = getString(StringResources.app_name);
            final File mypath = new File(getActivity().getFilesDir(), call_app_name + File.separator);

            // Deleting the folder first means only the newest capture is kept there.
            if (mypath.exists()) {
                DeviceHelper.deleteDirectory(mypath.getAbsolutePath());
            }
            mypath.mkdirs();

            // The millisecond timestamp gives every capture a new file name.
            imageName = "skincare_" + (new Date()).getTime() + ".jpeg";
            File outputFile = new File(mypath, imageName);
            StringBuilder camera_data = new StringBuilder();
            camera_data.append("data :").append(data.length);
            // The JPEG bytes from the camera are written unchanged; the EXIF orientation read
            // later by getImageRotation comes from them.
            try {
                FileOutputStream fos = new FileOutputStream(outputFile);
                fos.write(data);
                fos.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                finishWithErrorMessage(3, ex.getMessage());
            } catch (Exception ex) {
                ex.printStackTrace();
                finishWithErrorMessage(3, ex.getMessage());
            }

            // imagePath is what processCapturedImage and the native check read, so it must be set
            // before the call below.
            imagePath = outputFile.getAbsolutePath();
            // Asks the media scanner to index the new file.
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            mediaScanIntent.setData(Uri.fromFile(outputFile));
            getActivity().sendBroadcast(mediaScanIntent);

            // The camera is released before processing; this also stops the analysis threads when
            // automatic capture was running.
            releaseCamera();

            // Processing is skipped when the file could not be created.
            if (outputFile.exists()) {
                // Marks the current image as a camera capture rather than a gallery pick.
                galleryEnabled = false;
                processCapturedImage();
            }
        }
    };

    /** ---------- Shutter Callback ---------- */
    public Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            // The click sound is loaded into the pool on each shutter and played at half volume,
            // without looping and at normal rate.
            final int soundId = soundPool.load(context, SoundResources.camera_click, 1);
            final float rate = 0.5f;
            soundPool.play(soundId, rate, rate, 0, 0, 1.0f);
        }
    };

    /** ---------- Facial Landmark Detection Thread ---------- */
    public class LandmarkWorker implements Runnable {
        /**
         * Waits for preview frames and turns each into landmarks; only the newest frame is
         * processed, and frames that arrive during a detection are dropped.
         */
        public LandmarkWorker() {}

        @Override
        public void run() {
            try {
                Mat workMat = new Mat();

                while (true) {
                    // Same monitor that onPreviewFrame notifies after writing scaledMat.
                    synchronized (AutoCaptureFragment.this) {
                        try {
                            // Waits in a loop, so a wake-up with nothing to do waits again;
                            // setAnalysisRunning(false) sets stopAnalysis and notifies to end the
                            // wait.
                            while (!frameReady && !stopAnalysis) {
                                AutoCaptureFragment.this.wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // The frame and the box are copied while the lock is held, so
                        // onPreviewFrame cannot overwrite scaledMat halfway through the copy.
                        if (frameReady) {
                            scaledMat.copyTo(workMat);
                            faceBoxSnapshot = faceBox.clone();
                        }
                    }

                    // Runs outside the frame lock, so preview frames keep arriving during the slow
                    // native call.
                    if (frameReady && !stopAnalysis) {
                        // Clearing the flag here means a frame arriving during detection sets it
                        // again and is picked up on the next pass.
                        frameReady = false;

                        try {
                            // The landmarkThread object is the monitor shared with QualityWorker
                            // for the second hand-off.
                            synchronized (landmarkThread) {
                                // The first frame only loads the model behind a progress dialog
                                // and produces no landmarks; the dialog is shown and dismissed on
                                // the UI thread, while the load itself blocks this worker.
                                if (!AnalysisState.modelLoaded) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog = new ProgressDialog(context);
                                            progressDialog.setMessage(getResources()
                                                    .getString(StringResources.initialization));
                                            progressDialog.setCancelable(false);
                                            progressDialog.show();

                                            DeviceHelper.tintProgressDialog(context, progressDialog);
                                        }
                                    });
                                    loadAnalysisModel();
                                    getActivity().runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressDialog.dismiss();
                                                }
                                            });
                                } else {
                                    // A positive width is taken as box[2] - box[0]; for example
                                    // {100, 80, 260, 240} gives 160 and detection runs, while the
                                    // initial zero box gives 0.
                                    int[] box = faceBoxSnapshot;
                                    if (box[2] - box[0] > 0) {
                                        landmarks = imageAnalysis.n_facialLandmarkDetection_SingleFace(
                                                workMat.nativeObj, faceBoxScale, false, faceBoxSnapshot,
                                                true, true, fps);
                                    } else {
                                        // With no usable box, the no-face marker is set instead of
                                        // running detection.
                                        landmarks[150] = 1;
                                    }

                                    // The frame is copied under the hand-off lock, so
                                    // QualityWorker reads the image that goes with these
                                    // landmarks.
                                    workMat.copyTo(landmarkMat);
                                    landmarksReady = true;
                                    // Wakes QualityWorker, which waits on this same object.
                                    landmarkThread.notify();
                                }

                            }
                        } catch (Exception ex) {
                            StringBuilder exmsg_1 = new StringBuilder();
                            exmsg_1.append("Error at facialLandMarkDetection: ")
                                    .append(ex.getMessage());
                        }
                    }

                    // Checked after each pass, so a stop request ends the loop after at most one
                    // more detection.
                    if (stopAnalysis) {
                        break;
                    }
                }

                // Frees the native memory of the private Mat when the loop ends.
                workMat.release();

            } catch (Exception e) {

            }
        }
    }

    /** ---------- Feature Processing Thread ---------- */
    public class QualityWorker implements Runnable {
        /**
         * Turns each landmark result into a quality code and passes it to showFeedback; it mirrors
         * LandmarkWorker, waiting on the landmarkThread monitor.
         */
        @Override
        public void run() {
            try {
                int[] imageQualityFeedback = new int[151];
                Mat workMat = new Mat();

                while (true) {
                    synchronized (landmarkThread) {
                        try {
                            // Loops until landmarks are ready or stopAnalysis is set;
                            // setAnalysisRunning(false) notifies this monitor to wake it.
                            while (!landmarksReady && !stopAnalysis) {
                                landmarkThread.wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (landmarksReady) {
                            // The landmarks and the frame are copied under the lock, so the next
                            // LandmarkWorker pass cannot change them during the check.
                            imageQualityFeedback = landmarks.clone();
                            landmarkMat.copyTo(workMat);
                        }
                    }

                    if (landmarksReady && !stopAnalysis) {
                        landmarksReady = false;

                        try {
                            int response = 0;
                            // Element 150 equal to 1 means no face box, and the native check is
                            // skipped.
                            if (imageQualityFeedback[150] != 1) {
                                double frameRate = fps;
                                // The per-second value is a fifth of the measured rate, but at
                                // least 2; for example 30 fps gives 6, and 8 fps gives round(1.6)
                                // = 2, as does 5 fps after the floor.
                                int capturedImagePerSecond = (int) Math.round(frameRate / 5);
                                capturedImagePerSecond = capturedImagePerSecond < 2 ? 2
                                        : capturedImagePerSecond;

                                imageAnalysis.n_setFPS(fps, capturedImagePerSecond);
                                // A result of 0 means the frame passed; any other value is a
                                // response code that showFeedback maps to a message.
                                response = imageAnalysis.n_imageQualityChecking(
                                        workMat.nativeObj, imageQualityFeedback, qualityThresholds, 1);
                            } else {
                                // A frame without a face reports the first response code, which
                                // pairs with the face-not-detected message keys.
                                response = responseCodes[0];

                            }

                            // Posts to the UI thread, so this worker does not wait for the views
                            // to update.
                            showFeedback(response);

                        } catch (Exception ex) {
                            StringBuilder e = new StringBuilder();
                            e.append("Error at FeatureProcessing: ").append(ex.getMessage());
                        }
                    }

                    if (stopAnalysis) {
                        break;
                    }
                }
                workMat.release();

            } catch (Exception e) {
            }
        }
    }
    // ---------------- Camera Initialization & Permissions ----------------

    public int findFrontCamera() {
        // Returns the index of the first front-facing camera, or -1 when none is found.
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        CameraInfo info = new CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    public final boolean isRuntimePermissionRequired() {
        // Runtime permission checks exist only from API 23.
        int currentapiVersion = Build.VERSION.SDK_INT;

        if (currentapiVersion >= Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }

    /**
     * Below API 23 every permission is treated as granted, because permissions are granted at
     * install there.
     */
    public final boolean hasPermission(String permission) {
        if (isRuntimePermissionRequired()) {
            if (PermissionChecker.checkSelfPermission(context,
                    permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }

        } else {
            return true;
        }
    }

    /**
     * Requests whichever of storage and camera is missing, with request code 1; the answer arrives
     * in onRequestPermissionsResult, which finishes the activity when one is denied.
     */
    public final void checkAndRequestPermissions() {

        if (isRuntimePermissionRequired()) {
            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && !hasPermission(Manifest.permission.CAMERA)) {
                ActivityCompat
                        .requestPermissions(
                                (getActivity()),
                                new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA }, 1);

            } else if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);

            } else if (!hasPermission(Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[] { Manifest.permission.CAMERA }, 1);
            }
        }
    }

    // ---------------- Landmark Analysis & UI Visibility ----------------

    public final void resetNotifications(final boolean visibility) {
        // true hides only the position hint; false also hides the feedback text and outline and
        // clears the countdown.
        if (visibility) {
            positionText.setVisibility(View.GONE);

        } else {
            positionText.setVisibility(View.GONE);
            feedbackText.setVisibility(View.GONE);
            faceOutline.setVisibility(View.GONE);
            countdownText.setText("");

        }

    }

    /**
     * Called after a picture is taken or after a gallery pick in automatic mode; it checks the
     * license, runs the final quality check and reports the result through mirrorCallback.
     */
    public void processCapturedImage() {
        // A license status of 0 is reported as expired and -1 as a checking error; either way the
        // image is not processed.
        if (BTBP.licenseStatus == 0 || BTBP.licenseStatus == -1) {
            LicenseErrorInfo licenseErrorInfo = new LicenseErrorInfo(
                    "LICENSE_EXPIRED", "Your license is expired");
            if (BTBP.licenseStatus == 0) {
                licenseErrorInfo = new LicenseErrorInfo("LICENSE_EXPIRED",
                        "Your license is expired");

            } else if (BTBP.licenseStatus == -1) {
                licenseErrorInfo = new LicenseErrorInfo("LICENSE_ERROR",
                        "Error! while checking your license");

            }
            licenseCallback.onLicenseError(licenseErrorInfo);
            return;

        }

        System.currentTimeMillis();
        // Set before processing, so returning to the fragment shows the result instead of
        // reopening the camera.
        shouldOpenCamera = false;
        try {
            // Rotation in degrees from the EXIF data of the saved file, passed both to the native
            // check and to the result.
            int getActivityCurrentMetrics = getImageRotation();
            boolean isAndroidIQCNeeded = false;

            // On an ABI outside the supported pair, the Android FaceDetector check is used instead
            // of the native one.
            if (!cpuAbi.equals(supportedAbis[0]) && !cpuAbi.equals(supportedAbis[1]))
                isAndroidIQCNeeded = true;
            final MirrorDetails mirrorDetails = new MirrorDetails(imagePath,
                    imageName, getActivityCurrentMetrics, cameraId, isAndroidIQCNeeded, isFromGallery);

            // The result is empty when the image passes, and otherwise holds the title and reason
            // of the failing code.
            String isFaceDetected = checkCapturedImageQuality(isAndroidIQCNeeded, getActivityCurrentMetrics);

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            mirrorCallback.onMirrorResult(mirrorDetails, isFaceDetected);

            System.gc();

        } catch (Exception exc) {
            exc.printStackTrace();
            // Any failure during processing ends the activity with code 1005.
            finishWithErrorMessage(1005, exc.getMessage());
        }

    }

    // ---------------- JNI - C++ Face Quality & Capture Logic ----------------

    public String checkCapturedImageQuality(boolean isAndroidIQCNeeded, int getActivityCurrentMetrics) {
        ProgressDialog pd = new ProgressDialog(context);

        pd.setMessage(getResources().getString(StringResources.IQC_checking));
        pd.setCancelable(false);

        StringBuilder isAndroidIQCNeeded_log = new StringBuilder();
        isAndroidIQCNeeded_log.append("isAndroidIQCNeeded :").append(isAndroidIQCNeeded);

        if (!isAndroidIQCNeeded) {

            // The model may not be loaded yet, for example after a gallery pick before any live
            // frame; the load then runs on the calling thread.
            if (!AnalysisState.modelLoaded) {
                loadAnalysisModel();
            }

            // A non-zero result is a response code that is turned into the message text.
            int imageQualityFeedback = imageAnalysis.n_capturedImageQualityChecking(imagePath,
                    getActivityCurrentMetrics, cameraId, qualityThresholds);


            StringBuilder imageQualityFeedback_log = new StringBuilder();
            imageQualityFeedback_log.append("imageQualityFeedback :").append(imageQualityFeedback);

            if (imageQualityFeedback != 0) {
                return getResponseMessage(imageQualityFeedback);
            }

        } else {
            Bitmap originalBmp;
            BitmapUtils apalUtilsObj = new BitmapUtils();

            // The image is decoded at about the screen size, which bounds the memory FaceDetector
            // needs.
            originalBmp = apalUtilsObj.decodeRotatedBitmap(imagePath, screenWidth, screenHeight);

            if (originalBmp != null) {
                // FaceDetector looks for at most five faces.
                FaceDetector.Face mFaces[] = new FaceDetector.Face[5];
                FaceDetector faceDetector_1 = new FaceDetector(originalBmp.getWidth(),
                        originalBmp.getHeight(), 5);

                int numFaces = faceDetector_1.findFaces(originalBmp, mFaces);

                int feedback = 0;
                // No face gives 2012, the code paired with the face-not-detected messages.
                if (numFaces == 0) {
                    feedback = 2012;
                } else {
                    if (numFaces > 1) {
                        // When a second face with eyes more than 100 pixels apart is found, code
                        // 2013 is used, the code paired with the face-too-far messages.
                        if (mFaces[1].eyesDistance() > 100)
                            feedback = 2013;
                        else
                            feedback = 0;
                    } else
                        feedback = 0;

                    PointF pt = new PointF();
                    mFaces[0].getMidPoint(pt);
                    // The face width is estimated as 2.5 times the distance between the eyes, and
                    // its square is compared with the image area.
                    double distance = mFaces[0].eyesDistance() * 2.5;

                    int originalBmpWxH = originalBmp.getWidth()
                            * originalBmp.getHeight();
                    StringBuilder mFacecheck = new StringBuilder();
                    mFacecheck.append("area :").append((distance * distance)
                            / originalBmpWxH);

                    // Below 0.2 the face counts as too far; for example eyes 120 px apart in a
                    // 720x1280 image give 300² / 921600 ≈ 0.098, so 2013, while 220 px gives 550²
                    // / 921600 ≈ 0.33, which passes.
                    if (0.2 > (distance * distance) / originalBmpWxH) {
                        feedback = 2013;
                    }
                }
                // The decoded bitmap is recycled as soon as it is no longer needed.
                if (!originalBmp.isRecycled())
                    originalBmp.recycle();

                if (feedback != 0)
                    return getResponseMessage(feedback);

            }
        }

        pd.dismiss();
        // Returned when the check passes, and also when the image could not be decoded.
        return "";
    }

    // ---------------- Permissions & Device Handling ----------------

    public final boolean isDeviceCapable() {
        // Returns false when memory is under 600 MB, when the ABI is outside supportedAbis, or
        // when there are fewer than 2 cores; for example 512 MB fails however many cores there
        // are.
        boolean allServicesStarted = true;
        long deviceRAM = DeviceHelper.getTotalMemoryMb();
        StringBuilder totalRAMLog = new StringBuilder();
        totalRAMLog.append("").append(deviceRAM);

        int deviceCPU = DeviceHelper.getCoreCount();
        StringBuilder cpuCountLog = new StringBuilder();
        cpuCountLog.append("").append(deviceCPU);

        int frontCamera = 0;
        // Side effect: on a device with fewer than two cameras and the front id selected, the back
        // camera is used when no front camera exists.
        if (Camera.getNumberOfCameras() < 2 && cameraId == 1) {
            frontCamera = findFrontCamera();
            if (frontCamera == -1) {
                cameraId = CameraInfo.CAMERA_FACING_BACK;
            }
        }

        if (deviceRAM < minMemoryMb) {
            allServicesStarted = false;
        } else {

            if (cpuAbi.equals(supportedAbis[0]) || cpuAbi.equals(supportedAbis[1])) {
                if (deviceCPU < minCpuCores) {
                    allServicesStarted = false;
                }
            } else {
                allServicesStarted = false;
            }

        }

        return allServicesStarted;
    }

    /**
     * Clears the countdown and opens a fresh camera and preview; onActivityResult calls this when
     * the gallery pick is cancelled.
     */
    public void reopenCamera() {
        releaseCamera();
        countdownStart = 0;
        countdownText.setText("");
        openCamera();
    }

    /**
     * Without camera permission nothing happens; otherwise a new CameraPreview is added for the
     * opened camera, and the overlays are brought in front of it in order.
     */
    public void openCamera() {
        try {
            if (hasPermission(Manifest.permission.CAMERA)) {
                setupCamera();
                // Create our Preview view and set it as the content of our
                // activity.
                cameraPreview = new CameraPreview(context, camera);
                surfaceHolder = cameraPreview.getHolder();
                cameraLayout.addView(cameraPreview);
                userControls.bringToFront();
                faceOutline.bringToFront();
                instructionLayout.bringToFront();
                fadeInCaptureButton();
            }
        } catch (Exception exc) {
            StringBuilder exmsg_1 = new StringBuilder();
            exmsg_1.append("Error at openCameraMode : ")
                    .append(exc.getMessage());
        }

    }

    // ---------------- Buttons,Texts ----------------
    /**
     * Loads response codes and their messages from the resource arrays
     * and populates the map responseMessages
     */
    public final void loadResponseMessages() {
        try {
            responseMessages = new HashMap<String, HashMap<String, String>>();
            String[] responseTitle = getResources().getStringArray(
                    ResourceIds.responseTitle);
            String[] responseContent = getResources().getStringArray(
                    ResourceIds.responseContent);

            int i = 0;
            for (String rt : responseTitle) {
                HashMap<String, String> progressErrorMessage = new HashMap<String, String>();
                progressErrorMessage.put("ResponseContent", responseContent[i]);
                progressErrorMessage.put("ResponseTitle", rt);

                responseMessages.put(Integer.toString(responseCodes[i]), progressErrorMessage);
                i = i + 1;
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * When any custom strings exist, replaces the whole map; entry i gets the custom title and
     * reason under responseTitleKeys[i] and responseContentKeys[i], and a key that is absent
     * leaves that field out.
     */
    public final void loadCustomResponseMessages() {
        try {
            // Creating response content array map from the custom strings
            String k, v;
            if (!customStrings.isEmpty()) {
                responseMessages = new HashMap<String, HashMap<String, String>>();
                int i = 0;
                for (String rt : responseTitleKeys) {
                    HashMap<String, String> progressErrorMessage = new HashMap<String, String>();
                    k = responseContentKeys[i];

                    if (customStrings.containsKey(k)) {
                        v = customStrings.get(k);
                        progressErrorMessage.put("ResponseContent", v);
                    }

                    if (customStrings.containsKey(rt)) {
                        v = customStrings.get(rt);
                        progressErrorMessage.put("ResponseTitle", v);
                    }

                    responseMessages.put(Integer.toString(responseCodes[i]), progressErrorMessage);

                    i = i + 1;

                }

            }

        } catch (Exception exc) {
            exc.printStackTrace();

        }

    }

    /**
     * Waits for the fade-in animation's duration on a new thread, then posts onFadeInFinished to
     * the UI thread.
     */
    public final void fadeInCaptureButton() {

        final long duration = AnimationUtils.loadAnimation(context,
                AnimResources.fade_in).getDuration();
        new Thread(() -> waitForFadeIn(duration)).start();
    }

    public final void waitForFadeIn(long duration) {
        try {
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        getActivity().runOnUiThread(() -> onFadeInFinished());
    }

    /**
     * Static and empty; it only marks the end of the fade-in wait.
     */
    public static void onFadeInFinished() {
        // Nothing is left to do once the fade-in time has passed
    }

    /**
     * Flips between camera 0 and 1, spins the button a full turn in a direction that depends on
     * the new camera, and restarts the preview; the button stays disabled only while this runs.
     */
    public void onToggleCameraClicked(final View v) {

        v.setEnabled(false);
        fadeOutCaptureButton();
        try {
            float fromRotation, toRotation;

            if (cameraId == 0) {
                cameraId = 1;
                fromRotation = 0f;
                toRotation = -359f;
            } else {
                cameraId = 0;
                fromRotation = 0f;
                toRotation = 359f;
            }

            Animation rotateOut = new RotateAnimation(fromRotation, toRotation,

            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);

            rotateOut.setStartOffset(0);
            rotateOut.setDuration(500);
            rotateOut.setFillAfter(true);

            v.startAnimation(rotateOut);
            restartPreview();
            v.setEnabled(true);

        } catch (Exception x) {
            v.setEnabled(true);
            x.printStackTrace();
        }

    }

    /**
     * Disables the capture button and gives it the fade-out animation.
     */
    public final void fadeOutCaptureButton() {

        captureImageButton.setEnabled(false);

        final Animation animation_in = AnimationUtils.loadAnimation(context,
                AnimResources.fade_out);
        captureImageButton.setAnimation(animation_in);
    }

    // ---------------- Analysis ----------------

    public void loadAnalysisModel() {
        imageAnalysis.n_loadModel(modelPath);
        AnalysisState.modelLoaded = true;

    }
    // ---------------- Flags,Lifecycle ----------------

    public final void applyCaptureMode() {
        if (autoCapture) {
            resetNotifications(true);
            showAutoCaptureControls();

            countdownStart = 0;

            setAnalysisRunning(true);

        } else {
            showManualCaptureControls();
            setAnalysisRunning(false);

            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            resetNotifications(false);
                        }
                    });

                }
            };
            Timer t = new Timer();
            t.schedule(task, 0);

        }
    }

    /**
     * Starting clears every hand-off flag before the new threads run, so a stop flag left over
     * would not end their loops at once.
     */
    public final void setAnalysisRunning(boolean flag) {
        if (flag) {
            frameReady = false;
            landmarksReady = false;
            stopAnalysis = false;
            landmarkThread = new Thread(
                    new LandmarkWorker());
            landmarkThread.start();
            qualityThread = new Thread(
                    new QualityWorker());
            qualityThread.start();
            isAnalysisRunning = true;
        } else {
            try {
                // After setting the stop flag, both monitors are notified so that neither worker
                // stays asleep, and then both are joined, so the caller blocks until any running
                // native call ends.
                stopAnalysis = true;
                synchronized (this) {
                    this.notify();
                }
                synchronized (landmarkThread) {
                    landmarkThread.notify();
                }
                landmarkThread.join();
                qualityThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                landmarkThread = null;
                qualityThread = null;
            }

            isAnalysisRunning = false;
        }

    }

    /**
     * Target of the default handler installed in onViewCreated.
     */
    public final void onUncaughtException(Thread thread, Throwable ex) {
        handleUncaughtException(thread, ex);

    }

    /**
     * Reads the current display size; onConfigurationChanged calls it so setupCamera sizes the
     * preview for the new screen.
     */
    public final void updateScreenSize() {
        // Capture display metrics
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Copies the picked content into one fixed file in the cache directory, overwriting the
     * previous copy, in 96 KB chunks; the path is returned even if the copy failed.
     */
    public String copyToCache(Uri uri) {

        File file = new File(context.getCacheDir(), "SkinCoach.jpg");
        FileOutputStream fos = null;
        InputStream inputStream = null;
        try {

            fos = new FileOutputStream(file);

            inputStream = getActivity().getContentResolver().openInputStream(uri);
            byte[] buf = new byte[96 * 1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }

        } catch (FileNotFoundException ex) {

        } catch (IOException ex) {

        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e1) {

                e1.printStackTrace();
            }

        }
        return file.getAbsolutePath();
    }

    /**
     * Reads the file path from the MediaStore DATA column of the picked URI; returns "" on any
     * failure or when the query returns no cursor.
     */
    public String getPathFromUri(Uri uri) {
        Cursor cursor = null;
        String result = "";
        boolean success = true;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };

            cursor = getActivity().getBaseContext().getContentResolver()
                    .query(uri, proj, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);

        } catch (Exception ex) {
            success = false;
        } finally {
            if (cursor != null)
                cursor.close();
            else
                success = false;
        }

        if (!success)
            return "";

        return result;
    }

    /**
     * Releases the camera and ends the activity with code 1005 for any uncaught exception in the
     * process.
     */
    public void handleUncaughtException(Thread thread, Throwable ex) {
        try {

            String exmsg_1 = "Exception Message :" + ex.getMessage()
                    + "\nException Stacktrace : \n";
            for (StackTraceElement element : ex.getStackTrace())
                exmsg_1 += element + "\n";

            releaseCamera();
            finishWithError(1005);

        } catch (Exception e) {
            StringBuilder ex_1 = new StringBuilder();
            ex_1.append("handleUncaughtException() - ").append(ex.getMessage());
        }
    }

    /**
     * Opens the gallery to select a photo
     */
    public void openGallery(View v) {
        try {
            isFromGallery = true;
            feedbackText.setVisibility(View.GONE);
            faceOutline.setVisibility(View.GONE);

            stopCameraAndAnalysis();
            deviceHelper.putIntPreference("isAutoCapture", 0);
            galleryButton.setEnabled(false);

            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(intent, 100);
            getActivity().overridePendingTransition(AnimResources.slide_in_right,
                    AnimResources.slide_out_left);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    // ---------------- Fragment Lifecycle ----------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(LayoutIds.auto_capture_usercamera,
                container, false);

        return rootView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            super.onCreate(savedInstanceState);

            context = getActivity();

        } catch (Exception exc) {
            StringBuilder exmsg_1 = new StringBuilder();
            exmsg_1.append("Error starting camera preview: ").append(exc
                    .getMessage());

            finishWithErrorMessage(1005, exc
                    .getMessage());
        }

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                onUncaughtException(thread, ex);

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initialize();
    }

    @Override
    public void onConfigurationChanged(Configuration _newConfig) {
        super.onConfigurationChanged(_newConfig);
        updateScreenSize();
        restartPreview();
    }

    @Override
    public void onResume() {
        try {
            super.onResume();

            countdownStart = 0;
            countdownText.setText("");

            if (shouldOpenCamera) {
                openCamera();
            }
        } catch (Exception IOException) {
            StringBuilder ex = new StringBuilder();
            ex.append("Error at onResume : ").append(IOException.getMessage());
        }

    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            releaseCamera();

            if (isAnalysisSupported) {
                landmarkMat.release();
                scaledMat.release();
                yuvMat.release();
            }

            if (cpuAbi.equals(supportedAbis[0]) || cpuAbi.equals(supportedAbis[1])) {
                imageAnalysis.n_releaseMemory(0);
            }

            if (shouldOpenCamera)
                cameraLayout.removeView(cameraPreview);

        } catch (Exception e) {
            StringBuilder eLog = new StringBuilder();
            eLog.append("Exception at onPause ").append(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StaticVars.lastDestroyTime = new Timestamp(System.currentTimeMillis()).getTime();
        if (featureBitmap != null && !featureBitmap.isRecycled()) {
            featureBitmap.recycle();
        }
        featureBitmap = null;
        if (isAnalysisSupported) {

            landmarkMat.delete();
            landmarkMat = null;

            scaledMat.delete();
            scaledMat = null;

            yuvMat.delete();
            yuvMat = null;

        }

        previewBuffer = null;

        System.gc();
        Runtime.getRuntime().gc();

    }

    /**
     * Callback from GalleryIntent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri selectedImageUri;
        if (requestCode == 100) {

            if (resultCode == getActivity().RESULT_OK) {
                galleryButton.setEnabled(true);
                if (data == null) {
                    return;
                }
                selectedImageUri = data.getData();
                String selectedImagePath = selectedImageUri.toString();

                // A URI whose text contains /media/external/ or /storage/ is resolved to a file
                // path through MediaStore; any other is copied into the cache first.
                if (selectedImagePath.contains("/media/external/")
                        || selectedImagePath.contains("/storage/"))
                    imagePath = getPathFromUri(selectedImageUri);
                else
                    imagePath = copyToCache(selectedImageUri);
                StringBuilder selectedImageUri_log = new StringBuilder();
                selectedImageUri_log.append("").append(imagePath);

                galleryEnabled = true;
                // The mode is reset so that a later camera session can count down again.
                resetCaptureMode();
                galleryButton.setEnabled(true);
                // Only automatic mode processes the picked image here.
                if (autoCapture) {
                    processCapturedImage();

                }

            } else if (resultCode == getActivity().RESULT_CANCELED) {

                // After a cancelled pick, a capable device hides the instructions before the
                // camera reopens.
                if (isDeviceCapable()) {
                    showInstructions = false;
                }
                reopenCamera();
            }
        }

        // Cleared for every result, after processCapturedImage has used it.
        isFromGallery = false;

    }

    /**
     * Computes the preview display rotation and the picture rotation from the sensor orientation
     * and the screen rotation, and stores the latter in pictureRotation.
     */
    public void setCameraOrientation(Camera.Parameters parameters) {
        int result = 0, degree = 0;
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = getActivity().getWindowManager().getDefaultDisplay()
                .getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }

        // For the front camera the display rotation also undoes the mirror; for example sensor 270
        // at screen 0 gives picture rotation 270 and display rotation (360 - 270) % 360 = 90.
        if (cameraId == CameraInfo.CAMERA_FACING_FRONT) {

            result = ((360 - (info.orientation + degree) % 360) % 360);

            parameters.setRotation((info.orientation + degree) % 360);

            pictureRotation = ((info.orientation + degree) % 360);

        } else {

            // For the back camera, for example sensor 90 at screen 0 gives 90 for both the picture
            // and the display.
            result = ((info.orientation - degree) + 360) % 360;

            parameters.setRotation(((info.orientation - degree) + 360) % 360);

            pictureRotation = ((info.orientation - degree) + 360) % 360;

        }
        camera.setDisplayOrientation(result);

    }

    /** Shows the analysed frame and the countdown or the feedback for a quality check result. */
    public final void showFeedback(final int feedbackCode) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    try {
                        // Called once per analysed frame, so it also measures the analysis rate.
                        featureImageView.setImageBitmap(featureBitmap);
                        frameCount++;
                        // Each full second the count becomes fps and a third of it becomes
                        // feedbackThreshold; for example 12 results in a second give fps 12 and a
                        // threshold of 4; the first window only starts the clock.
                        if (System.currentTimeMillis() - lastFpsTime > 1000.0) {
                            if (lastFpsTime > 0.0) {
                                feedbackThreshold = frameCount / 3;
                                fps = frameCount;
                            }
                            lastFpsTime = System.currentTimeMillis();
                            frameCount = 0;
                        }
                        // The countdown clock starts at the first result after a reset.
                        if (countdownStart == 0.0) {
                            countdownStart = System.currentTimeMillis();
                        }
                        // Ignored while a capture is under way, so a single countdown fires at
                        // most one picture.
                        if (captureMode == CaptureMode.UN_DEFINED) {
                            // Passing frames count down by time since countdownStart: under 1 s
                            // shows 3, under 2 s shows 2, under 3 s shows 1, and from 3 s on the
                            // picture is taken; for example 2500 ms shows 1.
                            if (feedbackCode == 0 && !showInstructions) {
                                double elapsed = System.currentTimeMillis() - countdownStart;
                                lastFeedbackCode = feedbackCode;
                                try {
                                    if (elapsed < 1000.0) {
                                        faceOutline.setVisibility(View.VISIBLE);
                                        feedbackText.setVisibility(View.GONE);
                                        countdownText.setText("3");
                                        // The gallery button is enabled only while 3 is shown and
                                        // after the capture, and disabled while 2 and 1 are shown.
                                        galleryButton.setEnabled(true);
                                    } else if (elapsed < 2000.0) {
                                        countdownText.setText("2");
                                        galleryButton.setEnabled(false);
                                    } else if (!(elapsed < 3000.0)) {
                                        countdownText.setText("");
                                        galleryButton.setEnabled(true);
                                        if (camera != null) {
                                            // The outline turns green for 200 ms when the picture
                                            // is taken.
                                            faceOutline.setImageResource(BTBP.drawable.outlineGreen);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    faceOutline.setVisibility(View.GONE);
                                                }
                                            }, 200L);
                                            camera.takePicture(shutterCallback, null, pictureCallback);
                                            // AUTO stops further countdowns until resetCaptureMode
                                            // or retake.
                                            captureMode = CaptureMode.AUTO;
                                        }
                                    } else {
                                        countdownText.setText("1");
                                        galleryButton.setEnabled(false);
                                    }
                                } catch (Exception ex) {
                                    StringBuilder captureLog = new StringBuilder();
                                    captureLog.append("Error at taking capture:").append(ex.getMessage());
                                }
                            } else {
                                // Any failing frame clears the countdown, and countdownStart is
                                // reset below, so the next passing frame starts again from 3.
                                countdownText.setText("");
                                if (showInstructions) {
                                    feedbackText.setVisibility(View.GONE);
                                    faceOutline.setVisibility(View.GONE);
                                    lastFeedbackCode = 0;
                                } else {
                                    // Codes not in responseCodes are ignored, apart from clearing
                                    // the countdown.
                                    int index = indexOfResponseCode(feedbackCode);
                                    if (index != -1) {
                                        String message = getResponseMessage(feedbackCode);
                                        faceOutline.setImageResource(BTBP.drawable.outlineRed);
                                        faceOutline.setVisibility(View.VISIBLE);
                                        // A message is shown only after a streak longer than the
                                        // threshold and when it differs from the one on screen;
                                        // with a threshold of 4 the counter reads 5 on the sixth
                                        // consecutive frame, so the message shows then.
                                        if (feedbackCounts[index] > feedbackThreshold
                                                && feedbackCode != lastFeedbackCode) {
                                            if (feedbackText.getVisibility() == View.GONE) {
                                                feedbackText.setVisibility(View.VISIBLE);
                                            }
                                            feedbackText.setText(message);
                                            lastFeedbackCode = feedbackCode;
                                        }
                                        feedbackCounts[index]++;
                                        // Switching to another code zeroes the previous code's
                                        // streak, so only consecutive frames count.
                                        if (lastFeedbackIndex != index) {
                                            if (lastFeedbackIndex != -1) {
                                                feedbackCounts[lastFeedbackIndex] = 0;
                                            }
                                            lastFeedbackIndex = index;
                                        }
                                    }
                                }
                                countdownStart = 0.0;
                            }
                        }
                    } catch (Exception ex) {
                        StringBuilder viewLog = new StringBuilder();
                        viewLog.append("Error at Viewing: ").append(ex.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no camera is open; otherwise the frame callback is detached first so that
     * no frame reaches analysis after the camera is released.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            cameraPreview.getHolder().removeCallback(cameraPreview);
            camera.stopPreview();
            camera.release();
            camera = null;

            // The workers are stopped only when automatic mode started them.
            if (autoCapture && isAnalysisRunning) {
                setAnalysisRunning(false);
            }

        }

    }

    /**
     * Analysis is stopped before releaseCamera runs, so releaseCamera finds it stopped and does
     * not stop it again.
     */
    public void stopCameraAndAnalysis() {
        showManualCaptureControls();
        resetNotifications(false);
        setAnalysisRunning(false);
        countdownStart = 0;
        countdownText.setText("");
        releaseCamera();
    }

    public void resetCaptureMode() {
        captureMode = CaptureMode.UN_DEFINED;
    }

    /**
     * Needs surfaceHolder from an earlier openCamera; setupCamera also restarts the workers in
     * automatic mode.
     */
    public void restartPreview() {
        releaseCamera();
        setupCamera();
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.startPreview();
        }
    }

    /**
     * Clears the capture state, re-enables the capture button after 200 ms and restarts the
     * preview so that a new countdown can begin.
     */
    public void retake() {
        StaticVars.isCapturing = false;
        retakePending = false;
        new Handler().postDelayed(() -> enableCaptureButton(), 200L);
        autoCaptureControlLayout.setVisibility(View.GONE);
        showInstructions = false;
        captureMode = CaptureMode.UN_DEFINED;
        restartPreview();
    }

    public void showAutoCaptureControls() {
        captureButton.setVisibility(View.GONE);
        autoCaptureOnLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The capture button is shown only when AppConfig enables it.
     */
    public void showManualCaptureControls() {
        if (appConfig.isCameraButtonEnabled())
            captureButton.setVisibility(View.VISIBLE);

        autoCaptureOnLayout.setVisibility(View.GONE);
    }

    /**
     * Order matters: the strings and instruction views are bound first, because the buttons and
     * switch used below are found there.
     */
    public final void initialize() {

        applyCustomStrings();
        initInstructionViews();
        checkBatteryLevel();

        LinearLayout linear_btn_layout = (LinearLayout) rootView
                .findViewById(ViewIds.button_layout);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // set controls width according to screen size
        int controlsWidth = metrics.widthPixels;
        StaticVars.screenHeight = metrics.heightPixels;
        StaticVars.screenWidth = controlsWidth;
        // The button column gets a quarter of the screen width; for example 1080 px gives 270.
        int controlsWidth1 = (int) (controlsWidth * 0.25);
        linear_btn_layout.getLayoutParams().width = controlsWidth1;
        Intent intent = getActivity().getIntent();
        String langCode = intent.getStringExtra("langCode");
        // Without a language extra, en-US is stored.
        if (langCode == null) {
            langCode = "en-US";
        }
        appConfig = (AppConfig) intent.getSerializableExtra("appConfig");
        if (appConfig == null) {
            appConfig = new AppConfig();
        }

        autoCapture = appConfig.isAutoCaptureEnabled();
        featureEnabled = appConfig.isFeatureEnabled();
        boolean isMode = appConfig.isSwitchCameraEnabled();
        galleryEnabled = appConfig.isGalleryEnabled();
        showInstructions = appConfig.isInstructionEnabled();
        appConfig.isDelayEnabled();
        int camera = appConfig.getCameraFacing();

        minMegapixels = appConfig.getMinPictureMegapixels();
        maxMegapixels = appConfig.getMaxPictureMegapixels();
        pictureAspectRatio = appConfig.getPictureAspectRatio();

        // Only 1 (front) and 0 (back) change the camera; any other value keeps the current
        // cameraId.
        if (camera == 1)
            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        else if (camera == 0)
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

        if (autoCapture) {

            captureButton.setVisibility(View.GONE);

            autoCaptureOnLayout.setVisibility(View.GONE);

            captureModeSwitch.setChecked(false);

        } else {

            if (appConfig.isCameraButtonEnabled()) {
                captureButton.setVisibility(View.VISIBLE);
            }

            autoCaptureOnLayout.setVisibility(View.GONE);

            captureModeSwitch.setChecked(true);
        }

        // This setting decides the capture button's visibility last, over the mode-based choice
        // above.
        if (appConfig.isCameraButtonEnabled()) {
            captureButton.setVisibility(View.VISIBLE);
        } else {
            captureButton.setVisibility(View.GONE);
        }

        if (isMode) {
            switchCameraButton.setVisibility(View.VISIBLE);
        } else {
            switchCameraButton.setVisibility(View.GONE);
        }

        if (galleryEnabled) {
            galleryButton.setVisibility(View.VISIBLE);
        } else {
            galleryButton.setVisibility(View.GONE);
        }

        if (showInstructions) {
            instructionLayout.setVisibility(View.VISIBLE);

        } else {
            instructionLayout.setVisibility(View.GONE);
        }

        LinearLayout foundationLayout;

        RecyclerView recyclerView = (RecyclerView) rootView
                .findViewById(ViewIds.lipstic_recycler_View);
        TextView lipSticButton = (TextView) rootView
                .findViewById(ViewIds.lipSticButton);

        lipSticButton.setTextColor(getResources().getColor(ColorRes.shadeSelectedColor));

        foundationLayout = (LinearLayout) rootView
                .findViewById(ViewIds.lipstickFoundationSection);

        TextView fondationButton = (TextView) rootView
                .findViewById(ViewIds.FoundationButton);
        foundationLayout.setVisibility(View.GONE);

        StaticVars.foundationSelected = false;
        mirrorCallback = BTBP.mirrorCallback;
        licenseCallback = BTBP.licenseCallback;
        updateScreenSize();

        // The model is copied to local storage first; if the copy fails the activity ends with
        // code 1004.
        deviceHelper = new DeviceHelper(context);
        boolean initializeConfig_1 = deviceHelper.copyDlibModel();
        if (initializeConfig_1) {
            deviceHelper.getAppPreferences();
            deviceHelper.getAppPreferences().edit().remove("langCode").apply();
            deviceHelper.putStringPreference("langCode", langCode);
        } else {

            finishWithError(1004);
            return;
        }

        this.captureImageButton = (ImageButton) rootView.findViewById(ViewIds.capture_button);

        ImageView imgGallery = (ImageButton) rootView
                .findViewById(ViewIds.gallery_button);

        userControls = (RelativeLayout) rootView.findViewById(ViewIds.userControls);
        this.cameraLayout = (RelativeLayout) rootView
                .findViewById(ViewIds.usercameraView);
        faceOutline = (ImageView) rootView.findViewById(ViewIds.face_outline);
        feedbackText = (TextView) rootView.findViewById(ViewIds.notification2);
        countdownText = (TextView) rootView.findViewById(ViewIds.notification3);
        positionText = (TextView) rootView.findViewById(ViewIds.notification_position);

        featureImageView = (ImageView) rootView.findViewById(ViewIds.featureImageView);

        positionText.setBackgroundResource(BTBP.drawable.autoFeedbackTextBackground);
        feedbackText.setBackgroundResource(BTBP.drawable.autoFeedbackTextBackground);
        faceOutline.setImageResource(BTBP.drawable.outlineRed);
        imgGallery.setImageResource(BTBP.drawable.galleryImage);
        captureImageButton.setImageResource(BTBP.drawable.captureButton);
        faceOutline.setImageResource(BTBP.drawable.outlineOrange);

        // One stream is enough for the single click sound.
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        checkAndRequestPermissions();

        loadResponseMessages();

        // Runs after the default messages, so custom strings, when present, replace that map.
        loadCustomResponseMessages();

        cpuAbi = DeviceHelper.getCpuAbi();
        StringBuilder T_log = new StringBuilder();
        T_log.append("").append(cpuAbi);

        // The model file must exist and be non-empty, or the activity ends with code 1005.
        if (cpuAbi.equals(supportedAbis[0]) || cpuAbi.equals(supportedAbis[1])) {

            modelPath = deviceHelper.getDlibPath();
            if (modelPath == null) {
                finishWithError(1005);
                return;
            }

            final File modelFile = new File(modelPath);
            if (!modelFile.exists() || modelFile.length() <= 0) {
                finishWithError(1005);
                return;
            }

            imageAnalysis = new ImageAnalysisJNI();

            // The first twelve thresholds use entry 1 of their resource arrays, and the mouth-open
            // threshold uses entry 3.
            thresholdLevels[0] = 1;
            thresholdLevels[1] = 1;
            thresholdLevels[2] = 1;
            thresholdLevels[3] = 1;
            thresholdLevels[4] = 1;
            thresholdLevels[5] = 1;
            thresholdLevels[6] = 1;
            thresholdLevels[7] = 1;
            thresholdLevels[8] = 1;
            thresholdLevels[9] = 1;
            thresholdLevels[10] = 1;
            thresholdLevels[11] = 1;
            thresholdLevels[12] = 3;

            qualityThresholds[0] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.face_sizeAway)[thresholdLevels[0]]);
            qualityThresholds[1] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.face_sizeClose)[thresholdLevels[1]]);
            qualityThresholds[2] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.face_position)[thresholdLevels[2]]);
            qualityThresholds[3] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.head_tilt)[thresholdLevels[3]]);
            qualityThresholds[4] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.darkEnvironment)[thresholdLevels[4]]);
            qualityThresholds[5] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.contrast)[thresholdLevels[5]]);
            qualityThresholds[6] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.head_up_down)[thresholdLevels[6]]);
            qualityThresholds[7] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.face_tilt)[thresholdLevels[7]]);
            qualityThresholds[8] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.foreheadGradient)[thresholdLevels[8]]);
            qualityThresholds[9] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.cheekGradient)[thresholdLevels[9]]);
            qualityThresholds[10] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.topToBottomGradient)[thresholdLevels[10]]);
            qualityThresholds[11] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.foreheadShine)[thresholdLevels[11]]);
            qualityThresholds[12] = Double.parseDouble(getResources().getStringArray(
                    ResourceIds.mouthOpen)[thresholdLevels[12]]);
        }

        // Analysis Mats are allocated only on capable devices; otherwise automatic mode is forced
        // off, the switch shows manual and the preference is stored as 0.
        if (isDeviceCapable()) {
            isAnalysisSupported = true;

            yuvMat = new Mat();
            scaledMat = new Mat();
            landmarkMat = new Mat();

            if (autoCapture) {
                resetNotifications(true);
                showAutoCaptureControls();
            } else {
                resetNotifications(false);
                showManualCaptureControls();
            }
        } else {
            autoCapture = false;
            resetNotifications(true);
            faceOutline.setVisibility(View.GONE);
            deviceHelper.putIntPreference("isAutoCapture", 0);
            captureModeSwitch.setChecked(true);

        }

    }

    /**
     * Overrides the instruction and mode texts with each custom string that is present; the
     * autoCaptureMode string is used for two views.
     */
    public final void applyCustomStrings() {
        customStrings = (HashMap<String, String>) BTBP.settings.clone();
        if (customStrings.get(BTBP.Strings.instructionsTitle) != null) {
            ((TextView) rootView.findViewById(ViewIds.instruction_title_txt))
                    .setText(customStrings.get(BTBP.Strings.instructionsTitle));
        }

        if (customStrings.get(BTBP.Strings.instruction1Text) != null) {
            ((TextView) rootView.findViewById(ViewIds.instruction1_txt))
                    .setText(customStrings.get(BTBP.Strings.instruction1Text));
        }

        if (customStrings.get(BTBP.Strings.instruction2Text) != null) {
            ((TextView) rootView.findViewById(ViewIds.instruction2_txt))
                    .setText(customStrings.get(BTBP.Strings.instruction2Text));
        }
        if (customStrings.get(BTBP.Strings.instruction3Text) != null) {
            ((TextView) rootView.findViewById(ViewIds.instruction3_txt))
                    .setText(customStrings.get(BTBP.Strings.instruction3Text));
        }
        if (customStrings.get(BTBP.Strings.instruction4Text) != null) {
            ((TextView) rootView.findViewById(ViewIds.instruction4_txt))
                    .setText(customStrings.get(BTBP.Strings.instruction4Text));
        }
        if (customStrings.get(BTBP.Strings.autoCaptureMode) != null) {
            ((TextView) rootView.findViewById(ViewIds.auto_capture_txt))
                    .setText(customStrings.get(BTBP.Strings.autoCaptureMode));
        }
        if (customStrings.get(BTBP.Strings.on) != null) {
            ((TextView) rootView.findViewById(ViewIds.on_txt))
                    .setText(customStrings.get(BTBP.Strings.on));
        }

        if (customStrings.get(BTBP.Strings.autoCaptureMode) != null) {
            ((TextView) rootView.findViewById(ViewIds.auto_cap_mode_txt))
                    .setText(customStrings.get(BTBP.Strings.autoCaptureMode));
        }

        if (customStrings.get(BTBP.Strings.manualCaptureMode) != null) {
            ((TextView) rootView.findViewById(ViewIds.manual_cap_mode_txt))
                    .setText(customStrings.get(BTBP.Strings.manualCaptureMode));
        }
    }

    /**
     * Binds the instruction overlay and control views and wires their listeners; initialize runs
     * this before it uses these fields.
     */
    public final void initInstructionViews() {
        instructionLayout = (RelativeLayout) rootView
                .findViewById(ViewIds.instruction_layout_parentRL);
        GridView gridLayout = (GridView) rootView
                .findViewById(ViewIds.instructionGridView);

        autoCaptureOnLayout = (LinearLayout) rootView.findViewById(ViewIds.autoCapture_on_txt_LL);

        ImageView img1 = (ImageView) rootView.findViewById(ViewIds.instruction1_img);
        ImageView img2 = (ImageView) rootView.findViewById(ViewIds.instruction2_img);
        ImageView img3 = (ImageView) rootView.findViewById(ViewIds.instruction3_img);
        ImageView img4 = (ImageView) rootView.findViewById(ViewIds.instruction4_img);
        ImageButton closeBtn = (ImageButton) rootView
                .findViewById(ViewIds.closeInstructionBtn);
        galleryButton = (ImageButton) rootView.findViewById(ViewIds.gallery_Btn);
        captureButton = (ImageButton) rootView.findViewById(ViewIds.cam_btn);
        switchCameraButton = (ImageButton) rootView.findViewById(ViewIds.switch_cam_btn);
        autoCaptureControlLayout = (RelativeLayout) rootView
                .findViewById(ViewIds.auto_capture_control_layout);
        captureModeSwitch = (Switch) rootView.findViewById(ViewIds.capture_node_sw);
        img1.setImageResource(BTBP.drawable.instruction1);
        img2.setImageResource(BTBP.drawable.instruction2);
        img3.setImageResource(BTBP.drawable.instruction3);
        img4.setImageResource(BTBP.drawable.instruction4);
        closeBtn.setImageResource(BTBP.drawable.closeInstructionsButton);
        galleryButton.setImageResource(BTBP.drawable.gallery);
        captureButton.setImageResource(BTBP.drawable.click);
        switchCameraButton.setImageResource(BTBP.drawable.toggleCamera);
        autoCaptureControlLayout.setBackgroundResource(BTBP.drawable.instructionsBorder);

        captureModeSwitch.setThumbResource(BTBP.drawable.customSwitchSelctor);
        captureModeSwitch.setTrackResource(BTBP.drawable.customTrack);

        closeBtn.setOnClickListener((v) -> onCloseInstructionClicked(v));

        galleryButton.setOnClickListener((v) -> onGalleryButtonClicked(v));

        captureButton.setOnClickListener((v) -> onCaptureButtonClicked(v));

        switchCameraButton.setOnClickListener((v) -> onSwitchCameraClicked(v));

        captureModeSwitch.setOnCheckedChangeListener(
                (compoundButton, b) -> onCaptureModeChanged(compoundButton, b));
    }

    private void hideInstructionContainer(View view) {
        instructionLayout.setVisibility(View.GONE);
    }

    public final void onCloseInstructionClicked(View v) {
        hideInstructionContainer(v);
        showInstructions = false;
    }

    public final void enableGalleryButton() {
        galleryButton.setEnabled(true);
    }
    /**
     * Disables the button for 100 ms so that a double tap does not open the picker twice.
     */
    public final void onGalleryButtonClicked(View v) {
        galleryButton.setEnabled(false);
        new android.os.Handler().postDelayed(
                () -> enableGalleryButton(),
                100);
        openGallery(v);
    }
    public final void enableCaptureButtons() {
        captureButton.setEnabled(true);
        switchCameraButton.setEnabled(true);
    }
    /**
     * Capture and switch are both disabled for 100 ms, so a tap cannot change the camera while the
     * picture is being taken.
     */
    public final void onCaptureButtonClicked(View v) {
        captureButton.setEnabled(false);
        switchCameraButton.setEnabled(false);
        new android.os.Handler().postDelayed(
                () -> enableCaptureButtons(),
                100);
        takePictureManually(v);
    }
    public final void enableSwitchButtons() {
        switchCameraButton.setEnabled(true);
        captureButton.setEnabled(true);
    }
    /**
     * Both buttons are disabled for 100 ms while the camera restarts.
     */
    public final void onSwitchCameraClicked(View v) {
        switchCameraButton.setEnabled(false);
        captureButton.setEnabled(false);
        new android.os.Handler().postDelayed(
                () -> enableSwitchButtons(),
                100);
        toggleCameraFacing(v);
    }

    /**
     * Checked selects manual mode; the choice is stored under isAutoCapture (0 or 1) and applied
     * at once.
     */
    public final void onCaptureModeChanged(CompoundButton compoundButton, boolean enable) {
        try {
            if (enable) {
                autoCapture = false;
                faceOutline.setVisibility(View.GONE);
                deviceHelper.putIntPreference("isAutoCapture", 0);

            } else {
                autoCapture = true;
                faceOutline.setVisibility(View.VISIBLE);
                deviceHelper.putIntPreference("isAutoCapture", 1);
            }
            applyCaptureMode();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Registers for the battery broadcast, which is sticky, so the receiver runs promptly with the
     * current state and unregisters itself after that one check.
     */
    public final void checkBatteryLevel() {

        {
            BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    context.unregisterReceiver(this);
                    int rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,
                            -1);
                    int scale = intent.getIntExtra(
                            BatteryManager.EXTRA_SCALE, -1);
                    int level = -1;
                    // The percentage is rawlevel * 100 / scale, for example 45 of 50 gives 90.
                    if (rawlevel >= 0 && scale > 0) {
                        level = rawlevel * 100 / scale;
                    }

                    // The raw level, not the percentage, is compared with BTBP.initialStatus; for
                    // example raw 15 against 20 ends the activity with code 1003.
                    if (BTBP.initialStatus >= rawlevel)
                        finishWithError(1003);
                    StringBuilder battery_manger = new StringBuilder();
                    battery_manger.append("Battery Level Remaining: ").append(
                        level).append("%");

                }
            };

            IntentFilter batteryFilter = new IntentFilter(
                    Intent.ACTION_BATTERY_CHANGED);

            getActivity().registerReceiver(batteryReceiver, batteryFilter);
        }
    }

    /**
     * Reports the code through licenseCallback, then closes the activity.
     */
    public final void finishWithError(int errorCode) {
        licenseCallback.onLicenseStatus(errorCode);
        getActivity().finish();

    }

    /**
     * Only the code reaches the callback; the message is accepted but not forwarded.
     */
    public final void finishWithErrorMessage(int errorCode, String errorMessage) {
        licenseCallback.onLicenseStatus(errorCode);
        getActivity().finish();
    }

    public final void setupCamera() {
        try {
            // If the camera cannot be opened, the activity is ended with code 1.
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                finishWithErrorMessage(1, e.getMessage());
            } catch (Exception ex) {
                StringBuilder issuesetingcameraparameters = new StringBuilder();
                issuesetingcameraparameters.append("Error at setting camera parameters : ")
                        .append(ex.getMessage());
                return;
            }
        }

        Camera.Parameters cameraParameters = null;
        try {

            cameraParameters = camera.getParameters();

            Camera.Size size;
            List<Camera.Size> supportedSizes = cameraParameters
                    .getSupportedPictureSizes();
            Camera.Size biggestSize = supportedSizes.get(0);
            int maxWidth = 0, maxHeight = 0;
            // Keeps the largest picture size between the megapixel limits whose height over width
            // equals pictureAspectRatio, or the first listed size when none qualifies; for example
            // with limits 2 to 5, 2592x1944 (5.04 MP) is excluded and 2048x1536 (3.15 MP) wins.
            for (Camera.Size supportedSize : supportedSizes) {
                int width = supportedSize.width;
                int height = supportedSize.height;
                float aspectRatio = (float) height / width;
                float currentPixel = width * height / 1000000f;
                if (width >= maxWidth && height >= maxHeight
                        && currentPixel >= minMegapixels
                        && currentPixel <= maxMegapixels
                        && aspectRatio == pictureAspectRatio) {
                    maxWidth = width;
                    maxHeight = height;
                    biggestSize = supportedSize;
                }
            }
            size = biggestSize;
            float aspectRatioPic = (float) size.height / size.width;
            StringBuilder pic_log = new StringBuilder();
            pic_log.append("pic AR : ").append(aspectRatioPic);

            int h = 0, w = 0;

            // Pick the largest preview size whose aspect ratio is closest to the picture's
            float currentAR = -1, currentDiff = -1;
            float aspectHeightWidth;
            List<Camera.Size> supportedPreviewSizes = cameraParameters
                    .getSupportedPreviewSizes();
            Camera.Size previewSize = supportedPreviewSizes.get(0);
            for (Camera.Size supportedSize : supportedPreviewSizes) {

                int width = supportedSize.width;
                int height = supportedSize.height;

                aspectHeightWidth = (float) height / (float) width;

                currentDiff = Math.abs(aspectRatioPic - aspectHeightWidth);

                // Picks the preview size whose aspect is closest to the picture's, the largest on
                // ties; a strictly closer size resets the running maximum. For example at 0.75,
                // 640x480 beats 1280x720 (difference 0.1875), and 1280x960 then beats 640x480.
                if (currentAR == -1 || currentDiff <= currentAR) {

                    if (currentDiff != currentAR) {
                        currentAR = currentDiff;
                        h = 0;
                        w = 0;
                    }

                    if (width >= w && height >= h) {
                        h = height;
                        w = width;

                        previewSize = supportedSize;

                    }
                }
            }

            float aspectRatioPrev = (float) previewSize.height
                    / previewSize.width;
            StringBuilder prev_log = new StringBuilder();
            prev_log.append("prev  AR: ").append(aspectRatioPrev);

            h = previewSize.height;
            w = previewSize.width;
            StringBuilder preWidth = new StringBuilder();
            preWidth.append("Preview Width : ").append(w).append(" Preview Height ").append(h);
            StringBuilder pictureWidth = new StringBuilder();
            pictureWidth.append("Picture Width : ").append(size.width)
                  .append(" Picture Height ").append(size.height);

            h = previewSize.height;
            w = previewSize.width;

            // h becomes the on-screen width and w the height in portrait; for example 1280x960 on
            // a 1080-wide screen gives h 1080 and w 1080/0.75 = 1440.
            if (h != screenWidth) {

                w = (int) (screenWidth / aspectRatioPrev);
                h = screenWidth;

            }

            // When that height exceeds the screen, it is fitted to the height instead; for example
            // a screen 1280 tall gives w 1280 and h 960.
            if (w > screenHeight) {

                h = (int) (screenHeight * aspectRatioPrev);
                w = screenHeight;

            }

            StringBuilder newprevWidth = new StringBuilder();
            newprevWidth.append("Preview Width : ").append(h).append(" Preview Height ").append(w);

            int minPreview = Math.min(previewSize.width, previewSize.height);
            int maxPreview = Math.max(previewSize.width, previewSize.height);
            int minPic = Math.min(size.width, size.height);
            int maxPic = Math.max(size.width, size.height);

            // setup image parameters
            cameraParameters.setPreviewFormat(ImageFormat.NV21);
            cameraParameters.setPreviewSize(previewSize.width,
                    previewSize.height);
            cameraParameters.setPictureSize(size.width, size.height);
            cameraParameters.setJpegQuality(100);

            // correct preview layout in respect to aspect ratio

            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(h, w);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            cameraLayout.setLayoutParams(p);

            featureImageView.setLayoutParams(p);
            RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) positionText
                    .getLayoutParams();
            RelativeLayout.LayoutParams p3 = (RelativeLayout.LayoutParams) feedbackText
                    .getLayoutParams();

            // The message views are 90% of the preview width; for example 1080 gives 972.
            int newWidth = (int) (h * 0.9);
            p2.width = newWidth;
            p3.width = newWidth;
            positionText.setLayoutParams(p2);
            feedbackText.setLayoutParams(p3);

            // Must come before setParameters, because it also sets the picture rotation on these
            // parameters.
            setCameraOrientation(cameraParameters);

            camera.setParameters(cameraParameters);

            // initialize preview buffer
            int previewFormat = cameraParameters.getPreviewFormat();
            // NV21 uses 12 bits per pixel; for example 1280x960 needs 1280*960*12/8 = 1843200
            // bytes.
            int previewBufferSize = previewSize.width * previewSize.height
                    * ImageFormat.getBitsPerPixel(previewFormat) / 8;
            int previewW = previewSize.width, previewH = previewSize.height;

            previewBuffer = new byte[previewBufferSize];

            camera.addCallbackBuffer(previewBuffer);

            camera.setPreviewCallbackWithBuffer(this);

            if (isAnalysisSupported) {
                // NV21 has a full-height luma plane plus a half-height chroma plane, so 960 rows
                // become 1440 rows by 1280 columns.
                yuvMat.create(previewH / 2 + previewH, previewW, AnalysisState.matType);
                // For example 1280x960 gives sqrt(1228800 / 307200) = 2, so the feature bitmap is
                // 480 wide by 640 high, rotated to portrait.
                scaleFactor = Math.sqrt(previewH * previewW / 307200.0);

                faceBoxScale = Math.sqrt(7.111111111111111);

                if (featureBitmap == null) {
                    featureBitmap = Bitmap.createBitmap((int) (previewH / scaleFactor),
                            (int) (previewW / scaleFactor), Bitmap.Config.ARGB_8888);
                } else {
                    // The bitmap is replaced only when the preview size changes, and the view is
                    // cleared first so that it never draws a recycled bitmap.
                    if (featureBitmap.getWidth() != (int) ((double) previewH / scaleFactor)
                            || featureBitmap.getHeight() != (int) (previewW / scaleFactor)) {
                        featureImageView.setImageBitmap(null);
                        featureBitmap.recycle();
                        featureBitmap = Bitmap.createBitmap((int) (previewH / scaleFactor),
                                (int) (previewW / scaleFactor), Bitmap.Config.ARGB_8888);

                    }
                }
                // In automatic mode the workers start here, once the Mats have their sizes.
                if (autoCapture && !isAnalysisRunning) {
                    setAnalysisRunning(true);
                }

            }

        } catch (Exception ex) {
            StringBuilder issuesetingcameraparameters = new StringBuilder();
            issuesetingcameraparameters.append("Error at setting camera parameters : ")
                    .append(ex.getMessage());

        }

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera arg1) {
        if (autoCapture && BTBP.licenseStatus != 0) {

            // The same monitor that LandmarkWorker waits on, so preprocessing never overlaps its
            // copy of scaledMat.
            synchronized (this) {
                imageAnalysis.n_preprocessing(data, yuvMat.nativeObj, scaledMat.nativeObj, scaleFactor,
                        pictureRotation, cameraId);

                // Face box detection runs on every third frame
                if (frameCounter % 3 == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            detectFaceBox();
                        }
                    }).start();

                    frameCounter = 0;
                }
                frameCounter++;
                frameReady = true;
                // Wakes LandmarkWorker; a frame already flagged and not yet taken is simply
                // replaced by this one.
                notify();
            }
        }
        if (camera != null) {
            camera.addCallbackBuffer(previewBuffer);
        }

    }

    /**
     * Does nothing until the model is loaded; it replaces the faceBox array, which LandmarkWorker
     * copies under lock.
     */
    public final void detectFaceBox() {
        if (AnalysisState.modelLoaded) {
            faceBox = imageAnalysis.n_faceBoxDetection(scaledMat.nativeObj, faceBoxScale);

        }

    }

    public final void enableCaptureButton() {
        captureButton.setEnabled(true);
    }

    /**
     * MANUAL stops the countdown in showFeedback from also firing; when no camera is open the
     * exception is only printed.
     */
    public void takePictureManually(View v) {
        try {
            captureMode = CaptureMode.MANUAL;
            camera.takePicture(shutterCallback, null, pictureCallback);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Flips between camera ids 0 and 1 and rebuilds the camera on the existing preview surface.
     */
    public void toggleCameraFacing(View v) {
        try {
            StringBuilder currentCameraLog = new StringBuilder();
            currentCameraLog.append("current came").append(cameraId);
            if (cameraId == 0) {
                cameraId = 1;
            } else {
                cameraId = 0;
            }
            restartPreview();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Linear search; for example 2001 gives 6, and a code not in the list, such as 0, gives -1.
     */
    public int indexOfResponseCode(int code) {
        int[] codes = this.responseCodes;
        int index = 0;
        for (int responseCode : codes) {
            if (code == responseCode) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Builds the title and the reason separated by a newline; a code with no entry, or a map not
     * yet built, gives "".
     */
    public String getResponseMessage(int code) {
        String message = "";
        try {
            message = responseMessages.get(String.valueOf(code)).get("ResponseTitle") + "\n"
                    + responseMessages.get(String.valueOf(code)).get("ResponseContent");
        } catch (Exception ex) {
        }
        return message;
    }

    /**
     * Maps the EXIF orientation to 270, 180, 90 or 0; flipped orientations, a missing tag and a
     * read error all give 0.
     */
    public int getImageRotation() {
        ExifInterface exif;
        try {
            exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:

                    return 270;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;

                case ExifInterface.ORIENTATION_NORMAL:
                    return 0;

                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * For request code 1 each permission is checked again rather than read from grantResults; a
     * denied storage permission ends the activity with code 3 and a denied camera permission with
     * code 2, at the first denial found.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {

        if (requestCode == 1) {

            for (String permission : permissions) {
                if (!hasPermission(permission)) {
                    String message = "";
                    int code = 0;
                    boolean permisionRequired = false;
                    if (permission
                            .equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        code = 3;
                        message = getResources()
                                .getString(
                                        StringResources.can_not_run_application_external_storage_permission_denied);
                        permisionRequired = true;

                    } else if (permission.equals(Manifest.permission.CAMERA)) {
                        code = 2;
                        message = getResources()
                                .getString(
                                        StringResources.can_not_run_application_camera_permission_denied);
                        permisionRequired = true;
                    }

                    if (permisionRequired) {

                        finishWithErrorMessage(code, message);
                        return;
                    }

                }

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }

    }


}

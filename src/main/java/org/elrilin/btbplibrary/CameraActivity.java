/*
 * Full-screen Android activity that shows a live camera preview, takes a JPEG or lets the user
 * pick an image, and hands the image path to PhotoPreivewActivity before finishing. onCreate runs
 * setupActivity to read intent extras, bind views, measure the screen and load response texts.
 * onResume then opens the camera in startPreview, where configureCamera picks picture and preview
 * sizes and resizes the preview container, and onPause releases the camera again. cameraId,
 * maxDetectedFaces and several views are static, so they outlive a single instance. Failures end
 * the activity through finishWithError, which reports a numeric code to BTBP.mirrorCallback.
 */
package org.elrilin.btbplibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.elrilin.btbplibrary.Utilities.DeviceHelper;
import com.welbevia.welbevia.core.AnimResources;

public class CameraActivity extends Activity {

    public static ImageView faceBoxView;
    public static DeviceHelper utilities;
    public Camera camera;
    public static ImageButton captureButton;
    /**
     * Static, so a camera switch made by toggleCamera carries over to the next instance of this
     * activity in the same process.
     */
    public static int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public CameraPreview cameraPreview;
    /**
     * Written by openCamera from the camera's parameters and read by supportsFaceDetection; 0
     * means the open camera reports no hardware face detection.
     */
    public static int maxDetectedFaces;
    /**
     * Filled from display metrics in setupActivity and used by configureCamera to fit the preview;
     * both stay 0 until setup has run.
     */
    public int screenWidth = 0, screenHeight = 0;
    public SoundPool soundPool;
    public RelativeLayout previewContainer;
    public SurfaceHolder surfaceHolder;
    public ImageView faceOutlineView;
    /**
     * True once a preview has been started in onResume or Retake, false after onPause; Retake uses
     * it to choose between building a new preview and restarting the camera into the existing
     * surface.
     */
    public boolean previewActive = false;
    /**
     * openPhotoPreview clears this before finishing, so onPause keeps the preview view in its
     * container during the hand-off.
     */
    public boolean shouldRemovePreview = true;
    public String capturedImagePath;
    public SharedPreferences preferences;
    public String sessionId = null;

    /**
     * Taken from the currentMode extra; 1 makes setupActivity open the image picker straight away.
     */
    public int mode = 0;
    public BTBP.MirrorCallback mirrorCallback;

    public String languageCode;
    public String previousLanguageCode;

    // response codes, in the order of the responseTitle / responseContent arrays
    public int[] responseIds = {2012, 2013, 2014, 2015, 2016, 2017, 2001, 2002, 2003, 2004, 2005, 2006, 2007, 2008, 2009, 2010,
            2011};

    /**
     * Keyed by response code as a decimal string; for example "2012" maps to the first entries of
     * the title and content arrays under ResponseTitle and ResponseContent.
     */
    public HashMap<String,HashMap<String,String>> responses ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, and setupActivity must run after
        // it, because setup looks views up in this layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.camera_view);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // System.gc only asks the runtime for a collection; it does not force one.
        System.gc();
    }

    /**
     * After a pause, previewActive is false and a new preview view and surface are built;
     * otherwise restartPreview reopens the camera into the surface holder saved by the earlier
     * startPreview.
     */
    public void Retake(View view){
        if(!previewActive){

            startPreview();
            previewActive = true;

        }else{

            restartPreview();
        }
    }

    /**
     * Runtime permission checks apply from API 23 (M); on older releases hasPermission reports
     * every permission as granted.
     */
    public final boolean needsRuntimePermissions(){

        return Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }


    /**
     * When both permissions are missing they are asked for in one dialog; when only one is missing
     * only that one is asked for. Every request uses code 1, which onRequestPermissionsResult
     * handles.
     */
    public final void requestRequiredPermissions(){

        if(needsRuntimePermissions()){

            if(!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !hasPermission(Manifest.permission.CAMERA)){

                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.CAMERA },1);


            }else{  if(!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE },1);

            }

            if(!hasPermission(Manifest.permission.CAMERA)){

                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA },1);

            }

            }

        }
    }

    /**
     * On any failure the activity is ended with code 1 and null is returned, so callers must check
     * for null before configuring the camera.
     */
    public Camera openCamera() {
        Camera c = null;
        try {
            c = Camera.open(cameraId);
            c.setDisplayOrientation(90);
            Camera.Parameters parameters = c.getParameters();
            maxDetectedFaces = parameters.getMaxNumDetectedFaces();
        } catch (Exception e) {
            e.printStackTrace();

            finishWithError(1,e.getMessage());
        }
        return c; // returns null if camera is unavailable
    }


    /**
     * Requires both an OS version of at least 820 and the back camera with a non-zero face count;
     * the front camera always gives false.
     */
    public static boolean supportsFaceDetection(){

        boolean should = false;

        // All non-digits are stripped before parsing, so "8.2.0" becomes 820 and passes, while "9"
        // becomes 9 and fails. A version string with no digits makes Long.parseLong throw
        // NumberFormatException.
        long v = Long.parseLong(DeviceHelper.getOsVersion().replaceAll("\\D", ""));

        if(v >= 820L){

            if(cameraId == Camera.CameraInfo.CAMERA_FACING_BACK && maxDetectedFaces != 0){

                should = true;

            }
        }

        return should;
    }


    /**
     * Returns the index of the first front-facing camera, or -1 when none exists.
     */
    public int findFrontCameraId(){
        int id = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing ==  Camera.CameraInfo.CAMERA_FACING_FRONT) {
                id = i;
                break;
            }
        }
        return id;
    }

    /**
     * Resolves a media URI to a file path through the MediaStore DATA column. Any exception, such
     * as a null cursor, a missing column or an empty result where getString fails after
     * moveToFirst, yields an empty string.
     */
    public String getPathFromMediaUri(Uri uri){
        String filePath ="";
        boolean wasSuccessful = true;
        Cursor cursor = null;

        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            cursor = getBaseContext().getContentResolver().query(uri, filePathColumn, null, null, null);

            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);

            cursor.moveToFirst();

            filePath = cursor.getString(columnIndex);
        }catch (Exception e){

            wasSuccessful = false;

        }finally {

            // The cursor is closed in finally so it is released on both the success and failure
            // paths.
            if(cursor != null){

                cursor.close();
            }
        }

        if(!wasSuccessful){

            filePath = "";

        }

        return filePath;
    }

    public final boolean hasPermission(String permission){


        // Below API 23 this short-circuits to true without asking PermissionChecker.
        boolean should = !needsRuntimePermissions() || PermissionChecker.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED;

        return should;
    }

    public final void setupActivity(){

        utilities =  new DeviceHelper(this);

        Intent intent = getIntent();

        languageCode = intent.getStringExtra("langCode");

        if(languageCode == null){  languageCode = "en-US";}

        // The previously stored language code is read before the new one overwrites it, so
        // previousLanguageCode still holds the earlier value.
        previousLanguageCode = utilities.getStringPreference("langCode");
        utilities.putStringPreference("langCode", languageCode);

        mirrorCallback = BTBP.mirrorCallback;
        mode =    intent.getIntExtra("currentMode", 0);
        int in = AnimResources.slide_in_right;
        int  out= AnimResources.slide_out_left;
        // isStartOver reverses the slide direction, so the screen enters from the left instead of
        // the right.
        boolean  doAnimation = intent.getBooleanExtra("isStartOver",false);
        if (doAnimation){

            in = AnimResources.slide_in_left;
            out = AnimResources.slide_out_right;

        }
        overridePendingTransition(in,out);

        preferences = utilities.getAppPreferences();

        captureButton = (ImageButton) findViewById(ViewIds.capture_button);

        faceBoxView = (ImageView) CameraActivity.this.findViewById(ViewIds.box);
        faceBoxView.setVisibility(View.GONE);

        previewContainer = (RelativeLayout) this.findViewById(ViewIds.preview);
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION,0);
        faceOutlineView = (ImageView) CameraActivity.this.findViewById(ViewIds.face_outline1);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // With fewer than two cameras the toggle is hidden, and a default of the front camera
        // falls back to the back camera when no front camera exists.
        if(Camera.getNumberOfCameras() < 2){
            ImageButton cameraToggle = (ImageButton) findViewById(ViewIds.toggle_camera);

            cameraToggle.setImageResource(BTBP.drawable.toggleCamera);
            cameraToggle.setVisibility(View.INVISIBLE);

            if(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT){
                if(findFrontCameraId() == -1){

                    cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

                }
            }
        }

        // Responses are loaded before the picker can open in mode 1.
        loadResponses();

        if(mode ==  1){

            // The camera is not open yet, so the releaseCamera call inside openGallery does
            // nothing here.
            openGallery(null);


        }

        //request camera permission on first launch

        requestRequiredPermissions();

        loadSavedSession();
    }

    public final void loadSavedSession(){

        sessionId = utilities.getDlibPath();
    }

    /**
     * Every resume reopens the camera because onPause always releases it.
     */
    @Override
    public void onResume() {
        super.onResume();
        startPreview();
        previewActive = true;
    }


    /**
     * Does nothing without camera permission. configureCamera runs before the preview view is
     * created so the container is resized first, and the face outline is brought to the front so
     * it draws above the surface.
     */
    public void startPreview(){
        if(hasPermission(Manifest.permission.CAMERA)) {
            camera = openCamera();
            if (camera != null) {
                configureCamera();
                // Create our Preview view and set it as the content of our activity.
                cameraPreview = new CameraPreview(this, camera);
                surfaceHolder = cameraPreview.getHolder();
                previewContainer.addView(cameraPreview);
                faceOutlineView.bringToFront();

                try {
                    // A failure to attach the surface is only logged; startPreview is still
                    // called.
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                camera.startPreview();

                // Face detection is only started when supportsFaceDetection allows it, which
                // requires the back camera.
                if(supportsFaceDetection()) {
                    camera.setFaceDetectionListener(cameraPreview.faceListener);
                    camera.startFaceDetection();
                }
            }
        }

    }


    /**
     * Handles only request code 100 from openGallery; a cancelled pick or any other code leaves
     * the activity as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {


        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        Uri selectedImage;
        Uri filePath ;
        String stringPath;
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    if(imageReturnedIntent == null) return;
                    // just suport one pic
                    selectedImage = imageReturnedIntent.getData();
                    filePath = selectedImage;

                    if(filePath.toString().contains("/media/external/") || filePath.toString().contains("/storage/") ){

                        stringPath = getPathFromMediaUri(filePath);

                    }else{

                        stringPath = copyUriToCache(filePath);

                    }

                    capturedImagePath = stringPath;
                    String st = "" + capturedImagePath;

                    openPhotoPreview();
                }
        }
    }


    /**
     * Releases the camera before the picker is shown; request code 100 matches the case in
     * onActivityResult.
     */
    public void openGallery(View view){

        releaseCamera();

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(i, 100);
        int in = AnimResources.slide_in_right;
        int  out= AnimResources.slide_out_left;
        overridePendingTransition(in,out);


    }

    /**
     * CameraFacing carries the raw cameraId, 0 for the back camera and 1 for the front camera. Any
     * exception during the hand-off is swallowed.
     */
    public void openPhotoPreview(){
        try {
            shouldRemovePreview = false;
            Intent intent = new Intent(CameraActivity.this, PhotoPreivewActivity.class);
            intent.putExtra("ImagePath", capturedImagePath);
            intent.putExtra("CameraFacing", cameraId);

            startActivity(intent);
            finish();
            System.gc();
        }catch (Exception e){
        }

    }

    /**
     * Pairs the i-th title with the i-th content and the i-th entry of responseIds. If the title
     * array is longer than the content array or than the 17 ids, the index exception is caught and
     * the map keeps only the entries added before it.
     */
    public final void loadResponses(){

        try{

            responses = new HashMap<String, HashMap<String,String>>();
            String[] responseTitle = getResources().getStringArray(ResourceIds.responseTitle);
            String[] responseContent = getResources().getStringArray(ResourceIds.responseContent);

            int counter = 0;
            for (String key:responseTitle){
                HashMap <String, String> hashMap = new HashMap<String, String>();
                hashMap.put("ResponseContent", responseContent[counter]) ;
                hashMap.put("ResponseTitle", key);
                responses.put(Integer.toString(responseIds[counter]), hashMap);
                counter++;
            }
        }catch (Exception e){

            e.printStackTrace();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Also unregisters the preview's surface callback, which assumes cameraPreview exists whenever
     * camera is set. Setting camera to null makes a repeated call do nothing.
     */
    public final void releaseCamera(){
        if (camera != null){
            camera.setPreviewCallback(null);
            cameraPreview.getHolder().removeCallback(cameraPreview);

            camera.stopPreview();
            camera.release();        // release the camera for other applications
            camera = null;

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        releaseCamera();

        // The preview view stays in place only when openPhotoPreview is handing off.
        if(shouldRemovePreview){
            previewContainer.removeView(cameraPreview);
        }

        previewActive = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Each permission is rechecked with hasPermission rather than read from grantResults; the
        // first refused one in array order decides the code: 2 for camera, 3 for storage, 8 and 9
        // for the other two. When nothing is refused, nothing happens here.
        switch (requestCode){

            case 1: {

                for (String permission:permissions) {

                    if(!hasPermission(permission)){

                        if(permission.equals(Manifest.permission.CAMERA)){

                            finishWithError(2,"Can not run the application because camera service permission not granted!");
                            return;

                        }else if(permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                            finishWithError(3,"Can not run the application because write external storage service permission not granted!");
                            return;
                        }else if(permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)){

                            finishWithError(8,"Can not run the application because write external storage service permission not granted!");
                            return;
                        }else if(permission.equals(Manifest.permission.READ_PHONE_STATE)){

                            finishWithError(9,"Can not run the application because write external storage service permission not granted!");
                            return;
                        }

                    }
                }

                break;
            }

            default:{

                super.onRequestPermissionsResult(requestCode,permissions,grantResults);

            }

        }
    }

    /**
     * Saves the JPEG under the app's files directory in a folder named after the app_name string.
     * Any existing folder is deleted first, so only the newest capture remains; a file such as
     * skincare_1700000000000.jpeg is named by the current time in milliseconds.
     */
    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            String packageName = getString(StringResources.app_name) ;
            String baseDirectoryPath = getFilesDir() + File.separator + packageName + File.separator;
            File baseMediaDirectory = new File(baseDirectoryPath);

            if(baseMediaDirectory.exists()){
                DeviceHelper.deleteDirectory(baseMediaDirectory.getAbsolutePath());
            }

            baseMediaDirectory.mkdirs();

            Date currentDate = new Date();

            File capturedImageFile = new File(baseMediaDirectory,  "skincare" + "_" + currentDate.getTime()  + ".jpeg");
            FileOutputStream fos = null;

            new StringBuilder().append("data :").append(data.length);

            try {
                fos = new FileOutputStream(capturedImageFile);
                fos.write(data);
                fos.close();

            } catch (FileNotFoundException e) {

                e.printStackTrace();
                reportError(CameraActivity.this, 3, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The path is assigned and the hand-off continues even when writing failed.
            capturedImagePath = capturedImageFile.getAbsolutePath();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(capturedImageFile);
            mediaScanIntent.setData(contentUri);
            getApplicationContext().sendBroadcast(mediaScanIntent);

            // The camera is released before the preview activity starts.
            stopCameraPreview(CameraActivity.this);
            openPhotoPreview();
        }
    };

    public Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            // Loads the click sound on each shutter and plays it at half volume on both channels,
            // priority 0, no loop, normal rate.
            int cameraClick = getSoundPool(CameraActivity.this).load(getApplicationContext(), SoundResources.camera_click, 1);
            getSoundPool(CameraActivity.this).play(cameraClick, (float) 0.5, (float) 0.5, 0, 0, 1);
        }
    };

    /**
     * Reuses the surfaceHolder saved by startPreview, so a preview must have been built earlier.
     * Both branches of the conditional call openCamera, which opens whichever camera cameraId
     * names.
     */
    public final void restartPreview() {
        faceBoxView.setVisibility(View.GONE);

        releaseCamera();

        camera = (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) ? openCamera() : openCamera();

        if(camera != null){

            configureCamera();

            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }

            camera.startPreview();

            if(supportsFaceDetection()) {
                camera.setFaceDetectionListener(cameraPreview.faceListener);
                camera.startFaceDetection();
            }

        }
    }

    /**
     * Copies the stream in 96 KB chunks to one fixed cache file, overwriting the previous copy.
     * Open and read errors are ignored and the path is returned anyway, so the file may be empty
     * or partial.
     */
    public String copyUriToCache(Uri selectedImageURI) {
        File cacheDir = new File(getApplicationContext().getCacheDir(), "SkinCoach.jpg");
        InputStream iStream = null;
        FileOutputStream fOutputStream = null;
        byte[] buffer = new byte[96 * 1024];
        try {
            fOutputStream = new FileOutputStream(cacheDir);
            iStream = getContentResolver().openInputStream(selectedImageURI);

            int bytesRead;
            while ((bytesRead = iStream.read(buffer)) != -1) {
                fOutputStream.write(buffer, 0, bytesRead);
            }
        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        } finally {
            try {
                if (fOutputStream != null) {
                    fOutputStream.close();
                }
                if (iStream != null) {
                    iStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        return cacheDir.getAbsolutePath();
    }

    public final void configureCamera(){

        if(camera == null){

            return;

        }

        // 90 degrees is the display orientation for both cameras and also the JPEG rotation for
        // the back camera.
        int temporaryPublicConstantRemoveMeLater = 90;

        camera.setDisplayOrientation(temporaryPublicConstantRemoveMeLater);

        Camera.Parameters parameters = camera.getParameters();

        Camera.Size savedSize = null;
        long hax = 0;

        Camera.Size savedPicSize = null;
        long hax1 = 0;

        // largest picture size of at most 5 megapixels
        List<Camera.Size> mList = parameters.getSupportedPictureSizes();
        // Keeps the largest picture size of at most 5 megapixels: 2592x1944 gives about 5.04 and
        // is skipped, while 2560x1920 gives about 4.92 and is kept.
        for (Camera.Size mSize : mList) {

            float pic = (mSize.width * mSize.height) / 1000000f;
            new StringBuilder().append("wdith ").append(mSize.width).append("--").append(mSize.height);
            long a = (mSize.width * mSize.height);
            if (a > hax1 && pic <= 5) {
                savedPicSize = mSize;
                hax1 = a;

            }

        }

        new StringBuilder().append("wdith ").append(savedPicSize.width).append("--").append(savedPicSize.height);
        parameters.setPictureSize(savedPicSize.width, savedPicSize.height);
        parameters.setJpegQuality(100);
        parameters.set("orientation", "portrait");

        // Ratio of height to width; for example 1920x1440 gives 0.75.
        float picAspectRatio = savedPicSize.height / (float) savedPicSize.width;

        // largest preview size with the picture's aspect ratio
        List<Camera.Size> mList2 = parameters.getSupportedPreviewSizes();
        // Keeps the largest preview size whose ratio equals the picture's exactly; if none
        // matches, the container and preview size are left unchanged.
        for (Camera.Size mSize : mList2) {
            new StringBuilder().append("").append(mSize.width).append("-0-").append(mSize.height);

            long a = (mSize.height * mSize.width);

            float previewAspectRatio = mSize.height / (float) mSize.width;

            if (a > hax && previewAspectRatio == picAspectRatio) {

                new StringBuilder().append("").append(mSize.width).append("-0-").append(mSize.height);
                savedSize = mSize;
                hax = a;

            }

        }

        if (savedSize != null) {

            int w = savedSize.width;
            int h = savedSize.height;

            int width ;
            int height ;

            // The sides are swapped so width is the shorter one, matching the portrait display.
            if (w > h) {
                width = h;
                height = w;
            } else {
                width = w;
                height = h;
            }

            if (width != screenWidth) {

                // Scales to the screen width: with a 1080x2160 screen and a ratio of 0.75, the
                // height becomes 1440.
                height = (int) (screenWidth / picAspectRatio);
                width = screenWidth;
            }

            new StringBuilder().append("W@ :").append(width).append("h: ").append(height);

            // If the scaled height would exceed the screen, it fits the height instead and narrows
            // the width by the same ratio.
            if (height > screenHeight) {

                width = (int) (screenHeight * picAspectRatio);
                height = screenHeight;

            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewContainer.setLayoutParams(params);

            parameters.setPreviewSize(savedSize.width, savedSize.height);

        }

        // The front camera gets a JPEG rotation of 270 and the back camera 90.
        int desiredAutoCameraRotation = cameraId != Camera.CameraInfo.CAMERA_FACING_BACK ? (270) : (temporaryPublicConstantRemoveMeLater);
        parameters.setRotation(desiredAutoCameraRotation);
        camera.setParameters(parameters);

    }

    /**
     * Static bridge used by the capture callback to end the activity with an error code.
     */
    public static void reportError(CameraActivity cp,int code, String message) {
        cp.finishWithError(code,message);
    }

    public static String setCapturedImagePath(CameraActivity cp, String path) {
        cp.capturedImagePath = path;
        return path;
    }

    /**
     * Only the code reaches the callback; the message is dropped. BTBP.mirrorCallback must have
     * been set before setupActivity copied it.
     */
    public final void finishWithError(int code, String message){

        mirrorCallback.onMirrorStatus(code);
        finish();
    }

    /**
     * Returns the helper created by the latest setupActivity, shared by all instances.
     */
    public static DeviceHelper getUtilities() {
        return utilities;
    }


    public static SoundPool getSoundPool(CameraActivity cp) {
        return cp.soundPool;
    }

    public static void stopCameraPreview(CameraActivity cp) {
        cp.releaseCamera();
    }

    /**
     * Any exception, for example when the camera has already been released and is null, is ignored
     * without feedback.
     */
    public void takePicture(View view){

        try {
            camera.takePicture(shutterCallback,null,pictureCallback);
        } catch (Exception e) {

        }
    }

    /**
     * Flips between the back and front camera and reopens the camera through restartPreview;
     * failures are only logged.
     */
    public void toggleCamera(View view){

        try {
            new StringBuilder().append("current came").append(cameraId);

            if(cameraId ==  Camera.CameraInfo.CAMERA_FACING_BACK){

                cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

            }else{

                cameraId =  Camera.CameraInfo.CAMERA_FACING_BACK;

            }


            restartPreview();


        }catch (Exception e){

            e.printStackTrace();

        }


    }
}

/*
 * Displays a freshly captured photo together with either accept controls or a rejection message
 * built from instant IQC feedback. onCreate prepares a fullscreen window, then initialize reads
 * the intent extras, wires the upload button and calls showPreview with the screen size. Upload
 * and Retake both disable the buttons and restart CameraActivity as a start over in mode 0. The
 * back key and a failed preview instead report a status code through the mirror callback taken
 * from BTBP before finishing.
 */
package org.elrilin.btbplibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrilin.EmptyLocationListener;

import org.elrilin.btbplibrary.Models.ServiceResponse;
import org.elrilin.btbplibrary.Utilities.BitmapUtils;
import org.elrilin.btbplibrary.Utilities.DeviceHelper;
import org.elrilin.btbplibrary.Utilities.StaticVars;
import com.welbevia.welbevia.core.AnimResources;

/*
 * Shows a preview of the captured image, together with the instant IQC feedback when one is given.
 * */
public class PhotoPreivewActivity extends Activity implements LicenseClient.LicenseListener {

	public ViewGroup uploadButton, retakeButton;
	public DeviceHelper helper;

	/* Inputs */
	public String imagePath;
	public BTBP.MirrorCallback mirrorCallback;
	public BitmapUtils bitmapUtils;

	public int cameraFacing = 0;
	public String instantIqcFeedback = "";
	public boolean androidIqcNeeded = true;
	public int rotationAngle = 0;
	public Bitmap previewBitmap;

	public LicenseClient serviceClient = new LicenseClient(this);
	
	public boolean finished = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.photo_preview);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		overridePendingTransition(AnimResources.slide_in_right,
				AnimResources.slide_out_left);
		initialize();
	}

	public final void initialize() {
		helper = new DeviceHelper(this);
		bitmapUtils = new BitmapUtils();
		Intent intent = getIntent();
		// Taken from BTBP's static field; finishWithResult calls it, so it must be set before this
		// activity starts.
		mirrorCallback = BTBP.mirrorCallback;
		imagePath = intent.getStringExtra("ImagePath");
		cameraFacing = intent.getIntExtra("CameraFacing",
				0);
		instantIqcFeedback = intent.getStringExtra("InstantIQCFeedBack");
		androidIqcNeeded = intent.getBooleanExtra("IsAndroidIQCNeeded",
				true);
		rotationAngle = intent.getIntExtra("RotationAngle", 0);
		retakeButton = (ViewGroup) findViewById(ViewIds.retake_btn);
		uploadButton = (ViewGroup) findViewById(ViewIds.upload_btn);
		uploadButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				uploadImage(v);
			}
		});
		// The preview is sized to the full screen in pixels; without an image path nothing is
		// shown.
		if (imagePath != null) {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			final int previewWidth = metrics.widthPixels;
			final int previewHeight = metrics.heightPixels;
			showPreview(imagePath, previewWidth, previewHeight);
		}
	}

	/**
	 * Reports the status code to the caller's callback, then closes this screen.
	 */
	public final void finishWithResult(int statusCode) {
		mirrorCallback.onMirrorStatus(statusCode);
		finish();
	}

	/**
	 * Loads Image on to imageview from the path passed and displays to user 
	 * */
	public void showPreview(final String imagePath, int width, int height) {
		try {

			// Decodes to fit the screen and flips according to the camera facing.
			previewBitmap = bitmapUtils.decodeBitmapFlipped(
					imagePath, width, height, cameraFacing);
			LinearLayout allowBtnLayout = (LinearLayout) findViewById(ViewIds.accept_layout);
			RelativeLayout rejectDescriptionLayout = (RelativeLayout) findViewById(ViewIds.rejection_des);
			RelativeLayout.LayoutParams rejectionDescLayoutParams = (RelativeLayout.LayoutParams) rejectDescriptionLayout
					.getLayoutParams();
			// The rejection panel is 90% as wide as the bitmap, e.g. 1080 px gives 972.
			rejectionDescLayoutParams.width = (int) (previewBitmap.getWidth() * 0.9);
			rejectDescriptionLayout.setLayoutParams(rejectionDescLayoutParams);

			allowBtnLayout.setVisibility(View.VISIBLE);
			rejectDescriptionLayout.setVisibility(View.GONE);

			if (instantIqcFeedback != null && instantIqcFeedback.length() > 0) {
				allowBtnLayout.setVisibility(View.GONE);
				rejectDescriptionLayout.setVisibility(View.VISIBLE);
				TextView descTextView, titleTextView;
				descTextView = (TextView) findViewById(ViewIds.err_des);
				titleTextView = (TextView) findViewById(ViewIds.err_title);

				String title = "Face Not Detected";
				String description = "You may come to Close or too away from the camera";
				// Feedback with two or more lines uses the first as title and the second as
				// description, e.g. "Too dark\nMove to light"; single-line feedback keeps the
				// default texts.
				if (instantIqcFeedback.split("\n").length > 1) {
					description = instantIqcFeedback.split("\n")[1];
					title = instantIqcFeedback.split("\n")[0];
				}

				descTextView.setText(description);
				titleTextView.setText(title);

				final ImageView imageView = (ImageView) findViewById(ViewIds.preview_image);
				imageView.setImageBitmap(previewBitmap);

			} else {
				allowBtnLayout.setVisibility(View.VISIBLE);
				rejectDescriptionLayout.setVisibility(View.GONE);

				final ImageView imageView = (ImageView) findViewById(ViewIds.preview_image);
				imageView.setImageBitmap(previewBitmap);
			}

		} catch (Exception e) {
			// Any failure while loading or laying out reports status 4 and finishes.
			finishWithResult(4);
			e.printStackTrace();
		}
		
		System.gc();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the bitmap's pixels, skipping one that was never decoded or is already recycled.
		if (previewBitmap != null && !previewBitmap.isRecycled())
			previewBitmap.recycle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back reports 1007 and finishes without passing the key on to the superclass.
			finishWithResult(1007);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Disables the buttons and goes back to the capture screen.
	 * */
	public void uploadImage(View view) {
		retakeButton.setEnabled(false);
		view.setEnabled(false);

		// Returns to the camera screen as a start over in mode 0, the same as Retake.
		Intent intent = new Intent(this, CameraActivity.class);
		intent.putExtra("isStartOver", true);
		intent.putExtra("currentMode", 0);
		startActivity(intent);
		finish();
		
		System.gc();
	}

	/**
	 * Same as uploadImage, except that it disables the upload button instead of the retake button.
	 */
	public void Retake(View view) {
		uploadButton.setEnabled(false);
		view.setEnabled(false);
		Intent intent = new Intent(this, CameraActivity.class);
		intent.putExtra("isStartOver", true);
		intent.putExtra("currentMode", 0);
		startActivity(intent);
		finish();
		
		System.gc();
	}

	@Override
	public void onLongResult(ServiceResponse response, long timeStamp) {
		// Only the response whose timestamp matches StaticVars.startTimeMillis is handled; all
		// others are ignored.
		if (timeStamp == StaticVars.startTimeMillis) {
			int length = 0;
			if (response != null && response.success) {
				String responseString = response.message;
				length = responseString.length();

			}
			int level = EmptyLocationListener.DEFAULT_VALUE;
			String logMessage = "onServiceCallSuccess: " + response.message;
		}
	}

	@Override
	public void onRequestCodeResult(ServiceResponse response, int requestCode) {
	}
}

/*
 * Shows the result of one capture. showCaptureResult reads the image file, stores it as Base64
 * JPEG text and decodes a preview bitmap. It then either reports success or fills in a rejection
 * title and description and reports failure through the registered StringCallback. Views are
 * looked up in onActivityCreated, after onCreateView has inflated the layout; until then every
 * view field is null and the safe calls skip the UI updates. retakeImage clears the preview and
 * hands control back to the auto-capture fragment held by BTBPAutoCaptureUtil, and
 * showCaptureResult calls its applyCaptureMode once the preview is set.
 */
package com.braderia.btbpcamera

import android.app.Fragment
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.elrilin.btbplibrary.Utilities.BitmapUtils
import org.elrilin.btbplibrary.Utilities.DeviceHelper
import org.elrilin.btbplibrary.Utilities.StaticVars
import com.braderia.btbpcamera.interfaces.StringCallback

class ResultFragment : Fragment() {

    companion object {
    }

    private var rootView: ViewGroup? = null
    private var rejectionLayout: RelativeLayout? = null
    private var rejectionTitle: TextView? = null
    private var rejectionDescription: TextView? = null
    private var previewImageView: ImageView? = null
    private var activity: Context? = null
    private val bitmapUtils = BitmapUtils()
    /**
     * Nothing here reassigns this field, so every onFailure call passes this same text.
     */
    private var errorCode: String = "error code : 0"
    private var imagePath: String = ""
    /**
     * Stays empty until the first encodeImage finishes, so getEncodedImage returns an empty string
     * before that.
     */
    private var encodedImage: String = ""
    private var resultUtils: DeviceHelper? = null
    private var autoCaptureCallback: StringCallback? = null


    /**
     * Decodes the file at full size with no scaling and compresses it at JPEG quality 100.
     * Base64.DEFAULT wraps the output with line breaks. Only the field assignment switches to
     * Main, so encodedImage is written on the main thread.
     */
    private suspend fun encodeImage() {
        val bm = BitmapFactory.decodeFile(imagePath)
        val byteArrayOutputStream = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        withContext(Main) {
            encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        }
    }

    fun getEncodedImage(): String {
        return encodedImage
    }

    private fun initViews() {
        // onViewCreated runs before onActivityCreated in the fragment lifecycle, so activity has
        // already been set when DeviceHelper is built here.
        resultUtils = DeviceHelper(activity)
        rejectionLayout = rootView?.findViewById(R.id.rejction_layout)
        previewImageView = rootView?.findViewById(R.id.preview_image_view)
        rejectionTitle = rootView?.findViewById(R.id.rej_title)
        rejectionDescription = rootView?.findViewById(R.id.rej_des)
    }

    private fun pauseAutoCapture() {
        BTBPAutoCaptureUtil.autoCaptureFragment?.resetCaptureMode()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Locks the host activity to portrait every time this fragment's activity is created.
        getActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the framework adds the returned view to container itself.
        rootView = inflater.inflate(R.layout.result_fragment, container, false) as ViewGroup
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = getActivity()
    }

    private fun startAutoCapture() {
        BTBPAutoCaptureUtil.autoCaptureFragment?.applyCaptureMode()
    }

    private fun stopAutoCapture() {
        BTBPAutoCaptureUtil.autoCaptureFragment?.releaseCamera()
    }

    /**
     * Clears the loaded flag, the preview and the rejection panel first. It then calls, in order,
     * the auto-capture fragment's releaseCamera, showAutoCaptureFragment and resetCaptureMode.
     */
    public fun retakeImage() {
        StaticVars.isLoaded = false
        previewImageView?.setImageResource(android.R.color.transparent)
        rejectionLayout?.visibility = View.GONE
        stopAutoCapture()
        BTBPAutoCaptureUtil.showAutoCaptureFragment();
        pauseAutoCapture()
    }

    public fun setAutoCaptureCallback(autoCaptureCallback: StringCallback) {
        this.autoCaptureCallback = autoCaptureCallback
    }

    /**
     * Runs decoding, encoding and resizing on the IO dispatcher and touches views only inside
     * withContext(Main). Callbacks fire only after encodedImage is set, so onResult always
     * receives the finished Base64 string.
     */
    public fun showCaptureResult(imagePath: String, width: Int, height: Int, cameraId: Int, instantIQCFeedBack: String?, isFromGallery: Boolean) {
        this.imagePath = imagePath
        // The coroutine runs in GlobalScope on the IO dispatcher, so its lifetime is not bound to
        // this fragment's.
        GlobalScope.launch(Dispatchers.IO) {
            encodeImage()
            // The flip flag is true only for camera captures. For example, isFromGallery = true
            // passes false.
            val bitmap = bitmapUtils.decodeBitmapFlippedIf(imagePath, width, height, cameraId, !isFromGallery)
            // These defaults are what gets shown when the feedback splits into fewer than two
            // lines.
            var errorTitle = resources.getString(R.string.face_not_detected_msg)
            var errorDescription = resources.getString(R.string.face_not_detected_reason)
            if (instantIQCFeedBack.isNullOrEmpty()) {
                withContext(Main) {
                    rejectionLayout?.visibility = View.GONE
                    autoCaptureCallback?.onResult(encodedImage)
                }
            } else {
                // Feedback holds the title on the first line and the description on the second
                val errorInfo = instantIQCFeedBack.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Trailing empty lines are dropped first, so "Too dark\nMove to light\n" gives two
                // entries. With fewer than two, the layout's visibility is left unchanged, but the
                // face-not-detected defaults are still written and onFailure still fires.
                if (errorInfo.size > 1) {
                    errorDescription = errorInfo[1]
                    errorTitle = errorInfo[0]
                    withContext(Main) {
                        rejectionLayout?.visibility = View.VISIBLE
                        rejectionDescription?.visibility = View.VISIBLE
                        rejectionTitle?.visibility = View.VISIBLE
                    }
                }
                withContext(Main) {
                    rejectionDescription?.text = errorDescription
                    rejectionTitle?.text = errorTitle
                    autoCaptureCallback?.onFailure(errorCode)
                }
            }
            // Runs on both branches, after the callback has fired. It sets the preview and then
            // reapplies the capture mode.
            withContext(Main) {
                previewImageView?.setImageBitmap(bitmap)
                startAutoCapture()
            }
        }

    }
}

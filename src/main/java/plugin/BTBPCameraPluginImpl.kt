/*
 * Adapts the camera plugin interface onto BTBPAutoCaptureUtil: initCamera sets the license status,
 * startCamera builds the fragments and then wires the listener into the result fragment, and later
 * calls act on that result fragment when it exists.
 */
package plugin

import android.content.Context
import com.welbevia.plugins.type.BTBPCameraPlugin
import com.welbevia.plugins.type.ResultListener
import com.braderia.btbpcamera.BTBPAutoCaptureUtil
import com.braderia.btbpcamera.BTBPCameraLayouts
import com.braderia.btbpcamera.interfaces.StringCallback
import unnamed.PromptStrings

object BTBPCameraPluginImpl : BTBPCameraPlugin() {
  override fun initCamera(
      context: Context,
      licenseKey: String
  ) {
    BTBPAutoCaptureUtil.checkAndSetLicenseStatus(
        context,
        licenseKey
    )
  }

  override fun startCamera(
      context: Context,
      resultListener: ResultListener?
  ) {
    // Runs before the callback is attached; if resultFragment is still null afterwards, the
    // listener is never wired and no result reaches it.
    BTBPAutoCaptureUtil.initFragments(context)
    val autoCaptureCallback =
        AutoCaptureCallback(resultListener)
    BTBPAutoCaptureUtil.resultFragment?.setAutoCaptureCallback(autoCaptureCallback)
  }

  override fun getStatus(): Int = BTBPCameraLayouts.activity_auto_capture

  override fun stopCamera() {
    BTBPAutoCaptureUtil.resultFragment?.retakeImage()
  }

  override fun closeCamera() {
    BTBPAutoCaptureUtil.setMirrorCallback()
  }

  public override fun setCustomParams(instructions: List<Pair<String, String>>) {
    PromptStrings.overrideStrings(instructions)
  }

  override fun getImagePath() = BTBPAutoCaptureUtil.resultFragment?.getEncodedImage()
  /**
   * Forwards success and failure strings to the listener, dropping them when the listener is null.
   */
  internal class AutoCaptureCallback(private val listener: ResultListener?) : StringCallback {
    override fun onResult(imageData: String) {
      listener?.onSuccess(imageData)
    }

    override fun onFailure(errorMsg: String) {
      listener?.onFailure(errorMsg)
    }
  }
}

package com.braderia.btbpcamera

/**
 * The camera module's layouts, by the names its plugin gives them: the screen that holds the
 * auto-capture fragment with the result fragment over it.
 */
object BTBPCameraLayouts {
    @JvmField
    val activity_auto_capture = R.layout.activity_auto_capture
}

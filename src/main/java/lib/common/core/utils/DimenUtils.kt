package lib.common.core.utils

import android.content.res.Resources

/**
 * The device screen's size in pixels and its density.
 */
object DimenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getScreenDensity(): Float = Resources.getSystem().displayMetrics.density
}

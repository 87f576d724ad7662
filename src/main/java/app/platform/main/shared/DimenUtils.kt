package app.platform.main.shared

import android.widget.ImageView
import com.welbevia.utilities.PhotoUtils

/**
 * View helpers of the gift card details screen.
 */
object DimenUtils {
    /** Shared-element transitions exist on every version the app runs on (minSdk 21). */
    @JvmStatic
    fun runIfSupported(block: () -> Unit) = block()

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, listener: PhotoUtils.ImageLoadListener) =
        PhotoUtils.loadWithOptions(imageView, url, listener = listener)

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}

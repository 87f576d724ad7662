package app.core.features.shared

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.address.AddressPreferences
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.widgetstore.CachedImageView

/** View and collection helpers of the payment screens (over ucshared CodeUtil). */
object CommonUtils {
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

    /** The drawable drawn into a bitmap of its own size (null when it has none). */
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun loadImage(url: String?, imageView: CachedImageView) = CodeUtil.setImage(imageView, url)

    @JvmStatic
    fun setTextOrHide(text: String?, view: TextView) = CodeUtil.setOrHideText(text, view)

    /** The address last booked for becomes the app's saved address (the scheduler). */
    @JvmStatic
    fun setLastUsedAddress(address: UcAddress) = AddressPreferences.saveAddress(address)

    /** The user's current location (LocationUtilImpl), as the checkout's requests carry it. */
    @JvmStatic
    fun getLatitude(): Double = LocationUtilImpl.lat.toDouble()

    @JvmStatic
    fun getLongitude(): Double = LocationUtilImpl.long.toDouble()
}

package app.modules.consumer.common

import android.view.View
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/** View helpers of the cross-sell scratch card. Written from its callers (nobody held it). */
object DimenUtils {
    @JvmStatic
    fun setVisible(visible: Boolean, view: View) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The text model's text, colour, weight and size; no text hides the view. */
    @JvmStatic
    fun setText(textView: UCTextView, model: TextModel?) = CodeUtil.setTextWithFontAndWeight(textView, model)

    @JvmStatic
    fun loadImage(imageView: CachedImageView, picture: PictureObject) = CodeUtil.setImage(imageView, picture)
}

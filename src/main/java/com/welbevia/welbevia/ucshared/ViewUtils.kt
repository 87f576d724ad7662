package com.welbevia.welbevia.ucshared

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.CallToActionModel
import com.welbevia.welbevia.widgetstore.CachedImageView

/** Small view helpers the booking screens share: visibility, server colours, CTAs and images. */
object ViewUtils {
    @JvmStatic
    fun isNotNullOrEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()

    @JvmStatic
    fun setVisible(visible: Boolean, view: View) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A server colour ("#RRGGBB"); an empty or unparsable one falls back to [defaultColor]. */
    @JvmStatic
    fun setStripBackground(bgColor: String?, defaultColor: String, view: View) {
        view.setBackgroundColor(parse(bgColor) ?: Color.parseColor(defaultColor))
    }

    /** The CTA's text and colours on [view]; it is shown. */
    @JvmStatic
    fun updateCtaViewFromModel(view: TextView, cta: CallToActionModel) {
        view.visibility = View.VISIBLE
        view.text = cta.text
        parse(cta.textColor)?.let { view.setTextColor(it) }
        parse(cta.bgColor)?.let { view.setBackgroundColor(it) }
    }

    /** The start and end texts joined by a space, in the given colour. */
    @JvmStatic
    fun updateUcTextViewFromExtras(view: TextView, startText: String?, endText: String?, fontWeight: String?, textColor: String?) {
        view.text = listOfNotNull(startText, endText).joinToString(" ")
        parse(textColor)?.let { view.setTextColor(it) }
    }

    @JvmStatic
    fun loadImage(view: CachedImageView, picture: PictureObject?) = CodeUtil.setImage(view, picture?.defaultUrl)

    private fun parse(color: String?): Int? = try {
        if (color.isNullOrEmpty()) null else Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        null
    }
}

package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

import com.welbevia.welbevia.common.FontCache

import extras.UcColor

class IconTextView2 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val rootViewLazy = lazy { findViewById<View>(R.id.root_view) }
  private val mRootView by rootViewLazy
  private val textViewLazy = lazy { findViewById<AppCompatTextView>(R.id.text_view) }
  private val mTextView by textViewLazy

  private var iconText = ""
  private var iconSize = 0
  private var iconColor = 0

  init {
    // The layout is inflated without attaching to the root and then added here. The lazy
    // findViewById lookups only find children after this call.
    addView(
      LayoutInflater.from(context).inflate(R.layout.icon_text_view_2_layout, this, false)
    )

    // Load attributes
    val attributes = context.obtainStyledAttributes(attrs, R.styleable.IconTextView2)

    iconText = attributes.getString(R.styleable.IconTextView2_icon) ?: ""
    iconSize = attributes.getInteger(R.styleable.IconTextView2_icon_size, 0)
    // An unset size gives 0 sp text, and an unset color gives 0, which is fully transparent.
    iconColor = attributes.getColor(R.styleable.IconTextView2_icon_color, 0)

    attributes.recycle()

    mTextView.typeface = FontCache.getDefaultTypeface()
    setIcon(iconText)
    setIconSize(iconSize)
    setIconColor(iconColor)
  }

  /**
   * Set TextView text icon using string resource
   *
   * @param iconTextRes string resource
   */
  fun setIcon(@StringRes iconTextRes: Int) {
    val iconText = context.resources.getString(iconTextRes)
    setIcon(iconText)
  }

  /**
   * Set TextView text icon using string
   *
   * @param iconText as string
   */
  fun setIcon(iconText: String) {
    // The icon string is parsed as HTML, so HTML entities in it are decoded before display.
    mTextView.text = HtmlCompat.fromHtml(iconText, HtmlCompat.FROM_HTML_MODE_LEGACY)
  }

  /**
   * Set TextView icon color using color int
   *
   * @param colorIdRes color int
   */
  fun setIconColor(@ColorInt colorIdRes: Int) {
    mTextView.setTextColor(colorIdRes)
  }

  /**
   * Set TextView icon color using color string
   *
   * @param color color string
   */
  fun setIconColor(color: String) {
    mTextView.setTextColor(UcColor.parseColor(color))
  }

  /**
   * Set TextView icon size in sp
   *
   * @param iconSizeRes size in sp
   */
  fun setIconSize(iconSizeRes: Int) {
    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, iconSizeRes.toFloat())
  }
}

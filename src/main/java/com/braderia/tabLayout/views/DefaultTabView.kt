/*
 * Draws one tab cell from an inflated view binding: a title, an icon chosen by selection state, a
 * dot and a counter badge. Colors come from the caller-set properties unless a badge supplies its
 * own. setState only records the state, and setTitle and setIcon read it when they are called, so
 * the state and the properties must be set before them to get the right colors and icon.
 */
package com.braderia.tabLayout.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.tabLayout.databinding.DefaultTabItemBinding
import com.braderia.tabLayout.models.Badge
import com.braderia.tabLayout.models.TabIcon
import com.braderia.tabLayout.models.TabLayoutException
import com.braderia.tabLayout.models.TabLayoutProperties
import com.braderia.tabLayout.models.TabState

class DefaultTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DefaultTabItemBinding = DefaultTabItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Both plugins are fetched from the application singleton on first use, not when the view is
     * built.
     */
    private val resourcePluginLazy: Lazy<ResourcePlugin> =
        lazy { UcReactApplication.getInstance().resourcePlugin }
    private val loggerPluginLazy: Lazy<LoggerPlugin> =
        lazy { UcReactApplication.getInstance().loggerPlugin }

    var properties: TabLayoutProperties? = null
    private var tabState: TabState = TabState.UNSELECTED

    init {
        // Zero width with weight 1 gives each such cell an equal share of a LinearLayout parent's
        // width. For example, with weightSum 3, each of three cells gets a third.
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
    }

    fun setState(state: TabState) {
        tabState = state
    }

    fun setTitle(title: String) {
        binding.tabText.text = title
        // States other than SELECTED and UNSELECTED keep whatever text color the view already has.
        when (tabState) {
            TabState.SELECTED -> {
                binding.apply {
                    val color = properties?.selectedTextColor
                    tabText.setTextColor(Color.parseColor(color))
                }
            }

            TabState.UNSELECTED -> {
                binding.apply {
                    val color = properties?.normalTextColor
                    tabText.setTextColor(Color.parseColor(color))
                }
            }

            else -> { /* ignore */
            }
        }
    }

    fun setIcon(icon: TabIcon) {
        // The selected icon name is used only in the SELECTED state, and every other state uses
        // the unselected one.
        val iconName = if (tabState == TabState.SELECTED) icon.selected else icon.unselected
        var iconDrawable = resourcePluginLazy.value.getDrawable(iconName)
        // A missing drawable is logged as an IconNotFoundException with this view as origin and is
        // then replaced by the drawable named white_circular.
        if (iconDrawable == null) {
            val exception = Exception("Icon with iconName $iconName not found.")
            val tabLayoutException = TabLayoutException.IconNotFoundException(
                source = "DefaultTabView.setIcon($icon)",
                exception = exception
            )
            loggerPluginLazy.value.logEvent(this, tabLayoutException.toLoggerData())
            iconDrawable = resourcePluginLazy.value.getDrawable("white_circular")
        }
        binding.tabIcon.setImageDrawable(iconDrawable)
    }

    fun setDot(dot: Boolean) {
        // INVISIBLE, unlike GONE, keeps the dot's space in the layout.
        if (dot) {
            binding.icDot.visibility = View.VISIBLE
        } else {
            binding.icDot.visibility = View.INVISIBLE
        }
    }

    fun setBadge(badge: Badge?) {
        if (badge != null) {
            binding.apply {
                counterText.visibility = View.VISIBLE
                counterText.text = badge.text
                // Each color falls back separately. For example, a badge with only textColor set
                // takes its background from properties.badgeColor and its text color from the
                // badge.
                val backgroundColor = badge.backgroundColor ?: properties?.badgeColor
                val textColor = badge.textColor ?: properties?.badgeTextColor
                counterText.background.setTint(Color.parseColor(backgroundColor))
                binding.counterText.setTextColor(Color.parseColor(textColor))
            }
        } else {
            binding.counterText.visibility = View.INVISIBLE
        }

    }
}

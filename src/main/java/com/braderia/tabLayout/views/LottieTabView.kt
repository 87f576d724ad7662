/*
 * Draws one tab cell whose graphic is a Lottie animation, picked from raw resources by name, next
 * to a title, a dot and a counter badge. Title and badge colors follow the same rules as in
 * DefaultTabView: the text color depends on the state that setState recorded at the time setTitle
 * runs, and badge colors fall back field by field to the properties.
 */
package com.braderia.tabLayout.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.tabLayout.TabLayoutRawResources
import com.braderia.tabLayout.databinding.LottieTabItemBinding
import com.braderia.tabLayout.models.Badge
import com.braderia.tabLayout.models.TabLayoutException
import com.braderia.tabLayout.models.TabLayoutProperties
import com.braderia.tabLayout.models.TabState

class LottieTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LottieTabItemBinding = LottieTabItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val resourcePluginLazy: Lazy<ResourcePlugin> =
        lazy { UcReactApplication.getInstance().resourcePlugin }
    /**
     * The logger plugin is fetched from the application singleton only when a missing animation is
     * first logged.
     */
    private val loggerPluginLazy: Lazy<LoggerPlugin> =
        lazy { UcReactApplication.getInstance().loggerPlugin }

    var properties: TabLayoutProperties? = null
    private var tabState: TabState = TabState.UNSELECTED

    init {
        // Zero width and weight 1 let a LinearLayout parent divide its width equally among such
        // cells.
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
    }

    fun setState(state: TabState) {
        tabState = state
    }

    fun setTitle(title: String) {
        binding.tabText.text = title
        // Only SELECTED and UNSELECTED change the text color, and other states keep the current
        // one.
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

    fun setDot(dot: Boolean) {
        if (dot) {
            // INVISIBLE keeps the dot's space in the layout, unlike GONE.
            binding.icDot.visibility = VISIBLE
        } else {
            binding.icDot.visibility = INVISIBLE
        }
    }

    fun setBadge(badge: Badge?) {
        if (badge != null) {
            binding.apply {
                counterText.visibility = VISIBLE
                counterText.text = badge.text
                // Badge colors override the property colors one by one. For example, a badge
                // without backgroundColor is tinted with properties.badgeColor.
                val backgroundColor = badge.backgroundColor ?: properties?.badgeColor
                val textColor = badge.textColor ?: properties?.badgeTextColor
                counterText.background.setTint(Color.parseColor(backgroundColor))
                binding.counterText.setTextColor(Color.parseColor(textColor))
            }
        } else {
            binding.counterText.visibility = INVISIBLE
        }

    }

    fun setLottie(lottieName: String?) {
        // The name is looked up in the application's resources under the raw type and this view's
        // package. getIdentifier returns 0 when nothing matches, and the branch below treats that
        // as missing.
        val resId = UcReactApplication.getInstance().application.resources
            .getIdentifier(lottieName, "raw", context.packageName)

        // Fall back to the default animation when no raw resource matches the name
        val finalResId = if (resId == 0) {
            val exception = Exception("Lottie animation with name $lottieName not found, using default animation.")
            val tabLayoutException = TabLayoutException.LottieNotFoundException(
                source = "DefaultTabView.setLottie($lottieName)",
                exception = exception
            )
            loggerPluginLazy.value.logEvent(this, tabLayoutException.toLoggerData())
            // This fallback id is used only after the miss has been logged as a
            // LottieNotFoundException with this view as origin.
            TabLayoutRawResources.dark_dot_loader
        } else resId

        binding.tabLottie.setAnimation(finalResId)
    }
}

/*
 * Shows a button in one of four visual states. Each state method swaps the background, enables or
 * disables clicks, and chooses which of the label, the loader animation or the shimmer is visible.
 * Every constructor inflates the bound layout through initViews, so binding is ready before any
 * state method is used.
 */
package com.braderia.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.braderia.uicomponents.databinding.UcPrimaryButtonBinding

class UCPrimaryButton : LinearLayout {
    lateinit var binding: UcPrimaryButtonBinding

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    /**
     * Clickability and enabled are kept equal, so a disabled button also ignores clicks.
     */
    private fun setButtonEnabled(enabled: Boolean) {
        isClickable = enabled
        isEnabled = enabled
    }

    fun initViews(context: Context, attrs: AttributeSet?) {
        binding = UcPrimaryButtonBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleable.PrimaryButton, 0, 0)
        try {
            // Without attributes the label is set to null, leaving it empty until setText is
            // called.
            val text = attrs?.let {
                typedArray.getString(Styleable.PrimaryButton_setText)
            }
            binding.primaryButtonText.setText(text)
        } finally {
            typedArray.recycle()
        }
    }

    fun setActiveState() {
        setButtonEnabled(true)
        binding.shimmer.stopShimmer()
        // Stopping and hiding both the shimmer and the loader lets this state follow any of the
        // others.
        binding.shimmer.visibility = GONE
        binding.buttonLoaderView.visibility = GONE
        binding.root.background = ResourcesCompat.getDrawable(
            resources, DrawableIds.primary_button_active,
            context.theme
        )
        binding.primaryButtonText.setTextColor(resources.getColor(ColorResources.primary_button_active_text))
        binding.primaryButtonText.visibility = VISIBLE
    }

    /**
     * Same layout as the active state, but disabled, with the inactive background and text colour.
     */
    fun setInActiveState() {
        setButtonEnabled(false)
        binding.shimmer.stopShimmer()
        binding.shimmer.visibility = GONE
        binding.buttonLoaderView.visibility = GONE
        binding.root.background = ResourcesCompat.getDrawable(
            resources, DrawableIds.primary_button_in_active,
            context.theme
        )
        binding.primaryButtonText.setTextColor(resources.getColor(ColorResources.primary_button_inactive_text))
        binding.primaryButtonText.visibility = VISIBLE
    }

    fun setLoaderState() {
        setButtonEnabled(false)
        binding.shimmer.stopShimmer()
        binding.shimmer.visibility = GONE
        binding.primaryButtonText.visibility = GONE
        // Keeps the active background while disabled, so the loader appears on the enabled look.
        binding.root.background = ResourcesCompat.getDrawable(
            resources, DrawableIds.primary_button_active,
            context.theme
        )

        binding.buttonLoaderView.visibility = VISIBLE
        // The dot animation is loaded and started each time this state is entered.
        binding.buttonLoaderView.run {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setAnimation(RawIds.white_dot_loader)
            playAnimation()
        }
    }

    /**
     * Only this state starts the shimmer; the other three stop and hide it.
     */
    fun setShimmerState() {
        setButtonEnabled(false)
        binding.root.background = ResourcesCompat.getDrawable(
            resources, DrawableIds.primary_button_in_active,
            context.theme
        )
        binding.shimmer.visibility = VISIBLE
        binding.shimmer.startShimmer()
        binding.buttonLoaderView.visibility = GONE
        binding.primaryButtonText.visibility = GONE
    }

    fun setText(text: String?) {
        binding.primaryButtonText.text = text
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }
}

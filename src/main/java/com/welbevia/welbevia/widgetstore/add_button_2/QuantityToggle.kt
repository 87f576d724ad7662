/*
 * A rounded toggle button that shows a selected or unselected label and colour, with a grey look
 * when disabled. A click never flips the state: the listener only reports the current state to
 * selectionCallback, and the owner must answer by calling setSelection, which stores the flag and
 * repaints through updateAppearance. The selection type picks the fallback labels, which
 * setSelectButtonText can override.
 */
package com.welbevia.welbevia.widgetstore.add_button_2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welbevia.welbevia.widgetstore.ColorResources
import com.welbevia.welbevia.widgetstore.LayoutRes
import com.welbevia.welbevia.widgetstore.ResourceStyleable
import com.welbevia.welbevia.widgetstore.StringResourceIds
import com.welbevia.welbevia.widgetstore.WidgetStoreIds
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class QuantityToggle: UcFrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        // Inflating with this as parent but attachToRoot false gives the child params from the
        // parent; the cast below relies on those being FrameLayout.LayoutParams so gravity can be
        // centred before addView.
        val rootView = LayoutInflater.from(context)
                .inflate(LayoutRes.quantity_toggle_layout, this, false).apply {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply { gravity = Gravity.CENTER }
        }
        addView(rootView)
        // Kotlin runs the property initializers right after the super call, before this body, so
        // the XML value is not overwritten by the field default; with no attribute the type stays
        // single select.
        context.obtainStyledAttributes(attrs, ResourceStyleable.QuantityToggle).apply {
            selectionType = getInt(ResourceStyleable.QuantityToggle_quantity_toggle_selection_type, SELECTION_TYPE_SINGLE_SELECT)
            recycle()
        }
        setOnClickListener(this::onToggleClicked)
        // Paints the initial unselected look and label, since nothing else repaints during
        // construction.
        setSelection(selected)
    }

    companion object {
        // Defaults to Single Select
        const val SELECTION_TYPE_SINGLE_SELECT: Int = 0
        const val SELECTION_TYPE_MULTI_SELECT: Int = 1
    }

    private var selected = false
    private var disabled = false
    private var selectedText: String? = null
    private var unselectedText: String? = null
    private var selectionCallback: (isSelected: Boolean) -> Unit = {}
    private var enabled = true
    private val rootContainerView by lazy {
        findViewById<View>(WidgetStoreIds.add_button_2_root_view)
    }
    private val textTextView by lazy {
        findViewById<UCTextView>(WidgetStoreIds.text)
    }
    private var selectionType = SELECTION_TYPE_SINGLE_SELECT

    /**
     * Passes the state from before the click, e.g. false for an unselected toggle, so a caller
     * wanting a true toggle calls setSelection(!isSelected) in its callback.
     */
    private fun onToggleClicked(view: View) {
        selectionCallback(selected)
    }

    fun disable() {
        disabled = true
        // With no listener, clicks no longer reach selectionCallback; the repaint turns either
        // state grey.
        setOnClickListener(null)
        setSelection(selected)
    }

    fun enable() {
        disabled = false
        setOnClickListener(this::onToggleClickedWhenDisabled)
        setSelection(selected)
    }

    private fun onToggleClickedWhenDisabled(view: View) {
        selectionCallback(selected)
    }

    /**
     * Both branches cast the root view's background to GradientDrawable, so the layout must give
     * it one or this throws ClassCastException. Disabled wins over selection. An unknown type can
     * only come from XML, since setSelectionType rejects it, and throws here.
     */
    fun updateAppearance() {
        if (selected) {
            if (disabled) {
                (rootContainerView.background as GradientDrawable).setColor(resources.getColor(ColorResources.grey_bg))
                textTextView.setTextColor(resources.getColor(ColorResources.text_grey_light))
            } else if (enabled) {
                (rootContainerView.background as GradientDrawable).setColor(resources.getColor(ColorResources.light_royal_blue))
                textTextView.setTextColor(resources.getColor(ColorResources.white))
            } else {
                (rootContainerView.background as GradientDrawable).setColor(resources.getColor(ColorResources.white))
                textTextView.setTextColor(resources.getColor(ColorResources.light_royal_blue))
            }
            textTextView.text = when (selectionType) {
                SELECTION_TYPE_SINGLE_SELECT -> selectedText
                        ?: textTextView.resources.getString(StringResourceIds.selected)
                SELECTION_TYPE_MULTI_SELECT -> selectedText
                        ?: textTextView.resources.getString(StringResourceIds.added)
                else -> throw IllegalArgumentException()
            }
        } else {
            if (disabled) {
                (rootContainerView.background as GradientDrawable).setColor(resources.getColor(ColorResources.grey_bg))
                textTextView.setTextColor(resources.getColor(ColorResources.text_grey_light))
            } else {
                (rootContainerView.background as GradientDrawable).setColor(resources.getColor(ColorResources.white))
                textTextView.setTextColor(resources.getColor(ColorResources.light_royal_blue))
            }
            textTextView.text = when (selectionType) {
                SELECTION_TYPE_SINGLE_SELECT -> unselectedText
                        ?: textTextView.resources.getString(StringResourceIds.select)
                SELECTION_TYPE_MULTI_SELECT -> unselectedText
                        ?: textTextView.resources.getString(StringResourceIds.add)
                else -> throw IllegalArgumentException()
            }
        }
    }

    fun setSelectButtonText(selected: String?, unselected: String?) {
        selectedText = selected
        unselectedText = unselected
        // Caps follow only the selected label: with ("Chosen", null) caps are off, so the fallback
        // unselected string also shows uncapitalised.
        textTextView.isAllCaps = selectedText.isNullOrEmpty()
        // The parameter shadows the field, so this.selected keeps the current state while
        // repainting with the new labels.
        setSelection(selected = this.selected)
    }

    fun setSelection(selected: Boolean) {
        this.selected = selected
        updateAppearance()
    }

    fun setSelectionCallback(callback: (isSelected: Boolean) -> Unit) {
        selectionCallback = callback
    }

    /**
     * Only stores the type; the labels change on the next repaint, such as the next setSelection
     * call.
     */
    fun setSelectionType(type: Int) {
        if (type != SELECTION_TYPE_SINGLE_SELECT && type != SELECTION_TYPE_MULTI_SELECT) {
            throw IllegalArgumentException("Possible values are QuantityToggle.SELECTION_TYPE_SINGLE_SELECT and QuantityToggle.SELECTION_TYPE_MULTI_SELECT")
        }
        selectionType = type
    }
}

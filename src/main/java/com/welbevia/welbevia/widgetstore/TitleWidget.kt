/*
 * A two-tab toggle that lets the user pick MALE or FEMALE: it inflates its layout, styles the
 * chosen tab with a highlight colour and the other plainly, and reports changes to an optional
 * listener. Selection changes go through the selectedGender setter, which restyles both tabs and
 * notifies the listener. Construction inflates and adds the layout first, then styles the tabs and
 * wires clicks, then applies XML attributes where an AttributeSet is given.
 */
package com.welbevia.welbevia.widgetstore

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class TitleWidget : RelativeLayout {
    companion object {
        enum class Gender {
            MALE, FEMALE
        }
    }

    interface TitleChangeListener {
        fun onTitleChanged(gender: Gender)
    }

    /**
     * Resolved during property initialisation, after the superclass constructor has run, so the
     * context is available; it is the fallback highlight colour.
     */
    private val defaultColor: Int = ContextCompat.getColor(context, ColorResources.interaction_50)

    var selectedColor: Int = defaultColor
    /**
     * The initial MALE is written straight to the backing field, so no restyle or notification
     * happens until setupViews or a later assignment.
     */
    var selectedGender: Gender = Gender.MALE
        set(value) {
            field = value
            updateSelection()
            titleChangeListener?.onTitleChanged(value)
        }
    var titleChangeListener: TitleChangeListener? = null

    /**
     * These lazy lookups must first run after the inflated layout is added, which is why each
     * constructor calls setupViews only after addView.
     */
    private val maleView by lazy { findViewById<TextView>(WidgetStoreIds.tv_male_title) }
    private val femaleView by lazy { findViewById<TextView>(WidgetStoreIds.tv_female_title) }

    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(LayoutRes2.name_title_toggle_layout, this, false)
        addView(view)
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(LayoutRes2.name_title_toggle_layout, this, false)
        addView(view)
        setupViews()
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(LayoutRes2.name_title_toggle_layout, this, false)
        addView(view)
        setupViews()
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        try {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, ResourceStyleable.TitleWidget)
            // The colour is read before the gender is assigned, so the setter's restyle uses the
            // attribute colour.
            selectedColor = typedArray.getColor(ResourceStyleable.TitleWidget_highlightColor, defaultColor)

            val preSelectedTitle = typedArray.getInt(ResourceStyleable.TitleWidget_preSelectedTitle, Gender.MALE.ordinal)

            // The XML integer is matched to enum ordinals: 1 gives FEMALE, while 0 or any other
            // value gives MALE.
            selectedGender = when (preSelectedTitle) {
                Gender.MALE.ordinal -> Gender.MALE
                Gender.FEMALE.ordinal -> Gender.FEMALE
                else -> Gender.MALE
            }

            typedArray.recycle()

        } catch (e: Exception) {
            // Unreadable attributes leave the current values in place.
        }
    }


    private fun updateSelection() {
        when (selectedGender) {
            Gender.MALE -> styleTabs(maleView, femaleView)
            Gender.FEMALE -> styleTabs(femaleView, maleView)
        }
    }

    /**
     * Clicks are taken on each label's parent container, so the whole tab area is tappable.
     */
    private fun bindClickListeners() {
        (maleView.parent as ViewGroup).setOnClickListener {
            selectedGender = Gender.MALE
            titleChangeListener?.onTitleChanged(selectedGender)
        }
        (femaleView.parent as ViewGroup).setOnClickListener() {
            selectedGender = Gender.FEMALE
            titleChangeListener?.onTitleChanged(selectedGender)
        }
    }

    private fun setupViews() {
        updateSelection()
        bindClickListeners()
    }

    /**
     * Selected tab gets white text on a selectedColor background; the other gets black87 text on
     * white. Both labels' parents are cast to UcRelativeLayout, and the cast throws if a parent is
     * anything else.
     */
    private fun styleTabs(forSelection: TextView, unselected: TextView) {
        forSelection.setTextColor(ContextCompat.getColor(context, ColorResources.white))
        (forSelection.parent as UcRelativeLayout).setBackgroundColor(selectedColor)

        unselected.setTextColor(ContextCompat.getColor(context, ColorResources.black87))
        (unselected.parent as UcRelativeLayout).setBackgroundColor(ContextCompat.getColor(context, ColorResources.white))
    }


}

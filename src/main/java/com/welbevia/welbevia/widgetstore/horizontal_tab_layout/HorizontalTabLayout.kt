package com.welbevia.welbevia.widgetstore.horizontal_tab_layout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.welbevia.welbevia.widgetstore.WidgetStoreCodeUtil
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * A scrolling row of text tabs (written from its callers, the provider profile screens): setTabs lays out one
 * tab per name, a tap selects that tab and reports its name; selectTab selects one by name from code, and
 * reports it too unless setDisableSelectTab(true) was called. The selected tab is shown bold.
 */
class HorizontalTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    interface OnTabSelectListener {
        fun onTabSelected(name: String)
    }

    private val row = LinearLayout(context).also { addView(it) }
    private var listener: OnTabSelectListener? = null
    private var disableSelectTab = false
    var selectedTab: String? = null
        private set

    init {
        isHorizontalScrollBarEnabled = false
    }

    fun setTabs(tabs: List<String>) {
        row.removeAllViews()
        val padding = WidgetStoreCodeUtil.dpToPx(12)
        tabs.forEach { name ->
            row.addView(UCTextView(context).apply {
                text = name
                setPadding(padding, padding, padding, padding)
                setOnClickListener { select(name, true) }
            })
        }
        selectedTab?.let { select(it, false) }
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    fun setDisableSelectTab(disable: Boolean) {
        disableSelectTab = disable
    }

    fun selectTab(name: String?) {
        if (name != null) select(name, !disableSelectTab)
    }

    private fun select(name: String, notify: Boolean) {
        selectedTab = name
        for (i in 0 until row.childCount) {
            val tab = row.getChildAt(i) as UCTextView
            val selected = tab.text.toString().equals(name, ignoreCase = true)
            tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            if (selected) smoothScrollTo(tab.left, 0)
        }
        if (notify) listener?.onTabSelected(name)
    }
}

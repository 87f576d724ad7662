package com.welbevia.welbevia.widgetstore.carousel_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A carousel of pages in a ViewPager, with an optional BarPageIndicator that follows the pages.
 */
class UcCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager(context)

    var mPageIndicator: BarPageIndicator? = null

    /** Setting the adapter shows its pages and gives the indicator one bar a page. */
    var mCarouselAdapter: PagerAdapter? = null
        set(value) {
            field = value
            viewPager.adapter = value
            mPageIndicator?.setPageCount(value?.count ?: 0)
        }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPageIndicator(indicator: BarPageIndicator) {
        addPageChangeListener(indicator)
    }

    fun addPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        if (listener is BarPageIndicator) {
            mPageIndicator = listener
            listener.setPageCount(mCarouselAdapter?.count ?: 0)
        }
        viewPager.addOnPageChangeListener(listener)
    }

    fun clearPageChangeListeners() {
        viewPager.clearOnPageChangeListeners()
    }

    fun setPage(position: Int) {
        viewPager.currentItem = position
    }
}

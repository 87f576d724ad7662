/*
 * Controls a story-style carousel. setCarouselList installs an adapter whose pages are views
 * supplied by the caller. As BarPageIndicator's listener, the controller reports each page's
 * duration from that adapter and passes completion on to a StoryCompletionListener. Pause, resume
 * and reset go straight to the view's indicator and page.
 */
package com.welbevia.welbevia.widgetstore.carousel_view

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CarouselStoryController(private val carouselView: UcCarouselView) : BarPageIndicator.PageIndicatorListener {

    private var listener: StoryCompletionListener? = null

    override fun getDuration(position: Int): Int {
        // The cast requires that setCarouselList has already installed the adapter; any other
        // adapter type throws ClassCastException, and position must be a valid index into items.
        return ((carouselView.mCarouselAdapter) as StoryCarouselAdapter).items.get(position).duration
    }

    override fun onCompleted() {
        listener?.storyCompleted()
    }

    fun pauseIndicator() {
        carouselView.mPageIndicator?.pause()
    }

    fun resetPage() {
        carouselView.setPage(0)
    }

    fun resumeIndicator() {
        carouselView.mPageIndicator?.resume()
    }

    fun setStoryCompletionListener(listener: StoryCompletionListener?) {
        this.listener = listener
    }

    fun setCarouselList(carouselList: ArrayList<StoryCarouselModel>) {
        carouselView.mCarouselAdapter = StoryCarouselAdapter(carouselList)
    }

    inner class StoryCarouselAdapter(val items: ArrayList<StoryCarouselModel>) : PagerAdapter() {
        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val modelObject = items[position].view
            modelObject.tag = position
            collection.addView(modelObject)
            return modelObject
        }

        /**
         * Pages match by identity, because instantiateItem returns the page view itself as its
         * key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return (view === `object`)
        }
    }

    /**
     * The indicator reads duration through getDuration; this class never reads isLoaded, which
     * defaults to false.
     */
    data class StoryCarouselModel(val view: View, var duration: Int, var isLoaded: Boolean = false)

    interface StoryCompletionListener {
        fun storyCompleted()
    }

}

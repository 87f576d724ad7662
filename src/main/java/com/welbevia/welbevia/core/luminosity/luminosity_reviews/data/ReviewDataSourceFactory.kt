/*
 * Creates the paging data sources for the review list and publishes each new source through
 * sourceLiveData, so observers can reach its states and retry. Only the first source gets the
 * preloaded reviews. Every later source, such as one made after the list is invalidated, starts
 * empty and so fetches page 0 from the server.
 */
package com.welbevia.welbevia.core.luminosity.luminosity_reviews.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.welbevia.welbevia.core.common.util.pagination.PagedListDataSource
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewData
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewListResponseModel

class ReviewDataSourceFactory(private val initialReviews: ArrayList<ReviewData>,
                              private val cityKey: String,
                              private val categoryKey: String) : DataSource.Factory<Int, ReviewData>() {

    val sourceLiveData = MutableLiveData<PagedListDataSource<ReviewData, ReviewListResponseModel>>()
    /**
     * Set by the first create call so the preloaded reviews are handed out once.
     */
    private var created = false

    override fun create(): DataSource<Int, ReviewData> {
        val source: ReviewPageDataSource
        if (created.not()) {
            created = true
            source = ReviewPageDataSource(initialReviews, cityKey, categoryKey)
        } else {
            source = ReviewPageDataSource(ArrayList(), cityKey, categoryKey)
        }
        // postValue works from any thread, so observers receive the new source a little later on
        // the main thread.
        sourceLiveData.postValue(source)
        return source
    }

}

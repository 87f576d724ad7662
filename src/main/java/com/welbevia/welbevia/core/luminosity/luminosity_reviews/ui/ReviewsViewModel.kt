/*
 * Builds the paged review list for the screen from a ReviewDataSourceFactory. The factory is
 * seeded with the initial reviews and category key from the model, plus the current city key.
 * Pages hold 10 items. networkState uses switchMap to follow whichever data source the factory
 * currently holds, so after a refresh it reports the new source's state. refresh and retry both
 * act on that current source.
 */
package com.welbevia.welbevia.core.luminosity.luminosity_reviews.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.welbevia.welbevia.core.common.util.pagination.NetworkState
import com.welbevia.welbevia.core.luminosity.luminosity_reviews.data.ReviewDataSourceFactory
import com.welbevia.welbevia.core.luminosity.models.AllReviewsActivityModel
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewData
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import java.util.ArrayList

class ReviewsViewModel(initializingModel: AllReviewsActivityModel?) : ViewModel() {

    val dataFactory: ReviewDataSourceFactory =
        ReviewDataSourceFactory(
            initialReviews = initializingModel?.initialReviews ?: ArrayList(),
            categoryKey = initializingModel?.category ?: "",
            cityKey = LocationUtilFacade.cityKey
        )
    val pagingConfig = PagedList.Config.Builder().setPageSize(10).build()

    val reviews: LiveData<PagedList<ReviewData>> = LivePagedListBuilder(dataFactory, pagingConfig).build()

    /**
     * Each read builds a new switchMap LiveData, so callers should read it once and keep what they
     * get.
     */
    val networkState: LiveData<NetworkState> get() = dataFactory.sourceLiveData.switchMap { it.afterState }

    fun refresh() {
        // Invalidating the current source makes the LivePagedListBuilder list load again from a
        // new source created by the factory, starting from the first page.
        dataFactory.sourceLiveData.value!!.invalidate()
    }

    fun retry() {
        dataFactory.sourceLiveData.value!!.retry()
    }

    class ViewModelFactory(val model: AllReviewsActivityModel?) : ViewModelProvider.NewInstanceFactory(){
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T
                = ReviewsViewModel(model) as T
    }
}

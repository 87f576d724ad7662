/*
 * Shows a screen with a paged, pull-to-refresh list of reviews for the model passed in the
 * launching intent. The intent's parcelable extra is handed through
 * ReviewsViewModel.ViewModelFactory to the view model. The activity then observes two LiveData
 * streams: pages of ReviewData go to ReviewsAdapter, and each NetworkState goes both to the
 * adapter's status row and to the refresh spinner. Pull-to-refresh invalidates the view model's
 * data, and the status row's retry callback asks it to retry. setContentView must run before
 * setupViews so that the views the view properties look up exist.
 */
package com.welbevia.welbevia.core.luminosity.luminosity_reviews.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welbevia.welbevia.core.LayoutRes2 as LayoutRes
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.pagination.NetworkState
import com.welbevia.welbevia.core.luminosity.models.AllReviewsActivityModel
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewData
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.base.ViewFinder
import com.welbevia.welbevia.ucshared.base.ViewFinder.ViewFinderHelper.lazyFindView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class LuminosityReviewsActivity : UcBaseActivity(), ViewFinder {

    private val recyclerView: RecyclerView by lazyFindView(this, this, ViewIds.rv_reviews_activity)
    private val refreshLayout: SwipeRefreshLayout by lazyFindView(this, this, ViewIds.refresh_reviews)
    private val headerText: UCTextView by lazyFindView(this, this, ViewIds.toolbar_header_text)
    private val toolbar: Toolbar by lazyFindView(this, this, ViewIds.toolbar)

    /**
     * A getter rather than a stored value, so each read parses the intent extra again; it is null
     * when the intent carries no extra under that key.
     */
    private val model: AllReviewsActivityModel? get() = intent.getParcelableExtra(NavigationUtil.KEY_DATA)
    /**
     * ViewModelProvider keeps one instance per activity scope, so the factory, and with it the
     * intent model, is only used the first time; after a rotation the existing view model and its
     * loaded pages are reused.
     */
    private val viewModel: ReviewsViewModel by lazy {
        val vmFactory = ReviewsViewModel.ViewModelFactory(model)
        ViewModelProvider(this@LuminosityReviewsActivity, vmFactory).get(ReviewsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_luminosity_reviews)
        setupViews()
        model
    }

    private fun submitPagedList(adapter: ReviewsAdapter, pagedList: PagedList<ReviewData>) {
        adapter.submitList(pagedList)
    }

    private fun onNetworkStateChanged(adapter: ReviewsAdapter, activity: LuminosityReviewsActivity, networkState: NetworkState) {
        adapter.networkState = networkState
        // The pull-to-refresh spinner ends once a load is no longer running (loaded or failed).
        if (networkState != NetworkState.running()) activity.refreshLayout.isRefreshing = false
    }

    private fun onRefresh(activity: LuminosityReviewsActivity) {
        activity.viewModel.refresh()
    }

    private fun viewModelOf(activity: LuminosityReviewsActivity) = activity.viewModel

    private fun setupList() {
        val layoutManager = LinearLayoutManager(this, OrientationHelper.VERTICAL, false)
        // The callback reads the view model when retry is tapped, not when the adapter is built.
        val adapter = ReviewsAdapter(retryCallback = { viewModelOf(this).retry() })
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Both observers are bound to this activity's lifecycle, so they stop delivering once it
        // is destroyed; a new instance re-observes the same view model.
        viewModel.reviews.observe(this@LuminosityReviewsActivity, { submitPagedList(adapter, it) })
        viewModel.networkState.observe(this@LuminosityReviewsActivity, { onNetworkStateChanged(adapter, this@LuminosityReviewsActivity, it) })
    }

    private fun setupViews() {
        setToolbar(toolbar)
        headerText.text = resources.getString(StringResources.reviews)
        refreshLayout.setOnRefreshListener { onRefresh(this@LuminosityReviewsActivity) }
        // The spinner is shown from the start because the first page is already loading;
        // onNetworkStateChanged clears it when the first non-running state arrives.
        refreshLayout.isRefreshing = true
        setupList()
    }

}

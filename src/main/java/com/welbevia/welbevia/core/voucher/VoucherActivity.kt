/*
 * Shows the user's vouchers in a list screen that a presenter drives through the VoucherView
 * callbacks. onCreate builds the views and the presenter, onStart asks the presenter to start, and
 * onStop tells it to stop. The presenter answers by calling showProgress, hideProgress,
 * showVouchers or showNoInternet, which switch the list and the no-internet view between visible
 * and gone. A refresh or a no-network event from the no-internet view starts the presenter again.
 */
package com.welbevia.welbevia.core.voucher

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.voucher.MyVoucherModel.VoucherDetailModel
import com.welbevia.welbevia.widgetstore.NoInternetView
import platform.common.core.main.voucher.VoucherAdapter
import platform.common.core.main.voucher.VoucherPresenter
import platform.common.core.main.voucher.VoucherView
import platform.common.core.main.voucher.VoucherPresenterImpl
import platform.common.core.main.Ids
import platform.common.core.main.Layouts
import platform.common.core.main.Strings
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.ucutils.DialogUtils

/**
 * The type vouchers list activity.
 */
class VoucherActivity : BaseActivity(), VoucherView {
    /**
     * Recycler view for my vouchers
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Takes the list's place when showNoInternet is called; it is hidden when the screen is
     * created and again on each showVouchers call.
     */
    private lateinit var noInternetView: NoInternetView

    /**
     * Adapter
     */
    private lateinit var adapter: VoucherAdapter
    /**
     * Assigned at the end of onCreate; the view listeners use it only on later events, so by then
     * it is set.
     */
    private lateinit var presenter: VoucherPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activityVoucher)
        setToolBarAndTitle(findViewById<Toolbar>(Ids.toolbar),getString(Strings.voucherTitle))
        recyclerView = findViewById(Ids.voucherList)
        noInternetView = findViewById(Ids.noInternetView)
        noInternetView.visibility = View.GONE
        noInternetView.setRefreshClickListener(object : NoInternetView.RefreshClickListener {
            override fun onRefresh() {
                presenter.onStart()
            }
        })
        noInternetView.setNoNetworkListener(object : NoInternetView.NoNetworkListener {
            override fun onNoNetwork() {
                presenter.onStart()
            }
        })
        // Must be set before onStart, which the lifecycle calls after onCreate and which uses this
        // lateinit field.
        presenter = VoucherPresenterImpl(this)
    }

    /**
     * Method to setup recycler view along with items to list
     */
    override fun showVouchers(voucherDetailModel: VoucherDetailModel) {
        // Each call builds a new adapter around the whole model, so a reload replaces the list
        // shown instead of adding to it.
        adapter = VoucherAdapter(voucherDetailModel, this)
        recyclerView.setHasFixedSize(true)
        noInternetView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun hideProgress() {
        DialogUtils.hideProgressDialog(this)
    }

    /**
     * The existing adapter is kept, so a later showVouchers call only has to switch the views
     * back.
     */
    override fun showNoInternet() {
        recyclerView.visibility = View.GONE
        noInternetView.visibility = View.VISIBLE
    }

    override fun showProgress() {
        DialogUtils.showProgressDialog(this, getString(Strings.progressMessage))
    }
}

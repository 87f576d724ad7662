package com.welbevia.welbevia.core.ucwarranty

import android.content.Context

/**
 * What the warranty presenter drives on its screen.
 */
interface WarrantyView {
    fun showNoInternetView(visible: Boolean)
    fun setHeaderData(responseModel: WarrantyResponseViewModel)
    fun setFeatureList(responseModel: WarrantyResponseViewModel)
    fun showProgress(show: Boolean)
    fun getViewContext(): Context
}

package com.welbevia.welbevia.payments.paymentsnew

import android.view.View
import app.platform.modules.common.base.BaseActivity
import app.platform.modules.payments.PaymentFlow
import app.platform.modules.payments.events.EventListener
import app.platform.modules.payments.options.NetworkStatus
import app.platform.modules.payments.options.PaymentController
import app.platform.modules.payments.options.PaymentOptionsView
import app.platform.modules.payments.options.items.PaymentOptionItem
import app.platform.modules.payments.picker.Picker
import app.platform.modules.payments.sections.SectionAdapter
import app.platform.modules.payments.sections.SectionHolder
import app.platform.modules.payments.sections.SectionView
import app.platform.modules.payments.status.StatusHandler
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar

class PaymentOptionsActivity : BaseActivity(),
        PaymentOptionsView, View.OnClickListener, Picker.Callback,
        PaymentFlow.Listener, StatusHandler.Listener,
        SectionAdapter.Listener, SectionView.Listener, EventListener, SectionHolder.Listener {
    @JvmField
    var selectedOption: PaymentOptionItem? = null
    @JvmField
    var selectedUpiApp: UpiApps? = null
    @JvmField
    var progressBar: UcAnimationProgressBar? = null
    @JvmField
    var creditFlag: Boolean? = false

    interface ActionListener {
        fun onActionResponse(paymentActionResponse: PaymentActionResponseBaseModel)
        fun onNetworkStatus(networkStatus: NetworkStatus)
    }

    @JvmField
    var paymentController : Lazy<PaymentController>? = null

    // Cache of views looked up by id
    @JvmField
    var extraParams: HashMap<Int, View?>? = null

    override fun onPaymentFinished() {

    }


    /**
     * Does nothing while progressBar is null, so calls made before it is assigned are dropped.
     */
    fun setLoading(flag: Boolean) {
        if (this.progressBar != null) {
            if (flag) {
                this.progressBar?.showProgress(this, false)
            } else {
                this.progressBar?.hideProgress(this)
            }
        }
    }

    fun getCachedView(id: Int): View? {
        // The map is created on first use.
        if (this.extraParams == null) {
            this.extraParams = HashMap<Int, View?>()
        }

        // A missing id is stored as null, but a null entry looks the same as no entry, so that id
        // is searched with findViewById again on every call.
        var v = this.extraParams!![id]
        if (v == null) {
            v = this.findViewById<View>(id)
            this.extraParams!![id] = v
        }
        return v
    }

    /**
     * Throws NullPointerException if paymentController was never assigned; the Lazy builds the
     * controller on first access and returns the same one after.
     */
    fun getPaymentController(): PaymentController {
        return paymentController!!.value
    }
}

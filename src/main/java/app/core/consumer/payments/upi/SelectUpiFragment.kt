/*
 * Builds a scrolling UPI sheet in code from a SelectUpiActivityModel: an amount line from
 * amountPayable, then one row per app in allUpiOptions. A tap on an enabled row reports the app to
 * the hosting activity in both listener forms it may implement, and then dismisses the sheet. The
 * model is set only by newInstance; without it the sheet has an empty amount line and no rows.
 */
package app.core.consumer.payments.upi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.core.feature.payments.fragment.PaymentFragment
import app.platform.modules.payments.upi.UpiAppsSheet
import com.welbevia.welbevia.payments.models.SelectUpiActivityModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps

/** The sheet with every UPI app: the amount to pay on top, one row per app; a row picks that app. */
class SelectUpiFragment : PaymentFragment() {
    /** The older payment screen's form; the payment options screen takes these as UpiAppsSheet.Listener and PaymentFragment.Listener. */
    interface Listener {
        fun onUpiAppChosen(upiApps: UpiApps, gatewayId: String, position: Int?, code: String) {}
        fun onUpiSheetClosed() {}
    }

    private var model: SelectUpiActivityModel? = null
    private var amountView: TextView? = null
    var isAmountUpdated = false


    fun updateAmount(amount: String?) {
        // Does nothing until onCreateView has created the amount line.
        amountView?.text = amount
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        amountView = TextView(inflater.context).also { list.addView(it) }
        updateAmount(model?.amountPayable)
        model?.allUpiOptions.orEmpty().forEach { app ->
            list.addView(TextView(inflater.context).apply {
                text = app.appName
                isEnabled = !app.isDisable
                // The model's payment mode, or "upi" when it has none, goes as the gateway id, and
                // the model's gatewayId goes as the position. The older form gets an empty code
                // for a null ucCode while the sheet listener gets null, and both selection calls
                // come before the close call and dismiss().
                setOnClickListener {
                    (activity as? Listener)?.onUpiAppChosen(app, model?.paymentMode ?: "upi", model?.gatewayId, app.ucCode ?: "")
                    (activity as? UpiAppsSheet.Listener)?.onUpiAppSelected(app, model?.paymentMode ?: "upi", model?.gatewayId, app.ucCode)
                    (activity as? Listener)?.onUpiSheetClosed()
                    dismiss()
                }
            })
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    companion object {
        @JvmStatic
        fun newInstance(model: SelectUpiActivityModel) = SelectUpiFragment().also { it.model = model }
    }
}

/*
 * Lists a voucher detail model's vouchers, then one redeem info card when the model has one, and
 * lets each unredeemed voucher be claimed from its row. Rows are told apart by position against
 * the voucher count, and the view type is itself the layout id that onCreateViewHolder inflates. A
 * claim's answer changes the shared UserVouchers object, so the row's next bind shows the new
 * state.
 */
package platform.common.core.main.voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.UserVouchers
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.core.voucher.MyVoucherModel.VoucherDetailModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.models.request_models.claim_voucher.response.ClaimVoucherResponseModel
import engine.RequestManager
import platform.common.core.main.Layouts

/**
 * The user's vouchers, then the card on how to redeem one. A voucher's CTA claims it once: on
 * success the row turns to its after-click CTA.
 */
class VoucherAdapter(
    private val voucherDetailModel: VoucherDetailModel,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null voucher list is read as empty, leaving at most the info card row.
     */
    private val vouchers: List<UserVouchers> = voucherDetailModel.userVouchers ?: emptyList()

    override fun getItemCount(): Int = vouchers.size + if (voucherDetailModel.infoCard != null) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (position < vouchers.size) Layouts.itemVoucher else Layouts.itemVoucherRedeemInfo

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position >= vouchers.size) {
            // The force holds because a position past the vouchers exists only when getItemCount
            // counted the info card.
            val info = voucherDetailModel.infoCard!!
            view.findViewById<TextView>(R.id.tv_redeem_heading).text = info.heading?.headerText
            // Steps are numbered from 1, one per line, so ["Open", "Pay"] reads "1. Open" then "2.
            // Pay"; no steps leaves the text null.
            view.findViewById<TextView>(R.id.tv_redeem_steps).text =
                info.getRedeemSteps()?.mapIndexed { i, step -> "${i + 1}. $step" }?.joinToString("\n")
            return
        }
        val voucher = vouchers[position]
        view.findViewById<TextView>(R.id.tv_voucher_name).text = voucher.voucherName
        view.findViewById<TextView>(R.id.tv_voucher_duration).text = voucher.duration
        view.findViewById<TextView>(R.id.tv_voucher_info).text = voucher.infoText
        val cta = view.findViewById<TextView>(R.id.tv_voucher_cta)
        cta.text = (if (voucher.isRedeemed) voucher.afterCta else voucher.beforeCta)?.voucherCtaText
        // A redeemed voucher shows its after-click CTA disabled, so the listener set below can't
        // fire a second claim.
        cta.isEnabled = !voucher.isRedeemed
        cta.setOnClickListener { claim(voucher, holder) }
    }

    private fun claim(voucher: UserVouchers, holder: RecyclerView.ViewHolder) {
        // Disabling before the request keeps a second tap from sending the same claim while the
        // first is in flight.
        holder.itemView.findViewById<View>(R.id.tv_voucher_cta).isEnabled = false
        UcCommonRequestModel.Builder<ClaimVoucherResponseModel>()
            .withRequestContract(RequestContract.ClaimVoucher())
            .setHeaders(RequestManager.getInstance().defaultHeaders)
            .setBodyMap(mapOf("voucher_id" to voucher.voucherId))
            .setResponseListener(object : ResponseCallback<ClaimVoucherResponseModel> {
                override fun onSuccess(responseModel: ClaimVoucherResponseModel) {
                    voucher.isRedeemed = true
                    // The holder's position is read when the answer arrives; if it has left the
                    // adapter, only the flag is set and the row picks it up at its next bind.
                    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) notifyItemChanged(holder.bindingAdapterPosition)
                }

                override fun onError(errorModel: ResponseErrorModel) {
                    // On failure the CTA is enabled again so the user can retry; the voucher stays
                    // unredeemed.
                    holder.itemView.findViewById<View>(R.id.tv_voucher_cta).isEnabled = true
                }
            })
            .build()
            .execute()
    }
}

package com.welbevia.welbevia.core.post_request.booking.cancellation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.post_request.booking.models.CancelationReasonsModel
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * The cancellation reasons, one row each; a tap hands the reason to the presenter. Written from
 * RequestCancellationActivity (nobody held it).
 */
class CancellationReasonsAdapter(
    private val reasonSelectListener: (key: String, text: String) -> Unit,
    private val modelSelectListener: (model: CancelationReasonsModel) -> Unit,
    private val reasons: ArrayList<CancelationReasonsModel>,
    private val providerPicture: PhotoEntity?
) : RecyclerView.Adapter<CancellationReasonsAdapter.Holder>() {

    class Holder(val text: UCTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.cancellation_reason_item, parent, false) as UCTextView)

    override fun getItemCount() = reasons.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val reason = reasons[position]
        holder.text.text = reason.displayString
        holder.text.setOnClickListener { modelSelectListener(reason) }
    }
}

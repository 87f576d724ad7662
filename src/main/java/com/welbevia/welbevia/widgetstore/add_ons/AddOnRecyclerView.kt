/*
 * A RecyclerView whose nested ItemAdapter binds add-on entries to AddOnView rows and reports
 * events through callbacks. Each bind fills picture, title, price and quantity and fires
 * viewedCallback. The quantity buttons call the increment or decrement callback and then rebind
 * the row, so the shown count changes only if that callback updates the entry's quantity.
 */
package com.welbevia.welbevia.widgetstore.add_ons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.utils.bindPicture

class AddOnRecyclerView : RecyclerView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    class ItemAdapter(
        private val dataList: List<ViewData>,
        private val showIcon: Boolean = true,
        private val viewedCallback: (ViewData) -> Unit,
        private val clickedCallback: (ViewData) -> Unit,
        private val incrementCallback: (ViewData) -> Unit,
        private val decrementCallback: (ViewData) -> Unit
    ) : Adapter<ItemAdapter.ItemViewHolder>() {
        // quantity is mutable so the increment and decrement callbacks can change it in place
        // before the row is rebound.
        data class ViewData(
            val id: String,
            val variants: List<Variant>?,
            val image: PictureObject?,
            val title: String?,
            val priceText: String?,
            var quantity: Int,
            val maxQuantity: Int,
        ) {
            data class Variant(
                val id: String,
                val quantity: Int
            )
        }

        class ItemViewHolder(val addOnView: AddOnView) : ViewHolder(addOnView)


        private fun onItemClicked(data: ViewData, unused: View) {
            clickedCallback(data)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(AddOnView(parent.context))

        override fun getItemCount() = dataList.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.addOnView.run {
            val data = dataList[position]
            image.bindPicture(data.image)
            // Every field is reset on each bind because rows are recycled and would otherwise keep
            // an earlier entry's state.
            title.text = data.title ?: ""
            icon.visibility = if (showIcon) View.VISIBLE else View.GONE
            price.setTextWithImages(data.priceText ?: "")
            addButton.run {
                setButtonType(1)
                setIncrementCallback {
                    incrementCallback(data)
                    // The rebind reads data.quantity again and fires viewedCallback again.
                    this@ItemAdapter.notifyItemChanged(position)
                }
                setDecrementCallback {
                    decrementCallback(data)
                    this@ItemAdapter.notifyItemChanged(position)

                }
                setQuantity(data.quantity)
            }
            setOnClickListener {
                onItemClicked(data, it)
            }
            // Runs on every bind, including rebinds from scrolling or quantity changes, so it can
            // fire many times for one entry.
            viewedCallback(data)
        }
    }
}

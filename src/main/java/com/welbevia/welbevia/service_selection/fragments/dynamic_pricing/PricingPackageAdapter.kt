/*
 * Renders package items as list rows, each showing the item's title and its price prefixed with
 * the local currency. When a look-up price applies and the item is still below its maximum
 * quantity, the row also shows a second price and a bullet, and strikes through the first price.
 * Each row's add button sends clicks to handleQuantityClick. That method checks the loading state
 * and the maximum quantity before calling the increment or decrement lambda given to the
 * constructor. The adapter never changes itemList itself; any quantity change reaches the row only
 * when it is bound again.
 */
package com.welbevia.welbevia.service_selection.fragments.dynamic_pricing

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.add_button.AddButtonText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.Utils

/**
 * Rows read itemList by position at bind time, so the caller must keep the list and the adapter's
 * notifications in step.
 */
class PricingPackageAdapter(private val itemList: ArrayList<NewPackageItemModel>,
                            val incrementListener: (NewPackageItemModel) -> Unit,
                            val decrementListener: (NewPackageItemModel) -> Unit) : RecyclerView.Adapter<BindableViewHolder>() {

    override fun onBindViewHolder(viewHolder: BindableViewHolder, position: Int) {
        val item = itemList[position]
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every row uses the same layout and holder, whatever the viewType.
        val view = inflater.inflate(ServiceSelectionLayouts.add_item_wo_description, parent, false)
        return PackageItemViewHolder(view)
    }

    override fun getItemCount(): Int = itemList.size

    inner class PackageItemViewHolder(val view: View) : BindableViewHolder(view) {


        override fun bind(data : Any) {
            val newPackageItemModel = data as NewPackageItemModel
            view.findViewById<UCTextView>(ViewIds.tv_item_name).text = newPackageItemModel.title
            val currencyPrefix = CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, view.context)
            val firstPriceView = view.findViewById<UCTextView>(ViewIds.tv_item_price_view_1)
            firstPriceView.text = "$currencyPrefix${newPackageItemModel.price?.newPrice}"
            firstPriceView.visibility = View.VISIBLE
            val totalItems = newPackageItemModel.lookUpPrice
            // The second price shows only when all of these hold: the look-up text is non-empty,
            // the look-up price is either loading or positive, and the quantity is below the
            // maximum. For example, with selectedQuantity 2 and maxQuantity 2 the else branch
            // runs. getLookupText, and getLookUpPrice when the price is not loading, must not
            // return null here.
            if (totalItems != null && totalItems.getLookupText()!!.isNotEmpty() &&
                    (totalItems.isLoading() || totalItems.getLookUpPrice()!! > 0) &&
                    newPackageItemModel.itemConfiguration.selectedQuantity < newPackageItemModel.itemConfiguration.maxQuantity) {
                with(view.findViewById<UCTextView>(ViewIds.tv_item_price_view_2)) {
                    visibility = View.VISIBLE
                    text = totalItems.resolveText()
                }
                // with passes the loading flag itself as this, so setOrHideView gets the flag
                // together with the progress view.
                with(totalItems.isLoading()) {
                    CodeUtil.setOrHideView(this, view.findViewById(ViewIds.price_progress))
                }
                view.findViewById<IconTextView>(ViewIds.itv_bullet).visibility = View.VISIBLE
                val spannableString = SpannableString(firstPriceView.text)
                spannableString.setSpan(StrikethroughSpan() , 0, firstPriceView.text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                firstPriceView.text = spannableString
            }
            else {
                CodeUtil.setViewVisibility(View.GONE, view.findViewById(ViewIds.tv_item_price_view_2))
                CodeUtil.setViewVisibility(View.GONE, view.findViewById(ViewIds.price_progress))
            }
            val addButton = view.findViewById<AddButtonText>(ViewIds.bt_add_button)
            addButton.setCounter(newPackageItemModel.itemConfiguration.selectedQuantity)
            // The listener is replaced on every bind and captures this bind's model, so clicks
            // always act on the row's current item.
            addButton.setCallBackListener { increment ->
                handleQuantityClick(data, this@PackageItemViewHolder, this@PricingPackageAdapter, increment)
            }
        }

    }

    /**
     * The checks run in a fixed order. A loading look-up price blocks both directions. The maximum
     * check applies only to increments: with selected 3 and max 3, an increment gives 4 > 3 and
     * shows a toast. Decrements are always passed on.
     */
    private fun handleQuantityClick(data: Any, holder: PackageItemViewHolder, adapter: PricingPackageAdapter, isIncrement: Boolean) {
        val newPackageItemModel = data as NewPackageItemModel
        if (newPackageItemModel.lookUpPrice?.isLoading() == true) {
            Utils.uiHelper.showToast(holder.view.context, holder.view.context.getString(StringResources.please_wait))
        }
        else if (isIncrement &&  newPackageItemModel.itemConfiguration.selectedQuantity
                        + 1 > newPackageItemModel.itemConfiguration.maxQuantity)
                    Utils.uiHelper.showToast(holder.view.context,
                            holder.view.context.getString(StringResources.you_cant_add_more_to_this_item))
                    else if (isIncrement) adapter.incrementListener(newPackageItemModel)
                    else adapter.decrementListener(newPackageItemModel)
    }

}

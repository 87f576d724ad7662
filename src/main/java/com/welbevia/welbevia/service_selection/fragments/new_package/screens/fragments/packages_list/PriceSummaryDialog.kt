/*
 * Dialog listing price rows with the total price and the saving, closed by its button or by a tap
 * outside. newInstance packs rows, total and discount into the arguments; onViewCreated reads them
 * back, formats the amounts for the current country and binds them. onResume sizes the window on
 * each resume.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.welbevia.service_selection.DrawableResources
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.databinding.LayoutPriceSummaryTooltipBinding
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.PriceRowItem

class PriceSummaryDialog : DialogFragment(){
    private var binding: LayoutPriceSummaryTooltipBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    private fun getBinding() = binding!!

    companion object {
        /**
         * The list must be an ArrayList because putParcelableArrayList takes one; the Int amounts
         * go to getDisplayAmount unchanged.
         */
        fun newInstance(priceRowItemList: ArrayList<PriceRowItem>, totalPrice: Int, totalDiscount: Int): PriceSummaryDialog{
            val args = Bundle().apply {
                putParcelableArrayList("data", priceRowItemList)
                putInt("price", totalPrice)
                putInt("discount", totalDiscount)
            }
            return PriceSummaryDialog().apply { arguments = args }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutPriceSummaryTooltipBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Cap the dialog width at 360dp; on narrower screens keep a 16dp margin
        if(displayMetrics.widthPixels > CodeUtil.dpToPx(360)){
            // The attributes are assigned back to the window so the new width takes effect.
            dialog?.window!!.attributes.apply {
                width = CodeUtil.dpToPx(360)
                dialog?.window!!.attributes = this
            }

        }else{
            dialog?.window!!.attributes.apply {
                // For instance, a 900px-wide screen where 360dp is 1080px and 16dp is 48px takes
                // this branch and gets an 852px-wide dialog.
                width = displayMetrics.widthPixels - CodeUtil.dpToPx(16)
                dialog?.window!!.attributes = this
            }
        }
        dialog?.window?.setBackgroundDrawableResource(DrawableResources.background_white_4)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getParcelableArrayList<PriceRowItem>("data")
        // getInt returns 0 for a missing key, so the !! throws only when arguments itself is null.
        getBinding().tvFinalKeyValue.text = ServiceSelectionDelegate.getDisplayAmount(arguments?.getInt("price")!!, LocationUtilImpl.countryId, context)
        val text = context?.getString(StringResources.saving)
        // The saving string is a format pattern that receives the formatted discount as its
        // argument.
        getBinding().tvSaveText.text = String.format(text!!, ServiceSelectionDelegate.getDisplayAmount(arguments?.getInt("discount")!!, LocationUtilImpl.countryId, context))
        getBinding().rvSummarySplit.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PriceSplitAdapter(data!!)
        }
        getBinding().tvPrimaryCta.setOnClickListener { dismiss() }
    }
}

/*
 * Renders a list of section models in a RecyclerView, choosing for each row between a section card
 * and a stepper row from the model's sectionType. The view type is the layout resource id itself,
 * so getItemViewType and onCreateViewHolder must agree on the same ids. Section cards host a
 * nested list of the section's selected items, and their increment and decrement taps go to
 * ItemCallback together with the section key. Stepper rows show one bullet group per item-key
 * group and report add-button changes to SectionCallback. Callers replace a single row in place
 * through updateSection.
 */
package com.welbevia.welbevia.service_selection.fragments.dynamic_pricing

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welbevia.welbevia.service_selection.R
import com.welbevia.welbevia.service_selection.fragments.cart_with_addon.BulletAdapter
import com.welbevia.welbevia.service_selection.fragments.cart_with_addon.BulletModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder
import com.welbevia.welbevia.widgetstore.DividerDecoration
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.add_button.AddButtonText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * Both callbacks are nullable; when one is null, the taps it would receive are ignored.
 * showSectionHeader applies to every section card, not to each section separately.
 */
class DynamicPricingAdapter(val sectionList: ArrayList<QuestionNewPackageModel.SectionItemModel>,
        val mItemCallback: ItemCallback?,
        val mSectionCallback: SectionCallback?,
        val showSectionHeader:Boolean
) :
        RecyclerView.Adapter<BindableViewHolder>() {


    /**
     * Set in onAttachedToRecyclerView; reading it before the adapter is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    override fun onBindViewHolder(viewHolder: BindableViewHolder, position: Int) {
        val item = sectionList[position]
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        // viewType is a layout id from getItemViewType; any id other than the stepper layout gets
        // a SectionViewHolder.
        return if(viewType==R.layout.dynamic_pricing_section_layout)
        SectionViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        else if(viewType== R.layout.add_item_wo_description)
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        else
            SectionViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    }

    override fun getItemCount() = sectionList.size

    /**
     * Only "stepper" maps to the stepper row layout; "default" and any other value, including
     * unrecognised ones, fall back to the section card layout.
     */
    override fun getItemViewType(position: Int): Int =sectionList[position].sectionType.let {
        if(it=="default")
            R.layout.dynamic_pricing_section_layout
        else if(it=="stepper")
            R.layout.add_item_wo_description
        else
            R.layout.dynamic_pricing_section_layout
    }

    fun updateSection(sectionItemModel: QuestionNewPackageModel.SectionItemModel,position: Int)
    {
        // position must already exist in sectionList, because ArrayList.set throws
        // IndexOutOfBoundsException otherwise; notifyItemChanged then rebinds just that row.
        sectionList[position] = sectionItemModel
        notifyItemChanged(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }


    inner class SectionViewHolder(val sectionView: View) : BindableViewHolder(sectionView) {
        override fun bind(data: Any) {
            // The divider above a card is shown only for rows after the first.
            if(adapterPosition>0) sectionView.findViewById<View>(R.id.recycler_divider).visibility = View.VISIBLE
            val item = data as QuestionNewPackageModel.SectionItemModel

            if(showSectionHeader)
            {
                sectionView.findViewById<UCTextView>(R.id.tv_heading)
                    .text = item.title.value
                CodeUtil.setTextColor(item.title.valueColor,sectionView.findViewById<UCTextView>(R.id.tv_heading))
                CodeUtil.setOrHideText(item.description?.value, sectionView.findViewById<TextView>(R.id.tv_offer))
                CodeUtil.setTextColor(item.description?.valueColor,sectionView.findViewById<UCTextView>(R.id.tv_offer))

                // The offer icon becomes visible only when the section has a description.
                if(item.description!=null)
                {
                    sectionView.findViewById<IconTextView>(R.id.itv_offer).visibility = View.VISIBLE
                }
            }
            else
            {
                sectionView.findViewById<UCTextView>(R.id.tv_heading).visibility = View.GONE
                sectionView.findViewById<View>(R.id.divider).visibility = View.GONE
                sectionView.findViewById<UCTextView>(R.id.tv_offer).visibility = View.GONE
                sectionView.findViewById<IconTextView>(R.id.itv_offer).visibility = View.GONE
            }

            sectionView.findViewById<View>(R.id.divider3).visibility = View.GONE

            sectionView.findViewById<RecyclerView>(R.id.rv_items).apply {
                // A new PricingPackageAdapter is built from the section's selectedItems on each
                // bind; its two lambdas tag each tapped item with this section's sectionKey before
                // handing it to ItemCallback.
                adapter = PricingPackageAdapter(item.selectedItems, {
                   mItemCallback?.onItemIncrement(item.sectionKey,it)
                },{
                   mItemCallback?.onItemDecrement(item.sectionKey,it)
                })
                // With nested scrolling off, the inner list moves with the outer RecyclerView
                // instead of scrolling on its own.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerDecoration(ColorDrawable(ContextCompat.getColor(sectionView.context,
                    R.color.background)), CodeUtil.dpToPx(1)))
            }
        }
    }

    /**
     * Implemented by the host to react to quantity changes of single items inside a section card.
     */
    interface ItemCallback
    {
        fun onItemIncrement(sectionKey:String,item: NewPackageItemModel)
        fun onItemDecrement(sectionKey:String,item: NewPackageItemModel)
    }

    /**
     * Receives add-button changes from stepper rows; a deselection also carries the row's adapter
     * position.
     */
    interface SectionCallback
    {
        fun onSectionSelected(sectionItemModel: QuestionNewPackageModel.SectionItemModel)
        fun onSectionDeselected(sectionItemModel: QuestionNewPackageModel.SectionItemModel,position: Int)
    }

    inner class ItemViewHolder(val itemRowView: View) : BindableViewHolder(itemRowView) {
        override fun bind(data: Any) {

            val sectionItem  =data as QuestionNewPackageModel.SectionItemModel
            // On every bind, the name's top margin and the spacer's bottom margin are forced to
            // 36dp, overriding the values in the layout.
            itemRowView.findViewById<UCTextView>(R.id.tv_item_name).apply {
                text = sectionItem.title.value
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(params.leftMargin, CodeUtil.dpToPx(36), params.rightMargin, params.bottomMargin)
                layoutParams=params
            }
            itemRowView.findViewById<View>(R.id.spacer).apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, CodeUtil.dpToPx(36))
                layoutParams=params
            }

            // One bullet group per selected item-key group, listing the titles of items in that group
            val bulletList = ArrayList<BulletModel>()
            // Example: title "Room", groups [[a,b],[c]] and selected items a "Sofa" and c "Bed"
            // give "Room 1" with [Sofa] and "Room 2" with [Bed]. A group with no selected key
            // still yields a titled entry with no bullets.
            val totallCount = sectionItem.itemKeyGroups.size
           for (i in 0 until totallCount)
           {
               val title = "${sectionItem.title.value} ${(i+1)}"
               val bullets = ArrayList<String>()
               sectionItem.selectedItems.forEach {
                   if(sectionItem.itemKeyGroups[i].contains(it.itemKey))
                       bullets.add(it.title)
               }

               bulletList.add(BulletModel(title, bullets))
           }

            itemRowView.findViewById<RecyclerView>(R.id.rv_bullets).apply {
                adapter = BulletAdapter(bulletList)
                layoutManager  = LinearLayoutManager(context)
                val color = ContextCompat.getColor(context,R.color.white)
                val drawable = ColorDrawable(color)
                addItemDecoration(DividerDecoration(drawable, CodeUtil.dpToPx(6)))
                // When there is at least one group, the bullet list is shown and the spacer's
                // bottom margin shrinks from 36dp to 32dp; when there are no groups, the list is
                // removed.
                if(bulletList.size>0) {
                    visibility = View.VISIBLE
                    val params = itemRowView.findViewById<View>(R.id.spacer).layoutParams as ConstraintLayout.LayoutParams
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, CodeUtil.dpToPx(32))
                    itemRowView.findViewById<View>(R.id.spacer).layoutParams=params
                }
                else
                    visibility = View.GONE
            }

            itemRowView.findViewById<AddButtonText>(R.id.bt_add_button)
                    .apply {
                        // The counter equals the number of item-key groups, so it matches the
                        // bullet groups listed above.
                        setCounterAndAnimate(sectionItem.itemKeyGroups.size)
                        setCallBackListener {
                            // A true flag calls onSectionSelected and false calls
                            // onSectionDeselected; adapterPosition is read when the callback
                            // fires, not at bind time.
                            if(it)
                                mSectionCallback?.onSectionSelected(sectionItem)
                            else
                                mSectionCallback?.onSectionDeselected(sectionItem,adapterPosition)
                        }
                    }

        }

    }
}

/*
 * RecyclerView adapter for the manage payment options list, built on DataBindingListAdapter. Each
 * model subtype is mapped to a layout id, which serves as the view type.
 * getViewHolderByItemViewType inflates that layout with DataBindingUtil and wraps it in a holder.
 * onBindViewHolder then binds the item together with the click handler given to the constructor.
 * Stable ids are switched on in init, and both diff checks compare models with ==.
 */
package com.welbevia.welbevia.payments.manage_payment_options

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.welbevia.welbevia.payments.LayoutIds
import com.welbevia.welbevia.payments.databinding.PaymentOptionItemBinding
import com.welbevia.welbevia.payments.databinding.PaymentOptionsItemBinding
import com.welbevia.welbevia.payments.databinding.PaymentOptionsSummaryItemBinding
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.ManagePaymentItemBaseModel
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

class ManagePaymentOptionsItemsAdapter(val baseItemClickHandler: BaseItemClickHandler) :
    DataBindingListAdapter<ManagePaymentItemBaseModel>(ManagePaymentOptionsBaseDiffCallBack()) {
    /**
     * The id is the row kind's code times its position. For example, a stored card at position 3
     * gets 5 * 3 = 15, and any item at position 0 gets 0.
     */
    override fun getItemId(position: Int): Long {
        // This when has no else branch, so each new subtype of ManagePaymentItemBaseModel needs a
        // branch here and in getItemViewType.
        return when (getItem(position)) {
            is ManagePaymentItemBaseModel.Header -> ManagePaymentItemViewType.HEADER.value
            is ManagePaymentItemBaseModel.ManageWalletItemBaseModel -> ManagePaymentItemViewType.WALLET.value
            is ManagePaymentItemBaseModel.ManageUpiItemBaseModel -> ManagePaymentItemViewType.UPI.value
            is ManagePaymentItemBaseModel.ManageCardItemBaseModel -> ManagePaymentItemViewType.STORED_CARD.value
            is ManagePaymentItemBaseModel.Seperator -> ManagePaymentItemViewType.SEPERATOR.value
        }.toLong() * position
    }

    init {
        // RecyclerView only accepts setHasStableIds before an observer is registered, and calling
        // it in init meets that rule.
        setHasStableIds(true)
    }

    /**
     * Returning the layout resource id lets getViewHolderByItemViewType pass viewType straight to
     * inflate.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ManagePaymentItemBaseModel.Header -> LayoutIds.activity_manage_payment_options_header
            is ManagePaymentItemBaseModel.ManageWalletItemBaseModel -> LayoutIds.activity_manage_payment_options_wallet
            is ManagePaymentItemBaseModel.ManageUpiItemBaseModel -> LayoutIds.activity_manage_payment_options_upi
            is ManagePaymentItemBaseModel.ManageCardItemBaseModel -> LayoutIds.activity_manage_payment_options_card
            is ManagePaymentItemBaseModel.Seperator -> LayoutIds.activity_payments_options_seperator
        }
    }

    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<ManagePaymentItemBaseModel>) {
    }

    /**
     * UPI, wallet and card layouts get typed holders. Header and separator layouts fall through to
     * else and get a generic ViewDataBinding holder.
     */
    override fun getViewHolderByItemViewType(parent: ViewGroup, viewType: Int): DataBindingViewHolder<ManagePaymentItemBaseModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LayoutIds.activity_manage_payment_options_upi -> {
                // attachToParent is false because RecyclerView adds the row view to the parent
                // itself.
                val binding: PaymentOptionsSummaryItemBinding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                UpiViewHolder(binding)
            }
            LayoutIds.activity_manage_payment_options_wallet -> {
                val binding: PaymentOptionItemBinding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                WalletViewHolder(binding)
            }
            LayoutIds.activity_manage_payment_options_card -> {
                val binding: PaymentOptionsItemBinding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                CardViewHolder(binding)
            }
            else -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                DataBindingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<ManagePaymentItemBaseModel>, position: Int) {
        val item = getItem(position)
        // Every row gets the same handler that was passed to the constructor.
        holder.bind(item, baseItemClickHandler, 0, 0)
    }

    /**
     * The three holder subclasses add nothing to the base class. They only fix the concrete
     * binding type for their layout.
     */
    class WalletViewHolder(binding: PaymentOptionItemBinding) : DataBindingViewHolder<ManagePaymentItemBaseModel>(binding)

    class UpiViewHolder(binding: PaymentOptionsSummaryItemBinding) : DataBindingViewHolder<ManagePaymentItemBaseModel>(binding)

    class CardViewHolder(binding: PaymentOptionsItemBinding) : DataBindingViewHolder<ManagePaymentItemBaseModel>(binding)

    /**
     * Because areItemsTheSame uses full equality, DiffUtil treats an item whose content changed as
     * a removal plus an insertion rather than an in-place change.
     */
    class ManagePaymentOptionsBaseDiffCallBack() : DiffUtil.ItemCallback<ManagePaymentItemBaseModel>() {
        override fun areItemsTheSame(oldItem: ManagePaymentItemBaseModel, newItem: ManagePaymentItemBaseModel): Boolean {
            return oldItem == newItem
        }

        /**
         * Suppresses the lint warning about using == inside areContentsTheSame.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ManagePaymentItemBaseModel, newItem: ManagePaymentItemBaseModel): Boolean {
            return oldItem == newItem
        }
    }
}

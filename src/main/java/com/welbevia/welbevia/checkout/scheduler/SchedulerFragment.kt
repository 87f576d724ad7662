/*
 * Shows the booking address and one text row per slot in slotsData, and drives the container's
 * shared button through CheckoutSummaryCallback and CheckoutBridge. The entity comes from the
 * arguments bundle that newInstance sets. The picked slot is kept both in selected and in
 * SlotSelectionStore under the entity's screenName, so a later instance for the same screen starts
 * with it. The error sheet reports back through ActionBottomSheetListener: a completed user action
 * drops every stored choice and goes to the summary, and a change-address request goes to the
 * host.
 */
package com.welbevia.welbevia.checkout.scheduler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.welbevia.welbevia.checkout.bridge.CheckoutBridge
import com.welbevia.welbevia.checkout.scheduler.helpers.SlotSelectionStore
import com.welbevia.welbevia.checkout.scheduler.screens.errorstates.SchedulerErrorStateBottomSheet
import com.welbevia.welbevia.checkout.summary.CheckoutSummaryCallback
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.models.SlotModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.send_user_action.UserActionBottomSheetModel
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * The address and slot step: the booking address, then one row per slot the backend offers. A tap
 * selects a free slot; the container's button then books it (onSlotSelected).
 */
class SchedulerFragment : Fragment(), SchedulerErrorStateBottomSheet.ActionBottomSheetListener {
    private lateinit var entity: SchedulerEntityNew
    private var selected: SlotModel? = null
    /**
     * Re-read on each use; when the activity isn't a CheckoutSummaryCallback, every callback?.
     * call is skipped.
     */
    private val callback get() = activity as? CheckoutSummaryCallback
    /** The container's button: books the selected slot. */
    private val checkoutClick: () -> Unit = {
        selected?.also { callback?.onSlotSelected(it, it.bookingTime, entity.address ?: entity.selectedAddress) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws without arguments and !! throws without the entity, so the
        // fragment has to be built through newInstance.
        entity = requireArguments().getParcelable(KEY_ENTITY)!!
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list.addView(UCTextView(requireContext()).apply {
            // Same fallback as the button's click and getAddressId: address first, then
            // selectedAddress, else a blank row.
            text = entity.address?.address ?: entity.selectedAddress?.address ?: ""
        })
        entity.slotsData?.slots?.forEach { slot ->
            list.addView(UCTextView(requireContext()).apply {
                text = slot.bookingTime
                tag = slot
                // A blocked slot's row is disabled, so taps on it don't reach the click listener
                // and it can't become selected.
                isEnabled = !slot.isSlotBlocked
                setOnClickListener { onSlotClicked(slot) }
            })
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored before the button state is set, so the button starts enabled only when this
        // screen key already has a slot.
        selected = SlotSelectionStore.get(entity.screenName)
        callback?.setCheckoutButtonText(getString(R.string.continue_button_text))
        callback?.onCheckoutButtonStateChanged(selected != null)
        // The same checkoutClick instance is passed to clearCheckoutClickHandler in onDestroyView.
        CheckoutBridge.getInstance().setCheckoutClickHandler(checkoutClick)
        // The backend's error state for this address and its slots (none free, address not served).
        if (entity.errorStateBottomSheet != null && childFragmentManager.findFragmentByTag(SchedulerErrorStateBottomSheet.SHEET_TAG) == null) {
            // The tag check keeps a sheet the child fragment manager already holds from being
            // shown twice; this fragment becomes its action listener.
            SchedulerErrorStateBottomSheet.newInstance(entity.errorStateBottomSheet!!, entity.preRequestId, entity.categoryKey)
                .also { it.withActionListener(this) }.show(childFragmentManager, SchedulerErrorStateBottomSheet.SHEET_TAG)
        }
    }

    override fun onUserActionCompleted(userActionBottomSheetModel: UserActionBottomSheetModel) = refreshSlots()

    override fun onSheetDismissed() {}

    override fun onAlertConfirmed() {}

    override fun onChangeAddressRequested() {
        callback?.onAddressClicked(entity.address ?: entity.selectedAddress)
    }

    override fun onDestroyView() {
        // a refresh shows a new scheduler before this one's view goes: its handler stays
        CheckoutBridge.getInstance().clearCheckoutClickHandler(checkoutClick)
        super.onDestroyView()
    }

    private fun onSlotClicked(slot: SlotModel) {
        selected = slot
        SlotSelectionStore.put(entity.screenName, slot)
        callback?.onCheckoutButtonStateChanged(true)
    }

    /** Slots may have gone: the choice is dropped and the scheduler asked for again. */
    fun refreshSlots() {
        selected = null
        // Clears the stored slot of every screen, not just this one's.
        SlotSelectionStore.clear()
        callback?.navigateNext(com.welbevia.welbevia.checkout.container.CheckoutScreenName.SUMMARY)
    }

    fun onBackPressedFromHost() {
        SlotSelectionStore.clear()
    }

    fun getAddressId(): String? = (entity.address ?: entity.selectedAddress)?._id

    /**
     * Returns "selected" when either address is set, otherwise "not_selected".
     */
    fun getAddressState(): String = if ((entity.address ?: entity.selectedAddress) == null) "not_selected" else "selected"

    companion object {
        private const val KEY_ENTITY = "scheduler_entity"

        @JvmStatic
        fun newInstance(entity: SchedulerEntityNew) = SchedulerFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_ENTITY, entity) }
        }
    }
}

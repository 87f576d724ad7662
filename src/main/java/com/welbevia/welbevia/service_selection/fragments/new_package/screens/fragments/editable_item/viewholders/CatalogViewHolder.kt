/*
 * Shows one selectable catalog row with either a radio button or a checkbox, plus an optional
 * spinner of options. bind picks the button from the item's interaction type, resets listeners,
 * syncs the checked state and observes apiCallInProgress so input is disabled while it is true.
 * User changes go through onClick or the spinner listener into sendInteraction, which calls the
 * item's onInteraction with the old and new spinner positions and the checked state. isChanged and
 * itemPosition are written by these handlers, while isChecked is only read.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.create_request.InteractionType
import com.welbevia.welbevia.widgetstore.SpinnerSelectionArrayAdapter
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.Utils
import extras.UcColor

/**
 * someCallback supplies the current item at the holder's adapter position when a button change is
 * marked.
 */
class CatalogViewHolder(itemView: View, val someCallback: CatalogListener) : EditablePackageBottomSheetViewHolder(itemView) {

    private val titleTextView: UCTextView = itemView.findViewById(ViewIds.textView)
    private val checkbox: AppCompatCheckBox = itemView.findViewById(ViewIds.checkBox)
    private val radioButton: AppCompatRadioButton = itemView.findViewById(ViewIds.radioButton)
    private val spinnerContainer: LinearLayout = itemView.findViewById(ViewIds.spinner_container)
    private val dropDownSpinner: Spinner = itemView.findViewById(ViewIds.drop_down_spinner)

    interface CatalogListener {
        // Returns the Data at an adapter position; onClick casts the result to CatalogItemData, so
        // catalog rows must return that type.
        fun getItemData(position: Int): Data
    }

    /**
     * itemPosition is the selected spinner index and is updated in place when the user picks a
     * different entry; isChanged is set to true by onClick.
     */
    data class CatalogItemData(
        val title: String,
        val interactionType: InteractionType,
        val owner: LifecycleOwner,
        val apiCallInProgress: LiveData<Boolean>,
        var isChecked: Boolean,
        var isChanged: Boolean,
        val dropDownList: List<String>?,
        var itemPosition: Int,
        val onInteraction: (hasDropDown: Boolean, prevPosition: Int, newPosition: Int, changed: Boolean) -> Unit
    ) : Data() {

        // Equality only looks at the title, the interaction type and the selection state
        override fun equals(other: Any?): Boolean {
            if (other !is CatalogItemData) return false
            if (title != other.title) return false
            if (interactionType != other.interactionType) return false
            if (isChecked != other.isChecked) return false
            return isChanged == other.isChanged
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun toString(): String {
            return "Data(title=$title, interactionType=$interactionType, owner=$owner, apiCallInProgress=$apiCallInProgress, isChecked=$isChecked, isChanged=$isChanged, dropDownList=$dropDownList, itemPosition=$itemPosition, onInteraction=$onInteraction)"
        }
    }


    /**
     * SINGLE_SELECT maps to the radio button, and every other type, MULTI_SELECT included, maps to
     * the checkbox.
     */
    fun getCompoundButtonBasedOnInteractionType(interactionType: InteractionType): CompoundButton {
        return if (interactionType == InteractionType.SINGLE_SELECT) {
            radioButton
        } else {
            checkbox
        }
    }

    /**
     * Runs inside CodeUtil.ifSupportsLolipop and gives each passed button the checked tint or the
     * unchecked tint, based on its current isChecked.
     */
    private fun handleCompoundButtonColors(vararg compoundButtons: CompoundButton) {
        CodeUtil.ifSupportsLolipop {
            for (compoundButton in compoundButtons) {
                if (compoundButton.isChecked) {
                    compoundButton.buttonTintList = ColorStateList.valueOf(UcColor.parseColor("#212121"))
                } else {
                    compoundButton.buttonTintList = ColorStateList.valueOf(UcColor.parseColor("#bdbdbd"))
                }

            }
        }
    }

    private fun handleDropDown(item: CatalogItemData) {
        val dropDownList = item.dropDownList
        // Only lists with two or more entries show the spinner. A null, empty or single-entry list
        // hides the container.
        if (dropDownList != null && dropDownList.isNotEmpty() && dropDownList.size > 1) {
            spinnerContainer.visibility = View.VISIBLE
            val spinnerSelectionArrayAdapter =
                SpinnerSelectionArrayAdapter(
                    itemView.context,
                    ServiceSelectionLayouts.layout_spinner_text,
                    ViewIds.text_view,
                    dropDownList,
                    dropDownSpinner
                )
            spinnerSelectionArrayAdapter.setDropDownViewResource(ServiceSelectionLayouts.layout_drop_down_item)
            dropDownSpinner.adapter = spinnerSelectionArrayAdapter
            // An unchecked item gets a disabled spinner, an overlay foreground on API 23 and
            // later, and no container click, so options can only be picked once the item is
            // checked.
            if (item.isChecked) {
                dropDownSpinner.isEnabled = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    spinnerContainer.foreground = null
                }
                spinnerContainer.setOnClickListener { dropDownSpinner.performClick() }
            } else {
                dropDownSpinner.isEnabled = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    spinnerContainer.foreground = ColorDrawable(UcColor.parseColor("#CCFFFFFF"))
                }
                spinnerContainer.setOnClickListener(null)
            }
            // The stored index is applied before the listener is attached. The spinner can still
            // report that same index later, and the position check below then sends nothing.
            dropDownSpinner.setSelection(item.itemPosition)
            dropDownSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // While an API call runs, a please-wait toast is shown and itemPosition stays
                    // unchanged.
                    if (item.apiCallInProgress.value == true) {
                        Utils.showToast(itemView.context, UcSharedApplication.getInstance().getString(StringResources.please_wait))
                        return
                    }

                    // Example: itemPosition is 0, the user picks 2 and the item is checked, so
                    // sendInteraction(item, 0, 2, true) runs and itemPosition becomes 2.
                    if (position != item.itemPosition) {
                        sendInteraction(item, item.itemPosition, position, getCompoundButtonBasedOnInteractionType(item.interactionType).isChecked)
                    }
                    item.itemPosition = position

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        } else {
            spinnerContainer.visibility = View.GONE
        }
    }

    private fun onClick(compoundButton: CompoundButton, item: CatalogItemData) {
        // Nothing is reported while an API call runs.
        if (item.apiCallInProgress.value == true)
            return
        // item.isChecked is not updated here, so it keeps the bound state. Checking an unchecked
        // item reports true, and unchecking it again matches the bound state and reports nothing.
        if (compoundButton.isChecked != item.isChecked) {
            // isChanged is set on the object the listener returns for the current adapter
            // position. The interaction then passes itemPosition as both the old and the new
            // position.
            val data = (someCallback.getItemData(adapterPosition) as CatalogItemData)
            data.isChanged = true
            sendInteraction(item, item.itemPosition, item.itemPosition, compoundButton.isChecked)
        }
    }

    fun sendInteraction(item: CatalogItemData, oldPosition: Int, newPosition: Int, changed: Boolean) {
        // hasDropDown is true for any non-empty list, including a single entry whose spinner
        // handleDropDown hides.
        item.onInteraction(!item.dropDownList.isNullOrEmpty(), oldPosition, newPosition, changed)

    }

    override fun bind(data: Data) {
        val item = data as CatalogItemData
        titleTextView.text = item.title
        if (item.interactionType == InteractionType.SINGLE_SELECT) {
            checkbox.visibility = View.GONE
            radioButton.visibility = View.VISIBLE
            // Both listeners are cleared before isChecked is set, so a listener left over from an
            // earlier bind of this recycled holder does not fire for the programmatic change.
            checkbox.setOnCheckedChangeListener(null)
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = item.isChecked
            // A row tap only sets the radio button to checked and never unchecks it.
            itemView.setOnClickListener {
                radioButton.isChecked = true
            }
            radioButton.setOnCheckedChangeListener { _, _ ->
                handleCompoundButtonColors(radioButton)
                onClick(radioButton, item)
            }
            // Only an emitted false enables the row and the button; true disables them.
            item.apiCallInProgress.observe(item.owner) {
                itemView.isEnabled = it == false
                radioButton.isEnabled = it == false
            }
        } else if (item.interactionType == InteractionType.MULTI_SELECT) {
            radioButton.visibility = View.GONE
            checkbox.visibility = View.VISIBLE
            radioButton.setOnCheckedChangeListener(null)
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = item.isChecked
            itemView.setOnClickListener {
                // A row tap toggles the checkbox, which fires the listener set below.
                checkbox.isChecked = !checkbox.isChecked
            }
            checkbox.setOnCheckedChangeListener { _, _ ->
                handleCompoundButtonColors(checkbox)
                onClick(checkbox, item)
            }
            item.apiCallInProgress.observe(item.owner) {
                itemView.isEnabled = it == false
                checkbox.isEnabled = it == false
            }
        }
        // Tints are applied after the checked states are set, so both buttons match the bound
        // item.
        handleDropDown(item)
        handleCompoundButtonColors(checkbox, radioButton)
    }
}

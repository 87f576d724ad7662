/*
 * Shows one selectable row as either a radio button or a checkbox, chosen by the row's interaction
 * type, with a label built from its filter name. Binding detaches the old listener, copies the
 * selected state from SelectableItemData, then wires a row click and a checked-change listener
 * that both hand off to the data's onClick callback. A checked control is disabled, so the user
 * moves the selection by choosing another row, and the tint follows the checked state.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.LiveData
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.create_request.InteractionType
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import extras.UcColor
import java.util.Locale

class CheckableItemViewHolder(view: View) :
    EditablePackageBottomSheetViewHolder(view) {

    /**
     * Set on every bind to whichever of the two buttons is made visible; reading it before the
     * first bind throws.
     */
    lateinit var compoundButton: CompoundButton

    override fun bind(data: Data) {
        val itemData = data as SelectableItemData
        val radioButton = itemView.findViewById<AppCompatRadioButton>(ViewIds.radioButton)
        val checkBox = itemView.findViewById<AppCompatCheckBox>(ViewIds.checkBox)
        when (itemData.interactionType) {
            InteractionType.SINGLE_SELECT -> {
                radioButton.visibility = View.VISIBLE
                checkBox.visibility = View.GONE
                compoundButton = radioButton
            }

            InteractionType.MULTI_SELECT -> {
                radioButton.visibility = View.GONE
                checkBox.visibility = View.VISIBLE
                compoundButton = checkBox
            }

            else -> {
                // Any interaction type other than SINGLE_SELECT or MULTI_SELECT falls back to the
                // checkbox, the same as multi-select.
                radioButton.visibility = View.GONE
                checkBox.visibility = View.VISIBLE
                compoundButton = checkBox
            }
        }
        // Detached before isChecked is set from the data, so restoring state on a recycled view
        // does not fire the previous row's onClick.
        compoundButton.setOnCheckedChangeListener(null)

        itemView.findViewById<UCTextView>(ViewIds.textView).text =
            UcSharedApplication.appContext.getString(
                StringResources.i_do_not_want,
                itemData.filterName.lowercase(Locale.getDefault())
            )
        compoundButton.isChecked = itemData.isSelected
        // A selected row cannot be unchecked by tapping it, because it stays disabled until its
        // data arrives unselected.
        compoundButton.isEnabled = !compoundButton.isChecked

        itemView.setOnClickListener {
            // A null or false LiveData value counts as no call in progress; only an explicit true
            // skips the selection and re-enables the button instead.
            if (itemData.apiCallInProgress.value != true) {
                compoundButton.isChecked = true
                runOnClick(itemData)
                compoundButton.isEnabled = false
            } else {
                compoundButton.isEnabled = true
            }
        }


        handleCompoundButtonColors(compoundButton)
        // Registered last so that setting isChecked above does not trigger it; an uncheck, for
        // example from a rebind, repaints the tint and re-enables the button.
        compoundButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                runOnClick(itemData)
                compoundButton.isEnabled = false
            } else {
                handleCompoundButtonColors(compoundButton)
                compoundButton.isEnabled = true
            }
        }
    }

    fun runOnClick(itemData: SelectableItemData) {
        itemData.onClick.invoke()
    }

    /**
     * Changes only the tint of the passed buttons, with one colour for checked and another for
     * unchecked, and only when CodeUtil.ifSupportsLolipop runs its block.
     */
    fun handleCompoundButtonColors(vararg compoundButtons: CompoundButton) {


        CodeUtil.ifSupportsLolipop {
            for (button in compoundButtons) {
                if (button.isChecked)
                    button.buttonTintList =
                        ColorStateList.valueOf(UcColor.parseColor("#212121"))
                else
                    button.buttonTintList =
                        ColorStateList.valueOf(UcColor.parseColor("#bdbdbd"))
            }
        }
    }

    data class SelectableItemData(
        val interactionType: InteractionType,
        var isSelected: Boolean,
        val filterName: String,
        val apiCallInProgress: LiveData<Boolean>,
        val onClick: () -> Unit,

        ): Data() {
            // Only the selection state and the filter name decide equality.
            override fun equals(other: Any?): Boolean {
                return when (other) {
                    is SelectableItemData -> {
                        isSelected == other.isSelected && filterName == other.filterName
                    }
                    else -> false
                }
            }

            override fun toString(): String {
                // The printed name is Data, not SelectableItemData.
                return "Data(interactionType=$interactionType, isSelected=$isSelected, filterName=$filterName, apiCallInProgress=$apiCallInProgress, onClick=$onClick)"
            }
        }
}

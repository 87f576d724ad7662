/*
 * Base fragment for screens shown inside a UcBottomSheetDialogFragmentV2. Each method forwards to
 * the parent fragment when it is that type. When there is no parent or it is some other type, the
 * calls quietly do nothing and getSheetResult returns null.
 */
package com.welbevia.welbevia.ucshared.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.welbevia.welbevia.ucshared.bottom_sheet.UcBottomSheetDialogFragmentV2

open class UcBaseBottomSheetFragment : Fragment() {

    open fun closeBottomSheet() {
        (parentFragment as? UcBottomSheetDialogFragmentV2)?.dismiss()
    }

    fun getSheetResult(): Any? {
        return (parentFragment as? UcBottomSheetDialogFragmentV2)?.result
    }

    fun setSheetResult(value: Any?) {
        (parentFragment as? UcBottomSheetDialogFragmentV2)?.result = value
    }

    open fun onBackPressed() {
        (parentFragment as? UcBottomSheetDialogFragmentV2)?.defaultBackPress()
    }

    /**
     * Asks the parent for a transaction for the fragment and runs block on it. This method itself
     * commits nothing.
     */
    open fun startFragment(fragment: UcBaseBottomSheetFragment, block: FragmentTransaction.() -> Unit) {
        (parentFragment as? UcBottomSheetDialogFragmentV2)?.run {
            val transaction: FragmentTransaction = getFragmentTransaction(fragment)
            transaction.run(block)
        }
    }
}

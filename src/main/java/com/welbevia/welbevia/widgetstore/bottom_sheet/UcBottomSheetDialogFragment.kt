package com.welbevia.welbevia.widgetstore.bottom_sheet

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the widget store's bottom sheets: cancelable as its "is_cancelable" argument says
 * (cancelable when the argument is absent).
 */
open class UcBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = arguments?.getBoolean("is_cancelable", true) ?: true
    }
}

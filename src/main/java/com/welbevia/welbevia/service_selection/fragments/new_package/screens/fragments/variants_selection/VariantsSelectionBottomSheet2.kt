/*
 * Builds the content view of a bottom sheet dialog by inflating a layout and finding the
 * coordinator and its sheet container. It then configures that container's BottomSheetBehavior and
 * hands the behavior to the base dialog through sheetBehavior.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.widgetstore.bottom_sheet.BaseBottomSheetDialog

class VariantsSelectionBottomSheet2(context: Context) : BaseBottomSheetDialog(context) {

    override fun createContentView(): View {

        val container = View.inflate(
            context, 
            ServiceSelectionLayouts.variants_selection_bottom_sheet_layout, 
            null
        )
        val rootView = container.findViewById<View>(ViewIds.coordinator) as CoordinatorLayout

        val sheet = rootView.findViewById<FrameLayout>(ViewIds.rv_container)

        // BottomSheetBehavior.from needs the sheet to be a direct child of the CoordinatorLayout
        // with this behavior set in its layout params; otherwise it throws
        // IllegalArgumentException.
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isFitToContents = false

        sheetBehavior = behavior
        // Returning true for every event consumes touches that reach the container itself, so they
        // do not fall through to views behind the sheet.
        sheet.setOnTouchListener(fun(v: View, event: MotionEvent): Boolean {
            return true
        })

        return container
    }
}

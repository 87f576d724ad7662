/*
 * Shows a caller-supplied child fragment inside a Material bottom sheet dialog, with options taken
 * from BottomSheetConfig. onCreateDialog builds the dialog, applies the sheet-behavior options and
 * sends system back presses to onBackPressed. onCreateView inflates the binding and adds
 * startFragment to the sheet frame, and onViewCreated then uses the sheetBehavior that
 * onCreateDialog set. The visible child gets first chance to handle back, and otherwise the child
 * back stack is popped or the dialog is cancelled. When the dialog is dismissed, whatever callers
 * stored in result is passed to the registered OnDismissedListener.
 */
package com.welbevia.welbevia.ucshared.bottom_sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ThemeResources
import com.welbevia.welbevia.ucshared.base.UcBaseBottomSheetFragment
import com.welbevia.welbevia.ucshared.databinding.UcBottomSheetDialogFragmentBinding
import com.welbevia.welbevia.ucshared.utils.show

class UcBottomSheetDialogFragmentV2(
    val startFragment: UcBaseBottomSheetFragment,
    private val config: BottomSheetConfig = BottomSheetConfig()
) :
    BottomSheetDialogFragment() {

    /**
     * Called from onDismiss; while it is null, dismissal reports nothing.
     */
    private var _onDismissedListener: OnDismissedListener? = null
    private lateinit var binding: UcBottomSheetDialogFragmentBinding
    /**
     * Assigned in onCreateDialog, so reading it before the dialog exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<FrameLayout>
    companion object {
        private val TAG = UcBottomSheetDialogFragmentV2::class.java.simpleName
    }

    /**
     * Stays null unless a caller sets it before dismissal, and is then handed unchanged to the
     * dismiss listener.
     */
    var result: Any? = null

    // Stretches the bottom sheet container to match the parent's height.
    private fun resizeBottomSheet() {
        // Before the dialog exists, or if the sheet container is not a FrameLayout, the safe casts
        // make this a no-op.
        val dialog = dialog as? BottomSheetDialog
        (dialog?.findViewById(R.id.design_bottom_sheet) as? FrameLayout)?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The params object is assigned back so the view applies the new height and lays out
            // again.
            it.layoutParams = layoutParams
        }
    }

    private fun setupCloseButton() {
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        // The close button's visibility follows config.isCloseVisible, while its click listener is
        // attached either way.
        binding.closeBtn.show(config.isCloseVisible)
    }

    /**
     * Pops one child entry at a time, and only transactions that were added to the back stack are
     * counted. With none left, the dialog is cancelled only when it is cancelable, so a
     * non-cancelable sheet ignores back at its root.
     */
    fun defaultBackPress() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            if (isCancelable) {
                dialog?.cancel()
            }
        }
    }

    /**
     * The transaction is returned uncommitted, so the caller must commit it, and must add it to
     * the back stack if back should return to the previous child.
     */
    fun getFragmentTransaction(fragment: Fragment): FragmentTransaction {
        return childFragmentManager.beginTransaction().replace(binding.sheetFrame.id, fragment)
    }

    fun onBackPressed() {
        val fragment = childFragmentManager.findFragmentById(binding.sheetFrame.id)
        // Only a child of type UcBaseBottomSheetFragment gets the back event itself; any other
        // content falls back to defaultBackPress.
        when (fragment) {
            is UcBaseBottomSheetFragment -> {
                fragment.onBackPressed()
            }
            else -> {
                defaultBackPress()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            object : BottomSheetDialog(requireContext(), ThemeResources.UcBottomSheetDialogTheme) {
                // This replaces the dialog's default back handling, so back presses go through the
                // fragment's own routing instead of closing the dialog directly.
                override fun onBackPressed() {
                    this@UcBottomSheetDialogFragmentV2.onBackPressed()
                }
            }
        dialog.setCanceledOnTouchOutside(config.isCancellableOnTouchOutside)
        sheetBehavior = dialog.behavior
        sheetBehavior.setHideable(config.isHideable)
        // When the flag is on, the state is set first and collapsing is then disabled, so the
        // sheet skips its collapsed stop.
        if (config.skipCollapsed) {
            sheetBehavior.setState(3)
            sheetBehavior.setSkipCollapsed(true)
        }
        // When saveFlags is null, the behavior keeps its default save flags.
        config.saveFlags?.let {
            sheetBehavior.setSaveFlags(it)
        }
        sheetBehavior.setDraggable(config.isDraggable)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UcBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
        setupCloseButton()
        // startFragment is added with add and without addToBackStack, so it becomes the root, and
        // a back press there reaches the cancel branch.
        childFragmentManager.beginTransaction().add(binding.sheetFrame.id, startFragment).commit()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before super.onDismiss, and it gets the result as it stands at that
        // moment.
        _onDismissedListener?.onDismissed(dialog, result)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full screen needs both steps: a peek height equal to the display height, and a container
        // stretched to MATCH_PARENT.
        if (config.isFullScreen) {
            sheetBehavior.setPeekHeight(resources.displayMetrics.heightPixels)
            resizeBottomSheet()
        }
        val anchorImage = config.anchorImage
        if (anchorImage == null) {
            binding.anchorImage.visibility = View.GONE
        } else {
            binding.anchorImage.visibility = View.VISIBLE
            CodeUtil.setImage(binding.anchorImage, anchorImage)
        }
    }

    /**
     * Declared as a fun interface so that callers can pass a lambda to setOnDismissListener.
     */
    fun interface OnDismissedListener {
        fun onDismissed(anyDialogObject: DialogInterface?, result: Any?)
    }

    fun setOnDismissListener(listener: OnDismissedListener) {
        _onDismissedListener = listener
    }

    /**
     * With the defaults, the sheet is hideable, draggable and closes on an outside touch, and it
     * has no close button, no anchor image and no full-screen sizing.
     */
    class BottomSheetConfig(
        val isFullScreen: Boolean = false,
        val isCloseVisible: Boolean = false,
        val isHideable: Boolean = true,
        val isDraggable: Boolean = true,
        val isCancellableOnTouchOutside: Boolean = true,
        val skipCollapsed: Boolean = false,
        val saveFlags: Int? = null,
        val anchorImage: PictureObject? = null
    )
}

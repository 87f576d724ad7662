/*
 * Hosts a ScratchCardView inside an AlertDialog, configures it from string, number and JSON
 * arguments, and reports the outcome through ScratchCardResultCallback. The callback and the
 * DialogResultListener are lateinit, so both must be set before the dialog is built or closed.
 * Whether the card counts as scratched comes from comparing the view's current state with the
 * "state" argument it started from, and each report sends success = true.
 */
package com.braderia.dialog.scratchCard

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.braderia.dialog.DialogResultListener
import com.braderia.dialog.DrawableRes2
import com.braderia.dialog.IdRes2
import com.braderia.dialog.LayoutIds
import com.braderia.dialog.calender.BaseDialogFragment
import com.braderia.dialog.scratchCard.widgetstore.ScratchCardView
import org.json.JSONObject

@RequiresApi(Build.VERSION_CODES.KITKAT)
class ScratchCardDialogFragment : BaseDialogFragment(), ScratchCardView.DialogAreaClickListener {

    private lateinit var dialogListener: ScratchCardResultCallback
    private var scratchCardView: ScratchCardView? = null
    private lateinit var onCardScratchedListener: DialogResultListener<Any, Any>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater: LayoutInflater? = activity?.layoutInflater
        val view = inflater?.inflate(LayoutIds.fragment_scratch_card, null)
        // scratchCardView stays null if the activity or the inflated view is missing, and every
        // later use goes through ?. so those steps are skipped.
        scratchCardView = view?.findViewById(IdRes2.scratch_card_view)

        arguments?.let {
            val lockedText: String?  = it.getString("lockedText")
            val scratchedTitleText: String? = it.getString("scratchedTitleText")
            val scratchedSubTitleText: String? = it.getString("scratchedSubTitleText")
            val infoText: String? = it.getString("infoText")
            val unlockCardTitleString: String? = it.getString("unlockedCardTitle")
            val unlockCardSubtitleString: String? = it.getString("unlockedCardSubtitle")
            val state: String? = it.getString("state")
            val overlayImage: String? = it.getString("overlayImage")
            val overlayImageType: String? = it.getString("overlayImageType")
            val scratchedImage: String? = it.getString("scratchedImage")
            val scratchedImageType: String? = it.getString("scratchedImageType")
            // The numeric settings fall back to defaults when absent: a minimum reveal fraction of
            // 0.2, a stroke width multiplier of 12, and text sizes of 18.0 and 24.0, read under
            // the title and subtitle keys.
            val probability: Double = it.getDouble("minRevealPercent", .2)
            val strokeWidthMultiplier: Int = it.getInt("strokeWidthMultiplier", 12)
            val commonTextSize: Double = it.getDouble("titleTextSize", 18.0)
            val expandedTitleTextSize: Double = it.getDouble("subtitleTextSize", 24.0)
            val actionData: String? = it.getString("actionData", "{}")
            // A missing or null actionData becomes "{}", which gives an empty JSONObject; text
            // that is not valid JSON makes the constructor throw JSONException.
            val actionDataJSON = JSONObject(actionData ?: "{}")
            scratchCardView?.setScratchCardView(
                onCardScratchedListener,
                state ,
                lockedText,
                scratchedTitleText,
                scratchedSubTitleText,
                infoText,
                unlockCardTitleString,
                unlockCardSubtitleString,
            overlayImage,
            overlayImageType,
            scratchedImage,
            scratchedImageType,
            probability,
            strokeWidthMultiplier,
            commonTextSize,
            expandedTitleTextSize,
            actionDataJSON
            )
        }

        // The fragment registers itself, so taps on the card's dialog area reach
        // onDialogAreaClicked.
        scratchCardView?.setScratchCardViewClickListener(this)

        builder.setView(view)
        return builder.setCancelable(true).create()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val dialog = dialog

        // dialog is non-null only once onCreateDialog has run; its window then drops the title
        // feature and gets a transparent background drawable.
        if (dialog != null) {
            dialog.window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.transparent_background))
            }
            isCancelable = true
        }

        return view
    }

    /**
     * currentState comes from the view. For example, with a "state" argument of "A" and a
     * currentState of "B", scratched is reported as true; with "A" for both it is false. No result
     * is sent when arguments are null.
     */
    override fun onDialogAreaClicked(currentState: String) {
        arguments?.let {
            val state: String? = it.getString("state")
            dialogListener.onScratchResult(
                success = true,
                scratched = currentState != state
            )
        }
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        arguments?.let {
            // Here the state is read from the view itself. A null scratchCardView gives null,
            // which counts as scratched unless the "state" argument is also null.
            val scratchedState: String? = scratchCardView?.getCurrentState()
            val state: String? = it.getString("state")
            dialogListener.onScratchResult(
                success = true,
                scratched = scratchedState != state
            )
        }
        dismissAllowingStateLoss()
    }

    /**
     * Must be called before the dialog closes, or reading the lateinit dialogListener throws
     * UninitializedPropertyAccessException.
     */
    fun setListener(listener: ScratchCardResultCallback) {
        dialogListener = listener
    }

    /**
     * Must be set before onCreateDialog runs with arguments, because the listener is passed into
     * setScratchCardView there.
     */
    fun setOnCardScratchedListener(onScratchCardListener: DialogResultListener<Any, Any>) {
        onCardScratchedListener = onScratchCardListener
    }

    interface ScratchCardResultCallback {
        fun onScratchResult(success: Boolean, scratched: Boolean)
    }
}

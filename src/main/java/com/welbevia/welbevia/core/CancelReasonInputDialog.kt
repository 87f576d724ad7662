package com.welbevia.welbevia.core

import android.os.Bundle

/** The free-text reason dialog (CancelRequestReasonDialog) opened for a reason that asks for text; the screen hosting it is its Listener. */
class CancelReasonInputDialog : CancelRequestReasonDialog() {

    interface Listener : SubmitListener

    companion object {
        fun newInstance(title: String?, minLength: Int, index: Int, isReschedule: Boolean, listener: Listener): CancelReasonInputDialog =
            CancelReasonInputDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putInt("min_length", minLength)
                    putInt("selected_option_index", index)
                    putBoolean("is_reschedule", isReschedule)
                }
            }
    }
}

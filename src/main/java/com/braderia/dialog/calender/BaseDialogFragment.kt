package com.braderia.dialog.calender

import androidx.fragment.app.DialogFragment

/**
 * Base of this module's dialogs, shown through the activity's fragment manager.
 */
open class BaseDialogFragment : DialogFragment()

/*
 * Maps dialog type keys to inflator instances; each registry builds its own HashMap with three
 * entries, and callers must pass keys exactly as spelled here.
 */
package com.braderia.dialog

import com.braderia.dialog.inflator.BaseDialogInflator
import com.braderia.dialog.inflator.impl.CalendarDialogInflator
import com.braderia.dialog.inflator.impl.PhoneNumberPickerDialogInflator
import com.braderia.dialog.inflator.impl.ScratchCardDialogInflator

class OrionDialogRegistry {
    val inflators = HashMap<String, BaseDialogInflator>().apply {
        put("NATIVE_CALENDER", CalendarDialogInflator())
        put("NATIVE_SCRATCH_CARD", ScratchCardDialogInflator())
        put("NATIVE_PHONE_NUMBER_PICKER", PhoneNumberPickerDialogInflator())
    }
}

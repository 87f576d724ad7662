/*
 * Single-method callback that hands a new important-text model, possibly null, to a listener.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_location

import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel

interface ImportantTextCallback {
    fun onImportantTextChanged(importantText: ImportantTextModel?)
}

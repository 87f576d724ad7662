/*
 * Declares a dialog fragment that adds nothing to DialogFragment.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.projects.ops

import androidx.fragment.app.DialogFragment

class OpsDialog : DialogFragment() {

    companion object {

    }
}

package com.braderia.uicomponents

import androidx.fragment.app.Fragment

/**
 * Base of the full-page fragments built on these components.
 */
open class UCBaseFragment : Fragment()

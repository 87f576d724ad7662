package com.braderia.uicomponents

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens built on these components.
 */
open class UCBaseActivity : AppCompatActivity()

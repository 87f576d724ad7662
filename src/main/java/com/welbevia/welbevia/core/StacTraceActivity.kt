/*
 * Displays one string from the launching intent in a text view, and falls back to a fixed
 * placeholder when the LONG_TEXT extra is absent.
 */
package com.welbevia.welbevia.core

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the long text passed in the LONG_TEXT extra
 */
class StacTraceActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.layout_stack_trace)
        val longText = intent.getStringExtra("LONG_TEXT") ?: "Default long text"

        val textView: TextView = findViewById(ViewIds.textViewLongText)
        textView.text = longText
    }

}

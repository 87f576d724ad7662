/*
 * Activity that shows the transparent layout and can be passed as a dialog result listener, but it
 * ignores every result.
 */
package com.braderia.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DialogActivity : AppCompatActivity(), DialogResultListener<Any, Any> {

    override fun onResult(result: Any) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_transparent)
    }
}

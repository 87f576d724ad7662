/*
 * Base dialog for bottom sheets: each subclass supplies its view through createContentView, which
 * onCreate installs before making the window fill the screen and draw system bar backgrounds. The
 * constructors resolve the theme through resolveTheme and drop the title bar. The cancelable flag
 * is copied into sheetBehavior's hideable setting, and onStart brings a hidden sheet back as
 * collapsed.
 */
package com.welbevia.welbevia.widgetstore.bottom_sheet

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BaseBottomSheetDialog : AppCompatDialog {

    /**
     * Nothing in this class assigns it, and every use is null-safe, so while it is null onStart
     * and setCancelable leave the sheet alone.
     */
    var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var cancelable = true

    constructor(context: Context) : this(context, 0)
    /**
     * A theme of 0, as the one-argument constructor passes, lets resolveTheme choose one; the
     * no-title feature is requested here because window features must be set before onCreate adds
     * content.
     */
    constructor(context: Context, @StyleRes theme: Int) : super(context, resolveTheme(theme, context)) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    @SuppressLint("WrongConstant")
    public override fun onStart() {
        super.onStart()
        // A sheet left hidden is brought back in its collapsed state
        val behavior = sheetBehavior
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            this.sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Only a real change reaches the behavior, so hideable follows cancelable and a non-cancelable
     * sheet cannot be dragged to hidden.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            sheetBehavior?.setHideable(cancelable)
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Turning on outside-touch cancelling makes the dialog cancelable, so the local flag is
        // raised to match; sheetBehavior's hideable setting is left as it was.
        if (cancel && !cancelable) {
            cancelable = true
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(createContentView())
    }

    abstract fun createContentView(): View
}

/*
 * Switches a screen between content drawn under a transparent status bar and content placed below
 * a black one. Each method turns off decor fitting and installs an insets listener that applies
 * the system-bar and keyboard insets as FrameLayout margins on the given view. The two methods
 * differ only in the top margin and the status bar color. A null window or view ends the call with
 * a warning. Layout params other than FrameLayout params are logged and leave the margins
 * untouched.
 */
package com.welbevia.reactnative.utils

import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.welbevia.plugins.type.LoggerPlugin

object StatusBarUtils {

fun makeStatusBarTransparent(
    _view: View?,
    _window: Window?,
    loggerPlugin: LoggerPlugin,
    tag: String
) {
    // The elvis returns the logger's result, so a null window ends the call before anything
    // changes.
    val window = _window
        ?: return loggerPlugin.logWarning(
            tag,
            "Window is null, can't make StatusBar Transparent, view = $_view"
        )

    val view = _view
        ?: return loggerPlugin.logWarning(
            tag,
            "View is null, can't make StatusBar Transparent, window = $_window"
        )

    // Lets the window draw behind the system bars, which is why the listener must apply the insets
    // itself.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // ViewCompat keeps one listener per view, so this replaces any listener set earlier, including
    // the one from restoreStatusBar.
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        val layoutParams = view.layoutParams as? FrameLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.leftMargin = systemBars.left
            layoutParams.rightMargin = systemBars.right
            // While the keyboard is open its inset replaces the bar inset, e.g. an ime bottom of
            // 800 and a nav bar of 48 gives 800; when it is closed the ime bottom is 0 and 48 is
            // used.
            layoutParams.bottomMargin =
                if (imeInsets.bottom > 0) imeInsets.bottom else systemBars.bottom
            // A top margin of 0 lets the content run under the transparent status bar.
            layoutParams.topMargin = 0
            view.layoutParams = layoutParams
        } else {
            loggerPlugin.logWarning(
                tag,
                "View layoutParams are not FrameLayout.LayoutParams. Params = ${view.layoutParams}"
            )
        }

        window.statusBarColor = Color.TRANSPARENT
        // Returning CONSUMED stops the insets from reaching the view's children.
        return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
    }
}

fun restoreStatusBar(
    _view: View?,
    _window: Window?,
    loggerPlugin: LoggerPlugin,
    tag: String,
) {
    val window = _window
        ?: return loggerPlugin.logWarning(
            tag,
            "Window is null, can't restore Status Bar, view = $_view"
        )

    val view = _view
        ?: return loggerPlugin.logWarning(
            tag,
            "View is null, can't restore Status Bar, window = $_window"
        )

    WindowCompat.setDecorFitsSystemWindows(window, false)

    ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        val layoutParams = view.layoutParams as? FrameLayout.LayoutParams
        if (layoutParams != null) {
            // Apply the insets
            layoutParams.leftMargin = systemBars.left
            layoutParams.rightMargin = systemBars.right
            layoutParams.bottomMargin =
                if (imeInsets.bottom > 0) imeInsets.bottom else systemBars.bottom
            // The top margin of the status bar height is the one margin that differs from
            // makeStatusBarTransparent; it places the content below the bar.
            layoutParams.topMargin = systemBars.top
            view.layoutParams = layoutParams
        } else {
            loggerPlugin.logWarning(
                tag,
                "View layoutParams are not FrameLayout.LayoutParams. Params = ${view.layoutParams}"
            )
        }

        window.statusBarColor = Color.BLACK
        return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
    }
}
}

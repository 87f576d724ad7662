package com.welbevia.welbevia.widgetstore.uc_webview

/**
 * Interface of web view close action.
 */
interface DismissListener {
  /**
   * Takes no arguments, so no reason for the close is passed.
   */
  fun onDismiss()
}

/*
 * Callback for a counter tap: true means add, false means subtract.
 */
package com.welbevia.welbevia.widgetstore.add_button;

@Deprecated
public interface AddButtonCallback {
    void onCounterChanged(boolean plusButton);
}

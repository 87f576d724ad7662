/*
 * Empty marker interface that declares no methods.
 */
package com.welbevia.checkoutcart.frame_work.sticky;

public interface StickyItem {
}

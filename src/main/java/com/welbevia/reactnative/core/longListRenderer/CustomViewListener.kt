/*
 * A pair of callbacks a host view implements to switch between a loader and its content.
 */
package com.welbevia.reactnative.core.longListRenderer

interface CustomViewListener {

  fun showLoader()

  fun showContent()
}

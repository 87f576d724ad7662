/*
 * Kinds of tab; BarViewModel builds icon items or Lottie items from these.
 */
package com.braderia.tabLayout.models

enum class TabType {
    DEFAULT, LOTTIE
}

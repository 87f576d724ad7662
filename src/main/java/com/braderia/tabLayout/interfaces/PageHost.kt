/*
 * Contract for a page that can consume back presses and reload itself.
 */
package com.braderia.tabLayout.interfaces

interface PageHost {
    fun handleBackPress(): Boolean
    fun refreshPage()
}

package com.braderia.bottomnavigationbar.models

/**
 * The bar's configuration: its tabs in display order.
 */
class BottomNavigationConfigModel(
    val tabs: List<BottomNavigationTabConfigModel> = emptyList()
)

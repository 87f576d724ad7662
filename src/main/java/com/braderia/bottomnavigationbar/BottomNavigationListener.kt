/*
 * Declares an empty class that BottomNavigationManager receives and stores.
 */
package com.braderia.bottomnavigationbar

class BottomNavigationListener

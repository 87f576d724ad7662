/*
 * Callbacks a host gives bottom-navigation fragments: tab selectability and clicks, home-tab text,
 * logout, and opening fragments by index.
 */
package com.welbevia.welbevia.ucshared;

import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabModel;

public interface BottomNavigationListener {
    boolean isTabSelectable(int index);
    void onTabClicked(BottomNavigationTabModel bottomTabModel);
    String getHomeTabText(int tabCount);
    void onLogout();
    void openNavigationFragment(int index);
}

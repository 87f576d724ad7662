/*
 * Contract to show a nullable fragment, navigate by route string and expose the hosting activity.
 */
package com.braderia.tabLayout.interfaces

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

interface TabHost {
    fun showFragment(fragment: Fragment?)
    fun navigateTo(route: String)
    fun getActivity2(): AppCompatActivity
}

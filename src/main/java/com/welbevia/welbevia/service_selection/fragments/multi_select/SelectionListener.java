/*
 * Row callbacks from the option adapters, implemented by MultiSelectFragment.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_select;

import android.app.Activity;

public interface SelectionListener {

    void onOptionToggled(int position);

    void onInfoClicked(int position);

    Activity getContext();
}

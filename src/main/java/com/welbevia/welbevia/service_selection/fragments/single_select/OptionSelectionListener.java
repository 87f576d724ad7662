/*
 * Callbacks the single-select adapters send to their host: selection moves, preselection moves,
 * detail requests, and the activity used for resources.
 */
package com.welbevia.welbevia.service_selection.fragments.single_select;

import android.app.Activity;

public interface OptionSelectionListener {

    public void moveOption(int fromPosition, int toPosition);
    public void onDragMoved(int currentIndex, int indexToShift);
    public Activity getContext();
    public void onViewDetailsRequested(int pos);
}

/*
 * Binds a fixed item position to a shared callback, so a click on any view reports that position
 * and the clicked view through ClickCallback.onClicked.
 */
package com.welbevia.welbevia.core.generated.callback;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    @Override
    public void onClick(View view) {
        this.callback.onClicked(this.position, view);
    }

    public interface ClickCallback {

        void onClicked(int position, View view);
    }

    public PositionClickListener(ClickCallback callback, int position) {
        super();
        this.callback = callback;
        this.position = position;
    }
}

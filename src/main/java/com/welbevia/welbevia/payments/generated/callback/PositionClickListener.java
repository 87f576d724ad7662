/*
 * Adapts View.OnClickListener to PositionClickHandler: the position is fixed when the listener is
 * built, and each click passes that stored position and the clicked view to the one handler.
 */
package com.welbevia.welbevia.payments.generated.callback;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

  public final PositionClickHandler listener;

  public final int position;

  public PositionClickListener(PositionClickHandler listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    this.listener.onPositionClick(position, view);
  }

  public interface PositionClickHandler {
    void onPositionClick(int position, View view);
  }
}

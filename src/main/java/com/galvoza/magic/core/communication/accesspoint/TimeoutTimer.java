/*
 * Counts down 30 seconds in 1 second ticks. It cancels itself on a tick once the session is
 * connected and reports -13 if it finishes while the session is still unconnected.
 */
package com.galvoza.magic.core.communication.accesspoint;

import android.os.CountDownTimer;

final class TimeoutTimer extends CountDownTimer {
    final ApSession owner;

    public TimeoutTimer(ApSession owner) {
        super(30000L, 1000L);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        if (!ApSession.isConnected(owner)) {
            ApSession.getCallback(owner).onError(-13);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (ApSession.isConnected(owner)) {
            cancel();
        }
    }
}

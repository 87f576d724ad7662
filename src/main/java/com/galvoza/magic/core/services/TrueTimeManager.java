/*
 * Provides one clock source. getNowMillis returns TrueTime's synced time once a sync has
 * succeeded, and the device clock otherwise. start and stop run the NtpSyncHandler loop on a
 * dedicated background thread.
 */
package com.galvoza.magic.core.services;

import android.os.Handler;
import android.os.HandlerThread;

import com.instacart.library.truetime.TrueTime;

import java.util.Calendar;
import java.util.TimeZone;

public final class TrueTimeManager {

    public static final int SYNC_MESSAGE = 0;
    private static TrueTimeManager INSTANCE;

    private HandlerThread thread;
    private Handler handler;

    private TrueTimeManager() {
        
    }

    public static TrueTimeManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TrueTimeManager();
        }
        return INSTANCE;
    }

    public static long getNowMillis() {
        boolean init = TrueTime.isInitialized();
        if (init) {
            try {
                return TrueTime.now().getTime();
            } catch (Exception ex) {
                // fall back to the device clock
            }
        }

        // Epoch milliseconds do not depend on the calendar's zone; UTC only sets the Calendar's
        // fields.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    public final void start() {
        thread = new HandlerThread("TrueTimerThread");
        thread.start();
        handler = new NtpSyncHandler(thread.getLooper());
        handler.sendEmptyMessage(SYNC_MESSAGE);
    }

    /**
     * Must follow start; before it, handler and thread are null.
     */
    public final void stop() {
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
    }
}

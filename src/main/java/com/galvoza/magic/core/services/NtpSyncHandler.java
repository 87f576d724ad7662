/*
 * Syncs time over NTP with the TrueTime library on the looper's thread, then reschedules itself.
 * An invalid server reply retries after 5 s, and a success resyncs after 30 minutes (1,800,000
 * ms). An IOException ends the loop until another message is posted. Message contents are ignored.
 */
package com.galvoza.magic.core.services;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.instacart.library.truetime.InvalidNtpServerResponseException;
import com.instacart.library.truetime.TrueTime;
import com.galvoza.magic.core.utils.Logger;

import java.io.IOException;

final class NtpSyncHandler extends Handler {

    public NtpSyncHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            TrueTime.clearCachedInfo();
            TrueTime.build()
                .withNtpHost("time.google.com")
                .withLoggingEnabled(true)
                .initialize();
        } catch (InvalidNtpServerResponseException ex) {
            Logger.error("w", ex);
            sendEmptyMessageDelayed(0, 5000);
            return;
        } catch (IOException ex) {
            Logger.error("w", ex);
            return;
        }
        sendEmptyMessageDelayed(0, 1800000L);
    }

}

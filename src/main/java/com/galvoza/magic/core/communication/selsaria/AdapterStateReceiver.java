/*
 * Listens for Bluetooth adapter state broadcasts on behalf of one SelsariaManager2. When the
 * adapter turns off, it reports error code -999 to the task held by the manager's callback
 * handler, then unregisters itself from the manager's application context.
 * SelsariaManager2.registerStateReceiver creates and registers it each time a GATT connection
 * reports connected.
 */
package com.galvoza.magic.core.communication.selsaria;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvoza.magic.core.communication.selsaria.tasks.SelsariaTask;

final class AdapterStateReceiver extends BroadcastReceiver {

    final SelsariaManager2 manager;
    public AdapterStateReceiver(SelsariaManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other broadcast is ignored, and the action comparison ignores case.
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equalsIgnoreCase(action)) {
            return;
        }
        // -1 is the fallback when the extra is absent; it matches no adapter state, so nothing
        // happens.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
        if (state == BluetoothAdapter.STATE_OFF) {
            // Bluetooth was switched off: abort the running task
            if (SelsariaCallbackHandler.getTask(SelsariaManager2.getGattHandler(this.manager)) != null) {
                SelsariaTask task = SelsariaCallbackHandler.getTask(SelsariaManager2.getGattHandler(this.manager));
                SelsariaManager2.getConnection(this.manager);
                task.onErrorCode(-999);
            }
            // After unregistering, a later switch-off goes unseen until the next connected event
            // registers a new receiver.
            SelsariaManager2.getContext(this.manager).unregisterReceiver(this);
        }
    }
}

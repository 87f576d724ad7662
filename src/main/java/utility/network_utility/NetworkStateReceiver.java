/*
 * Tracks network connectivity from system broadcasts and passes each change on to registered
 * listeners. Each broadcast with extras reads the active network: a connected network sets the
 * state to true, and a "noConnectivity" extra sets it to false. After each such broadcast, every
 * listener in the list gets onConnected or onDisconnected, in list order.
 */
package utility.network_utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver {

    public List<NetworkStateListener> listeners = new ArrayList();
    /**
     * Null means the state is still unknown, and in that case notifyListener calls neither
     * callback.
     */
    public Boolean isConnected = null;

    public NetworkStateReceiver() {
    }

    public final void notifyListener(NetworkStateListener listener) {
        // A null listener in the list is skipped, not an error.
        if(this.isConnected != null && listener != null) {
            if(this.isConnected.booleanValue()) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }

    }

    public final void notifyAllListeners() {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            NetworkStateListener listener = (NetworkStateListener)iterator.next();
            this.notifyListener(listener);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null && intent.getExtras() != null) {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = manager.getActiveNetworkInfo();
            if(ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
                this.isConnected = Boolean.valueOf(true);
            } else if(intent.getBooleanExtra("noConnectivity", Boolean.FALSE.booleanValue())) {
                this.isConnected = Boolean.valueOf(false);
            }

            this.notifyAllListeners();
        }
    }

    public interface NetworkStateListener {
        void onConnected();

        void onDisconnected();
    }
}

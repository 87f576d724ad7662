/*
 * Finds the NetworkStateReceiver that Robolectric's application holds for a connectivity intent
 * and attaches a listener that records calls in order. It then sends a broadcast with
 * noConnectivity false, followed by one with noConnectivity true and no active network, and
 * expects exactly one connected event and then one disconnected event.
 */
package utility.network_utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {

    @Test
    public void theManifestReceiverTellsListenersWhenTheNetworkComesAndGoes() {
        Application app = RuntimeEnvironment.getApplication();
        // "noConnectivity" is the value of ConnectivityManager.EXTRA_NO_CONNECTIVITY.
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", false);
        NetworkStateReceiver receiver = null;
        // Other receivers for the intent are skipped. If several NetworkStateReceivers match, the
        // last one is kept.
        for (BroadcastReceiver registered : shadowOf(app).getReceiversForIntent(change)) {
            if (registered instanceof NetworkStateReceiver) receiver = (NetworkStateReceiver) registered;
        }
        // Fails here rather than with a NullPointerException at listeners.add below.
        assertTrue(receiver != null);
        final List<String> heard = new ArrayList<>();
        receiver.listeners.add(new NetworkStateReceiver.NetworkStateListener() {
            @Override public void onConnected() { heard.add("connected"); }
            @Override public void onDisconnected() { heard.add("disconnected"); }
        });

        app.sendBroadcast(change);
        // Delivers the broadcast on the main looper before the network state is changed.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        // Also removes the active network, so the connectivity manager and the extra both say
        // disconnected.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", true));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // An exact list, so an extra, missing or reordered event fails the test.
        assertEquals(List.of("connected", "disconnected"), heard);
    }
}

/*
 * Serializes runtime-permission requests: each request pairs permission names with a callback and
 * waits in a FIFO queue, and only the head is worked on while idle is false. Work runs as Handler
 * messages on the Looper of the thread that constructs the manager. Message 100 (0x64) checks the
 * head's permissions and either answers at once or asks the host to show the system dialog;
 * message 200 (0xC8), posted by postResult, merges the system's answer. sendResult then removes
 * the head, calls its callback with the shared result map, starts the next request or goes idle,
 * and drops the map.
 */
package com.welbevia.welbevia.ucshared.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class PermissionManager extends Handler {

    public final HostActivity host;

    /**
     * The head stays queued while it is being processed and is removed only by sendResult.
     */
    public Queue<Pair<String[], ResultCallback>> requestQueue;

    /**
     * True when no request is in progress; enqueue starts processing only in that state.
     */
    public AtomicBoolean idle;

    /**
     * Map for the request at the head; rebuilt per request by createResult and set to null by
     * clearResult after delivery.
     */
    public Map<String, Boolean> result;

    public PermissionManager(HostActivity host) {
        this.host = host;

        requestQueue = new LinkedBlockingQueue<>();
        idle = new AtomicBoolean(true);
    }

    public final void enqueue(ResultCallback callback, String... permissions) {
        requestQueue.add(Pair.create(permissions, callback));

        if (idle.get()) {
            processNext();
        }
    }

    /**
     * Falls back to a new empty map if the field was already cleared.
     */
    public Map<String, Boolean> getResult() {
        UcSharedLogger.logDebug(this, "called : getResult");

        if (result == null) {
            UcSharedLogger.logDebug(this, "Result should not have been null, bailing a empty result");
            result = createResult();
        }

        return result;
    }

    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(host.getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isFirstTimeRequested(String permission) {
        return !PrefsUtil.isPermissionRequested(permission);
    }

    public final Map<String, Boolean> createResult() {
        UcSharedLogger.logDebug(this, "called : newResult");

        result = new HashMap<>();

        return result;
    }

    public void postResult(String[] permissions, int[] grantResults) {
        // Code 200 equals the 0xC8 handled in handleMessage; both arrays travel together as a
        // ResultPair.
        obtainMessage(200, new ResultPair(permissions, grantResults)).sendToTarget();
    }

    public final void processNext() {
        UcSharedLogger.logDebug(this, "called : process");

        idle.set(false);
        sendEmptyMessage(0x64);
    }

    public void requestPermissions(ResultCallback callback, String... permissions) {
        enqueue(callback, permissions);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0x64) {
            Pair<String[], ResultCallback> peek;
            Map<String, Boolean> result;
            boolean equal;
            String[] array;

            final List<String> list = new ArrayList<>();
            peek = requestQueue.peek();
            result = createResult();
            if (peek != null) {
                // Example: head [A, B] with A already granted gives {A=true, B=false} and asks the
                // system only for B. An empty array leaves the list empty and answers immediately
                // with an empty map.
                for (final String s : peek.first) {
                    equal = isPermissionGranted(s);
                    if (!equal) {
                        list.add(s);
                    }
                    result.put(s, equal);
                }
                if (list.isEmpty()) {
                    sendResult();
                } else {
                    array = list.toArray(new String[list.size()]);
                    for (int i = 0; i < array.length; i += 1) {
                        // Recorded before the dialog so isFirstTimeRequested and
                        // shouldShowDeniedDialog treat the permission as already asked.
                        PrefsUtil.setPermissionRequested(array[i], true);
                    }
                    host.fetchPermission(array);
                }
            }
        } else {
            if (msg.what == 0xC8) {
                final Object obj;
                if ((obj = msg.obj) instanceof ResultPair) {
                    final ResultPair resultPair = (ResultPair)obj;
                    final Map<String, Boolean> result2 = getResult();

                    // Grant code 0 is PackageManager.PERMISSION_GRANTED and any other code is
                    // stored as false; entries set during the 100 step keep their values unless
                    // the system returns the same name.
                    for (int length3 = resultPair.first.length, i = 0; i < length3; ++i) {
                        boolean b = true;

                        if (resultPair.second[i] != 0) {
                            b = false;
                        }

                        result2.put(resultPair.first[i], b);
                    }
                    sendResult();
                }
            }
            super.handleMessage(msg);
        }
    }

    public final void clearResult() {
        UcSharedLogger.logDebug(this, "called : resetResult");

        result = null;
    }

    public final void sendResult() {
        UcSharedLogger.logDebug(this, "called : sendResult");

        Pair<String[], ResultCallback> poll = requestQueue.poll();

        if (poll != null) {
            poll.second.onPermissionResult(getResult());
        }

        // processNext only posts a message, so clearResult below runs before the next request
        // builds its map.
        if (requestQueue.isEmpty()) {
            idle.set(true);
        } else {
            processNext();
        }

        clearResult();
    }

    public boolean shouldShowDeniedDialog(String permission) {
        // True only when the permission was asked before, is still not granted and the system
        // offers no rationale.
        return PrefsUtil.isPermissionRequested(permission) && !isPermissionGranted(permission) && !shouldShowRationale(permission);
    }

    public boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(host.getActivity(), permission);
    }

    public interface HostActivity {

        void fetchPermission(String... permissions);

        Activity getActivity();
    }

    public interface ResultCallback {

        void onPermissionResult(Map<String, Boolean> result);
    }

    public static class ResultPair extends Pair<String[], int[]> {

        public ResultPair(String[] key, int[] value) {
            super(key, value);
        }
    }
}

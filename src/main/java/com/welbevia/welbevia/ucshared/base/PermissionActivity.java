/*
 * Activity base that routes runtime-permission checks and requests through one lazily created
 * PermissionManager. The manager queues each request and calls fetchPermission here to show the
 * system dialog. The system's answer arrives in onRequestPermissionsResult and is posted back to
 * the manager. The manager then delivers the merged map to the request's callback, which by
 * default is this activity's onPermissionResult.
 */
package com.welbevia.welbevia.ucshared.base;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.Map;

public abstract class PermissionActivity extends AppCompatActivity implements PermissionFragment.PermissionRequestHandler, PermissionManager.ResultCallback, PermissionManager.HostActivity {

    /**
     * Request code passed to the system; onRequestPermissionsResult does not check it, so every
     * permission result reaching this activity is forwarded to the manager.
     */
    private static final int PERMISSION_REQUEST = 123;

    private PermissionManager manager;

    /**
     * Created on first use because the manager needs this activity as its host; all helpers share
     * this instance and its queue.
     */
    private PermissionManager getManager() {
        if (manager == null) {
            manager = new PermissionManager(this);
        }

        return manager;
    }

    @Override
    public final void fetchPermission(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns true for an empty argument list, since no permission fails the check.
     */
    public boolean hasAllPermission(String... permissions) {
        for (String permission: permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns false for an empty argument list.
     */
    public final boolean hasAnyPermission(String... permissions) {
        for (String permission: permissions) {
            if (hasPermission(permission)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean hasPermission(String permission) {
        return getManager().isPermissionGranted(permission);
    }

    public final boolean isFirstTimeRequested(String permission) {
        return getManager().isFirstTimeRequested(permission);
    }

    /**
     * No-op default; subclasses override it to receive the map from requestPermission(String...).
     */
    @Override
    public void onPermissionResult(Map<String, Boolean> result) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        getManager().postResult(permissions, grantResults);
    }

    public final void requestPermission(String... permissions) {
        // Uses this activity as the callback, so the merged map comes back through
        // onPermissionResult.
        requestPermission(this, permissions);
    }

    @Override
    public final boolean shouldShowDeniedDialog(String permission) {
        return getManager().shouldShowDeniedDialog(permission);
    }

    @Override
    public final boolean shouldShowPermissionRequestDialog(String permission) {
        return getManager().shouldShowRationale(permission);
    }

    @Override
    public final void requestPermission(PermissionManager.ResultCallback callback, String[] permissions) {
        getManager().requestPermissions(callback, permissions);
    }
}

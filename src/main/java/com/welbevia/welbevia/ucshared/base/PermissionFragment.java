package com.welbevia.welbevia.ucshared.base;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import java.util.Map;

/**
 * A fragment with permission request and result handling
 */
public class PermissionFragment extends Fragment implements
        PermissionManager.ResultCallback, PermissionAwareActivity {
    /**
     * Set only when the attached context implements PermissionRequestHandler; while null, every
     * check below falls back to the platform permission APIs.
     */
    private PermissionRequestHandler listener;

    private static final int PERMISSION_REQUEST = 123;

    public interface PermissionRequestHandler {
        void requestPermission(
                @NonNull PermissionManager.ResultCallback resultCallback, @NonNull String[] permissions);

        boolean hasPermission(@NonNull String permission);

        boolean shouldShowPermissionRequestDialog(@NonNull String permission);

        boolean shouldShowDeniedDialog(@NonNull String permission);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof PermissionRequestHandler) {
            listener = ((PermissionRequestHandler) context);
        }
    }

    /* ------------ Permission Management ---------------- */

    /**
     * If this fragment is a child of an activity that handles permissions it should be used
     * to request permission
     *
     * The same result is returned via a call to @onPermissionResult
     * @param permissions Permissions to handle
     */
    public final void requestPermission(@NonNull String... permissions) {
        // With no handler the request is dropped, and this path never calls onPermissionResult.
        if (listener != null) {
            listener.requestPermission(this, permissions);
        }
    }

    /**
     * Empty by default; subclasses override it to receive the map of permission to granted flag.
     */
    @Override
    public void onPermissionResult(Map<String, Boolean> results) {

    }

    @Override
    public void requestPermissions(String[] strings, int i, PermissionListener permissionListener) {
        // The PermissionListener argument is ignored; results arrive through this fragment's own
        // onRequestPermissionsResult.
        requestPermissions(strings, i);
    }

    @Override
    public int checkPermission(String s, int i, int i1) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return requireActivity().checkPermission(s, i, i1);
    }


    @Override
    public int checkSelfPermission(String s) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        return ContextCompat.checkSelfPermission(requireContext(), s);
    }

    /**
     * If this fragment is a child of an activity that handles permission it can check whether
     * the required permission has already been acquired
     *
     * @param permission Permission to check
     * @return True if permission has been granted, false otherwise
     */
    public final boolean hasPermission(@NonNull String permission) {
        if (listener != null) {
            return listener.hasPermission(permission);
        } else {
            return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * While requesting permission, the component can check whether it should notify the user
     *
     * @param permission Permission to request
     * @return True if explanation needs to be shown, false otherwise
     */
    public final boolean shouldShowPermissionRequestDialog(@NonNull String permission) {
        if (listener != null) {
            return listener.shouldShowPermissionRequestDialog(permission);
        } else {
            return shouldShowRequestPermissionRationale(permission);
        }
    }

    public final boolean shouldShowDeniedDialog(@NonNull String permission) {
        if (listener != null) {
            return listener.shouldShowDeniedDialog(permission);
        } else {
            // True only when the permission was requested before, is still not granted, and the
            // system no longer offers a rationale, the usual sign of a permanent denial.
            return PrefsUtil.isPermissionRequested(permission) &&
                    !hasPermission(permission) &&
                    !shouldShowPermissionRequestDialog(permission);
        }
    }
}

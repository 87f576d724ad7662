/*
 * Abstract base exposing a shared lock and an int-keyed SparseArray of callbacks.
 */
package com.welbevia.permission.permissionsmanager;

import android.util.SparseArray;

public abstract class PermissionManager {

    public final Object lock = new Object();
    public final SparseArray<Object> callbacks = new SparseArray<>();

}

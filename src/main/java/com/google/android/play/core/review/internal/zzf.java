/*
 * Binder interface with a single remote call taking a string, bundle and zzh callback.
 */
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface zzf
extends IInterface {
    public void s1(String string, Bundle bundle, zzh callback) throws RemoteException;
}

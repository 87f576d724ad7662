/*
 * Proxy implementation of zzf: s1 writes the string, bundle and callback into a descriptor-headed
 * parcel in that order, then sends it as a one-way call.
 */
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd
extends zza
implements zzf {
    public zzd(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    public final void s1(String string, Bundle bundle, zzh callback) throws RemoteException {
        Parcel parcel = this.v();
        parcel.writeString(string);
        zzc.c(parcel, bundle);
        zzc.d(parcel, callback);
        this.F(2, parcel);
    }
}

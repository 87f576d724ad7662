/*
 * Binder proxy base for the in-app review service: v() starts a parcel headed by the interface
 * descriptor, and F() sends that parcel through the held IBinder.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    public final IBinder a;
    public final String b;

    public zza(IBinder iBinder, String string) {
        this.a = iBinder;
        this.b = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    }

    public final Parcel v() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.b);
        return parcel;
    }

    public final void F(int n, Parcel parcel) throws RemoteException {
        try {
            // Flag 1 is the one-way flag, so no reply parcel is needed; the finally block recycles
            // the parcel even when transact throws.
            this.a.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    public final IBinder asBinder() {
        return this.a;
    }
}

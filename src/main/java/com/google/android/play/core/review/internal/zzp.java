/*
 * When a binder arrives, a() passes it through zze.F and makes zzt calls on the held zzs field. It
 * then runs every Runnable from zzt.g.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;

import java.util.Iterator;

final class zzp
extends zzj {
    public final zzs c;
    public final IBinder b;

    public zzp(zzs holder, IBinder iBinder) {
        super();
        this.c = holder;
        this.b = iBinder;
    }

    public final void a() {
        zzt.k(this.c.a, zze.F(this.b));
        zzt.n(this.c.a);
        zzt.j(this.c.a, false);
        Iterator iterator = zzt.g(this.c.a).iterator();
        while (iterator.hasNext()) {
            ((Runnable)iterator.next()).run();
        }
        // Clearing after the loop means each queued Runnable runs once.
        zzt.g(this.c.a).clear();
    }
}

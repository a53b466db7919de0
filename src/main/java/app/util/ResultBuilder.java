/*
 * Carries two untyped slots, primary and secondary, whose meaning depends on the constructor used
 * and the method called, and each method casts them to the types it expects. As a pair of zg2
 * lists it collects entries and wraps both in a wg2. As a Context and String it passes them to an
 * nb0 service, as an s01 and s00 it returns a timed kz1 future from the owner's loader, and as an
 * l60 and ou it reports an engine failure. Calling a method on an instance built for another role
 * throws ClassCastException.
 */
package app.util;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.d40;
import com.google.android.gms.internal.ads.dz1;
import com.google.android.gms.internal.ads.i11;
import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.kz1;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.lk2;
import com.google.android.gms.internal.ads.n60;
import com.google.android.gms.internal.ads.nb0;
import com.google.android.gms.internal.ads.ny1;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.s00;
import com.google.android.gms.internal.ads.s01;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.ua1;
import com.google.android.gms.internal.ads.wg2;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.zg2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ResultBuilder implements n60, d40, ny1, ua1 {
    public static ResultBuilder cachedInstance;
    public Object primary;
    public Object secondary;

    /**
     * Stores the result in primary and the holder in secondary, the order zza_2 expects.
     */
    public ResultBuilder(ou engineHolder, l60 result) {
        this.primary = result;
        this.secondary = engineHolder;
    }

    /**
     * Fails with UnsupportedOperationException when secondary was built with capacity 0, since
     * that side is then Collections.emptyList().
     */
    public final void addToSecondary(zg2 entry) {
        ((List) this.secondary).add(entry);
    }

    @Override // com.google.android.gms.internal.ads.n60
    public final void b(nb0 service) throws RemoteException {
        Context context = (Context) this.primary;
        String str = (String) this.secondary;
        service.r0(new ObjectWrapper<>(context), str, context.getPackageName());
    }

    public final void addToPrimary(zg2 entry) {
        ((List) this.primary).add(entry);
    }

    public final wg2 build() {
        return new wg2((List) this.primary, (List) this.secondary);
    }

    @Override // com.google.android.gms.internal.ads.ua1
    public final void zza_4(Object obj) {
        // The cast is the only effect: any non-null argument that is not an lk2 throws
        // ClassCastException.
        lk2 value = (lk2) obj;
    }

    public ResultBuilder(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    @Override // com.google.android.gms.internal.ads.ny1
    public final kz1 zza() {
        s01 owner = (s01) this.primary;
        s00 listener = (s00) this.secondary;
        i11 loader = owner.c;
        sk timeoutFlag = al.d9;
        // The flag value is read as a Long and used as the future's timeout in milliseconds.
        long timeoutMillis = (Long) zzba.zzc().a(timeoutFlag);
        kz1 future;
        synchronized (loader) {
            // Under the loader's lock, the setup branch runs at most once while b stays set; later
            // callers only get a new timed future over the same loader.a.
            if (loader.b) {
                future = dz1.x(loader.a, timeoutMillis, TimeUnit.MILLISECONDS, loader.g);
            } else {
                loader.b = true;
                loader.h = listener;
                loader.b();
                future = dz1.x(loader.a, timeoutMillis, TimeUnit.MILLISECONDS, loader.g);
                future.zzc(new x60(loader, 3), i60.f);
            }
        }
        return future;
    }

    public ResultBuilder(int primaryCapacity, int secondaryCapacity) {
        // Zero capacity yields an immutable empty list, so only a side that will receive entries
        // should get a positive capacity.
        this.primary = primaryCapacity == 0 ? Collections.emptyList() : new ArrayList(primaryCapacity);
        this.secondary = secondaryCapacity == 0 ? Collections.emptyList() : new ArrayList(secondaryCapacity);
    }

    @Override // com.google.android.gms.internal.ads.d40
    public final void zza_2() {
        ((l60) this.primary).zze(new wu("Unable to obtain a JavascriptEngine."));
        ((ou) this.secondary).d();
    }
}

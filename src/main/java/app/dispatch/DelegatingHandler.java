/*
 * Keeps two untyped references, target and source, and implements several unrelated callback
 * interfaces, each of whose methods casts those references to the types it needs. The constructor
 * arguments therefore decide which methods can be called on an instance. The SQL methods need a
 * String target and an Object[] source of bind arguments. The upload callback d needs an
 * UploadService source, and the ad callbacks need their matching ad types. A wrong pairing is not
 * caught at construction; it fails with ClassCastException when a method casts it.
 */
package app.dispatch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.az1;
import com.google.android.gms.internal.ads.bs2;
import com.google.android.gms.internal.ads.c02;
import com.google.android.gms.internal.ads.ck1;
import com.google.android.gms.internal.ads.cs2;
import com.google.android.gms.internal.ads.d52;
import com.google.android.gms.internal.ads.da0;
import com.google.android.gms.internal.ads.ei0;
import com.google.android.gms.internal.ads.hs0;
import com.google.android.gms.internal.ads.hs2;
import com.google.android.gms.internal.ads.i60;
import com.google.android.gms.internal.ads.iz1;
import com.google.android.gms.internal.ads.j41;
import com.google.android.gms.internal.ads.k42;
import com.google.android.gms.internal.ads.kl0;
import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.internal.ads.lk1;
import com.google.android.gms.internal.ads.lk2;
import com.google.android.gms.internal.ads.mi0;
import com.google.android.gms.internal.ads.nv1;
import com.google.android.gms.internal.ads.pr0;
import com.google.android.gms.internal.ads.qr2;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.rw1;
import com.google.android.gms.internal.ads.sm0;
import com.google.android.gms.internal.ads.sw1;
import com.google.android.gms.internal.ads.tp0;
import com.google.android.gms.internal.ads.u50;
import com.google.android.gms.internal.ads.ua1;
import com.google.android.gms.internal.ads.up0;
import com.google.android.gms.internal.ads.v60;
import com.google.android.gms.internal.ads.z51;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sqlite.SqlProgram;

import timing.SystemTimeSource;

import upload.Components;
import upload.Logger;
import upload.NetworkState;
import upload.QueueStore;
import upload.TimeSetting;
import upload.UploadCallback;
import upload.UploadService;

import validation.OptionsValidator;

import wrapper.ObjectWrapper;

public class DelegatingHandler implements
        SqlStatement,
        az1,
        kn,
        up0,
        iz1,
        ua1,
        cs2,
        UploadCallback {

    /**
     * Untyped. getSql reads it as the SQL String, the touch and click methods as hs0, zza_3 as a
     * Context, g as a z51, and b as a String.
     */
    public final Object target;
    /**
     * Untyped second operand. bindTo reads it as the Object[] bind arguments, d as the
     * UploadService, the event senders as da0, zzc as the ViewGroup passed to onClick.
     */
    public final Object source;

    /**
     * Stores both references with no type check, so a mismatch only shows when a method casts
     * them.
     */
    public DelegatingHandler(Object target, Object source) {
        this.target = target;
        this.source = source;
    }

    // the int only selects this argument order
    public DelegatingHandler(Object source, Object target, int variant) {
        this.source = source;
        this.target = target;
    }

    /**
     * zza and zzb both hand new v60(source, 2) to i60.e.execute first, then forward the throwable
     * or the ei0 result to the az1 target, so errors and results take the same first step.
     */
    @Override
    public final void zza(Throwable zza) {
        mi0 target = (mi0) source;
        i60.e.execute(new v60(target, 2));
        ((az1) this.target).zza(zza);
    }

    @Override
    public final void zzb(Object obj) {
        ei0 convertClickUrlsBridge = (ei0) obj;
        mi0 source = (mi0) this.source;
        i60.e.execute(new v60(source, 2));
        ((az1) this.target).zzb(convertClickUrlsBridge);
    }

    /**
     * Needs a Context target and a d52 source, the pairing the Context constructor sets up. It
     * passes that Context and the d52's own zza_3 result to a new k42.
     */
    @Override
    public final c02 zza_3() {
        Context context = (Context) target;
        return new k42(context, ((d52) source).zza_3());
    }

    /**
     * Needs a qr2 source and a String target, and adds bs2 entries to an nv1 builder. The loop
     * bound lets it run exactly once, for index 0, so only ids[0] is read. An empty ids array
     * throws ArrayIndexOutOfBoundsException, and a null item throws NullPointerException at
     * getClass before any bs2 is built.
     */
    @Override
    public final sw1 b(int type, sm0 item, int[] ids) {
        qr2 handler = (qr2) source;
        String str = (String) target;
        rw1 base = hs2.j;
        nv1 builder = new nv1();
        for (int index = 0; index <= 0; index++) {
            item.getClass();
            builder.t(new bs2(type, item, index, handler, ids[index], str));
        }
        return builder.x();
    }

    /**
     * zza_2 and zzb_3 return the JSON from the hs0 target's zzo and zzp respectively.
     */
    @Override
    public final JSONObject zza_2() {
        return ((hs0) this.target).zzo();
    }

    @Override
    public final void zza_4(Object obj) {
        lk2 adImpression = (lk2) obj;
    }


    /**
     * Stores getApplicationContext() instead of the given context and creates a fresh d52 source,
     * giving zza_3 the types it casts to.
     */
    public DelegatingHandler(Context context) {
        this.source = new d52();
        this.target = context.getApplicationContext();
    }

    @Override
    public final JSONObject zzb_3() {
        return ((hs0) this.target).zzp();
    }

    /**
     * Calls onClick on the hs0 target, passing the ViewGroup source, if the map from zzm has a
     * non-null value under any key in pr0.q; keys.f bounds the scan. A null map or no matching key
     * does nothing, and the early return keeps onClick to at most one call.
     */
    @Override
    public void zzc() {
        sw1 keys = pr0.q;
        hs0 clickTarget = (hs0) this.target;
        Map map = clickTarget.zzm();
        if (map == null) {
            return;
        }
        for (int i = 0; i < keys.f; i++) {
            if (map.get((String) keys.get(i)) != null) {
                ViewGroup viewGroup = (ViewGroup) this.source;
                clickTarget.onClick(viewGroup);
                return;
            }
        }
    }

    /**
     * Passes z to the lk1 adapter held in the j41 source, then compares a version from the z51
     * target with the minimum read through flag al.v0. Below the minimum it calls O(); otherwise
     * it calls F1 with the context wrapped in ObjectWrapper. Any ck1, including the ones wrapped
     * around every Throwable from O or F1, is logged and rethrown as tp0. A null target throws
     * NullPointerException at getClass first.
     */
    @Override
    public final void g(boolean z, Context context, kl0 kl0) throws tp0 {

        z51 baseGmsgHandler = (z51) target;
        j41 adapterHolder = (j41) source;

        baseGmsgHandler.getClass();

        // Set by whichever catch runs. Breaking out of the labelled block skips the second try,
        // and both failure paths reach the same log and throw below.
        Throwable cause;
        show: {
            int version;
            int minVersion;
            try {
                ((lk1) adapterHolder.b).b(z);
                version = baseGmsgHandler.c.e;
                rk minVersionFlag = al.v0;
                minVersion = (Integer) zzba.zzc().a(minVersionFlag);
            } catch (ck1 e) {
                cause = e;
                break show;
            }

            lk1 baseInterstitialAdapter = (lk1) adapterHolder.b;
            try {
                // Example: version 5 against a minimum of 8 takes O(); a version of 8 or more
                // takes F1 with the wrapped context.
                if (version < minVersion) {
                    baseInterstitialAdapter.getClass();
                    try {
                        baseInterstitialAdapter.a.O();
                    } catch (Throwable th) {
                        throw new ck1(th);
                    }
                } else {
                    baseInterstitialAdapter.getClass();
                    try {
                        baseInterstitialAdapter.a.F1(new ObjectWrapper<>(context));
                    } catch (Throwable th) {
                        throw new ck1(th);
                    }
                }
                // Success returns here, so the log and the tp0 throw after the block run only on
                // failure.
                return;
            } catch (ck1 e2) {
                cause = e2;
            }
        }
        u50.zzi("Cannot show interstitial.");
        // Built from cause.getCause(), so the tp0 carries what the ck1 wrapped, not the ck1
        // itself.
        throw new tp0(cause.getCause());

    }

    /**
     * Sends "onError" with a JSON object holding the message and, as "action", the target string
     * from getSql. A null source skips the send, and a JSONException is logged, not rethrown.
     */
    public final void sendErrorEvent(String errorMessage) {
        try {
            JSONObject jsonError = new JSONObject()
                    .put("message", errorMessage)
                    .put("action", getSql());

            da0 jsObject = (da0) source;
            if (jsObject != null) {
                jsObject.i("onError", jsonError);
            }
        } catch (JSONException e) {
            u50.zzh("Error occurred while dispatching error event.", e);
        }
    }

    /**
     * Example: (0, 10, 320, 50) sends "onSizeChanged" with {"x":0,"y":10,"width":320,"height":50}.
     * There is no null check on the source here, so a null source throws NullPointerException,
     * which the JSONException catch does not handle.
     */
    public final void sendSizeChangedEvent(int x, int y, int width, int height) {
        try {
            JSONObject jsonSize = new JSONObject()
                    .put("x", x)
                    .put("y", y)
                    .put("width", width)
                    .put("height", height);

            ((da0) source).i("onSizeChanged", jsonSize);
        } catch (JSONException e) {
            u50.zzh("Error occurred while dispatching size change.", e);
        }
    }

    /**
     * Forwards the event to the hs0 target's onTouch with a null view argument.
     */
    @Override
    public final void a(MotionEvent motionEvent) {
        ((hs0) target).onTouch(null, motionEvent);
    }

    @Override
    public final String getSql() {
        return (String) target;
    }

    /**
     * Binds each element of the Object[] source in order, using the element's Java type to choose
     * the bind call. A null array binds nothing. Example: {"a", 3, null} binds text "a" at 1, long
     * 3 at 2 and NULL at 3.
     */
    @Override
    public final void bindTo(SqlProgram statement) {
        Object[] bindArgs = (Object[]) source;
        if (bindArgs == null) {
            return;
        }
        int index = 0;
        for (Object obj : bindArgs) {
            // bind indices start at 1
            index++;
            if (obj == null) {
                statement.bindNull(index);
            } else if (obj instanceof byte[]) {
                statement.bindBlob(index, (byte[]) obj);
            } else if (obj instanceof Float) {
                // A Float is widened to double, so 0.1f binds as 0.10000000149011612, not 0.1.
                statement.bindDouble(index, ((Float) obj).floatValue());
            } else if (obj instanceof Double) {
                statement.bindDouble(index, ((Double) obj).doubleValue());
            } else if (obj instanceof Long) {
                statement.bindLong(index, ((Long) obj).longValue());
            } else if (obj instanceof Integer) {
                statement.bindLong(index, ((Integer) obj).intValue());
            } else if (obj instanceof Short) {
                statement.bindLong(index, ((Short) obj).shortValue());
            } else if (obj instanceof Byte) {
                statement.bindLong(index, ((Byte) obj).byteValue());
            } else if (obj instanceof String) {
                statement.bindString(index, (String) obj);
            } else if (obj instanceof Boolean) {
                // SQLite has no boolean storage class, so true and false bind as the longs 1 and
                // 0.
                statement.bindLong(index, ((Boolean) obj).booleanValue() ? 1L : 0L);
            } else {
                // Any other type, such as a Character or a Date, stops with
                // IllegalArgumentException; the elements before it stay bound.
                throw new IllegalArgumentException("Cannot bind " + obj + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
        }
    }

    /**
     * Upload completion callback. It must run on the service's worker thread and acts on the batch
     * whose row ids are in uploadingRowIds. A 200 or 204 with no error deletes those rows from the
     * queue table in one transaction, records the success time, and starts or schedules the next
     * upload. Any other code, or a 200/204 with an error, records failure times and hands the ids
     * to onUploadFailed. The finally clears uploading and calls onUploadFinished on every exit
     * from the try.
     */
    @Override
    public final void d(String name, int responseCode, Throwable error, byte[] response, Map headers) {

        final UploadService service = (UploadService) this.source;

        // checkOnWorkerThread and ensureReady run before the try, so if either throws, the finally
        // does not run and uploading keeps its value.
        service.getWorker().checkOnWorkerThread();

        service.ensureReady();

        try {
            // A null body counts as size 0 in the success log.
            byte[] content = (response == null) ? new byte[0] : response;

            ArrayList rowIds = service.uploadingRowIds;
            OptionsValidator.validate(rowIds);
            // Cleared before the switch, so every branch below leaves no batch recorded as in
            // flight.
            service.uploadingRowIds = null;

            int code = responseCode;

            switch (code) {
                case 200:
                case 204:
                    if (error == null) {
                        try {
                            TimeSetting lastUploadTime = service.uploadState.lastUploadTime;
                            ((SystemTimeSource) service.getClock()).getClass();
                            lastUploadTime.set(System.currentTimeMillis());
                            // Resetting lastFailedUploadTime to 0 records that no failure has
                            // happened since this success.
                            service.uploadState.lastFailedUploadTime.set(0L);
                            service.scheduleUpload();
                            service.getLog().verbose.logValues(code, "Successful upload. Got network response. code, size", content.length);
                            QueueStore store = service.store;
                            UploadService.requireInitialized(store);
                            // All deletes share one transaction. endTransaction in the finally
                            // always closes it, and setTransactionSuccessful is reached only when
                            // the loop finishes without throwing.
                            store.beginTransaction();
                            try {
                                for (Long rowId : (ArrayList<Long>) rowIds) {
                                    try {
                                        QueueStore queueStore = service.store;
                                        UploadService.requireInitialized(queueStore);
                                        long id = rowId;
                                        queueStore.verifyThread();
                                        queueStore.verifyInitialized();
                                        SQLiteDatabase database = queueStore.getDatabase();
                                        String[] args = {String.valueOf(id)};
                                        try {
                                            // Deletes by rowid, so exactly one row is expected. A
                                            // count of 0 (row already gone) or more than 1 becomes
                                            // an SQLiteException, which is logged and rethrown.
                                            int delete = database.delete("queue", "rowid=?", args);
                                            boolean deleteDatabase = false;
                                            if (delete != 1) {
                                                deleteDatabase = true;
                                            }

                                            if (deleteDatabase) {
                                                throw new SQLiteException("Deleted fewer rows from queue than expected");
                                            }

                                        } catch (SQLiteException e) {
                                            Logger log = queueStore.host.log;
                                            Components.checkInitialized(log);
                                            log.error.logValue(e, "Failed to delete a bundle in a queue table");
                                            throw e;
                                        }
                                    } catch (SQLiteException e2) {
                                        // A failed delete is tolerated only for ids in
                                        // ignoredRowIds. Example: if row 42 is listed and already
                                        // missing, the loop continues. Otherwise the exception
                                        // leaves the loop, the transaction is not marked
                                        // successful, and the outer catch handles it.
                                        ArrayList ignoredRowIds = service.ignoredRowIds;
                                        if (ignoredRowIds == null || !ignoredRowIds.contains(rowId)) {
                                            throw e2;
                                        }
                                    }
                                }
                                QueueStore successStore = service.store;
                                UploadService.requireInitialized(successStore);
                                successStore.setTransactionSuccessful();
                            } finally {
                                QueueStore endStore = service.store;
                                UploadService.requireInitialized(endStore);
                                endStore.endTransaction();
                            }
                            // ignoredRowIds covers one batch only, so it is cleared after the
                            // transaction.
                            service.ignoredRowIds = null;
                            NetworkState network = service.network;
                            UploadService.requireInitialized(network);

                            // When online with more queued, the next batch starts at once;
                            // otherwise uploadDeadline is set to -1 before scheduling.
                            if (network.isConnected() && service.hasPendingUploads()) {
                                service.startUpload();
                            } else {
                                service.uploadDeadline = -1L;
                                service.scheduleUpload();
                            }
                            service.uploadDisabledSince = 0L;
                            return;
                        } catch (SQLiteException e) {
                            service.getLog().error.logValue(e, "Database error while trying to delete uploaded bundles");
                            ((SystemTimeSource) service.getClock()).getClass();
                            // A database error during the deletes records the elapsedRealtime
                            // clock, not wall-clock time, in uploadDisabledSince; the success path
                            // sets it back to 0.
                            service.uploadDisabledSince = SystemClock.elapsedRealtime();
                            service.getLog().verbose.logValue(service.uploadDisabledSince, "Disable upload, time");
                            return;
                        }

                    }
                    // a successful code with an error is handled as a failed upload

                default:
                    service.getLog().verbose.logValues(code, "Network upload failed. Will retry later. code, error", error);
                    TimeSetting lastFailedUploadTime = service.uploadState.lastFailedUploadTime;
                    ((SystemTimeSource) service.getClock()).getClass();
                    lastFailedUploadTime.set(System.currentTimeMillis());
                    // 503 and 429 also stamp lastServerUnavailableTime; a 500 sets only
                    // lastFailedUploadTime.
                    if (code == 503 || code == 429) {
                        TimeSetting lastServerUnavailableTime = service.uploadState.lastServerUnavailableTime;
                        ((SystemTimeSource) service.getClock()).getClass();
                        lastServerUnavailableTime.set(System.currentTimeMillis());
                    }
                    QueueStore failedStore = service.store;
                    UploadService.requireInitialized(failedStore);
                    // No rows are deleted on this path; the batch ids go to onUploadFailed
                    // instead.
                    failedStore.onUploadFailed(rowIds);
                    service.scheduleUpload();
                    return;
            }
        } finally {
            // Runs on each return and exception inside the try, so uploading is false before
            // onUploadFinished is called.
            service.uploading = false;
            service.onUploadFinished();
        }

    }
}

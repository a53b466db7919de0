/** Stand-in for Play Billing's BillingClientImpl under its shrunk name: c isReady, k acknowledge supported, h run a service call, d the callback handler, f the timed-out result. */
package y0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class c_2 extends BillingClient {
    public boolean k = true;

    public c_2(Context context, PurchasesUpdatedListener listener) {
        super(context, listener);
    }

    public boolean c() {
        return isReady();
    }

    /** Runs the call at once; the stand-in never times out. */
    public Future<?> h(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Runs on the caller's thread, while the library submits the call to its executor and runs
        // onTimeout after timeoutMillis.
        FutureTask<?> task = new FutureTask<>(call);
        task.run();
        return task;
    }

    public Handler d() {
        return new Handler(Looper.getMainLooper());
    }

    public f_2 f() {
        return new f_2(-3);
    }
}

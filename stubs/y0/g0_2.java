/** Stand-in for Play Billing's acknowledge call: acknowledges the held purchase with the params' token and tells the listener. */
package y0;

import com.google.android.gms.internal.ads.y30;

import java.util.concurrent.Callable;

public final class g0_2 implements Callable<Object> {
    private final c_2 client;
    private final y30 params;
    private final a_2 listener;

    public g0_2(c_2 client, y30 params, a_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.acknowledge(params.c);
        // No service call is made, and OK (0) is reported even if no held purchase has the token.
        listener.a(new f_2(0));
        return null;
    }
}

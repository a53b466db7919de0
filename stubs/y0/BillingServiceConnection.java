/** Stand-in for Play Billing's connection to the billing service: connecting finishes the client's set-up. */
package y0;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public final BillingClient client;
    public BillingClient.StateListener listener;
    public boolean disconnected;

    BillingServiceConnection(BillingClient client, BillingClient.StateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        BillingClient.StateListener l;
        synchronized (lock) {
            if (disconnected) return;
            client.service = this;
            client.clientState = 2;
            l = listener;
        }
        if (l != null) l.onBillingSetupFinished(new f_2(0));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The listener is not told here, while Play Billing calls onBillingServiceDisconnected on
        // a lost connection.
        client.service = null;
        client.clientState = 0;
    }
}

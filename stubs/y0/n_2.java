/** Stand-in for Play Billing's acknowledge time-out: tells the listener the service timed out. */
package y0;

public final class n_2 implements Runnable {
    private final a_2 listener;

    public n_2(a_2 listener, int unused) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new f_2(-3));
    }
}

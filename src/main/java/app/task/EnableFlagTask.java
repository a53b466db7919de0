package app.task;

import com.ironsource.mediationsdk.testSuite.e.b_2;

/**
 * Runnable that sets field f of the given b_2 owner to true when run.
 */
public final class EnableFlagTask implements Runnable {
    public final b_2 owner;

    public EnableFlagTask(b_2 owner) { this.owner = owner; }

    @Override public final void run() { owner.f = true; }
}

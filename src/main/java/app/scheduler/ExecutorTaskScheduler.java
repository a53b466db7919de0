/*
 * Wraps a one-thread scheduled executor, so scheduled tasks run one at a time off the caller's
 * thread; dispose calls shutdownNow, which drops queued tasks and interrupts a running one.
 */
package app.scheduler;

import app.util.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorTaskScheduler implements Disposable {

    public final ScheduledExecutorService executor;

    public ExecutorTaskScheduler() {
        super();
        executor = Executors.newScheduledThreadPool(1);
    }

    @Override
    public void dispose() {
        executor.shutdownNow();
    }

}

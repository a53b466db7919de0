/*
 * Runs a subclass's execute with the current thread renamed for its duration, using a name
 * formatted once at construction from a pattern and arguments.
 */
package app.thread;

public abstract class NamedRunnable implements Runnable {

    public final String threadName;

    public NamedRunnable(final String threadName, Object... args) {
        super();
        this.threadName = Strings.format(threadName, args);
    }

    public abstract void execute();

    /**
     * Final so subclasses put their work in execute and cannot bypass the renaming.
     */
    @Override
    public final void run() {
        final String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            execute();
        } finally {
            // The finally block restores the old name even when execute throws, so the thread does
            // not keep this task's name afterwards.
            Thread.currentThread().setName(oldName);
        }
    }

}

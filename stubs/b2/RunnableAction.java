package b2;

/** Stand-in for scene2d's RunnableAction. */
public class RunnableAction extends a2.Action {
    public Runnable runnable;
    private boolean ran;

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            // Unlike libGDX's, the pool is not set aside while the runnable runs.
            runnable.run();
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }
}

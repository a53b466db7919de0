package b2;

/** Stand-in for scene2d's SequenceAction. */
public class SequenceAction extends ParallelAction {
    private int index;

    @Override
    public boolean act(float delta) {
        if (index >= actions.size) return true;
        // Unlike libGDX's SequenceAction, the pool is not set aside while the step runs.
        if (actions.get(index).act(delta)) {
            if (actor == null) return true;
            index++;
            if (index >= actions.size) return true;
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}

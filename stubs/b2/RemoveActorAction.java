package b2;

/** Stand-in for scene2d's RemoveActorAction. */
public class RemoveActorAction extends a2.Action {
    private boolean removed;

    @Override
    public boolean act(float delta) {
        if (!removed) {
            removed = true;
            b.remove();
        }
        return true;
    }

    @Override
    public void restart() {
        removed = false;
    }
}

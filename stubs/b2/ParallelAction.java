package b2;

/** Stand-in for scene2d's ParallelAction. */
public class ParallelAction extends a2.Action {
    public final e2.Array<a2.Action> actions = new e2.Array<>(4);
    private boolean complete;

    public ParallelAction addAction(a2.Action action) {
        actions.add(action);
        if (actor != null) action.setActor(actor);
        return this;
    }

    @Override
    public void setActor(a2.Actor actor) {
        for (int i = 0; i < actions.size; i++) actions.get(i).setActor(actor);
        super.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        for (int i = 0; i < actions.size && actor != null; i++) {
            a2.Action currentAction = actions.get(i);
            if (currentAction.actor != null && !currentAction.act(delta)) complete = false;
            if (actor == null) return true;
        }
        return complete;
    }

    /**
     * Unlike libGDX's ParallelAction, there is no reset override, so resetting this action (as
     * pooling does) leaves its actions in the list.
     */
    @Override
    public void restart() {
        complete = false;
        for (int i = 0; i < actions.size; i++) actions.get(i).restart();
    }
}

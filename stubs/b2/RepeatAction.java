package b2;

/** Stand-in for scene2d's RepeatAction, repeating forever. */
public class RepeatAction extends a2.Action {
    public a2.Action action;

    @Override
    public void setActor(a2.Actor actor) {
        if (action != null) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        // Nothing here ends the loop early, unlike libGDX's finish() and repeat count.
        if (action.act(delta)) action.restart();
        return false;
    }
}

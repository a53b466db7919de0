package b2;

/** Stand-in for scene2d's RepeatAction, repeating forever. */
public class RepeatAction extends a2.a_2 {
    public a2.a_2 action;

    @Override
    public void setActor(a2.b_2 actor) {
        if (action != null) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (action.act(delta)) action.restart();
        return false;
    }
}

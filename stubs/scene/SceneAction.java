package scene;

/** Stand-in: scene2d's Action under the readable name; step(delta) is its act (true when done). */
public abstract class SceneAction extends a2.Action {
    public abstract boolean step(float delta);

    @Override
    public boolean act(float delta) {
        return step(delta);
    }
}

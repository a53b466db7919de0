package sceneutil;

/** Stand-in: scene2d's ChangeListener under the readable name; onClick(actor) is its changed. */
public abstract class ClickHandler extends d2.ChangeListener {
    public abstract void onClick(scene.SceneNode node);

    @Override
    public void changed(a2.Actor actor) {
        // No ChangeEvent is passed on here, unlike scene2d's changed(event, actor).
        onClick(actor);
    }
}

package a2;

/** Stand-in for scene2d's InputEvent. */
public class InputEvent extends Event {
    public enum Type {touchDown, touchUp, touchDragged, mouseMoved, enter, exit, scrolled, keyDown, keyUp, keyTyped}

    public Type type;
    public float stageX, stageY, scrollAmountX, scrollAmountY;
    public int pointer, button, keyCode;
    public char character;
    public Actor relatedActor;
    public boolean touchFocus = true;

    public w1.Vector2 toCoordinates(Actor actor, w1.Vector2 actorCoords) {
        actorCoords.x = stageX;
        actorCoords.y = stageY;
        actor.stageToLocalCoordinates(actorCoords);
        return actorCoords;
    }

    @Override
    public void reset() {
        super.reset();
        relatedActor = null;
        button = -1;
    }
}

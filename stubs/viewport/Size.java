package viewport;

/** Stand-in: a viewport's world size under the readable name the challenge screen uses (width, height); app.view.ScreenBounds is it. */
public class Size {
    public float width, height;
}

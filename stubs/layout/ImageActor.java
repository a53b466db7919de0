package layout;

/** Stand-in: scene2d's Image under the readable name (it is the same c2.Image). */
public class ImageActor extends widgets.ImageWidget {
    public ImageActor(d2.Drawable drawable) {
        super(drawable);
    }
}

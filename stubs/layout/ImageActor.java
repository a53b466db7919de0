package layout;

/** Stand-in: scene2d's Image under the readable name (it is the same c2.f_2). */
public class ImageActor extends widgets.ImageWidget {
    public ImageActor(d2.g_2 drawable) {
        super(drawable);
    }
}

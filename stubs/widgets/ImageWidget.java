package widgets;

/** Stand-in: scene2d's Image under another readable name (c2.Image). */
public class ImageWidget extends c2.Image {
    public ImageWidget(d2.Drawable drawable) {
        super(drawable);
    }

    @Override
    public void act(float delta) { super.act(delta); }
}

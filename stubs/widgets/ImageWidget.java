package widgets;

/** Stand-in: scene2d's Image under another readable name (c2.Image); act(float) is its act. */
public class ImageWidget extends c2.Image {
    public ImageWidget(d2.Drawable drawable) {
        super(drawable);
    }

    @Override
    public void o(float delta) { act(delta); }
    public void act(float delta) { super.o(delta); }
}

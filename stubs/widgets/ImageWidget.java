package widgets;

/** Stand-in: scene2d's Image under another readable name (c2.f_2); act(float) is its act. */
public class ImageWidget extends c2.f_2 {
    public ImageWidget(d2.g_2 drawable) {
        super(drawable);
    }

    @Override
    public void o(float delta) { act(delta); }
    public void act(float delta) { super.o(delta); }
}

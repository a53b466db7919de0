package input;

/** Stand-in: libGDX's InputMultiplexer under the readable name (it is the same a1.f_2). */
public class InputMultiplexer extends a1.f_2 {
    public InputMultiplexer(a1.g_2... processors) {
        super(processors);
    }

    public void addProcessor(a1.g_2 processor) {
        a(processor);
    }
}

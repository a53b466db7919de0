package input;

/** Stand-in: libGDX's InputMultiplexer under the readable name (it is the same a1.InputMultiplexer). */
public class InputMultiplexer extends a1.InputMultiplexer {
    public InputMultiplexer(a1.InputProcessor... processors) {
        super(processors);
    }
}

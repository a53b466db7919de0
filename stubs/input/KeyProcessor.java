package input;

/** Stand-in: the pass-through input adapter the screens put first (a1.InputAdapter) under a readable name. */
public class KeyProcessor extends a1.InputAdapter {
    public KeyProcessor(int kind) {
        super(kind);
    }
}

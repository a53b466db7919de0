package input;

/** Stand-in: the pass-through input adapter the screens put first (a1.e_2) under a readable name. */
public class KeyProcessor extends a1.e_2 {
    public KeyProcessor(int kind) {
        super(kind);
    }
}

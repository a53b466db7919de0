package r;

/** Stand-in for the shrinker's unboxed-enum helper: an enum kept as an int (ordinal + 1); b gives its ordinal. */
public final class EnumOrdinal {
    public static int b(int value) {
        return value - 1;
    }
}

package r;

/** Stand-in for the shrinker's unboxed-enum helper: an enum kept as an int (ordinal + 1); ordinal gives its ordinal. */
public final class EnumOrdinal {
    public static int ordinal(int value) {
        return value - 1;
    }
}

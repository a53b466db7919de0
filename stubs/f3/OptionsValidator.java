/** Stand-in for Play services' Preconditions. */
package f3;

public final class OptionsValidator {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static void checkState(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }
}

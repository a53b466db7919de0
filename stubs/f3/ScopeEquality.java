/** Stand-in for Play services' Objects.equal. */
package f3;

public final class ScopeEquality {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}

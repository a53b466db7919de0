/** Stand-in for Play services' ClientSettings (only its Builder is named). */
package common;

public final class ClientSettings {
    public static final class Builder {
    }
}

package a1;

/** Stand-in for libGDX's Preferences interface. */
public interface Preferences {
}

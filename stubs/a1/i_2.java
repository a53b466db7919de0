package a1;

/** Stand-in for libGDX's Preferences interface under its shrunk name. */
public interface i_2 {
}

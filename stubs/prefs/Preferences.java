package prefs;

/** Stand-in: libGDX's Preferences interface under the readable name; it is the same a1.i_2. */
public interface Preferences extends a1.i_2 {
}

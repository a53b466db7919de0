package prefs;

/** Stand-in: libGDX's Preferences interface under the readable name; it is the same a1.Preferences. */
public interface Preferences extends a1.Preferences {
}

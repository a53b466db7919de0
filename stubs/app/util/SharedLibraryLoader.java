package app.util;

/** Stand-in for libGDX's SharedLibraryLoader: hands on to the real one, which loads the desktop natives here. */
public class SharedLibraryLoader {
    public static void load(String libraryName) {
        new com.badlogic.gdx.utils.SharedLibraryLoader().load(libraryName);
    }
}

package app.audioclips;

/** Stand-in for libGDX's Sound: the file is read, and playing only counts (there is no audio output here). */
public class SoundClip {
    public final String path;
    public final int byteCount;
    public int plays;

    public SoundClip(h1.FileHandle file) {
        path = file.path();
        byteCount = file.readBytes().length;
    }

    public long play() {
        // The play count is returned where Sound.play returns a sound instance id.
        return ++plays;
    }

    public void dispose() {
    }
}

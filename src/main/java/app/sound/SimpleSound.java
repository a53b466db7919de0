/*
 * Wraps one sound clip; play forwards straight to the clip with no checks.
 */
package app.sound;

import app.audioclips.SoundClip;

/** A loaded sound that plays one instance at a time. */
public class SimpleSound {
    public final SoundClip clip;

    public SimpleSound(SoundClip clip) {
        this.clip = clip;
    }

    public void play() {
        clip.play();
    }
}

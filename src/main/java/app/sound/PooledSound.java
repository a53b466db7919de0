/*
 * A sound that counts its plays: each play raises instances by one before it plays the clip.
 */
package app.sound;

import app.audioclips.SoundClip;

/** A loaded sound of which several instances may play at once (each play is a new instance). */
public class PooledSound extends SimpleSound {
    public int instances;

    public PooledSound(SoundClip clip) {
        super(clip);
    }

    @Override
    public void play() {
        instances++;
        clip.play();
    }
}

package f1;

/** Stand-in for libGDX's AndroidAudio (androidx.lifecycle.Gdx.audio): the sounds are stand-ins that only record playing, so it holds nothing. */
public class LifecycleBridge {
    public LifecycleBridge(android.content.Context context, GameConfig config) {
    }
}

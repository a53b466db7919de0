package app.quaviza;

import app.game.GameAssets;
import app.sound.SoundPlayer;

/** The ball builder's radius and speed bars: CounterPanel's minus, level row and plus. */
public final class UpgradeBar extends CounterPanel {
    public UpgradeBar(int steps, GameAssets assets, ActorFactory actorFactory, SoundPlayer soundPlayer) {
        super(steps, assets, actorFactory, soundPlayer);
    }
}

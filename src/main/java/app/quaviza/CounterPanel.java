/*
 * Lays out a minus button, a StarRow counter and a plus button in one table row. Each button plays
 * a click sound even at its limit, moves counter.filledIndex by one while it stays within 0 to
 * starCount - 1, and calls listener only when the index actually changed, which may stay null.
 */
package app.quaviza;

import app.game.GameAssets;
import app.sound.SoundPlayer;
import atlas.AtlasRegion;

/**
 * Minus button, star counter, plus button. Listeners get a 1-based value while counter.filledIndex is
 * 0-based.
 */
public class CounterPanel extends c2.Table {

    public CounterListener listener;
    public final StarRow counter;
    public final ToggleButton plusButton;
    public final ToggleButton minusButton;

    public interface CounterListener {
        void onValueChanged(int newValue);
    }

    /**
     * value goes straight to StarRow; the counter itself is fixed at 240 by 100.
     */
    public CounterPanel(int value, final GameAssets assets, ActorFactory actorFactory, final SoundPlayer soundPlayer) {
        counter = new StarRow(value,
                assets.colorDrawable(GameAssets.LIGHT_COLOR),
                assets.colorDrawable(GameAssets.SHADOW_COLOR));
        counter.setSize(240, 100);

        plusButton = actorFactory.createButton(AtlasRegion.PLUS);
        plusButton.callback = new ToggleButton.Callback() {
            @Override
            public void onClick() {
                soundPlayer.play(GameAssets.SoundEffect.CLICK);
                boolean changed;
                // Upper bound is starCount - 1; e.g. with 5 stars, index 4 blocks further
                // increments and the listener hears nothing.
                if (counter.filledIndex < counter.starCount - 1) {
                    counter.filledIndex = counter.filledIndex + 1;
                    changed = true;
                } else {
                    changed = false;
                }
                if (changed) {
                    if (listener != null) {
                        listener.onValueChanged(counter.filledIndex + 1);
                    }
                }
            }
        };

        minusButton = actorFactory.createButton(AtlasRegion.MINUS);
        minusButton.callback = new ToggleButton.Callback() {
            @Override
            public void onClick() {
                soundPlayer.play(GameAssets.SoundEffect.CLICK);
                boolean changed;
                // At index 0 the click still sounds, but nothing changes and listener is not
                // called.
                if (counter.filledIndex > 0) {
                    counter.filledIndex = counter.filledIndex - 1;
                    changed = true;
                } else {
                    changed = false;
                }
                if (changed) {
                    if (listener != null) {
                        listener.onValueChanged(counter.filledIndex + 1);
                    }
                }
            }
        };

        // The order of add calls sets left-to-right order: minus, counter padded by 30 on each
        // side, plus; each cell takes its actor's size at this moment.
        this.add(this.minusButton).size(this.minusButton.width, this.minusButton.height);
        c2.Cell counterCell = this.add(this.counter);
        counterCell.size(this.counter.width, this.counter.height);
        counterCell.padLeft(30);
        counterCell.padRight(30);
        this.add(this.plusButton).size(this.plusButton.width, this.plusButton.height);
    }
}

/*
 * Sells the custom ball. It plays the click, reads its price, clears it from settings, resets the
 * catalog's CUSTOM entry to a default spec and selects DEFAULT. It then credits the price through
 * adjustCoins and returns the screen to build mode.
 */
package app.screens;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.model.SpeedUpgrade;

public final class SellCustomBallListener implements ToggleButton.Callback {
    public final BallBuilderScreen screen;

    public SellCustomBallListener(BallBuilderScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.sounds.play(GameAssets.SoundEffect.CLICK);
        // The value is read before the custom ball is cleared, because handleReset needs it
        // afterwards.
        int value = screen.saveData.settings.getCustomBallSpecs().getPrice();
        screen.saveData.settings.setCustomBallSpecs(null);
        // CUSTOM gets a fresh default entry and the selection falls back to DEFAULT, so nothing
        // still points at the cleared custom ball.
        screen.ballCatalog.specsByType.put(BallType.CUSTOM, new BallSpecs(BallType.CUSTOM, "Custom Ball", BallType.DEFAULT, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 0));
        screen.saveData.settings.setBallType(BallType.DEFAULT);
        // adjustCoins gets the positive price, so a ball priced 300 adds 300. Unlike
        // SelectCustomBallListener, this method calls save nowhere itself.
        screen.adjustCoins(value);
        screen.showBuildMode(true);
    }
}

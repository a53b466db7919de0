package app.screens;

import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import app.game.BallStats;
import app.game.GameAssets;
import com.fennorio.onemorebrick.serialization.SettingsStore;

public final class BuildBallListener extends d2.ChangeListener {
  public final BallBuilderScreen screen;

  public BuildBallListener(BallBuilderScreen screen) {
    super();
    this.screen = screen;
  }

  /**
   * Build ball clicked
   */
  @Override
  public final void changed(a2.Actor actor) {
    screen.sounds.play(GameAssets.SoundEffect.CLICK);

    SettingsStore settingsStore = screen.saveData;
    BallStats stats = screen.ballStats;
    // Builds only when points cover the score; otherwise the shop opens instead. The specs go both
    // into settings and into the catalog, so loadSpecs sees them next time.
    if (settingsStore.getLevelPoints() >= stats.computeScore()) {
      // Calculate ball specs
      BallSpecs specs = new BallSpecs(BallType.CUSTOM,
        stats.name,
        stats.type,
        stats.skill1,
        stats.skill2,
        stats.skill3,
        stats.radiusUpgrade,
        stats.speedUpgrade,
        stats.computeScore()
      );

      // Store ball specs
      settingsStore.settings.setCustomBallSpecs(specs);

      // Update ball catalog
      screen.ballCatalog.specsByType.put(BallType.CUSTOM, specs);

      // Reduce coins
      screen.adjustCoins(-Math.abs(stats.computeScore()));

      // Math.abs above makes the coin change a deduction whatever computeScore returns.
      screen.showBuildMode(false);
      screen.selectButton.brick.enabled = false;

      // Pulse the select button
      screen.selectButton.brick.addAction(b2.Actions.forever(
        b2.Actions.sequence(b2.Actions.scaleTo(1.1F, 1.1F, 0.5F, null),
          b2.Actions.scaleTo(1.0F, 1.0F, 0.5F, null)
        )
      ));

      // Save custom ball selection
      settingsStore.settings.setBallType(BallType.CUSTOM);
      // adjustCoins already saved; this save also stores the selected type set just above.
      settingsStore.save();

      return;
    }

    screen.shopScreen.showShop();
  }
}

/*
 * Scene action that counts reward coins onto the HUD one at a time. Each tick after 0.08 seconds
 * moves one coin from the remaining count on the label to the HUD score and plays a coin sound.
 * For example, a start of 2 shows +1, then +0, and the next tick finds zero, removes the target
 * table and finishes the action.
 */
package challenge.game;

import app.game.GameAssets;
import scene.SceneAction;
import c2.Table;
import c2.Label;

public final class CoinTicker
  extends SceneAction {
  public final ChallengeResultsPanel panel;
  public int remaining;
  public float elapsed = 0.0F;
  public final Table target;
  public final Label label;

  public CoinTicker(ChallengeResultsPanel panel, int remaining, Table target, Label label) {
    this.panel = panel;
    this.target = target;
    this.label = label;
    this.remaining = remaining;
  }

  @Override
  public final boolean step(float delta) {
    float elapsed = this.elapsed + delta;
    this.elapsed = elapsed;
    // One coin is counted every 0.08 seconds
    if (elapsed > 0.08F) {
      int remaining = this.remaining;
      if (remaining == 0) {
        this.target.remove();
        return true;
      }

      // Subtracting the interval keeps leftover time rather than dropping it, yet each step still
      // moves at most one coin.
      this.elapsed = elapsed - 0.08F;
      this.remaining = remaining - 1;
      panel.sfx.play(GameAssets.SoundEffect.COIN);
      StringBuilder text = new StringBuilder("+");
      text.append(this.remaining);
      this.label.setText(text.toString());
      ChallengeScreen.HudTable hud = panel.hud;
      // The score is read back from the label text, so that text must stay a plain integer or
      // parseInt throws.
      int coins = Integer.parseInt(hud.scoreLabel.text.toString()) + 1;
      hud.scoreLabel.setText(String.valueOf(coins));
    }

    return false;
  }
}

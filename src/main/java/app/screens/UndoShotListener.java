package app.screens;

import app.quaviza.ToggleButton;
import app.game.GameAssets;
import app.sound.SoundPlayer;
import com.fennorio.onemorebrick.model.AntiCheatInt;

public final class UndoShotListener implements ToggleButton.Callback {
  public final GameScreen screen;
  
  public UndoShotListener(GameScreen screen) {
    super();
    this.screen = screen;
  }
  
  /**
   * Undo shot clicked
   */
  @Override
  public final void onClick() {
    final GameScreen scr = screen;

    if (scr.saveManager.hasUndoState()) {
      final GameAssets.SoundEffect feedbackType = GameAssets.SoundEffect.CLICK;
      final SoundPlayer dialogSound = scr.sounds;
      dialogSound.play(feedbackType);
      
      final AntiCheatInt gameData = scr.game.undoCount;
      int price = 2;
      final int shotData = gameData.checkedValue(2);
      // Price is 1 when the counter is above 1. Otherwise it is 2, or 3 when input is not ready.
      if (shotData <= 1) {
        if (!scr.input.canShowRewardedVideo(false)) {
          price = 3;
        }
      } else {
        price = 1;
      }
      // Grows 20 per count from 40, capped: 0 gives 40, 2 gives 80, 3 or more gives 100.
      final int fontSize = Math.min(shotData * 20 + 40, 100);
      scr.undoDialog.open(price, "Undo shot?", "", fontSize);
    }
  }
}

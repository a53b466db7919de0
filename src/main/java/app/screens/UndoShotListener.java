package app.screens;

import app.quaviza.ToggleButton;
import app.game.GameAssets;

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
    if (screen.saveManager.hasUndoState()) {
      screen.sounds.play(GameAssets.SoundEffect.CLICK);
      
      int mode = 2;
      final int undos = screen.game.undoCount.checkedValue(2);
      // Mode 1 (stars only) when the counter is above 1. Otherwise 2 (stars or a video), or 3
      // when no rewarded video is ready.
      if (undos <= 1) {
        if (!screen.adManager.canShowRewardedVideo(false)) {
          mode = 3;
        }
      } else {
        mode = 1;
      }
      // Grows 20 per count from 40, capped: 0 gives 40, 2 gives 80, 3 or more gives 100.
      final int price = Math.min(undos * 20 + 40, 100);
      screen.undoDialog.open(mode, "Undo shot?", "", price);
    }
  }
}

/*
 * Closes a settings panel on retry: plays a click, triggers the event bus of the
 * LevelProgressScreen reached through the panel's SettingsListener callback, then hides and
 * detaches the panel.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ToggleButton;

public final class RetryClickListener implements ToggleButton.Callback {
  public final SettingsPanel panel;
  
  public RetryClickListener(SettingsPanel panel) {
    super();
    this.panel = panel;
  }
  
  /**
   * Retry button clicked
   */
  @Override
  public final void onClick() {
    final SettingsPanel info = panel;
    info.eventBus.play(GameAssets.FeedbackType.CLICK);

    // The callback must be a SettingsListener, or the cast fails.
    final SettingsListener listener = (SettingsListener) info.callback;
    final LevelProgressScreen progressScreen = listener.target.outer;
    progressScreen.eventBus.trigger();

    // Hide the panel
    info.visible = false;
    info.remove();
  }
}

/*
 * Holds the GameScreen for the score panel's listener interface and adds no behaviour of its own.
 */
package app.screens;

/**
 * Declares no methods, so it relies entirely on PanelListener's own defaults.
 */
public final class ScorePanelCallback implements GameScreen.ScorePanel.PanelListener {
  public final GameScreen screen;
  
  public ScorePanelCallback(GameScreen screen) {
    super();
    this.screen = screen;
  }
}

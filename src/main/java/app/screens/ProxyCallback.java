package app.screens;

/**
 * Declares no methods, so it relies entirely on PanelListener's own defaults.
 */
public final class ProxyCallback implements GameScreen.ScorePanel.PanelListener {
  public final GameScreen screen;
  
  public ProxyCallback(GameScreen screen) {
    super();
    this.screen = screen;
  }
}

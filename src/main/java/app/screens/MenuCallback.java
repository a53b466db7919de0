package app.screens;

/** The classic screen's star dialogs: after a payment the stars shown are brought up to date. */
public final class MenuCallback implements Menu.Listener {
    public final GameScreen screen;

    public MenuCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onConfirmed(Menu menu, int action) {
        screen.scorePanel.setStars(screen.saveManager.getLevelPoints());
    }
}

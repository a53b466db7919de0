/*
 * Listener for the classic game screen's star dialogs: whatever the action, it resets the score
 * panel's star display to the saved total.
 */
package app.screens;

/** The classic screen's star dialogs: after a payment the stars shown are brought up to date. */
public final class StarsDialogCallback implements StarsDialog.Listener {
    public final GameScreen screen;

    public StarsDialogCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onConfirmed(StarsDialog dialog, int action) {
        screen.scorePanel.setStars(screen.saveManager.getLevelPoints());
    }
}

/*
 * Runs the game-over panel's three actions against a GameScreen. Continue goes through the ad
 * manager's rewarded video, play again restarts through showScreen with arguments, and home
 * navigates to code 3.
 */
package app.screens;

import app.ads.RewardedPlacement;
import e2.ObjectMap;

import rewards.RewardCallback;

/** The game-over panel's buttons on the classic screen. */
public final class GameOverCallback implements GameOverPanel.Listener {
    public final GameScreen screen;

    public GameOverCallback(GameScreen screen) {
        this.screen = screen;
    }

    /** The one-time continue: a rewarded video, and when it is watched the game goes on. */
    @Override
    public void onContinue() {
        // The reward callback is set before showRewardedVideo so that it is in place when the ad
        // manager reports the result. A failed video does nothing and leaves the panel as it was.
        screen.adManager.pendingReward = new RewardCallback() {
            @Override
            public void onCompleted() {
                screen.continueAfterVideo();
            }

            @Override
            public void onFailed() {
            }
        };
        screen.adManager.showRewardedVideo(RewardedPlacement.CONTINUE);
    }

    /** A new game from the saved checkpoint. */
    @Override
    public void onPlayAgain() {
        ObjectMap<ScreenArgument, Object> args = new ObjectMap<>();
        args.put(ScreenArgument.RESUME_GAME, false);
        // The checkpoint is read from settings at click time, so it includes whatever the finished
        // run saved.
        args.put(ScreenArgument.CHECKPOINT, screen.saveManager.settings.getCheckpoint());
        ((BaseScreen) screen).game.showScreen(4, args);
    }

    @Override
    public void onHome() {
        screen.navigate(3);
    }
}

/*
 * Turns events from the classic world into changes on a GameScreen: HUD buttons, score labels,
 * saved settings, the star listeners and the game-over panel. Most handlers write to
 * screen.saveManager.settings and then call save, so each event is stored as it happens. At the
 * end of a run, onRunEnded adds the run's totals and onGameEnd opens the panel.
 */
package app.screens;

import app.game.GameAssets;
import atlas.AtlasRegion;

import challenge.game.GameListener;

import com.fennorio.onemorebrick.serialization.Settings;

/** What the classic world tells its screen: HUD buttons, score and best, stars, the end of the run. */
public final class GameWorldCallback implements GameListener {
    public final GameScreen screen;

    public GameWorldCallback(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFastForwardEnd() {
        // The world ended fast mode, so the flag and the button's checked state are both cleared
        // to match.
        screen.fastMode = false;
        screen.fastForwardButton.setChecked(false);
    }

    /** A shot cleared the board: "Great!" pops up. */
    @Override
    public void onGreat() {
        a2.Actor image = screen.uiFactory.createImage(AtlasRegion.GREAT);
        h2.ExtendViewport viewport = screen.stage.viewport;
        // Centred horizontally, with its centre at world height / 1.75; for a world height of 1920
        // that is about 1097, a little above the middle.
        image.setPosition(viewport.worldWidth / 2f - image.width / 2f, viewport.worldHeight / 1.75f - image.height / 2f);
        image.setScale(0f);
        // Grows from 0 to full size over 0.7 s with a swing-out overshoot, shrinks back over 0.3
        // s, then removes itself, so no other cleanup is needed.
        image.addAction(b2.Actions.sequence(b2.Actions.scaleTo(1f, 1f, 0.7f, w1.Interpolation.swingOut), b2.Actions.scaleTo(0f, 0f, 0.3f, null), b2.Actions.removeActor()));
        screen.stage.addActor(image);
    }

    /** A new shot can be aimed: the level and the best are shown, and the last shot can be undone. */
    @Override
    public void onTurnEnd() {
        int level = screen.game.score.checkedValue(0);
        Settings settings = screen.saveManager.settings;
        // Best is written and saved only when the level beats it, so an equal level causes no
        // write.
        if (level > settings.getBestScore()) {
            settings.setBestScore(level);
            screen.saveManager.save();
        }
        screen.scorePanel.centerLabel.setText(String.valueOf(level));
        screen.scorePanel.bestLabel.setText(String.valueOf(settings.getBestScore()));
        screen.toggleUndoButton(true);
    }

    /** A star: it is added to the player's stars and the star listeners are told. */
    @Override
    public void onStarCollected() {
        screen.saveManager.settings.addStars(1);
        screen.saveManager.save();
        // Listeners receive the getLevelPoints total read after the save, not the 1 just added.
        int stars = screen.saveManager.getLevelPoints();
        for (int i = 0; i < screen.eventBus.valueListeners.size; i++) {
            screen.eventBus.valueListeners.get(i).onChanged(stars);
        }
    }

    @Override
    public void onFastForwardToggled(boolean visible) {
        screen.setButtonActive(screen.fastForwardButton, visible);
    }

    @Override
    public void onLivesChanged() {
    }

    /** The game-over panel, with the continue if it was not used and a video is ready. */
    @Override
    public void onGameEnd(boolean success) {
        screen.state = 3;
        screen.toggleUndoButton(false);
        screen.adManager.toggleBanner(true);
        world.ClassicWorld game = screen.game;
        GameScreen.ScorePanel panel = screen.scorePanel;
        panel.pauseWidth = panel.pauseButton.width;
        panel.leaderboardButton.visible = true;
        panel.animationTime = 0.3f;
        // Continue is offered only when this run has not used it and the ad manager reports that a
        // rewarded video can be shown; once continueUsed is true, the button is left out.
        screen.gameOverPanel.show(game.score.checkedValue(0), screen.saveManager.settings.getBestScore(),
                screen.saveManager.settings.getCheckpoint(), !game.continueUsed && screen.adManager.canShowRewardedVideo(false));
    }

    @Override
    public void onMagnetToggled(boolean visible) {
        screen.setButtonActive(screen.magnetButton, visible);
    }

    /** The run's totals go into the settings: bricks, games, best, time played and the checkpoint reached. */
    @Override
    public void onRunEnded(int newBricksCount, boolean success, boolean isGameOver) {
        screen.sounds.play(GameAssets.SoundEffect.DEATH);
        Settings settings = screen.saveManager.settings;
        // Totals accumulate: 1200 stored bricks plus 35 from this run gives 1235.
        settings.setBricksDestroyed(settings.getBricksDestroyed() + newBricksCount);
        settings.setGamesPlayed(settings.getGamesPlayed() + 1);
        // Best is also taken as a maximum here, so it holds even if onTurnEnd did not run for the
        // final level.
        settings.setBestScore(Math.max(settings.getBestScore(), screen.game.score.checkedValue(0)));
        long now = System.currentTimeMillis();
        // Adds the milliseconds since playStartMillis, then restarts the clock at now, so the next
        // run counts only from here; a start of 10000 and a now of 70000 adds 60000.
        settings.setTimePlayed(settings.getTimePlayed() + now - screen.saveManager.playStartMillis);
        screen.saveManager.playStartMillis = now;
        int checkpoint = screen.game.checkpointLevel.checkedValue(0);
        // Only the increase is added: a stored 10 and a reached 15 adds 5, and a lower checkpoint
        // leaves the stored value unchanged.
        if (checkpoint > settings.getCheckpoint()) {
            settings.addCheckpoints(checkpoint - settings.getCheckpoint());
        }
        screen.saveManager.save();
    }

    /** A shot starts: no undo while it runs, and the aim tutorial has done its job. */
    @Override
    public void onShotStarted() {
        screen.toggleUndoButton(false);
        // Nulling aimGuide after removing it makes this block run at most once per guide, and it
        // records that the tutorial was seen.
        if (screen.aimGuide != null) {
            screen.aimGuide.remove();
            screen.aimGuide = null;
            screen.saveManager.settings.markTutorialDisplayed();
            screen.saveManager.save();
        }
    }
}

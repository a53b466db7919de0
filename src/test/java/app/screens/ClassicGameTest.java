/*
 * Plays the classic game end to end in Robolectric by sending touch and key events to the real
 * game view, then checks the world, the screen and the stored settings. Each test starts a new run
 * with play(), which must come before anything else. Most tests then replace the board with
 * board() and shoot with shootAt(), which only works while the world is READY. untilTurnEnds()
 * steps frames until the balls are back. The private touch() keeps one down time across a gesture
 * so that moves and releases belong to the same press, and the aiming test depends on that.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.quaviza.LabeledBrick;
import e2.ObjectMap;

import com.fennorio.onemorebrick.model.BoardItem;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.Controls;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import platform.AndroidPreferences;

/**
 * The classic game played through the game view: a shot breaks a brick a ball reaches, the rows
 * advance and a brick at the bottom ends the game, undo restores the state before the last shot, a saved game
 * resumes, and each control mode aims as AimController says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ClassicGameTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own driver and launched
     * activity, and the driver's constructor resets static state first.
     */
    private final GameDriver driver = new GameDriver();
    /**
     * Set only on ACTION_DOWN and reused by the MOVE and UP events that follow, so every event of
     * one drag carries the same down time.
     */
    private long downTime;

    /**
     * A new run that is not resumed, from checkpoint 0; the wait for a GameScreen and the READY
     * check let callers aim straight away.
     */
    private GameScreen play() {
        ObjectMap<ScreenArgument, Object> args = new ObjectMap<>();
        args.put(ScreenArgument.RESUME_GAME, false);
        args.put(ScreenArgument.CHECKPOINT, 0);
        driver.game.showScreen(4, args);
        GameScreen screen = driver.until(GameScreen.class);
        assertEquals(app.game.GameWorld.STATE_READY, screen.game.state);
        return screen;
    }

    /** Only the given bricks on the board (the row the game made is taken away), saved as the run. */
    private static void board(world.ClassicWorld w, Brick... bricks) {
        // Each item is marked first and then swept from its own list by removeDeadItems, so
        // nothing from the generated row is left to be hit.
        for (BoardItem item : w.board.bricks) item.markRemoveNow();
        for (BoardItem item : w.board.powerups) item.markRemoveNow();
        for (BoardItem item : w.board.stars) item.markRemoveNow();
        w.board.removeDeadItems(w.board.bricks);
        w.board.removeDeadItems(w.board.powerups);
        w.board.removeDeadItems(w.board.stars);
        for (Brick brick : bricks) w.board.addItem(brick);
        // Saving right after the edit keeps the stored game in step with the board the test built.
        w.save();
    }

    /**
     * Converts world units to screen pixels through the ball actor's scene, so a touch lands where
     * that world point is drawn.
     */
    private w1.Vector2 screenPoint(world.ClassicWorld w, float x, float y) {
        return w.ballActor.scene.stageToScreenCoordinates(new w1.Vector2(x, y));
    }

    /**
     * Dispatched to the real game view, then two 16 ms frames run so the game has handled the
     * event before the caller asserts.
     */
    private void touch(int action, w1.Vector2 p) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, p.x, p.y, 0);
        driver.app.backend.view.dispatchTouchEvent(event);
        // The obtained event goes back to the MotionEvent pool once it has been dispatched.
        event.recycle();
        driver.frames(2);
    }

    /** Touch aim at a point of the world and let go: with touch controls the ball goes towards it. */
    private void shootAt(world.ClassicWorld w, float x, float y) {
        // Down and up at the same point: with touch controls the aim runs from the launch point to
        // the touch, so launch plus (0, 5) shoots straight up.
        w1.Vector2 p = screenPoint(w, x, y);
        touch(MotionEvent.ACTION_DOWN, p);
        touch(MotionEvent.ACTION_UP, p);
        // Fails at once if the release did not start a shot, for example when the aim was
        // disarmed.
        assertEquals(app.game.GameWorld.STATE_SHOOTING, w.state);
    }

    private void untilTurnEnds(world.ClassicWorld w) {
        // At most 3000 frames, about 48 s of game time at 16 ms each; the assertion after the loop
        // fails the test instead of letting it spin when the balls never return.
        for (int i = 0; i < 3000 && w.state == app.game.GameWorld.STATE_SHOOTING; i++) driver.frames(1);
        assertNotEquals(app.game.GameWorld.STATE_SHOOTING, w.state);
    }

    /**
     * Describes each brick by shape, column, row and hit points, then sorts the list, so boards
     * compare equal whatever order the bricks sit in.
     */
    private static List<String> bricks(world.ClassicWorld w) {
        List<String> list = new ArrayList<>();
        for (Brick brick : w.board.bricks)
            list.add(brick.getShape() + "@" + brick.getCol() + "," + brick.getRow() + ":" + brick.getHitPoints());
        java.util.Collections.sort(list);
        return list;
    }

    @Test
    public void aShotBreaksABrickTheBallReaches() {
        GameScreen screen = play();
        world.ClassicWorld w = screen.game;
        // The test treats the launch x truncated to an int as the launch column. The target goes
        // in that column and the other brick goes in column 6 or 0, whichever is not the launch
        // column, so a straight-up shot can reach only the target.
        float x = w.launcher.launchPosition.x;
        int column = (int) x;
        Brick target = new Brick(BrickShape.SQUARE, 1, column, 5);
        Brick aside = new Brick(BrickShape.SQUARE, 1, column == 0 ? 6 : 0, 5);
        board(w, target, aside);

        shootAt(w, x, w.launcher.launchPosition.y + 5f);
        untilTurnEnds(w);

        // The target has one hit point, so a single hit breaks it and destroyedBricks becomes 1.
        assertEquals(1, w.destroyedBricks);
        // indexOf with true compares by identity, so this looks for the exact Brick object that
        // was placed.
        assertFalse(w.board.bricks.indexOf(target, true) >= 0);
        assertTrue(w.board.bricks.indexOf(aside, true) >= 0);
        assertEquals(app.game.GameWorld.STATE_READY, w.state);
    }

    @Test
    public void aRowAdvancesAfterATurnAndABrickAtTheBottomEndsTheGame() {
        GameScreen screen = play();
        world.ClassicWorld w = screen.game;
        float x = w.launcher.launchPosition.x;
        // Both bricks sit out of the launch column and have 50 hit points, so they survive the
        // turn and only their movement is measured.
        int aside = (int) x == 0 ? 6 : 0;
        Brick high = new Brick(BrickShape.SQUARE, 50, aside, 5);
        Brick low = new Brick(BrickShape.SQUARE, 50, aside, 2);
        board(w, high, low);
        // The level is read before the shot so that the check after the turn can expect exactly
        // one more.
        int level = w.score.checkedValue(0);

        shootAt(w, x, w.launcher.launchPosition.y + 5f);
        untilTurnEnds(w);

        // One turn moves every brick down a row, 5 to 4 and 2 to 1. A new row appears at row 8,
        // and the score panel's centre label shows the new level.
        assertEquals(4, high.getRow());
        assertEquals(1, low.getRow());
        assertEquals(level + 1, w.score.checkedValue(0));
        boolean newRow = false;
        for (Brick brick : w.board.bricks) newRow |= brick.getRow() == 8;
        assertTrue("a new row at the top", newRow);
        assertEquals(String.valueOf(level + 1), screen.scorePanel.centerLabel.text.toString());

        // the low brick reaches the floor row after the next turn: game over
        shootAt(w, w.launcher.launchPosition.x, w.launcher.launchPosition.y + 5f);
        untilTurnEnds(w);
        // A few more frames let the screen react to the world's game-over state before its panel
        // is checked.
        driver.frames(5);
        assertEquals(app.game.GameWorld.STATE_OVER, w.state);
        assertEquals(3, screen.state);
        assertTrue(screen.gameOverPanel.visible);
        // The default "x" differs from the expected value, so this passes only when the key is
        // present and has been emptied, not when it is missing.
        assertEquals("", ((AndroidPreferences) screen.saveManager.preferences).sharedPreferences.getString("game.state", "x"));

        // Home leaves for the menu
        LabeledBrick home = GameDriver.find(screen.gameOverPanel, LabeledBrick.class,
                b -> b.label != null && "Home".equals(b.label.text.toString()));
        assertNotNull(home);
        driver.tap(home.brick);
        driver.until(MenuScreen.class);
    }

    @Test
    public void undoRestoresTheStateBeforeTheLastShot() {
        GameScreen screen = play();
        world.ClassicWorld w = screen.game;
        float x = w.launcher.launchPosition.x;
        int column = (int) x;
        // A one-hit brick in the launch column and a three-hit brick aside; the board and level
        // are recorded so the undo can be compared exactly.
        board(w, new Brick(BrickShape.SQUARE, 1, column, 5), new Brick(BrickShape.SQUARE, 3, column == 0 ? 6 : 0, 3));
        List<String> before = bricks(w);
        int level = w.score.checkedValue(0);
        // No undo is offered before the first shot of the run.
        assertFalse(screen.saveManager.hasUndoState());

        shootAt(w, x, w.launcher.launchPosition.y + 5f);
        untilTurnEnds(w);
        assertNotEquals(before, bricks(w));
        assertTrue(screen.saveManager.hasUndoState());
        // Frames pass after the turn so the screen can settle before the undo button is tapped.
        driver.frames(40);

        // the undo button asks "Undo shot?" for 40 stars; with the stars, paying undoes the shot
        screen.saveManager.settings.addStars(100);
        int stars = screen.saveManager.getLevelPoints();
        driver.tap(screen.undoButton);
        assertTrue(screen.undoDialog.visible);
        assertEquals(40, screen.undoDialog.price);
        driver.tap(screen.undoDialog.payButton.brick);

        // Read again from the screen instead of reusing w, so the checks look at whatever world
        // the undo installed.
        world.ClassicWorld restored = screen.game;
        assertEquals(before, bricks(restored));
        assertEquals(level, restored.score.checkedValue(0));
        // The restored world counts one undo used.
        assertEquals(1, restored.undoCount.checkedValue(0));
        assertEquals(stars - 40, screen.saveManager.getLevelPoints());
        assertEquals(app.game.GameWorld.STATE_READY, restored.state);

        // and the restored game plays on
        shootAt(restored, restored.launcher.launchPosition.x, restored.launcher.launchPosition.y + 5f);
        untilTurnEnds(restored);
        assertEquals(level + 1, restored.score.checkedValue(0));
    }

    @Test
    public void aSavedGameResumes() {
        GameScreen screen = play();
        world.ClassicWorld w = screen.game;
        // One turn is played first, so the saved game is not a fresh board; its bricks, level,
        // ball count and launch x are captured to compare later.
        shootAt(w, w.launcher.launchPosition.x, w.launcher.launchPosition.y + 5f);
        untilTurnEnds(w);
        List<String> saved = bricks(w);
        int level = w.score.checkedValue(0);
        int balls = w.launcher.shotLimiter.checkedValue(0);
        float x = w.launcher.launchPosition.x;

        // loading again (as when the app starts): LoadingScreen finds "game.state" and resumes it
        driver.game.showScreen(2, new ObjectMap<>());
        driver.until(GameScreen.class);
        // The resumed screen is read from the game and must report resume set.
        GameScreen resumed = (GameScreen) driver.game.screen;
        assertTrue(resumed.resume);
        assertEquals(saved, bricks(resumed.game));
        assertEquals(level, resumed.game.score.checkedValue(0));
        assertEquals(balls, resumed.game.launcher.shotLimiter.checkedValue(0));
        // The launch x is a float and is part of what was saved, so it is compared with a 0.001
        // tolerance.
        assertEquals(x, resumed.game.launcher.launchPosition.x, 0.001f);
        assertEquals(app.game.GameWorld.STATE_READY, resumed.game.state);
    }

    @Test
    public void eachControlModeAimsAsAimControllerSays() {
        GameScreen screen = play();
        world.ClassicWorld w = screen.game;
        float lx = w.launcher.launchPosition.x, ly = w.launcher.launchPosition.y;

        // touch: the aim points from the launch point to the touch
        assertEquals(Controls.TOUCH, w.aimController.controls);
        // A touch 2 left of and 4 above the launch point gives an aim of (-2, 4), the touch minus
        // the launch point, within 0.05.
        touch(MotionEvent.ACTION_DOWN, screenPoint(w, lx - 2f, ly + 4f));
        assertEquals(-2f, w.aimController.aimVector.x, 0.05f);
        assertEquals(4f, w.aimController.aimVector.y, 0.05f);
        assertTrue(w.aimController.armed);
        assertTrue(w.ballActor.aimLine.visible);
        // held for over a second, the aim locks; a small drag keeps it, a longer one frees it
        driver.frames(70);
        assertTrue(w.aimController.aimLocked);
        // A 0.2-unit drag keeps the lock, and the aim stays at x = -2. The next drag to (+4, +0.5)
        // moves far enough to free it.
        touch(MotionEvent.ACTION_MOVE, screenPoint(w, lx - 1.8f, ly + 4f));
        assertTrue(w.aimController.aimLocked);
        assertEquals(-2f, w.aimController.aimVector.x, 0.05f);
        touch(MotionEvent.ACTION_MOVE, screenPoint(w, lx + 4f, ly + 0.5f));
        assertFalse(w.aimController.aimLocked);
        // an angle under 10 degrees is held at 10
        touch(MotionEvent.ACTION_MOVE, screenPoint(w, lx + 4f, ly + 0.5f));
        assertEquals(10f, w.aimController.aimVector.getAngle(), 0.1f);
        assertTrue(w.aimController.armed);
        // Releasing while armed fires the shot.
        touch(MotionEvent.ACTION_UP, screenPoint(w, lx + 4f, ly + 0.5f));
        assertEquals(app.game.GameWorld.STATE_SHOOTING, w.state);
        untilTurnEnds(w);

        // slingshot (applied live, as the pause menu does): the aim is the start minus the touch
        w.aimController.controls = Controls.SLINGSHOT;
        // The drag starts at (3, 6) and moves to (4, 4); start minus touch gives (-1, 2).
        touch(MotionEvent.ACTION_DOWN, screenPoint(w, 3f, 6f));
        touch(MotionEvent.ACTION_MOVE, screenPoint(w, 4f, 4f));
        assertEquals(-1f, w.aimController.aimVector.x, 0.05f);
        assertEquals(2f, w.aimController.aimVector.y, 0.05f);
        assertTrue(w.aimController.armed);
        // dragging up turns the aim downwards: disarmed, releasing does not shoot
        touch(MotionEvent.ACTION_MOVE, screenPoint(w, 3f, 8f));
        assertFalse(w.aimController.armed);
        touch(MotionEvent.ACTION_UP, screenPoint(w, 3f, 8f));
        assertEquals(app.game.GameWorld.STATE_READY, w.state);

        // inverted slingshot: the aim is the touch minus the start
        w.aimController.controls = Controls.INVERTED_SLINGSHOT;
        // The drag starts at (3, 4) and moves to (2, 6); touch minus start gives (-1, 2), about
        // 116.6 degrees, which is inside 10 to 170, so the release shoots.
        touch(MotionEvent.ACTION_DOWN, screenPoint(w, 3f, 4f));
        touch(MotionEvent.ACTION_MOVE, screenPoint(w, 2f, 6f));
        assertEquals(-1f, w.aimController.aimVector.x, 0.05f);
        assertEquals(2f, w.aimController.aimVector.y, 0.05f);
        float angle = w.aimController.aimVector.getAngle();
        assertTrue(angle >= 10f && angle <= 170f);
        touch(MotionEvent.ACTION_UP, screenPoint(w, 2f, 6f));
        assertEquals(app.game.GameWorld.STATE_SHOOTING, w.state);
    }

    @Test
    public void pauseMenuResumesTogglesSoundAndControlsAndQuits() {
        GameScreen screen = play();
        world.ClassicWorld w = screen.game;
        // Tapping the pause button pauses the screen and builds the pause menu. Resuming later
        // drops the menu, so pauseMenu goes back to null.
        driver.tap(screen.scorePanel.pauseButton);
        assertEquals(GameScreen.STATE_PAUSED, screen.state);
        assertNotNull(screen.pauseMenu);
        // The hint text keeps the label's colour markup; at the start of a run a continue is still
        // available.
        assertEquals("[color.whiteish] Continue Available: [][color.orange]Yes[]",
                screen.pauseMenu.hintLabelRight.text.toString());
        // controls cycle and reach the live aim at once
        driver.tap(screen.pauseMenu.controlsButton.brick);
        assertEquals(Controls.SLINGSHOT, screen.saveManager.settings.getControls());
        assertEquals(Controls.SLINGSHOT, w.aimController.controls);
        boolean sound = screen.saveManager.settings.isSound();
        driver.tap(screen.pauseMenu.soundButton.brick);
        assertEquals(!sound, screen.saveManager.settings.isSound());
        driver.tap(screen.pauseMenu.resumeButton.brick);
        assertEquals(GameScreen.STATE_RUNNING, screen.state);
        assertEquals(null, screen.pauseMenu);

        // the back key pauses and resumes too
        driver.back();
        assertEquals(GameScreen.STATE_PAUSED, screen.state);
        driver.back();
        assertEquals(GameScreen.STATE_RUNNING, screen.state);

        // quit ends the run: the game-over panel
        driver.tap(screen.scorePanel.pauseButton);
        // Quit is found by its label; tapping it ends the run and shows the game-over panel.
        LabeledBrick quit = GameDriver.find(screen.pauseMenu, LabeledBrick.class,
                b -> b.label != null && "Quit Game".equals(b.label.text.toString()));
        driver.tap(quit.brick);
        assertEquals(app.game.GameWorld.STATE_OVER, w.state);
        assertEquals(3, screen.state);
        assertTrue(screen.gameOverPanel.visible);
        // back at the game-over panel leaves for the menu
        driver.back();
        driver.until(MenuScreen.class);
    }

    @Test
    public void gameOverContinuesOnceAfterARewardedVideo() {
        GameScreen screen = play();
        world.ClassicWorld w = screen.game;
        // A 50-hit brick at row 1 out of the shot's path; the turn moves it to row 0 and the game
        // ends.
        int aside = (int) w.launcher.launchPosition.x == 0 ? 6 : 0;
        Brick low = new Brick(BrickShape.SQUARE, 50, aside, 1);
        board(w, low);
        shootAt(w, w.launcher.launchPosition.x, w.launcher.launchPosition.y + 5f);
        untilTurnEnds(w);
        driver.frames(5);
        assertEquals(app.game.GameWorld.STATE_OVER, w.state);
        // The continue button exists only when a rewarded video can be shown, which the driver's
        // fill setting allows.
        assertNotNull("a rewarded video is ready", screen.gameOverPanel.continueButton);
        driver.tap(screen.gameOverPanel.continueButton.brick);
        // Waits up to 300 frames for the world to be READY again after the video.
        for (int i = 0; i < 300 && w.state != app.game.GameWorld.STATE_READY; i++) driver.frames(1);
        assertEquals(app.game.GameWorld.STATE_READY, w.state);
        assertEquals(GameScreen.STATE_RUNNING, screen.state);
        assertFalse(screen.gameOverPanel.visible);
        assertTrue(w.continueUsed);
        // After the continue the low brick is gone, and every remaining brick lies above row 3.
        assertFalse(w.board.bricks.indexOf(low, true) >= 0);
        for (Brick brick : w.board.bricks) assertTrue(brick.getRow() > 3);

        // the pause menu now says no continue is left
        driver.tap(screen.scorePanel.pauseButton);
        // Once the continue has been used, the same hint says No.
        assertEquals("[color.whiteish] Continue Available: [][color.orange]No[]",
                screen.pauseMenu.hintLabelRight.text.toString());
    }

    @Test
    public void fastForwardAndMagnetButtonsComeDuringALongShot() {
        GameScreen screen = play();
        world.ClassicWorld w = screen.game;
        // An empty board, with the launcher given 40 balls through spawnBalls.
        board(w);
        w.spawnBalls(w.launcher.launchPosition.x, 40);
        // a flat shot: the balls zigzag between the walls
        shootAt(w, w.launcher.launchPosition.x + 3f, w.launcher.launchPosition.y + 0.6f);
        driver.frames(200);
        assertEquals(app.game.GameWorld.STATE_SHOOTING, w.state);
        // After 200 frames the turn is still running and both buttons are offered. Fast forward
        // sets fastMode. The magnet ends the turn within 100 frames with no active balls left,
        // fastMode is cleared, and the launcher still holds 40 balls.
        assertTrue(screen.fastForwardButton.a_5 != null && screen.fastForwardButton.enabled);
        driver.tap(screen.fastForwardButton);
        assertTrue(screen.fastMode);
        assertTrue(screen.magnetButton.a_5 != null && screen.magnetButton.enabled);
        driver.tap(screen.magnetButton);
        for (int i = 0; i < 100 && w.state == app.game.GameWorld.STATE_SHOOTING; i++) driver.frames(1);
        assertEquals(app.game.GameWorld.STATE_READY, w.state);
        assertEquals(0, w.launcher.activeBalls.size);
        assertFalse(screen.fastMode);
        assertEquals(40, w.launcher.shotLimiter.checkedValue(0));
    }

    @Test
    public void theAimTutorialShowsUntilTheFirstShot() {
        GameScreen screen = play();
        world.ClassicWorld w = screen.game;
        // The aim guide is present before the first shot.
        assertNotNull(screen.aimGuide);
        assertTrue(screen.aimGuide.a_5 != null);
        shootAt(w, w.launcher.launchPosition.x, w.launcher.launchPosition.y + 5f);
        // Two frames after the shot the guide is removed, and the tutorial is stored as shown.
        driver.frames(2);
        assertEquals(null, screen.aimGuide);
        assertTrue(screen.saveManager.settings.isTutorialDisplayed());
        untilTurnEnds(w);
        // the next game has no tutorial
        assertEquals(null, play().aimGuide);
    }

    @Test
    public void theCheckpointReachedIsSavedAndPlayStartsFromIt() {
        GameScreen screen = play();
        world.ClassicWorld w = screen.game;
        int aside = (int) w.launcher.launchPosition.x == 0 ? 6 : 0;
        // A 50-hit brick at row 1 ends the game after one turn, and the checkpoint total is raised
        // to 20 before that happens.
        board(w, new Brick(BrickShape.SQUARE, 50, aside, 1));
        w.checkpointLevel.setTotal(20);
        shootAt(w, w.launcher.launchPosition.x, w.launcher.launchPosition.y + 5f);
        untilTurnEnds(w);
        assertEquals(app.game.GameWorld.STATE_OVER, w.state);
        // Game over stores the reached checkpoint of 20 in the settings.
        assertEquals(20, screen.saveManager.settings.getCheckpoint());

        LabeledBrick again = GameDriver.find(screen.gameOverPanel, LabeledBrick.class,
                b -> b.label != null && "Play".equals(b.label.text.toString()));
        driver.tap(again.brick);
        // The old screen is also a GameScreen, so until() would return it at once; this loop first
        // waits for the screen to change.
        for (int i = 0; i < 100 && driver.game.screen == screen; i++) driver.frames(1);
        GameScreen next = driver.until(GameScreen.class);
        // The new game starts from checkpoint 20, with 20 as its score, checkpoint level and ball
        // count.
        assertEquals(20, next.game.score.checkedValue(0));
        assertEquals(20, next.game.checkpointLevel.checkedValue(0));
        assertEquals(20, next.game.launcher.shotLimiter.checkedValue(0));
    }
}

/*
 * Exercises the Play Games paths reached from the options overlay and from game over. It covers
 * cloud saves written to and read back from the snapshots folder, an achievement unlocked by
 * buying a ball, each sign-in answer, and the leaderboards. A tap makes the app start an activity
 * for a result; answer takes the next such intent from the activity's shadow and delivers the
 * result, so each test alternates taps and answers in the order the app starts them. Outcomes are
 * read from the save manager, the files dir, the AchievementsClientImpl static set, the latest
 * alert dialog and the intents started.
 */
package com.fennorio.onemorebrick;

import app.screens.GameDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.games.AchievementsClientImpl;
import app.quaviza.LabeledBrick;
import app.quaviza.ToggleButton;
import app.screens.AchievementsListener;
import app.screens.BallSelectScreen;
import app.screens.CloudSaveListener;
import app.screens.ScreenArgument;
import app.screens.GameScreen;
import app.screens.MenuScreen;
import app.signin.SignInStore;
import e2.ObjectMap;
import com.fennorio.onemorebrick.model.BallType;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

import java.io.File;
import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 10: saved games written and loaded back, an achievement reaching Play Games, the sign-in paths, the leaderboards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PlayGamesTest {
    /**
     * Action of the achievements screen the app starts, and what a sign-in answered with OK must
     * go on to open.
     */
    private static final String VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
    private final GameDriver driver = new GameDriver();

    /** Taps the options overlay's row whose button has this callback type (opening the overlay first). */
    private void tapOptionsRow(Class<?> callback) {
        MenuScreen menu = (MenuScreen) driver.game.screen;
        // The overlay is opened only when it is absent or hidden, so a later call does not tap
        // options again while the overlay is up.
        if (menu.settingsScreen == null || !menu.settingsScreen.visible) driver.tap(menu.bottomMenu.children.get(1));
        // Rows are told apart by their button's callback type, not by position or text.
        driver.tap(GameDriver.find(menu.settingsScreen, ToggleButton.class, b -> callback.isInstance(b.callback)));
    }

    /** The screen the app started for a result answers with this result (as Play Games' screens do). */
    private Intent answer(int resultCode, Intent data) {
        // If nothing was started for a result since the last answer, started is null and the next
        // line throws.
        ShadowActivity.IntentForResult started = shadowOf(driver.app).getNextStartedActivityForResult();
        shadowOf(driver.app).receiveResult(started.intent, resultCode, data);
        // Ten frames let the app handle the result before the caller asserts; the started intent
        // is returned so its action can be checked.
        driver.frames(10);
        return started.intent;
    }

    private static String lastMessage() {
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void aSnapshotOfTheSettingsLoadsBackAfterTheyChange() {
        driver.game.saveManager.setLevelPoints(123);
        // Saved first so the snapshot written next carries 123 points.
        driver.game.saveManager.save();
        tapOptionsRow(CloudSaveListener.class);
        // SNAPSHOT_NEW asks for a new snapshot, which must be the only file in the snapshots
        // folder afterwards.
        answer(Activity.RESULT_OK, new Intent().putExtra("com.google.android.gms.games.SNAPSHOT_NEW", true));
        assertEquals(driver.app.getString(R.string.save_game_success), lastMessage());
        String[] saved = new File(driver.app.getFilesDir(), "snapshots").list();
        assertEquals(1, saved.length);

        driver.game.saveManager.setLevelPoints(5);
        driver.game.saveManager.save();
        tapOptionsRow(CloudSaveListener.class);
        // Picking the existing snapshot by its file name replaces the 5 points with the 123 it
        // holds; the menu stays and the progress dialog is closed.
        answer(Activity.RESULT_OK, new Intent().putExtra("com.google.android.gms.games.SNAPSHOT_METADATA", new SnapshotMetadataEntity(saved[0], 0)));

        assertEquals(123, driver.game.saveManager.getLevelPoints());
        assertTrue(driver.game.screen instanceof MenuScreen);
        assertFalse(driver.app.googleSignInManager.progressDialog != null && driver.app.googleSignInManager.progressDialog.isShowing());
    }

    @Test
    public void anAchievementTheGameUnlocksReachesPlayGames() {
        // Five ball types already owned and 1000 points set up the state in which buying LASER
        // must report omb_collector.
        driver.game.saveManager.settings.getUnlockedBallTypes().addAll(
                EnumSet.of(BallType.SQUARE, BallType.DEVIL, BallType.DONUT, BallType.HEART, BallType.NINJA));
        driver.game.saveManager.setLevelPoints(1000);
        driver.tap(((MenuScreen) driver.game.screen).bottomMenu.children.get(0));
        BallSelectScreen screen = driver.until(BallSelectScreen.class);
        screen.ballCarousel.focusBallType(BallType.LASER);
        // Thirty frames let the carousel settle on LASER before the unlock button is tapped.
        driver.frames(30);
        driver.tap(screen.unlockButton);

        assertTrue(AchievementsClientImpl.unlocked.contains("omb_collector"));
    }

    @Test
    public void signInErrorShowsItsMessageAndASignInOpensWhatWasAsked() {
        tapOptionsRow(AchievementsListener.class);
        // the achievements screen answers: reconnect required -> sign-out
        assertEquals(VIEW_ACHIEVEMENTS, answer(10001, null).getAction());
        // After that answer the manager is signed out, so the next tap on the row starts sign-in
        // instead of achievements.
        assertFalse(driver.app.googleSignInManager.isConnected());

        tapOptionsRow(AchievementsListener.class);
        // A cancelled sign-in with status 12501 must show no dialog, while status 13 shows the
        // other-error message and leaves the manager signed out.
        Intent signIn = answer(Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501, null)));
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        assertNull(lastMessage());
        tapOptionsRow(AchievementsListener.class);
        answer(Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(13, null)));
        assertEquals(driver.app.getString(R.string.signin_other_error), lastMessage());
        assertFalse(driver.app.googleSignInManager.isConnected());

        tapOptionsRow(AchievementsListener.class);
        // The sign-in screen keeps the account it signs in (Play services' storage) and answers with it.
        GoogleSignInAccount account = GoogleSignInAccount.localPlayer();
        SignInStore.getInstance(driver.app).save(account, null);
        answer(Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        // A successful sign-in then starts the achievements screen the row asked for.
        assertEquals(VIEW_ACHIEVEMENTS, shadowOf(driver.app).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theLeaderboardButtonAtGameOverOpensTheLeaderboards() {
        ObjectMap<ScreenArgument, Object> args = new ObjectMap<>();
        args.put(ScreenArgument.RESUME_GAME, false);
        // A GameScreen is reached through showScreen with RESUME_GAME false, and until runs frames
        // until it is current.
        driver.game.showScreen(4, args);
        GameScreen screen = driver.until(GameScreen.class);
        driver.tap(screen.scorePanel.pauseButton);
        // Quit Game is found by its label text in the pause menu; quitting must bring up the
        // game-over panel before the leaderboard button is tapped.
        driver.tap(GameDriver.find(screen.pauseMenu, LabeledBrick.class,
                b -> b.label != null && "Quit Game".equals(b.label.text.toString())).brick);
        assertTrue(screen.gameOverPanel.visible);
        driver.tap(screen.scorePanel.leaderboardButton);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS",
                shadowOf(driver.app).getNextStartedActivityForResult().intent.getAction());
    }
}

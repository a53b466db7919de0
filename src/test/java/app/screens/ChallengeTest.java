/*
 * Plays the challenge mode end to end through GameDriver: the list and its category pages,
 * challenge play with touch aiming, the pause dialog, the results panel and its buttons,
 * purchases, ads and rating prompts, and the shipped challenge files. Tests either open a
 * challenge from the list like a player or build one in code with play, which puts a single brick
 * over the launch point so the hit points decide win or loss. shoot aims at the lowest brick and
 * waits out the turn; playOut repeats it until the run ends and the results panel is shown.
 * Progress is checked in the live store and in a store read back from preferences.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.quaviza.LabeledBrick;
import app.quaviza.LabeledToggleBrick;
import e2.ObjectMap;

import challenge.game.ChallengeGame;
import challenge.game.ChallengeLevel;
import challenge.game.ChallengeProgression;
import challenge.game.ChallengeScreen;
import challenge.game.ChallengeListScreen;

import com.android.billingclient.api.Purchase;
import com.fennorio.onemorebrick.challenge.model.BrickChallengeItem;
import com.fennorio.onemorebrick.challenge.model.Challenge;
import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.Controls;
import com.fennorio.onemorebrick.model.StarPack;
import com.fennorio.onemorebrick.serialization.SettingsStore;
import com.ironsource.mediationsdk.IronSource;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import y0.BillingClient;

/**
 * The challenge list, challenge play, the results panel and the challenge files, used through the
 * game view as a person does: taps, touch aiming and the back key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChallengeTest {
    private final GameDriver driver = new GameDriver();
    /**
     * The live store of the running game; state set here before a screen opens is what that screen
     * shows.
     */
    private final SettingsStore save = driver.game.saveManager;

    {
        // Clears activities started during setup, so getNextStartedActivity later returns only
        // what the test itself started, or null.
        shadowOf(driver.app).clearNextStartedActivities();
    }

    private static ChallengeId id(ChallengeCategory category, int number) {
        return new ChallengeId(category, number);
    }

    /** Opens the list from the menu's Challenges button and a category's page from its row. */
    private ChallengeListScreen openCategory(ChallengeCategory category) {
        MenuScreen menu = driver.until(MenuScreen.class);
        // The Challenges entry is found by its label text, not by an icon.
        driver.tap(GameDriver.find(menu.stage.root, c2.Label.class, l -> "Challenges".equals(l.toString())));
        ChallengeListScreen list = driver.until(ChallengeListScreen.class);
        driver.tap(actor(list, category.name()));
        assertEquals(category, list.category);
        return list;
    }

    private static a2.Actor actor(ChallengeListScreen list, String name) {
        // List entries are found by actor name, e.g. "INTRO 2 UNLOCKED" or "EASY".
        return GameDriver.find(list.stage.root, a2.Actor.class, a -> name.equals(a.name));
    }

    /** Plays a challenge laid out here (one brick of the given hit points right above the launch point) as id. */
    private ChallengeScreen play(ChallengeId id, int hitPoints, int shots) {
        Challenge challenge = new Challenge();
        challenge.setBalls(1);
        challenge.setShots(shots);
        challenge.setInitialX(3.5F);
        // Seven columns, all empty at first; column 3 then gets a square brick at row 3, and
        // initial X 3.5 is the centre of column 3.
        BrickChallengeItem[][] bricks = new BrickChallengeItem[7][0];
        bricks[3] = new BrickChallengeItem[] {null, null, null, new BrickChallengeItem(hitPoints, BrickShape.SQUARE)};
        challenge.setBricks(bricks);
        ObjectMap<ScreenArgument, Object> args = new ObjectMap<>();
        args.put(ScreenArgument.EXTENDED_CHALLENGE, new ChallengeLevel(challenge, id));
        // Screen number 5 opens the challenge screen with these arguments.
        driver.game.showScreen(5, args);
        return driver.until(ChallengeScreen.class);
    }

    /** Touch aims (the default controls) at the lowest brick's centre and lets go; the turn runs out. */
    private void shoot(ChallengeGame game) {
        Brick low = null;
        // Aims at the brick in the lowest row; any brick on that row will do.
        for (Brick brick : game.board.bricks) if (low == null || brick.getRow() < low.getRow()) low = brick;
        // Row positions are offset by the board's bottom edge, boardBounds.y, before the stage
        // turns them into screen pixels.
        w1.Vector2 p = game.ballActor.scene.stageToScreenCoordinates(new w1.Vector2(low.getCol() + 0.5F,
                game.board.boardBounds.y + low.getRow() + 0.5F));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point aim and fire at once under the default controls.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, p.x, p.y, 0);
            driver.app.backend.view.dispatchTouchEvent(event);
            event.recycle();
            driver.frames(2);
        }
        // The world must reach state 7 right after the release, and the loop waits while it stays
        // there, at most 5000 frames.
        assertEquals(7, game.state);
        for (int i = 0; i < 5000 && game.state == 7; i++) driver.frames(1);
    }

    /** Shoots until the run is over and lets the results panel slide in. */
    private void playOut(ChallengeScreen screen) {
        // Keeps shooting while the world is in state 6, at most ten shots; it must then be in
        // state 8.
        for (int shot = 0; shot < 10 && screen.world.state == 6; shot++) shoot(screen.world);
        assertEquals(8, screen.world.state);
        // 240 frames let the results panel slide in, after which the screen is in state 3.
        driver.frames(240);
        assertEquals(3, screen.state);
    }

    private static LabeledBrick mainButton(ChallengeScreen screen, String text) {
        return GameDriver.find(screen.resultsPanel, LabeledBrick.class, b -> b.label != null && text.equals(b.label.toString()));
    }

    private static LabeledToggleBrick sideButton(ChallengeScreen screen, String text) {
        return GameDriver.find(screen.resultsPanel, LabeledToggleBrick.class, b -> b.label != null && text.equals(b.label.toString()));
    }

    private static String title(ChallengeScreen screen) {
        // The first child of the panel's title table holds the text, such as "Completed" or
        // "Failed".
        return screen.resultsPanel.titleTable.children.get(0).toString();
    }

    @Test
    public void theListShowsChallengesAsSavedAndPlaysAnUnlockedOne() {
        // The save marks INTRO 1 completed and INTRO 2 as the last unlocked, so the page shows 1
        // completed, 2 unlocked and 4 locked.
        save.settings.getCompletedChallenges(ChallengeCategory.INTRO).add(1);
        save.settings.setLastUnlockedChallenge(id(ChallengeCategory.INTRO, 2));
        save.save();
        ChallengeListScreen list = openCategory(ChallengeCategory.INTRO);
        assertNotNull(actor(list, "INTRO 1 COMPLETED"));
        assertNotNull(actor(list, "INTRO 2 UNLOCKED"));
        assertNotNull(actor(list, "INTRO 4 LOCKED"));

        // a locked one past the next does nothing; the back key leads to the categories, where Easy is locked
        driver.tap(actor(list, "INTRO 4 LOCKED"));
        // Tapping a locked entry leaves the list current.
        assertEquals(list, driver.game.screen);
        driver.back();
        // Back from a category page returns to the categories, with category cleared.
        assertNull(list.category);
        d2.Drawable lock = driver.game.assets.getDrawable(atlas.AtlasRegion.SMALL_LOCK);
        assertNotNull(GameDriver.find(actor(list, "EASY"), c2.Image.class, i -> i.drawable == lock));
        assertNull(GameDriver.find(actor(list, "INTRO"), c2.Image.class, i -> i.drawable == lock));

        driver.tap(actor(list, "INTRO"));
        driver.tap(actor(list, "INTRO 2 UNLOCKED"));
        ChallengeScreen screen = driver.until(ChallengeScreen.class);
        assertEquals(2, screen.challenge.id.getNumber());
        // INTRO 2 as shipped holds three bricks.
        assertEquals(3, screen.world.board.bricks.size);
        // the hearts show the shots left, readable and inside the screen
        assertEquals("3", screen.hud.heartLabel.toString());
        a2.Actor hearts = screen.hud.heartLabel;
        w1.Vector2 a = hearts.localToStageCoordinates(new w1.Vector2(0, 0));
        w1.Vector2 b = hearts.localToStageCoordinates(new w1.Vector2(hearts.width, hearts.height));
        // The label must sit inside the stage's width and height and be more than 20 units tall.
        assertTrue(a.x >= 0 && b.x <= screen.stage.size.width && b.y <= screen.stage.size.height && b.y - a.y > 20);
    }

    @Test
    public void completingAChallengeGivesItsStarsOnceAndUnlocksTheNext() {
        int stars = save.getLevelPoints();
        driver.tap(actor(openCategory(ChallengeCategory.INTRO), "INTRO 1 UNLOCKED"));
        ChallengeScreen screen = driver.until(ChallengeScreen.class);
        playOut(screen);
        assertEquals("Completed", title(screen));
        // The first win of INTRO 1 adds 5 stars, and the HUD shows the new total.
        assertEquals(stars + 5, save.getLevelPoints());
        assertEquals(String.valueOf(stars + 5), screen.hud.scoreLabel.toString());
        assertEquals(ChallengeListScreen.State.COMPLETED, ChallengeListScreen.stateOf(save, id(ChallengeCategory.INTRO, 1)));
        assertEquals(ChallengeListScreen.State.UNLOCKED, ChallengeListScreen.stateOf(save, id(ChallengeCategory.INTRO, 2)));
        // saved: a store read back from the preferences agrees
        SettingsStore reread = new SettingsStore();
        assertEquals(stars + 5, reread.getLevelPoints());
        // A reread store must show INTRO 2 as the last unlocked.
        assertEquals(Integer.valueOf(2), reread.settings.getLastUnlockedChallenge(ChallengeCategory.INTRO));

        // Share hands the text to Android's share sheet
        driver.tap(sideButton(screen, "Share").brick);
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps an intent whose text starts with the challenge's name.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Just completed Challenge 1 Intro"));

        // played again from the list: completed again, no stars this time
        driver.tap(screen.hud.pauseButton);
        ChallengeListScreen list = driver.until(ChallengeListScreen.class);
        driver.tap(actor(list, "INTRO"));
        driver.tap(actor(list, "INTRO 1 COMPLETED"));
        screen = driver.until(ChallengeScreen.class);
        playOut(screen);
        assertEquals("Completed", title(screen));
        // A replay still shows "Completed" but won stays false and no stars are added.
        assertFalse(screen.won);
        assertEquals(stars + 5, save.getLevelPoints());

        // Next plays the next one
        driver.tap(mainButton(screen, "Next").brick);
        // Next opens challenge number 2 of the same category.
        assertEquals(2, driver.until(ChallengeScreen.class).challenge.id.getNumber());
    }

    @Test
    public void starsBoughtDuringAChallengeShowInItsHud() {
        ChallengeScreen screen = play(id(ChallengeCategory.INTRO, 1), 5, 3);
        // The purchase is recorded on the billing client and then sent to the purchase listener,
        // as a completed purchase would be.
        Purchase bought = BillingClient.record(StarPack.STAR_PACK_II.getIap().getSku(), false);
        driver.app.billingController.billingManager.client.broadcastManager.listener.onPurchasesUpdated(new y0.f_2(0), Collections.singletonList(bought));
        driver.frames(30);
        // Within 30 frames, the running challenge's HUD must show the new total of 580.
        assertEquals("580", screen.hud.scoreLabel.toString());
    }

    @Test
    public void failingLeavesTheNextLockedAndOffersRetry() {
        int stars = save.getLevelPoints();
        // 500 hit points with 3 shots of one ball cannot be cleared, so the run fails.
        ChallengeScreen screen = play(id(ChallengeCategory.INTRO, 1), 500, 3);
        playOut(screen);
        assertEquals("Failed", title(screen));
        assertEquals(stars, save.getLevelPoints());
        assertEquals(ChallengeListScreen.State.LOCKED, ChallengeListScreen.stateOf(save, id(ChallengeCategory.INTRO, 2)));
        // The failed attempt counts as one try for INTRO 1.
        assertEquals(Integer.valueOf(1), save.settings.getChallengesTries(ChallengeCategory.INTRO).get(1));

        driver.tap(mainButton(screen, "Retry").brick);
        ChallengeScreen retry = driver.until(ChallengeScreen.class);
        // Retry builds a new ChallengeScreen for the same challenge; the old one is not reused.
        assertNotSame(screen, retry);
        assertEquals(1, retry.challenge.id.getNumber());
        assertEquals(2, retry.state);
    }

    @Test
    public void pauseMenuAndTheBackKeyByPhase() {
        ChallengeScreen screen = play(id(ChallengeCategory.INTRO, 1), 500, 3);
        driver.back();
        // Back during play moves the screen to state 1 and opens the pause dialog.
        assertEquals(1, screen.state);
        assertNotNull(screen.quitDialog.a_5);

        driver.tap(screen.quitDialog.controlsButton.brick);
        // The controls toggle is saved and also reaches the running aim controller.
        assertEquals(Controls.SLINGSHOT, save.settings.getControls());
        assertEquals(Controls.SLINGSHOT, screen.world.aimController.controls);
        boolean sound = save.settings.isSound();
        driver.tap(screen.quitDialog.soundButton.brick);
        assertEquals(!sound, save.settings.isSound());

        driver.tap(screen.quitDialog.resumeButton.brick);
        assertEquals(2, screen.state);
        // Resume closes the dialog and sets quitDialog to null, so a later pause gets a new one.
        assertNull(screen.quitDialog);

        // the pause button opens it again; Quit ends the run as a failure
        driver.tap(screen.hud.pauseButton);
        app.quaviza.PauseScreen dialog = screen.quitDialog;
        driver.tap(GameDriver.find(dialog, LabeledBrick.class, b -> b.label != null && "Quit".equals(b.label.toString())).brick);
        // Quit ends the run as a failure; the 240 frames let the results panel come in.
        driver.frames(240);
        assertEquals(3, screen.state);
        assertEquals("Failed", title(screen));

        // on the results panel the back key leads to the list
        driver.back();
        driver.until(ChallengeListScreen.class);
    }

    @Test
    public void theRatingPromptAfterTheEighthEasyOneTakesTheInterstitialsPlace() {
        save.settings.setAdsRemoved(false);
        // Ads are on and a session play time is set before each run, so the first win shows
        // exactly one interstitial.
        save.sessionPlayMillis = 400000;
        int shown = IronSource.interstitialsShown;
        ChallengeScreen screen = play(id(ChallengeCategory.EASY, 7), 1, 3);
        playOut(screen);
        assertEquals(shown + 1, IronSource.interstitialsShown);
        assertNotNull(mainButton(screen, "Remove Ads"));
        // No activity is started on this win.
        assertNull(shadowOf(driver.app).getNextStartedActivity());

        // winning the eighth easy one asks for a rating (the store page) instead of an interstitial
        save.sessionPlayMillis = 800000;
        screen = play(id(ChallengeCategory.EASY, 8), 1, 3);
        playOut(screen);
        // The count stays at one more than before, so no second interstitial was shown.
        assertEquals(shown + 1, IronSource.interstitialsShown);
        assertNull(mainButton(screen, "Remove Ads"));
        // The rating prompt is counted once in the settings and opens a VIEW intent.
        assertEquals(1, save.settings.getRateAppDisplayedTimes());
        assertEquals(Intent.ACTION_VIEW, shadowOf(driver.app).getNextStartedActivity().getAction());
    }

    @Test
    public void everyShippedChallengeFileLoads() {
        int files = 0;
        for (ChallengeCategory category : ChallengeListScreen.chain()) {
            // Every number from 1 to challengeCount is loaded for every category in chain(); 160
            // files in all must load.
            for (int number = 1; number <= ChallengeProgression.challengeCount(category); number++, files++) {
                ChallengeLevel level = driver.game.challengeProgression.loadChallenge(id(category, number));
                assertNotNull(category + " " + number, level);
                BrickChallengeItem[][] bricks = level.challenge.getBricks();
                // Each file has at most 7 columns, at least one ball and at least one shot.
                assertTrue(bricks.length <= 7 && level.challenge.getBalls() > 0 && level.challenge.getShots() > 0);
                int count = 0;
                for (BrickChallengeItem[] column : bricks) {
                    assertTrue(column.length <= 9);
                    for (BrickChallengeItem item : column) if (item != null) count++;
                }
                // Each file must also hold at least one brick.
                assertTrue(category + " " + number, count > 0);
            }
        }
        assertEquals(160, files);
    }
}

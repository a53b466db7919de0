/*
 * Checks the ads shown at the end of a challenge: the interstitial, the banner and the rewarded
 * video behind the results panel's Unlock Next. loseChallenge() opens Easy 3, sets the session
 * play time, reports a loss straight to the world's listener and waits for the results panel.
 * Results are read from IronSource's static counters, the banner's visibility and load count,
 * FlurryAgent's event list and a newly built SettingsStore. The driver resets these statics before
 * each test, and refill() restores the ad fill that the last test turns off.
 */
package com.fennorio.onemorebrick;

import app.screens.GameDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.quaviza.LabeledToggleBrick;
import app.screens.ScreenArgument;
import app.screens.MenuScreen;
import e2.ObjectMap;
import challenge.game.ChallengeScreen;
import challenge.game.UnlockChallengeAction;
import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import com.fennorio.onemorebrick.serialization.SettingsStore;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.BaseAdView;
import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 9: the interstitial and the banner at the end of a challenge, and the rewarded video of the results panel's Unlock Next. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AdsTest {
    private final GameDriver driver = new GameDriver();

    @After
    public void refill() {
        // The failed-video test switches fill off; this puts it back even when that test fails.
        IronSource.fill = true;
    }

    /** Plays Easy 3 and loses it at the given play time (ms); the results panel slides in. */
    private ChallengeScreen loseChallenge(long playtime) {
        ObjectMap<ScreenArgument, Object> args = new ObjectMap<>();
        // Easy 3 is loaded through the challenge progression and passed as the screen argument.
        args.put(ScreenArgument.EXTENDED_CHALLENGE, driver.game.challengeProgression.loadChallenge(new ChallengeId(ChallengeCategory.EASY, 3)));
        driver.game.showScreen(5, args);
        ChallengeScreen screen = driver.until(ChallengeScreen.class);
        // The play time is set before the game-end call so that the ad decision at the end sees
        // it.
        driver.game.saveManager.sessionPlayMillis = playtime;
        // A loss is reported directly through the listener, without playing; 120 frames let the
        // results panel slide in.
        screen.world.listener.onGameEnd(false);
        driver.frames(120);
        return screen;
    }

    private void tapUnlockNext(ChallengeScreen screen) {
        // Unlock Next is the labeled toggle whose brick's callback is an UnlockChallengeAction.
        driver.tap(GameDriver.find(screen.resultsPanel, LabeledToggleBrick.class,
                b -> b.brick.callback instanceof UnlockChallengeAction).brick);
    }

    private static Integer lastUnlockedEasy() {
        // A new SettingsStore reads the stored value, not the live one.
        return new SettingsStore().settings.getLastUnlockedChallenge(ChallengeCategory.EASY);
    }

    @Test
    public void interstitialShowsAtAChallengeEndOnlyWithAdsOnAndTheGapPassed() {
        // With ads removed no interstitial shows, even at 400000 ms. With ads on, 200000 ms is not
        // enough and 400000 ms is, so the required gap lies between those two.
        driver.game.saveManager.settings.setAdsRemoved(true);
        loseChallenge(400000);
        assertEquals(0, IronSource.interstitialsShown);
        driver.game.saveManager.settings.setAdsRemoved(false);
        loseChallenge(200000);
        assertEquals(0, IronSource.interstitialsShown);

        loseChallenge(400000);
        assertEquals(1, IronSource.interstitialsShown);
        // Showing one interstitial starts loading the next.
        assertTrue("the next one is loaded", IronSource.isInterstitialReady());
    }

    @Test
    public void bannerShowsAtAChallengeEndLoadedAtMostOnceAMinuteAndNotWithoutAds() {
        BaseAdView banner = driver.app.adController.adView;
        driver.game.saveManager.settings.setAdsRemoved(true);
        // With ads removed the banner stays gone and is never loaded. With ads on, two challenge
        // ends in a row both show it but it loads only once. The menu hides it again.
        loseChallenge(0);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.loads);

        driver.game.saveManager.settings.setAdsRemoved(false);
        loseChallenge(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        loseChallenge(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.loads);
        driver.game.showScreen(3, null);
        driver.until(MenuScreen.class);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void unlockNextVideoUnlocksTheNextChallengeOnce() {
        // Only Easy up to 0 is unlocked at first; the rewarded video after losing Easy 3 moves it
        // to 4, and exactly one analytics event with that prefix is logged.
        assertEquals(Integer.valueOf(0), lastUnlockedEasy());
        tapUnlockNext(loseChallenge(0));

        assertEquals(Integer.valueOf(4), lastUnlockedEasy());
        assertEquals(1, FlurryAgent.events.stream().filter(e -> e.startsWith("UNLOCK_CHALLENGE_BY_AD")).count());
    }

    @Test
    public void failedVideoGrantsNothingAndSaysSo() {
        Integer before = lastUnlockedEasy();
        ChallengeScreen screen = loseChallenge(0);
        // Fill is turned off only after the results panel is up and just before the tap, so the
        // video request fails. Nothing is unlocked, and an alert reports the failed response.
        IronSource.fill = false;
        tapUnlockNext(screen);

        assertEquals(before, lastUnlockedEasy());
        assertEquals("Ads server response failed", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }
}

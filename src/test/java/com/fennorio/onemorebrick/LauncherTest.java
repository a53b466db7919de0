/*
 * Launches the game through GameDriver and checks the menu it lands on, the loading bar's draw
 * order, and that the activity survives its lifecycle transitions. The menu checks find actors by
 * type under the menu's groups, then read their label text, listeners and icon drawables, and test
 * whether a touch at their centre reaches them.
 */
package com.fennorio.onemorebrick;

import app.screens.GameDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.game.GameAssets;
import app.quaviza.BrickActor;
import app.quaviza.LabeledToggleBrick;
import app.quaviza.LoadingBar;
import app.screens.LoadingScreen;
import app.screens.MenuChallengesListener;
import app.screens.MenuScreen;
import app.screens.ResumeCheckpointListener;
import atlas.AtlasRegion;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 3: the launcher starts, loading hands over to the menu and its buttons; the activity's lifecycle paths run. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LauncherTest {
    private final GameDriver driver = new GameDriver();

    /** The labels' texts under root, in order, separated by spaces. */
    private static String texts(a2.Actor root) {
        // Returning false never settles the search on a label, so every label under root is
        // appended; the first gets no leading space, so labels "Challenges" and "0/160" give
        // "Challenges 0/160".
        StringBuilder out = new StringBuilder();
        GameDriver.find(root, c2.Label.class, label -> {
            out.append(out.length() > 0 ? " " : "").append(label);
            return false;
        });
        return out.toString();
    }

    /** The actor is on the menu's stage and a touch at its centre reaches it. */
    private static void assertShown(MenuScreen menu, a2.Actor button) {
        // The centre is converted to stage coordinates so stage.hit tests the same point a finger
        // would press.
        w1.Vector2 centre = button.localToStageCoordinates(new w1.Vector2(button.width / 2, button.height / 2));
        a2.Actor hit = menu.stage.hit(centre.x, centre.y, true);
        // The hit actor may be the button or something inside it; anything else, or nothing, means
        // the button is covered or off the stage.
        assertTrue(button + " not reachable, hit " + hit, hit != null && hit.isDescendantOf(button));
    }

    @Test
    public void startShowsTheMenuWithItsFourButtons() {
        MenuScreen menu = (MenuScreen) driver.game.screen;
        LabeledToggleBrick play = GameDriver.find(menu.playMenu, LabeledToggleBrick.class, b -> true);
        assertTrue(play.brick.callback instanceof ResumeCheckpointListener);
        assertEquals("Play No Checkpoint", texts(play));
        // Its navigation is checked by looking for a MenuChallengesListener among all its
        // listeners, since it may carry others as well.
        BrickActor challenges = GameDriver.find(menu.playMenu, BrickActor.class, b -> true);
        boolean navigates = false;
        for (int i = 0; i < challenges.listeners.size; i++) navigates |= challenges.listeners.get(i) instanceof MenuChallengesListener;
        assertTrue(navigates);
        assertEquals("Challenges 0/160", texts(challenges));
        BrickActor balls = (BrickActor) menu.bottomMenu.children.get(0), options = (BrickActor) menu.bottomMenu.children.get(1);
        // assertSame checks the very drawable instance the assets hand out, so both icons come
        // from the shared atlas regions.
        assertSame(driver.game.assets.getDrawable(AtlasRegion.MENU_BALLS), GameDriver.find(balls, c2.Image.class, i -> true).drawable);
        assertSame(driver.game.assets.getDrawable(AtlasRegion.MENU_SETTINGS), GameDriver.find(options, c2.Image.class, i -> true).drawable);
        for (a2.Actor button : new a2.Actor[] {play.brick, challenges, balls, options}) assertShown(menu, button);
    }

    @Test
    public void theLoadingBarDrawsItsFillOverTheBackground() {
        LoadingScreen loading = new LoadingScreen(driver.game);
        loading.show();
        LoadingBar bar = loading.loadingBar;
        bar.fillWidth = bar.width / 2; // half loaded, as render sets it
        List<String> drawn = new ArrayList<>();
        // The batch records each drawn region's colour and width instead of drawing; the expected
        // list needs the background at full width first and the fill at half width after it.
        bar.draw(new j1.Batch() {
            @Override
            public void draw(Object region, float x, float y, float width, float height) {
                drawn.add(((d2.ColorDrawable) region).color + " " + width);
            }
        }, 1);
        assertEquals(Arrays.asList(GameAssets.LOADING_BAR_BACKGROUND + " " + bar.width, GameAssets.LOADING_BAR_FILL + " " + bar.width / 2), drawn);
    }

    @Test
    public void pauseResumeStopAndDestroyRun() {
        // A short pause-resume, then a full pause-stop-restart-start-resume; after the frames the
        // game must still be on the menu and signed in.
        driver.controller.pause().resume();
        driver.controller.pause().stop().restart().start().resume();
        driver.frames(5);
        assertTrue(driver.game.screen instanceof MenuScreen);
        assertTrue(driver.app.googleSignInManager.isConnected());
        // After destroy the billing client is released and IronSource network tracking is off.
        driver.controller.pause().stop().destroy();
        assertNull(driver.app.billingController.billingManager.client);
        assertFalse(IronSource.trackNetworkState);
    }
}

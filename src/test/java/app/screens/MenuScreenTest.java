/*
 * Covers the menu under Robolectric: the options overlay's sound and controls rows, the back key
 * closing overlays one at a time and then asking to exit, and Play starting from the stored
 * checkpoint. The options button is found by its icon, because it has no label. Persistence is
 * checked through a newly built SettingsStore, so a change must reach storage and not only the
 * live settings object.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import app.quaviza.BrickActor;
import app.quaviza.ToggleButton;
import e2.ObjectMap;
import atlas.AtlasRegion;
import com.fennorio.onemorebrick.model.Controls;
import com.fennorio.onemorebrick.serialization.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The menu's Play, the options overlay's sound and controls rows, and the back key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MenuScreenTest {
    /**
     * Each test gets a new driver, and so starts on a freshly launched menu with reset static
     * state.
     */
    private final GameDriver driver = new GameDriver();

    private SettingsScreen openOptions() {
        MenuScreen menu = (MenuScreen) driver.game.screen;
        // The options button is the BrickActor that contains an Image whose drawable is exactly
        // the settings icon, compared by identity.
        final Object icon = driver.game.assets.getDrawable(AtlasRegion.MENU_SETTINGS);
        BrickActor options = GameDriver.find(menu.stage.root, BrickActor.class,
                b -> GameDriver.find(b, c2.Image.class, image -> image.drawable == icon) != null);
        driver.tap(options);
        assertTrue(menu.settingsScreen.visible);
        return menu.settingsScreen;
    }

    @Test
    public void soundToggleIsSaved() {
        assertTrue(driver.game.saveManager.settings.isSound());
        SettingsScreen settings = openOptions();
        // Sound is on at start, and the row's label says so.
        assertEquals("Sound ON", settings.soundLabel.toString());

        driver.tap(settings.soundButton);

        assertFalse(driver.game.saveManager.settings.isSound());
        assertEquals("Sound OFF", settings.soundLabel.toString());
        assertTrue(settings.soundButton.checked);
        // A new SettingsStore reads what was stored, so this shows the toggle was saved.
        assertFalse(new SettingsStore().settings.isSound());
    }

    @Test
    public void controlsCycleIsSaved() {
        SettingsScreen settings = openOptions();
        assertEquals(Controls.TOUCH.getText(), settings.controlsLabel.toString());

        driver.tap(settings.controlsButton);
        assertEquals(Controls.SLINGSHOT, driver.game.saveManager.getControls());
        assertEquals(Controls.SLINGSHOT.getText(), settings.controlsLabel.toString());
        // The button's drawable is switched to its slingshot region, compared by identity.
        assertSame(settings.controlsButton.slingshotRegion, settings.controlsButton.drawable);
        assertEquals(Controls.SLINGSHOT, new SettingsStore().getControls());

        // Two more taps return to TOUCH, so three taps make a full cycle.
        driver.tap(settings.controlsButton);
        driver.tap(settings.controlsButton);
        assertEquals(Controls.TOUCH, new SettingsStore().getControls());
    }

    @Test
    public void backClosesAboutThenOptionsThenAsksToExit() {
        MenuScreen menu = (MenuScreen) driver.game.screen;
        SettingsScreen settings = openOptions();
        // The about entry is found by its callback type rather than by text.
        driver.tap(GameDriver.find(settings, ToggleButton.class, b -> b.callback instanceof CreditsListener));
        assertTrue(menu.aboutScreen.visible);

        driver.back();
        assertFalse(menu.aboutScreen.visible);
        assertTrue(settings.visible);
        driver.back();
        assertFalse(settings.visible);
        assertSame(menu, driver.game.screen);

        // With no overlay open, back shows an exit dialog. The negative button keeps the activity
        // running, and after a second back the positive button finishes it; idling the looper runs
        // the click's posted work.
        driver.back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(driver.app.isFinishing());

        driver.back();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(driver.app.isFinishing());
    }

    @Test
    public void playStartsTheGameFromTheCheckpoint() {
        // Checkpoints are added and the menu is shown again, so the rebuilt menu shows the new
        // label.
        driver.game.saveManager.settings.addCheckpoints(12);
        driver.game.showScreen(3, new ObjectMap<>());
        MenuScreen menu = driver.until(MenuScreen.class);
        assertNotNull(GameDriver.find(menu.stage.root, c2.Label.class, l -> l.toString().equals("Level 12 Checkpoint")));

        // The Play button is found by its callback type.
        driver.tap(GameDriver.find(menu.stage.root, ToggleButton.class, b -> b.callback instanceof ResumeCheckpointListener));

        GameScreen game = driver.until(GameScreen.class);
        assertFalse(game.resume);
        // The menu says Level 12 while the started game's level field holds 11.
        assertEquals(11, game.level);
    }
}

/*
 * Drives the ball select and ball builder screens through GameDriver taps and checks both the live
 * save manager and a freshly built SettingsStore, so each test proves a change was persisted and
 * not just shown. openBallSelect gives stars, taps the menu's balls icon and centres one ball. The
 * tests then tap unlock, select, build or sell and check which button actionContainer holds next.
 * When stars fall short, shopScreen must open and stars and unlocks must stay as they were.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.quaviza.BrickActor;
import e2.ObjectMap;
import atlas.AtlasRegion;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.serialization.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Unlocking and selecting balls, the shop when stars are short, building and selling the custom ball. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BallScreensTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts from its own
     * GameDriver and its own game.
     */
    private final GameDriver driver = new GameDriver();

    /** Gives the player stars, then opens ball select from the menu's Balls button with the given ball centred. */
    private BallSelectScreen openBallSelect(int stars, BallType centred) {
        // Set before the menu is left, so the ball select screen and its score HUD start from this
        // amount.
        driver.game.saveManager.setLevelPoints(stars);
        MenuScreen menu = (MenuScreen) driver.game.screen;
        // The Balls button is found by its icon: the BrickActor holding an Image whose drawable is
        // this exact atlas drawable, compared by identity.
        final Object icon = driver.game.assets.getDrawable(AtlasRegion.MENU_BALLS);
        driver.tap(GameDriver.find(menu.stage.root, BrickActor.class,
                b -> GameDriver.find(b, c2.Image.class, image -> image.drawable == icon) != null));
        BallSelectScreen screen = driver.until(BallSelectScreen.class);
        // Thirty frames let the carousel settle, and the assert checks that the ball at
        // selectedIndex is the one asked for before any test taps a button.
        screen.ballCarousel.focusBallType(centred);
        driver.frames(30);
        assertSame(centred, screen.ballCarousel.balls.get(screen.ballCarousel.selectedIndex).specs.getBallType());
        return screen;
    }

    @Test
    public void unlockingWithEnoughStarsPaysAndSaves() {
        // 1000 stars are exactly enough here: unlocking leaves 0, while 999 in the next test falls
        // one short and opens the shop.
        BallSelectScreen screen = openBallSelect(1000, BallType.LASER);
        // A locked ball shows unlockButton; once it is bought the same container switches to
        // selectButton.
        assertSame(screen.unlockButton, screen.actionContainer.actor);

        driver.tap(screen.unlockButton);

        assertEquals(0, driver.game.saveManager.getLevelPoints());
        // A new SettingsStore reads back what was saved, so these asserts fail if the unlock only
        // changed memory.
        SettingsStore saved = new SettingsStore();
        assertEquals(0, saved.getLevelPoints());
        assertTrue(saved.settings.getUnlockedBallTypes().contains(BallType.LASER));
        assertSame(screen.selectButton, screen.actionContainer.actor);
        // The HUD label has to follow the payment at once, from 1000 down to "0".
        assertEquals("0", screen.scoreHud.scoreLabel.toString());
    }

    @Test
    public void unlockingWithoutEnoughStarsOpensTheShop() {
        BallSelectScreen screen = openBallSelect(999, BallType.LASER);

        driver.tap(screen.unlockButton);

        assertTrue(screen.shopScreen.visible);
        assertEquals(999, driver.game.saveManager.getLevelPoints());
        // Nothing was saved for LASER, since a freshly read store still lacks it.
        assertFalse(new SettingsStore().settings.getUnlockedBallTypes().contains(BallType.LASER));
        // Back closes only the shop overlay; the ball select screen stays current.
        driver.back();
        assertFalse(screen.shopScreen.visible);
        assertSame(screen, driver.game.screen);
    }

    @Test
    public void selectingABallStartsTheGameWithIt() {
        // SQUARE is unlocked in memory before the screen opens, so the carousel offers
        // selectButton for it with 0 stars.
        driver.game.saveManager.settings.getUnlockedBallTypes().add(BallType.SQUARE);
        BallSelectScreen screen = openBallSelect(0, BallType.SQUARE);

        driver.tap(screen.selectButton);

        GameScreen game = driver.until(GameScreen.class);
        // resume false means the tap starts a new game and does not continue a saved one.
        assertFalse(game.resume);
        assertEquals(BallType.SQUARE, new SettingsStore().settings.getBallType());
    }

    @Test
    public void buildingTakesThePriceAndSellingRefundsIt() {
        driver.game.saveManager.setLevelPoints(1000);
        // Screen number 8 leads to the ball builder, as the following until call confirms.
        driver.game.showScreen(8, new ObjectMap<>());
        BallBuilderScreen builder = driver.until(BallBuilderScreen.class);
        // The price is read from the builder's own stats, so the asserts below stay true whatever
        // the default build costs; with price p, stars go 1000 → 1000 − p and selling returns them
        // to 1000.
        int price = builder.ballStats.computeScore();

        driver.tap(builder.buildButton.brick);

        assertEquals(1000 - price, new SettingsStore().getLevelPoints());
        assertEquals(price, new SettingsStore().settings.getCustomBallSpecs().getPrice());
        assertEquals(BallType.CUSTOM, driver.game.saveManager.settings.getBallType());
        assertSame(builder.selectButton, builder.actionContainer.actor);
        // The sell button shows the refund as "+" and the price, e.g. "+10" for a price of 10.
        assertEquals("+" + price, builder.sellButton.priceLabel.toString());

        driver.tap(builder.sellButton.brick);

        SettingsStore saved = new SettingsStore();
        assertEquals(1000, saved.getLevelPoints());
        assertNull(saved.settings.getCustomBallSpecs());
        // Selling drops the custom specs and sets the ball back to DEFAULT in the saved settings.
        assertEquals(BallType.DEFAULT, saved.settings.getBallType());
        assertSame(builder.buildButton, builder.actionContainer.actor);
    }

    @Test
    public void aSingleSkillAddsItsPriceToTheCost() {
        BallSpecs skull = driver.game.ballCatalog.findSpecsBySkill(BallSkill.SKULL_CRASHER);
        // Unlocking the ball that carries SKULL_CRASHER makes the skill available in the builder's
        // skill popup.
        driver.game.saveManager.settings.getUnlockedBallTypes().add(skull.getBallType());
        driver.game.showScreen(8, new ObjectMap<>());
        BallBuilderScreen builder = driver.until(BallBuilderScreen.class);

        driver.tap(builder.skill1Button.brick);
        driver.tap(GameDriver.find(builder.gameStage.root, BrickActor.class, // the popup's second item: NONE comes first
                b -> b.listeners.peek() instanceof ItemClickListener && ((ItemClickListener) b.listeners.peek()).index == 1));

        assertEquals(BallSkill.SKULL_CRASHER, builder.ballStats.skill1);
        // The cost label should read the starting cost of 10 plus the skill's catalog price.
        assertEquals(String.valueOf(10 + skull.getPrice()), builder.costLabel.toString());
    }

    @Test
    public void buildingWithoutEnoughStarsOpensTheShop() {
        // No stars are given here, so the build cannot be paid for and only the shop opens.
        driver.game.showScreen(8, new ObjectMap<>());
        BallBuilderScreen builder = driver.until(BallBuilderScreen.class);

        driver.tap(builder.buildButton.brick);

        assertTrue(builder.shopScreen.visible);
        assertEquals(0, driver.game.saveManager.getLevelPoints());
        assertNull(driver.game.saveManager.settings.getCustomBallSpecs());
    }
}

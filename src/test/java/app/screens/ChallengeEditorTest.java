/*
 * Exercises the challenge editor the way a player does: every tap, drag, scroll and key goes
 * through the Android game view, and results are read back through EditorState.buildChallenge. The
 * @Before step goes from the menu to the challenge list to the editor and keeps its screen and
 * EditorState for every test. Helpers turn board cells into screen touches, type keys one press at
 * a time, and find the first visible actor that carries a listener of a given type, searching the
 * UI stage before the board stage. The tests cover placing, editing, copying and deleting bricks
 * and powerups, camera zoom and pan, the properties and balls dialogs, saving to and loading from
 * a JSON file, test play and leaving.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.editor.ApplyCustomBallAction;
import app.editor.ApplyEditorValuesAction;
import app.editor.OptionPickerAction;
import app.editor.ChallengeEditorScreen;
import app.editor.CopyBrickAction;
import app.editor.DeleteBrickAction;
import app.editor.DeletePowerupAction;
import app.editor.EditHitpointsAction;
import app.editor.EditorState;
import app.editor.OptionClickListener;
import app.editor.SetPowerupAction;
import app.editor.SetShapeAction;
import app.editor.ZoomInAction;
import app.editor.ZoomOutAction;
import app.quaviza.CounterPanel;
import e2.ObjectMap;
import atlas.AtlasRegion;
import challenge.game.ChallengeLevel;
import challenge.game.ChallengeScreen;
import challenge.game.ChallengeListScreen;
import com.fennorio.onemorebrick.challenge.model.Challenge;
import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.PowerupType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The challenge editor, opened from the challenge list's Editor button and used through the game view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChallengeEditorTest {
    private final GameDriver d = new GameDriver();
    private ChallengeEditorScreen s;
    private EditorState ed;

    @Before
    public void openEditor() {
        // Both buttons are found by icon drawable, not by label text.
        d.tap(icon(((MenuScreen) d.game.screen).stage.root, AtlasRegion.MENU_CHALLENGES));
        d.tap(icon(d.until(ChallengeListScreen.class).stage.root, AtlasRegion.EDITOR_BUTTON));
        s = d.until(ChallengeEditorScreen.class);
        // Kept so every test reads board state and builds challenges from the same editor model.
        ed = s.editorState;
    }

    @Test
    public void bricksArePlacedEditedCopiedAndDeleted() {
        d.tap(s.shapesButton);
        // with searches the UI stage first, so this tap hits the CIRCLE entry in the shapes panel
        // that the previous tap opened.
        d.tap(with(SetShapeAction.class, a -> a.shape == BrickShape.CIRCLE));
        cell(2, 3);
        assertEquals(BrickShape.CIRCLE, built().getBricks()[2][3].getShape());
        // A freshly placed brick starts at 10 hit points.
        assertEquals(10, built().getBricks()[2][3].getHitpoints());

        // Counted after the first brick, so the popup tap that follows and the later
        // copy-then-delete can be checked against it.
        int actors = ed.boardGroup.children.size;
        cell(2, 3); // an occupied cell opens the brick's popup and takes no second item
        assertEquals(actors, ed.boardGroup.children.size);
        // The hit points popup opens a text field that the keys below fill.
        d.tap(with(EditHitpointsAction.class, a -> true));
        keys(KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_ENTER); // the letter is refused
        // Typing 2, A, 5 leaves "25", which Enter applies.
        assertEquals(25, built().getBricks()[2][3].getHitpoints());

        d.tap(with(CopyBrickAction.class, a -> true));
        // After Copy, the next tap on an empty cell places a brick with the copied shape and hit
        // points.
        cell(4, 3);
        assertEquals(25, built().getBricks()[4][3].getHitpoints());
        assertEquals(BrickShape.CIRCLE, built().getBricks()[4][3].getShape());

        cell(2, 3);
        d.tap(with(DeleteBrickAction.class, a -> true));
        assertNull(built().getBricks()[2][3]);
        // One brick was copied in and one deleted, so the board's child count is back to the value
        // recorded after the first placement.
        assertEquals(actors, ed.boardGroup.children.size);
    }

    @Test
    public void powerupsArePlacedOnEmptyCellsAndDeleted() {
        d.tap(s.powerupsButton);
        // Choosing a powerup arms it for the following taps on empty cells.
        d.tap(with(SetPowerupAction.class, a -> a.type == PowerupType.GHOST));
        cell(4, 5);
        assertEquals(PowerupType.GHOST, built().getPowerups()[4][5].getPowerupType());
        cell(3, 0); // row 0 is never filled
        assertNull(built().getPowerups()[3][0]);

        cell(4, 5);
        // Tapping a cell that holds a powerup opens its popup as the only child of menuGroup.
        assertEquals(1, ed.menuGroup.children.size);
        cell(1, 1); // a tap on the board closes the popup (and places there)
        assertEquals(0, ed.menuGroup.children.size);
        assertEquals(PowerupType.GHOST, built().getPowerups()[1][1].getPowerupType());

        cell(4, 5);
        d.tap(with(DeletePowerupAction.class, a -> true));
        assertNull(built().getPowerups()[4][5]);
    }

    @Test
    public void zoomButtonsScrollAndDragMoveTheCameraWithoutPlacing() {
        i1.OrthographicCamera camera = ed.stage.viewport.camera;
        d.tap(with(ZoomInAction.class, a -> true));
        // One zoom-in step from the starting zoom of 1 gives 1.2.
        assertEquals(1.2f, camera.zoom, 1e-4f);
        for (int i = 0; i < 4; i++) d.tap(with(ZoomOutAction.class, a -> true));
        // Four zoom-out presses from 1.2 must end at 0.5.
        assertEquals(0.5f, camera.zoom, 1e-4f);
        ((f1.AndroidInput) androidx.lifecycle.Gdx.input).processor.scrolled(0, 1);
        assertEquals(1f, camera.zoom, 1e-4f);

        d.tap(s.shapesButton);
        // A shape is armed on purpose, so the test also shows that a drag does not place it.
        d.tap(with(SetShapeAction.class, a -> a.shape == BrickShape.SQUARE));
        int actors = ed.boardGroup.children.size;
        float x = camera.position.x;
        // The drag starts at (540, 900) and moves right in ten 20-pixel steps, 200 pixels in all,
        // without lifting.
        touch(MotionEvent.ACTION_DOWN, 540, 900);
        for (int i = 1; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, 540 + 20 * i, 900);
        touch(MotionEvent.ACTION_UP, 740, 900);
        // The camera moves against the drag: 200 / 85 ≈ 2.353 world units left of where it
        // started.
        assertEquals(x - 200 / 85f, camera.position.x, 1e-3f);
        assertEquals("a pan places nothing", actors, ed.boardGroup.children.size);
    }

    @Test
    public void propertiesOkAppliesShotsBallsAndFirstShot() {
        // The properties dialog opens with focus in the Shots field.
        d.tap(icon(s.stage.root, AtlasRegion.EDITOR_PROPERTIES));
        // okButton is the actor to tap; ok is its listener, which gives access to the dialog's
        // fields.
        a2.Actor okButton = with(ApplyEditorValuesAction.class, a -> true);
        ApplyEditorValuesAction ok = listener(okButton, ApplyEditorValuesAction.class, a -> true);
        keys(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_7); // the Shots field has the focus
        d.tap(ok.ballCountField);
        keys(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_2); // "10" -> "12": Balls takes digits only
        d.tap(ok.ballSpeedField);
        // Three deletes clear the field, then "4.2" is typed; that value is what getInitialX
        // reports below.
        keys(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_2);
        d.tap(okButton);
        Challenge c = built();
        // Expected values after OK: Shots 7, Balls 12, initial X 4.2.
        assertEquals(7, c.getShots());
        assertEquals(12, c.getBalls());
        assertEquals(4.2f, c.getInitialX(), 1e-4f);

        d.tap(icon(s.stage.root, AtlasRegion.EDITOR_PROPERTIES)); // OK with the Shots field emptied keeps every value
        keys(KeyEvent.KEYCODE_DEL);
        d.tap(with(ApplyEditorValuesAction.class, a -> true));
        assertEquals(7, built().getShots());
        assertEquals(12, built().getBalls());
    }

    @Test
    public void ballsOkMakesCustomSpecsWithExclusiveSkills() {
        d.tap(icon(s.stage.root, AtlasRegion.EDITOR_BALLS));
        // pick opens the picker with the given title and taps the option whose listener holds that
        // enum value.
        pick("Skin", BallType.DEVIL);
        pick("Skill 1", BallSkill.LUCKY);
        d.tap(with(OptionPickerAction.class, l -> l.title.equals("Skill 2")));
        // Opening the Skill 2 picker while LUCKY is in slot 1 must show the LUCKY button disabled.
        c2.Button taken = (c2.Button) with(OptionClickListener.class, l -> l.option == BallSkill.LUCKY);
        assertTrue("a skill taken in slot 1 is locked in slot 2", taken.isDisabled);
        // Tapping the disabled option changes nothing, so skill2 stays NONE.
        d.tap(taken);
        assertEquals(BallSkill.NONE, s.ballSettings.skill2);
        d.tap(with(OptionClickListener.class, l -> l.option == BallSkill.SKULL_CRASHER));
        // The radius counter is the CounterPanel whose listener is a RadiusSelectListener; one
        // plus press raises the radius one step.
        CounterPanel radius = GameDriver.find(s.stage.root, CounterPanel.class, p -> p.listener instanceof app.editor.RadiusSelectListener);
        d.tap(radius.plusButton);
        // Only this apply step writes the choices into the challenge's specs, which come out as a
        // CUSTOM ball.
        d.tap(with(ApplyCustomBallAction.class, a -> true));

        BallSpecs specs = built().getBallSpecs();
        assertEquals(BallType.CUSTOM, specs.getBallType());
        assertEquals(BallType.DEVIL, specs.getSkin());
        assertEquals(BallSkill.LUCKY, specs.getSkill1());
        assertEquals(BallSkill.SKULL_CRASHER, specs.getSkill2());
        assertEquals(BallSkill.NONE, specs.getSkill3());
        assertEquals(RadiusUpgrade.FOUR, specs.getRadiusUpgrade()); // one step up from the default ball's THREE
    }

    @Test
    public void savedFileLoadsBackIntoTheSameChallenge() throws Exception {
        d.tap(s.shapesButton);
        d.tap(with(SetShapeAction.class, a -> a.shape == BrickShape.TRIANGLE_TOP_LEFT));
        // One brick and one powerup give the saved file both kinds of item to round-trip.
        cell(0, 8);
        d.tap(s.powerupsButton);
        d.tap(with(SetPowerupAction.class, a -> a.type == PowerupType.EXTRA_BALL));
        cell(6, 1);
        d.tap(icon(s.stage.root, AtlasRegion.EDITOR_SAVE));
        // A successful save shows the "Challenge saved" alert dialog.
        assertEquals("Challenge saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Saves go into an omb folder under the app's files directory; exactly one file must exist
        // after one save.
        File[] saved = new File(d.app.getFilesDir(), "omb").listFiles();
        assertEquals(1, saved.length);
        // The name is "challenge", then 36 characters of hex digits and hyphens, the shape of a
        // UUID, then ".json".
        assertTrue(saved[0].getName().matches("challenge[-0-9a-f]{36}\\.json"));
        String json = new String(Files.readAllBytes(saved[0].toPath()), "UTF-8");

        // Loaded without the editor, wrapped as TEST 1 and opened with screen number 9, which
        // until shows is the editor.
        Challenge loaded = d.game.saveManager.deserialize(Challenge.class, json, false);
        ObjectMap<Object, Object> args = new ObjectMap<>();
        args.put(ScreenArgument.EXTENDED_CHALLENGE, new ChallengeLevel(loaded, new ChallengeId(ChallengeCategory.TEST, 1)));
        d.game.showScreen(9, args);
        EditorState reopened = d.until(ChallengeEditorScreen.class).editorState;
        // Serialising the reopened editor's challenge must give the saved JSON exactly, and the
        // board must hold as many actors as the original.
        assertEquals(json, d.game.saveManager.serialize(reopened.buildChallenge(), false));
        assertEquals(ed.boardGroup.children.size, reopened.boardGroup.children.size);
    }

    @Test
    public void saveShowsErrorWhenTheFileCannotBeWritten() throws Exception {
        // A plain file where the omb folder should be means the save cannot create its folder, so
        // the error dialog shows.
        assertTrue(new File(d.app.getFilesDir(), "omb").createNewFile()); // a file where the folder goes
        d.tap(icon(s.stage.root, AtlasRegion.EDITOR_SAVE));
        assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void testPlaysTheEditedChallenge() {
        d.tap(s.shapesButton);
        d.tap(with(SetShapeAction.class, a -> a.shape == BrickShape.SQUARE));
        cell(3, 4);
        d.tap(icon(s.stage.root, AtlasRegion.EDITOR_TEST));
        // Test play runs the edited board as TEST challenge 1.
        ChallengeLevel played = d.until(ChallengeScreen.class).challenge;
        assertEquals(ChallengeCategory.TEST, played.id.getCategory());
        assertEquals(1, played.id.getNumber());
        // The brick placed at (3, 4) keeps its default 10 hit points in play.
        assertEquals(10, played.challenge.getBricks()[3][4].getHitpoints());
    }

    @Test
    public void backIsSwallowedAndExitGoesToTheMenu() {
        // Back is swallowed: the editor stays the current screen.
        d.back();
        assertTrue(d.game.screen instanceof ChallengeEditorScreen);
        d.tap(icon(s.stage.root, AtlasRegion.EDITOR_EXIT));
        d.until(MenuScreen.class);
    }

    private Challenge built() {
        return ed.buildChallenge();
    }

    /** Taps the middle of a board cell. */
    private void cell(int column, int row) {
        // The cell's centre in board units is column + 0.5, row + 0.5, e.g. (2.5, 3.5) for cell(2,
        // 3), turned into screen pixels by the board stage.
        w1.Vector2 p = ed.stage.stageToScreenCoordinates(new w1.Vector2(column + 0.5f, row + 0.5f));
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(MotionEvent.ACTION_UP, p.x, p.y);
        // Thirty frames let a popup open or an item appear before the caller checks.
        d.frames(30);
    }

    /** Presses and releases keys on the game view, as a keyboard does. */
    private void keys(int... codes) {
        for (int code : codes) {
            // Each key is a down then an up event on the game view, with two frames between keys
            // so each one is handled in order.
            d.app.backend.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            d.app.backend.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            d.frames(2);
        }
        d.frames(30);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A touch at the given screen pixel; the event is recycled once dispatched, and one frame
        // follows so the next event comes later.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        d.app.backend.view.dispatchTouchEvent(event);
        event.recycle();
        d.frames(1);
    }

    private void pick(String selector, Enum<?> option) {
        d.tap(with(OptionPickerAction.class, l -> l.title.equals(selector)));
        d.tap(with(OptionClickListener.class, l -> l.option == option));
    }

    private a2.Actor icon(a2.Actor root, AtlasRegion region) {
        Object drawable = d.game.assets.getDrawable(region);
        return GameDriver.find(root, c2.Image.class, image -> image.drawable == drawable);
    }

    /** The shown actor (UI, then board) with a listener of the type that passes the test. */
    private <L> a2.Actor with(Class<L> type, Predicate<L> test) {
        // The UI stage is searched first, so a popup or dialog entry wins over a board actor with
        // the same listener type.
        a2.Actor found = shown(s.stage.root, type, test);
        return found != null ? found : shown(ed.stage.root, type, test);
    }

    private static <L> a2.Actor shown(a2.Actor actor, Class<L> type, Predicate<L> test) {
        // A hidden actor is skipped along with its whole subtree, so closed panels are never
        // matched.
        if (!actor.visible) return null;
        if (listener(actor, type, test) != null) return actor;
        // Depth-first, children in order; the first match is returned.
        for (int i = 0; actor instanceof a2.Group && i < ((a2.Group) actor).children.size; i++) {
            a2.Actor found = shown(((a2.Group) actor).children.get(i), type, test);
            if (found != null) return found;
        }
        return null;
    }

    private static <L> L listener(a2.Actor actor, Class<L> type, Predicate<L> test) {
        for (int i = 0; i < actor.listeners.size; i++)
            if (type.isInstance(actor.listeners.get(i)) && test.test(type.cast(actor.listeners.get(i)))) return type.cast(actor.listeners.get(i));
        return null;
    }
}

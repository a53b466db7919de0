/*
 * Launches AndroidLauncher under Robolectric and replays a step script from the steps property or
 * the STEPS variable, turning each step into frames, touch, key or wheel events sent to the
 * backend's view. A frame is a 16 ms advance of the main looper's clock, which is how the game
 * updates between and after inputs. After every step print reports the screen, the labels and
 * touchable actors on every stage the screen holds or the input processor routes to, the
 * activities started and any dialog showing. Stages, font caches and fields are reached through
 * reflection, so the report goes by field types, not names.
 */
package com.fennorio.onemorebrick;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import app.game.MainGame;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command: runs AndroidLauncher in Robolectric on a 1080x1920 phone (the game view is full
 * screen) and carries out the
 * steps given in -Dsteps (or $STEPS), separated by spaces or ';':
 * frames:N (run N frames of 16 ms), until:ScreenClass (run frames until that screen shows, at most
 * 1000), tap:X,Y (touch down and up at a screen pixel), drag:X1,Y1,X2,Y2, back (the back key),
 * key:NAME (press and release the key KEYCODE_NAME, e.g. key:5, key:A, key:PERIOD, key:ENTER, key:DEL),
 * scroll:N (a mouse wheel: N > 0 scrolls down, N < 0 up).
 * After each step it prints the current screen and its visible labels and buttons with their screen
 * bounds (x,y from the top left, width x height, in pixels), and the activities the app started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
    /**
     * Set once by start; screen, touch and print read the game and its view from it.
     */
    private AndroidLauncher app;

    @Test
    public void start() {
        // setup runs the activity through create, start and resume, so the game view exists before
        // the first step.
        app = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // The property wins over the variable; with neither, it runs one frame and waits for the
        // menu.
        String steps = System.getProperty("steps", System.getenv().getOrDefault("STEPS", "frames:1 until:MenuScreen"));
        // Steps split on any run of ';' and whitespace, so "tap:540,960; back" gives two steps.
        for (String step : steps.trim().split("[;\\s]+")) {
            // Name and numbers split on ':' and ',': drag:100,900,500,900 gives p = [drag, 100,
            // 900, 500, 900]; a missing number fails with ArrayIndexOutOfBoundsException.
            String[] p = step.split("[:,]");
            switch (p[0]) {
                case "frames": frames(Integer.parseInt(p[1])); break;
                case "until":
                    // Stops when the screen's simple class name matches or after 1000 frames; a
                    // name that never appears raises nothing, and the report just shows the screen
                    // reached.
                    for (int i = 0; i < 1000 && !screen().getClass().getSimpleName().equals(p[1]); i++) frames(1);
                    break;
                // Two frames between down and up let the game see the press before the release,
                // and the 30 after let the tap's effect play out before printing.
                case "tap": touch(MotionEvent.ACTION_DOWN, p[1], p[2]); frames(2); touch(MotionEvent.ACTION_UP, p[1], p[2]); frames(30); break;
                case "drag":
                    touch(MotionEvent.ACTION_DOWN, p[1], p[2]);
                    // Ten moves, each after one frame, walk from the start to the end point; from
                    // x 100 to 500 the fifth move is at 300.
                    for (int i = 1; i <= 10; i++) {
                        frames(1);
                        touch(MotionEvent.ACTION_MOVE, lerp(p[1], p[3], i), lerp(p[2], p[4], i));
                    }
                    // The release is at the end point, which the last move has already reached.
                    touch(MotionEvent.ACTION_UP, p[3], p[4]);
                    frames(30);
                    break;
                case "back":
                    View view = app.backend.view;
                    // Down then up, so the view sees a complete back press.
                    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    frames(30);
                    break;
                case "scroll": {
                    MotionEvent.PointerProperties[] pointer = {new MotionEvent.PointerProperties()};
                    pointer[0].toolType = MotionEvent.TOOL_TYPE_MOUSE;
                    MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
                    // Negated because a positive VSCROLL on Android means scrolling up: scroll:3
                    // sends -3, which scrolls down as the steps describe.
                    coords[0].setAxisValue(MotionEvent.AXIS_VSCROLL, -Float.parseFloat(p[1]));
                    long now = SystemClock.uptimeMillis();
                    // One pointer with the mouse tool type and a mouse source, as a real wheel
                    // event has.
                    MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, pointer, coords, 0, 0, 1, 1, 0, 0,
                            android.view.InputDevice.SOURCE_MOUSE, 0);
                    app.backend.view.dispatchGenericMotionEvent(event);
                    event.recycle();
                    frames(2);
                    break;
                }
                case "key":
                    // The name is prefixed, so key:ENTER looks up KEYCODE_ENTER and key:5 looks up
                    // KEYCODE_5.
                    int code = KeyEvent.keyCodeFromString("KEYCODE_" + p[1]);
                    app.backend.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    app.backend.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                    frames(2);
                    break;
                // An unknown step name ends the run with this exception, after the reports for the
                // steps before it.
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            print(step);
        }
    }

    private Object screen() {
        Object screen = ((MainGame) app.listener).screen;
        // Gives the empty string when no screen is set, so callers can still call getClass; the
        // report then names java.lang.String.
        return screen == null ? "" : screen;
    }

    private void frames(int n) {
        // Each frame advances the main looper's clock by 16 ms and runs what became due; nothing
        // else here moves the game on.
        for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static String lerp(String a, String b, int i) {
        // Step i of ten between a and b: lerp("100", "500", 5) is 100 + 400 * 5 / 10 = 300.0.
        return String.valueOf(Float.parseFloat(a) + (Float.parseFloat(b) - Float.parseFloat(a)) * i / 10);
    }

    private void touch(int action, String x, String y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at the given pixel with no meta state, sent straight to the
        // backend's view.
        MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0);
        app.backend.view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void print(String step) {
        Object screen = screen();
        // field(screen, "progress") appends the screen's public progress field when it has one,
        // else nothing.
        System.out.println("== " + step + " -> " + screen.getClass().getName() + field(screen, "progress"));
        Set<a2.Stage> stages = new LinkedHashSet<>();
        // Walks the class chain so stages held in superclass fields are found too; the
        // LinkedHashSet keeps first-seen order and lists a stage once even when it is also the
        // input processor.
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass())
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                Object value = field(screen, f);
                if (value instanceof a2.Stage) stages.add((a2.Stage) value);
            }
        // Stages the input processor routes to, alone or inside a multiplexer, are added so stages
        // not held in a screen field are reported as well.
        Object input = ((f1.AndroidInput) androidx.lifecycle.Gdx.input).processor;
        if (input instanceof a1.InputMultiplexer) for (a1.InputProcessor p : ((a1.InputMultiplexer) input).processors) if (p instanceof a2.Stage) stages.add((a2.Stage) p);
        if (input instanceof a2.Stage) stages.add((a2.Stage) input);
        for (a2.Stage stage : stages) walk(stage, stage.root);
        // Drains the started-activity queue, so each intent is printed once, after the step that
        // started it.
        for (android.content.Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; )
            System.out.println("  started " + started.getAction());
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog that is still showing is printed.
        if (dialog != null && dialog.isShowing())
            System.out.println("  dialog \"" + shadowOf(dialog).getTitle() + "\" \"" + shadowOf(dialog).getMessage() + "\"");
    }

    private void walk(a2.Stage stage, a2.Actor actor) {
        // An invisible actor hides its whole subtree, so nothing below it is printed.
        if (!actor.visible) return;
        // A label with text prints as text; otherwise any non-root actor with touchable equal to 1
        // and at least one listener prints as a button, with the texts and icons under it and
        // whether a Button is disabled.
        if (actor instanceof c2.Label && actor.toString().length() > 0)
            System.out.println("  text   \"" + actor + "\" " + bounds(stage, actor));
        else if (actor.touchable == 1 && actor.listeners.size > 0 && actor != stage.root)
            System.out.println("  button \"" + texts(actor).trim() + "\" " + actor.getClass().getSimpleName() + icons(actor)
                    + (actor instanceof c2.Button && ((c2.Button) actor).isDisabled ? " disabled " : " ") + bounds(stage, actor));
        // Children are visited after the actor itself, a button's included, so its inner labels
        // also appear as text lines.
        if (actor instanceof a2.Group) for (int i = 0; i < ((a2.Group) actor).children.size; i++) walk(stage, ((a2.Group) actor).children.get(i));
    }

    private static String texts(a2.Actor actor) {
        if (!actor.visible) return "";
        // Labels and text fields end the descent and give their text plus a space, which walk
        // trims from the end.
        if (actor instanceof c2.Label || actor instanceof c2.TextField) return actor + " ";
        // Fonts drawn from a BitmapFontCache are found only through fields declared on the actor's
        // own class, since getDeclaredFields skips superclasses.
        StringBuilder s = new StringBuilder();
        for (java.lang.reflect.Field f : actor.getClass().getDeclaredFields()) // text drawn from a font cache
            if (f.getType() == j1.BitmapFontCache.class && field(actor, f) != null) s.append(((j1.BitmapFontCache) field(actor, f)).text).append(' ');
        if (actor instanceof a2.Group) for (int i = 0; i < ((a2.Group) actor).children.size; i++) s.append(texts(((a2.Group) actor).children.get(i)));
        return s.toString();
    }

    /** The atlas regions a text-less button shows (its own image, its children's), e.g. " <zoomin>". */
    private static String icons(a2.Actor actor) {
        // An Image contributes its drawable and a Button its up style; any other actor adds
        // nothing of its own.
        d2.Drawable d = actor instanceof c2.Image ? ((c2.Image) actor).drawable : actor instanceof c2.Button ? ((c2.Button) actor).style.up : null;
        // Only region drawables have a name to print, such as " <zoomin>"; children's icons follow
        // in tree order.
        String s = d instanceof d2.RegionDrawable ? " <" + ((d2.RegionDrawable) d).region.name + ">" : "";
        if (actor instanceof a2.Group) for (int i = 0; i < ((a2.Group) actor).children.size; i++) s += icons(((a2.Group) actor).children.get(i));
        return s;
    }

    private static String bounds(a2.Stage stage, a2.Actor actor) {
        // Both corners, (0,0) and (width,height), are taken to screen pixels through stage
        // coordinates.
        w1.Vector2 a = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new w1.Vector2(0, 0)));
        w1.Vector2 b = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new w1.Vector2(actor.width, actor.height)));
        // min and abs give the top-left corner and a positive size whichever way the conversion
        // flips y: corners (100,900) and (300,700) print [100,700 200x200].
        return String.format("[%.0f,%.0f %.0fx%.0f]", Math.min(a.x, b.x), Math.min(a.y, b.y), Math.abs(b.x - a.x), Math.abs(b.y - a.y));
    }

    private static String field(Object o, String name) {
        try {
            // getField sees only public fields, inherited ones included; a screen without a public
            // progress field gives the empty string.
            return " progress " + o.getClass().getField(name).get(o);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    private static Object field(Object o, java.lang.reflect.Field f) {
        try {
            // setAccessible opens private fields; a field that cannot be read, even when access is
            // refused at runtime, gives null so one field does not stop the report.
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}

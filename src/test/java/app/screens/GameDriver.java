/*
 * Starts AndroidLauncher under Robolectric and waits for the menu, exposing the activity
 * controller, the activity and its MainGame to the tests. Time only moves when frames() idles the
 * main looper, 16 ms per frame. until() and tap() use that clock to let screens and animations
 * run. until() polls for a screen type, tap() converts an actor's centre to screen pixels and
 * sends a down and an up, back() sends a back-key press, and find() walks an actor tree.
 */
package app.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.game.MainGame;
import app.games.AchievementsClientImpl;
import app.signin.SignInStore;
import app.signin.SilentSignInOperation;
import com.fennorio.onemorebrick.AndroidLauncher;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Runs AndroidLauncher in Robolectric up to the menu and uses it as a person does: taps on actors and the back key. */
public final class GameDriver {
    /**
     * Kept for tests that need the launcher's lifecycle, its view and backend, or the running
     * game.
     */
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher app;
    public final MainGame game;

    /**
     * Static fields outlive each test instance, so they are reset before the activity is built:
     * billing is available with nothing owned, ads fill and their counters are zeroed, analytics
     * events are cleared, sign-in is available and emptied, and achievements are cleared.
     */
    public GameDriver() {
        // The platform stand-ins keep their state in statics: start every test from an unpaid store with a fill.
        y0.BillingClient.owned.clear();
        y0.BillingClient.available = true;
        com.ironsource.mediationsdk.IronSource.fill = true;
        com.ironsource.mediationsdk.IronSource.interstitialReady = false;
        com.ironsource.mediationsdk.IronSource.interstitialsShown = 0;
        com.ironsource.mediationsdk.IronSource.rewardedShown = 0;
        com.flurry.android.FlurryAgent.events.clear();
        SilentSignInOperation.available = true;
        SignInStore.getInstance(null).clear();
        AchievementsClientImpl.unlocked.clear();
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        app = controller.get();
        // The launcher's listener is the running game, and screens are read from it.
        game = (MainGame) app.listener;
        until(MenuScreen.class);
    }

    public void frames(int n) {
        // Each step advances the paused main looper's clock by 16 ms and runs whatever became due,
        // about one frame at 60 per second.
        for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    public <T> T until(Class<T> screen) {
        // Up to 1000 frames, about 16 s; the assertion message names the screen that was current
        // if the wait ran out, and two more frames let the new screen start drawing.
        for (int i = 0; i < 1000 && !screen.isInstance(game.screen); i++) frames(1);
        assertTrue("screen " + game.screen, screen.isInstance(game.screen));
        frames(2);
        return screen.cast(game.screen);
    }

    /** Touches the actor's centre through the game view, as a finger would. */
    public void tap(a2.Actor actor) {
        // The actor's centre in its own coordinates goes to stage coordinates, then through a_5 to
        // screen pixels.
        w1.Vector2 p = actor.a_5.stageToScreenCoordinates(actor.localToStageCoordinates(new w1.Vector2(actor.width / 2, actor.height / 2)));
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        // Frames between the down and the up let the game see the press before the release; 30
        // frames after it let whatever the tap started run.
        frames(2);
        touch(MotionEvent.ACTION_UP, p.x, p.y);
        frames(30);
    }

    public void back() {
        app.backend.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.backend.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Key down and up together make one press, followed by 30 frames.
        frames(30);
    }

    /**
     * Each event uses its own time as the down time, so this serves only single taps, not drags.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        app.backend.view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The first actor under root (depth first) of the given type whose test holds. */
    public static <T> T find(a2.Actor root, Class<T> type, java.util.function.Predicate<T> test) {
        // The root is tested before its children, and children are searched in order, recursively.
        // The result is null when nothing matches, and callers that dereference it would then
        // fail.
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        if (root instanceof a2.Group) {
            a2.Group group = (a2.Group) root;
            for (int i = 0; i < group.children.size; i++) {
                T found = find(group.children.get(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }
}

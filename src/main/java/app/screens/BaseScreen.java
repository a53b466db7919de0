/*
 * A base for screens that keeps the MainGame and implements every Screen lifecycle method as a
 * no-op, so subclasses override only what they need.
 */
package app.screens;

import app.engine.Screen;
import app.game.MainGame;
import e2.ObjectMap;

/**
 * A screen of the game. MainGame shows one at a time and hands it the frames; a screen that draws
 * in update gets them through render.
 */
public abstract class BaseScreen implements Screen {
    public final MainGame game;

    public BaseScreen(MainGame game) {
        this.game = game;
    }

    /** Shows the screen with the given code (see MainGame.showScreen), without arguments. */
    public void navigate(int screenCode) {
        // A new empty map is passed on every call, so the target screen receives no arguments.
        game.showScreen(screenCode, new ObjectMap<>());
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void render(float delta) {
        // A subclass that overrides render without calling super skips update.
        update(delta);
    }

    public void update(float delta) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}

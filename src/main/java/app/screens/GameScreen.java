/*
 * Runs one play session of the brick game: show() builds the UI stage, the world, the score panel,
 * three action buttons and the dialogs, optionally restoring a saved game from preferences, and
 * registers a stars listener on the event bus. render() advances the world, faster in fast mode,
 * only while state is STATE_RUNNING, then draws the stage every frame. showQuitDialog and
 * hideQuitDialog move state between paused and running, and the back key, pause() and resume()
 * route through them. performUndo rebuilds the world from the stored undo state, and dispose()
 * tears down the listeners, the physics world and the stage. show() must run before render, resize
 * or dispose, since those read fields that only show() creates.
 */
package app.screens;

import app.ads.AdManagerImpl;
import analytics.Analytics;
import analytics.AnalyticsEvents;
import atlas.AtlasRegion;
import app.sound.SoundPlayer;
import com.badlogic.gdx.physics.box2d.World;
import com.fennorio.onemorebrick.model.Controls;
import com.fennorio.onemorebrick.serialization.SaveGame;
import com.fennorio.onemorebrick.serialization.SettingsStore;
import app.game.GameAssets;
import app.game.GameAssets.SoundEffect;
import app.game.GameWorld;
import app.game.MainGame;
import app.game.BallActor;
import store.StarShop;
import app.quaviza.ActorFactory;
import app.quaviza.ToggleButton;
import app.quaviza.PauseScreen;
import app.quaviza.ScalableViewport;
import ui.SizedImage;
import world.ClassicWorld;

public final class GameScreen extends BaseScreen {
    /**
     * state only ever holds these two values in this class; show() starts in STATE_RUNNING.
     */
    static final int STATE_PAUSED = 1;
    static final int STATE_RUNNING = 2;

    /**
     * These services are copied from MainGame once in the constructor and never reassigned.
     */
    public final GameAssets app;
    public final SoundPlayer sounds;
    public final ActorFactory uiFactory;
    public final SettingsStore saveManager;
    public final AdManagerImpl adManager;
    public final Analytics analytics;
    public final StarShop eventBus;

    /**
     * Created in show(); render, resize, performUndo and dispose all dereference it, so none of
     * them may run before show().
     */
    public ClassicWorld game;
    public int state;
    public boolean ready;

    public ScalableViewport stage;

    public GameOverPanel gameOverPanel;
    /**
     * When true, show() loads the game from the "game.state" preference and throws if that entry
     * is empty.
     */
    public final boolean resume;
    /**
     * Passed to game.load for a fresh or resumed game; performUndo passes 0 instead.
     */
    public final int level;
    public ActionButton fastForwardButton;
    public ActionButton magnetButton;
    public ActionButton undoButton;
    public AimGuide aimGuide;
    public StarsDialog winMenu;
    public UndoDialog undoDialog;
    public GameShopScreen shopScreen;
    public StarsDialog confirmMenu;
    public PauseScreen pauseMenu;
    /**
     * When true, render multiplies the world's frame time; performUndo resets it to false.
     */
    public boolean fastMode;

    public ScorePanel scorePanel;

    /**
     * Kept in a field so dispose() can remove this exact instance from the event bus.
     */
    public StarShop.ValueListener scoreListener;

    /**
     * Only copies services and flags; every stage, world and widget is built later in show().
     */
    public GameScreen(final MainGame game, final boolean resume, final int level) {
        super(game);
        adManager = game.adManager;
        analytics = game.analytics;
        app = game.assets;
        eventBus = game.settings;
        saveManager = game.saveManager;
        sounds = game.soundPlayer;
        uiFactory = game.actorFactory;
        this.resume = resume;
        this.level = level;
        this.ready = false;
        this.fastMode = false;
    }

    @Override
    public final void show() {
        final MainGame mainGame = super.game;
        // The stage is created with the current sound setting.
        stage = mainGame.clientFactory.createUiStage(saveManager.isSoundEnabled());
        final a1.InputMultiplexer multiplexer = new a1.InputMultiplexer(new a1.InputAdapter(1));
        multiplexer.addProcessor(stage);
        ((f1.AndroidInput) androidx.lifecycle.Gdx.input).setInputProcessor(multiplexer);

        // Back key handling depends on state and on which dialogs are open, closing the innermost
        // open layer first.
        stage.addListener(new a2.InputListener() {
            @Override
            public final boolean keyDown(int keyCode) {
                // 4 is the Android back key
                if (keyCode == 4) {
                    // index of the current state
                    switch (r.EnumOrdinal.ordinal(state)) {
                        // Leaves the paused state, removing the pause menu if one is shown.
                        case 0:
                            hideQuitDialog();

                            break;
                        case 1:
                            // With the confirm menu open, its shop is closed first if visible,
                            // otherwise the menu itself; without it, the pause menu opens.
                            if (confirmMenu.visible) {
                                final GameShopScreen shop = confirmMenu.shopScreen;
                                if (shop.visible) {
                                    // Closing the shop also detaches its listener and coin
                                    // listener from its bus so they stop receiving updates.
                                    shop.visible = false;
                                    shop.hideShop();
                                    shop.remove();
                                    final StarShop bus = shop.musicPlayer;
                                    bus.setListener(null);
                                    bus.removeListener(shop.coinListener);
                                } else if (confirmMenu.visible) {
                                    confirmMenu.hide();
                                }
                            } else {
                                showQuitDialog();
                            }

                            break;
                        case 2:
                            // A visible undo dialog is closed; otherwise the banner is hidden and
                            // the screen navigates away with 3.
                            if (undoDialog.visible) {
                                undoDialog.visible = false;
                                undoDialog.clear();
                                undoDialog.remove();
                            } else {
                                adManager.toggleBanner(false);
                                navigate(3);
                            }

                            break;
                        default:
                            // Any other value of the mapped state is rejected with an exception
                            // naming the state.
                            throw new IllegalArgumentException("Unhandled state:"
                                    .concat(com.applovin.exoplayer2.d.IntStrings.i(state)));
                    }
                }

                // Always returns false, so the key event is not reported as handled.
                return false;
            }
        });

        game = new ClassicWorld(mainGame);
        // The world's listener is attached before game.load and game.step run below.
        game.listener = new GameWorldCallback(this);

        scorePanel = new ScorePanel(app, uiFactory);
        // The 150 height is provisional; resize() calls place() to size the panel for the real
        // viewport.
        scorePanel.setSize(stage.viewport.worldWidth, 150.0F);
        // Stars come from the saved level points and the best score from settings.
        scorePanel.setStars(saveManager.getLevelPoints());
        scorePanel.bestLabel.setText(String.valueOf(saveManager.settings.getBestScore()));
        scorePanel.setX(0.0F);
        scorePanel.listener = new ScorePanelCallback(this);

        final int fontSize = app.screenHeight;

        d2.Drawable drawable = app.getDrawable(AtlasRegion.FASTFORWARD);
        // All three buttons share the scale derived from app.screenHeight.
        fastForwardButton = new ActionButton(drawable, com.applovin.exoplayer2.AssetScale.forHeight(fontSize));
        fastForwardButton.highlightColor.set(GameAssets.TEXT_COLOR);
        // Only the fast-forward button gets a checked colour, since it is the only one toggled on
        // and off.
        fastForwardButton.checkedColor.set(i1.Color.GREEN);
        // Scale 0 keeps each button invisible; none is added to the stage here, and
        // setButtonActive adds it and grows it to full size.
        fastForwardButton.setScale(0.0F);
        fastForwardButton.callback = new FastForwardCallback(this);

        drawable = app.getDrawable(AtlasRegion.MAGNETBALLS);
        magnetButton = new ActionButton(drawable, com.applovin.exoplayer2.AssetScale.forHeight(fontSize));
        magnetButton.highlightColor.set(GameAssets.TEXT_COLOR);
        magnetButton.setScale(0.0F);
        magnetButton.callback = new MagnetCallback(this);

        drawable = app.getDrawable(AtlasRegion.UNDO);
        undoButton = new ActionButton(drawable, com.applovin.exoplayer2.AssetScale.forHeight(fontSize));
        undoButton.highlightColor.set(GameAssets.TEXT_COLOR);
        undoButton.setScale(0.0F);
        undoButton.callback = new UndoShotListener(this);

        final a1.Preferences prefs = saveManager.preferences;
        SaveGame saveGame = null;

        if (resume) {
            // Resuming without a saved game is an error rather than a silent new game.
            if (((f1.AndroidPreferences) prefs).sharedPrefs.getString("game.state", "").equals("")) {
                throw new IllegalStateException("No game in progress available");
            }

            try {
                saveGame = saveManager.deserialize(SaveGame.class, ((f1.AndroidPreferences) prefs).sharedPrefs.getString("game.state", ""), true);
            } catch (IllegalStateException e) {
                androidx.lifecycle.Gdx.app.error("OneMoreBrick:", "Error deserializing game state");
                saveGame = null;
            }
        } else {
            // A new game passes the negative of the current checkpoint to addCheckpoints, e.g. -3
            // when it is 3, and clears the stored undo state.
            saveManager.settings.addCheckpoints(-saveManager.settings.getCheckpoint());
            ((f1.AndroidPreferences) prefs).putString("undo.game.state", "");
        }

        game.load(saveGame, level, false);

        // The aim guide is shown only when the tutorial has not been displayed and controls are
        // TOUCH.
        if (!saveManager.settings.isTutorialDisplayed() && saveManager.getControls() == Controls.TOUCH) {
            final w1.Rectangle hudBounds = getHudBounds();
            // The guide is centred at half the HUD width; its y comes from the robot's y scaled by
            // a fixed factor.
            aimGuide = new AimGuide(app, mainGame.actorFactory, hudBounds.width / 2F, game.robot.getY() / 0.0064814813F);
        }

        // aimGuide stays null on every other path, so it is checked before use here and in
        // resize().
        if (aimGuide != null) {
            stage.addActor(aimGuide);
        }

        stage.addActor(scorePanel);

        // shopScreen must exist before confirmMenu and winMenu, which both take it.
        shopScreen = new GameShopScreen(stage, mainGame);

        confirmMenu = new StarsDialog(mainGame, stage, shopScreen);

        confirmMenu.listener = new StarsDialogCallback(this);

        // resize() reads visible on gameOverPanel, winMenu, confirmMenu, undoDialog and
        // shopScreen, so all must exist before the first resize call.
        gameOverPanel = new GameOverPanel(stage, app, uiFactory, sounds, scorePanel);

        gameOverPanel.listener = new GameOverCallback(this);

        winMenu = new StarsDialog(mainGame, stage, shopScreen);
        undoDialog = new UndoDialog(mainGame, stage, 4);
        state = STATE_RUNNING;

        game.step(0F);

        // The play start time is recorded once the world is loaded and stepped.
        saveManager.playStartMillis = System.currentTimeMillis();
        sounds.play(SoundEffect.GAMESTART);

        adManager.toggleBanner(false);

        // The value sent through the event bus is shown in the stars label. This listener is
        // removed again in dispose().
        scoreListener = new StarShop.ValueListener() {
            @Override
            public void onChanged(int score) {
                scorePanel.setStars(score);
            }
        };
        // From here on every value the bus reports updates the stars label.
        eventBus.valueListeners.add(scoreListener);
    }

    @Override
    public final void render(final float delta) {
        // Frame time is capped at about 1/30 s, so a 0.1 s hitch advances the world by only 0.0333
        // s.
        final float frameTime = Math.min(delta, 0.033333335F);
        // While paused the world and stage do not advance, but the screen is still cleared and
        // drawn below.
        if (state != STATE_PAUSED) {
            if (fastMode) {
                final float speed;
                // Fast mode runs at 3.23 times speed, doubling to 6.46 once the score reaches 500;
                // a capped frame of 0.0333 s then becomes about 0.215 s of world time.
                if (game.score.checkedValue(0) >= 500) {
                    speed = 6.46F;
                } else {
                    speed = 3.23F;
                }

                final float boosted = frameTime * speed;

                game.update(boosted);
                game.step(boosted);
            } else {
                game.update(frameTime);
                game.step(frameTime);
            }

            // The stage always acts on the unboosted frame time, so UI animations keep normal
            // speed in fast mode.
            stage.act(frameTime);
        }

        androidx.datastore.preferences.protobuf.ScreenClear.clear(GameAssets.BACKGROUND_COLOR);
        game.ballActor.reset();

        stage.draw();
    }

    @Override
    public final void resize(final int w, final int h) {
        // The stage is resized before getHudBounds runs, because that conversion uses the stage's
        // current coordinates.
        stage.resize(w, h);

        // make sure the renderer knows the new screen size
        final BallActor renderer = game.ballActor;
        // The renderer's own viewport and side panels are updated separately from the stage.
        renderer.scene.viewport.update(w, h);
        renderer.layoutSidePanels();

        final w1.Rectangle hudBounds = getHudBounds();

        // update coordinates
        float hudTop = hudBounds.y + hudBounds.height + 6.1714287F;
        final float margin = 20.0F;
        final float hudButtonSize = 340.0F;
        final float buttonMargin = 80.0F;

        // The score panel is placed here only while gameOverPanel.visible is false.
        if (!gameOverPanel.visible) {
            // place takes 340 as minHeaderHeight but uses it as an upper bound. If stage.viewport.worldHeight minus
            // hudTop is 420, the panel gets 340 while its background still gets 420.
            scorePanel.place(stage.viewport.worldWidth, stage.viewport.worldHeight, hudTop, hudButtonSize);
        }

        // Fast-forward sits at the right edge, the magnet button is centred and undo sits 20 units
        // from the left.
        fastForwardButton.setX(stage.viewport.worldWidth - fastForwardButton.width - margin);
        // Each button takes the higher of two y values: centred on hudBounds.y / 2, or its height
        // plus 80 below hudBounds.y. With hudBounds.y = 1000 and a height of 100 these are 450 and
        // 820, so 820 is used. Centring wins only when hudBounds.y is under the height plus 160.
        fastForwardButton.setY(Math.max(hudBounds.y / 2F - fastForwardButton.height / 2F, hudBounds.y - fastForwardButton.height - buttonMargin));
        magnetButton.setX(stage.viewport.worldWidth / 2F - magnetButton.width / 2F);
        magnetButton.setY(Math.max(hudBounds.y / 2F - magnetButton.height / 2F, hudBounds.y - magnetButton.height - buttonMargin));
        undoButton.setX(20.0F);
        undoButton.setY(Math.max(hudBounds.y / 2F - undoButton.height / 2F, hudBounds.y - undoButton.height - buttonMargin));
        // The aim guide covers exactly the HUD bounds.
        if (aimGuide != null) {
            aimGuide.setPosition(hudBounds.x, hudBounds.y);
            aimGuide.setSize(hudBounds.width, hudBounds.height);
        }
        // Only overlays that are currently visible are laid out again; hidden ones lay themselves
        // out when shown.
        if (gameOverPanel.visible) {
            gameOverPanel.relayout(true);
        }
        if (winMenu.visible) {
            winMenu.relayout();
        }
        if (confirmMenu.visible) {
            confirmMenu.relayout();
        }
        if (undoDialog.visible) {
            undoDialog.relayout();
        }
        if (shopScreen.visible) {
            shopScreen.updateLayout();
        }

        // pauseMenu is non-null only while the pause menu is on screen.
        if (pauseMenu != null) {
            pauseMenu.layoutElements();
        }
    }

    @Override
    public final void pause() {
        if (state == STATE_RUNNING) {
            showQuitDialog();
        }
    }

    /**
     * The undo number logged is one more than the undo counter, i.e. the ordinal of this undo.
     */
    public static void performUndo(final GameScreen screen, final int action) {
        int undos = screen.game.undoCount.checkedValue(2) + 1;
        int score = screen.game.score.checkedValue(0);

        // analytics
        final Analytics analytics = screen.analytics;
        final e2.ObjectMap<AnalyticsEvents.Param, String> params = analytics.params;
        // The shared params map is cleared so keys from an earlier event are not sent with this
        // one.
        params.clear();
        params.put(AnalyticsEvents.Param.SCORE, String.valueOf(score));
        params.put(AnalyticsEvents.Param.UNDO_NUMBER, String.valueOf(undos));
        params.put(AnalyticsEvents.Param.ACTION, com.applovin.exoplayer2.d.IntStrings.d(action));
        analytics.tracker.logEvent(AnalyticsEvents.Event.UNDO, params);

        // hide dialog (if displayed)
        screen.confirmMenu.hide();
        // turn fast forward off
        screen.fastMode = false;
        screen.fastForwardButton.setChecked(false);
        // Fast-forward is unchecked and all three buttons are hidden before the world is rebuilt.
        screen.setButtonActive(screen.fastForwardButton, false);
        screen.setButtonActive(screen.magnetButton, false);
        screen.toggleUndoButton(false);
        // release the current physics world
        final GameWorld baseWorld = screen.game;
        final World world = baseWorld.world;
        // The physics world is disposed and nulled, and the renderer released, in the same way
        // dispose() does.
        if (world != null) {
            world.dispose();
            baseWorld.world = null;
        }
        baseWorld.ballActor.dispose();
        // re-spawn game from the undo state
        final ClassicWorld game = screen.game;
        final SettingsStore saveManager = screen.saveManager;
        final a1.Preferences prefs = saveManager.preferences;
        if (!saveManager.hasUndoState()) {
            throw new IllegalStateException("No undo game available");
        }
        SaveGame saveGame;
        try {
            // The undo state is copied into "game.state" as well, so a later resume loads the
            // undone game.
            final String undoState = ((f1.AndroidPreferences) prefs).sharedPrefs.getString("undo.game.state", "");
            ((f1.AndroidPreferences) prefs).putString("game.state", undoState);
            saveGame = saveManager.deserialize(SaveGame.class, undoState, true);
        } catch (IllegalStateException e) {
            // A corrupt undo state is logged and game.load receives null.
            androidx.lifecycle.Gdx.app.error("OneMoreBrick:", "Error deserializing undo game state");
            saveGame = null;
        }
        // Unlike show(), the load passes level 0 and true as the third argument.
        game.load(saveGame, 0, true);
        // flash the screen
        final a2.Actor flash = new c2.Image(screen.app.colorDrawable(i1.Color.WHITE));
        flash.s.a = 0.5F;
        final h2.ExtendViewport viewport = screen.stage.viewport;
        flash.setSize(viewport.worldWidth, viewport.worldHeight);
        final b2.AlphaAction fade = (b2.AlphaAction) b2.Actions.action(b2.AlphaAction.class);
        fade.end = 0.0F;
        fade.duration = 0.6F;
        fade.interpolation = null;
        flash.addAction(b2.Actions.sequence(fade, b2.Actions.removeActor()));
        screen.stage.addActor(flash);

        screen.sounds.play(SoundEffect.UNDO);
    }

    /**
     * In world state STATE_OVER the pause was applied without a menu, so this returns the screen
     * to running.
     */
    @Override
    public final void resume() {
        if (game.state == GameWorld.STATE_OVER) {
            hideQuitDialog();
        }
    }

    /**
     * Sets STATE_PAUSED even when the world is in STATE_OVER and no menu is built; resume() undoes
     * that case.
     */
    public final void showQuitDialog() {
        if (state != STATE_RUNNING) {
            return;
        }
        state = STATE_PAUSED;

        // no pause menu while the world is in state STATE_OVER
        if (game.state != GameWorld.STATE_OVER) {
            // The menu is built fresh on each pause and discarded again by hideQuitDialog.
            pauseMenu = new PauseScreen(stage, app, uiFactory, saveManager.isSoundOn(), saveManager.getControls(), "Quit Game", true);
            pauseMenu.listener = new PauseScreen.PauseListener() {
                @Override
                public void onResume() {
                    sounds.play(SoundEffect.CLICK);
                    hideQuitDialog();
                }

                // Toggles sound: the click is played straight from the asset map instead of
                // through sounds.play, then the stored setting is flipped and the new value
                // returned.
                @Override
                public boolean isSoundOn() {
                    final SoundEffect click = SoundEffect.CLICK;
                    final app.game.GameAssets config = sounds.assets;
                    if (config.sounds.containsKey(click)) {
                        config.sounds.get(click).play();
                    }
                    final boolean soundOn = !saveManager.isSoundOn();
                    saveManager.settings.setSound(soundOn);
                    return soundOn;
                }

                @Override
                public Controls getControls() {
                    sounds.play(SoundEffect.CLICK);
                    final Controls controlsOld = saveManager.settings.getControls();
                    final Controls controlsNew = controlsOld.next();
                    saveManager.settings.setControls(controlsNew);
                    game.aimController.controls = controlsNew;
                    return controlsNew;
                }

                @Override
                public void onHome() {
                    // The menu is closed before finishing the game so state is back to running
                    // when finish runs.
                    sounds.play(SoundEffect.CLICK);
                    hideQuitDialog();
                    game.finish(true);
                }

                @Override
                public void onQuit() {
                    // The renderer stays paused and the banner visible only while the menu is up;
                    // onRestart reverses both.
                    game.ballActor.paused = true;
                    adManager.toggleBanner(true);
                }

                @Override
                public void onRestart() {
                    game.ballActor.paused = false;
                    adManager.toggleBanner(false);
                }
            };
            // A checkpoint of 0 reads "No", any other value reads as a level, e.g. 12 gives "Level
            // 12"; continue reads "Yes" until continueUsed is set.
            int checkpointLevel = game.checkpointLevel.checkedValue(0);
            boolean continueAvailable = !game.continueUsed;
            if (pauseMenu.showHeader) {
                final String checkpointText = androidx.datastore.preferences.protobuf.Concat3.of("[color.whiteish] Checkpoint: [][color.orange]",
                        checkpointLevel == 0 ? "No" : androidx.datastore.preferences.protobuf.Concat.of("Level ", checkpointLevel), "[]");
                pauseMenu.hintLabelLeft.setText(checkpointText);
                final String continueText = androidx.datastore.preferences.protobuf.Concat3.of("[color.whiteish] Continue Available: [][color.orange]",
                        continueAvailable ? "Yes" : "No", "[]");
                pauseMenu.hintLabelRight.setText(continueText);
            }
            pauseMenu.layout.addActor(pauseMenu);
            // onQuit is called here directly, after the menu is added to its stage.
            final PauseScreen.PauseListener listener = pauseMenu.listener;
            if (listener != null) {
                listener.onQuit();
            }
        }
    }

    /**
     * Returns to running; with no pause menu, as when paused while the world was over, only state
     * changes.
     */
    public final void hideQuitDialog() {
        if (state != STATE_PAUSED) {
            return;
        }
        if (pauseMenu != null) {
            pauseMenu.remove();
            if (pauseMenu.listener != null) {
                // onRestart unpauses the renderer and hides the banner, reversing onQuit.
                pauseMenu.listener.onRestart();
            }
            pauseMenu = null;
        }
        state = STATE_RUNNING;
    }

    /**
     * Converts the world's bounds to stage coordinates. Each edge is converted one axis at a time
     * with the other axis set to 0, and width and height are differences of converted edges. One
     * vector is reused, which relies on stage.screenToStageCoordinates updating offset in place.
     */
    public final w1.Rectangle getHudBounds() {
        // A new vector and rectangle are allocated on each call, so callers may keep the result.
        final w1.Vector2 offset = new w1.Vector2();

        final w1.Rectangle bounds = game.getBounds();

        offset.x = bounds.x;
        offset.y = 0.0F;
        stage.screenToStageCoordinates(offset);
        final float outerLeft = offset.x;

        offset.x = 0.0F;
        offset.y = bounds.y;
        stage.screenToStageCoordinates(offset);
        final float outerBottom = offset.y;

        offset.x = bounds.x + bounds.width;
        offset.y = 0.0F;
        stage.screenToStageCoordinates(offset);
        // Width and height are taken as differences of converted edges, so they come out in stage
        // units too.
        final float width = offset.x - outerLeft;

        offset.x = 0.0F;
        offset.y = bounds.y + bounds.height;
        stage.screenToStageCoordinates(offset);
        final float height = offset.y - outerBottom;

        return new w1.Rectangle(outerLeft, outerBottom, width, height);
    }

    /**
     * Teardown clears the ad callbacks and event bus listener, removes the score listener added in
     * show(), and releases the physics world and renderer as performUndo does. The stage is released
     * last.
     */
    @Override
    public final void dispose() {
        adManager.listener = null;
        adManager.pendingReward = null;
        eventBus.setListener(null);
        eventBus.removeListener(scoreListener);
        final GameWorld baseWorld = game;
        final World world = baseWorld.world;
        if (world != null) {
            world.dispose();
            baseWorld.world = null;
        }
        baseWorld.ballActor.dispose();
        stage.dispose();
    }

    /** The continue's video was watched: the panel goes and the game goes on. */
    public final void continueAfterVideo() {
        gameOverPanel.hide();
        game.continueGame();
        state = STATE_RUNNING;
        adManager.toggleBanner(false);
        // Setting animationTime to 0 stops ScorePanel.act from animating, and the cells are set
        // directly to the running layout: full pause width, leaderboard collapsed and hidden.
        scorePanel.animationTime = 0F;
        scorePanel.pauseCell.width(scorePanel.pauseWidth);
        scorePanel.leaderboardCell.width(0F);
        scorePanel.leaderboardButton.visible = false;
        scorePanel.topTable.layout();
        // Calling resize with the current size places the panel, the buttons and any open overlays
        // again for the resumed game.
        resize(androidx.lifecycle.Gdx.graphics.width, androidx.lifecycle.Gdx.graphics.height);
    }

    public final void toggleUndoButton(final boolean status) {
        // don't allow enabling if it's not available
        if (status && !saveManager.hasUndoState()) {
            return;
        }
        setButtonActive(undoButton, status);
    }

    /**
     * shown and hidden make repeated calls with the same status do nothing; both start false, so a
     * first call with false still runs the hide branch.
     */
    public final void setButtonActive(final ActionButton button, final boolean status) {
        if (!button.shown && status) {
            button.enabled = true;
            stage.addActor(button);
            button.clearActions();
            button.setScale(0.0F);
            button.shown = true;
            button.hidden = false;
            // Showing adds the button to the stage and grows it from 0 to full size over 0.5 s
            // with a swing-out ease.
            button.addAction(b2.Actions.scaleTo(1.0F, 1.0F, 0.5F, w1.Interpolation.swingOut));
        } else if (!button.hidden && !status) {
            button.enabled = false;
            button.clearActions();
            button.setScale(1.0F);
            button.shown = false;
            button.hidden = true;
            // Hiding disables it at once, shrinks it to 0 over 0.2 s, then removes it from the
            // stage.
            button.addAction(b2.Actions.sequence(b2.Actions.scaleTo(0.0F, 0.0F, 0.2F, null), b2.Actions.removeActor()));
        }
    }

    /**
     * Header bar: a left table with the pause button, the best score and a collapsible leaderboard
     * button, a centre label, and a right-aligned star count over a separately sized background.
     */
    public static final class ScorePanel extends c2.Table {
        public final c2.Label bestLabel;
        public final ToggleButton pauseButton;
        public final c2.Cell<ToggleButton> pauseCell;
        public final ToggleButton leaderboardButton;
        public final c2.Cell<ToggleButton> leaderboardCell;
        public final c2.Table topTable;
        public final float textScale;
        public final c2.Image background;
        public final c2.Label centerLabel;
        /**
         * A countdown in seconds; while above 0, act() shifts width from the pause cell to the
         * leaderboard cell.
         */
        public float animationTime;
        public PanelListener listener;
        public float pauseWidth;
        public final c2.Label starsLabel;
        /**
         * Captured at construction as the full width the leaderboard cell grows to.
         */
        public final float leaderboardWidth;

        public ScorePanel(final GameAssets app, final ActorFactory uiFactory) {
            background = new c2.Image(app.colorDrawable(GameAssets.BACKGROUND_COLOR));
            textScale = com.applovin.exoplayer2.AssetScale.forHeight(app.screenHeight);
            animationTime = 0F;

            final c2.Table bestTable = new c2.Table();
            bestTable.align = 8;
            bestTable.cellDefaults.padLeft(15F);
            final c2.Label bestTitle = new c2.Label("BEST",
                    app.labelStyle(GameAssets.TEXT_COLOR));
            bestTitle.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(app.screenHeight));
            bestLabel = new c2.Label("",
                    app.labelStyle(GameAssets.TEXT_COLOR));
            bestLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(app.screenHeight));
            bestTable.add(bestTitle).left();
            bestTable.row();
            final c2.Cell<c2.Label> bestValueCell = bestTable.add(bestLabel);
            bestValueCell.left();
            // The negative top padding pulls the best value up closer to its title.
            bestValueCell.padTop(-20.0F);

            pauseButton = uiFactory.createButton(AtlasRegion.PAUSE);
            pauseButton.callback = new ToggleButton.Callback() {
                @Override
                public void onClick() {
                    // Both buttons cast listener to ScorePanelCallback, so it must be one before
                    // any click; show() sets it.
                    PanelListener panelListener = ScorePanel.this.listener;
                    GameScreen screen = ((ScorePanelCallback) panelListener).screen;
                    screen.sounds.play(SoundEffect.CLICK);
                    screen.pause();
                }
            };

            leaderboardButton = uiFactory.createButton(AtlasRegion.RESULTS_LEADERBOARDS);
            leaderboardButton.visible = false;
            leaderboardButton.callback = new ToggleButton.Callback() {
                @Override
                public void onClick() {
                    PanelListener panelListener = ScorePanel.this.listener;
                    GameScreen screen = ((ScorePanelCallback) panelListener).screen;
                    // Opens the leaderboards through the game's gpgsService.
                    screen.sounds.play(SoundEffect.CLICK);
                    ((BaseScreen) screen).game.gpgsService.showLeaderboards();
                }
            };

            leaderboardWidth = leaderboardButton.width;

            topTable = new c2.Table();
            final c2.Cell<ToggleButton> pauseButtonCell = topTable.add(pauseButton);
            pauseButtonCell.size(pauseButton.width, pauseButton.height);
            pauseButtonCell.padLeft(20.0F);
            pauseButtonCell.align = c2.Cell.centeri;
            this.pauseCell = pauseButtonCell;
            topTable.add(bestTable).padLeft(10.0F);
            final c2.Cell<ToggleButton> leaderboardButtonCell = topTable.add(leaderboardButton);
            // The leaderboard cell starts at width 0 and the button is invisible, so only the
            // pause button shows at first.
            leaderboardButtonCell.width(0.0F);
            leaderboardButtonCell.padLeft(24.0F);
            leaderboardButtonCell.padTop(10.0F);
            this.leaderboardCell = leaderboardButtonCell;

            final c2.Table starsTable = new c2.Table();
            starsLabel = new c2.Label("",
                    app.getTitleStyle(GameAssets.TEXT_COLOR));

            final a2.Actor icon = uiFactory.createImage(AtlasRegion.STAR_UI);
            icon.setColor(GameAssets.STAR_COLOR);
            final c2.Cell<a2.Actor> starCell = starsTable.add(icon);
            starCell.size(icon.width, icon.height);
            starCell.padRight(10.0F);
            starsTable.add(starsLabel).padRight(24.0F);

            centerLabel = new c2.Label("",
                    new c2.Label.a_2(app.mediumFont, GameAssets.TEXT_COLOR));
            centerLabel.setFontScale(1.0F);
            final c2.Container container = new c2.Container();
            container.setActor(centerLabel);
            // The background is added as a plain actor, not a cell, so place() sizes it on its
            // own.
            this.addActor(background);
            final c2.Cell<c2.Table> topCell = this.add(topTable);
            // Both side cells are uniform and expand, so they share the spare width and the centre
            // container stays centred.
            topCell.uniform();
            topCell.expandX();
            topCell.left();
            this.add(container);
            final c2.Cell<c2.Table> starsCell = this.add(starsTable);
            starsCell.uniform();
            starsCell.expandX();
            starsCell.right();
        }

        @Override
        public final void act(final float delta) {
            super.act(delta);
            if (animationTime > 0F) {
                animationTime -= delta;
                if (animationTime < 0F) {
                    animationTime = 0F;
                }
                // With t = animationTime the pause width is pauseWidth·t/0.3 and the leaderboard
                // width the rest: t = 0.3 gives full pause and 0, t = 0.15 half of each, t = 0
                // zero and full leaderboardWidth.
                final float pauseCellWidth = pauseWidth - (0.3F - animationTime) * pauseWidth / 0.3F;
                pauseCell.width(pauseCellWidth);
                final float leaderboardCellWidth = (0.3F - animationTime) * leaderboardWidth / 0.3F;
                leaderboardCell.width(leaderboardCellWidth);

                // The table is laid out and packed on every animated frame so the new cell widths
                // take effect at once.
                topTable.layout();
                topTable.pack();
            }
        }

        public final void place(final float left, final float y, final float h, final float minHeaderHeight) {
            // The panel is as wide as left, sits at h, and is at most minHeaderHeight tall, while
            // the background fills all of y minus h.
            this.setSize(left, Math.min(y - h, minHeaderHeight));
            this.setY(h);

            this.background.setSize(left, y - h);

            // The label scale follows height: at height = 250 it equals textScale, and at m = 500 it is
            // twice that.
            final float value = height / 250F * textScale;
            centerLabel.setFontScale(value);
        }

        public final void setStars(final int stars) {
            starsLabel.setText(String.valueOf(stars));
        }

        public interface PanelListener {
        }
    }

    public static final class ActionButton extends ToggleButton {
        /**
         * Flags read and written only by setButtonActive to track whether the button is showing or
         * hiding.
         */
        public boolean shown;
        public boolean hidden;

        public ActionButton(final d2.Drawable drawable, final float targetSize) {
            super(drawable, targetSize, GameAssets.TEXT_COLOR);
        }
    }

    /**
     * Tutorial overlay: an aim line that swings from 90° to 55° over 1 s, then sweeps between 125°
     * and 55° every 2 s forever, with a hand image that follows its angle.
     */
    public static final class AimGuide extends a2.Group {
        public AimGuide(final GameAssets app, final ActorFactory uiFactory, final float scaledWidth,
                        final float scaledHeight) {
            final SizedImage aim = new SizedImage(app.getDrawable(AtlasRegion.AIM), 154.28572F);
            aim.setColor(BallActor.aimColor);
            aim.setPosition(scaledWidth, scaledHeight);
            aim.setRotation(90.0F);
            aim.setLength(400.0F);

            // swing left once, then sweep back and forth forever
            aim.addAction(b2.Actions.sequence(b2.Actions.rotateBy(-35.0F, 1.0F, null),
                    b2.Actions.forever(b2.Actions.sequence(b2.Actions.rotateBy(70.0F, 2.0F, null), b2.Actions.rotateBy(-70.0F, 2.0F, null)))));

            final c2.Image hand = uiFactory.createImage(AtlasRegion.HAND_CURSOR);
            hand.setColor(GameAssets.TEXT_COLOR);
            hand.setY(520.0F);
            hand.setRotation(5.0F);

            final HandCursorActor cursor = new HandCursorActor(hand, aim);

            // transform is off, so the group applies no transform of its own to its children.
            transform = false;
            this.addActor(aim);
            this.addActor(hand);
            // The cursor actor is added last so it runs after the aim's rotation has been updated
            // in the same act.
            this.addActor(cursor);
        }

        /**
         * Has no image of its own; each act repositions the hand from aim.rotation.
         */
        private static final class HandCursorActor extends a2.Actor {
            final SizedImage aim;
            final c2.Image hand;

            HandCursorActor(c2.Image hand, SizedImage aim) {
                this.hand = hand;
                this.aim = aim;
            }

            @Override
            public void act(final float delta) {
                super.act(delta);
                // follow the aim's rotation
                final float handX = w1.MathUtils.cosDeg(aim.rotation) * 620.0F / w1.MathUtils.sinDeg(aim.rotation) + 496.0F;
                hand.setX(handX);
            }
        }
    }
}

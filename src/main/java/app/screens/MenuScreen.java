/*
 * Runs the main menu. show builds the stage, the logo, a play-and-challenges table and a bottom
 * row of balls and options bricks over a layer of falling bricks; resize then places them from the
 * world size, and update draws each frame. show must run before resize, update or dispose, because
 * they use the fields it creates. Each press of the options brick builds a new settings overlay
 * and a new about overlay. The back key closes the about overlay first, then settings, and only
 * then asks to exit.
 */
package app.screens;

import app.android.AndroidPlatformServices;
import app.android.ExitDialogTask;
import app.sound.SoundPlayer;
import app.quaviza.ActorFactory;
import app.quaviza.BrickColor;
import app.quaviza.LabeledToggleBrick;
import app.quaviza.BrickActor;
import app.quaviza.ControlsToggleButton;
import app.quaviza.LabeledBrick;
import app.quaviza.ScalableViewport;
import app.quaviza.ToggleButton;
import app.game.GameAssets;
import app.game.MainGame;
import app.info.AppInfo;
import store.StarShop;
import atlas.AtlasRegion;
import com.fennorio.onemorebrick.model.Controls;
import com.fennorio.onemorebrick.serialization.SettingsStore;

public final class MenuScreen extends BaseScreen {

    public final GameAssets assets;
    public final ActorFactory uiFactory;
    public final SettingsStore saveManager;
    public final SoundPlayer sounds;

    public final StarShop settings;

    /**
     * Null until show runs; resize, update and dispose all dereference it.
     */
    public ScalableViewport stage;
    public c2.Image logo;
    public c2.Table playMenu, bottomMenu;

    public FallingBrickSpawner brickSpawner;

    /**
     * Replaced by a new instance on each options press and null before the first press, which is
     * why resize and the back key check it for null.
     */
    public SettingsScreen settingsScreen;
    /**
     * Created at the end of the same options press, so it exists only after settings have been
     * opened once.
     */
    public AboutScreen aboutScreen;


    /**
     * Only copies references from the game; no actors are built until show.
     */
    public MenuScreen(MainGame game) {
        super(game);
        this.assets = game.assets;
        this.uiFactory = game.actorFactory;
        this.saveManager = game.saveManager;
        this.sounds = game.soundPlayer;
        this.settings = game.settings;
    }

    /**
     * Recomputes positions after each size change. The overlays are only laid out again while
     * their visible flag is set.
     */
    @Override
    final public void resize(int width, int height) {
        stage.resize(width, height);

        // Centers horizontally. With stage.viewport.worldWidth = 1080 and logo.width = 400 this gives 540 − 200 = 340.
        logo.setX((stage.viewport.worldWidth / 2) - (logo.width / 2));
        // The result lies in the top third of stage.viewport.worldHeight, centered in the room left after logo.height
        // and the top inset. With stage.viewport.worldHeight = 1920, logo.height = 200 and topInset 0: (640 − 200) / 2 +
        // 1280 = 1500.
        logo.setY((stage.viewport.worldHeight / 3 - logo.height - stage.minWidth) / 2 + (2f / 3f) * stage.viewport.worldHeight);

        // The play menu starts 100 above stage.minHeight and reaches up to the logo's bottom, so
        // logo.y must be set first. With minHeight 0 and logo.y 1500 it spans 100 to 1500, a
        // height of 1400.
        playMenu.setY(stage.minHeight + 100f);
        playMenu.setSize(stage.viewport.worldWidth, logo.y - playMenu.y);
        // Only the bottom menu's width changes here; its y and height are set once in show.
        bottomMenu.setWidth(stage.viewport.worldWidth);

        brickSpawner.setSize(stage.viewport.worldWidth, stage.viewport.worldHeight);

        if (settingsScreen != null && settingsScreen.visible) {
            settingsScreen.updateLayout();
        }
        if (aboutScreen != null && aboutScreen.visible) {
            aboutScreen.updateLayout();
        }
    }

    @Override
    final public void dispose() {
        // Disposes the stage, then clears the listener held by settings.
        stage.dispose();
        settings.setListener(null);
    }

    @Override
    final public void update(float delta) {
        // Actors advance first; the screen is then cleared to the background color and the stage
        // drawn, so each frame is painted fresh.
        stage.act(delta);
        androidx.datastore.preferences.protobuf.ScreenClear.clear(GameAssets.BACKGROUND_COLOR);
        stage.draw();
    }

    @Override
    public void show() {
        // The stage is rebuilt on every show and takes the stored sound setting.
        stage = game.clientFactory.createUiStage(saveManager.isSoundEnabled());
        a1.InputProcessor[] processors = new a1.InputProcessor[1];
        processors[0] = new a1.InputAdapter(1);
        a1.InputMultiplexer multiplexer = new a1.InputMultiplexer(processors);
        // The stage is added after the processor created above, so the multiplexer holds two
        // processors.
        multiplexer.addProcessor(stage);
        ((f1.AndroidInput) androidx.lifecycle.Gdx.input).setInputProcessor(multiplexer);
        stage.addListener(new a2.InputListener() {
            @Override
            public boolean keyDown(int keyCode) {
                // Only the back key is handled, yet true is returned for every key.
                switch (keyCode) {
                    case 4: // Android back key
                        // Checks the about overlay before settings, so one press closes one
                        // overlay. With neither open, the exit dialog is posted through the
                        // activity's runOnUiThread.
                        if (aboutScreen != null && aboutScreen.visible) {
                            aboutScreen.visible = false;
                            aboutScreen.remove();
                        } else if (settingsScreen != null && settingsScreen.visible) {
                            settingsScreen.visible = false;
                            settingsScreen.remove();
                        } else {
                            ExitDialogListener exitListener = new ExitDialogListener();
                            AndroidPlatformServices androidServices = (AndroidPlatformServices) game.achievements;
                            androidServices.activity.runOnUiThread(new ExitDialogTask(androidServices, exitListener));
                        }
                        break;
                }
                return true;
            }
        });

        brickSpawner = new FallingBrickSpawner(assets.getDrawable(AtlasRegion.MENU_FALLING_BRICK));

        logo = uiFactory.createImage(AtlasRegion.LOGO);

        // Navigation
        int checkpoint = saveManager.settings.getCheckpoint();
        String checkpointText = checkpoint > 0 ? ("Level " + checkpoint + " Checkpoint") : "No Checkpoint";

        c2.Table playLabel = new c2.Table();
        c2.Label playText = new c2.Label("Play", assets.getTitleStyle(GameAssets.FOREGROUND_COLOR));
        // The title uses 1.1 times the height-based scale; the checkpoint line uses the plain
        // scale and is pulled up 10 by its negative padTop.
        playText.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(assets.screenHeight) * 1.1f);
        c2.Label checkpointLabel = new c2.Label(checkpointText, assets.labelStyle(GameAssets.SECONDARY_COLOR));
        checkpointLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(assets.screenHeight));
        playLabel.add(playText);
        playLabel.row();
        playLabel.add(checkpointLabel).padTop(-10);
        LabeledToggleBrick playButton = uiFactory.createLabeledToggleBrick(AtlasRegion.MENU_PLAY);
        playButton.row();
        playButton.add(playLabel);
        playButton.brick.callback = new ResumeCheckpointListener(this, checkpoint);

        BrickActor challengesButton = uiFactory.createBrick(AtlasRegion.BUTTON_BORDER_200);
        challengesButton.replaceIcon(assets.getDrawable(AtlasRegion.MENU_CHALLENGES), GameAssets.FOREGROUND_COLOR);
        c2.Label challengesLabel = new c2.Label("Challenges", assets.getTitleStyle(GameAssets.FOREGROUND_COLOR));
        challengesLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(assets.screenHeight) * 0.8f);
        int challengesCompleted = game.challengeProgression.getCompletedCount();
        // Progress reads as the completed count over a fixed 160, for example 37/160.
        String challengesProgressText = challengesCompleted + "/160";
        c2.Label challengesProgressLabel = new c2.Label(challengesProgressText, assets.labelStyle(GameAssets.SECONDARY_COLOR));
        challengesProgressLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(assets.screenHeight) * 0.9f);

        c2.Table challengesButtonLabel = new c2.Table();
        challengesButtonLabel.add(challengesLabel);
        challengesButtonLabel.row();
        challengesButtonLabel.add(challengesProgressLabel).padTop(-8);

        challengesButton.row();
        challengesButton.add(challengesButtonLabel);
        challengesButton.addListener(new MenuChallengesListener(this));

        // The badge shows whenever the stored challenges version number is not 8, placed at 130,
        // 260 inside the button.
        if (saveManager.settings.getNewChallengesVersionNumber() != 8) {
            addNewBadge(challengesButton, 130f, 260f);
        }

        BrickActor ballsBrick = uiFactory.createBrick(AtlasRegion.BUTTON_BORDER_180);
        ballsBrick.replaceIcon(assets.getDrawable(AtlasRegion.MENU_BALLS), GameAssets.FOREGROUND_COLOR);
        ballsBrick.addListener(new d2.ChangeListener() {
            @Override
            public void changed(a2.Actor actor) {
                sounds.play(GameAssets.SoundEffect.CLICK);
                navigate(7);
            }
        });

        // Balls count as seen only when the stored number equals 1; any other value adds the badge
        // at 104, 96.
        boolean ballsMenuSeen = saveManager.settings.getNewBallsVersionNumber() == 1;
        if (!ballsMenuSeen) {
            addNewBadge(ballsBrick, 104f, 96f);
        }

        BrickActor optionsBrick = uiFactory.createBrick(AtlasRegion.BUTTON_BORDER_180);
        optionsBrick.replaceIcon(assets.getDrawable(AtlasRegion.MENU_SETTINGS), GameAssets.FOREGROUND_COLOR);
        optionsBrick.addListener(new d2.ChangeListener() {
            @Override
            public void changed(a2.Actor actor) {
                sounds.play(GameAssets.SoundEffect.CLICK);
                // Each press replaces the previous overlay reference. The listener must be set
                // right after, because the row callbacks cast settingsScreen.listener to
                // SettingsListener to reach this menu.
                settingsScreen = new SettingsScreen(stage, assets, uiFactory, sounds, new AppInfo(androidx.lifecycle.Gdx.app).version);
                settingsScreen.listener = new SettingsListener(MenuScreen.this);
                boolean soundOn = saveManager.settings.isSound();
                Controls controls = saveManager.getControls();
                settingsScreen.visible = true;
                // Alpha is forced to 1 so the overlay background is opaque.
                i1.Color backgroundColor = new i1.Color(GameAssets.BACKGROUND_COLOR.r, GameAssets.BACKGROUND_COLOR.g, GameAssets.BACKGROUND_COLOR.b, 1.0f);
                GameAssets screenAssets = settingsScreen.assets;
                (settingsScreen.background = new c2.Image(screenAssets.colorDrawable(backgroundColor))).setPosition(0f, 0f);
                settingsScreen.background.setWidth(settingsScreen.stage.viewport.worldWidth);
                ActorFactory screenFactory = settingsScreen.uiFactory;
                (settingsScreen.backButton = screenFactory.createButton(AtlasRegion.BACK)).setX(20f);
                settingsScreen.backButton.callback = new SettingsBackListener(settingsScreen);
                c2.Label versionLabel = settingsScreen.versionLabel = new c2.Label("Version " + settingsScreen.version, screenAssets.labelStyle(GameAssets.FOREGROUND_COLOR));
                int fontSize = screenAssets.screenHeight;
                versionLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(fontSize));
                // Sized to its preferred size and validated after the font scale is set, so its
                // size matches the scaled text.
                versionLabel.setSize(versionLabel.getPrefWidth(), versionLabel.getPrefHeight());
                versionLabel.validate();

                settingsScreen.table = new c2.Table();
                settingsScreen.soundButton = screenFactory.createButton(AtlasRegion.SETTINGS_SOUND_ON);
                // The sound and controls rows start with empty text; their labels are kept in
                // fields and filled in further down from the stored values.
                SettingsScreen.SettingsRow soundRow = settingsScreen.new SettingsRow("", settingsScreen.soundButton);
                // The checked state shows the sound-off icon, so setChecked(!soundOn) below checks
                // the button exactly when sound is off.
                settingsScreen.soundButton.checkedRegion = screenAssets.getDrawable(AtlasRegion.SETTINGS_SOUND_OFF);
                settingsScreen.soundButton.callback = new SoundToggleListener(MenuScreen.this);
                settingsScreen.soundLabel = soundRow.label;

                d2.Drawable touchDrawable = screenAssets.getDrawable(AtlasRegion.SETTINGS_CONTROLS_TOUCH);
                d2.Drawable slingshotDrawable = screenAssets.getDrawable(AtlasRegion.SETTINGS_CONTROLS_SLINGSHOT);
                d2.Drawable inverseDrawable = screenAssets.getDrawable(AtlasRegion.SETTINGS_CONTROLS_INVERSE);
                float fontScale = com.applovin.exoplayer2.AssetScale.forHeight(fontSize);
                settingsScreen.controlsButton = new ControlsToggleButton(touchDrawable, slingshotDrawable, inverseDrawable, fontScale);
                SettingsScreen.SettingsRow controlsRow = settingsScreen.new SettingsRow("", settingsScreen.controlsButton);
                settingsScreen.controlsButton.callback = new SettingsControlsListener(settingsScreen);
                settingsScreen.controlsLabel = controlsRow.label;

                ToggleButton cloudSaveButton = screenFactory.createButton(AtlasRegion.SETTINGS_CLOUD_SAVE);
                SettingsScreen.SettingsRow cloudSaveRow = settingsScreen.new SettingsRow("Saved Games", cloudSaveButton);
                cloudSaveButton.callback = new CloudSaveListener(settingsScreen);
                ToggleButton achievementsButton = screenFactory.createButton(AtlasRegion.SETTINGS_ACHIEVEMENTS);
                SettingsScreen.SettingsRow achievementsRow = settingsScreen.new SettingsRow("Achievements", achievementsButton);
                achievementsButton.callback = new AchievementsListener(settingsScreen);
                ToggleButton creditsButton = screenFactory.createButton(AtlasRegion.SETTINGS_CREDITS);
                SettingsScreen.SettingsRow creditsRow = settingsScreen.new SettingsRow("About", creditsButton);
                creditsButton.callback = new CreditsListener(settingsScreen);

                // Each of the five rows is 200 high and fills the width; the credits cell and an
                // empty trailing cell also take expandY.
                c2.Cell soundCell = settingsScreen.table.add(soundRow);
                soundCell.height(200f);
                soundCell.fillX();
                settingsScreen.table.row();
                c2.Cell controlsCell = settingsScreen.table.add(controlsRow);
                controlsCell.height(200f);
                controlsCell.fillX();
                settingsScreen.table.row();
                c2.Cell cloudSaveCell = settingsScreen.table.add(cloudSaveRow);
                cloudSaveCell.height(200f);
                cloudSaveCell.fillX();
                settingsScreen.table.row();
                c2.Cell achievementsCell = settingsScreen.table.add(achievementsRow);
                achievementsCell.height(200f);
                achievementsCell.fillX();
                settingsScreen.table.row();
                c2.Cell creditsCell = settingsScreen.table.add(creditsRow);
                creditsCell.height(200f);
                creditsCell.fillX();
                creditsCell.expandY();
                settingsScreen.table.add(null).expandY = c2.Cell.onei;

                settingsScreen.addActor(settingsScreen.background);
                settingsScreen.addActor(settingsScreen.table);
                settingsScreen.addActor(settingsScreen.versionLabel);
                settingsScreen.addActor(settingsScreen.backButton);
                settingsScreen.stage.addActor(settingsScreen);

                settingsScreen.soundButton.setChecked(!soundOn);
                if (soundOn) {
                    settingsScreen.soundLabel.setText("Sound ON");
                } else {
                    settingsScreen.soundLabel.setText("Sound OFF");
                }
                settingsScreen.controlsButton.setControls(controls);
                settingsScreen.controlsLabel.setText(controls.getText());
                settingsScreen.updateLayout();

                (aboutScreen = new AboutScreen(stage, assets, uiFactory, sounds)).callback = new AboutMenuCallback(MenuScreen.this);
            }
        });

        playMenu = new c2.Table();
        playMenu.pad(70);
        playMenu.add(playButton).expandX();
        playMenu.row();
        c2.Cell challengesCell = playMenu.add(challengesButton);
        challengesCell.expandX();
        challengesCell.expandY();
        challengesCell.padTop(20);

        bottomMenu = new c2.Table();
        // Placed once at stage.minHeight with a height of 320; resize later changes only its
        // width.
        bottomMenu.setY(stage.minHeight);
        bottomMenu.setHeight(320);
        bottomMenu.pad(70);
        c2.Cell ballsCell = bottomMenu.add(ballsBrick);
        ballsCell.size(ballsBrick.width, ballsBrick.height);
        // Both cells are uniform and share one expandX value, while left and right push balls and
        // options to opposite sides.
        ballsCell.uniform();
        Integer cellAlignment = ballsCell.expandX = c2.Cell.onei;
        ballsCell.left();
        c2.Cell optionsCell = bottomMenu.add(optionsBrick);
        optionsCell.size(optionsBrick.width, optionsBrick.height);
        optionsCell.uniform();
        optionsCell.expandX = cellAlignment;
        optionsCell.right();

        stage.addActor(brickSpawner);
        stage.addActor(logo);
        stage.addActor(playMenu);
        stage.addActor(bottomMenu);

        // Passes false to toggleBanner while the menu is built.
        game.adManager.toggleBanner(false);
    }

    // Adds a pulsing "new" badge to the given table at the given position.
    public final void addNewBadge(c2.Table table, float x, float y) {
        // Scales down by 0.15 over 0.3 s and back up over 0.3 s, forever: a 0.6 s pulse between
        // full size and 0.15 below it.
        a2.Actor badge = uiFactory.createImage(AtlasRegion.MENU_NEW);
        badge.touchable = 2;
        badge.setPosition(x, y);
        badge.addAction(b2.Actions.forever(b2.Actions.sequence(b2.Actions.scaleBy(-0.15f, -0.15f, 0.3f), b2.Actions.scaleBy(0.15f, 0.15f, 0.3f))));
        table.addActor(badge);
    }

    @Override
    final public void pause() {
        // Nothing
    }

    @Override
    public void hide() {
        // Nothing
    }

    /**
     * A 324 by 324 brick tinted with a random entry from BrickColor.brickColors; the color's alpha
     * is replaced by 0.5.
     */
    public static final class FallingBrick extends c2.Image {

        public FallingBrick(d2.Drawable brickTexture) {
            super(brickTexture);
            touchable = 2;

            e2.Array ballColors = BrickColor.brickColors;
            // The bound size − 1 + 1 equals ballColors.size.
            BrickColor brickColor = (BrickColor) ballColors.get(w1.MathUtils.random.nextInt(ballColors.size - 1 + 1));

            i1.Color color = brickColor.color;
            s.set(color.r, color.g, color.b, 0.5f);

            setSize(324f, 324f);
        }
    }

    /**
     * Drops one brick every 3 to 3.5 seconds across its own width; resize sets its size to the
     * world size.
     */
    public static final class FallingBrickSpawner extends a2.Group {

        public final d2.Drawable drawable;
        public float timer;

        public FallingBrickSpawner(d2.Drawable drawable) {
            this.drawable = drawable;
            transform = false;
            // The timer starts at 0, so the first act spawns a brick at once.
            timer = 0f;
        }

        @Override
        public final void act(float delta) {
            super.act(delta);
            // Counts down by delta and spawns when the timer reaches zero or less; any overshoot
            // is dropped, because the timer is set to a new random value rather than added to.
            if ((timer -= delta) <= 0f) {
                timer = w1.MathUtils.random(3f, 3.5f);

                a2.Actor brickActor = new FallingBrick(drawable);
                // Centers the brick on a random x between 0 and width, with its bottom at the
                // group's top edge. With a random value of 500 and the brick width of 324, x is
                // 500 − 162 = 338.
                brickActor.setPosition(w1.MathUtils.random(width) - brickActor.width / 2f, height);
                // Falls to −height, fully below the group, over 15 s, then removes itself so
                // finished bricks do not pile up in the group.
                brickActor.addAction(b2.Actions.sequence(b2.Actions.moveTo(brickActor.x, -brickActor.height, 15f, null), b2.Actions.removeActor()));
                addActor(brickActor);
            }
        }
    }

}

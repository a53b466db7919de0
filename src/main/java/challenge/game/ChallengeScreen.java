/*
 * Runs one challenge level from start to results screen. show() builds the UI stage, the HUD and
 * the two power buttons, then fills the board from the level's brick and powerup grids. It wires a
 * game listener whose callbacks keep the HUD, saved progress, achievements, analytics and ads in
 * step with play. render() steps the world and the stage on each frame. The int field state gates
 * input and stepping: 2 is active play, 1 is paused (render freezes), 3 is set when a run ends.
 * onGameEnd assembles the animated results panel over the board area, and HudTable is the top bar
 * holding the pause button, lives and points.
 */
package challenge.game;

import android.opengl.GLES20;

import androidx.lifecycle.Gdx;

import com.applovin.exoplayer2.AssetScale;
import com.badlogic.gdx.physics.box2d.World;
import com.fennorio.onemorebrick.challenge.model.BrickChallengeItem;
import com.fennorio.onemorebrick.challenge.model.Challenge;
import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import com.fennorio.onemorebrick.challenge.model.PowerupChallengeItem;
import com.fennorio.onemorebrick.model.AntiCheatInt;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.Bomb;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.Controls;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.Robot;
import com.fennorio.onemorebrick.serialization.Settings;
import com.fennorio.onemorebrick.serialization.SettingsStore;

import b2.Actions;
import b2.SequenceAction;

import app.ads.AdManagerImpl;

import app.quaviza.ActorFactory;
import app.quaviza.LabeledBrick;
import app.quaviza.LabeledToggleBrick;
import app.quaviza.ParticleEffectActor;
import app.quaviza.PauseScreen;
import app.quaviza.ScalableViewport;
import app.quaviza.ToggleButton;

import app.game.BallActor;
import app.game.BoardEventListener;
import app.game.BoardManager;
import app.game.BrickDestroyListener;
import app.game.GameWorld;
import app.game.MainGame;
import app.game.GameAssets;
import app.game.GameAssets.SoundEffect;

import app.screens.BaseScreen;
import app.screens.ScreenArgument;
import app.screens.Tutorial;
import e2.ObjectMap;

import atlas.AtlasRegion;

import app.sound.SoundPlayer;
import f1.ActivityInputHandler;
import game.aim.Countdown;
import graphics.Color;
import input.InputMultiplexer;
import a1.InputAdapter;
import layout.Cell;
import layout.Container;
import layout.Group;
import widgets.ImageWidget;
import layout.Label;
import w1.Rectangle;
import math.Interpolation;
import math.Vector2;
import analytics.Analytics;
import analytics.AnalyticsEvents.Event;
import analytics.AnalyticsEvents.Param;
import a1.Preferences;
import a2.Actor;
import a2.InputListener;
import store.StarShop;
import states.StateIndex;
import viewport.Size;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Screen for a single challenge level; every service it uses is taken from MainGame in the
 * constructor, while all UI and game objects are created in show(), so show() must run before
 * render, resize or the pause methods touch them.
 */
public final class ChallengeScreen extends BaseScreen {
    public final AdManagerImpl ads;
    public final Analytics analytics;

    public final GameAssets skin;
    public final ActorFactory ui;
    public final StarShop scoreCounter;
    public final SettingsStore save;
    public final ChallengeProgression progression;
    public final SoundPlayer sounds;

    // Main screen elements
    public ScalableViewport stage;
    public HudTable hud;

    /* Logic */
    public ChallengeGame world;
    /**
     * True while the player has fast-forward on; render reads it to scale the simulation delta,
     * and it is reset when fast-forward ends or a run ends.
     */
    public boolean fastForward;
    public final ChallengeLevel challenge;
    /**
     * Set only in onRunEnded, and only when this run wins a challenge that was not already
     * completed; onGameEnd reads it to decide whether the reward row is shown.
     */
    public boolean won;

    /* Extras */
    public ChallengeResultsPanel resultsPanel;
    public Tutorial tutorial;
    public PauseScreen quitDialog;
    /**
     * Screen phase read by render, the back key and the pause methods: 1 paused, 2 playing, 3 run
     * over. The back-key handler switches on StateIndex.ordinal(state) rather than on the raw
     * value.
     */
    public int state;
    public ToggleButton fastForwardButton, magnetButton;
    public StarShop.ValueListener scoreListener;

    public ChallengeScreen(final MainGame mainGame, final ChallengeLevel challenge) {
        super(mainGame);
        this.ads = mainGame.adManager;
        this.analytics = mainGame.analytics;

        this.skin = mainGame.assets;
        this.ui = mainGame.actorFactory;
        this.scoreCounter = mainGame.settings;
        this.save = mainGame.saveManager;
        this.progression = mainGame.challengeProgression;
        this.sounds = mainGame.soundPlayer;

        this.challenge = challenge;

        fastForward = false;
        won = false;
    }

    /**
     * Unlocks an achievement once value reaches requirement, e.g. 10000 destroyed bricks against a
     * requirement of 10000. The completed list in settings stops a repeat unlock, and the store is
     * saved right away so the flag survives a restart.
     */
    public static void unlockAchievement(ChallengeScreen screen, int value, int requirement,
            AppstoreAchievementDefinition achievement) {
        if (value >= requirement) {
            SettingsStore store = screen.save;
            if (!store.settings.getAchievementsComplete().contains(achievement)) {
                screen.game.achievements.unlock(achievement, true);
                store.settings.getAchievementsComplete().add(achievement);
                store.save();
            }
        }
    }

    /**
     * Opens the level after the current one by passing it as the EXTENDED_CHALLENGE argument.
     * Nothing happens when there is no next id or when the progression cannot load that level.
     */
    public static void startNextChallenge(ChallengeScreen screen) {
        ChallengeProgression progression = screen.progression;
        ChallengeId nextId = ChallengeProgression.nextChallengeId(screen.challenge.id);
        ChallengeLevel next;
        if (nextId != null) {
            next = progression.loadChallenge(nextId);
        } else {
            next = null;
        }
        if (next != null) {
            ObjectMap<ScreenArgument, Object> args = new ObjectMap<>();
            args.put(ScreenArgument.EXTENDED_CHALLENGE, next);
            screen.game.showScreen(5, args);
        }
    }

    @Override
    public void show() {
        // The stage is created from the current sound setting, and every later actor, dialog and
        // panel is added to it.
        stage = game.clientFactory.createUiStage(save.isSoundEnabled());

        // The multiplexer puts an InputAdapter ahead of the stage and installs itself as the
        // activity's input processor, so key events reach the stage listener below.
        final InputMultiplexer input = new InputMultiplexer(new InputAdapter(1));
        input.addProcessor(stage);
        ((ActivityInputHandler) Gdx.input).setInputProcessor(input);

        stage.addListener(new InputListener() {
            @Override
            public boolean keyUp(int keycode) {
                // 4 is the back key
                if (keycode == 4) {
                    switch (StateIndex.ordinal(state)) {
                        case 0:
                            resumeGame();
                            break;
                        case 1:
                            pause();
                            break;
                        case 2:
                            // With a tutorial on screen, back closes only the tutorial. A second
                            // press then leaves the screen.
                            if (tutorial.showing) {
                                tutorial.showing = false;
                                tutorial.hide();
                                tutorial.remove();
                            } else {
                                navigate(6);
                            }
                            break;
                        default:
                            // Any other phase, including 3 after a run, is not expected while this
                            // listener is active and raises an exception naming the state.
                            throw new IllegalArgumentException("Unhandled state:"
                                    .concat(com.applovin.exoplayer2.ui.PlayStateNames.name(state)));
                    }
                }
                // Returning false leaves the key event unconsumed for the other listeners.
                return false;
            }
        });

        hud = new HudTable(skin, ui);
        // The HUD starts 150 units tall. Its real size and position are set by HudTable.layout
        // during resize.
        hud.setSize(stage.size.width, 150);
        hud.scoreLabel.setText(String.valueOf(save.getLevelPoints()));
        hud.setX(0);
        // HudTable's pause callback casts listener to StageOwnerHolder to reach this screen, so
        // the listener must be set before the first click.
        hud.listener = new StageOwnerHolder(this);

        fastForwardButton = ui.createButton(AtlasRegion.FASTFORWARD);
        fastForwardButton.highlightColor.set(GameAssets.TEXT);
        fastForwardButton.checkedColor.set(GameAssets.HIGHLIGHT_COLOR);
        fastForwardButton.setX(stage.size.width - fastForwardButton.width - 20);
        // Both power buttons start at scale 0 so that setPanelVisible can pop them in from nothing
        // when the game asks for them.
        fastForwardButton.setScale(0);
        fastForwardButton.callback = new FastForwardAction(this);

        magnetButton = ui.createButton(AtlasRegion.MAGNETBALLS);
        magnetButton.highlightColor.set(GameAssets.TEXT);
        magnetButton.setScale(0);
        magnetButton.callback = new MagnetAction(this);

        // The game world is built from the level's Challenge config; the listener below is
        // attached before the board is filled, so callbacks can reach the screen during play.
        world = new ChallengeGame(game, challenge.challenge);
        world.listener = new GameListener() {

            @Override
            public void onFastForwardEnd() {
                // Clearing both the flag and the button's checked state keeps render and the
                // button in agreement once the world ends fast-forward by itself.
                fastForward = false;
                fastForwardButton.setChecked(false);
            }

            @Override
            public void onGreat() {
                // Shows a star burst at the centre of the stage plus a "great" image that pops in
                // over 0.7 s, stays 1.3 s, shrinks over 0.3 s and then removes itself.
                ParticleEffectActor kaboom = new ParticleEffectActor(skin.starEffect);
                kaboom.setPosition(stage.size.width / 2f, stage.size.height / 2f);
                stage.addActor(kaboom);

                a2.Actor image = ui.createImage(AtlasRegion.GREAT);
                image.setPosition(stage.size.width / 2f - image.width / 2f, stage.size.height / 1.75f - image.height / 2f);
                image.setScale(0);
                SequenceAction sequence = Actions.action(SequenceAction.class);
                sequence.addAction(Actions.scaleTo(1, 1, 0.7f, Interpolation.popIn));
                sequence.addAction(Actions.delay(1.3f));
                sequence.addAction(Actions.scaleTo(0, 0, 0.3f, null));
                sequence.addAction(Actions.removeActor());
                image.addAction(sequence);
                stage.addActor(image);
            }

            @Override
            public void onTurnEnd() {
                // no-op
            }

            @Override
            public void onStarCollected() {
                // Each collected star adds one saved level point and writes the new total straight
                // into the HUD label.
                int points = save.getLevelPoints() + 1;
                save.setLevelPoints(points);
                hud.scoreLabel.setText(String.valueOf(points));
            }

            @Override
            public void onFastForwardToggled(boolean visible) {
                setPanelVisible(visible, fastForwardButton);
            }

            @Override
            public void onLivesChanged() {
                // The label shows the anti-cheat lives value read with checkedValue(0).
                hud.heartLabel.setText(String.valueOf(world.lives.checkedValue(0)));
                ads.cacheInterstitial(false);
            }

            @Override
            public void onGameEnd(final boolean success) {
                // The banner is turned back on at game end; show() hid it for play.
                ads.toggleBanner(true);
                ChallengeId challengeId = challenge.id;

                // ask for a rating after winning the eighth easy challenge, at most once every 30 minutes
                boolean askRating;
                // Only the eighth EASY challenge, won, with the rate link never clicked can
                // trigger the prompt. A stored time of 0 means it was never shown, so it is asked
                // at once. Example: last shown at t, now t + 1,800,001 ms, and the prompt shows
                // again.
                if (!save.settings.isRateAppClicked() && challengeId.getNumber() == 8
                        && challengeId.getCategory() == ChallengeCategory.EASY && success) {
                    if (save.settings.getRateAppLastDisplayed() != 0L) {
                        long now = System.currentTimeMillis();
                        long lastPrompt = save.settings.getRateAppLastDisplayed();
                        askRating = now > lastPrompt + 1800000;
                    } else {
                        askRating = true;
                    }
                } else {
                    askRating = false;
                }
                if (askRating) {
                    // Recording the time and raising the shown count happen before the prompt is
                    // launched at the end of this method, so the 30-minute window counts from now.
                    save.settings.setRateAppLastDisplayed(System.currentTimeMillis());
                    Settings settings = save.settings;
                    settings.setRateAppDisplayedTimes(settings.getRateAppDisplayedTimes() + 1);
                }

                // No interstitial when a rating prompt is pending or for INTRO levels. Otherwise
                // the ad manager decides, and its result chooses whether a Remove Ads button
                // appears.
                final boolean showAd = !askRating && challenge.getCategory() != ChallengeCategory.INTRO
                        && ads.tryShowInterstitial(app.ads.InterstitialPlacement.END_CHALLENGE, success);

                ChallengeId nextId = ChallengeProgression.nextChallengeId(challenge.id);
                // The next level counts as locked when its number is above the last unlocked
                // number in its category. Unlock Next is offered only if that holds and a rewarded
                // video can be shown.
                boolean nextLocked = nextId != null && progression.store.settings
                        .getLastUnlockedChallenge(nextId.getCategory()).intValue() < nextId.getNumber();
                boolean showUnlockNext = ads.canShowRewardedVideo(false) && nextLocked;

                ChallengeResultsPanel panel = resultsPanel;
                Rectangle hudBounds = getHudBounds();
                int reward;
                // Same reward table as in onRunEnded: TEST 0, SECRET 50, any other category 5
                // stars.
                switch (challenge.getCategory()) {
                    case TEST:
                        reward = 0;
                        break;
                    case SECRET:
                        reward = 50;
                        break;
                    default:
                        reward = 5;
                        break;
                }

                // ready tells resize to stop laying out the HUD and to lay out the results panel
                // instead.
                panel.ready = true;
                ScalableViewport panelStage = panel.stage;
                panel.panelY = com.applovin.exoplayer2.a.LinearStep.of(panelStage.size.height, 1300.0F, 0.4F, 900.0F);
                // Buttons take half the height between the panel's top and a strip 180 units above
                // the stage minimum. Example: panelY 900 and minHeight 0 give (900 - 180 - 0) / 2
                // = 360.
                float buttonsHeight = (panel.panelY - 180.0F - panelStage.minHeight) / 2.0F;
                (panel.buttonsTable = new Group()).setHeight(buttonsHeight);
                panel.buttonsTable.setPosition(0.0F, -panel.buttonsTable.height);
                panel.titleTable = new Group();
                Size size = panelStage.size;
                panel.titleTable.setSize(size.width, 240.0F);
                // The 240-unit title starts one width off screen to the left and is centred at
                // panelY minus half the button height. With the numbers above: 900 - 180 - 120 =
                // 600.
                panel.titleTable.setPosition(-panel.titleTable.width,
                        panel.panelY - buttonsHeight / 2.0F - panel.titleTable.height / 2.0F);

                Color titleColor;
                String title;
                if (success) {
                    titleColor = ChallengeResultsPanel.SUCCESS_COLOR;
                    title = "Completed";
                } else {
                    titleColor = ChallengeResultsPanel.FAILURE_COLOR;
                    title = "Failed";
                }
                GameAssets panelSkin = panel.skin;
                panel.titleTable.setBackground(panelSkin.colorDrawable(titleColor));
                Color text = GameAssets.TEXT;
                Label titleLabel = new Label(title, panelSkin.labelStyle(text));
                Group rewardTable = new Group();
                ActorFactory panelUi = panel.ui;
                // The reward row is built only when this run newly completed the level. It scales
                // in after 1.1 s and then runs a CoinTicker that counts reward on rewardLabel.
                if (won) {
                    rewardTable.transform = true;
                    Label rewardLabel = new Label(androidx.datastore.preferences.protobuf.Concat.of("+", reward),
                            panelSkin.labelStyle(text));
                    a2.Actor star = panelUi.createImage(AtlasRegion.STAR_UI);
                    star.setColor(GameAssets.STAR);
                    rewardTable.add(rewardLabel).padRight(10.0F);
                    Cell starCell = rewardTable.add(star);
                    starCell.size(star.width, star.height);
                    starCell.padRight(20.0F);
                    rewardTable.setScale(0.0F);
                    CoinTicker counter = new CoinTicker(panel, reward, rewardTable, rewardLabel);
                    rewardTable.addAction(Actions.sequence(Actions.delay(1.1F),
                            Actions.scaleTo(1.0F, 1.0F, 1.0F, Interpolation.pulse), counter));
                }
                int fontSize = panelSkin.screenHeight;
                titleLabel.setFontScale(AssetScale.forHeight(fontSize) * 1.2F);
                // The empty first cell and the reward cell share uniformX, so the title label
                // stays centred between two equal-width columns.
                Boolean uniform = panel.titleTable.add(null).uniformX = Boolean.TRUE;
                Integer expand = panel.titleTable.add(titleLabel).expandX = Cell.ONE;
                panel.titleTable.add(rewardTable).uniformX = uniform;
                Interpolation.Method slide = Interpolation.slide;
                // The title slides in from the left after about 0.7 s, with a swoosh sound just
                // before it moves.
                panel.titleTable.addAction(Actions.sequence(Actions.delay(0.70000005F), new SwooshSoundAction(panel),
                        Actions.moveTo(0.0F, panel.titleTable.y, 0.3F, slide)));

                LabeledBrick mainButton;
                // A win gets Next, which opens the next level. A loss gets Retry.
                if (success) {
                    mainButton = panelUi.createLabeledBrick(AtlasRegion.RESULTS_NEXT);
                    mainButton.addLabel("Next", panelSkin.labelStyle(text), 1.1F);
                    mainButton.addListener(new NextChallengeListener(panel));
                } else {
                    mainButton = panelUi.createLabeledBrick(AtlasRegion.RESULTS_RETRY);
                    mainButton.addLabel("Retry", panelSkin.labelStyle(text), 1.1F);
                    mainButton.addListener(new RetryChallengeListener(panel));
                }
                c2.Table removeAdsButton;
                // Without an ad, an empty Group fills the left cell so that the three-column
                // button row keeps its spacing.
                if (showAd) {
                    LabeledBrick removeAds = panelUi.createLabeledBrick(AtlasRegion.BUTTON_BORDER_180);
                    removeAdsButton = removeAds;
                    removeAds.setBrickRegion(panelSkin.getDrawable(AtlasRegion.RESULTS_REMOVE_ADS), Color.WHITE);
                    removeAds.addLabel("Remove Ads", panelSkin.labelStyle(text), 0.8F);
                    removeAds.addBrickListener(new RemoveAdsListener(panel));
                } else {
                    removeAdsButton = new Group();
                }
                c2.Table sideButton;
                // Share wins over Unlock Next: a win always shows Share, and Unlock Next shows
                // only on a loss when showUnlockNext holds.
                if (success) {
                    LabeledToggleBrick share = panelUi.createLabeledToggleBrick(AtlasRegion.RESULTS_SHARE);
                    sideButton = share;
                    share.setLabel("Share", panelSkin.labelStyle(text), 0.0F);
                    share.brick.callback = new ShareChallengeAction(panel);
                } else if (showUnlockNext) {
                    LabeledToggleBrick unlockNext = panelUi.createLabeledToggleBrick(AtlasRegion.RESULTS_NEXT_SMALL);
                    unlockNext.setLabel("Unlock Next", panelSkin.labelStyle(text), 0.0F);
                    unlockNext.brick.callback = new UnlockChallengeAction(panel);
                    sideButton = unlockNext;
                } else {
                    sideButton = new Group();
                }
                Cell adsCell = panel.buttonsTable.add(removeAdsButton);
                adsCell.expandX();
                adsCell.padLeft(20.0F);
                adsCell.top();
                Cell mainCell = panel.buttonsTable.add(mainButton);
                mainCell.expandX();
                mainCell.top();
                mainCell.padBottom(24.0F);
                Cell sideCell = panel.buttonsTable.add(sideButton);
                sideCell.expandX();
                sideCell.padRight(20.0F);
                sideCell.top();

                (panel.topBar = new ImageWidget(panelSkin.colorDrawable(text))).setHeight(6.1714287F);
                // Both 6.17-unit bars start at the board edges given by hudBounds; the top bar
                // sits just under the board and the bottom bar just above it.
                panel.topBar.setPosition(0.0F, hudBounds.y - 6.1714287F);
                (panel.bottomBar = new ImageWidget(panelSkin.colorDrawable(text))).setHeight(6.1714287F);
                panel.bottomBar.setPosition(0.0F, hudBounds.y + hudBounds.height);
                Color white = Color.WHITE;
                // The slide panel is given both bars and the shade the top bar. It starts in the
                // background colour and its colour action changes it to the panel colour.
                panel.slidePanel = new ChallengeResultsPanel.TopLink(panelSkin.colorDrawable(white), panel.topBar, panel.bottomBar);
                Color background = GameAssets.BACKGROUND;
                panel.slidePanel.setColor(background);
                panel.slidePanel.setPosition(0.0F, hudBounds.y);
                panel.shade = new ChallengeResultsPanel.GroundLink(panelSkin.colorDrawable(white), panel.topBar);
                panel.shade.s.set(new Color(background.r, background.g, background.b, 0.5F));

                Label challengeLabel = new Label("Challenge", panelSkin.labelStyle(text));
                // The level number is zero-padded to three digits with the US locale, e.g. 7
                // becomes "007".
                String number = String.format(Locale.US, "%03d", challenge.id.getNumber());
                Label numberLabel = new Label(number, new Label.LabelStyle(panelSkin.mediumFont, text));
                numberLabel.setFontScale(AssetScale.forHeight(fontSize));
                Group nameTable = new Group();
                nameTable.add(challengeLabel);
                nameTable.row();
                nameTable.add(numberLabel);
                Label categoryLabel = new Label(challenge.getCategory().getTitle(), panelSkin.labelStyle(text));
                categoryLabel.setFontScale(AssetScale.forHeight(fontSize));
                a2.Actor dot = panelUi.createImage(AtlasRegion.CATEGORY_DOT);
                dot.setColor(challenge.getCategory().getColor());
                Group categoryTable = new Group();
                categoryTable.add(categoryLabel);
                Cell dotCell = categoryTable.add(dot);
                dotCell.size(dot.width, dot.height);
                dotCell.padLeft(12.0F);
                dotCell.padTop(16.0F);
                (panel.infoTable = new Group()).setSize(size.width, 380.0F);
                panel.infoTable.setPosition(-size.width, panel.panelY);
                Cell spacerCell = panel.infoTable.add(null);
                spacerCell.expandX();
                // The spacer shares the expandX value taken from the title's centre cell.
                spacerCell.expandX = expand;
                panel.infoTable.add(nameTable).padBottom(28.0F);
                Cell categoryCell = panel.infoTable.add(categoryTable);
                categoryCell.expandX();
                categoryCell.top();
                categoryCell.fillX();
                categoryCell.right();
                categoryCell.padRight(30.0F);
                categoryCell.padTop(8.0F);

                // Children are added in paint order: the shade at the bottom, the title on top.
                panel.addActor(panel.shade);
                panel.addActor(panel.buttonsTable);
                panel.addActor(panel.slidePanel);
                panel.addActor(panel.topBar);
                panel.addActor(panel.bottomBar);
                panel.addActor(panel.infoTable);
                panel.addActor(panel.titleTable);
                // The bars open out from the board edges to enclose the 380-unit info strip
                // starting at panelY, over 0.3 s.
                panel.topBar.addAction(Actions.moveTo(panel.topBar.x, panel.panelY - 6.1714287F, 0.3F, slide));
                panel.bottomBar.addAction(Actions.moveTo(panel.bottomBar.x, panel.panelY + 380.0F, 0.3F, slide));
                panel.slidePanel.addAction(Actions.color(GameAssets.PANEL));
                // Timeline: bars open at 0 s, info slides in at 0.3 s, title at about 0.7 s,
                // buttons at 1.1 s, each with a swoosh.
                panel.infoTable.addAction(Actions.sequence(Actions.delay(0.3F), new SwooshSoundAction(panel),
                        Actions.moveTo(0.0F, panel.infoTable.y, 0.3F, slide)));
                panel.buttonsTable.addAction(Actions.sequence(Actions.delay(1.1F), new SwooshSoundAction(panel),
                        Actions.moveTo(0.0F, panelStage.minHeight + 180.0F, 0.3F, slide)));

                ChallengeResultsPanel.HudSlideAction hudAction = new ChallengeResultsPanel.HudSlideAction();
                // The HUD is moved to just above the info strip and its upper bar: panelY + 380 +
                // 6.17, e.g. 1286.17 when panelY is 900.
                float hudY = panel.panelY + 380.0F + 6.1714287F;
                hudAction.width = size.width;
                hudAction.height = size.height;
                hudAction.endY = hudY;
                hudAction.duration = 0.3F;
                hudAction.interpolation = slide;
                HudTable panelHud = panel.hud;
                panelHud.addAction(hudAction);
                ToggleButton backButton = panelHud.pauseButton;
                // The pause button is reused as a back button that returns to the challenge list
                // while the results are shown.
                backButton.setDrawable(panelSkin.getDrawable(AtlasRegion.BACK));
                backButton.callback = new BackToListAction(panel);
                panelStage.addActor(panel);
                // Lays out the panel once against the current board rectangle. resize repeats this
                // with true while ready is set.
                panel.layout(hudBounds, false);

                if (askRating) {
                    // The rating prompt is launched last, after the results panel is on the stage.
                    game.billingManager.launch();
                }
            }

            @Override
            public void onMagnetToggled(boolean visible) {
                setPanelVisible(visible, magnetButton);
            }

            @Override
            public void onRunEnded(int newBricksCount, boolean success, boolean isGameOver) {
                ChallengeId levelId = challenge.id;

                // State 3 means the run is over. render keeps stepping, and the back-key handler
                // does not expect this state.
                state = 3;
                if (success) {
                    sounds.play(SoundEffect.ACHIEVEMENT);
                } else {
                    sounds.play(SoundEffect.DEATH);
                }

                fastForward = false;
                fastForwardButton.setChecked(false);
                // Both power buttons are hidden and fast-forward is stopped, so the results screen
                // runs at normal speed.
                setPanelVisible(false, fastForwardButton);
                setPanelVisible(false, magnetButton);

                // Play time is measured from playStartMillis, which show() sets when the challenge
                // starts.
                long timePassed = System.currentTimeMillis() - save.playStartMillis;
                // The elapsed time is added to both the session total and the saved total.
                save.sessionPlayMillis += timePassed;
                save.settings.setTimePlayed(save.settings.getTimePlayed() + timePassed);

                // Read once before this method marks the level complete, so later checks in this
                // call still see whether the level was done before this run.
                boolean isComplete = progression.store.isChallengeCompleted(levelId);
                if (success && !isComplete) {
                    won = true;
                    int points;
                    switch (challenge.getCategory()) {
                        case TEST:
                            points = 0;
                            break;
                        case SECRET:
                            points = 50;
                            break;
                        default:
                            points = 5;
                            break;
                    }
                    // First completion only: the category reward is added to level points and the
                    // level number is recorded as completed.
                    save.setLevelPoints(save.getLevelPoints() + points);
                    SettingsStore progressStore = progression.store;
                    progressStore.settings.getCompletedChallenges(levelId.getCategory()).add(levelId.getNumber());

                    ChallengeId nextId = ChallengeProgression.nextChallengeId(levelId);
                    // The unlock is logged only when the store reports that it actually unlocked
                    // the next level.
                    if (nextId != null && progressStore.unlockNextChallenge(nextId)) {
                        Analytics progressionAnalytics = progression.analytics;
                        e2.ObjectMap<Param, String> params = progressionAnalytics.params;
                        params.clear();
                        params.put(Param.CHALLENGE_NUMBER, String.valueOf(nextId.getNumber()));
                        progressionAnalytics.tracker.logEvent(Event.UNLOCK_CHALLENGE_BY_COMPLETION, nextId.getCategory().getTitle(),
                            params);
                    }
                }

                if (!isComplete) {
                    // Tries are counted per level until the level has been completed. Completion
                    // in this same run still counts, because isComplete was read earlier: a first
                    // try that wins stores 1.
                    Map<Integer, Integer> levelsTries = save.settings.getChallengesTries(levelId.getCategory());
                    int levelNumber = levelId.getNumber();
                    if (levelsTries.containsKey(levelNumber)) {
                        levelsTries.put(levelNumber, levelsTries.get(levelNumber) + 1);
                    } else {
                        levelsTries.put(levelNumber, 1);
                    }
                }

                // The played-challenge flag is set once and only when the run did not end by game
                // over.
                if (!save.settings.hasPlayedChallenge() && !isGameOver) {
                    save.settings.setPlayedChallenge();
                }

                boolean sameDay = false;
                // The same Calendar instance is first read for today's year and day, then reset to
                // the stored timestamp, so both dates use the device's default calendar and time
                // zone.
                Calendar today = Calendar.getInstance();
                int todayYear = today.get(Calendar.YEAR);
                int todayDay = today.get(Calendar.DAY_OF_YEAR);
                today.setTimeInMillis(save.settings.getLastTimePlayedChallenges());
                int compareDay = today.get(Calendar.DAY_OF_YEAR);
                int compareYear = today.get(Calendar.YEAR);
                if (todayDay == compareDay && todayYear == compareYear) {
                    sameDay = true;
                }
                // The daily analytics event fires at most once per calendar day, since the stored
                // time is updated whenever it fires.
                if (!sameDay) {
                    save.settings.setLastTimePlayedChallenges(System.currentTimeMillis());
                    analytics.tracker.logSimpleEvent(Event.HAS_PLAYED_CHALLENGES_TODAY);
                }

                save.settings.setBricksDestroyed(save.settings.getBricksDestroyed() + newBricksCount);
                analytics.flush();
                // Everything changed above, including the points, completion, tries and bricks, is
                // written in this single save before the achievement checks.
                save.save();

                if (success && challenge.getCategory() == ChallengeCategory.VERY_HARD) {
                    // Winning any VERY_HARD level passes value 1 against requirement 1, which
                    // unlocks at once.
                    unlockAchievement(ChallengeScreen.this, 1, 1, AppstoreAchievementDefinition.CHALLENGE_ACCEPTED);
                }

                if (success) {
                    unlockAchievement(ChallengeScreen.this, progression.getCompletedCount(), 20,
                            AppstoreAchievementDefinition.CHALLENGER);
                }

                // Both brick achievements use the running total updated above, with thresholds of
                // 10,000 and 100,000.
                unlockAchievement(ChallengeScreen.this, save.settings.getBricksDestroyed(), 10000,
                        AppstoreAchievementDefinition.BRICK_BREACKER);
                unlockAchievement(ChallengeScreen.this, save.settings.getBricksDestroyed(), 100000,
                        AppstoreAchievementDefinition.ONE_MORE_BRICK);

                if (success && !isComplete) {
                    int hearts = world.lives.checkedValue(0);
                    int maxScore = save.settings.getBestScore();
                    // tries can be null only if no entry exists; it is reported as 0 in that case.
                    Integer triesNum = save.settings.getChallengesTries(levelId.getCategory())
                            .get(levelId.getNumber());
                    int tries = triesNum == null ? 0 : triesNum.intValue();

                    e2.ObjectMap<Param, String> params = analytics.params;
                    params.clear();
                    params.put(Param.LIVES, String.valueOf(hearts));
                    params.put(Param.TRIES, String.valueOf(tries));
                    params.put(Param.MAX_SCORE_ENDLESS, String.valueOf(maxScore));
                    // The label joins the category title, the three-digit number and "Completed".
                    String label = levelId.getCategory().getTitle()
                            + String.format(Locale.US, "%03d", levelId.getNumber()) + "Completed";
                    analytics.tracker.logEvent(Event.CHALLENGE_COMPLETED, label, params);
                }
                ads.cacheInterstitial(false);
            }
        };

        BoardManager board = world.board;
        Challenge config = world.challenge;
        int balls = config.getBalls();
        float startX = config.getInitialX();
        // Score starts at 0 and lives at the configured shot count plus one, e.g. 3 shots give 4
        // lives.
        world.score = new AntiCheatInt(0);
        world.lives = new AntiCheatInt(config.getShots() + 1);
        world.finished = false;
        world.board.createWalls(world.physics, world.ballActor, new BoardEventListener(world), new BrickDestroyListener(world),
                new ChallengeBoardListener(world));
        // the challenge grid is 7 rows by 8 columns
        for (int row = 0; row < config.getBricks().length; row++) {
            for (int col = 0; col < config.getBricks()[row].length; col++) {
                BrickChallengeItem item = config.getBricks()[row][col];
                if (item != null) {
                    // BOMB cells become Bomb items and all other shapes become Bricks carrying the
                    // cell's hit points.
                    if (item.getShape() == BrickShape.BOMB) {
                        board.addItem(new Bomb(item.getHitpoints(), row, col));
                    } else {
                        board.addItem(new Brick(item.getShape(), item.getHitpoints(), row, col));
                    }
                }
                // The powerup grid is optional. When present it is read with the brick grid's
                // indices, so it must be at least as large as the brick grid.
                if (config.getPowerups() != null) {
                    PowerupChallengeItem powerupItem = config.getPowerups()[row][col];
                    if (powerupItem != null) {
                        board.addItem(new Powerup(powerupItem.getPowerupType(), row, col));
                    }
                }
            }
        }
        // Balls are spawned only after the board is filled and the world is in setup state; the
        // robot is then placed at the bottom edge of the board.
        world.state = GameWorld.STATE_SETUP;
        world.spawnBalls(startX, balls);
        Robot robot = world.robot;
        robot.setY(board.boardBounds.y);
        BallActor ballActor = world.ballActor;
        ballActor.robotView.setPosition(robot.getX(), robot.getY());
        // Both hint timers run 3 seconds before their hint callbacks fire.
        world.fastForwardTimer = new Countdown(3.0F, new FastForwardHint(world));
        world.magnetTimer = new Countdown(3.0F, new MagnetHint(world));

        stage.addActor(hud);

        resultsPanel = new ChallengeResultsPanel(stage, skin, ui, sounds, hud);
        // The results panel reaches back to this screen through the host, for actions such as
        // next, retry or back.
        resultsPanel.host = new ChallengeResultsPanel.ScreenHost() {
            @Override
            public ChallengeScreen getChallengeScreen() {
                return ChallengeScreen.this;
            }
        };

        tutorial = new Tutorial(game, stage, 5);

        // Play starts in state 2. world.update(0) settles the world before the first frame, and
        // the play clock starts here for onRunEnded's time total.
        state = 2;
        world.update(0);
        save.playStartMillis = System.currentTimeMillis();

        sounds.play(SoundEffect.GAMESTART);

        ads.toggleBanner(false);

        scoreListener = new StarShop.ValueListener() {
            @Override
            public void onChanged(int level) {
                hud.scoreLabel.setText(String.valueOf(level));
            }
        };
        // Keeps the HUD points label in step with the counter; dispose removes this listener.
        scoreCounter.valueListeners.add(scoreListener);
    }

    @Override
    public void render(float delta) {
        // Capping the frame time at 1/30 s keeps a long hitch from making a big physics jump: a
        // 0.1 s frame is stepped as about 0.033 s.
        delta = Math.min(delta, 1f / 30f);

        // While paused (state 1) neither the world nor the stage advances, but the screen is still
        // redrawn.
        if (state != 1) {
            if (fastForward) {
                // When fastForward is set the game is stepped with 3.23 times the frame time (a
                // 1/60 s frame becomes about 0.054 s), while stage.act below keeps the real delta
                // so UI animations run at normal speed.
                float fastDelta = delta * 3.23F;
                world.step(fastDelta);
                world.update(fastDelta);
            } else {
                world.step(delta);
                world.update(delta);
            }
            stage.act(delta);
        }

        Color background = GameAssets.BACKGROUND;
        GLES20.glClearColor(background.r, background.g, background.b, 1f);
        // 16384 is GL_COLOR_BUFFER_BIT, so only the color buffer is cleared each frame.
        GLES20.glClear(16384);

        // The ball actor's reset runs every frame before the stage is drawn.
        world.ballActor.reset();

        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.resize(width, height);

        BallActor ballActor = world.ballActor;
        // The ball actor's own scene viewport is updated alongside the UI stage, and its side
        // panels are laid out again.
        ballActor.scene.viewport.update(width, height);
        ballActor.layoutSidePanels();

        Rectangle hudBounds = getHudBounds();
        // The HUD baseline is the board's top edge plus the 6.17-unit bar height, the same
        // thickness the results panel uses.
        float hudBaseline = hudBounds.y + hudBounds.height + 6.1714287F;

        // Once the results panel is ready it owns the HUD position, so the HUD is laid out only
        // before that, with a 340-unit cap on its height.
        if (!resultsPanel.ready) {
            hud.layout(stage.size.width, stage.size.height, hudBaseline, 340f);
        }

        fastForwardButton.setX(stage.size.width - fastForwardButton.width - 20);
        // Each button is centred vertically in the area below the board, but never lower than 80
        // units under the board edge. Example: board bottom 300, button 100: max(100, 120) = 120.
        fastForwardButton.setY(Math.max(hudBounds.y / 2f - fastForwardButton.height / 2f,
                hudBounds.y - fastForwardButton.height - 80));

        magnetButton.setX(stage.size.width / 2f - magnetButton.width / 2f);
        magnetButton.setY(Math.max(hudBounds.y / 2f - magnetButton.height / 2f,
                hudBounds.y - magnetButton.height - 80));

        if (resultsPanel.ready) {
            resultsPanel.layout(hudBounds, true);
        }
        if (tutorial.showing) {
            tutorial.invalidate();
        }
        if (quitDialog != null) {
            quitDialog.layoutElements();
        }
    }

    public final void pause() {
        // Pausing works only from active play. The state turns to 1 even when the world is already
        // over, but then no dialog is created.
        if (state == 2) {
            state = 1;
            if (world.state == GameWorld.STATE_OVER) {
                return;
            }

            quitDialog = new PauseScreen(stage, skin, ui, save.isSoundOn(), save
                .getControls(), "Quit", false);

            quitDialog.listener = new PauseScreen.PauseListener() {
                @Override
                public void onResume() {
                    sounds.play(SoundEffect.CLICK);
                    resumeGame();
                }

                @Override
                public void onHome() {
                    sounds.play(SoundEffect.CLICK);
                    resumeGame();
                    // Home first closes the dialog through resumeGame and then ends the world with
                    // finish(true).
                    world.finish(true);
                }

                @Override
                public Controls getControls() {
                    sounds.play(SoundEffect.CLICK);
                    // Each press moves to the next control scheme, saves it and applies it to the
                    // aim controller at once.
                    Controls currentControl = save.settings.getControls();
                    Controls nextControl = currentControl.next();
                    save.settings.setControls(nextControl);
                    world.aimController.controls = nextControl;
                    return nextControl;
                }

                @Override
                public boolean isSoundOn() {
                    GameAssets soundAssets = sounds.assets;
                    // The click is played before the toggle, so it is heard when turning sound off
                    // but not when turning it back on.
                    if (soundAssets.sounds.containsKey(SoundEffect.CLICK)) {
                        soundAssets.sounds.get(SoundEffect.CLICK).play();
                    }
                    boolean nextState = !save.isSoundOn();
                    save.settings.setSound(nextState);
                    return nextState;
                }

                @Override
                public void onQuit() {
                    world.ballActor.paused = true;
                    ads.toggleBanner(true);
                }

                @Override
                public void onRestart() {
                    world.ballActor.paused = false;
                    ads.toggleBanner(false);
                }
            };
            // The dialog adds itself to its own layout group. onQuit then runs right away to stop
            // the ball actor and show the banner.
            quitDialog.layout.addActor(quitDialog);

            if (quitDialog.listener != null) {
                quitDialog.listener.onQuit();
            }
        }
    }

    /**
     * Entry point for the HUD pause button. It does nothing unless the screen is in active play.
     */
    public void onPause() {
        if (state == 2) {
            pause();
        }
    }

    @Override
    public void resume() {
        // On a platform resume, only a finished world leaves the paused state; otherwise the pause
        // dialog stays open.
        if (world.state == GameWorld.STATE_OVER) {
            resumeGame();
        }
    }

    public final void resumeGame() {
        if (state == 1) {
            // The dialog is removed and its onRestart hook unpauses the ball actor and hides the
            // banner again before the field is cleared; the state then goes back to 2.
            if (quitDialog != null) {
                quitDialog.remove();
                if (quitDialog.listener != null) {
                    quitDialog.listener.onRestart();
                }
                quitDialog = null;
            }
            state = 2;
        }
    }

    @Override
    public void dispose() {
        // Clears the pending rewarded-video reward and unhooks the score listener so nothing calls
        // this screen after disposal.
        ads.pendingReward = null;
        scoreCounter.removeListener(scoreListener);
        World box2dWorld = world.world;
        // The physics world is set to null after disposal, so a second dispose skips it.
        if (box2dWorld != null) {
            box2dWorld.dispose();
            world.world = null;
        }
        world.ballActor.dispose();
        stage.dispose();
    }

    /**
     * Converts the world's screen rectangle into stage units. Each axis is converted separately
     * from a corner, and width and height are taken as differences of the converted edges, so the
     * result follows any scaling or offset of the stage.
     */
    public final Rectangle getHudBounds() {
        Vector2 start = new Vector2();
        w1.Rectangle hudBounds = world.getBounds();

        start.x = hudBounds.x;
        start.y = 0;
        stage.screenToStageCoordinates(start);
        float horPos = start.x;

        start.x = 0;
        start.y = hudBounds.y;
        stage.screenToStageCoordinates(start);
        float vertPos = start.y;

        start.x = hudBounds.x + hudBounds.width;
        start.y = 0;
        stage.screenToStageCoordinates(start);
        float width = start.x - horPos;

        start.x = 0;
        start.y = hudBounds.y + hudBounds.height;
        stage.screenToStageCoordinates(start);
        float height = start.y - vertPos;

        return new Rectangle(horPos, vertPos, width, height);
    }

    public final void setPanelVisible(boolean visible, ToggleButton panel) {
        // Showing re-adds the button to the stage and pops it to full size over 0.5 s. Pending
        // actions are cleared first so that a hide still running cannot remove it.
        if (visible) {
            panel.setHighlighted(false);
            stage.addActor(panel);
            panel.clearActions();
            panel.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.popIn));
        } else {
            panel.setHighlighted(true);
            // Hiding marks the button as highlighted. The shrink-and-remove runs only when a_5 is
            // not null.
            if (panel.a_5 != null) {
                panel.clearActions();
                panel.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.2f, null), Actions.removeActor()));
            }
        }
    }

    /**
     * Top bar of the screen: a background image plus three uniform-width columns for the pause
     * button, the lives box and the points.
     */
    public static final class HudTable extends Group {

        public Listener listener;
        public final ImageWidget bg;
        public float pulseTimer;
        public final ToggleButton pauseButton;
        public final Group pauseGroup;
        public final Label scoreLabel;
        public final Label heartLabel;
        public final Container<Group> hudBox;

        public HudTable(final GameAssets skin, final ActorFactory ui) {
            bg = new ImageWidget(skin.colorDrawable(GameAssets.BACKGROUND));
            pulseTimer = 0f;

            pauseButton = ui.createButton(AtlasRegion.PAUSE);
            pauseButton.callback = new ToggleButton.Callback() {
                @Override
                public void onClick() {
                    // The cast relies on listener being a StageOwnerHolder, as show() sets it.
                    final ChallengeScreen owner = ((StageOwnerHolder) listener).owner;
                    owner.sounds.play(SoundEffect.CLICK);
                    owner.onPause();
                }
            };

            pauseGroup = new Group();
            Cell ref = pauseGroup.add(pauseButton);
            ref.size(pauseButton.width, pauseButton.height);
            ref.padLeft(20f);
            ref.align = Cell.LEFT;

            Group scoreTable = new Group();
            scoreLabel = new Label("", skin.labelStyle(GameAssets.TEXT));
            a2.Actor scoreIcon = ui.createImage(AtlasRegion.STAR_UI);
            scoreIcon.setColor(GameAssets.STAR);
            Cell iconCell = scoreTable.add(scoreIcon);
            iconCell.size(scoreIcon.width, scoreIcon.height);
            iconCell.padRight(10);
            scoreTable.add(scoreLabel).padRight(24);

            Group heartTable = new Group();
            a2.Actor sprite = ui.createImage(AtlasRegion.HEART);
            sprite.setColor(GameAssets.HEART);
            heartLabel = new Label("", new Label.LabelStyle(skin.mediumFont, GameAssets.TEXT));
            // The lives label uses the medium font at two thirds of the height-based scale, and
            // its heart is drawn at two thirds of its region size.
            heartLabel.setFontScale(AssetScale.forHeight(skin.screenHeight) / 1.5f);

            heartTable.add(heartLabel).center();
            Cell spriteCell = heartTable.add(sprite);
            spriteCell.padLeft(10);
            spriteCell.center();
            spriteCell.size(sprite.width / 1.5f, sprite.height / 1.5f);

            hudBox = new Container<Group>();
            // transform is on so the box can be scaled in layout.
            hudBox.transform = true;
            hudBox.setActor(heartTable);

            addActor(bg);
            Cell pauseCell = add(pauseGroup);
            pauseCell.uniformX = Boolean.TRUE;
            pauseCell.top();
            pauseCell.left();
            add(hudBox).uniformX = Boolean.TRUE;
            Cell scoreCell = add(scoreTable);
            scoreCell.uniformX = Boolean.TRUE;
            scoreCell.top();
            scoreCell.right();
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // While pulseTimer is positive it counts down to 0 and the pause group is laid out
            // again each frame; nothing shown here sets it above 0.
            if (pulseTimer > 0f) {
                pulseTimer -= delta;
                if (pulseTimer < 0) {
                    pulseTimer = 0;
                }
                pauseGroup.invalidate();
                pauseGroup.validate();
            }
        }

        public final void layout(float screenWidth, float screenHeight, float y, float maxHeight) {
            // The bar fills from y to the top of the screen, capped at maxHeight. Example: height
            // 1600, y 1300 leave 300, and min(300, 340) = 300.
            screenHeight = screenHeight - y;
            setSize(screenWidth, Math.min(screenHeight, maxHeight));
            setY(y);

            // The background covers the full remaining height even when the table itself is
            // capped.
            bg.setSize(screenWidth, screenHeight);

            hudBox.setHeight(height / 2f);
            hudBox.padLeft = c2.Value.g_2.valueOf(40f);
            hudBox.padRight = c2.Value.g_2.valueOf(40f);
            // The lives box is half the bar's height and scales with it against a 180-unit base; a
            // 300-unit bar gives height 150 and scale about 1.67.
            hudBox.setScale(height / 180f);
            hudBox.validate();
        }

        /**
         * Empty marker type; the pause callback casts its value to StageOwnerHolder.
         */
        public interface Listener {
        }
    }
}

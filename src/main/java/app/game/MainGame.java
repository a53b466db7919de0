/*
 * Acts as the game's root object: the constructor only stores the platform services it is given,
 * create builds the shared assets, actor factory, sprite batch and stage factory and opens the
 * first screen, and showScreen swaps screens, passing this object to each new one. create must run
 * before dispose, which releases the sprite batch and assets that create builds. dispose runs the
 * base teardown first and shuts the scheduler down last.
 */
package app.game;

import androidx.lifecycle.Gdx;

import com.applovin.exoplayer2.RequestCodes;

import e2.ObjectMap;

import app.editor.ChallengeEditorScreen;

import app.quaviza.ActorFactory;

import app.screens.BallBuilderScreen;
import app.screens.BallSelectScreen;
import app.screens.BaseScreen;
import app.screens.ScreenArgument;
import app.screens.GameScreen;
import app.screens.LoadingScreen;
import app.screens.MenuScreen;

import challenge.game.ChallengeLevel;
import challenge.game.ChallengeProgression;
import challenge.game.ChallengeScreen;
import challenge.game.ChallengeListScreen;

import app.ads.AdManagerImpl;
import app.billing.BillingController;
import app.gameservices.GoogleSignInManager;
import app.ironsource.IronSourceController;
import app.screens.DisplayRateController;
import app.sound.SoundPlayer;

import app.scheduler.ExecutorTaskScheduler;

import games.StageFactory;

import com.fennorio.onemorebrick.serialization.SettingsStore;

import app.backend.Application;

import app.engine.Game;
import app.engine.Input;

import app.gl.ImmediateModeRenderer;
import app.gl.Shader;

import j1.SpriteBatch;

public final class MainGame extends Game {

    public final BillingController iabService;
    public final GoogleSignInManager gpgsService;
    public final a7.BannerController fireBaseService;
    public final IronSourceController adNetwork;
    public final b7.LifecycleComponent soundService;
    public final d8.ShareHelper adTracker;
    public final i8.BannerTracker adService;
    public final c7.RatingPrompt billingManager;
    public final h7.PlatformServices achievements;
    public final ExecutorTaskScheduler scheduler;
    public final DisplayRateController interstitialCallback;
    public final app.analytics.LogSink gftService;
    public final b2.ClickTracker lokaliseService;
    /**
     * Of the mutable fields below, only assets, actorFactory, spriteBatch and clientFactory are
     * assigned in this class, all in create; the others, immediateRenderer included, stay null
     * here unless set through their public fields.
     */
    public AdManagerImpl adManager;
    public StageFactory clientFactory;
    public ImmediateModeRenderer immediateRenderer;
    public SpriteBatch spriteBatch;
    public GameAssets assets;
    public ActorFactory actorFactory;
    public SettingsStore saveManager;
    public SoundPlayer soundPlayer;
    public BallCatalog ballCatalog;
    public ChallengeProgression challengeProgression;
    public store.StarShop settings;
    public analytics.Analytics analytics;
    public app.achievements.AchievementTracker achievementTracker;

    /**
     * Only stores the injected services and creates the scheduler, so nothing that needs rendering
     * or assets is built until create runs.
     */
    public MainGame(
            BillingController iabService,
            GoogleSignInManager gpgsService,
            a7.BannerController fireBaseService,
            b7.LifecycleComponent soundService,
            d8.ShareHelper adTracker,
            i8.BannerTracker adService,
            c7.RatingPrompt billingManager,
            h7.PlatformServices achievements,
            IronSourceController adNetwork,
            DisplayRateController interstitialCallback,
            app.analytics.LogSink gftService,
            b2.ClickTracker lokaliseService) {
        super();
        this.iabService = iabService;
        this.gpgsService = gpgsService;
        this.fireBaseService = fireBaseService;
        this.adNetwork = adNetwork;
        this.soundService = soundService;
        this.adTracker = adTracker;
        this.adService = adService;
        this.billingManager = billingManager;
        this.achievements = achievements;
        // Built here rather than passed in, so this object owns the scheduler and shuts it down at
        // the end of dispose.
        scheduler = new ExecutorTaskScheduler();
        this.interstitialCallback = interstitialCallback;
        this.gftService = gftService;
        this.lokaliseService = lokaliseService;
    }

    @Override
    public void create() {
        Application log = Gdx.app;
        log.logLevel = 0;
        log.error("OneMoreBrick:", "WARNING!!! Debug Mode ON");
        Gdx.app.log("OneMoreBrick:", "Creating game...");
        ((Input) Gdx.input).catchKey(4);
        System.nanoTime();
        // The assets must exist before ActorFactory, which takes them in its constructor.
        assets = new GameAssets();
        actorFactory = new ActorFactory(assets);
        spriteBatch = new SpriteBatch();

        // The stage factory takes the same sprite batch built just above, so the batch has to
        // exist first.
        clientFactory = new StageFactory(interstitialCallback, spriteBatch);

        // Code 2 becomes case 1 in showScreen and opens the loading screen; an empty map is enough
        // because that case reads no arguments.
        showScreen(2, new ObjectMap<>());
    }

    @Override
    public void dispose() {
        Gdx.app.log("OneMoreBrick:", "Disposing game...");
        // Runs the base game's teardown before any of the shared objects below are released.
        super.dispose();

        Gdx.app.log("OneMoreBrick:", "Disposing SpriteBatch...");
        spriteBatch.dispose();

        Gdx.app.log("OneMoreBrick:", "Disposing ImmediateModeRenderer...");
        // Skipped when no renderer was set; when one is set, its mesh is always released, but its
        // shader only under the ownership check below.
        if (immediateRenderer != null) {
            // the shader is only released when the renderer owns it
            if (immediateRenderer.ownsShader) {
                Shader shader = immediateRenderer.shader;
                if (shader != null) {
                    shader.dispose();
                }
            }
            immediateRenderer.mesh.dispose();
        }

        Gdx.app.log("OneMoreBrick:", "Disposing assets...");
        assets.dispose();
        Gdx.app.log("OneMoreBrick:", "Disposing scheduler...");
        // The scheduler goes last, after everything that might still have scheduled work is gone.
        scheduler.dispose();
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Builds the screen for screenCode, reading any values it needs from args, then hides the
     * current screen, makes the new one current, shows it and sizes it to the current graphics
     * width and height.
     */
    public void showScreen(int screenCode, e2.ObjectMap args) {
        BaseScreen newScreen;
        // screen codes are offset by one
        switch (screenCode - 1) {
            // Code 2 gives case 1 and code 9 gives case 8, the editor; any code outside 2 to 9
            // falls to the default and throws.
            case 1:
                newScreen = new LoadingScreen(this);
                break;
            case 2:
                newScreen = new MenuScreen(this);
                break;
            case 3:
                final Boolean resume = (Boolean) args.get(ScreenArgument.RESUME_GAME);
                Integer checkpoint = (Integer) args.get(ScreenArgument.CHECKPOINT);
                // A missing checkpoint counts as 0, and a positive one is made zero-based:
                // checkpoint 3 passes 2, while 0 or below passes 0.
                checkpoint = (checkpoint == null) ? 0 : checkpoint;
                newScreen = new GameScreen(this, resume, (checkpoint > 0) ? (checkpoint - 1) : 0);
                break;
            case 4:
                final ChallengeLevel extendedChallenge = (ChallengeLevel) args.get(ScreenArgument.EXTENDED_CHALLENGE);
                newScreen = new ChallengeScreen(this, extendedChallenge);
                break;
            case 5:
                newScreen = new ChallengeListScreen(this);
                break;
            case 6:
                newScreen = new BallSelectScreen(this);
                break;
            case 7:
                newScreen = new BallBuilderScreen(this);
                break;
            case 8:
                // The editor reads the same EXTENDED_CHALLENGE key as the challenge screen in case
                // 4.
                final ChallengeLevel challenge = (ChallengeLevel) args.get(ScreenArgument.EXTENDED_CHALLENGE);
                newScreen = new ChallengeEditorScreen(this, challenge);
                break;
            default:
                // Throwing here means newScreen is always assigned below, and the current screen
                // is left untouched when the code is unknown.
                throw new IllegalArgumentException("Unknown Screen Name ".concat(RequestCodes.h(screenCode)));
        }
        // Skipped when no screen is current yet, as on the first call from create; otherwise the
        // outgoing screen is hidden before it is replaced.
        if (screen != null)
            ((BaseScreen) screen).hide();
        screen = newScreen;
        ((BaseScreen) screen).show();
        ((BaseScreen) screen).resize(Gdx.graphics.width, Gdx.graphics.height);
    }

}

/*
 * Shows a logo and progress bar while the game's assets load, then builds the game's services and
 * hands over to the next screen. show() blocks only on the two skins the screen itself uses,
 * queues every other asset in the shared AssetStore and lays out the table. render() pumps the
 * store for a bounded time each frame and turns its counters into a smoothed bar width. Once
 * loading is complete and progress reaches 1, render() builds the services, copies loaded assets
 * into GameAssets fields, counts the startup and posts a screen change. show() must run before
 * render(), resize() or dispose(), because it creates viewport, table and loadingBar.
 */
package app.screens;

import android.app.Activity;

import com.badlogic.gdx.physics.box2d.World;
import com.facebook.ads.AdSettings;
import com.ironsource.mediationsdk.IronSource;
import com.fennorio.onemorebrick.serialization.SettingsStore;

import java.util.HashMap;

import app.achievements.AchievementService;
import app.achievements.AchievementTracker;
import app.ironsource.InitListener;
import app.ironsource.InterstitialListener;
import app.ironsource.IronSourceController;
import app.ironsource.RewardedVideoListener;
import app.ads.AdNetwork;
import app.billing.BillingController;
import app.billing.InitBillingTask;
import app.assets.AssetStore;
import atlas.AtlasRegion;
import app.audioclips.SoundClip;
import app.quaviza.ActorFactory;
import app.quaviza.ScalableViewport;
import app.quaviza.LoadingBar;
import app.config.AdConfig;
import app.game.GameAssets;
import app.game.GameServicesContext;
import app.game.MainGame;
import app.game.RemoveAdsPurchaseListener;
import app.gameservices.GoogleSignInManager;
import app.loaders.EffectAssetLoader;
import app.loaders.FontAssetLoader;
import app.loaders.SkinAssetLoader;
import app.math.Easing;
import app.ads.AdHost;
import app.analytics.AnalyticsTracker;
import platform.AndroidPreferences;
import challenge.game.ChallengeProgression;
import app.render.EffectTemplate;
import app.render.GameFont;
import app.render.SpriteAtlas;
import analytics.Analytics;
import app.ads.AdManagerImpl;
import app.skeleton.SkeletonModel;
import app.sound.PooledSound;
import app.sound.SimpleSound;
import app.sound.SoundPlayer;
import app.spine.SkeletonAssetLoader;
import store.StarShop;
import app.textures.TextureImage;
import ui.MessageDisplay;
import app.ui.UiCell;
import app.ui.UiSkin;
import app.ui.UiTable;
import e2.ObjectMap;
import app.view.ScreenBounds;

public final class LoadingScreen extends BaseScreen {
    public final GameAssets assets;
    /**
     * Eased fraction between 0 and 1. The finishing branch compares it with 1.0F exactly, so it
     * fires only once the curve returns exactly 1.0F for a full target.
     */
    public float progress;
    public ScalableViewport viewport;
    public UiTable table;
    public LoadingBar loadingBar;
    /**
     * Applied each frame to the raw loaded fraction rather than to elapsed time, so the bar's
     * shape follows the curve over progress.
     */
    public final Easing.Curve easing;

    public LoadingScreen(MainGame game) {
        super(game);
        this.assets = game.assets;
        this.progress = 0.0F;
        this.easing = Easing.SMOOTH;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void dispose() {
        this.viewport.dispose();
        AssetStore manager = this.assets.assetManager;
        // Only the loading skin is released. The nine-patch skin and the game assets stay loaded,
        // since GameAssets fields keep referring to them.
        if (manager.isLoaded("skins/loading")) {
            manager.unload("skins/loading");
        }

    }

    @Override
    public final void render(float delta) {
        AssetStore manager = this.assets.assetManager;
        // Advance asset loading for at most 14 ms per frame
        long deadline = System.currentTimeMillis() + 14;
        boolean finished;
        while (true) {
            // finished holds the result of the last update() in this frame, so a frame that runs
            // out of time reports false even if work remains small.
            finished = manager.update();
            if (finished || System.currentTimeMillis() > deadline) {
                break;
            }
            Thread.yield();
        }

        // Stays 1 when nothing was ever queued (totalToLoad 0), so an empty queue reads as fully
        // loaded.
        float target = 1.0F;
        // Once everything is loaded and the bar is full, set up the game services and cache the assets
        if (finished && this.progress == 1.0F) {
            MainGame game = this.game;
            // The steps below read game.saveManager, game.achievementTracker and game.analytics,
            // so this order has to stay. For example, ChallengeProgression needs the Analytics
            // that is built just before it.
            SettingsStore saveData = game.saveManager = new SettingsStore();
            AchievementService achievementService = game.achievements;
            (game.achievementTracker = new AchievementTracker(achievementService, saveData)).service.initialize();
            ((GoogleSignInManager) game.gpgsService).gameContext = new GameServicesContext(game);
            AdHost adHost = game.fireBaseService;
            AdNetwork adNetwork = game.adNetwork;
            // The same game.achievements object is passed to the ad manager in its MessageDisplay
            // role.
            MessageDisplay messageDisplay = game.achievements;
            AnalyticsTracker analyticsTracker = game.gftService;
            SettingsStore adStore = game.saveManager;
            AdConfig adConfig = null;
            game.adManager = new AdManagerImpl(adHost, adNetwork, messageDisplay, analyticsTracker, adStore, adConfig);
            // The cast assumes the ad network is an IronSourceController; any other implementation
            // throws ClassCastException here.
            IronSourceController mediation = (IronSourceController) adNetwork;
            AdSettings.setDataProcessingOptions(new String[0]);
            Activity activity = mediation.activity;
            IronSource.shouldTrackNetworkState(activity, true);
            // Both listeners are registered before init, so they are in place for callbacks init
            // triggers. Init covers only the interstitial and rewarded video units.
            IronSource.setLevelPlayRewardedVideoListener(new RewardedVideoListener(mediation));
            IronSource.setLevelPlayInterstitialListener(new InterstitialListener(mediation));
            IronSource.init(activity, mediation.appKey, new InitListener(mediation), IronSource.AD_UNIT.INTERSTITIAL,
                    IronSource.AD_UNIT.REWARDED_VIDEO);
            game.soundPlayer = new SoundPlayer(game.assets, game.saveManager);
            Analytics analytics = game.analytics = new Analytics(game.gftService);
            game.challengeProgression = new ChallengeProgression(game.saveManager, analytics);
            game.ballCatalog = new app.game.BallCatalog(game.saveManager);
            BillingController storeService = game.iabService;
            game.settings = new StarShop(storeService);
            RemoveAdsPurchaseListener storeListener = new RemoveAdsPurchaseListener(game);
            BillingController androidStore = storeService;
            // The purchase listener is attached before the setup task is posted, so setup results
            // have a receiver. The task runs on the Android UI thread, not the render thread.
            androidStore.listener = storeListener;
            InitBillingTask setupTask = new InitBillingTask(androidStore);
            androidStore.activity.runOnUiThread(setupTask);
            // This is a global Box2D setting, so it affects every world. With a threshold of 0,
            // restitution applies to collisions at any relative speed.
            World.setVelocityThreshold(0.0F);
            GameAssets loaded = this.assets;
            AssetStore store = loaded.assetManager;
            // Every path read here must match a path queued in show(), and loading has finished,
            // so these reads return loaded objects.
            loaded.mainSkin = (UiSkin) store.get("skins/main");
            loaded.ballsSkin = (UiSkin) store.get("skins/balls");
            loaded.colorSkin = (UiSkin) store.get("skins/color256");
            loaded.brickBreakEffect = (EffectTemplate) store.get("particle/brickbreak.p");
            loaded.brickBreakHeartEffect = (EffectTemplate) store.get("particle/brickbreakheart.p");
            loaded.confettiEffect = (EffectTemplate) store.get("particle/confetti.p");
            loaded.starEffect = (EffectTemplate) store.get("particle/star.p");
            loaded.fireworksEffect = (EffectTemplate) store.get("particle/fireworks.p");
            loaded.bombEffect = (EffectTemplate) store.get("particle/bomb.p");
            // Each font is scaled by the screen-height factor. Turning off integer positions keeps
            // glyph placement unrounded, so scaled text is not snapped to whole pixels.
            GameFont.FontData arialData = (loaded.arialNarrowFont = (GameFont) store.get(loaded.fontPath("font/arialnarrow"))).data;
            int screenHeight = loaded.screenHeight;
            float arialScale = com.applovin.exoplayer2.AssetScale.forHeight(screenHeight);
            arialData.setScale(arialScale, arialScale);
            GameFont arialFont = loaded.arialNarrowFont;
            arialFont.integer = false;
            arialFont.cache.integerPositions = false;
            GameFont.FontData mediumData = (loaded.mediumFont = (GameFont) store.get(loaded.fontPath("font/mediumfont"))).data;
            float mediumScale = com.applovin.exoplayer2.AssetScale.forHeight(screenHeight);
            mediumData.setScale(mediumScale, mediumScale);
            GameFont mediumFont = loaded.mediumFont;
            mediumFont.integer = false;
            mediumFont.cache.integerPositions = false;
            // Markup is enabled only on the medium font, so only strings drawn with it have their
            // colour tags parsed.
            mediumFont.data.markupEnabled = true;
            GameFont.FontData smallData = (loaded.smallFont = (GameFont) store.get(loaded.fontPath("font/smallfont"))).data;
            // The small and big number fonts take the same screen-height factor times an extra
            // constant, and are refreshed after scaling.
            float smallScale = com.applovin.exoplayer2.AssetScale.forHeight(loaded.screenHeight) * 0.0064814813F;
            smallData.setScale(smallScale, smallScale);
            loaded.smallFont.refresh();
            GameFont smallFont = loaded.smallFont;
            smallFont.integer = false;
            smallFont.cache.integerPositions = false;
            GameFont.FontData bigData = (loaded.bigNumbersFont = (GameFont) store.get(loaded.fontPath("font/bignumbers"))).data;
            float bigScale = com.applovin.exoplayer2.AssetScale.forHeight(loaded.screenHeight) * 0.0064814813F;
            bigData.setScale(bigScale, bigScale);
            GameFont bigFont = loaded.bigNumbersFont;
            bigFont.integer = false;
            bigFont.cache.integerPositions = false;
            bigFont.refresh();
            // font is an alias of the big numbers font, not a separate load.
            loaded.font = bigFont;
            GameAssets.SoundEffect[] effects = GameAssets.SoundEffect.values();
            // Effects flagged multiInstance are wrapped in PooledSound and the rest in
            // SimpleSound. Each is stored under its enum key, using the same file path built in
            // show().
            for (GameAssets.SoundEffect effect : effects) {
                SoundClip clip = (SoundClip) store.get("sounds/" + effect.fileName + loaded.soundExtension);
                Object sound = effect.multiInstance ? new PooledSound(clip) : new SimpleSound(clip);
                ((HashMap) loaded.sounds).put(effect, sound);
            }
            loaded.skeletonData = (SkeletonModel) store.get("spine/skeleton.json");
            loaded.trailFlatTexture = (TextureImage) store.get("texture/trailflat.png");
            loaded.trailRainbowTexture = (TextureImage) store.get("texture/trailrainbow.png");
            SettingsStore sessionStore = game.saveManager;
            // The stored count is bumped once per finished load. The achievement unlocks only when
            // the new value is exactly 10: a stored 9 becomes 10 and unlocks, while 10 becomes 11
            // and does not.
            int sessions = sessionStore.settings.getStartups() + 1;
            sessionStore.settings.setStartups(sessions);
            if (sessions == 10) {
                game.achievementTracker.service.unlock(AchievementService.Achievement.TEN_SESSIONS);
            }
            // A saved game state resumes the running game, otherwise the next screen opens
            if (!((AndroidPreferences) sessionStore.preferences).sharedPreferences.getString("game.state", "").equals("")) {
                // Posting the change runs it on the render thread after this frame, so the screen
                // is not replaced in the middle of render(). The resume path opens screen 4 with
                // RESUME_GAME true and CHECKPOINT 0.
                androidx.lifecycle.Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public final void run() {
                        ObjectMap<ScreenArgument, Object> params = new ObjectMap<>();
                        params.put(ScreenArgument.RESUME_GAME, Boolean.TRUE);
                        params.put(ScreenArgument.CHECKPOINT, 0);
                        LoadingScreen.this.game.showScreen(4, params);
                    }
                });
            } else {
                androidx.lifecycle.Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public final void run() {
                        LoadingScreen.this.navigate(3);
                    }
                });
            }
        }

        AssetStore progressSource = this.assets.assetManager;
        // Fraction of loaded assets, counting the partly done tasks
        synchronized (progressSource) {
            int toLoad = progressSource.totalToLoad;
            if (toLoad != 0) {
                float loadedCount = progressSource.loadedCount;
                int peakTasks = progressSource.peakTasks;
                target = Math.min(1.0F, (peakTasks > 0 ? loadedCount + (float) (peakTasks - progressSource.tasks.size) / peakTasks : loadedCount) / toLoad);
            }
        }

        float eased = this.progress = this.easing.apply(target);
        // The fill is the eased fraction of the bar's width. For example, a 900-wide bar at 0.5
        // fills 450.
        this.loadingBar.fillWidth = this.loadingBar.width * eased;
        androidx.datastore.preferences.protobuf.ScreenClear.clear(GameAssets.CLEAR_COLOR);
        // The stage advances by Gdx's frame delta rather than the delta argument.
        this.viewport.act(androidx.lifecycle.Gdx.graphics.deltaTime);
        this.viewport.draw();
    }

    @Override
    public final void show() {
        androidx.lifecycle.Gdx.app.log("OneMoreBrick:", "Show Loading Screen");
        this.viewport = this.game.clientFactory.createUiStage(true);
        GameAssets loading = this.assets;
        // The loading and nine-patch skins are loaded synchronously by finishLoading() and cached
        // before anything else is queued. Everything queued after them is loaded gradually by
        // render().
        String loadingAtlas = loading.atlasPath(1);
        String ninePatchAtlas = loading.atlasPath(5);
        AssetStore manager = loading.assetManager;
        manager.load(SpriteAtlas.class, loadingAtlas);
        manager.load(SpriteAtlas.class, ninePatchAtlas);
        manager.loadWithParameters("skins/loading", UiSkin.class, new SkinAssetLoader.Parameters(loadingAtlas));
        manager.loadWithParameters("skins/ninepatch", UiSkin.class, new SkinAssetLoader.Parameters(ninePatchAtlas));
        manager.finishLoading();
        loading.loadingSkin = (UiSkin) manager.get("skins/loading");
        loading.ninePatchSkin = (UiSkin) manager.get("skins/ninepatch");
        String mainAtlas = loading.atlasPath(2);
        String ballsAtlas = loading.atlasPath(4);
        String fontAtlas = loading.atlasPath(6);
        String colorAtlas = loading.atlasPath(8);
        manager.load(SpriteAtlas.class, mainAtlas);
        manager.load(SpriteAtlas.class, ballsAtlas);
        manager.load(SpriteAtlas.class, fontAtlas);
        manager.load(SpriteAtlas.class, colorAtlas);
        manager.loadWithParameters("skins/main", UiSkin.class, new SkinAssetLoader.Parameters(mainAtlas));
        manager.loadWithParameters("skins/balls", UiSkin.class, new SkinAssetLoader.Parameters(ballsAtlas));
        manager.loadWithParameters("skins/color256", UiSkin.class, new SkinAssetLoader.Parameters(colorAtlas));
        // One parameters object is shared by all four fonts, so changing a filter or the atlas
        // name here changes every font.
        FontAssetLoader.Parameters fontParameters = new FontAssetLoader.Parameters();
        fontParameters.minFilter = 2;
        fontParameters.magFilter = 2;
        fontParameters.atlasName = fontAtlas;
        manager.loadWithParameters(loading.fontPath("font/arialnarrow"), GameFont.class, fontParameters);
        manager.loadWithParameters(loading.fontPath("font/mediumfont"), GameFont.class, fontParameters);
        manager.loadWithParameters(loading.fontPath("font/smallfont"), GameFont.class, fontParameters);
        manager.loadWithParameters(loading.fontPath("font/bignumbers"), GameFont.class, fontParameters);
        GameAssets.SoundEffect[] effects = GameAssets.SoundEffect.values();

        for (GameAssets.SoundEffect effect : effects) {
            manager.load(SoundClip.class, "sounds/" + effect.fileName + loading.soundExtension);
        }

        manager.load(TextureImage.class, "texture/trailflat.png");
        manager.load(TextureImage.class, "texture/trailrainbow.png");
        // All particle effects, and the skeleton below, take their regions from the main atlas.
        EffectAssetLoader.Parameters effectParameters = new EffectAssetLoader.Parameters();
        effectParameters.atlasFile = mainAtlas;
        manager.loadWithParameters("particle/brickbreak.p", EffectTemplate.class, effectParameters);
        manager.loadWithParameters("particle/brickbreakheart.p", EffectTemplate.class, effectParameters);
        manager.loadWithParameters("particle/star.p", EffectTemplate.class, effectParameters);
        manager.loadWithParameters("particle/fireworks.p", EffectTemplate.class, effectParameters);
        manager.loadWithParameters("particle/bomb.p", EffectTemplate.class, effectParameters);
        manager.loadWithParameters("particle/confetti.p", EffectTemplate.class, effectParameters);
        manager.loadWithParameters("spine/skeleton.json", SkeletonModel.class, new SkeletonAssetLoader.Parameters(mainAtlas));
        this.table = new UiTable();
        // The table spans the viewport width and is 500 units tall. resize() centres it using
        // these sizes.
        this.table.setSize(this.viewport.bounds.width, 500.0F);
        this.table.setSpacing(0.0F);
        c2.Image logo = ActorFactory.createScaledImage(loading.getDrawable(AtlasRegion.LOADING_LOGO), com.applovin.exoplayer2.AssetScale.forHeight(loading.screenHeight));
        this.loadingBar = new LoadingBar(loading.colorDrawable(GameAssets.LOADING_BAR_BACKGROUND), loading.colorDrawable(GameAssets.LOADING_BAR_FILL));
        // The bar is 180 units narrower than the viewport. On a 1080-wide viewport it is 900 wide,
        // leaving 90 on each side when centred.
        this.loadingBar.setSize(this.viewport.bounds.width - 180.0F, 14.0F);
        UiCell logoCell = this.table.add(logo);
        logoCell.center();
        logoCell.size(logo.width, logo.height);
        // Starts a new row padded by 50, which separates the logo from the bar.
        this.table.row().pad(50.0F);
        this.table.add(this.loadingBar).center();
        this.viewport.addActor(this.table);
    }

    @Override
    public final void resize(int width, int height) {
        this.viewport.resize(width, height);
        UiTable content = this.table;
        // The null check covers a resize() that arrives before show() has built the table.
        if (content != null) {
            ScreenBounds bounds = this.viewport.bounds;
            // Centres the table, then raises it by 120. For example, with 1080×1920 bounds and a
            // 1080×500 table, x = 0 and y = 960 − 250 + 120 = 830.
            content.setPosition(bounds.width / 2.0F - content.width / 2.0F, bounds.height / 2.0F - content.height / 2.0F + 120.0F);
        }

    }

    @Override
    public final void resume() {
    }
}

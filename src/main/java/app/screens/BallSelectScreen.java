package app.screens;

import atlas.AtlasRegion;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.serialization.SettingsStore;
import app.game.GameAssets;
import app.game.MainGame;
import app.sound.SoundPlayer;
import store.MusicPlayer;
import app.quaviza.ActorFactory;
import app.quaviza.BrickActor;
import app.quaviza.BorderedBars;
import app.quaviza.BallCarousel;
import app.quaviza.LabeledToggleBrick;
import app.quaviza.BallTapListener;
import app.quaviza.ScalableViewport;
import app.quaviza.ScoreHud;
import app.quaviza.ToggleButton;

/**
 * Screen for browsing balls in a carousel, buying locked ones with coins and selecting one.
 * Everything is built in create() and positioned in resize().
 */
public final class BallSelectScreen extends BaseScreen {
    public final ActorFactory uiFactory;
    public final SoundPlayer eventBus;
    public ScalableViewport gameStage;
    public BallCarousel ballCarousel;
    public MusicPlayer.ValueListener progressListener;
    public final MusicPlayer musicPlayer;
    public c2.y_2 bottomPanel;
    public ScoreHud ballPreview;
    public c2.y_2 ballPanel;
    public c2.y_2 skillGroup;
    public c2.i_2 skillIcon;
    public c2.i_2 descriptionLabel;
    public c2.i_2 radiusValueLabel;
    public c2.i_2 skillValueLabel;
    public LabeledToggleBrick editSmallButton;

    public ShopScreen shopScreen;
    public BrickActor ballEditorButton;
    public ToggleButton selectButton;
    public c2.e_2<a2.b_2> ballGrid;
    public c2.i_2 coinLabel;
    public c2.c_2<c2.f_2> coinIconCell;
    public BrickActor starMenuButton;
    public c2.i_2 menuStarLabel;
    public final SettingsStore saveData;
    public final GameAssets assets;

    public BallSelectScreen(MainGame game) {
        super(game);
        assets = game.assets;
        uiFactory = game.actorFactory;
        saveData = game.saveManager;
        eventBus = game.soundPlayer;
        musicPlayer = game.settings;
    }

    @Override
    public final void show() {
        gameStage = game.clientFactory.createCompositor(saveData.isSoundEnabled());
        a1.f_2 fac = new a1.f_2(new a1.g_2[]{new a1.e_2(1)});
        fac.a(gameStage);
        ((f1.b0_2) androidx.lifecycle.e0_2.h).i(fac);
        gameStage.U(new a2.h_2() {
            @Override
            public boolean d(int keyCode) {
                // 4 is the back key
                if (keyCode == 4) {
                    // Back closes the shop while shopScreen.h is set and switches to screen 3
                    // otherwise. The handler always returns false.
                    if (shopScreen.h) {
                        if (shopScreen.h) {
                            shopScreen.h = false;
                            shopScreen.hideShop();
                            shopScreen.G();
                            shopScreen.musicPlayer.setListener(null);
                            shopScreen.musicPlayer.removeListener(shopScreen.musicTrack);
                        }
                    } else {
                        navigate(3);
                    }
                }
                return false;
            }
        });

        // Built before ScoreHud, which takes it as an argument. The back handler above reads it
        // only when a key arrives.
        shopScreen = new ShopScreen(gameStage, game);

        // top bar with the coin count
        ballPreview = new ScoreHud(assets, eventBus, uiFactory, shopScreen, new ToggleButton.Callback() {

            @Override
            public void onClick() {
                navigate(3);
            }
        });
        ballPreview.M(170);
        // Starting coin count comes from the save data. Later changes arrive through
        // progressListener.
        ballPreview.setCoins(saveData.getLevelPoints());

        bottomPanel = new c2.y_2();
        bottomPanel.x = false;
        bottomPanel.U(0);

        BorderedBars ballInfoHolder = new BorderedBars(assets);
        ballInfoHolder.g = 2;

        c2.y_2 coinPanel = new c2.y_2();

        a2.b_2 lockIcon = uiFactory.createImage(AtlasRegion.LOCK);
        lockIcon.K(GameAssets.ACCENT_COLOR);
        int size = assets.screenHeight;
        coinLabel = new c2.i_2("", assets.labelStyle(GameAssets.TEXT_COLOR));
        coinLabel.b0(com.applovin.exoplayer2.f0_2.b(size) * 1.1f);
        c2.c_2 lockCell = coinPanel.n0(lockIcon);
        lockCell.t(lockIcon.l, lockIcon.m);
        lockCell.m(20);
        // Kept so UnlockBallClickListener can reach this cell after a purchase.
        coinIconCell = lockCell;
        coinPanel.n0(coinLabel);
        coinPanel.n0(null).t(lockIcon.l, lockIcon.m).l(20);
        ballInfoHolder.n0(coinPanel);

        BorderedBars skillPan = new BorderedBars(assets);
        skillPan.g = 2;

        float barSize = .9f * com.applovin.exoplayer2.f0_2.b(size);
        c2.i_2 skillLabel = new c2.i_2("Skill", assets.labelStyle(GameAssets.TEXT_COLOR));
        skillLabel.b0(barSize);
        skillIcon = new c2.i_2("", assets.labelStyle(GameAssets.ACCENT_COLOR));
        skillIcon.b0(barSize);
        skillValueLabel = new c2.i_2("", assets.getTitleStyle(GameAssets.TEXT_COLOR));
        skillValueLabel.b0(com.applovin.exoplayer2.f0_2.b(size));
        skillValueLabel.D = true;
        skillValueLabel.h();

        c2.i_2 radiusLabel = new c2.i_2("Radius", assets.labelStyle(GameAssets.TEXT_COLOR));
        radiusLabel.b0(barSize);
        radiusValueLabel = new c2.i_2("", assets.labelStyle(GameAssets.ACCENT_COLOR));
        radiusValueLabel.b0(barSize);

        c2.y_2 skillNumber = new c2.y_2();
        skillNumber.n0(skillIcon).h();
        skillNumber.x0().o(-10);
        skillNumber.n0(skillValueLabel).d().h();

        skillGroup = new c2.y_2();
        skillGroup.w0(10);
        skillGroup.G.h();
        skillGroup.n0(radiusLabel).m(40);
        skillGroup.n0(radiusValueLabel);
        skillGroup.x0().o(-20);
        skillGroup.n0(skillLabel).u();
        skillGroup.n0(skillNumber).u().w(820);

        descriptionLabel = new c2.i_2("Customize this ball with features\nfrom other unlocked balls", assets.labelStyle(GameAssets.TEXT_COLOR));
        descriptionLabel.B = 1;
        descriptionLabel.C = 1;
        descriptionLabel.Y();

        skillPan.n0(skillGroup).c().u();

        ballCarousel = new BallCarousel(assets);

        e2.a_2 allBalls = game.ballCatalog.getSpecs();

        // The custom ball counts as unlocked once settings hold a custom ball.
        boolean customBallUnlocked = saveData.settings.getCustomBallSpecs() != null;

        for (int ii = 0; ii < allBalls.d; ii++) {

            BallSpecs specs = (BallSpecs) allBalls.get(ii);

            BallType ballType = specs.getSkin();
            // Until a custom ball exists, its item shows the CUSTOM image instead of the spec's
            // image type.
            if (specs.getBallType() == BallType.CUSTOM && !customBallUnlocked) {
                ballType = BallType.CUSTOM;
            }
            BallCarousel.BallItem b = new BallCarousel.BallItem(ballCarousel.assets.getDrawable(GameAssets.ballRegion(ballType)),
                    com.applovin.exoplayer2.f0_2.b(ballCarousel.assets.screenHeight), specs, ii,
                    specs.getBallType() == BallType.CUSTOM);
            ballCarousel.balls.b(b);
            b.R(350, 350);
            // Offsets grow by 350 per index from 500, so index 2 gets 1200.
            b.U(500 + 350 * ii);
            b.n = 175;
            b.o = 175;
            b.Q(.6f);
            b.q(new BallTapListener(ballCarousel, b));
            ballCarousel.content.Y(b);
        }

        // With 10 balls this is 4500: the 500 before index 0, 350 per ball, and another 500.
        ballCarousel.content.T(1000 + 350 * allBalls.d);
        ballCarousel.rail.j();

        // Runs after every item is added, so each one reflects the saved unlocks.
        ballCarousel.updateBallImages(saveData);

        ballCarousel.N(0, 140);
        ballCarousel.layoutBalls(gameStage.c.b);

        ballCarousel.listener = new SelectionHandler(this, skillPan);

        // bottom button bar
        ballPanel = new c2.y_2();
        ballPanel.V(gameStage.minHeight);
        ballPanel.X = c2.e0_2.g_2.b(40);
        ballPanel.J = true;
        ballPanel.Z = c2.e0_2.g_2.b(40);
        ballPanel.J = true;

        ballGrid = new c2.e_2<a2.b_2>();
        c2.e0_2.g_2 gridSize = c2.e0_2.g_2.b(220);
        ballGrid.D = gridSize;
        ballGrid.E = gridSize;
        ballGrid.F = gridSize;
        ballGrid.G = gridSize;
        ballGrid.H = gridSize;
        ballGrid.I = gridSize;

        selectButton = uiFactory.createButton(AtlasRegion.SELECT_BALL);
        selectButton.callback = new SelectBallListener(this);

        ballEditorButton = uiFactory.createBrick(AtlasRegion.BUTTON_BORDER_220);
        ballEditorButton.replaceIcon(
                assets.getDrawable(AtlasRegion.BALL_EDITOR),
                GameAssets.TEXT_COLOR);
        ballEditorButton.r(new CloseScreenClickListener(BallSelectScreen.this));

        editSmallButton = uiFactory.createLabeledToggleBrick(AtlasRegion.BALL_EDITOR_SMALL);
        editSmallButton.setLabel("Edit", assets.labelStyle(GameAssets.TEXT_COLOR), -6);
        editSmallButton.brick.callback = new CloseScreenButtonListener(BallSelectScreen.this);

        starMenuButton = new BrickActor(assets.getDrawable(AtlasRegion.BUTTON_BORDER_220),
                com.applovin.exoplayer2.f0_2.b(size), false);
        menuStarLabel = new c2.i_2("", assets.labelStyle(GameAssets.TEXT_COLOR));
        a2.b_2 starMenuIcon = uiFactory.createImage(AtlasRegion.MENU_STAR);
        starMenuButton.n0(menuStarLabel).o(-15);
        starMenuButton.x0();
        starMenuButton.n0(starMenuIcon).t(starMenuIcon.l, starMenuIcon.m).o(-10);
        starMenuButton.r(new UnlockBallClickListener(this));

        c2.c_2 leftCell = ballPanel.n0(null);
        leftCell.o(18);
        leftCell.u = Boolean.TRUE;
        ballPanel.n0(ballGrid).c();
        c2.c_2 editCell = ballPanel.n0(editSmallButton);
        editCell.o(18);
        editCell.u = Boolean.TRUE;

        bottomPanel.n0(ballInfoHolder).g(250).f().o(50);
        bottomPanel.x0();
        bottomPanel.n0(ballCarousel).d();
        bottomPanel.x0();
        bottomPanel.n0(skillPan).g(340).f().k(30);

        gameStage.T(ballPreview);
        gameStage.T(bottomPanel);
        gameStage.T(ballPanel);
        // Runs after the carousel is filled and staged, so it opens on the saved selection.
        ballCarousel.focusBallType(saveData.settings.getBallType());

        progressListener = new MusicPlayer.ValueListener() {
            @Override
            public void onChanged(int value) {
                ballPreview.setCoins(value);
            }
        };
        // Keeps the top bar's coin count in step when coins change elsewhere, such as after a
        // purchase.
        musicPlayer.valueListeners.b(progressListener);

        // On the first visit, the intro step is set to 1 and saved once. Later visits skip the
        // write.
        boolean introCompleted = saveData.settings.getNewBallsVersionNumber() == 1;
        if (!introCompleted) {
            saveData.settings.setNewBallsVersionNumber(1);
            saveData.save();
        }
    }

    @Override
    public final void dispose() {
        gameStage.a();
    }

    @Override
    public final void render(float deltaTime) {
        gameStage.S(deltaTime);
        androidx.datastore.preferences.protobuf.m1_2.c(GameAssets.ITEM_LIGHT);
        gameStage.X();
    }

    @Override
    public final void hide() {
        musicPlayer.setListener(null);
        musicPlayer.removeListener(progressListener);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resize(int width, int height) {
        // Runs first because every position below reads gameStage.c and the insets.
        gameStage.resize(width, height);

        if (ballPreview != null) {
            ballPreview.T(gameStage.c.b);
            // The top bar sits below the top inset, measured down from the stage's top edge.
            ballPreview.V(gameStage.c.c - ballPreview.m - gameStage.minWidth);
        }

        ballPanel.R(gameStage.c.b, 320);

        // Depends on ballPanel being sized first: ballPanel.k = 40 with m = 320 gives 360. The
        // next line also needs ballPreview placed.
        bottomPanel.V(ballPanel.k + ballPanel.m);
        bottomPanel.R(gameStage.c.b, ballPreview.k - bottomPanel.k);
        ballCarousel.T(gameStage.c.b);

        // Called after the size is set so the layout uses the new dimensions.
        bottomPanel.j();

        ballCarousel.layoutBalls(gameStage.c.b);

        // The shop's layout is refreshed only while shopScreen.h is set.
        if (shopScreen.h) {
            shopScreen.updateLayout();
        }
    }

    /** The carousel's selection listener: the carousel shows the centred ball's details on the screen and in table. */
    public static final class SelectionHandler implements BallCarousel.SelectionListener {
        public final BallSelectScreen screen;
        public final c2.y_2 table;

        public SelectionHandler(BallSelectScreen screen, c2.y_2 table) {
            this.screen = screen;
            this.table = table;
        }
    }
}

/*
 * Builds a ball shop and picker over one stage: a coin bar at the top, a bottom panel that stacks
 * a name bar, a carousel of every catalog ball and a skill panel, and a button bar with a centred
 * action slot and an edit button. Coins start from the save data and then follow musicPlayer
 * through starsListener, which show() adds and hide() removes. The back key and the coin bar's
 * button share the exit to screen 3, but back first closes the shop overlay if it is open.
 * resize() must run after show(), because it positions the actors show() creates.
 */
package app.screens;

import atlas.AtlasRegion;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.serialization.SettingsStore;
import app.game.GameAssets;
import app.game.MainGame;
import app.sound.SoundPlayer;
import store.StarShop;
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
 * Everything is built in show() and positioned in resize().
 */
public final class BallSelectScreen extends BaseScreen {
    public final ActorFactory uiFactory;
    public final SoundPlayer sounds;
    public ScalableViewport gameStage;
    public BallCarousel ballCarousel;
    /**
     * Registered on musicPlayer at the end of show() and removed again in hide(), so the HUD only
     * follows coin changes while this screen is shown.
     */
    public StarShop.ValueListener starsListener;
    /**
     * Holds game.settings; its valueListeners list is where starsListener is added.
     */
    public final StarShop musicPlayer;
    public c2.Table bottomPanel;
    public ScoreHud scoreHud;
    public c2.Table buttonBar;
    public c2.Table skillGroup;
    public c2.Label skillTitleLabel;
    public c2.Label descriptionLabel;
    public c2.Label radiusValueLabel;
    public c2.Label skillValueLabel;
    public LabeledToggleBrick editSmallButton;

    /**
     * Created in show(); its visible flag decides what the back key does and whether resize()
     * relays out the shop.
     */
    public ShopScreen shopScreen;
    public BrickActor ballEditorButton;
    public ToggleButton selectButton;
    /**
     * Fixed at 220 by 220 in show(); the unlock listener swaps selectButton into it after a
     * purchase.
     */
    public c2.Container<a2.Actor> actionContainer;
    public c2.Label nameLabel;
    /**
     * Kept so the unlock listener can hide the lock icon next to the ball name.
     */
    public c2.Cell<c2.Image> lockIconCell;
    public BrickActor unlockButton;
    public c2.Label priceLabel;
    public final SettingsStore saveData;
    public final GameAssets assets;

    /**
     * Only copies references from game; nothing is built until show(), so resize() and render()
     * depend on show() having run first.
     */
    public BallSelectScreen(MainGame game) {
        super(game);
        assets = game.assets;
        uiFactory = game.actorFactory;
        saveData = game.saveManager;
        sounds = game.soundPlayer;
        musicPlayer = game.settings;
    }

    @Override
    public final void show() {
        // A new stage is made on every show(), and dispose() releases it; the saved sound setting
        // is passed in when it is created.
        gameStage = game.clientFactory.createUiStage(saveData.isSoundEnabled());
        a1.InputMultiplexer multiplexer = new a1.InputMultiplexer(new a1.InputProcessor[]{new a1.InputAdapter(1)});
        // The stage is added after the InputAdapter(1) processor, so it sits second in the
        // multiplexer.
        multiplexer.addProcessor(gameStage);
        ((f1.AndroidInput) androidx.lifecycle.Gdx.input).setInputProcessor(multiplexer);
        gameStage.addListener(new a2.InputListener() {
            @Override
            public boolean keyDown(int keyCode) {
                // 4 is the back key
                if (keyCode == 4) {
                    // Back closes the shop while shopScreen.visible is set and switches to screen 3
                    // otherwise. The handler always returns false.
                    if (shopScreen.visible) {
                        if (shopScreen.visible) {
                            shopScreen.visible = false;
                            // Closing also detaches the shop's coinListener from the shop's own
                            // musicPlayer, the same way hide() detaches starsListener here.
                            shopScreen.hideShop();
                            shopScreen.remove();
                            shopScreen.musicPlayer.setListener(null);
                            shopScreen.musicPlayer.removeListener(shopScreen.coinListener);
                        }
                    } else {
                        // Same target as the coin bar's button callback below.
                        navigate(3);
                    }
                }
                return false;
            }
        });

        // Must exist before the coin bar, which takes the shop as a constructor argument, and
        // before the back-key handler first runs.
        shopScreen = new ShopScreen(gameStage, game);

        // top bar with the coin count
        scoreHud = new ScoreHud(assets, sounds, uiFactory, shopScreen, new ToggleButton.Callback() {

            @Override
            public void onClick() {
                navigate(3);
            }
        });
        // This height is what resize() subtracts from the world height to pin the bar to the top.
        scoreHud.setHeight(170);
        // Starting coin count comes from the save data. Later changes arrive through
        // starsListener.
        scoreHud.setCoins(saveData.getLevelPoints());

        bottomPanel = new c2.Table();
        bottomPanel.transform = false;
        bottomPanel.setX(0);

        BorderedBars ballInfoHolder = new BorderedBars(assets);
        ballInfoHolder.touchable = 2;

        c2.Table namePanel = new c2.Table();

        a2.Actor lockIcon = uiFactory.createImage(AtlasRegion.LOCK);
        lockIcon.setColor(GameAssets.ACCENT_COLOR);
        // Every font scale below comes from AssetScale.forHeight of this screen height: the ball
        // name uses 1.1 times it, the small labels 0.9 times and the skill value 1.0 times.
        int fontSize = assets.screenHeight;
        nameLabel = new c2.Label("", assets.labelStyle(GameAssets.TEXT_COLOR));
        nameLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(fontSize) * 1.1f);
        c2.Cell lockCell = namePanel.add(lockIcon);
        lockCell.size(lockIcon.width, lockIcon.height);
        lockCell.padRight(20);
        lockIconCell = lockCell;
        namePanel.add(nameLabel);
        // An empty cell with the lock icon's size and a 20 padding on the other side balances the
        // lock cell, so the name stays centred between two equal cells.
        namePanel.add(null).size(lockIcon.width, lockIcon.height).padLeft(20);
        ballInfoHolder.add(namePanel);

        BorderedBars skillPanel = new BorderedBars(assets);
        skillPanel.touchable = 2;

        float labelScale = .9f * com.applovin.exoplayer2.AssetScale.forHeight(fontSize);
        c2.Label skillLabel = new c2.Label("Skill", assets.labelStyle(GameAssets.TEXT_COLOR));
        skillLabel.setFontScale(labelScale);
        skillTitleLabel = new c2.Label("", assets.labelStyle(GameAssets.ACCENT_COLOR));
        skillTitleLabel.setFontScale(labelScale);
        skillValueLabel = new c2.Label("", assets.getTitleStyle(GameAssets.TEXT_COLOR));
        skillValueLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(fontSize));
        // Wrapping lets a long skill text break inside the width set on its cell; the hierarchy is
        // invalidated so the new setting affects the layout.
        skillValueLabel.wrap = true;
        skillValueLabel.invalidateHierarchy();

        c2.Label radiusLabel = new c2.Label("Radius", assets.labelStyle(GameAssets.TEXT_COLOR));
        radiusLabel.setFontScale(labelScale);
        radiusValueLabel = new c2.Label("", assets.labelStyle(GameAssets.ACCENT_COLOR));
        radiusValueLabel.setFontScale(labelScale);

        c2.Table skillTable = new c2.Table();
        skillTable.add(skillTitleLabel).left();
        // The negative top padding pulls the skill value up under its title.
        skillTable.row().padTop(-10);
        skillTable.add(skillValueLabel).grow().left();

        skillGroup = new c2.Table();
        skillGroup.pad(10);
        skillGroup.cellDefaults.left();
        skillGroup.add(radiusLabel).padRight(40);
        skillGroup.add(radiusValueLabel);
        // The negative padding tightens the gap between the radius row and the skill row.
        skillGroup.row().padTop(-20);
        skillGroup.add(skillLabel).expandY();
        // The preferred width of 820 is the space the wrapping skill value gets before it breaks
        // lines.
        skillGroup.add(skillTable).expandY().prefWidth(820);

        descriptionLabel = new c2.Label("Customize this ball with features\nfrom other unlocked balls", assets.labelStyle(GameAssets.TEXT_COLOR));
        descriptionLabel.labelAlign = 1;
        descriptionLabel.lineAlign = 1;
        descriptionLabel.invalidate();

        skillPanel.add(skillGroup).expandX().expandY();

        ballCarousel = new BallCarousel(assets);

        e2.Array allBalls = game.ballCatalog.getSpecs();

        // The custom ball counts as built once custom specs are stored in the settings.
        boolean customBallUnlocked = saveData.settings.getCustomBallSpecs() != null;

        for (int index = 0; index < allBalls.size; index++) {

            // Each catalog position becomes one carousel item, and that position is stored as the
            // item's index, which the select and unlock listeners later match against
            // selectedIndex.
            BallSpecs specs = (BallSpecs) allBalls.get(index);

            BallType ballType = specs.getSkin();
            // A custom ball that has not been built yet shows the CUSTOM image instead of the
            // spec's skin; the last constructor argument marks the item as the custom one.
            if (specs.getBallType() == BallType.CUSTOM && !customBallUnlocked) {
                ballType = BallType.CUSTOM;
            }
            BallCarousel.BallItem item = new BallCarousel.BallItem(ballCarousel.assets.getDrawable(GameAssets.ballRegion(ballType)),
                    com.applovin.exoplayer2.AssetScale.forHeight(ballCarousel.assets.screenHeight), specs, index,
                    specs.getBallType() == BallType.CUSTOM);
            ballCarousel.balls.add(item);
            item.setSize(350, 350);
            // Items sit 350 apart after a 500 margin, so index 0 starts at x 500 and index 2 at x
            // 1200; the origin at 175,175 makes the 0.6 scale shrink each item around its centre.
            item.setX(500 + 350 * index);
            item.originX = 175;
            item.originY = 175;
            item.setScale(.6f);
            item.addCaptureListener(new BallTapListener(ballCarousel, item));
            ballCarousel.content.addActor(item);
        }

        // The content spans the items plus a 500 margin on each side, so 10 balls give 1000 + 3500
        // = 4500.
        ballCarousel.content.setWidth(1000 + 350 * allBalls.size);
        // The rail is validated after the content width changes, so it measures the new width.
        ballCarousel.rail.validate();

        ballCarousel.updateBallImages(saveData);

        ballCarousel.setPosition(0, 140);
        // An initial layout for the current world width; resize() repeats it after the panel sizes
        // are known.
        ballCarousel.layoutBalls(gameStage.viewport.worldWidth);

        // The handler gets the skill panel, so a change of selection can update that panel.
        ballCarousel.listener = new SelectionHandler(this, skillPanel);

        // bottom button bar
        buttonBar = new c2.Table();
        buttonBar.setY(gameStage.minHeight);
        buttonBar.padLeft = c2.Value.g_2.valueOf(40);
        // sizeInvalid is set after each padding change so the table recomputes its size.
        buttonBar.sizeInvalid = true;
        buttonBar.padRight = c2.Value.g_2.valueOf(40);
        buttonBar.sizeInvalid = true;

        actionContainer = new c2.Container<a2.Actor>();
        // One value for min, pref and max locks the slot to 220 by 220, the size of the
        // BUTTON_BORDER_220 buttons it holds.
        c2.Value.g_2 buttonSize = c2.Value.g_2.valueOf(220);
        actionContainer.minWidth = buttonSize;
        actionContainer.minHeight = buttonSize;
        actionContainer.prefWidth = buttonSize;
        actionContainer.prefHeight = buttonSize;
        actionContainer.maxWidth = buttonSize;
        actionContainer.maxHeight = buttonSize;

        selectButton = uiFactory.createButton(AtlasRegion.SELECT_BALL);
        selectButton.callback = new SelectBallListener(this);

        ballEditorButton = uiFactory.createBrick(AtlasRegion.BUTTON_BORDER_220);
        ballEditorButton.replaceIcon(
                assets.getDrawable(AtlasRegion.BALL_EDITOR),
                GameAssets.TEXT_COLOR);
        ballEditorButton.addListener(new BallBuilderClickListener(BallSelectScreen.this));

        editSmallButton = uiFactory.createLabeledToggleBrick(AtlasRegion.BALL_EDITOR_SMALL);
        editSmallButton.setLabel("Edit", assets.labelStyle(GameAssets.TEXT_COLOR), -6);
        // The large editor button uses a listener while the small one uses its brick's callback,
        // but both open the ball builder for this screen.
        editSmallButton.brick.callback = new BallBuilderButtonListener(BallSelectScreen.this);

        unlockButton = new BrickActor(assets.getDrawable(AtlasRegion.BUTTON_BORDER_220),
                com.applovin.exoplayer2.AssetScale.forHeight(fontSize), false);
        priceLabel = new c2.Label("", assets.labelStyle(GameAssets.TEXT_COLOR));
        a2.Actor starIcon = uiFactory.createImage(AtlasRegion.MENU_STAR);
        // The price label sits above the star icon, and the negative paddings pull them together
        // inside the 220 button.
        unlockButton.add(priceLabel).padTop(-15);
        unlockButton.row();
        unlockButton.add(starIcon).size(starIcon.width, starIcon.height).padTop(-10);
        unlockButton.addListener(new UnlockBallClickListener(this));

        // An empty cell with uniformX matches the edit cell's width, so the expanding action slot
        // stays centred between two equal side cells.
        c2.Cell leftCell = buttonBar.add(null);
        leftCell.padTop(18);
        leftCell.uniformX = Boolean.TRUE;
        buttonBar.add(actionContainer).expandX();
        c2.Cell editCell = buttonBar.add(editSmallButton);
        editCell.padTop(18);
        editCell.uniformX = Boolean.TRUE;

        // The name bar is 250 high and the skill panel 340, and the carousel grows into whatever
        // height the panel has left.
        bottomPanel.add(ballInfoHolder).height(250).fillX().padTop(50);
        bottomPanel.row();
        bottomPanel.add(ballCarousel).grow();
        bottomPanel.row();
        bottomPanel.add(skillPanel).height(340).fillX().padBottom(30);

        gameStage.addActor(scoreHud);
        gameStage.addActor(bottomPanel);
        gameStage.addActor(buttonBar);
        // Runs after the actors are on the stage, so the carousel opens on the ball type stored in
        // the settings.
        ballCarousel.focusBallType(saveData.settings.getBallType());

        starsListener = new StarShop.ValueListener() {
            @Override
            public void onChanged(int value) {
                scoreHud.setCoins(value);
            }
        };
        // hide() removes this same listener object, so it must stay in the field.
        musicPlayer.valueListeners.add(starsListener);

        // The value 1 is written and saved only on the first show; later shows find it already set
        // and skip the save.
        boolean introCompleted = saveData.settings.getNewBallsVersionNumber() == 1;
        if (!introCompleted) {
            saveData.settings.setNewBallsVersionNumber(1);
            saveData.save();
        }
    }

    @Override
    public final void dispose() {
        gameStage.dispose();
    }

    @Override
    public final void render(float deltaTime) {
        gameStage.act(deltaTime);
        // The screen is cleared with ITEM_LIGHT between acting and drawing, so the stage draws
        // over that colour each frame.
        androidx.datastore.preferences.protobuf.ScreenClear.clear(GameAssets.ITEM_LIGHT);
        gameStage.draw();
    }

    @Override
    public final void hide() {
        // Detaches this screen from musicPlayer so coin changes stop reaching the HUD while the
        // screen is hidden.
        musicPlayer.setListener(null);
        musicPlayer.removeListener(starsListener);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resize(int width, int height) {
        // Runs first because every position below reads gameStage.viewport and the insets.
        gameStage.resize(width, height);

        if (scoreHud != null) {
            scoreHud.setWidth(gameStage.viewport.worldWidth);
            // The bar's top edge sits at the world height less the stage's minWidth inset; with a
            // world height of 1920 and a height of 170, y is 1750 less that inset.
            scoreHud.setY(gameStage.viewport.worldHeight - scoreHud.height - gameStage.minWidth);
        }

        buttonBar.setSize(gameStage.viewport.worldWidth, 320);

        // Depends on buttonBar being sized first: buttonBar.y = 40 with height = 320 gives 360. The
        // next line also needs scoreHud placed.
        bottomPanel.setY(buttonBar.y + buttonBar.height);
        // The panel fills the gap between the button bar and the coin bar; with scoreHud.y at 1750
        // and a bottom of 360, it is 1390 high, and the carousel gets 1390 - 300 - 370 = 720.
        bottomPanel.setSize(gameStage.viewport.worldWidth, scoreHud.y - bottomPanel.y);
        ballCarousel.setWidth(gameStage.viewport.worldWidth);

        // Validated before the balls are laid out, so the carousel already has its final size.
        bottomPanel.validate();

        // The balls are laid out again because the world width may have changed.
        ballCarousel.layoutBalls(gameStage.viewport.worldWidth);

        // The shop's layout is refreshed only while shopScreen.visible is set.
        if (shopScreen.visible) {
            shopScreen.updateLayout();
        }
    }

    /** The carousel's selection listener: the carousel shows the centred ball's details on the screen and in table. */
    public static final class SelectionHandler implements BallCarousel.SelectionListener {
        public final BallSelectScreen screen;
        /**
         * The skill panel that show() passes in.
         */
        public final c2.Table table;

        public SelectionHandler(BallSelectScreen screen, c2.Table table) {
            this.screen = screen;
            this.table = table;
        }
    }
}

/*
 * Lets the player assemble a custom ball, then build, select or sell it. show builds the whole
 * stage around one BallStats seeded from the catalog's CUSTOM specs: a preview, stat labels, skin
 * and skill pickers, radius and speed bars, and a build/select/sell row. The listeners are
 * constructed with this screen and work through its public fields and the hooks refreshPreview,
 * updateCostLabel, showBuildMode and adjustCoins. showBuildMode switches between building a new
 * ball and selecting or selling a saved one. The back key and the HUD button close the shop
 * overlay if it is visible and otherwise leave; dispose removes the star listener that show
 * registers.
 */
package app.screens;

import app.quaviza.ActorFactory;
import app.quaviza.BorderedBars;
import app.quaviza.BrickActor;
import app.quaviza.LabeledBrick;
import app.quaviza.LabeledToggleBrick;
import app.quaviza.ScalableViewport;
import app.quaviza.ScoreHud;
import app.quaviza.ToggleButton;
import app.quaviza.CounterPanel;
import store.StarShop;
import app.game.BallCatalog;
import app.game.BallStats;
import app.game.GameAssets;
import app.game.MainGame;
import app.sound.SoundPlayer;
import atlas.AtlasRegion;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.model.SpeedUpgrade;
import com.fennorio.onemorebrick.serialization.SettingsStore;

import java.util.EnumSet;
import java.util.Set;

/**
 * Custom ball builder screen
 */
public final class BallBuilderScreen extends BaseScreen {
  // Points counter
  public ScoreHud scoreHud;
  
  // Containers
  public c2.Table rootTable;
  /**
   * Holds exactly one actor, either the build button or the select button; showBuildMode swaps
   * between them.
   */
  public c2.Container<a2.Actor> actionContainer;
  /**
   * Inner container of the preview frame; refreshPreview replaces its image and pins its min, pref
   * and max size to the computed diameter.
   */
  public c2.Container<c2.Image> previewPanel;
  
  // Constructor inputs and references
  public final GameAssets assets;
  public final SettingsStore saveData;
  public final ActorFactory uiFactory;
  /**
   * Taken from game.settings; star value changes reach scoreHud through starsListener, which show
   * registers here.
   */
  public final StarShop eventBus;
  public final BallCatalog ballCatalog;
  public final SoundPlayer sounds;
  /**
   * Working copy of the ball being assembled; the pickers and upgrade bars change it, and the
   * cost, the preview and the build all read from it.
   */
  public final BallStats ballStats;
  public ScalableViewport gameStage;
  /**
   * Created anew on each show; its visible flag decides whether the back key and the HUD button
   * close it or leave the screen.
   */
  public BuilderShopScreen shopScreen;
  public StarShop.ValueListener starsListener;
  
  // Assembly
  public CounterPanel radiusBar, speedBar;
  public LabeledBrick buildButton;
  public LabeledToggleBrick selectButton;
  public SellButton sellButton;
  
  // Ball setup pickers
  public LabeledBrick skinButton, skill1Button, skill2Button, skill3Button;
  
  // Stat values
  public c2.Label radiusLabel, speedLabel, skill1Label, skill2Label, skill3Label;
  public c2.Label costLabel;
  
  /**
   * Collects shared services from the game and seeds ballStats with whatever CUSTOM specs the
   * catalog holds, including specs the build button has put there.
   */
  public BallBuilderScreen(MainGame game) {
    super(game);
    
    assets = game.assets;
    saveData = game.saveManager;
    uiFactory = game.actorFactory;
    eventBus = game.settings;
    ballCatalog = game.ballCatalog;
    sounds = game.soundPlayer;
    ballStats = new BallStats(ballCatalog);
    ballStats.applySpecs(ballCatalog.specsByType.get(BallType.CUSTOM));
  }
  
  /**
   * Builds the whole layout anew on each call; a new starsListener is registered each time and
   * only dispose removes it.
   */
  @Override
  public final void show() {
    // Create game stage
    gameStage = game.clientFactory.createUiStage(saveData.isSoundEnabled());
    
    // Add custom input processors
    a1.InputMultiplexer inputMultiplexer = new a1.InputMultiplexer(new a1.InputProcessor[] {new a1.InputAdapter(1)});
    // The InputAdapter is added first, so it sees each event before the stage does.
    inputMultiplexer.addProcessor(gameStage);
    ((f1.AndroidInput) androidx.lifecycle.Gdx.input).setInputProcessor(inputMultiplexer);
    
    // Add back button (Android)
    gameStage.addListener(new a2.InputListener() {
      @Override
      public final boolean keyDown(int keycode) {
        // 4 is the back key
        if (keycode == 4) {
          // When shopScreen.visible is set, the back key closes shopScreen and stays on this screen;
          // otherwise it leaves through navigate(7). Keep this in step with the HUD callback
          // below.
          if (shopScreen.visible) {
            // Closing the overlay means hiding it, emptying and detaching it, and dropping both
            // its listener and its coin listener from the shop's event source.
            shopScreen.visible = false;
            shopScreen.clear();
            shopScreen.remove();
            StarShop shopEvents = shopScreen.musicPlayer;
            shopEvents.setListener(null);
            shopEvents.removeListener(shopScreen.coinListener);
          } else {
            navigate(7);
          }
        }
        
        // Returns false even for the back key, so the event is not marked as handled.
        return false;
      }
    });
    
    // Create root container
    rootTable = new c2.Table();
    // Starts at the stage's bottom offset; resize later sets the final size and vertical position.
    rootTable.setPosition(0.0F, gameStage.minHeight);
    
    // The shop overlay
    shopScreen = new BuilderShopScreen(gameStage, game);
    
    // Points counter
    scoreHud = new ScoreHud(assets, sounds, uiFactory, shopScreen, new ToggleButton.Callback() {
      @Override
      public final void onClick() {
        if (shopScreen.visible) {
          shopScreen.visible = false;
          shopScreen.clear();
          shopScreen.remove();
          StarShop shopEvents = shopScreen.musicPlayer;
          shopEvents.setListener(null);
          shopEvents.removeListener(shopScreen.coinListener);
        } else {
          navigate(7);
        }
      }
    });
    scoreHud.setHeight(170.0F);
    scoreHud.setCoins(saveData.getLevelPoints());
    
    // Title and preview frame
    c2.Label titleLabel = new c2.Label("Custom Ball", assets.getTitleStyle(GameAssets.PRIMARY_COLOR));
    c2.Table frame = new BorderedBars(assets);
    c2.Table statsColumn = new c2.Table();
    statsColumn.pad(20.0F);
    c2.Label previewLabel = new c2.Label("Preview", assets.getTitleStyle(GameAssets.PRIMARY_COLOR));
    int scale = assets.screenHeight;
    // The font scale is derived from assets.screenHeight; the same scale value is reused below for
    // the star image on the build button.
    previewLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(scale));
    
    // Preview background; its paddings follow the drawable's insets
    c2.Container<c2.Container<c2.Image>> previewFrame = new c2.Container<>();
    d2.Drawable background = assets.colorDrawable(GameAssets.BACKGROUND_COLOR);
    // The background is applied only when it differs from the current one; a null drawable resets
    // all four paddings to zero, otherwise each padding copies the matching inset of the drawable,
    // and the frame is then marked for layout.
    if (previewFrame.background != background) {
      previewFrame.background = background;
      if (background == null) {
        c2.Value.g_2 zero = c2.Value.zero;
        previewFrame.padTop = zero;
        previewFrame.padLeft = zero;
        previewFrame.padBottom = zero;
        previewFrame.padRight = zero;
      } else {
        float padTop = background.getTopHeight();
        float padLeft = background.getLeftWidth();
        float padBottom = background.getBottomHeight();
        float padRight = background.getRightWidth();
        previewFrame.padTop = c2.Value.g_2.valueOf(padTop);
        previewFrame.padLeft = c2.Value.g_2.valueOf(padLeft);
        previewFrame.padBottom = c2.Value.g_2.valueOf(padBottom);
        previewFrame.padRight = c2.Value.g_2.valueOf(padRight);
      }
      previewFrame.needsLayout = true;
    }
    // refreshPreview fills previewPanel, so the panel is created first.
    previewPanel = new c2.Container<>();
    refreshPreview();
    previewFrame.setActor(previewPanel);
    statsColumn.add(previewLabel);
    statsColumn.row().padTop(20.0F);
    // The frame cell is fixed at 180 by 180, whatever size refreshPreview gives previewPanel.
    statsColumn.add(previewFrame).size(180.0F, 180.0F);
    
    // Create stat panels
    c2.Table infoColumn = new c2.Table();
    c2.Label radiusTitle = createLabel("Radius", GameAssets.PRIMARY_COLOR);
    c2.Label speedTitle = createLabel("Speed", GameAssets.PRIMARY_COLOR);
    c2.Label skill1Title = createLabel("Skill 1", GameAssets.PRIMARY_COLOR);
    c2.Label skill2Title = createLabel("Skill 2", GameAssets.PRIMARY_COLOR);
    c2.Label skill3Title = createLabel("Skill 3", GameAssets.PRIMARY_COLOR);
    // Value labels read the current upgrades and skills; for example, a radius display of 5 shows
    // as "5cm".
    radiusLabel = createLabel(ballStats.radiusUpgrade.getRadiusDisplay() + "cm", GameAssets.ACCENT_COLOR);
    speedLabel = createLabel(ballStats.speedUpgrade.getSpeedDisplay() + "km/h", GameAssets.ACCENT_COLOR);
    skill1Label = createLabel(ballStats.skill1.getTitle(), GameAssets.ACCENT_COLOR);
    skill2Label = createLabel(ballStats.skill2.getTitle(), GameAssets.ACCENT_COLOR);
    skill3Label = createLabel(ballStats.skill3.getTitle(), GameAssets.ACCENT_COLOR);
    
    c2.Table skillColumn = new c2.Table();
    skillColumn.add(skill1Title).left();
    skillColumn.add(skill1Label).padLeft(20.0F).left().fillX();
    skillColumn.row();
    skillColumn.add(skill2Title).left();
    skillColumn.add(skill2Label).padLeft(20.0F).left().fillX();
    skillColumn.row();
    skillColumn.add(skill3Title).left();
    skillColumn.add(skill3Label).padLeft(20.0F).left().fillX();
    
    c2.Table upgradeColumn = new c2.Table();
    upgradeColumn.add(radiusTitle).left();
    upgradeColumn.add(radiusLabel).padLeft(20.0F).left().expandX();
    upgradeColumn.row();
    upgradeColumn.add(speedTitle).left();
    upgradeColumn.add(speedLabel).padLeft(20.0F).left().expandX();
    
    infoColumn.add(upgradeColumn).expandX();
    infoColumn.add(skillColumn).expandX().left().prefWidth(320.0F);
    frame.add(statsColumn).left().padLeft(25.0F).padBottom(15.0F);
    frame.add(infoColumn).grow();
    
    // Ball setup pickers
    c2.Table pickerRow = new c2.Table();
    // Each padding write is followed by setting sizeInvalid, so the table recomputes its size on
    // the next layout.
    pickerRow.padLeft = c2.Value.g_2.valueOf(10.0F);
    pickerRow.sizeInvalid = true;
    pickerRow.padRight = c2.Value.g_2.valueOf(10.0F);
    pickerRow.sizeInvalid = true;
    
    // Unlocked skins are what the player may pick, while the option set lists every ball type
    // except CUSTOM, so the custom ball cannot be its own skin.
    Set<BallType> skinSet = saveData.settings.getUnlockedBallTypes();
    EnumSet<BallType> skinOptions = EnumSet.allOf(BallType.class);
    skinOptions.remove(BallType.CUSTOM);
    skinButton = createPicker(BallType.class, ballStats.type, "Skin", skinSet, skinOptions, GameAssets.PRIMARY_COLOR,
      new BallTypeListener(this)
    );
    
    // Skills of all unlocked skins
    EnumSet<BallSkill> skillSet = EnumSet.noneOf(BallSkill.class);
    // Collects the three skills of each unlocked skin; EnumSet drops duplicates, so a skill shared
    // by two skins appears once.
    for (BallType skinType : skinSet) {
      BallSpecs skinSpecs = ballCatalog.specsByType.get(skinType);
      skillSet.add(skinSpecs.getSkill1());
      skillSet.add(skinSpecs.getSkill2());
      skillSet.add(skinSpecs.getSkill3());
    }
    // Each slot gets its own copy, so removing a skill from one slot's choices leaves the other
    // slots and skillSet untouched.
    EnumSet<BallSkill> skill1Options = EnumSet.copyOf(skillSet);
    EnumSet<BallSkill> skill2Options = EnumSet.copyOf(skillSet);
    EnumSet<BallSkill> skill3Options = EnumSet.copyOf(skillSet);
    
    // A skill picked in one slot is not offered in the others
    if (ballStats.skill1 != BallSkill.NONE) {
      skill2Options.remove(ballStats.skill1);
      skill3Options.remove(ballStats.skill1);
    }
    if (ballStats.skill2 != BallSkill.NONE) {
      skill1Options.remove(ballStats.skill2);
      skill3Options.remove(ballStats.skill2);
    }
    // NONE is never removed, so every slot can still be left empty; for example, skill1 = X with
    // skill2 = NONE leaves X only among slot 1's options.
    if (ballStats.skill3 != BallSkill.NONE) {
      skill1Options.remove(ballStats.skill3);
      skill2Options.remove(ballStats.skill3);
    }
    
    // ULTRA_FAST and ULTRA_SMALL are left out of the option set given to each skill picker, while
    // the available sets above keep them.
    EnumSet<BallSkill> skillOptions = EnumSet.allOf(BallSkill.class);
    skillOptions.remove(BallSkill.ULTRA_FAST);
    skillOptions.remove(BallSkill.ULTRA_SMALL);
    // Each slot's listener receives the option sets of the other two slots and the shared
    // skillSet.
    skill1Button = createPicker(BallSkill.class, ballStats.skill1, "Skill 1", skill1Options, skillOptions, GameAssets.ACCENT_COLOR,
      new Skill1SelectListener(this, skill2Options, skillSet, skill3Options)
    );
    skill2Button = createPicker(BallSkill.class, ballStats.skill2, "Skill 2", skill2Options, skillOptions, GameAssets.ACCENT_COLOR,
      new Skill2SelectListener(this, skill1Options, skillSet, skill3Options)
    );
    skill3Button = createPicker(BallSkill.class, ballStats.skill3, "Skill 3", skill3Options, skillOptions, GameAssets.ACCENT_COLOR,
      new Skill3SelectListener(this, skill1Options, skillSet, skill2Options)
    );
    
    // uniform gives the four picker cells the same size, and expandX spreads them across the row.
    pickerRow.add(skinButton).uniform().expandX();
    pickerRow.add(skill1Button).uniform().expandX();
    pickerRow.add(skill2Button).uniform().expandX();
    pickerRow.add(skill3Button).uniform().expandX();
    
    // Upgrade bars
    c2.Table upgradeTable = new c2.Table();
    upgradeTable.padLeft = c2.Value.g_2.valueOf(80.0F);
    upgradeTable.sizeInvalid = true;
    upgradeTable.padRight = c2.Value.g_2.valueOf(80.0F);
    upgradeTable.sizeInvalid = true;
    c2.Label radiusHeader = new c2.Label("Radius", assets.getTitleStyle(GameAssets.PRIMARY_COLOR));
    c2.Label speedHeader = new c2.Label("Speed", assets.getTitleStyle(GameAssets.PRIMARY_COLOR));
    // The bar has one step for each constant of RadiusUpgrade.
    radiusBar = new CounterPanel(RadiusUpgrade.values().length, assets, uiFactory, sounds);
    // Upgrade levels count from 1 while filledIndex counts from 0; for example, level 3 becomes
    // filledIndex 2.
    radiusBar.counter.filledIndex = ballStats.radiusUpgrade.getUpgradeLevel() - 1;
    radiusBar.listener = new RadiusUpgradeListener(this);
    speedBar = new CounterPanel(SpeedUpgrade.values().length, assets, uiFactory, sounds);
    speedBar.counter.filledIndex = ballStats.speedUpgrade.getUpgradeLevel() - 1;
    speedBar.listener = new SpeedUpgradeListener(this);
    upgradeTable.add(radiusHeader).left().expandX();
    upgradeTable.add(radiusBar);
    upgradeTable.row();
    upgradeTable.add(speedHeader).left().expandX();
    upgradeTable.add(speedBar);
    
    // Bottom buttons
    c2.Table buttonRow = new c2.Table();
    buttonRow.padRight = c2.Value.g_2.valueOf(40.0F);
    buttonRow.sizeInvalid = true;
    buttonRow.padLeft = c2.Value.g_2.valueOf(40.0F);
    buttonRow.sizeInvalid = true;
    actionContainer = new c2.Container<>();
    {
      GameAssets factoryAssets = uiFactory.assets;
      buildButton = new LabeledBrick(factoryAssets.getDrawable(AtlasRegion.BUTTON_BORDER_220),
        com.applovin.exoplayer2.AssetScale.forHeight(factoryAssets.screenHeight), false
      );
      // Starts at the score of the initial ballStats; updateCostLabel rewrites it from
      // computeScore.
      costLabel = new c2.Label(String.valueOf(ballStats.computeScore()), assets.getTitleStyle(GameAssets.PRIMARY_COLOR));
      a2.Actor starImage = ActorFactory.createScaledImage(assets.getDrawable(AtlasRegion.MENU_STAR),
        com.applovin.exoplayer2.AssetScale.forHeight(scale)
      );
      c2.Table brick = buildButton.brick;
      // Negative top paddings pull the cost and the star closer together inside the brick.
      brick.add(costLabel).padTop(-15.0F);
      brick.row();
      brick.add(starImage).size(starImage.width, starImage.height).padTop(-10.0F);
      
      // Add the button label; only one label is allowed
      c2.Label.a_2 buildLabelStyle = assets.getTitleStyle(GameAssets.PRIMARY_COLOR);
      // The label is assigned inside the add call below, so this check has to come first.
      if (buildButton.label != null) {
        throw new IllegalStateException("Only one label can be added. Use #setLabelText to change text");
      }
      buildButton.row();
      buildButton.add(buildButton.label = new c2.Label("Build Ball", buildLabelStyle));
      buildButton.addBrickListener(new BuildBallListener(this));
    }
    updateCostLabel();
    selectButton = uiFactory.createLabeledToggleBrick(AtlasRegion.EDITOR_SELECT);
    selectButton.setLabel("Select", assets.getTitleStyle(GameAssets.PRIMARY_COLOR), 0.0F);
    // The select and sell actions are handled by listeners that are given this screen.
    selectButton.brick.callback = new SelectCustomBallListener(this);
    sellButton = new SellButton(assets.getDrawable(AtlasRegion.SELL), com.applovin.exoplayer2.AssetScale.forHeight(scale));
    sellButton.brick.callback = new SellCustomBallListener(this);
    
    // actionContainer holds one actor; showBuildMode later sets it to buildButton or selectButton.
    actionContainer.setActor(buildButton);
    // An empty 200-wide cell mirrors the 200-wide sellButton cell so actionContainer stays centred.
    buttonRow.add(null).prefWidth(200.0F);
    // bottom aligns the action button and the sell button along their lower edges.
    buttonRow.add(actionContainer).expandX().bottom();
    buttonRow.add(sellButton).prefWidth(200.0F).bottom();
    
    // Create root layout
    rootTable.add(titleLabel).expandX();
    rootTable.row();
    // The frame row is 350 high and the picker row 220; the padTop values on the following rows
    // set the gaps between sections.
    c2.Cell frameCell = rootTable.add(frame);
    frameCell.height(350.0F);
    // The same value is reused for pickerCell.fillX below.
    Float fillValue = frameCell.fillX = c2.Cell.onef;
    frameCell.expandX();
    frameCell.expandY();
    rootTable.row().padTop(60.0F);
    c2.Cell pickerCell = rootTable.add(pickerRow);
    pickerCell.height(220.0F);
    pickerCell.expandX();
    pickerCell.fillX = fillValue;
    rootTable.row().padTop(80.0F);
    // grow lets the upgrade table take the remaining space in the root table.
    rootTable.add(upgradeTable).grow();
    rootTable.row().padTop(90.0F);
    rootTable.add(buttonRow).fillX().padBottom(20.0F);
    
    // Add to the stage
    gameStage.addActor(scoreHud);
    gameStage.addActor(rootTable);
    
    // Panel mode
    showBuildMode(saveData.settings.getCustomBallSpecs() == null);
    
    // Add custom event listeners
    starsListener = new StarShop.ValueListener() {
      @Override
      public final void onChanged(int val) {
        scoreHud.setCoins(val);
      }
    };
    eventBus.valueListeners.add(starsListener);
    
    // Places scoreHud and rootTable once before the first frame.
    resize(0, 0);
  }
  
  /**
   * Renders the screen
   */
  @Override
  public final void render(float delta) {
    // Update stage
    gameStage.act(delta);
    
    // Clears to the background colour before drawing, so nothing from the previous frame remains.
    androidx.datastore.preferences.protobuf.ScreenClear.clear(GameAssets.BACKGROUND_COLOR);
    gameStage.draw();
  }
  
  /**
   * Resizes the screen
   */
  @Override
  public final void resize(int width, int height) {
    // Resize game stage
    gameStage.resize(width, height);
    
    scoreHud.setWidth(gameStage.viewport.worldWidth);
    // scoreHud spans the world width at the top, lowered by gameStage.minWidth.
    scoreHud.setY(gameStage.viewport.worldHeight - scoreHud.height - gameStage.minWidth);
    rootTable.setSize(gameStage.viewport.worldWidth, 1730.0F);
    // rootTable has a fixed height of 1730, is centred vertically and is then shifted by
    // minHeight; for example, a world height of 1920 gives (1920 - 1730) / 2 = 95 plus minHeight.
    rootTable.setY((gameStage.viewport.worldHeight - rootTable.height) / 2.0F + gameStage.minHeight);

    // The overlay lays itself out again only while it is visible.
    if (shopScreen.visible) {
      shopScreen.updateLayout();
    }
  }
  
  /**
   * Hides the screen
   */
  @Override
  public final void hide() {}
  
  /**
   * Called if application is paused
   */
  @Override
  public final void pause() {}
  
  /**
   * Disposes the screen
   */
  @Override
  public final void dispose() {
    // Remove event listeners
    eventBus.removeListener(starsListener);
  }
  
  /**
   * Builds a title-style label in the given colour, with the font scale derived from the screen
   * height as for the labels in show.
   */
  public final c2.Label createLabel(String text, i1.Color color) {
    c2.Label label = new c2.Label(text, assets.getTitleStyle(color));
    label.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(assets.screenHeight));
    return label;
  }
  
  /**
   * Builds a picker brick showing the icon of the current enum value tinted with color, labelled
   * at 0.8 scale; the BallPickListener receives the available values, the full option set, the
   * icon and the callback for the chosen value.
   */
  public final LabeledBrick createPicker(Class enumClass, Enum current, String label, Set available,
      EnumSet options, i1.Color color, EnumSelectCallback callback) {
    GameAssets factoryAssets = uiFactory.assets;
    final LabeledBrick brick = new LabeledBrick(factoryAssets.getDrawable(AtlasRegion.BUTTON_BORDER_180),
      com.applovin.exoplayer2.AssetScale.forHeight(factoryAssets.screenHeight), true);
    c2.Image icon = brick.brick.replaceIcon(assets.getEnumIcon(current, enumClass), color);
    brick.addLabel(label, assets.getTitleStyle(GameAssets.PRIMARY_COLOR), 0.8F);
    brick.addBrickListener(new BallPickListener(this, label, enumClass, available, options, color, icon, callback));
    return brick;
  }
  
  /**
   * Passing true shows the build button; passing false, as after a build or when saved specs
   * exist, shows the select button and a visible sell button with its price.
   */
  public final void showBuildMode(boolean showBuildButton) {
    boolean enabled = !showBuildButton;
    // The upgrade buttons and the pickers get the opposite of showBuildButton as their highlighted
    // and selected states.
    radiusBar.minusButton.setHighlighted(enabled);
    radiusBar.plusButton.setHighlighted(enabled);
    speedBar.minusButton.setHighlighted(enabled);
    speedBar.plusButton.setHighlighted(enabled);
    
    skinButton.brick.setSelectedState(enabled);
    skill1Button.brick.setSelectedState(enabled);
    skill2Button.brick.setSelectedState(enabled);
    skill3Button.brick.setSelectedState(enabled);
    
    sellButton.visible = enabled;
    // Clearing actions stops the pulse that the build listener adds to selectButton after calling
    // this method, so a later switch does not leave the pulse running.
    selectButton.brick.clearActions();
    
    if (showBuildButton) {
      actionContainer.setActor(buildButton);
    } else {
      actionContainer.setActor(selectButton);
      // The sell price is the current score with a plus sign; for example, a score of 150 shows
      // "+150".
      sellButton.priceLabel.setText("+" + ballStats.computeScore());
    }
  }
  
  /**
   * Replaces the preview image with the ball drawable for the current skin and radius, then sizes
   * the panel to a diameter derived from the real radius.
   */
  public final void refreshPreview() {
    // Preview size derived from the ball's real radius
    float radius = ballStats.radiusUpgrade.getRealRadius() * 2.0F / 0.0064814813F;
    c2.Image image = new c2.Image(assets.getBallDrawable(ballStats.type, ballStats.radiusUpgrade));
    image.setColor(GameAssets.PRIMARY_COLOR);
    previewPanel.setActor(image);
    
    // Setting min, pref and max to the same value pins the panel to exactly that size.
    c2.Value.g_2 size = c2.Value.g_2.valueOf(radius);
    previewPanel.minWidth = size;
    previewPanel.minHeight = size;
    previewPanel.prefWidth = size;
    previewPanel.prefHeight = size;
    previewPanel.maxWidth = size;
    previewPanel.maxHeight = size;
  }
  
  /**
   * Rewrites the build cost from computeScore; call it after any change to ballStats, or the label
   * shows a stale price.
   */
  public final void updateCostLabel() {
    costLabel.setText(String.valueOf(ballStats.computeScore()));
  }
  
  /**
   * Adds amount to the stored level points, where a negative amount spends them as the build does;
   * it saves and then shows the new total, and the coin sound plays in either direction.
   */
  public final void adjustCoins(int amount) {
    sounds.play(GameAssets.SoundEffect.COINCOMBO);
    
    // Saving before the HUD update keeps the displayed total equal to what is stored.
    saveData.setLevelPoints(saveData.getLevelPoints() + amount);
    saveData.save();
    scoreHud.setCoins(saveData.getLevelPoints());
  }
  
  /**
   * Callback that a picker calls with the enum value the player chose.
   */
  public abstract static class EnumSelectCallback<T extends Enum<T>> {
    public abstract void onSelect(T selectedValue);
  }
  
  /**
   * Custom ball sell button
   */
  public final class SellButton extends LabeledToggleBrick {
    public static final int defaultIndex = 0;
    /**
     * Shows the refund amount; it stays empty until showBuildMode fills it in select mode.
     */
    public final c2.Label priceLabel;
    
    /**
     * Stacks the Sell label above a row holding the price and a star scaled to 70%.
     */
    public SellButton(d2.Drawable drawable, float size) {
      super(drawable, size);
      c2.Table content = new c2.Table();
      GameAssets outerAssets = BallBuilderScreen.this.assets;
      c2.Label sellLabel = new c2.Label("Sell", outerAssets.getTitleStyle(GameAssets.PRIMARY_COLOR));
      priceLabel = new c2.Label("", outerAssets.getTitleStyle(GameAssets.PRIMARY_COLOR));
      priceLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(outerAssets.screenHeight));
      a2.Actor starImage = ActorFactory.createScaledImage(outerAssets.getDrawable(AtlasRegion.MENU_STAR),
        com.applovin.exoplayer2.AssetScale.forHeight(outerAssets.screenHeight));
      
      c2.Table priceRow = new c2.Table();
      priceRow.add(priceLabel).padTop(-5.0F);
      c2.Cell cell = priceRow.add(starImage);
      cell.size(starImage.width * 0.7F, starImage.height * 0.7F);
      cell.padLeft(8.0F);
      
      content.add(sellLabel);
      content.row();
      // Negative padding pulls the price row up under the Sell label.
      content.add(priceRow).padTop(-26.0F);

      row();
      add(content);
    }
  }
  
  /**
   * Brick whose children are tinted by selection state, and which darkens while pressed.
   */
  public final class ItemButton extends BrickActor {
    public c2.Image iconImage;
    
    public ItemButton(d2.Drawable brick) {
      super(brick, com.applovin.exoplayer2.AssetScale.forHeight(BallBuilderScreen.this.assets.screenHeight));
      // Starts with the normal colour as its current colour.
      currentColor = normalColor;
    }
    
    @Override
    public final void setSelectedState(boolean selected) {
      super.setSelectedState(selected);
      
      final e2.Array children = this.children;
      
      // Children whose name equals "BADGE" keep their colour in both states; all others are tinted.
      if (selected) {
        final e2.Array.b_2 iterator = children.iterator();
        while (iterator.hasNext()) {
          final a2.Actor actor = (a2.Actor) iterator.next();
          
          if (!actor.name.equals("BADGE")) {
            actor.setColor(GameAssets.DISABLED_COLOR);
          }
        }
      } else {
        final e2.Array.b_2 iterator = children.iterator();
        while (iterator.hasNext()) {
          final a2.Actor actor = (a2.Actor) iterator.next();
          
          if (!actor.name.equals("BADGE")) {
            actor.setColor(i1.Color.WHITE);
          }
        }
      }
    }
    
    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
      // The pressed tint is set only around this draw and reset to i1.Color.WHITE afterwards.
      if (pressed) {
        setColor(GameAssets.PRESSED_COLOR);
      }
      
      super.draw(batch, parentAlpha);
      
      if (pressed) {
        setColor(i1.Color.WHITE);
      }
    }
  }
}

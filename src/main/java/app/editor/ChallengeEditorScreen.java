/*
 * Builds the challenge editor, which draws a 7 x 9 brick board held by an EditorState beneath a
 * separate UI stage of zoom, menu, file and tool buttons. The constructor fixes the ball stats
 * once, from the given challenge or from the default ball type. show() then builds a fresh
 * EditorState, copies the challenge's shots, balls, first-shot value, bricks and powerups into it,
 * and wires every button to listeners that read and write that state. render() updates both
 * stages, draws the board, lays grid lines over it with the state's shape renderer, and draws the
 * UI stage last. The test and save buttons both turn the current state into a Challenge through
 * buildChallenge().
 */
package app.editor;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;
import com.fennorio.onemorebrick.challenge.model.BrickChallengeItem;
import com.fennorio.onemorebrick.challenge.model.Challenge;
import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import com.fennorio.onemorebrick.challenge.model.PowerupChallengeItem;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.PowerupType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.serialization.SettingsStore;

import java.io.File;
import java.util.EnumSet;
import java.util.UUID;

import app.quaviza.ActorFactory;
import app.quaviza.BrickActor;
import app.quaviza.CounterPanel;
import app.quaviza.ModalDialog;
import app.quaviza.OptionButton;
import app.quaviza.ScalableViewport;

import challenge.game.ChallengeLevel;

import app.game.GameAssets;
import app.game.BallStats;
import app.game.MainGame;

import app.sound.SoundPlayer;

import h7.PlatformServices;

import app.screens.BaseScreen;
import app.screens.ScreenArgument;

import atlas.AtlasRegion;

/**
 * render, resize and hide all use stage and editorState, which are only assigned in show(), so
 * show() must run before any of them.
 */
public final class ChallengeEditorScreen extends BaseScreen {

    public final ActorFactory buttonFactory;
    public final SoundPlayer sounds;
    /**
     * May be null, in which case show() keeps the EditorState's own starting values and the ball
     * stats use the DEFAULT specs.
     */
    public final ChallengeLevel challengeInput;
    /**
     * Serializes the Challenge built from the editor state when the save button is pressed.
     */
    public final SettingsStore saveManager;
    /**
     * Seeded once in the constructor and not replaced by show(), unlike editorState, so its values
     * carry over when the screen is shown again.
     */
    public final BallStats ballSettings;
    public final GameAssets assets;
    /** The assets, as the editor's helpers read them (screen.game); the MainGame is mainGame. */
    public final GameAssets game;
    public final MainGame mainGame;

    /**
     * Created in each show() call and disposed in hide().
     */
    public ScalableViewport stage;
    /**
     * Shared by the three numeric fields of the Properties dialog; it is built in show() before
     * any button that opens that dialog is added to the stage.
     */
    public c2.TextField.g_2 textFieldStyle;
    /**
     * Kept mutually exclusive with powerupsButton: checking either toggle unchecks the other.
     */
    public BrickActor shapesButton;
    public BrickActor powerupsButton;
    /**
     * The menu listeners read this field when clicked, so they see the current instance, while the
     * brick tap listeners hold the instance they were built with.
     */
    public EditorState editorState;

    /**
     * Ball specs come from the challenge when it has some, otherwise from the catalog entry for
     * BallType.DEFAULT; for example, a null challengeInput gives the default ball.
     */
    public ChallengeEditorScreen(MainGame game, ChallengeLevel challengeInput) {
        super(game);
        this.assets = game.assets;
        this.game = game.assets;
        this.mainGame = game;
        this.buttonFactory = game.actorFactory;
        this.saveManager = game.saveManager;
        this.sounds = game.soundPlayer;
        this.challengeInput = challengeInput;
        // BallStats starts from the catalog and is then overwritten with exactly one set of specs
        // by one of the branches below.
        this.ballSettings = new BallStats(game.ballCatalog);
        if (challengeInput != null && challengeInput.challenge.getBallSpecs() != null) {
            this.ballSettings.applySpecs(challengeInput.challenge.getBallSpecs());
        } else {
            this.ballSettings.applySpecs(game.ballCatalog.specsByType.get(BallType.DEFAULT));
        }

    }

    @Override
    public final void show() {
        MainGame game = this.mainGame;
        // A new UI stage is made on every show(), since hide() disposes the previous one.
        this.stage = game.clientFactory.createUiStage(true);
        // The InputAdapter is placed ahead of the stage in the multiplexer, and the multiplexer
        // becomes the input processor so the UI stage receives input.
        a1.InputMultiplexer multiplexer = new a1.InputMultiplexer(new a1.InputProcessor[]{new a1.InputAdapter(1)});
        multiplexer.addProcessor(this.stage);
        ((f1.AndroidInput) androidx.lifecycle.Gdx.input).setInputProcessor(multiplexer);
        this.stage.addListener(new a2.InputListener() {
            @Override
            public final boolean keyDown(int keyCode) {
                // Every key, the back key included, is consumed by the editor
                return true;
            }
        });
        // A new EditorState is built on every show, so the board is rebuilt from challengeInput
        // each time rather than kept from the previous editorState.
        EditorState editor = new EditorState(game);
        this.editorState = editor;
        // The Owner gives the new state a way back to this screen; it is set before the board is
        // filled.
        editor.owner = new Owner() {
        };
        // With no challenge to load, the board starts empty and the state's counters keep the
        // values its constructor set.
        if (this.challengeInput != null) {
            Challenge challenge = this.challengeInput.challenge;
            editor.hitpoints = challenge.getShots();
            editor.ballCount = challenge.getBalls();
            // This initial X value is what the Properties dialog later shows and edits as "X First
            // Shot".
            editor.ballSpeed = challenge.getInitialX();
            // The arrays are taken from the challenge as they are, indexed [column][row]; bricks
            // must cover 7 columns by 9 rows because the loop reads it without a null check, while
            // powerups may be null.
            editor.bricks = challenge.getBricks();
            editor.powerups = challenge.getPowerups();
            // Recreate the bricks and powerups of the 7 x 9 board
            for (int column = 0; column < 7; column++) {
                for (int row = 0; row < 9; row++) {
                    BrickChallengeItem item = editor.bricks[column][row];
                    if (item != null) {
                        // Each brick actor gets its own tap listener bound to its column, row and
                        // item, so a tap acts on that one cell.
                        ChallengeBrickActor brick = new ChallengeBrickActor(editor.assets, item, column, row);
                        brick.addListener(new BrickMenuTapListener(editor, column, row, brick, item));
                        editor.boardGroup.addActor(brick);
                    }
                    // A null powerups array skips every powerup; otherwise each non-null cell goes
                    // through addPowerup rather than being added directly.
                    PowerupChallengeItem[][] powerups = editor.powerups;
                    if (powerups != null) {
                        PowerupChallengeItem powerup = powerups[column][row];
                        if (powerup != null) {
                            editor.addPowerup(powerup, column, row);
                        }
                    }
                }
            }
            // Ball specs are copied last and are the same specs the constructor used to seed
            // ballSettings when present.
            editor.ballSpecs = challenge.getBallSpecs();
        }

        c2.Table zoomTable = new c2.Table();
        zoomTable.cellDefaults.space(10.0F);
        zoomTable.setSize(140.0F, 300.0F);
        // Pins the 140 x 300 zoom table to the bottom-right corner: x is the world width minus 140
        // and y is 0.
        zoomTable.setPosition(this.stage.viewport.worldWidth - zoomTable.width, 0.0F);
        a2.Actor zoomInButton = this.buttonFactory.createButton(AtlasRegion.EDITOR_ZOOMIN);
        zoomInButton.addListener(new ZoomInAction(this));
        a2.Actor zoomOutButton = this.buttonFactory.createButton(AtlasRegion.EDITOR_ZOOMOUT);
        zoomOutButton.addListener(new ZoomOutAction(this));
        // Each button cell is sized to the button's own width and height, so the table does not
        // stretch it.
        c2.Cell zoomCell = zoomTable.add(zoomInButton);
        zoomCell.size(zoomInButton.width, zoomInButton.height);
        zoomTable.row();
        zoomCell = zoomTable.add(zoomOutButton);
        zoomCell.size(zoomOutButton.width, zoomOutButton.height);
        this.textFieldStyle = new c2.TextField.g_2(this.assets.font,
                GameAssets.TEXT_COLOR,
                this.assets.colorDrawable(i1.Color.WHITE),
                this.assets.colorDrawable(i1.Color.GREEN),
                this.assets.colorDrawable(GameAssets.BACKGROUND_COLOR));
        c2.Table menuTable = new c2.Table();
        menuTable.cellDefaults.space(10.0F);
        menuTable.setSize(140.0F, 420.0F);
        // Pins the 140 x 420 menu table to the top-right corner; with a world height of 1920 it
        // would sit at y = 1920 - 420 = 1500.
        menuTable.setPosition(this.stage.viewport.worldWidth - menuTable.width, this.stage.viewport.worldHeight - menuTable.height);

        // Exit only navigates away; nothing here calls buildChallenge, so only the save button
        // writes the board to a file.
        a2.Actor exitButton = this.buttonFactory.createButton(AtlasRegion.EDITOR_EXIT);
        exitButton.addListener(new d2.ChangeListener() {
            @Override
            public final void changed(a2.Actor actor) {
                ChallengeEditorScreen.this.navigate(3);
            }
        });

        a2.Actor propertiesButton = this.buttonFactory.createButton(AtlasRegion.EDITOR_PROPERTIES);
        propertiesButton.addListener(new d2.ChangeListener() {
            @Override
            public final void changed(a2.Actor actor) {
                ChallengeEditorScreen screen = ChallengeEditorScreen.this;
                // A new Properties dialog is built on every click, with its fields prefilled from
                // the current state: shots from hitpoints, balls from ballCount and the first-shot
                // value from ballSpeed.
                ModalDialog dialog = screen.createDialog();
                c2.Table table = dialog.content;
                c2.TextField shotsField = new c2.TextField(screen.textFieldStyle);
                shotsField.setText(String.valueOf(screen.editorState.hitpoints));
                // DigitFilter and maxLength 3 together limit this field to at most three digits,
                // so the largest value that can be typed is 999.
                shotsField.filter = new DigitFilter();
                shotsField.maxLength = 3;
                shotsField.textHAlign = 1;
                shotsField.listener = new EnterKeyListener();
                GameAssets assets = screen.assets;
                c2.Label shotsLabel = new c2.Label("Shots: ", assets.labelStyle(GameAssets.TEXT_COLOR));
                int fontSize = assets.screenHeight;
                shotsLabel.setScale(com.applovin.exoplayer2.AssetScale.forHeight(fontSize) * 0.0064814813F);
                c2.TextField ballsField = new c2.TextField(screen.textFieldStyle);
                ballsField.setText(String.valueOf(screen.editorState.ballCount));
                ballsField.filter = new DigitFilter();
                ballsField.maxLength = 3;
                ballsField.textHAlign = 1;
                ballsField.listener = new EnterKeyListener();
                c2.Label ballsLabel = new c2.Label("Balls: ", assets.labelStyle(GameAssets.TEXT_COLOR));
                // The same scale is computed once here and reused for the balls and first-shot
                // labels.
                float labelScale = com.applovin.exoplayer2.AssetScale.forHeight(fontSize) * 0.0064814813F;
                ballsLabel.setScale(labelScale);
                c2.TextField shotSpeedField = new c2.TextField(screen.textFieldStyle);
                shotSpeedField.setText(String.valueOf(screen.editorState.ballSpeed));
                // This field takes DecimalInputFilter, unlike the two digit-only fields, but it is
                // still capped at three characters.
                shotSpeedField.filter = new DecimalInputFilter();
                shotSpeedField.maxLength = 3;
                shotSpeedField.textHAlign = 1;
                shotSpeedField.listener = new EnterKeyListener();
                c2.Label firstShotLabel = new c2.Label("X First Shot: ", assets.labelStyle(GameAssets.TEXT_COLOR));
                firstShotLabel.setScale(labelScale);
                a2.Actor okButton = screen.buttonFactory.createButton(AtlasRegion.EDITOR_OK);
                // Only the OK button applies what was typed; ApplyEditorValuesAction receives the
                // dialog and all three fields.
                okButton.addListener(new ApplyEditorValuesAction(screen, dialog, shotsField, ballsField, shotSpeedField));
                table.add(shotsLabel);
                table.add(shotsField).size(140.0F, 100.0F);
                table.row();
                table.add(ballsLabel);
                table.add(ballsField).size(140.0F, 100.0F);
                table.row();
                table.add(firstShotLabel);
                table.add(shotSpeedField).size(140.0F, 100.0F);
                table.row();
                // OK spans both columns of the label and field grid above it.
                c2.Cell okCell = table.add(okButton);
                okCell.colspan = 2;
                okCell.size(okButton.width, okButton.height);
                // The dialog is put on the stage first, then focus moves to the shots field and
                // the keyboard is shown for it.
                dialog.showDialog(screen.stage);
                screen.stage.setKeyboardFocus(shotsField);
                shotsField.keyboard.show(true);
            }
        });

        a2.Actor ballsButton = this.buttonFactory.createButton(AtlasRegion.EDITOR_BALLS);
        ballsButton.addListener(new d2.ChangeListener() {
            @Override
            public final void changed(a2.Actor actor) {
                ChallengeEditorScreen screen = ChallengeEditorScreen.this;
                // The Balls dialog shows a row of four selectors (skin and three skills) above the
                // radius and speed counters, all reading from ballSettings.
                ModalDialog dialog = screen.createDialog();
                c2.Table table = dialog.content;
                table.cellDefaults.space(20.0F);
                c2.Table ballList = new c2.Table();
                ballList.padLeft = c2.Value.g_2.valueOf(10.0F);
                ballList.sizeInvalid = true;
                ballList.padRight = c2.Value.g_2.valueOf(10.0F);
                ballList.sizeInvalid = true;
                // CUSTOM is left out both as a valid choice and from the all-values set passed to
                // the skin selector.
                EnumSet<BallType> typeValues = EnumSet.allOf(BallType.class);
                typeValues.remove(BallType.CUSTOM);
                BallStats ballStats = screen.ballSettings;
                OptionButton typeSelector = screen.createOptionSelector(BallType.class, ballStats.type, "Skin", typeValues, typeValues, GameAssets.TEXT_COLOR,
                        new BallTypeSelector(screen));
                EnumSet<BallSkill> skillValues = EnumSet.allOf(BallSkill.class);
                // Each slot gets its own copy, so removing a skill from one slot's set leaves the
                // others untouched; skillValues stays complete and is passed to the slot
                // listeners.
                EnumSet<BallSkill> skill1Options = EnumSet.copyOf(skillValues);
                EnumSet<BallSkill> skill2Options = EnumSet.copyOf(skillValues);
                EnumSet<BallSkill> skill3Options = EnumSet.copyOf(skillValues);
                // A skill chosen in one slot is not offered in the other two
                BallSkill skill;
                // For example, with skill 1 = S and skills 2 and 3 = NONE, S is removed from the
                // slot 2 and slot 3 sets only; NONE is never removed, so every slot still offers
                // it.
                if ((skill = ballStats.skill1) != BallSkill.NONE) {
                    skill2Options.remove(skill);
                    skill3Options.remove(ballStats.skill1);
                }

                if ((skill = ballStats.skill2) != BallSkill.NONE) {
                    skill1Options.remove(skill);
                    skill3Options.remove(ballStats.skill2);
                }

                if ((skill = ballStats.skill3) != BallSkill.NONE) {
                    skill1Options.remove(skill);
                    skill2Options.remove(ballStats.skill3);
                }

                // This all-values set for the skill selectors leaves out ULTRA_FAST and
                // ULTRA_SMALL, while the per-slot valid sets above still contain them unless
                // another slot has taken them.
                EnumSet<BallSkill> skillOptions = EnumSet.allOf(BallSkill.class);
                skillOptions.remove(BallSkill.ULTRA_FAST);
                skillOptions.remove(BallSkill.ULTRA_SMALL);
                // Each skill listener receives the option sets of the other two slots plus the
                // full skillValues set.
                OptionButton skill1Selector = screen.createOptionSelector(BallSkill.class, ballStats.skill1, "Skill 1", skill1Options, skillOptions, GameAssets.ACCENT_COLOR,
                        new SkillOneSelector(screen, skill2Options, skillValues, skill3Options));
                OptionButton skill2Selector = screen.createOptionSelector(BallSkill.class, ballStats.skill2, "Skill 2", skill2Options, skillOptions, GameAssets.ACCENT_COLOR,
                        new SkillTwoSelector(screen, skill1Options, skillValues, skill3Options));
                OptionButton skill3Selector = screen.createOptionSelector(BallSkill.class, ballStats.skill3, "Skill 3", skill3Options, skillOptions, GameAssets.ACCENT_COLOR,
                        new SkillThreeSelector(screen, skill1Options, skillValues, skill2Options));
                c2.Cell selectorCell = ballList.add(typeSelector);
                selectorCell.uniform();
                selectorCell.expandX();
                selectorCell = ballList.add(skill1Selector);
                selectorCell.uniform();
                selectorCell.expandX();
                selectorCell = ballList.add(skill2Selector);
                selectorCell.uniform();
                selectorCell.expandX();
                selectorCell = ballList.add(skill3Selector);
                selectorCell.uniform();
                selectorCell.expandX();
                c2.Table upgrades = new c2.Table();
                GameAssets assets = screen.assets;
                c2.Label radiusLabel = new c2.Label("Radius: ", assets.labelStyle(GameAssets.TEXT_COLOR));
                int fontSize = assets.screenHeight;
                radiusLabel.setScale(com.applovin.exoplayer2.AssetScale.forHeight(fontSize) * 0.0064814813F);
                // Both counters are sized by RadiusUpgrade.values().length, the speed counter
                // included.
                CounterPanel radiusPanel = new CounterPanel(RadiusUpgrade.values().length, assets, screen.buttonFactory, screen.sounds);
                radiusPanel.counter.emptyRegion = assets.colorDrawable(GameAssets.BACKGROUND_COLOR);
                // filledIndex is zero-based while upgrade levels start at 1, so level 3 fills
                // index 2.
                radiusPanel.counter.filledIndex = ballStats.radiusUpgrade.getUpgradeLevel() - 1;
                radiusPanel.listener = new RadiusSelectListener(screen);
                c2.Label speedLabel = new c2.Label("Speed: ", assets.labelStyle(GameAssets.TEXT_COLOR));
                speedLabel.setScale(com.applovin.exoplayer2.AssetScale.forHeight(fontSize) * 0.0064814813F);
                CounterPanel speedPanel = new CounterPanel(RadiusUpgrade.values().length, assets, screen.buttonFactory, screen.sounds);
                speedPanel.counter.emptyRegion = assets.colorDrawable(GameAssets.BACKGROUND_COLOR);
                speedPanel.counter.filledIndex = ballStats.speedUpgrade.getUpgradeLevel() - 1;
                speedPanel.listener = new SpeedSelectListener(screen);
                upgrades.add(radiusLabel).padRight(20.0F);
                upgrades.add(radiusPanel);
                upgrades.row();
                upgrades.add(speedLabel).padRight(20.0F);
                upgrades.add(speedPanel);
                upgrades.row();
                a2.Actor okButton = screen.buttonFactory.createButton(AtlasRegion.EDITOR_OK);
                // OK applies through ApplyCustomBallAction; Cancel only closes the dialog through
                // CloseDialogAction.
                okButton.addListener(new ApplyCustomBallAction(screen, dialog));
                a2.Actor cancelButton = screen.buttonFactory.createButton(AtlasRegion.EDITOR_CANCEL);
                cancelButton.addListener(new CloseDialogAction(dialog));
                // Cancel sits alone in the top row, spanning two columns and aligned to the left.
                c2.Cell cell = table.add(cancelButton);
                cell.size(cancelButton.width, cancelButton.height);
                cell.colspan = 2;
                cell.left();
                table.row();
                cell = table.add(ballList);
                cell.height(220.0F);
                cell.expandX();
                // The fillX value set on the ball list cell is reused for the upgrades cell, so
                // both rows fill the dialog's width.
                Float columnValue = cell.fillX = c2.Cell.onef;
                table.row();
                table.add(upgrades).fillX = columnValue;
                table.row();
                cell = table.add(okButton);
                cell.size(okButton.width, okButton.height);
                cell.colspan = 2;
                dialog.showDialog(screen.stage);
            }
        });

        menuTable.add(exitButton).size(exitButton.width, exitButton.height);
        menuTable.row();
        menuTable.add(propertiesButton).size(propertiesButton.width, propertiesButton.height);
        menuTable.row();
        menuTable.add(ballsButton).size(ballsButton.width, ballsButton.height);

        c2.Table fileTable = new c2.Table();
        fileTable.cellDefaults.space(10.0F);
        fileTable.setSize(140.0F, 280.0F);
        // Pins the file table to the top-left corner, across from the menu table on the right.
        fileTable.setPosition(0.0F, this.stage.viewport.worldHeight - fileTable.height);

        a2.Actor testButton = this.buttonFactory.createButton(AtlasRegion.EDITOR_TEST);
        testButton.addListener(new d2.ChangeListener() {
            @Override
            public final void changed(a2.Actor actor) {
                e2.ObjectMap screenParams = new e2.ObjectMap<>();
                ChallengeEditorScreen screen = ChallengeEditorScreen.this;
                // Each test run gets a new Challenge built from the current state, with category
                // TEST and number 1, so every test uses the same id.
                ChallengeLevel testInput = new ChallengeLevel(screen.editorState.buildChallenge(), new ChallengeId(ChallengeCategory.TEST, 1));
                screenParams.put(ScreenArgument.EXTENDED_CHALLENGE, testInput);
                screen.mainGame.showScreen(5, screenParams);
            }
        });

        a2.Actor saveButton = this.buttonFactory.createButton(AtlasRegion.EDITOR_SAVE);
        saveButton.addListener(new d2.ChangeListener() {
            @Override
            public final void changed(a2.Actor actor) {
                ChallengeEditorScreen screen = ChallengeEditorScreen.this;
                // Any exception from building, serializing, creating the folder or writing lands
                // in the catch block, which shows the error message instead of the success one.
                try {
                    String json = screen.saveManager.serialize(screen.editorState.buildChallenge(), false);
                    // A random UUID in the name gives each save its own file under omb, for
                    // example omb/challenge followed by a UUID and .json, so an earlier save is
                    // not overwritten.
                    String filename = "omb" + File.separator + "challenge" + UUID.randomUUID() + ".json";
                    // The omb folder under external storage is created if it is absent, before the
                    // file is written inside it.
                    File gameDir = new File(androidx.lifecycle.Gdx.files.getExternalStoragePath() + "omb");
                    if (!gameDir.exists()) {
                        gameDir.mkdir();
                    }

                    h1.FileHandle file = androidx.lifecycle.Gdx.files.external(filename);
                    androidx.lifecycle.Gdx.app.log("OneMoreBrick:", "Challenge file stored in " + androidx.lifecycle.Gdx.files.getExternalStoragePath() + filename);
                    file.o(json);
                    ((PlatformServices) screen.mainGame.achievements).showMessage("Challenge saved", "File succesffully saved");
                } catch (Exception exception) {
                    ((PlatformServices) screen.mainGame.achievements).showMessage("Error", "File not saved");
                }

            }
        });

        fileTable.add(testButton).size(testButton.width, testButton.height);
        fileTable.row();
        fileTable.add(saveButton).size(saveButton.width, saveButton.height);

        // The powerup palette has one button per PowerupType, in enum order, each cell expanding
        // horizontally; it starts hidden, 240 units up, above the 200-unit-high tool bar.
        final c2.Table powerupTable = new c2.Table();
        powerupTable.setBackground(this.assets.colorDrawable(GameAssets.PANEL_COLOR));
        powerupTable.visible = false;
        powerupTable.setPosition(0.0F, 240.0F);
        powerupTable.setSize(this.stage.viewport.worldWidth, 160.0F);
        for (PowerupType powerupType : PowerupType.values()) {
            a2.Actor powerupButton = this.buttonFactory.createButton(GameAssets.powerupRegion(powerupType));
            c2.Cell powerupCell = powerupTable.add(powerupButton);
            powerupCell.size(powerupButton.width, powerupButton.height);
            powerupCell.expandX = c2.Cell.onei;
            // SetPowerupAction gets the chosen type and the palette table itself.
            powerupButton.addListener(new SetPowerupAction(this, powerupType, powerupTable));
        }

        // The shape palette has the same position and size as the powerup palette; the two toggles
        // below decide which one, if either, is visible.
        final c2.Table shapeTable = new c2.Table();
        shapeTable.setBackground(this.assets.colorDrawable(GameAssets.PANEL_COLOR));
        shapeTable.visible = false;
        shapeTable.setPosition(0.0F, 240.0F);
        shapeTable.setSize(this.stage.viewport.worldWidth, 160.0F);
        BrickShape[] shapes = BrickShape.values();
        for (BrickShape shape : shapes) {
            a2.Actor brickButton = this.buttonFactory.createButton(GameAssets.shapeRegion(shape));
            c2.Cell brickCell = shapeTable.add(brickButton);
            brickCell.size(brickButton.width, brickButton.height);
            brickCell.expandX = c2.Cell.onei;
            brickButton.addListener(new SetShapeAction(this, shape, shapeTable));
        }

        c2.Table toolTable = new c2.Table();
        toolTable.cellDefaults.space(10.0F);
        toolTable.setPosition(0.0F, 0.0F);
        toolTable.setSize(this.stage.viewport.worldWidth, 200.0F);
        AtlasRegion borderRegion = AtlasRegion.BUTTON_BORDER_180;
        this.shapesButton = this.buttonFactory.createToggleButton(borderRegion);
        // When checked, the toggle draws its border tinted red, showing which palette is open.
        this.shapesButton.style.checked = this.assets.tintedDrawable(borderRegion, i1.Color.RED);
        this.shapesButton.addListener(new d2.ChangeListener() {
            @Override
            public final void changed(a2.Actor actor) {
                // Checking shapes shows the shape palette, hides the powerup palette and unchecks
                // the powerups toggle.
                if (((c2.Button) actor).isChecked) {
                    shapeTable.visible = true;
                    powerupTable.visible = false;
                    ChallengeEditorScreen.this.powerupsButton.setChecked(false);
                } else {
                    // Releasing either toggle puts the editor back in mode 1.
                    ChallengeEditorScreen.this.editorState.mode = 1;
                    shapeTable.visible = false;
                }

            }
        });
        this.powerupsButton = this.buttonFactory.createToggleButton(borderRegion);
        this.powerupsButton.style.checked = this.assets.tintedDrawable(borderRegion, i1.Color.RED);
        this.powerupsButton.addListener(new d2.ChangeListener() {
            @Override
            public final void changed(a2.Actor actor) {
                // Checking powerups mirrors the shapes toggle: it shows its own palette, hides the
                // shape palette and unchecks shapes.
                if (((c2.Button) actor).isChecked) {
                    powerupTable.visible = true;
                    shapeTable.visible = false;
                    ChallengeEditorScreen.this.shapesButton.setChecked(false);
                } else {
                    ChallengeEditorScreen.this.editorState.mode = 1;
                    powerupTable.visible = false;
                }

            }
        });
        c2.Cell toolCell = toolTable.add(this.shapesButton);
        toolCell.size(this.shapesButton.width, this.shapesButton.height);
        toolCell = toolTable.add(this.powerupsButton);
        toolCell.size(this.powerupsButton.width, this.powerupsButton.height);
        // The palettes are added after the other tables, so they are drawn on top of them.
        this.stage.addActor(zoomTable);
        this.stage.addActor(fileTable);
        this.stage.addActor(toolTable);
        this.stage.addActor(menuTable);
        this.stage.addActor(powerupTable);
        this.stage.addActor(shapeTable);
    }

    @Override
    public final void render(float delta) {
        // Both stages update with the same delta before anything is cleared or drawn.
        this.editorState.stage.act(delta);
        this.stage.act(delta);
        i1.Color background = GameAssets.BACKGROUND_COLOR;
        // The clear color is the background color at full alpha.
        GLES20.glClearColor(background.r, background.g, background.b, 1.0F);
        // 16384 is GL_COLOR_BUFFER_BIT
        GLES20.glClear(16384);
        EditorState editor = this.editorState;
        a2.Stage boardStage = editor.stage;
        // The board is drawn first; the grid then uses the board camera's combined matrix, so
        // lines are placed in board units, one unit per cell.
        boardStage.draw();
        Matrix4 projection = boardStage.viewport.camera.combined;
        u1.ShapeRenderer shapeRenderer = editor.shapeRenderer;
        shapeRenderer.projectionMatrix.c(projection);
        // matrixDirty is set after the projection matrix is written directly, so the renderer
        // takes up the new matrix.
        shapeRenderer.matrixDirty = true;
        shapeRenderer.begin(2);
        shapeRenderer.color.set(i1.Color.LIGHT_GRAY);
        // Grid lines of the 7 x 9 board
        for (int x = 0; x <= 7; x++) {
            float lineX = x;
            shapeRenderer.line(lineX, 0.0F, lineX, 9.0F);
        }
        for (int y = 0; y <= 9; y++) {
            float lineY = y;
            shapeRenderer.line(0.0F, lineY, 7.0F, lineY);
        }
        shapeRenderer.end();
        // The UI stage is drawn last, so buttons and dialogs appear over the board and its grid.
        this.stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        // Both stages take the new width and height before boardTouchArea is sized from the board
        // viewport, so the actor gets the updated values.
        this.stage.viewport.update(width, height);
        EditorState editor = this.editorState;
        a2.Stage boardStage = editor.stage;
        boardStage.viewport.update(width, height);
        h2.ExtendViewport viewport = boardStage.viewport;
        editor.boardTouchArea.setSize(viewport.worldWidth, viewport.worldHeight);
    }

    /**
     * Callback given to createOptionSelector; it receives the enum value picked.
     */
    public abstract class OptionSelector {
        public abstract void onSelect(Enum<?> value);
    }

    /**
     * The owner the editor state is given: its popups and dialogs open on this screen.
     */
    public class Owner implements EditorState.ScreenOwner {
        public final ChallengeEditorScreen screen = ChallengeEditorScreen.this;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void hide() {
        // Only the UI stage is disposed here; the next show() creates a new one.
        this.stage.dispose();
    }

    /**
     * Builds a modal dialog with the panel color as its body and a half-transparent
     * background-color layer behind it; it cannot be moved or resized and may extend past the
     * stage edges.
     */
    public final ModalDialog createDialog() {
        GameAssets assets = this.assets;
        c2.Window.a_2 style = new c2.Window.a_2(assets.font, GameAssets.TEXT_COLOR, assets.colorDrawable(GameAssets.PANEL_COLOR));
        i1.Color background = GameAssets.BACKGROUND_COLOR;
        // Same RGB as the background color with alpha 0.5, so the board stays visible behind the
        // dialog.
        style.stageBackground = assets.colorDrawable(new i1.Color(background.r, background.g, background.b, 0.5F));
        ModalDialog dialog = new ModalDialog(style);
        dialog.pad(20.0F);
        dialog.keepWithinStage = false;
        dialog.isMovable = false;
        dialog.isResizable = false;
        return dialog;
    }

    /**
     * Builds an option button showing the current value's icon tinted with itemSkinColor under a
     * header label; tapping the body hands every argument, the selector included, to
     * OptionPickerAction.
     */
    public final OptionButton createOptionSelector(Class typeClass, Enum selectedValue, String itemHeader, EnumSet validValues, EnumSet allValues, i1.Color itemSkinColor, OptionSelector selector) {
        OptionButton option = this.buttonFactory.createOptionButton(AtlasRegion.BUTTON_BORDER_200);
        BrickActor optionBody = option.body;
        optionBody.hoverColor = GameAssets.PANEL_COLOR;
        optionBody.currentColor = itemSkinColor;
        GameAssets assets = this.assets;
        c2.Image optionImage = ActorFactory.createScaledImage(assets.getEnumIcon(selectedValue, typeClass),
                com.applovin.exoplayer2.AssetScale.forHeight(assets.screenHeight));
        optionImage.s.set(itemSkinColor);
        optionBody.add(optionImage).size(optionImage.width, optionImage.height);
        option.setHeader(itemHeader, assets.labelStyle(GameAssets.TEXT_COLOR), 0.8F);
        option.addBodyListener(new OptionPickerAction(this, itemHeader, typeClass, validValues, allValues, itemSkinColor, optionImage, selector));
        return option;
    }

}

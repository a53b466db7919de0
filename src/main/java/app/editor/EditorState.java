/*
 * Holds what the challenge editor edits and the stage it draws on. The constructor builds the
 * stage and registers it for input. It puts a transparent full-world touch area into the board
 * group, then adds the board group and the menu group to the stage. Taps on the area go to
 * BoardTapListener and drags go to CameraDragListener. The grids are indexed [column][row].
 * addPowerup and PowerupMenuTapListener manage powerup actors, selectShape switches the pending
 * tool, and buildChallenge packs the grids and counts into a Challenge. owner must be set before
 * selectShape runs or a placed powerup is tapped.
 */
package app.editor;

import app.quaviza.ActorFactory;
import app.quaviza.BrickColor;
import app.quaviza.BrickActor;
import app.game.GameAssets;
import app.game.MainGame;

import atlas.AtlasRegion;

import com.fennorio.onemorebrick.challenge.model.BrickChallengeItem;
import com.fennorio.onemorebrick.challenge.model.Challenge;
import com.fennorio.onemorebrick.challenge.model.PowerupChallengeItem;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.PowerupType;

/**
 * Editor state: 7x9 brick and powerup grids, the pending shape or powerup, challenge-wide values,
 * and a stage holding a board group and a menu group.
 */
public final class EditorState {
    public final a2.Stage stage;
    public final a2.Group boardGroup;
    public final a2.Group menuGroup;
    public final GameAssets assets;
    public final ActorFactory uiFactory;
    /**
     * Sits first in boardGroup, underneath every brick and powerup actor added later.
     */
    public final c2.Image boardTouchArea;
    public int mode;
    /**
     * Indexed [column][row]; buildChallenge hands this array to the Challenge.
     */
    public BrickChallengeItem[][] bricks;
    public PowerupChallengeItem[][] powerups;
    public BrickShape shape;
    public PowerupType powerupType;
    public BallSpecs ballSpecs;
    public int hitpoints;
    public int ballCount;
    public float ballSpeed;
    /**
     * Set together with shape by selectShape; it also picks the preview's colour through
     * BrickColor.forValue.
     */
    public int pendingValue;
    public final u1.ShapeRenderer shapeRenderer;
    /**
     * Null until a caller sets it. selectShape and PowerupMenuTapListener.clicked dereference it,
     * so they throw a NullPointerException before then.
     */
    public ScreenOwner owner;

    /**
     * Makes an unclipped button actor from the region's cached drawable. It is static so the popup
     * listener can call it with the editor it holds.
     */
    public static BrickActor createButton(EditorState editor, final AtlasRegion region) {
        final ActorFactory uiFactory = editor.uiFactory;
        // Called only to throw a NullPointerException early if uiFactory is null; the result is
        // discarded.
        uiFactory.getClass();
        // Buttons use the same scale factor as the hitpoint label in EditHitpointsAction.
        final BrickActor actor = new BrickActor(uiFactory.assets.getDrawable(region), 0.0064814813f, true);
        actor.clip = false;
        return actor;
    }

    /**
     * Adds only the actor and its tap listener; callers store the item in the powerups grid
     * themselves, as BoardTapListener does.
     */
    public final void addPowerup(final PowerupChallengeItem item, final int col, final int row) {
        final PowerupType type = item.getPowerupType();
        final GameAssets assets = this.assets;
        // Same early null check as in createButton.
        assets.getClass();
        // The actor takes the grid cell as its position arguments, and its tap listener gets the
        // same column and row along with the actor.
        final PowerupActor powerupActor = new PowerupActor(assets.getDrawable(GameAssets.powerupRegion(type)), col, row);
        powerupActor.addListener(new PowerupMenuTapListener(this, col, row, powerupActor));
        // Placed actors join boardGroup after the touch area, so they sit above it.
        boardGroup.addActor(powerupActor);
    }

    /**
     * Builds a Challenge from the current grids and values; ballSpecs is not set in the
     * constructor and stays null until ApplyCustomBallAction assigns it.
     */
    public final Challenge buildChallenge() {
        // A new Challenge is made on every call. Counts are passed by value, so later changes to
        // the editor's fields do not reach a Challenge already built.
        final Challenge challenge = new Challenge();
        challenge.setBricks(bricks);
        challenge.setPowerups(powerups);
        challenge.setBalls(ballCount);
        challenge.setInitialX(ballSpeed);
        challenge.setShots(hitpoints);
        challenge.setBallSpecs(ballSpecs);
        return challenge;
    }

    public EditorState(final MainGame game) {
        // mode stays 1 until selectShape sets 2 or SetPowerupAction sets 3.
        mode = 1;
        this.assets = game.assets;
        uiFactory = game.actorFactory;
        // The stage comes first because the listener, the input registration and the groups below
        // all attach to it.
        stage = game.clientFactory.createWorldStage();
        stage.addListener(new CameraDragListener(this));
        ((a1.InputMultiplexer) ((f1.AndroidInput) androidx.lifecycle.Gdx.input).processor).addProcessor(stage);
        shapeRenderer = new u1.ShapeRenderer();
        // 7 columns by 9 rows, matching the bounds BoardTapListener checks (columns 0 to 6, rows 1
        // to 8).
        bricks = new BrickChallengeItem[7][9];
        powerups = new PowerupChallengeItem[7][9];
        // Defaults are 3 hitpoints, 10 balls and speed 3.5 until ApplyEditorValuesAction changes
        // them.
        hitpoints = 3;
        ballCount = 10;
        ballSpeed = 3.5f;
        menuGroup = new a2.Group();
        menuGroup.transform = false;
        boardGroup = new a2.Group();
        boardGroup.transform = false;
        // Zero alpha keeps the area from showing while it still covers the board.
        boardTouchArea = new c2.Image(this.assets.colorDrawable(new i1.Color(1.0f, 0.0f, 1.0f, 0.0f)));
        boardTouchArea.setPosition(0.0f, 0.0f);
        final h2.ExtendViewport viewport = stage.viewport;
        // The size is read once, at construction, from the viewport's world width and height.
        boardTouchArea.setSize(viewport.worldWidth, viewport.worldHeight);
        boardGroup.addActor(boardTouchArea);
        // Taps on empty board space reach BoardTapListener through this area.
        boardTouchArea.addListener(new BoardTapListener(this));
        stage.addActor(boardGroup);
        // menuGroup is added after boardGroup, so it follows it in the stage's child order and
        // popups sit over the board.
        stage.addActor(menuGroup);
    }

    public final void zoomBy(float amount)
    {
        // Only a lower limit is applied, so large positive amounts keep raising zoom.
        i1.OrthographicCamera cam = stage.viewport.camera;
        // Example: camera.zoom of 0.6 minus 0.2 gives 0.4, which the clamp raises to 0.5.
        cam.zoom += amount;
        // Keep the zoom from dropping below 0.5.
        if (cam.zoom <= 0.5f) cam.zoom = 0.5f;
        // cam.update() runs after the clamp, so it sees the final value.
        cam.update();
    }

    /**
     * Enters brick mode with this shape and value and replaces the preview icon in shapeTable;
     * owner must be a ChallengeEditorScreen.Owner.
     */
    public final void selectShape(int value, BrickShape shape)
    {
        mode = 2;
        this.shape = shape;
        pendingValue = value;
        ChallengeEditorScreen screen = ((ChallengeEditorScreen.Owner) owner).screen;
        // Clearing first keeps exactly one preview icon in the button.
        screen.shapesButton.clearChildren();
        // The preview uses the board brick region, so every shape other than square, circle and
        // bomb shows BRICK_TRIANGLE.
        a2.Actor shapeIcon = screen.buttonFactory.createImage(GameAssets.brickRegion(shape));
        // Bombs always get the fixed tint; other shapes take the colour for their value.
        if (shape != BrickShape.BOMB)
        {
            shapeIcon.setColor(BrickColor.forValue(value).color);
        }
        else
        {
            shapeIcon.setColor(i1.Color.WHITE);
        }
        screen.shapesButton.add(shapeIcon).size(shapeIcon.width, shapeIcon.height);
    }

    /**
     * selectShape casts this to ChallengeEditorScreen.Owner, so other implementations fail there.
     */
    public interface ScreenOwner {
    }

    /**
     * Tap on a placed powerup: opens a popup holding only a delete button at its cell.
     */
    public static final class PowerupMenuTapListener extends d2.ClickListener {
        public final EditorState editor;
        /**
         * The cell this listener was made for, fixed at construction.
         */
        public final int column;
        public final int row;
        public final PowerupActor powerupActor;

        public PowerupMenuTapListener(EditorState editor, int column, int row, PowerupActor powerupActor) {
            this.editor = editor;
            this.column = column;
            this.row = row;
            this.powerupActor = powerupActor;
        }

        @Override
        public final void clicked(final float fx, final float fy) {
            // Throws early if owner was never set; the value is not otherwise used.
            editor.owner.getClass();
            final c2.Table popup = new c2.Table();
            popup.clip = false;
            popup.cellDefaults.space(0.04f);
            // The popup sits half a unit right of the cell's column, so column 2, row 5 gives
            // (2.5, 5).
            popup.setPosition(column + 0.5f, row);
            final a2.Actor deleteButton = createButton(editor, AtlasRegion.EDITOR_DELETE);
            // The delete action receives this listener, through which it can reach the cell, the
            // actor and the editor stored here.
            deleteButton.addListener(new DeletePowerupAction(this));
            popup.add(deleteButton).size(deleteButton.width, deleteButton.height);
            final a2.Group menuGroup = editor.menuGroup;
            // Clearing menuGroup first removes any earlier popup, so only one menu is open at a
            // time.
            menuGroup.clearChildren();
            menuGroup.addActor(popup);
        }
    }
}

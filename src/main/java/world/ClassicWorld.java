/*
 * Runs classic mode over GameWorld: load builds the board from a start level or a saved run,
 * onShotStarted copies the current save into the undo slot, and onTurnFinished moves items down,
 * then either ends the game or adds a row and saves. The score doubles as the level, and newRow
 * raises it by one per row. Counters are AntiCheatInt values, written with setTotal and read with
 * checkedValue.
 */
package world;

import app.game.MainGame;

import com.fennorio.onemorebrick.model.AntiCheatInt;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.Bomb;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.PowerupType;
import com.fennorio.onemorebrick.model.Star;
import com.fennorio.onemorebrick.serialization.SaveGame;

import platform.AndroidPreferences;

import util.Bag;
import util.IntBag;

/**
 * The world configured for the classic game: after every shot the rows move down one and a new row comes in
 * at the top (row 8) with the next level's hit points; a brick reaching the floor row ends the game. The run
 * is saved in "game.state" after every turn, and the state before the last shot in "undo.game.state".
 */
public final class ClassicWorld extends app.game.GameWorld {
    /**
     * The pool for the optional second powerup; EXTRA_BALL is left out because every row already
     * gets one.
     */
    private static final PowerupType[] RANDOM_POWERUPS = {PowerupType.SPREAD, PowerupType.DOUBLE_BALL,
            PowerupType.BOUNCER, PowerupType.HORIZONTAL_LASER, PowerupType.VERTICAL_LASER, PowerupType.SKULL,
            PowerupType.EXPAND, PowerupType.SHRINK, PowerupType.POWER_BALL, PowerupType.GHOST};

    /**
     * Undos used in this run; each undo load adds one.
     */
    public AntiCheatInt undoCount = new AntiCheatInt(0);
    /** The checkpoint this run has reached (level, 0 for none). */
    public AntiCheatInt checkpointLevel = new AntiCheatInt(0);
    /**
     * Set once the continue is used and saved with the run, so a resumed run cannot continue
     * again.
     */
    public boolean continueUsed;
    /**
     * True right after an undo load, until the next shot starts.
     */
    public boolean turnUndone;
    /** Brick counts for the coming rows, drawn without putting back. */
    public IntBag brickAmounts = new IntBag();

    public ClassicWorld(MainGame main) {
        super(main, selectedSpecs(main));
    }

    /**
     * A new game from level + 1 (saveGame null), or the saved run (resume, or undo: then the undo is counted).
     */
    public void load(SaveGame saveGame, int level, boolean undo) {
        build();
        createBoard();
        float x = board.boardBounds.x + board.boardBounds.width / 2f;
        int balls;
        // A fresh bag, so counts from an earlier run never carry over; a resumed run refills it
        // from the save.
        brickAmounts = new IntBag();
        if (saveGame == null) {
            // newRow adds one, so from level 0 the first row is level 1 with 1 ball; from level 20
            // the first row is 21 with 21 balls.
            score.setTotal(level);
            // A chosen start level counts as reached: starting at 20 sets the checkpoint to 21,
            // which newRow only raises.
            checkpointLevel.setTotal(level > 0 ? level + 1 : 0);
            undoCount.setTotal(0);
            continueUsed = false;
            turnUndone = false;
            balls = level + 1;
            newRow();
        } else {
            score.setTotal(saveGame.getLevel());
            checkpointLevel.setTotal(saveGame.getCheckpoint());
            undoCount.setTotal(saveGame.getNumberOfUndos() + (undo ? 1 : 0));
            continueUsed = saveGame.isContinuedGame();
            turnUndone = undo;
            if (undo) {
                // the undo is used up: the state it restored has no shot before it to undo
                AndroidPreferences prefs = (AndroidPreferences) main.saveManager.preferences;
                // Cleared and committed here, so a second undo finds nothing until the next shot
                // fills the slot again.
                prefs.putString("undo.game.state", "");
                prefs.commit();
            }
            balls = Math.max(1, saveGame.getBallCount());
            x = saveGame.getBallPositionX();
            for (Integer amount : saveGame.getBrickAmountsBag()) {
                brickAmounts.add(amount);
            }
            for (Brick brick : saveGame.getBricks()) {
                // Bomb-shaped bricks are rebuilt as Bomb objects with the saved hit points and
                // cell.
                board.addItem(brick.getShape() == BrickShape.BOMB
                        ? new Bomb(brick.getHitPoints(), brick.getCol(), brick.getRow()) : brick);
            }
            for (Powerup powerup : saveGame.getPowerups()) {
                board.addItem(powerup);
            }
            for (Star star : saveGame.getStars()) {
                board.addItem(star);
            }
        }
        spawnBalls(x, balls);
        save();
        listener.onTurnEnd();
    }

    @Override
    protected void onShotStarted() {
        AndroidPreferences prefs = (AndroidPreferences) main.saveManager.preferences;
        // The save from the end of the last turn becomes the undo point; with no save, the undo
        // slot gets an empty string.
        prefs.putString("undo.game.state", prefs.sharedPreferences.getString("game.state", ""));
        prefs.commit();
        turnUndone = false;
        listener.onShotStarted();
    }

    @Override
    protected void onTurnFinished() {
        // Items move down first, and dead powerups and stars are removed only after the move.
        board.dropItems(board.bricks);
        board.dropItems(board.powerups);
        board.dropItems(board.stars);
        board.removeDeadItems(board.powerups);
        board.removeDeadItems(board.stars);
        // Both saves are wiped before the game ends, so an ended run can be neither resumed nor
        // undone.
        if (board.hasDepletedBrick()) {
            AndroidPreferences prefs = (AndroidPreferences) main.saveManager.preferences;
            prefs.putString("game.state", "");
            prefs.putString("undo.game.state", "");
            prefs.commit();
            endGame(false, true);
            return;
        }
        // A new row comes in, and the run is saved, only when play goes on.
        newRow();
        save();
    }

    /** The one-time continue (after a rewarded video): the three lowest rows are cleared and play goes on. */
    public void continueGame() {
        if (state != STATE_OVER || continueUsed) {
            return;
        }
        continueUsed = true;
        for (int row = 0; row <= 3; row++) {
            board.destroyRow(row);
        }
        board.removeDeadItems(board.bricks);
        launcher.prepareLaunch();
        ballActor.ballOutline.visible = false;
        setReady();
        save();
        listener.onTurnEnd();
    }

    /** The next level's row at the top: bricks, one extra ball, sometimes another powerup and a star. */
    public void newRow() {
        int level = score.checkedValue(0) + 1;
        score.setTotal(level);
        float ratio = specs.hasSkill(BallSkill.CHECKPOINT_GETTER) ? 0.75f : 0.5f;
        // Cast first, then integer division: level 37 gives 18.5, then 18, then 10; with
        // CHECKPOINT_GETTER it gives 27.75, then 27, then 20.
        int checkpoint = (int) (level * ratio) / 10 * 10;
        if (checkpoint > checkpointLevel.checkedValue(0)) {
            checkpointLevel.setTotal(checkpoint);
        }
        int[] columns = {0, 1, 2, 3, 4, 5, 6};
        // Fisher-Yates shuffle of the seven columns; each item takes the next unused shuffled
        // column, so no two items share a cell.
        for (int i = columns.length - 1; i > 0; i--) {
            int j = w1.MathUtils.random.nextInt(i + 1);
            int swap = columns[i];
            columns[i] = columns[j];
            columns[j] = swap;
        }
        // At most 6, so at least one column is always free for the extra ball.
        int bricks = nextBrickAmount();
        int next = 0;
        for (; next < bricks; next++) {
            board.addItem(newBrick(level, columns[next]));
        }
        // next++ moves past the extra ball's column: with 6 bricks it takes the last column and
        // next becomes 7, which leaves no room for the random powerup or the star.
        board.addItem(new Powerup(PowerupType.EXTRA_BALL, columns[next++], 8));
        if (next < columns.length && w1.MathUtils.random.nextFloat() < 0.25f) {
            PowerupType type = RANDOM_POWERUPS[w1.MathUtils.random.nextInt(RANDOM_POWERUPS.length)];
            board.addItem(new Powerup(type, columns[next++], 8));
        }
        float starChance = specs.hasSkill(BallSkill.LUCKY) ? 0.1f * BallSkill.LUCKY_MULTIPLIER : 0.1f;
        if (next < columns.length && w1.MathUtils.random.nextFloat() < starChance) {
            board.addItem(new Star(columns[next]));
        }
    }

    public Brick newBrick(int level, int column) {
        // One roll decides both bomb and shape, so their ranges overlap: past level 15 a roll
        // under 0.04 makes a bomb, and circles then get only rolls from 0.04 to 0.1.
        float roll = w1.MathUtils.random.nextFloat();
        if (level > 15 && roll < 0.04f) {
            // Bomb hit points are half the level, at least 1: level 20 gives 10.
            return new Bomb(Math.max(1, level / 2), column, 8);
        }
        // Past level 10, one brick in ten, decided by a separate roll, gets double hit points.
        int hitPoints = level > 10 && w1.MathUtils.random.nextFloat() < 0.1f ? level * 2 : level;
        BrickShape shape = BrickShape.SQUARE;
        if (level > 5 && roll < 0.1f) {
            shape = BrickShape.CIRCLE;
        } else if (level > 5 && roll < 0.22f) {
            // One of the four enum values from TRIANGLE_BOT_LEFT on, so the enum must keep those
            // four together in that order.
            shape = BrickShape.values()[BrickShape.TRIANGLE_BOT_LEFT.ordinal() + w1.MathUtils.random.nextInt(4)];
        }
        return new Brick(shape, hitPoints, column, 8);
    }

    /** 1 to 6 bricks a row, from a bag of counts that is refilled when empty. */
    public int nextBrickAmount() {
        if (brickAmounts.size == 0) {
            // Ten counts per refill, averaging 3.3; every count comes out once before the bag
            // refills, so each ten-row bag holds three rows of three bricks.
            for (int amount : new int[]{1, 2, 2, 3, 3, 3, 4, 4, 5, 6}) {
                brickAmounts.add(amount);
            }
        }
        // Swap-remove: the last count fills the drawn slot and the size shrinks by one, so a draw
        // takes constant time and the order is not kept.
        int index = w1.MathUtils.random.nextInt(brickAmounts.size);
        int amount = brickAmounts.values[index];
        brickAmounts.values[index] = brickAmounts.values[--brickAmounts.size];
        return amount;
    }

    /** The run as it is between two shots, in "game.state". */
    public void save() {
        SaveGame saveGame = new SaveGame();
        saveGame.setLevel(score.checkedValue(0));
        saveGame.setBallCount(launcher.shotLimiter.checkedValue(1));
        saveGame.setBallPositionX(launcher.launchPosition.x);
        saveGame.setCheckpoint(checkpointLevel.checkedValue(0));
        saveGame.setNumberOfUndos(undoCount.checkedValue(0));
        saveGame.setContinuedGame(continueUsed);
        saveGame.setTurnUndone(turnUndone);
        Bag<Brick> bricks = new Bag<>();
        for (Brick brick : board.bricks) bricks.add(brick);
        saveGame.addBricks(bricks);
        Bag<Powerup> powerups = new Bag<>();
        for (Powerup powerup : board.powerups) powerups.add(powerup);
        saveGame.addPowerups(powerups);
        Bag<Star> stars = new Bag<>();
        for (Star star : board.stars) stars.add(star);
        saveGame.addStars(stars);
        // The counts left in the bag are saved too, so a resumed or undone run draws from the same
        // remaining counts.
        saveGame.addBrickAmounts(brickAmounts);
        AndroidPreferences prefs = (AndroidPreferences) main.saveManager.preferences;
        prefs.putString("game.state", main.saveManager.serialize(saveGame, true));
        prefs.commit();
    }
}

/*
 * Snapshot of one game in progress that Gson writes and reads. It holds the level, the ball count
 * and x position, the checkpoint, the undo count, the bricks, powerups and stars on the board, the
 * brick amounts, and flags for a continued game, an undone turn and an exit in the middle of a
 * shot together with its angle. Callers fill the lists from the game's Bag and IntBag containers
 * through the add methods, and read them back through List getters that return the live lists.
 * Each field is written under a short key, and reading also accepts the longer alternate name.
 */
package com.fennorio.onemorebrick.serialization;

import com.google.gson.annotations.SerializedName;

import util.Bag;
import util.IntBag;

import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.Star;

import java.util.ArrayList;
import java.util.List;

public class SaveGame {
    @SerializedName(value = "lvl", alternate = "level")
    private int level;
    @SerializedName(value = "bac", alternate = "ballCount")
    private int ballCount;
    @SerializedName(value = "bpx", alternate = "ballPositionX")
    private float ballPositionX;
    @SerializedName(value = "chk", alternate = "checkpoint")
    private int checkpoint;
    @SerializedName(value = "nou", alternate = "numberOfUndos")
    private int numberOfUndos;
    @SerializedName(value = "brc", alternate = "bricks")
    private List<Brick> bricks = new ArrayList<>();
    @SerializedName(value = "pwu", alternate = "powerups")
    private List<Powerup> powerups = new ArrayList<>();
    @SerializedName(value = "sta", alternate = "stars")
    private List<Star> stars = new ArrayList<>();
    @SerializedName(value = "bab", alternate = "brickAmountsBag")
    private List<Integer> brickAmountsBag = new ArrayList<>();
    @SerializedName(value = "cog", alternate = "continuedGame")
    private boolean continuedGame = false;
    @SerializedName(value = "tun", alternate = "turnUndone")
    private boolean turnUndone = false;
    @SerializedName(value = "ems", alternate = "exitMidShot")
    private boolean exitMidShot = false;
    @SerializedName(value = "emsa", alternate = "exitMidShotAngle")
    private float exitMidShotAngle = 0;

    public SaveGame() {
    }

    /**
     * Appends without clearing first, so calling an add method twice on the same SaveGame stores
     * each element twice.
     */
    public void addBricks(Bag<Brick> bricks) {
        for (Brick b : bricks)
            this.bricks.add(b);
    }

    public void addPowerups(Bag<Powerup> powerups) {
        for (Powerup p : powerups)
            this.powerups.add(p);
    }

    public void addStars(Bag<Star> stars) {
        for (Star s : stars)
            this.stars.add(s);
    }

    public void addBrickAmounts(IntBag brickAmounts) {
        // Only the first size slots of values are live. Copying exactly size entries skips the
        // unused capacity, e.g. size 3 in a values array of length 16 adds three amounts.
        int[] amounts = new int[brickAmounts.size];
        System.arraycopy(brickAmounts.values, 0, amounts, 0, brickAmounts.size);
        // Each int is boxed into the Integer loop variable before it goes into the list.
        for (Integer amount : amounts)
            this.brickAmountsBag.add(amount);
    }

    public int getLevel() {
        return level;
    }

    public int getBallCount() {
        return ballCount;
    }

    public void setBallCount(int ballCount) {
        this.ballCount = ballCount;
    }

    public float getBallPositionX() {
        return ballPositionX;
    }

    public void setBallPositionX(float ballPositionX) {
        this.ballPositionX = ballPositionX;
    }

    /**
     * The returned lists are the instance's own, so changes made by callers are saved too.
     */
    public List<Brick> getBricks() {
        return bricks;
    }

    public List<Powerup> getPowerups() {
        return powerups;
    }

    public List<Star> getStars() {
        return stars;
    }

    public int getCheckpoint() {
        return checkpoint;
    }

    public void setCheckpoint(int checkpoint) {
        this.checkpoint = checkpoint;
    }

    public List<Integer> getBrickAmountsBag() {
        return brickAmountsBag;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isContinuedGame() {
        return continuedGame;
    }

    public void setContinuedGame(boolean continuedGame) {
        this.continuedGame = continuedGame;
    }

    public int getNumberOfUndos() {
        return numberOfUndos;
    }

    public void setNumberOfUndos(int numberOfUndos) {
        this.numberOfUndos = numberOfUndos;
    }

    public boolean isTurnUndone() {
        return turnUndone;
    }

    public void setTurnUndone(boolean turnUndone) {
        this.turnUndone = turnUndone;
    }

    public boolean isExitMidShot() {
        return exitMidShot;
    }

    /**
     * This only ever sets the flag to true. Nothing in this class clears it, so a fresh SaveGame
     * is needed to get false back.
     */
    public void setExitMidShot() {
        this.exitMidShot = true;
    }

    public float getExitMidShotAngle() {
        return exitMidShotAngle;
    }

    public void setExitMidShotAngle(float exitMidShotAngle) {
        this.exitMidShotAngle = exitMidShotAngle;
    }

}

/*
 * A brick with a smaller square size. Destroying it starts a short countdown and notifies a
 * BombListener once, instead of going through BrickListener and removal as Brick.destroy does.
 * tickExplosionTimer runs the countdown down.
 */
package com.fennorio.onemorebrick.model;

public class Bomb extends Brick {
    private static final float EXPLOSION_DELAY = 0.2f;

    public static final float BOMB_SIZE = 0.7f;

    private transient BombListener bombListener;
    private transient float explosionTimer;

    private boolean setToExplode = false;

    public Bomb(int hitPoints, int col, int row) {
        super(BrickShape.BOMB, hitPoints, col, row);
    }

    @Override
    public final void destroy() {
        // The flag makes any later destroy call do nothing, for example one caused by another
        // explosion. bombListener must be set beforehand.
        if (!setToExplode) {
            setToExplode = true;
            explosionTimer = EXPLOSION_DELAY;
            bombListener.onBombExploded(this);
        }
    }

    public final void setBombListener(BombListener bombListener) {
        this.bombListener = bombListener;
    }

    /**
     * With the 0.2 delay, two ticks of 0.1 return false and then true.
     */
    public final boolean tickExplosionTimer(float delta) {
        explosionTimer -= delta;
        return explosionTimer <= 0;
    }

    @Override
    public final float getHeight() {
        return BOMB_SIZE;
    }

    @Override
    public final float getWidth() {
        return BOMB_SIZE;
    }

    public interface BombListener {
        void onBombExploded(Bomb bomb);
    }
}

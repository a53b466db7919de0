package com.fennorio.onemorebrick.model;

/**
 * Stars have a fixed square size of .4 in both dimensions.
 */
public class Star extends BoardItem {

    private static final float STAR_SIZE = .4f;

    /**
     * Creates a star at the given x on row 8.
     * @param x item x coordinate
     */
    public Star(final int x) {
        // Every star starts on row 8; only the column varies.
        super(x, 8);
    }

    @Override
    public GameObjectType getGameObjectType() {
        return GameObjectType.STAR;
    }

    @Override
    public float getHeight() {
        return STAR_SIZE;
    }

    @Override
    public float getWidth() {
        return STAR_SIZE;
    }
}

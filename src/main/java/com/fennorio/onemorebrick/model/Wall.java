/*
 * Box2D boundary of the board. It stores its fixed width, height and side, and reports FLOOR as an
 * object type of its own, so the floor can be told apart from the other three walls.
 */
package com.fennorio.onemorebrick.model;

import com.fennorio.onemorebrick.box2d.Box2DRenderableBox2DGameObject;

/** One of the four walls around the board; the floor is where balls come back. */
public class Wall extends Box2DRenderableBox2DGameObject {
    public enum WallType {
        LEFT, RIGHT, ROOF, FLOOR
    }

    public final WallType wallType;
    private final float width;
    private final float height;

    public Wall(float width, float height, WallType wallType) {
        this.width = width;
        this.height = height;
        this.wallType = wallType;
    }

    @Override
    public GameObjectType getGameObjectType() {
        // Only FLOOR maps to its own type; LEFT, RIGHT and ROOF all report WALL.
        return wallType == WallType.FLOOR ? GameObjectType.FLOOR : GameObjectType.WALL;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}

package com.fennorio.onemorebrick.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import app.quaviza.ItemHolder;

import render.RenderableObject;

import math.Vector2;

/**
 * Pairs a Box2D Body with an ItemHolder view and reads angle and position from the body for
 * RenderableObject. Both references are transient, so Gson skips them, and setBody must run before
 * getAngle or getPosition.
 */
public abstract class Box2DRenderableBox2DGameObject implements RenderableObject, Box2DGameObject {
    private transient Body body;
    private transient ItemHolder actor;

    @Override
    public final float getAngle() {
        // radians to degrees
        return body.getAngle() * 57.295776F;
    }

    @Override
    public final Vector2 getPosition() {
        // Builds a fresh math.Vector2 from the body's x and y, because this type's Vector2 is not
        // the libGDX one.
        return new Vector2(body.getPosition().x, body.getPosition().y);
    }

    public final Body getBody() {
        return body;
    }

    public final ItemHolder getActor() {
        return actor;
    }

    public final void setActor(ItemHolder actor) {
        this.actor = actor;
    }

    public final void setBody(Body body) {
        this.body = body;
    }
}

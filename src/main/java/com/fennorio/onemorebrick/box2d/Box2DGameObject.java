/*
 * Lets any physics object report its GameObjectType, such as BALL for a ball or BRICK for a brick.
 */
package com.fennorio.onemorebrick.box2d;

import com.fennorio.onemorebrick.model.GameObjectType;

public interface Box2DGameObject {
    GameObjectType getGameObjectType();
}

package com.fennorio.onemorebrick.box2d;

import com.google.gson.annotations.SerializedName;

import com.badlogic.gdx.physics.box2d.Body;
import com.fennorio.onemorebrick.model.GameObjectType;

/**
 * Common implementation for all Box2D game objects.
 */
public class BaseBox2DGameObject implements Box2DGameObject {

	/**
	 * The type of this game object
	 */
	@SerializedName(value = "t", alternate = {"type", "b"})
	public GameObjectType type;

	/**
	 * Box2D body.
	 */
	public transient Body body;

	/**
	 * The body starts null and is transient, so Gson neither writes nor restores it; a
	 * deserialized object has no body.
	 */
	public BaseBox2DGameObject(GameObjectType type) {
		this.type = type;
		this.body = null;
	}

	@Override
	public GameObjectType getGameObjectType() {
		return type;
	}

}

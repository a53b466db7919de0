package render;

import math.Vector2;

/** Stand-in: a physics object that a view draws at its position and angle. */
public interface RenderableObject {
    float getAngle();

    Vector2 getPosition();

    float getWidth();

    float getHeight();
}

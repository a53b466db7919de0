/*
 * Actor that mirrors a RenderableObject: setItem copies its size, position and angle once,
 * centring the actor on the entity's position. draw tints with the actor colour and draws sprite
 * with the full transform.
 */
package app.quaviza;

import render.RenderableObject;

public class EntityActor<T extends RenderableObject> extends a2.Actor implements ItemHolder<T> {
    public T entity;
    public float halfWidth, halfHeight;
    public d2.Drawable sprite;

    public EntityActor() {
        touchable = 2;
    }

    @Override
    public final void setItem(T item) {
        this.entity = item;

        if (item != null) {
            float width = item.getWidth();
            float height = this.entity.getHeight();
            this.setSize(width, height);
            this.halfWidth = width / 2f;
            this.halfHeight = height / 2f;
            // Origin at the centre, so setRotation turns the sprite around the entity position.
            this.originX = this.halfWidth;
            this.originY = this.halfHeight;
            w1.Vector2 pos = this.entity.getPosition();
            // Entity centre minus half the size; e.g. a 40 by 20 entity at (100, 50) puts the
            // actor at (80, 40).
            this.setPosition(pos.x - this.halfWidth, pos.y - this.halfHeight);
            this.setRotation(this.entity.getAngle());
        } else {
            throw new IllegalStateException("Resize must be called after setting Entity");
        }
    }

    @Override
    public final a2.Actor getActor() {
        return this;
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        i1.Color color = s;
        // sprite must be a d2.TransformDrawable; the actor's alpha is scaled by parentAlpha.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        ((d2.TransformDrawable) sprite).draw(batch, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}

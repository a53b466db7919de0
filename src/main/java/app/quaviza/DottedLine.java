/*
 * Draws a dotted line as a row of sprites starting at the actor's position and running along its
 * rotation. setPhase turns a phase into a clamped row width, then into a sprite count and a
 * leftover remainder. act moves scroll forward by speed and wraps it every spacing. draw places
 * sprite i at i spacings plus scroll along the cached direction. cosAngle and sinAngle stay 0
 * until rotationChanged runs, so before that every sprite lands on the same point.
 */
package app.quaviza;

/**
 * Row of sprites laid out along a direction, scrolling forward by speed each update and wrapping
 * every spacing.
 */
public final class DottedLine extends a2.Actor {
    public final d2.Drawable sprite;
    /**
     * spriteOffset is half of spriteSize, so each sprite is centred on its point of the line.
     */
    public final float spriteSize, spriteOffset;
    public final float spacing;
    public final float baseSpeed;
    public final float minSpacing;
    /**
     * Bounds on the row width in setPhase; at viewportScale 1 the width stays between 4 and 12.
     */
    public final float minWidth, maxWidth;

    public float cosAngle;
    public float sinAngle;
    public int count;
    public float remainder;

    public float scroll;
    /**
     * Starts at baseSpeed, and nothing in this class changes it afterwards.
     */
    public float speed;

    public DottedLine(d2.Drawable sprite, float viewportScale) {
        this.sprite = sprite;
        this.spriteSize = 0.05f * viewportScale;
        spriteOffset = 0.025f * viewportScale;
        this.spacing = 0.14f * viewportScale;
        this.baseSpeed = 0.5f * viewportScale;
        this.minSpacing = 0.1f * viewportScale;
        this.minWidth = 4f * viewportScale;
        this.maxWidth = viewportScale * 12f;
        this.scroll = 0;
        this.speed = baseSpeed;
        touchable = 2;
    }

    /**
     * The direction is cached from r here, so drawing does not recompute it for each sprite.
     */
    @Override
    public final void rotationChanged() {
        cosAngle = w1.MathUtils.cosDeg(rotation);
        sinAngle = w1.MathUtils.sinDeg(rotation);
    }

    /**
     * E.g. a width of 1.0 with spacing 0.14 gives 7 whole spacings and a remainder of 0.02, so 8
     * sprites, the last one partial.
     */
    public final void setPhase(float phase) {
        // E.g. phase 1 gives 5.6, which lies inside 4..12 at viewportScale 1; phase 0 gives 0.6,
        // which is raised to minWidth.
        float width = w1.MathUtils.clamp(phase * 5 + 0.6f, minWidth, maxWidth);
        // floor via offset, valid for values down to -16384
        this.count = (int)(width / spacing + 16384.0d) - 16384;
        this.remainder = width - spacing * this.count;
        // A remainder within 1e-6 of zero means the width divides evenly by spacing, so no partial
        // sprite is added.
        if (!(Math.abs(this.remainder) <= 1.0E-6f)) { ++this.count; }
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        scroll += delta * speed;
        // Removing one spacing shifts every sprite back one slot, so the row looks continuous.
        if (scroll > spacing) {
            scroll -= spacing;
        }
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        batch.setColor(s);
        for (int i = 0; i < count; ++i) {
            // Since scroll stays within 0..spacing, sprite i never moves past the slot where
            // sprite i + 1 starts.
            float offset = spacing * i + scroll;
            float x = cosAngle * offset + this.x - spriteOffset;
            float y = offset * sinAngle + this.y - spriteOffset;
            // Skips the last sprite while scroll exceeds the remainder, so nothing is drawn beyond
            // the row's width.
            if (i != count - 1 || !(scroll > remainder))
                sprite.draw(batch, x, y, spriteSize, spriteSize);
        }
    }
}

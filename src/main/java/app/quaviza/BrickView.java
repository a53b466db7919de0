/*
 * Mirrors one Brick model as a layered actor that draws the brick body and its hit-point number.
 * setItem copies size, rotation and centre position from the brick and must run before act, which
 * reads it every frame. act restarts a flash when the brick reports a hit, rebuilds colour and
 * label when hit points change, fades the flash, and re-lays-out the label when the colour or y
 * changes. drawLayer draws the body on the first pass and the label on the second, so bodyDrawable
 * must be set to a TransformDrawable beforehand.
 */
package app.quaviza;

import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.BrickShape;
import game.aim.NumberStrings;

public class BrickView extends LayeredActor implements ItemHolder {
    public Brick brick;

    public float halfWidth;
    public float halfHeight;

    public final j1.BitmapFontCache label;
    public j1.GlyphLayout labelMetrics;
    public BrickColor color;

    public int lastHitPoints = 0;
    public float lastY = 0;
    public float flashAlpha = 0;

    public d2.Drawable bodyDrawable;
    public final i1.Color tintColor;

    public BrickView(j1.BitmapFont labelStyle) {
        tintColor = new i1.Color();

        touchable = 2;

        label = new j1.BitmapFontCache(labelStyle, labelStyle.integer);
    }

    @Override
    public final void setItem(Object item) {
        brick = (Brick) item;

        float width = brick.getWidth();
        float height = brick.getHeight();
        // The brick position is its centre, so half the size is subtracted for the corner, e.g.
        // centre (3, 5) with size 2 by 1 gives corner (2, 4.5); the origin at half size makes
        // rotation pivot at the centre.
        setSize(width, height);

        this.halfWidth = width / 2;
        this.halfHeight = height / 2;
        originX = halfWidth;
        originY = halfHeight;

        this.setRotation(brick.getAngle());

        w1.Vector2 brickPos = brick.getPosition();
        setPosition(brickPos.x - this.halfWidth, brickPos.y - this.halfHeight);
    }

    public BrickColor currentColor() {
        BrickShape brickShape = brick.getShape();

        // A bomb keeps the bomb colour whatever its hit points; other shapes pick a colour by hit
        // points.
        return brickShape != BrickShape.BOMB ? BrickColor.forValue(brick.getHitPoints()) : BrickColor.BOMB;
    }

    @Override
    public void act(float dt) {
        super.act(dt);

        if (brick.isHit()) {
            flashAlpha = 1f;
        }

        boolean colorChanged = false;
        int hitPoints = brick.getHitPoints();
        // lastHitPoints starts at 0, so the first update with nonzero hit points always sets colour and
        // label.
        if (lastHitPoints != hitPoints) {
            colorChanged = true;

            BrickColor color = currentColor();
            this.color = color;
            setColor(color.color);

            // Label strings sit in a shared map, so each hit-point value is turned into text only
            // once.
            String numberLabel = NumberStrings.NUMBER_STRINGS.get(hitPoints);
            if (numberLabel == null) {
                numberLabel = String.valueOf(hitPoints);
                NumberStrings.NUMBER_STRINGS.put(hitPoints, numberLabel);
            }
            labelMetrics = label.setText(numberLabel);

            label.setColor(color.borderColor);
        }

        if (flashAlpha > 0) {
            // Fading is linear in dt: with dt 0.07 alpha drops from 1 to 0.5, and it reaches 0,
            // clamped, after about 0.14 in total.
            flashAlpha -= dt * 7.142857F;
            if (flashAlpha < 0) flashAlpha = 0;

            final i1.Color color = this.color.color;
            i1.Color tint = tintColor;
            tint.set(color);
            i1.Color flashTint = this.color.flashColor;

            float flashAlpha = this.flashAlpha;
            // The tint starts as a copy of the base colour and each channel is recomputed from the
            // matching flash channel and the current flashAlpha, then clamped.
            tint.r = com.applovin.exoplayer2.a.LinearStep.of(flashTint.r, tint.r, flashAlpha, tint.r);
            tint.g = com.applovin.exoplayer2.a.LinearStep.of(flashTint.g, tint.g, flashAlpha, tint.g);
            tint.b = com.applovin.exoplayer2.a.LinearStep.of(flashTint.b, tint.b, flashAlpha, tint.b);
            tint.a = com.applovin.exoplayer2.a.LinearStep.of(flashTint.a, tint.a, flashAlpha, tint.a);

            tint.clamp();
            s.set(tint);
        }

        // Only a change of y is tracked; other moves do not relayout the label.
        boolean yChanged = y != lastY;

        // labelMetrics is only set on a hit-point change, so a y change alone reuses the last
        // measured size.
        if (colorChanged || yChanged) {
            float labelX;
            float labelY;
            float labelOffset = 0.08F;

            switch (brick.getShape()) {
                case TRIANGLE_TOP_RIGHT:
                    labelX = x + width - labelMetrics.width - 0.06F;
                    labelY = y + height - 0.04F;
                    break;
                case TRIANGLE_TOP_LEFT:
                    labelX = x + 0.04F;
                    labelY = y + height - 0.04F;
                    break;
                case TRIANGLE_BOT_LEFT:
                    labelX = x + 0.04F;
                    // labelY marks the top of the text, as the top triangles place it just under
                    // the upper edge, so bottom triangles add the label height.
                    labelY = y + labelOffset + labelMetrics.height;
                    break;
                case TRIANGLE_BOT_RIGHT:
                    labelX = x + width - labelMetrics.width - 0.06F;
                    labelY = y + labelOffset + labelMetrics.height;
                    break;
                default:
                    // Centring example: width 1 and label width 0.4 give labelX = x + 0.5 - 0.2 -
                    // 0.012 = x + 0.288.
                    labelX = x + width / 2 - labelMetrics.width / 2 - 0.012F;
                    labelY = y + height / 2 + labelMetrics.height / 2 + 0.019F;
            }

            label.setPosition(labelX, labelY);
        }

        // Both "last" values are updated only after positioning, so the two checks above compare
        // against the previous frame.
        if (yChanged) {
            lastY = y;
        }

        if (colorChanged) {
            lastHitPoints = hitPoints;
        }
    }

    @Override
    public void drawLayer(j1.Batch batch, RenderPass renderPass) {
        batch.setColor(s);

        // first pass draws the brick body, second pass its number
        switch (renderPass.ordinal()) {
            case 0:
                ((d2.TransformDrawable) bodyDrawable).draw(batch, x, y, halfWidth, halfHeight, width, height, scaleX, scaleY, rotation);
                break;
            case 1:
                label.draw(batch);
                break;
        }
    }

    @Override
    public final a2.Actor getActor() {
        return this;
    }
}

/*
 * Draws a placed brick in the editor: the shape's drawable, tinted by hitpoints, with a hitpoints
 * label. act re-reads the item's hitpoints every frame. When the value differs from
 * displayedValue, it refreshes the tint, label text and label colour. It then places the label by
 * shape.
 */
package app.editor;

import app.quaviza.BrickColor;
import app.game.GameAssets;

import com.fennorio.onemorebrick.challenge.model.BrickChallengeItem;
import com.fennorio.onemorebrick.model.BrickShape;

public final class ChallengeBrickActor extends a2.Actor {

    public final BrickChallengeItem challengeItem;
    public final d2.Drawable brickDrawable;
    public final j1.BitmapFontCache labelDrawer;
    public int displayedValue;
    public j1.GlyphLayout textLayout;

    public ChallengeBrickActor(GameAssets assets, BrickChallengeItem brick, int column, int row) {
        challengeItem = brick;
        // Starting at 0 makes the first act() with nonzero hitpoints build the label text and
        // layout.
        displayedValue = 0;
        j1.BitmapFont font = assets.font;
        labelDrawer = new j1.BitmapFontCache(font, font.integer);
        setSize(0.93f, 0.93f);
        // Offsets by half of l and m from the cell centre (column + 0.5, row + 0.5), so the 0.93
        // size set by R sits centred.
        setPosition(column + 0.5f - width / 2, row + 0.5f - height / 2);
        // Sets the tint at construction, so the brick is coloured before its first act().
        updateIcon();
        // The drawable is chosen once from the shape at construction; only the tint and label
        // follow later hitpoint changes.
        brickDrawable = assets.getDrawable(GameAssets.brickRegion(brick.getShape()));
    }

    /**
     * Bombs are always drawn white whatever their hitpoints; other shapes take the fill colour for
     * their hitpoints value.
     */
    public final void updateIcon() {
        if (challengeItem.getShape() == BrickShape.BOMB) {
            setColor(i1.Color.WHITE);
        }
        else {
            setColor(BrickColor.forValue(challengeItem.getHitpoints()).color);
        }
    }

    @Override
    public final void act(float delta) {
        float labelY;
        float labelX;
        final int hitpoints = challengeItem.getHitpoints();
        // Rebuilding only on change keeps the text and colour work off frames where hitpoints are
        // unchanged.
        if (displayedValue != hitpoints) {
            updateIcon();
            displayedValue = hitpoints;
            // setText returns the layout whose width and height place the label below.
            textLayout = labelDrawer.setText(String.valueOf(challengeItem.getHitpoints()));
            labelDrawer.setColor(BrickColor.forValue(hitpoints).borderColor);
        }
        // Triangles show the label in their filled corner, other shapes centre it.
        switch (challengeItem.getShape()) {
            case TRIANGLE_TOP_RIGHT: {
                // Right-aligned: with width 0.93 and a text 0.3 wide, labelX = x + 0.93 - 0.3 -
                // 0.06 = x + 0.57.
                labelX = x + width - textLayout.width - 0.06f;
                labelY = y + height - 0.04f;
                break;
            }
            case TRIANGLE_TOP_LEFT: {
                labelX = x + 0.04f;
                labelY = y + height - 0.04f;
                break;
            }
            case TRIANGLE_BOT_LEFT: {
                labelX = x + 0.04f;
                // Bottom corners add the text height to y, so the label sits above the lower edge.
                labelY = y + 0.08f + textLayout.height;
                break;
            }
            case TRIANGLE_BOT_RIGHT: {
                labelX = x + width - textLayout.width - 0.06f;
                labelY = y + 0.08f + textLayout.height;
                break;
            }
            default: {
                // Centres on the brick, minus half the text size, with small fixed nudges of
                // -0.012 and +0.019.
                labelX = x + width / 2 - textLayout.width / 2 + -0.012f;
                labelY = textLayout.height / 2 + (y + height / 2) + 0.019f;
                break;
            }
        }
        labelDrawer.setPosition(labelX, labelY);
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        batch.setColor(s);
        brickDrawable.draw(batch, x, y, width, height);
        // The label is drawn after the brick so it appears on top.
        labelDrawer.draw(batch);
    }
}

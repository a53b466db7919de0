/*
 * Fills a table with the BACKGROUND color and, after drawing it, adds two WHITEISH strips as wide
 * as the table and borderHeight tall, one just below its bottom edge and one just above its top.
 */
package app.quaviza;

import app.game.GameAssets;

public final class BorderedBars extends c2.Table {
    public final d2.Drawable borderRegion;
    public final float borderHeight;

    public BorderedBars(app.game.GameAssets app) {
        borderRegion = app.colorDrawable(GameAssets.WHITEISH);
        borderHeight = 6.1714287f;
        setBackground(app.colorDrawable(GameAssets.BACKGROUND));
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Resets the batch tint to white so the strips draw in the drawable's own color.
        batch.setColor(i1.Color.WHITE);
        borderRegion.draw(batch, x, y - borderHeight, width, borderHeight);
        borderRegion.draw(batch, x, y + height, width, borderHeight);
    }
}

/*
 * Draws a powerup in the board cell whose lower-left corner is (column, row), as an icon of half a
 * cell.
 */
package app.editor;

public final class PowerupActor
        extends a2.Actor {
    public final d2.Drawable powerupIcon;

    public PowerupActor(d2.Drawable powerupDrawable, int column, int row) {
        powerupIcon = powerupDrawable;
        setSize(1.0f, 1.0f);
        setPosition(column, row);
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        batch.setColor(s);
        // Centres the 0.5-unit icon: at column 2 it spans x 2.25 to 2.75.
        powerupIcon.draw(batch, x + 0.5f - 0.25f, y + 0.5f - 0.25f, 0.5f, 0.5f);
    }
}

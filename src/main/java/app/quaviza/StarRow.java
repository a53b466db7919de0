/*
 * Draws starCount stars side by side across the actor's width, using the filled drawable up to and
 * including filledIndex and the empty one after it.
 */
package app.quaviza;

public final class StarRow extends a2.Actor {

    public final d2.Drawable filledRegion;
    public d2.Drawable emptyRegion;

    public final int starCount;
    public int filledIndex;

    public StarRow(int starCount, d2.Drawable filledRegion, d2.Drawable emptyRegion) {
        this.starCount = starCount;
        this.filledRegion = filledRegion;
        this.emptyRegion = emptyRegion;
        this.filledIndex = 0;
    }

    @Override
    public final void draw(j1.Batch batch, float parentAlpha) {
        i1.Color c = this.s;
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);

        float sizeFactor = 0.7f;
        float spaceFactor = 0.3f;
        // Stars take 70 percent of the width and the gaps 30 percent: width 300 with 3 stars gives
        // regionWidth 70, spacing 45 and advance 115, so the stars start at 0, 115 and 230 and the
        // last ends at 300. A single star gets 0.7 of the width and no gap.
        final float regionWidth = sizeFactor * this.width / this.starCount;
        final float spacing = this.starCount > 1 ? spaceFactor * this.width / (this.starCount - 1) : 0;
        final float advance = regionWidth + spacing;

        for (int i = 0; i < this.starCount; ++i) {
            // filledIndex 0 fills only the first star; -1 would leave every star empty.
            final d2.Drawable region = i > filledIndex ? emptyRegion : filledRegion;
            region.draw(batch, x + i * advance, y, regionWidth, height);
        }
    }
}

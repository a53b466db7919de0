package app.quaviza;

import androidx.lifecycle.Gdx;

public final class ScalableViewport extends a2.Stage {

    public final ui.DisplayRate displayRate;
    public final boolean keepAspect;

    public boolean compact;
    public float minWidth;
    public float minHeight;
    public float margin;
    /** The world size, kept up to date on resize (callers read it as bounds or size). */
    public final app.view.ScreenBounds bounds = new app.view.ScreenBounds(), size = bounds;

    public ScalableViewport(boolean keepAspect, ui.DisplayRate displayRate, h2.ExtendViewport scaling, j1.Batch window) {
        super(scaling, window);
        this.keepAspect = keepAspect;
        this.displayRate = displayRate;

        updateLayout(Gdx.graphics.backBufferWidth, Gdx.graphics.backBufferHeight);
    }

    @Override
    public final void draw() {
        super.draw();
    }

    public final void updateLayout(float width, float height) {
        bounds.width = viewport.worldWidth;
        bounds.height = viewport.worldHeight;
        compact = false;
        // For example, 1080 by 2400 gives 2.22, which is above the threshold.
        boolean tooNarrow = height / width > 1.8888888f;

        minWidth = toWorld(Gdx.graphics.e);
        minHeight = toWorld(Gdx.graphics.f);

        // Applies only when both minimums are zero and the screen is narrow; it sets both to 50.
        if (minHeight == 0 && minWidth == 0 && tooNarrow) {
            minWidth = minHeight = 50;
            compact = true;
        }
        toWorld(Gdx.graphics.d);
        toWorld(Gdx.graphics.g);

        if (keepAspect) {
            margin = viewport.worldHeight * 0.05f;
        } else {
            // For example, viewport.worldHeight 1000 with minimums summing to 40 gives 144; compact mode ignores
            // the minimums.
            margin = (viewport.worldHeight - (compact ? 0f : minWidth + minHeight)) * 0.15f;
        }
    }

    public final void resize(int width, int height) {
        viewport.update(width, height);
        updateLayout(width, height);
    }

    public final float toWorld(float value) {
        // If viewport.worldWidth is 720 and Gdx.graphics.backBufferWidth is 1440, a value of 100 maps to 50.
        return value * viewport.worldWidth / Gdx.graphics.backBufferWidth;
    }
}

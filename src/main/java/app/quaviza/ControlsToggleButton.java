package app.quaviza;

import app.game.GameAssets;
import com.fennorio.onemorebrick.model.Controls;

/**
 * A ToggleButton that shows one of three icons for the chosen control scheme. It starts with the
 * touch icon, and setControls swaps the drawable to match a Controls value; the three drawables
 * are fixed at construction.
 */
public final class ControlsToggleButton extends ToggleButton {
    public final d2.Drawable touchRegion;
    public final d2.Drawable slingshotRegion;
    public final d2.Drawable invertedSlingshotRegion;

    public ControlsToggleButton(d2.Drawable touchIcon, d2.Drawable slingshotIcon, d2.Drawable invertedSlingshotIcon, float scale) {
        super(touchIcon, scale, GameAssets.WHITEISH);
        this.touchRegion = touchIcon;
        this.slingshotRegion = slingshotIcon;
        this.invertedSlingshotRegion = invertedSlingshotIcon;
    }

    public final void setControls(Controls controls) {
        switch (controls) {
            case TOUCH:
                setDrawable(touchRegion);
                break;
            case SLINGSHOT:
                setDrawable(slingshotRegion);
                break;
            case INVERTED_SLINGSHOT:
                setDrawable(invertedSlingshotRegion);
                break;
            default:
                // Any other Controls value throws instead of leaving the previous icon shown.
                throw new IllegalStateException("Unhandled controls " + controls);
        }
    }
}
